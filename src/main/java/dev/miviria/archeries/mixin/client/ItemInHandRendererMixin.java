/*
 * First-person rendering hooks for wristbows, keyed on the same ready component that
 * WristbowItem.use checks: a charged but unready wristbow is reported as not charged, and in the
 * off hand its arm is not drawn at all.
 */
package dev.miviria.archeries.mixin.client;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.miviria.archeries.item.crossbow.WristbowItem;
import dev.miviria.archeries.registry.ModDataComponents;

import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(ItemInHandRenderer.class)
public class ItemInHandRendererMixin {

    @Inject(method = "isChargedCrossbow", at = @At("RETURN"), cancellable = true)
    private static void archeries$isChargedCrossbow(ItemStack stack, CallbackInfoReturnable<Boolean> cir) {
        if (stack.getItem() instanceof WristbowItem) {
            // Wristbows count as charged only when both loaded and ready; a missing component
            // reads as unready. Other items keep vanilla's answer.
            cir.setReturnValue(CrossbowItem.isCharged(stack) && Boolean.TRUE.equals((stack.get(ModDataComponents.get(ModDataComponents.WRISTBOW_READY)))));
        }
    }

    @Inject(method = "renderArmWithItem", at = @At("HEAD"), cancellable = true)
    private void archeries$renderArmWithItem(AbstractClientPlayer player, float partialTicks, float pitch, InteractionHand hand, float swingProgress, ItemStack itemStack, float equippedProgress, PoseStack poseStack, MultiBufferSource multiBufferSource, int combinedLight, CallbackInfo ci) {
        // Cancelling at HEAD skips the entire off-hand arm render for this frame; a main-hand
        // wristbow, or one that is uncharged or ready, renders normally.
        if (itemStack.getItem() instanceof WristbowItem && hand == InteractionHand.OFF_HAND && !Boolean.TRUE.equals(itemStack.get(ModDataComponents.get(ModDataComponents.WRISTBOW_READY))) && CrossbowItem.isCharged(itemStack)) {
            ci.cancel();
        }
    }
}
