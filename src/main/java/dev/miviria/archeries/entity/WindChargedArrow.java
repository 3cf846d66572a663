/*
 * An arrow that bursts like a wind charge on impact, with the burst's power set by the speed the
 * arrow had at the moment of the hit. On an entity hit, onHitEntity records the speed and the base
 * arrow's hit handling then calls doPostHurtEffects, which explodes at the hurt target's position.
 * On a block hit, the speed is recorded, the base handling runs, and the burst happens where the
 * arrow now sits. A spent arrow is picked up as a plain arrow.
 */
package dev.miviria.archeries.entity;

import dev.miviria.archeries.registry.ModEntities;
import dev.miviria.archeries.registry.ModItems;

import java.util.Optional;
import java.util.function.Function;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.SimpleExplosionDamageCalculator;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class WindChargedArrow extends AbstractArrow {
    private double recordedVelocity = 0.0d;
    private boolean voided = false;
    /**
     * These explosion rules are shared by every instance: blocks may be affected, entities take no
     * damage, knockback is scaled by 1.6, and blocks in the tag that blocks wind charge explosions
     * are left untouched.
     */
    private static final ExplosionDamageCalculator EXPLOSION_DAMAGE_CALCULATOR = new SimpleExplosionDamageCalculator(
            true, false, Optional.of(1.6F), BuiltInRegistries.BLOCK.get(BlockTags.BLOCKS_WIND_CHARGE_EXPLOSIONS).map(Function.identity())
    );

    public WindChargedArrow(EntityType<? extends AbstractArrow> entityType, Level level) {
        super(entityType, level);
        setBaseDamage(1.0d);
    }

    protected WindChargedArrow(Level level, double x, double y, double z, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        super(ModEntities.get(ModEntities.WIND_CHARGED_ARROW), x, y, z, level, pickupItemStack, firedFromWeapon);
        setBaseDamage(1.0d);
    }

    protected WindChargedArrow(Level level, LivingEntity owner, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        super(ModEntities.get(ModEntities.WIND_CHARGED_ARROW), owner, level, pickupItemStack, firedFromWeapon);
        setBaseDamage(1.0d);
    }

    public static WindChargedArrow withPos(Level level, double x, double y, double z, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        return new WindChargedArrow(level, x, y, z, pickupItemStack, firedFromWeapon);
    }

    public static WindChargedArrow withOwner(Level level, LivingEntity owner, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        return new WindChargedArrow(level, owner, pickupItemStack, firedFromWeapon);
    }

    @Override
    protected void doPostHurtEffects(@NotNull LivingEntity target) {
        super.doPostHurtEffects(target);
        explode(target.getPosition(1.0f));
    }

    @Override
    protected void onHitEntity(@NotNull EntityHitResult result) {
        // Speed is captured before the base hit handling runs, and explode later reads this field
        // to size the burst.
        recordedVelocity = getDeltaMovement().length();
        super.onHitEntity(result);
    }

    @Override
    protected void onHitBlock(@NotNull BlockHitResult result) {
        // Speed is recorded before super.onHitBlock because the base handling lodges the arrow,
        // after which its motion no longer reflects the impact speed.
        recordedVelocity = getDeltaMovement().length();
        super.onHitBlock(result);
        explode(getPosition(1.0f));
    }

    protected void explode(Vec3 vec) {
        voided = true;
        // Power is the recorded speed divided by 2.5, so an arrow striking at 3.0 blocks per tick
        // bursts with power 1.2. No damage source is passed and fire is off. The TRIGGER
        // interaction, gust particles and burst sound make it behave like a wind charge.
        level().explode(
                this,
                null,
                EXPLOSION_DAMAGE_CALCULATOR,
                vec.x(),
                vec.y(),
                vec.z(),
                (float) (recordedVelocity / 2.5d),
                false,
                Level.ExplosionInteraction.TRIGGER,
                ParticleTypes.GUST_EMITTER_SMALL,
                ParticleTypes.GUST_EMITTER_LARGE,
                SoundEvents.WIND_CHARGE_BURST
        );
    }

    @Override
    protected @NotNull ItemStack getDefaultPickupItem() {
        return new ItemStack(ModItems.get(ModItems.WIND_CHARGED_ARROW));
    }

    @Override
    protected @NotNull ItemStack getPickupItem() {
        ItemStack stack = super.getPickupItem();
        // A spent wind charged arrow is picked up as a plain arrow
        if (stack.is(ModItems.get(ModItems.WIND_CHARGED_ARROW)))
            return new ItemStack(Items.ARROW);
        return stack;
    }
}
