/*
 * Ammunition item that spawns ExplosiveArrow entities with a base damage of 0.5, which advanced
 * tooltips show as a ratio of 0.25 to 2.0 in red. Unlike the other arrow items, both spawn paths
 * forbid pickup, and each arrow holds a one-item copy of the stack.
 */
package dev.miviria.archeries.item.arrow;

import dev.miviria.archeries.entity.ExplosiveArrow;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ExplosiveArrowItem extends ModdedArrowItem {
    public ExplosiveArrowItem(Properties properties) {
        super(properties, 0.5F);
    }

    @Override
    public @NotNull Projectile asProjectile(@NotNull Level level, Position pos, ItemStack stack, @NotNull Direction direction) {
        ExplosiveArrow arrow = ExplosiveArrow.withPos(level, pos.x(), pos.y(), pos.z(), stack.copyWithCount(1), null);
        // A landed arrow can never be collected, whether it was spawned at a position or shot.
        arrow.pickup = AbstractArrow.Pickup.DISALLOWED;
        return arrow;
    }

    @Override
    public @NotNull AbstractArrow createArrow(@NotNull Level level, ItemStack ammo, @NotNull LivingEntity shooter, @Nullable ItemStack weapon) {
        ExplosiveArrow arrow = ExplosiveArrow.withOwner(level, shooter, ammo.copyWithCount(1), weapon);
        // Set again on the shot path so owned arrows cannot be collected either.
        arrow.pickup = AbstractArrow.Pickup.DISALLOWED;
        return arrow;
    }
}
