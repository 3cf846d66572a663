// Stand-in for Minecraft 1.21.4's ItemInHandRenderer: draws each first-person hand, printing what is drawn; mixin targets.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import mixinruntime.MixinRuntime;

import net.minecraft.client.main.Main;
import net.minecraft.client.player.AbstractClientPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class ItemInHandRenderer {
    public void renderHandsWithItems(float partialTicks, PoseStack poseStack, MultiBufferSource buffer, AbstractClientPlayer player, int combinedLight) {
        for (InteractionHand hand : InteractionHand.values()) {
            // Pitch, swing progress and equip progress are passed as zero, where Minecraft
            // computes them from the player and the partial tick.
            renderArmWithItem(player, partialTicks, 0.0F, hand, 0.0F, player.getItemInHand(hand), 0.0F, poseStack, buffer, combinedLight);
        }
    }

    private void renderArmWithItem(AbstractClientPlayer player, float partialTicks, float pitch, InteractionHand hand, float swingProgress, ItemStack stack, float equippedProgress, PoseStack poseStack, MultiBufferSource buffer, int combinedLight) {
        if (MixinRuntime.head(ItemInHandRenderer.class, "renderArmWithItem", player, partialTicks, pitch, hand, swingProgress, stack, equippedProgress, poseStack, buffer, combinedLight)) {
            Main.print("%s: hidden", hand);
            return;
        }
        // Prints what would be drawn instead of drawing the arm and item.
        Main.print("%s: drawn %s%s", hand, stack.isEmpty() ? "empty" : stack.getItem(), isChargedCrossbow(stack) ? " as a charged crossbow" : "");
    }

    private static boolean isChargedCrossbow(ItemStack stack) {
        return MixinRuntime.atReturn(ItemInHandRenderer.class, "isChargedCrossbow", stack.is(Items.CROSSBOW) && CrossbowItem.isCharged(stack), stack);
    }
}
