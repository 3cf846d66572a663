// Stand-in for Minecraft 1.21.4's MinecraftServer: one level and one player; tasks run at once, the host being single-threaded.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

public class MinecraftServer {
    private final ServerLevel overworld;
    private final ServerPlayer player;

    public MinecraftServer(ServerLevel overworld, ServerPlayer player) {
        this.overworld = overworld;
        this.player = player;
    }

    public ServerLevel overworld() { return overworld; }

    public ServerPlayer getPlayer() { return player; }

    public void execute(Runnable task) { task.run(); }

    public void tick() {
        player.tick();
        overworld.tick();
    }
}
