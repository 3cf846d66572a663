// Stand-in for Minecraft 1.21.4's ServerPlayer: counts its stats.
package net.minecraft.server.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.main.Main;
import net.minecraft.stats.Stat;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final Map<Stat<?>, Integer> stats = new HashMap<>();

    public ServerPlayer(ServerLevel level, Inventory inventory) { super(level, inventory); }

    /**
     * Totals stay in memory and are printed; Minecraft saves player stats.
     */
    @Override
    public void awardStat(Stat<?> stat, int amount) {
        int value = stats.merge(stat, amount, Integer::sum);
        Main.print("stat %s = %d", stat, value);
    }

    public int getStat(Stat<?> stat) { return stats.getOrDefault(stat, 0); }
}
