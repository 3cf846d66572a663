/*
 * Client-side handling of the wristbow key, run once per client tick. On a press it latches the
 * off-hand stack if it is a charged wristbow and sets its ready data component to true. On release
 * it sets that component back to false and drops the latch. It returns true while a press is
 * evaluated with nothing latched, which is every held tick until a stack latches, and on the tick
 * a latched stack is released.
 */
package dev.miviria.archeries.client.function;

import dev.miviria.archeries.item.crossbow.WristbowItem;
import dev.miviria.archeries.registry.ModDataComponents;
import dev.miviria.archeries.registry.ModKeyMappings;

import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public class WristbowFunctions {

    /**
     * The latched stack; non-null only while the key is held and a charged wristbow was found in
     * the off hand.
     */
    @Nullable
    private static ItemStack wristbow = null;

    public static boolean clientTicked(Minecraft minecraft) {
        if (minecraft.player == null) {
            return false;
        }
        if (ModKeyMappings.WRISTBOW.get().isDown()) {
            // Once a stack is latched, further held ticks do nothing and return false.
            if (wristbow == null) {
                ItemStack stack = minecraft.player.getItemInHand(InteractionHand.OFF_HAND);
                if (!stack.isEmpty() && stack.getItem() instanceof WristbowItem && CrossbowItem.isCharged(stack)) {
                    wristbow = stack;
                    setWristbowReady(true);
                } else {
                    setWristbowReady(false);
                    wristbow = null;
                }
                return true;
            }
        } else if (wristbow != null && wristbow.getItem() instanceof WristbowItem) {
            setWristbowReady(false);
            wristbow = null;
            return true;
        }
        return false;
    }

    private static void setWristbowReady(boolean status) {
        if (wristbow != null) {
            DataComponentType<Boolean> dataComponent = ModDataComponents.get(ModDataComponents.WRISTBOW_READY);
            // A missing component counts as false, and the value is written only when it differs:
            // a stack with no component and status false is left untouched.
            if (Boolean.TRUE.equals(wristbow.get(dataComponent)) != status) {
                wristbow.set(dataComponent, status);
            }
        }
    }
}
