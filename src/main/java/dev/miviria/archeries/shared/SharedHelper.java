/*
 * Each method maps the stack and its holder to a float, 1.0F or 0.0F except pull, which returns a
 * fraction; none of them reads the world or seed arguments.
 */
package dev.miviria.archeries.shared;

import dev.miviria.archeries.item.bow.TieredBowItem;

import net.minecraft.class_1309;
import net.minecraft.class_1764;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_638;
import net.minecraft.class_9278;
import net.minecraft.class_9334;

/**
 * Item model property functions for bows and crossbows.
 */
public class SharedHelper {
    public static float pull(String id, class_1799 stack, class_638 world, class_1309 entity, int seed) {
        if (entity == null) return 0.0F;
        // Ids ending in "crossbow" take the maximum from class_1764.method_7775, all others from
        // TieredBowItem.getMaxDrawDuration on the stack's item.
        int maxUseDuration = id.endsWith("crossbow") ? class_1764.method_7775(stack, entity) : TieredBowItem.getMaxDrawDuration(stack.method_7909());
        // Compares by identity, so it is 0 unless method_6030 returns this exact stack; otherwise,
        // e.g. method_7935 of 72000 minus method_6014 of 71990 over a maxUseDuration of 20 gives
        // 0.5.
        return entity.method_6030() != stack ? 0.0F : (float) (stack.method_7935(entity) - entity.method_6014()) / (float) maxUseDuration;
    }

    public static float pulling(class_1799 stack, class_638 world, class_1309 entity, int seed) {
        return entity != null && entity.method_6115() && entity.method_6030() == stack ? 1.0F : 0.0F;
    }

    /**
     * Reads only the stack, so it works even when entity is null.
     */
    public static float crossbowCharged(class_1799 stack, class_638 world, class_1309 entity, int seed) {
        return class_1764.method_7781(stack) ? 1.0F : 0.0F;
    }

    public static float crossbowFirework(class_1799 stack, class_638 world, class_1309 entity, int seed) {
        return stack.method_57825(class_9334.field_49649, class_9278.field_49298).method_57438(class_1802.field_8639) ? 1.0F : 0.0F;
    }
}
