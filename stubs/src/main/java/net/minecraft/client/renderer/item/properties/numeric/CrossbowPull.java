// Stand-in for Minecraft 1.21.4's CrossbowPull: the vanilla loading pull, a mixin target.
package net.minecraft.client.renderer.item.properties.numeric;

import mixinruntime.MixinRuntime;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * Unlike Minecraft, which returns the ratio directly, this passes it through MixinRuntime.atReturn
 * first.
 */
public record CrossbowPull() {
    public float get(ItemStack stack, @Nullable ClientLevel level, @Nullable LivingEntity entity, int seed) {
        float pull = entity == null || CrossbowItem.isCharged(stack) ? 0.0F : (float) UseDuration.useDuration(stack, entity) / CrossbowItem.getChargeDuration(stack, entity);
        return MixinRuntime.atReturn(CrossbowPull.class, "get", pull, stack, level, entity, seed);
    }
}
