// Stand-in for NeoForge's PacketDistributor: sends payloads through their registered codec to the server's handler.
package net.neoforged.neoforge.network;

import java.util.concurrent.CompletableFuture;

import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public final class PacketDistributor {
    @SuppressWarnings("unchecked")
    public static void sendToServer(CustomPacketPayload payload, CustomPacketPayload... payloads) {
        deliver((CustomPacketPayload.Type<CustomPacketPayload>) payload.type(), payload);
        for (CustomPacketPayload other : payloads) {
            deliver((CustomPacketPayload.Type<CustomPacketPayload>) other.type(), other);
        }
    }

    /**
     * The payload goes through its codec and is handled at once on the calling thread, with the
     * singleplayer server's player as the sender, with no network connection.
     */
    private static <T extends CustomPacketPayload> void deliver(CustomPacketPayload.Type<T> type, T payload) {
        PayloadRegistrar.Registration<T> registration = PayloadRegistrar.serverbound(type);
        T received = RegistryFriendlyByteBuf.roundTrip(registration.codec(), payload);
        var server = Minecraft.getInstance().getSingleplayerServer();
        registration.handler().handle(received, new IPayloadContext() {
            @Override
            public Player player() { return server.getPlayer(); }

            @Override
            public CompletableFuture<Void> enqueueWork(Runnable task) {
                server.execute(task);
                return CompletableFuture.completedFuture(null);
            }
        });
    }
}
