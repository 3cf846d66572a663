// Stand-in for Minecraft 1.21.4's UseDuration: ticks an entity has used this stack.
package net.minecraft.client.renderer.item.properties.numeric;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

public record UseDuration(boolean remaining) {
    public static int useDuration(ItemStack stack, LivingEntity entity) {
        return entity.isUsingItem() && entity.getUseItem() == stack ? stack.getUseDuration(entity) - entity.getUseItemRemainingTicks() : 0;
    }
}
