// Stand-in for Minecraft 1.21.4's AbstractClientPlayer.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;

public abstract class AbstractClientPlayer extends Player {
    /**
     * Minecraft's constructor takes a GameProfile, not an Inventory.
     */
    protected AbstractClientPlayer(ClientLevel level, Inventory inventory) { super(level, inventory); }
}
