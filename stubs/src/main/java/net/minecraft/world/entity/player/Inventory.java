// Stand-in for Minecraft 1.21.4's Inventory: the hands and 36 slots that a server player and its client twin share.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>(Collections.nCopies(36, ItemStack.EMPTY));
    ItemStack mainHand = ItemStack.EMPTY;
    ItemStack offHand = ItemStack.EMPTY;

    /**
     * Merges into stacks of the same item first, then takes empty slots.
     */
    public boolean add(ItemStack stack) {
        for (ItemStack slot : items) {
            if (ItemStack.isSameItemSameComponents(slot, stack) && slot.getCount() < slot.getMaxStackSize()) {
                int moved = Math.min(stack.getCount(), slot.getMaxStackSize() - slot.getCount());
                slot.grow(moved);
                stack.shrink(moved);
            }
        }
        for (int i = 0; i < items.size() && !stack.isEmpty(); i++) {
            if (items.get(i).isEmpty()) {
                items.set(i, stack.split(stack.getMaxStackSize()));
            }
        }
        return stack.isEmpty();
    }
}
