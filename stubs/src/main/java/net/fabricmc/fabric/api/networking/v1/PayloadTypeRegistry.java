// Stand-in for Fabric API's PayloadTypeRegistry: the codec of each client-to-server payload type.
package net.fabricmc.fabric.api.networking.v1;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public final class PayloadTypeRegistry<B> {
    /**
     * Fabric also has server-to-client and configuration registries; this stub has only the play
     * client-to-server one.
     */
    private static final PayloadTypeRegistry<RegistryFriendlyByteBuf> PLAY_C2S = new PayloadTypeRegistry<>();
    private final Map<CustomPacketPayload.Type<?>, StreamCodec<? super B, ?>> codecs = new HashMap<>();

    public static PayloadTypeRegistry<RegistryFriendlyByteBuf> playC2S() { return PLAY_C2S; }

    public <T extends CustomPacketPayload> CustomPacketPayload.TypeAndCodec<? super B, T> register(CustomPacketPayload.Type<T> id, StreamCodec<? super B, T> codec) {
        if (codecs.putIfAbsent(id, codec) != null) {
            throw new IllegalArgumentException("Payload type " + id.id() + " is already registered");
        }
        return new CustomPacketPayload.TypeAndCodec<>(id, codec);
    }

    @SuppressWarnings("unchecked")
    public <T extends CustomPacketPayload> StreamCodec<? super B, T> get(CustomPacketPayload.Type<T> id) {
        StreamCodec<? super B, ?> codec = codecs.get(id);
        if (codec == null) {
            throw new IllegalArgumentException("Payload type " + id.id() + " is not registered");
        }
        return (StreamCodec<? super B, T>) codec;
    }
}
