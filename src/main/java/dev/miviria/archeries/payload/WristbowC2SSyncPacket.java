/*
 * Network payload carrying a wristbow ready flag together with the hand it applies to, registered
 * under the wristbow_component_sync id.
 */
package dev.miviria.archeries.payload;

import dev.miviria.archeries.Archeries;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.InteractionHand;

import org.jetbrains.annotations.NotNull;

public record WristbowC2SSyncPacket(Boolean ready, InteractionHand hand) implements CustomPacketPayload {

    public static final Type<WristbowC2SSyncPacket> TYPE = new Type<>(Archeries.id("wristbow_component_sync"));
    public static final StreamCodec<FriendlyByteBuf, WristbowC2SSyncPacket> STREAM_CODEC = StreamCodec.of(
        (buf, packet) -> {
            // Fields are written as a boolean and then the hand enum; the decoder must read them
            // in that same order.
            buf.writeBoolean(packet.ready);
            buf.writeEnum(packet.hand);
        }, buf -> new WristbowC2SSyncPacket(
            buf.readBoolean(),
            buf.readEnum(InteractionHand.class)
        )
    );

    @Override
    public @NotNull Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
