/*
 * Computes client-side model property values for bows and crossbows: draw progress, whether the
 * holder is drawing this stack, whether it is charged, and whether a firework rocket is loaded.
 * Each takes the stack, level, holder and seed and returns a float.
 */
package dev.miviria.archeries.function;

import dev.miviria.archeries.item.bow.TieredBowItem;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.component.DataComponents;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ChargedProjectiles;

public class ItemPropertiesRegisterFunctions {
	public static float pull(String id, ItemStack stack, ClientLevel world, LivingEntity entity, int seed) {
		if (entity == null)
			return 0.0F;
		else {
			// The item id's suffix picks the divisor: crossbow charge time for ids ending in
			// "crossbow", otherwise the tiered bow's maximum draw time.
			int duration = id.endsWith("crossbow")
					? CrossbowItem.getChargeDuration(stack, entity)
					: TieredBowItem.getMaxDrawDuration(stack.getItem());

			// Ticks elapsed divided by duration, e.g. (72000 − 71990) / 20 = 0.5; it is not
			// clamped to 1.
			return entity.getUseItem() != stack
					? 0.0F
					: (float) (stack.getUseDuration(entity) - entity.getUseItemRemainingTicks()) / (float) duration;
		}
	}

	public static float pulling(ItemStack stack, ClientLevel world, LivingEntity entity, int seed) {
		return entity != null && entity.isUsingItem() && entity.getUseItem() == stack ? 1.0F : 0.0F;
	}

	public static float crossbowCharged(ItemStack stack, ClientLevel world, LivingEntity entity, int seed) {
		return CrossbowItem.isCharged(stack) ? 1.0F : 0.0F;
	}

	public static float crossbowFirework(ItemStack stack, ClientLevel world, LivingEntity entity, int seed) {
		// A stack without the component counts as empty, so it yields 0.
		var projectiles = stack.getOrDefault(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.EMPTY);
		return projectiles.contains(Items.FIREWORK_ROCKET) ? 1.0F : 0.0F;
	}
}
