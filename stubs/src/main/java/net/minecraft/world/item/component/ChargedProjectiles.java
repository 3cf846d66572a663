// Stand-in for Minecraft 1.21.4's ChargedProjectiles: the ammo loaded into a crossbow.
package net.minecraft.world.item.component;

import java.util.List;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Minecraft's class overrides equals to compare items; this stub does not, so instances compare by
 * identity.
 */
public final class ChargedProjectiles {
    public static final ChargedProjectiles EMPTY = new ChargedProjectiles(List.of());
    private final List<ItemStack> items;

    private ChargedProjectiles(List<ItemStack> items) { this.items = items; }

    public static ChargedProjectiles of(List<ItemStack> items) { return new ChargedProjectiles(items.stream().map(ItemStack::copy).toList()); }

    public List<ItemStack> getItems() { return items.stream().map(ItemStack::copy).toList(); }

    public boolean contains(Item item) { return items.stream().anyMatch(stack -> stack.is(item)); }

    public boolean isEmpty() { return items.isEmpty(); }

    @Override
    public String toString() { return items.toString(); }
}
