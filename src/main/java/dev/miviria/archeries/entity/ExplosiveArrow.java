/*
 * An arrow that primes in flight and explodes. It deals only 0.5 base damage itself. After a
 * 15-tick delay it plays a priming sound and bursts lava particles, and it then trails smoke.
 * Hitting an entity explodes it at once with radius 2. Hitting a block arms a 20-tick fuse that
 * ends in a radius-4 explosion on the server. Both explosions remove the arrow. The delay and fuse
 * are saved with the entity so a landed arrow keeps counting after a reload.
 */
package dev.miviria.archeries.entity;

import dev.miviria.archeries.registry.ModEntities;
import dev.miviria.archeries.registry.ModItems;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ExplosiveArrow extends AbstractArrow {

    public static int DEFAULT_INITIAL_DELAY = 15;

    public static int DEFAULT_FUSE_TICK = 20;

    /**
     * Ticks of flight before priming; the fuse does not count down until this reaches zero.
     */
    private int initial_delay = DEFAULT_INITIAL_DELAY;

    /**
     * -1 means not armed; only onHitBlock arms it, to DEFAULT_FUSE_TICK.
     */
    private int fuse_tick = -1;

    public ExplosiveArrow(EntityType<? extends AbstractArrow> entityType, Level level) {
        super(entityType, level);
        setBaseDamage(0.5);
    }

    protected ExplosiveArrow(Level level, double x, double y, double z, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        super(ModEntities.get(ModEntities.EXPLOSIVE_ARROW), x, y, z, level, pickupItemStack, firedFromWeapon);
        setBaseDamage(0.5);
    }

    protected ExplosiveArrow(Level level, LivingEntity owner, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        super(ModEntities.get(ModEntities.EXPLOSIVE_ARROW), owner, level, pickupItemStack, firedFromWeapon);
        setBaseDamage(0.5);
    }

    public static ExplosiveArrow withPos(Level level, double x, double y, double z, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        return new ExplosiveArrow(level, x, y, z, pickupItemStack, firedFromWeapon);
    }

    public static ExplosiveArrow withOwner(Level level, LivingEntity owner, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        return new ExplosiveArrow(level, owner, pickupItemStack, firedFromWeapon);
    }

    @Override
    @NotNull
    protected ItemStack getDefaultPickupItem() {
        return new ItemStack(ModItems.get(ModItems.EXPLOSIVE_ARROW));
    }

    @Override
    public void tick() {
        super.tick();
        Level level = level();
        RandomSource random = level().getRandom();
        // Example: an arrow that lands 5 ticks after firing waits the remaining 10 delay ticks and
        // then counts its 20 fuse ticks, exploding about 30 ticks after landing.
        if (fuse_tick > 0 && initial_delay == 0) {
            fuse_tick--;
            if (fuse_tick == DEFAULT_FUSE_TICK / 2) {
                playSound(SoundEvents.FIREWORK_ROCKET_LARGE_BLAST, 0.75F, 0.75F / (this.random.nextFloat() * 0.2F + 0.9F));
            }
            // The explosion is made only on the server. The client sees its result and the arrow's
            // removal through normal entity syncing.
            if (fuse_tick == 0 && !level.isClientSide) {
                explode(4.0F);
            }
        }
        if (initial_delay > 0) {
            initial_delay--;
            if (initial_delay == 0) {
                playSound(SoundEvents.TNT_PRIMED, 1.0F, 0.75F / (this.random.nextFloat() * 0.2F + 0.9F));
                if (level.isClientSide()) {
                    // Spawns 20 / 4 = 5 lava particles. nextDouble() / 2 offsets them 0 to 0.5
                    // blocks, only in the positive direction on each axis.
                    for (int i = 0; i < DEFAULT_FUSE_TICK / 4; i++) {
                        double offsetX = random.nextDouble() / 2.0D;
                        double offsetY = random.nextDouble() / 2.0D;
                        double offsetZ = random.nextDouble() / 2.0D;
                        level.addParticle(ParticleTypes.LAVA, getX() + offsetX, getY() + offsetY, getZ() + offsetZ, 0.0D, 0.0D, 0.0D);
                    }
                }
            }
        } else if (tickCount % 4 == 0 && level.isClientSide()) {
            for (int i = 0; i < 4; i++) {
                double offsetX = random.nextInt(-25, 25) / 50.0D;
                double offsetY = random.nextInt(-25, 25) / 50.0D;
                double offsetZ = random.nextInt(-25, 25) / 50.0D;
                level.addParticle(ParticleTypes.SMOKE, getX() + offsetX, getY() + offsetY, getZ() + offsetZ, 0.0D, 0.0D, 0.0D);
            }
        }
    }

    @Override
    protected void onHitBlock(@NotNull BlockHitResult result) {
        super.onHitBlock(result);
        fuse_tick = DEFAULT_FUSE_TICK;
    }

    @Override
    protected void onHitEntity(@NotNull EntityHitResult result) {
        // super runs first so the standard hit handling still applies; the smaller radius-2 blast
        // then follows and discards the arrow.
        super.onHitEntity(result);
        explode(2.0F);
    }

    @Override
    public void addAdditionalSaveData(@NotNull CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        compound.putInt("delay", initial_delay);
        compound.putInt("fuse", fuse_tick);
    }

    @Override
    public void readAdditionalSaveData(@NotNull CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        // CompoundTag.getInt returns 0 for a missing key, so data without these keys also takes
        // the reset below.
        initial_delay = compound.getInt("delay");
        fuse_tick = compound.getInt("fuse");
        // A stored fuse of zero means the timers are reset to their initial state
        if (fuse_tick == 0) {
            initial_delay = DEFAULT_INITIAL_DELAY;
            fuse_tick = -1;
        }
    }

    private void explode(float radius) {
        // The arrow itself is passed as the explosion's source, while CopperArrow credits its
        // owner. TNT interaction lets the blast break blocks as TNT would.
        level().explode(this, getX(), getY(), getZ(), radius, Level.ExplosionInteraction.TNT);
        discard();
    }
}
