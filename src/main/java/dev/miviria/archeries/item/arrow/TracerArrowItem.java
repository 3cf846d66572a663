/*
 * Ammunition item that spawns TracerArrow entities and reports a base damage of 2.5, which
 * advanced tooltips show as a ratio of 1.25 to 2.0 in green. Both spawn paths give the arrow a
 * one-item copy of the stack, so it carries a single item whatever the stack size.
 */
package dev.miviria.archeries.item.arrow;

import dev.miviria.archeries.entity.TracerArrow;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TracerArrowItem extends ModdedArrowItem {
    public TracerArrowItem(Properties properties) {
        super(properties, 2.5F);
    }

    @Override
    public @NotNull Projectile asProjectile(@NotNull Level level, Position pos, ItemStack stack, @NotNull Direction direction) {
        TracerArrow tracerArrow = TracerArrow.withPos(level, pos.x(), pos.y(), pos.z(), stack.copyWithCount(1), null);
        // The position-built arrow has no owner, so pickup is set explicitly to let players
        // collect it.
        tracerArrow.pickup = AbstractArrow.Pickup.ALLOWED;
        return tracerArrow;
    }

    @Override
    public @NotNull AbstractArrow createArrow(@NotNull Level level, ItemStack ammo, @NotNull LivingEntity shooter, @Nullable ItemStack weapon) {
        // Owned arrow; pickup is left as the entity sets it.
        return TracerArrow.withOwner(level, shooter, ammo.copyWithCount(1), weapon);
    }
}
