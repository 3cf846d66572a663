/*
 * Crossbow variant whose charged off-hand shots are gated by a boolean ready component, and which
 * charges four times slower unless held in the off hand. use() consumes the flag and delegates
 * loading and firing to TieredCrossbowItem.
 */
package dev.miviria.archeries.item.crossbow;

import dev.miviria.archeries.registry.ModDataComponents;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class WristbowItem extends TieredCrossbowItem {

    public WristbowItem(Item.Properties properties, float arrowSpeed, float inaccuracy, float chargeTime) {
        super(properties, arrowSpeed, inaccuracy, 0, chargeTime);
    }

    @Override
    public @NotNull InteractionResult use(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        if (stack.getItem() instanceof WristbowItem) {
            DataComponentType<Boolean> wristbowReady = ModDataComponents.get(ModDataComponents.WRISTBOW_READY);
            // A missing component counts as not ready.
            boolean ready = Boolean.TRUE.equals(stack.get(wristbowReady));
            // A charged off-hand wristbow only fires once it has been readied
            if (hand == InteractionHand.OFF_HAND && ready || !CrossbowItem.isCharged(stack) || hand == InteractionHand.MAIN_HAND) {
                if (ready) {
                    // Clearing the flag before delegating means a later charged off-hand use is
                    // refused until something sets it again.
                    stack.set(wristbowReady, false);
                }
                return super.use(level, player, hand);
            }
        }
        // Reached by a charged, unready off-hand use, so nothing fires.
        return InteractionResult.PASS;
    }

    @Override
    public float getChargingTime(ItemStack stack, LivingEntity shooter) {
        if (shooter.getOffhandItem().is(this)) {
            return super.getChargingTime(stack, shooter);
        }
        // This checks the shooter's off-hand item, not the hand holding this stack; anywhere else
        // a base of 1.25 becomes 5.0.
        return super.getChargingTime(stack, shooter) * 4F;
    }
}
