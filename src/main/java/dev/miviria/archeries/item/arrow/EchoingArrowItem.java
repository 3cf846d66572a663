/*
 * Ammunition item that spawns EchoingArrow entities and reports a base damage of 5.0, which
 * advanced tooltips show as a ratio of 2.5 to 2.0 in green. Both spawn paths give the arrow a
 * one-item copy of the stack, so it holds a single item however large the stack is.
 */
package dev.miviria.archeries.item.arrow;

import dev.miviria.archeries.entity.EchoingArrow;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EchoingArrowItem extends ModdedArrowItem {
    public EchoingArrowItem(Properties properties) {
        super(properties, 5.0F);
    }

    @Override
    public @NotNull Projectile asProjectile(@NotNull Level level, Position pos, ItemStack stack, @NotNull Direction direction) {
        EchoingArrow echoingArrow = EchoingArrow.withPos(level, pos.x(), pos.y(), pos.z(), stack.copyWithCount(1), null);
        // The position-built arrow has no owner, so pickup is set explicitly to let players
        // collect it.
        echoingArrow.pickup = AbstractArrow.Pickup.ALLOWED;
        return echoingArrow;
    }

    @Override
    public @NotNull AbstractArrow createArrow(@NotNull Level level, ItemStack ammo, @NotNull LivingEntity shooter, @Nullable ItemStack weapon) {
        // Owned arrow; pickup is left as the entity decides.
        return EchoingArrow.withOwner(level, shooter, ammo.copyWithCount(1), weapon);
    }
}
