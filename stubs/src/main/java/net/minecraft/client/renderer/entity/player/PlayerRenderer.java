// Stand-in for Minecraft 1.21.4's PlayerRenderer: the vanilla arm pose, a mixin target.
package net.minecraft.client.renderer.entity.player;

import mixinruntime.MixinRuntime;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

public class PlayerRenderer {
    public static HumanoidModel.ArmPose getArmPose(Player player, ItemStack stack, InteractionHand hand) {
        // Only in-use bows and crossbows get a use pose; other use animations that Minecraft
        // poses, such as blocking, fall to ITEM here.
        HumanoidModel.ArmPose pose;
        if (stack.isEmpty()) {
            pose = HumanoidModel.ArmPose.EMPTY;
        } else if (player.isUsingItem() && player.getUsedItemHand() == hand && stack.getItem() instanceof CrossbowItem) {
            pose = HumanoidModel.ArmPose.CROSSBOW_CHARGE;
        } else if (player.isUsingItem() && player.getUsedItemHand() == hand && stack.getItem() instanceof BowItem) {
            pose = HumanoidModel.ArmPose.BOW_AND_ARROW;
        } else if (!player.swinging && stack.is(Items.CROSSBOW) && CrossbowItem.isCharged(stack)) {
            pose = HumanoidModel.ArmPose.CROSSBOW_HOLD;
        } else {
            pose = HumanoidModel.ArmPose.ITEM;
        }
        return MixinRuntime.atReturn(PlayerRenderer.class, "getArmPose", pose, player, stack, hand);
    }
}
