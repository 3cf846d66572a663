// Stand-in for Minecraft 1.21.4's Stats: the item-used stat.
package net.minecraft.stats;

import net.minecraft.world.item.Item;

public final class Stats {
    public static final StatType<Item> ITEM_USED = new StatType<>("minecraft:used");
}
