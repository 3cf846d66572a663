// Stand-in for Fabric API's ClientPlayNetworking: sends a payload through its registered codec to the server's receiver.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public final class ClientPlayNetworking {
    @SuppressWarnings("unchecked")
    public static void send(CustomPacketPayload payload) { deliver((CustomPacketPayload.Type<CustomPacketPayload>) payload.type(), payload); }

    private static <T extends CustomPacketPayload> void deliver(CustomPacketPayload.Type<T> type, T payload) {
        // Fabric sends the payload over the connection; this stub encodes and decodes it, then
        // calls the server's receiver at once on this thread.
        T received = RegistryFriendlyByteBuf.roundTrip(PayloadTypeRegistry.playC2S().get(type), payload);
        MinecraftServer server = Minecraft.getInstance().getSingleplayerServer();
        ServerPlayNetworking.PlayPayloadHandler<T> receiver = ServerPlayNetworking.getReceiver(type);
        if (receiver != null) {
            receiver.receive(received, new ServerPlayNetworking.Context() {
                @Override
                public MinecraftServer server() { return server; }

                @Override
                public ServerPlayer player() { return server.getPlayer(); }
            });
        }
    }
}
