/*
 * Third-person arm pose override for charged wristbows. In the off hand it uses the ready
 * component to choose between a crossbow hold and an empty pose; a charged main-hand one is always
 * held aimed.
 */
package dev.miviria.archeries.mixin.client;

import dev.miviria.archeries.item.crossbow.WristbowItem;
import dev.miviria.archeries.registry.ModDataComponents;
import dev.miviria.archeries.registry.ModItemTags;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.renderer.entity.player.PlayerRenderer;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(PlayerRenderer.class)
public class PlayerRendererMixin {

    @Inject(method = "getArmPose(Lnet/minecraft/world/entity/player/Player;Lnet/minecraft/world/item/ItemStack;Lnet/minecraft/world/InteractionHand;)Lnet/minecraft/client/model/HumanoidModel$ArmPose;", at = @At("RETURN"), cancellable = true)
    private static void archeries$getArmPose(Player player, ItemStack itemStack, InteractionHand usedHand, CallbackInfoReturnable<HumanoidModel.ArmPose> cir) {
        // Only non-empty, charged WristbowItem stacks in one of the listed tags, with the player
        // not swinging, are overridden; every other case keeps the vanilla pose.
        if (!itemStack.isEmpty() && !player.swinging && (itemStack.is(ModItemTags.CROSSBOWS) || itemStack.is(ModItemTags.WRISTBOW) || itemStack.is(ModItemTags.HEAVY_CROSSBOWS)) && CrossbowItem.isCharged(itemStack) && itemStack.getItem() instanceof WristbowItem) {
            if (usedHand == InteractionHand.OFF_HAND) {
                DataComponentType<Boolean> dataComponentType = ModDataComponents.get(ModDataComponents.WRISTBOW_READY);
                // A ready off-hand wristbow is shown aimed; when unready, including a missing
                // component, it falls back to EMPTY so the loaded weapon is not raised.
                if (Boolean.TRUE.equals(itemStack.get(dataComponentType)) && CrossbowItem.isCharged(itemStack)) {
                    cir.setReturnValue(HumanoidModel.ArmPose.CROSSBOW_HOLD);
                } else {
                    cir.setReturnValue(HumanoidModel.ArmPose.EMPTY);
                }
            } else if (CrossbowItem.isCharged(itemStack)) {
                // The outer condition already required a charged stack, so this branch always sets
                // the hold pose for the main hand.
                cir.setReturnValue(HumanoidModel.ArmPose.CROSSBOW_HOLD);
            }
        }
    }
}
