// Stand-in for Minecraft 1.21.4's Rarity.
package net.minecraft.world.item;

public enum Rarity {
    COMMON, UNCOMMON, RARE, EPIC
}
