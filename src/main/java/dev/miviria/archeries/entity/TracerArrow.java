/*
 * A burning, glowing arrow: every constructor sets it on fire for 1200 ticks and gives it base
 * damage 2.5, and each tick it scatters glow particles around itself. A living target it hurts is
 * made to glow and burn for as long as the arrow has been alive, with a floor of one second. The
 * static factories withPos and withOwner lead to the protected constructors and supply the tracer
 * arrow entity type.
 */
package dev.miviria.archeries.entity;

import dev.miviria.archeries.registry.ModEntities;
import dev.miviria.archeries.registry.ModItems;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class TracerArrow extends AbstractArrow {
    public TracerArrow(EntityType<? extends AbstractArrow> entityType, Level level) {
        super(entityType, level);
        setRemainingFireTicks(60 * 20);
        setBaseDamage(2.5d);
    }

    protected TracerArrow(Level level, double x, double y, double z, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        super(ModEntities.get(ModEntities.TRACER_ARROW), x, y, z, level, pickupItemStack, firedFromWeapon);
        setRemainingFireTicks(60 * 20);
        setBaseDamage(2.5d);
    }

    protected TracerArrow(Level level, LivingEntity owner, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        super(ModEntities.get(ModEntities.TRACER_ARROW), owner, level, pickupItemStack, firedFromWeapon);
        setRemainingFireTicks(60 * 20);
        setBaseDamage(2.5d);
    }

    public static TracerArrow withPos(Level level, double x, double y, double z, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        return new TracerArrow(level, x, y, z, pickupItemStack, firedFromWeapon);
    }

    public static TracerArrow withOwner(Level level, LivingEntity owner, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        return new TracerArrow(level, owner, pickupItemStack, firedFromWeapon);
    }

    @Override
    protected @NotNull ItemStack getDefaultPickupItem() {
        return new ItemStack(ModItems.get(ModItems.TRACER_ARROW));
    }

    @Override
    public void tick() {
        super.tick();

        Level level = level();
        RandomSource random = level().getRandom();
        // Four particles per tick, each offset on each axis by nextInt(-25, 25) / 100. Because the
        // upper bound is exclusive, the offset runs from -0.25 to 0.24 blocks, so a roll of -7
        // gives -0.07. The cast to double before dividing keeps the hundredths.
        for (int i = 0; i < 4; i ++) {
            double offsetX = (double) random.nextInt(-25, 25) / 100;
            double offsetY = (double) random.nextInt(-25, 25) / 100;
            double offsetZ = (double) random.nextInt(-25, 25) / 100;
            level.addParticle(ParticleTypes.GLOW, getX() + offsetX, getY() + offsetY, getZ() + offsetZ, 0, 0, 0);
        }
    }

    @Override
    protected void doPostHurtEffects(@NotNull LivingEntity target) {
        super.doPostHurtEffects(target);
        // tickCount is the arrow's age in ticks, floored at 20. An arrow that hits after 50 ticks
        // gives 50 ticks of glowing and burning, and one that hits after 5 ticks gives 20.
        int duration = Math.max(tickCount, 20);
        target.addEffect(new MobEffectInstance(MobEffects.GLOWING, duration), getOwner());
        target.igniteForTicks(duration);
    }
}
