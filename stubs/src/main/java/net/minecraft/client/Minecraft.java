// Stand-in for Minecraft 1.21.4's Minecraft, the client: its level, player, options, packs and the integrated server.
package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.packs.repository.PackRepository;

import org.jetbrains.annotations.Nullable;

public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    @Nullable
    public LocalPlayer player;
    @Nullable
    public ClientLevel level;
    public final Options options = new Options();
    private final PackRepository resourcePackRepository = new PackRepository();
    private MinecraftServer singleplayerServer;

    public static Minecraft getInstance() { return INSTANCE; }

    public PackRepository getResourcePackRepository() { return resourcePackRepository; }

    public MinecraftServer getSingleplayerServer() { return singleplayerServer; }

    /**
     * Minecraft has no such setter and starts its integrated server itself; here the host supplies
     * it.
     */
    public void setSingleplayerServer(MinecraftServer server) { singleplayerServer = server; }
}
