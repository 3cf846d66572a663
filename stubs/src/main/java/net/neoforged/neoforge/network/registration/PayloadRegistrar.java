// Stand-in for NeoForge's PayloadRegistrar: the codec and server handler of each client-to-server payload type.
package net.neoforged.neoforge.network.registration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class PayloadRegistrar {
    public record Registration<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec, IPayloadHandler<T> handler) {}

    private static final Map<CustomPacketPayload.Type<?>, Registration<?>> SERVERBOUND = new HashMap<>();

    /**
     * The version is dropped here, so no version check is made.
     */
    public PayloadRegistrar(String version) {}

    public <T extends CustomPacketPayload> PayloadRegistrar playToServer(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> reader, IPayloadHandler<T> handler) {
        if (SERVERBOUND.putIfAbsent(type, new Registration<>(reader, handler)) != null) {
            throw new IllegalArgumentException("Payload type " + type.id() + " is already registered");
        }
        return this;
    }

    @SuppressWarnings("unchecked")
    public static <T extends CustomPacketPayload> Registration<T> serverbound(CustomPacketPayload.Type<T> type) {
        Registration<T> registration = (Registration<T>) SERVERBOUND.get(type);
        if (registration == null) {
            throw new IllegalArgumentException("Payload type " + type.id() + " is not registered");
        }
        return registration;
    }
}
