// Stand-in for Minecraft 1.21.4's RegistryFriendlyByteBuf, the buffer of play payloads; roundTrip is the stand-in's wire.
package net.minecraft.network;

import net.minecraft.client.main.Main;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    /**
     * Encodes the payload, decodes it again from the bytes alone and prints what went to the server.
     */
    public static <T extends CustomPacketPayload> T roundTrip(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, T payload) {
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf();
        codec.encode(buf, payload);
        int size = buf.writerIndex();
        T decoded = codec.decode(buf);
        if (buf.readableBytes() != 0) {
            throw new IllegalStateException("Payload " + payload.type().id() + " left " + buf.readableBytes() + " bytes unread");
        }
        Main.print("packet %s to server (%d bytes): %s", payload.type().id(), size, decoded);
        return decoded;
    }
}
