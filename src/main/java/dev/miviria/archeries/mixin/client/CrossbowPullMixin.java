/*
 * Client pull-animation value for crossbows: for uncharged tiered stacks in one of the three
 * crossbow tags, it replaces vanilla's result with elapsed use ticks over the tiered charge
 * duration.
 */
package dev.miviria.archeries.mixin.client;

import dev.miviria.archeries.item.crossbow.TieredCrossbowItem;
import dev.miviria.archeries.registry.ModItemTags;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.item.properties.numeric.CrossbowPull;
import net.minecraft.client.renderer.item.properties.numeric.UseDuration;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = CrossbowPull.class)
public class CrossbowPullMixin {

    @Inject(method = "get", at = @At("RETURN"), cancellable = true)
    public void archeries$get(ItemStack stack, ClientLevel level, LivingEntity user, int seed, CallbackInfoReturnable<Float> cir) {
        if (stack != null && (stack.is(ModItemTags.CROSSBOWS_BY_CLASSIFICATION) || stack.is(ModItemTags.HEAVY_CROSSBOWS) || stack.is(ModItemTags.WRISTBOW))) {
            // A charged stack, a missing user, or a stack outside the tags keeps the vanilla
            // value.
            if (user != null && stack.getItem() instanceof TieredCrossbowItem crossbowItem && !CrossbowItem.isCharged(stack)) {
                int chargeDuration = TieredCrossbowItem.getChargeDuration(stack, user, crossbowItem.getChargingTime(stack, user));
                // For example, 15 ticks of use against a 30-tick charge gives a pull of 0.5;
                // values above 1 are not clamped here.
                cir.setReturnValue((float)UseDuration.useDuration(stack, user) / chargeDuration);
            }
        }
    }
}
