/*
 * Ammunition item that spawns WindChargedArrow entities and reports a base damage of 1.0, which
 * advanced tooltips show as a ratio of 0.5 to 2.0 in red. Both spawn paths give the arrow a
 * one-item copy of the stack, so each arrow carries a single item whatever the stack size.
 */
package dev.miviria.archeries.item.arrow;

import dev.miviria.archeries.entity.WindChargedArrow;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WindChargedArrowItem extends ModdedArrowItem {
    public WindChargedArrowItem(Properties properties) {
        super(properties, 1.0F);
    }

    @Override
    public @NotNull Projectile asProjectile(@NotNull Level level, Position pos, ItemStack stack, @NotNull Direction direction) {
        WindChargedArrow windChargedArrow = WindChargedArrow.withPos(level, pos.x(), pos.y(), pos.z(), stack.copyWithCount(1), null);
        // The position-built arrow has no owner, so pickup is set explicitly here to let players
        // collect it.
        windChargedArrow.pickup = AbstractArrow.Pickup.ALLOWED;
        return windChargedArrow;
    }

    @Override
    public @NotNull AbstractArrow createArrow(@NotNull Level level, ItemStack ammo, @NotNull LivingEntity shooter, @Nullable ItemStack weapon) {
        // Owned arrow; pickup is left as the entity sets it.
        return WindChargedArrow.withOwner(level, shooter, ammo.copyWithCount(1), weapon);
    }
}
