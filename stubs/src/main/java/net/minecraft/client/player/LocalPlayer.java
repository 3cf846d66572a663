// Stand-in for Minecraft 1.21.4's LocalPlayer: the client twin of the server player.
package net.minecraft.client.player;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.player.Inventory;

public class LocalPlayer extends AbstractClientPlayer {
    public LocalPlayer(ClientLevel level, Inventory inventory) { super(level, inventory); }
}
