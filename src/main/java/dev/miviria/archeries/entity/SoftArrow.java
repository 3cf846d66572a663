/*
 * A quiet, weak arrow entity: every constructor sets base damage to 1.0, it reports that it
 * dampens vibrations, and every sound it plays is turned down to a twentieth of the requested
 * volume. The public constructor takes the entity type directly. The position and owner
 * constructors are reached through the static withPos and withOwner factories, which supply the
 * soft arrow type from the registry.
 */
package dev.miviria.archeries.entity;

import dev.miviria.archeries.registry.ModEntities;
import dev.miviria.archeries.registry.ModItems;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class SoftArrow extends AbstractArrow {
    public SoftArrow(EntityType<? extends AbstractArrow> entityType, Level level) {
        super(entityType, level);
        setBaseDamage(1.0d);
    }

    protected SoftArrow(Level level, double x, double y, double z, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        super(ModEntities.get(ModEntities.SOFT_ARROW), x, y, z, level, pickupItemStack, firedFromWeapon);
        setBaseDamage(1.0d);
    }

    protected SoftArrow(Level level, LivingEntity owner, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        super(ModEntities.get(ModEntities.SOFT_ARROW), owner, level, pickupItemStack, firedFromWeapon);
        setBaseDamage(1.0d);
    }

    public static SoftArrow withPos(Level level, double x, double y, double z, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        return new SoftArrow(level, x, y, z, pickupItemStack, firedFromWeapon);
    }

    public static SoftArrow withOwner(Level level, LivingEntity owner, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        return new SoftArrow(level, owner, pickupItemStack, firedFromWeapon);
    }

    @Override
    public boolean dampensVibrations() {
        return true;
    }

    @Override
    protected @NotNull ItemStack getDefaultPickupItem() {
        return new ItemStack(ModItems.get(ModItems.SOFT_ARROW));
    }

    @Override
    public void playSound(@NotNull SoundEvent sound, float volume, float pitch) {
        // The 0.05 factor scales the volume the base arrow asks for, so a sound requested at
        // volume 1.0 plays at 0.05, while pitch passes through unchanged.
        super.playSound(sound, volume * 0.05f, pitch);
    }
}
