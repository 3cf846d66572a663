/*
 * Redirects the vanilla crossbow timing queries for TieredCrossbowItem stacks to
 * TieredCrossbowItem.getChargeDuration, fed with the item's own charging time, so power, use
 * duration and charge duration all agree. Every hook runs at RETURN and overrides the result only
 * for tiered stacks, leaving other crossbows on vanilla values.
 */
package dev.miviria.archeries.mixin;

import dev.miviria.archeries.item.crossbow.TieredCrossbowItem;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = CrossbowItem.class)
public class CrossbowItemMixin {

    @Inject(method = "getPowerForTime", at = @At("RETURN"), cancellable = true)
    private static void archeries$getPowerForTime(int charge, ItemStack stack, LivingEntity shooter, CallbackInfoReturnable<Float> cir) {
        if (stack.getItem() instanceof TieredCrossbowItem tieredCrossbowItem) {
            // Power is ticks charged over the tiered duration, e.g. 10 of 20 ticks gives 0.5.
            cir.setReturnValue((float)charge / TieredCrossbowItem.getChargeDuration(stack, shooter, tieredCrossbowItem.getChargingTime(stack, shooter)));
        }

    }

    @Inject(method = "getUseDuration", at = @At("RETURN"), cancellable = true)
    private void archeries$getUseDuration(ItemStack stack, LivingEntity shooter, CallbackInfoReturnable<Integer> cir) {
        if (stack.getItem() instanceof TieredCrossbowItem tieredCrossbowItem) {
            // The use window runs three ticks past full charge, e.g. 25 becomes 28.
            cir.setReturnValue(TieredCrossbowItem.getChargeDuration(stack, shooter, tieredCrossbowItem.getChargingTime(stack, shooter)) + 3);
        }
    }

    @Inject(method = "getChargeDuration", at = @At("RETURN"), cancellable = true)
    private static void archeries$getChargeDuration(ItemStack stack, LivingEntity shooter, CallbackInfoReturnable<Integer> cir) {
        if (stack.getItem() instanceof TieredCrossbowItem tieredCrossbowItem) {
            // Keeps the vanilla charge-duration query consistent with the two hooks above.
            cir.setReturnValue(TieredCrossbowItem.getChargeDuration(stack, shooter, tieredCrossbowItem.getChargingTime(stack, shooter)));
        }
    }
}
