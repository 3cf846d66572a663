/*
 * An arrow with base damage 4.0 that disorients what it hits. A warden hit while the arrow has an
 * owner has a one-in-four chance of losing its anger at that owner. It always gets heavy slowness
 * and weakness. Any other living target gets shorter slowness and weakness plus nausea and
 * blindness. All these effects hide their particles. Hits play resonance sounds before the
 * standard hit handling runs.
 */
package dev.miviria.archeries.entity;

import dev.miviria.archeries.registry.ModEntities;
import dev.miviria.archeries.registry.ModItems;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.warden.Warden;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class EchoingArrow extends AbstractArrow {

    public EchoingArrow(EntityType<? extends AbstractArrow> entityType, Level level) {
        super(entityType, level);
        setBaseDamage(4.0);
    }

    protected EchoingArrow(Level level, double x, double y, double z, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        super(ModEntities.get(ModEntities.ECHOING_ARROW), x, y, z, level, pickupItemStack, firedFromWeapon);
        setBaseDamage(4.0);
    }

    protected EchoingArrow(Level level, LivingEntity owner, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        super(ModEntities.get(ModEntities.ECHOING_ARROW), owner, level, pickupItemStack, firedFromWeapon);
        setBaseDamage(4.0);
    }

    public static EchoingArrow withPos(Level level, double x, double y, double z, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        return new EchoingArrow(level, x, y, z, pickupItemStack, firedFromWeapon);
    }

    public static EchoingArrow withOwner(Level level, LivingEntity owner, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        return new EchoingArrow(level, owner, pickupItemStack, firedFromWeapon);
    }

    @Override
    protected void doPostHurtEffects(@NotNull LivingEntity target) {
        super.doPostHurtEffects(target);
        // A warden hit by an arrow with no owner fails this test and falls into the general
        // branch, since a Warden is also a LivingEntity.
        if (target instanceof Warden warden && getOwner() != null) {
            if (level().getRandom().nextDouble() <= 0.25D) {
                warden.clearAnger(getOwner());
                playSound(SoundEvents.SOUL_ESCAPE.value(), 1.5F, 1.0F);
            }
            // Applied whatever the anger roll: 200 ticks at amplifier 2 means 10 seconds of
            // Slowness III at 20 ticks per second. Weakness gets 100 ticks at amplifier 4, which
            // is Weakness V. Passing false, false makes the effects non-ambient with no visible
            // particles.
            warden.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 200, 2, false, false));
            warden.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 100, 4, false, false));
        } else if (target instanceof LivingEntity living) {
            // 60 ticks at amplifier 1 is 3 seconds of level II. Nausea and blindness last 10
            // seconds at level I.
            living.addEffect(new MobEffectInstance(MobEffects.MOVEMENT_SLOWDOWN, 60, 1, false, false));
            living.addEffect(new MobEffectInstance(MobEffects.WEAKNESS, 60, 1, false, false));
            living.addEffect(new MobEffectInstance(MobEffects.CONFUSION, 200, 0, false, false));
            living.addEffect(new MobEffectInstance(MobEffects.BLINDNESS, 200, 0, false, false));
        }
    }

    @Override
    protected void onHitBlock(@NotNull BlockHitResult result) {
        RandomSource random = level().getRandom();
        // Pitch is 0.75 plus up to 0.5, so it lands between 0.75 and 1.25.
        playSound(SoundEvents.AMETHYST_BLOCK_RESONATE, 1.0F, 0.75F + random.nextFloat() / 2);
        super.onHitBlock(result);
    }

    @Override
    protected void onHitEntity(@NotNull EntityHitResult result) {
        RandomSource random = level().getRandom();
        // Both sounds play before super, so they sound even when the standard handling deflects or
        // removes the arrow.
        playSound(SoundEvents.AMETHYST_BLOCK_RESONATE, 1.0F, 0.75F + random.nextFloat() / 2);
        playSound(SoundEvents.GLASS_BREAK, 1.0F, 0.75F + random.nextFloat() / 2);
        super.onHitEntity(result);
    }

    @Override
    @NotNull
    protected ItemStack getDefaultPickupItem() {
        return new ItemStack(ModItems.get(ModItems.ECHOING_ARROW));
    }
}
