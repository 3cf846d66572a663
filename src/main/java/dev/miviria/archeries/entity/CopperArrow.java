/*
 * An arrow that calls lightning, with a chance that depends on rain, thunder and whether it is a
 * critical arrow. After a 15-tick flight delay it makes one strike attempt. The result sets both
 * its crit flag and ability_active, and it then leaves a spark trail. On a block hit it arms a
 * 20-tick fuse that makes repeated attempts, up to four. On hitting a living target it tries once
 * more, and during thunder a successful strike also triggers an explosion. The delay, fuse, strike
 * count and active flag are saved with the entity, so a reloaded arrow resumes mid-countdown.
 */
package dev.miviria.archeries.entity;

import dev.miviria.archeries.registry.ModEntities;
import dev.miviria.archeries.registry.ModItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class CopperArrow extends AbstractArrow {

    /**
     * Ticks of flight before the first strike attempt; the fuse does not count down until this
     * reaches zero.
     */
    public static int DEFAULT_INITIAL_DELAY = 15;

    /**
     * Fuse length set on a block hit; the warning sound plays at half this value and a strike is
     * attempted at zero.
     */
    public static int DEFAULT_FUSE_TICK = 20;

    /**
     * Caps the fuse strikes, counted whether or not each attempt succeeds.
     */
    public static int MAX_STRIKES = 4;

    public boolean ability_active = false;

    private int initial_delay = DEFAULT_INITIAL_DELAY;

    /**
     * -1 means not armed; only onHitBlock arms it.
     */
    private int fuse_tick = -1;

    private int strikes = 0;

    public CopperArrow(EntityType<? extends AbstractArrow> entityType, Level level) {
        super(entityType, level);
        setBaseDamage(1.5);
    }

    protected CopperArrow(Level level, double x, double y, double z, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        super(ModEntities.get(ModEntities.COPPER_ARROW), x, y, z, level, pickupItemStack, firedFromWeapon);
        setBaseDamage(1.5);
    }

    protected CopperArrow(Level level, LivingEntity owner, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        super(ModEntities.get(ModEntities.COPPER_ARROW), owner, level, pickupItemStack, firedFromWeapon);
        setBaseDamage(1.5);
    }

    public static CopperArrow withPos(Level level, double x, double y, double z, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        return new CopperArrow(level, x, y, z, pickupItemStack, firedFromWeapon);
    }

    public static CopperArrow withOwner(Level level, LivingEntity owner, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        return new CopperArrow(level, owner, pickupItemStack, firedFromWeapon);
    }

    @Override
    @NotNull
    protected ItemStack getDefaultPickupItem() {
        return new ItemStack(ModItems.get(ModItems.COPPER_ARROW));
    }

    @Override
    public void tick() {
        super.tick();
        Level level = level();
        RandomSource random = level().getRandom();
        // Example: the arrow lands and the fuse is set to 20. The allay sound plays when it
        // reaches 10. At 0 strike 1 is attempted. A success resets it to 10 for the next attempt,
        // while a failure leaves it at 0 and the countdown stops.
        if (fuse_tick > 0 && initial_delay == 0) {
            fuse_tick--;
            if (fuse_tick == DEFAULT_FUSE_TICK / 2) {
                playSound(SoundEvents.ALLAY_DEATH, 0.75F, 0.75F / (this.random.nextFloat() * 0.2F + 0.9F));
            }
            if (fuse_tick == 0 && strikes < MAX_STRIKES) {
                strikes++;
                // A successful strike rearms the fuse for another attempt
                if (strikeOfZeus(isCritArrow() ? 0.2D : 0.0D)) {
                    fuse_tick = DEFAULT_FUSE_TICK / 2;
                }
                if (level.isClientSide()) {
                    level.addParticle(ParticleTypes.FLASH, getX(), getY(), getZ(), 0.0D, 0.0D, 0.0D);
                }
            }
        }
        // This block runs after the fuse block, so on the tick the delay reaches zero the fuse
        // does not also count down.
        if (initial_delay > 0) {
            initial_delay--;
            if (initial_delay == 0) {
                // The crit bonus is larger for this first attempt: 0.4, giving 0.9 in a rainy
                // thunderstorm.
                boolean success = strikeOfZeus(isCritArrow() ? 0.4D : 0.0D);
                if (success) {
                    playSound(SoundEvents.TRIDENT_RETURN, 1.0F, 0.75F / (this.random.nextFloat() * 0.2F + 0.9F));
                }
                // The crit flag is kept only if the strike succeeded, so later fuse and hit
                // attempts lose their bonus after a miss. On the client, strikeOfZeus returns
                // false, so this clears the flag there.
                setCritArrow(success);
                ability_active = success;
                if (level.isClientSide()) {
                    level.addParticle(ParticleTypes.FLASH, getX(), getY(), getZ(), 0.0D, 0.0D, 0.0D);
                }
            }
        } else if (tickCount % 4 == 0 && level.isClientSide()) {
            for (int i = 0; i < 4; i++) {
                double offsetX = random.nextInt(-25, 25) / 50.0D;
                double offsetY = random.nextInt(-25, 25) / 50.0D;
                double offsetZ = random.nextInt(-25, 25) / 50.0D;
                level.addParticle(ParticleTypes.ELECTRIC_SPARK, getX() + offsetX, getY() + offsetY, getZ() + offsetZ, 0.0D, 0.0D, 0.0D);
            }
        }
    }

    @Override
    protected void doPostHurtEffects(@NotNull LivingEntity target) {
        super.doPostHurtEffects(target);
        Level level = level();
        // One more strike attempt on each living target hit. If it succeeds on the server during
        // thunder, a TNT-style explosion of radius 4, credited to the shooter, follows and the
        // arrow is removed.
        boolean success = strikeOfZeus(isCritArrow() ? 0.2D : 0.0D);
        if (success && !level.isClientSide() && level.isThundering()) {
            level.explode(getOwner(), getX(), getY(), getZ(), 4.0F, Level.ExplosionInteraction.TNT);
            discard();
        }
    }

    @Override
    protected void onHitBlock(@NotNull BlockHitResult result) {
        super.onHitBlock(result);
        fuse_tick = DEFAULT_FUSE_TICK;
    }

    @Override
    public void addAdditionalSaveData(@NotNull CompoundTag compound) {
        // Saving these lets a reloaded arrow continue its delay, fuse and strike count instead of
        // starting over.
        super.addAdditionalSaveData(compound);
        compound.putBoolean("active", ability_active);
        compound.putInt("delay", initial_delay);
        compound.putInt("fuse", fuse_tick);
        compound.putInt("strikes", strikes);
    }

    @Override
    public void readAdditionalSaveData(@NotNull CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        ability_active = compound.getBoolean("active");
        initial_delay = compound.getInt("delay");
        fuse_tick = compound.getInt("fuse");
        strikes = compound.getInt("strikes");
    }

    // Server side only: spawns a lightning bolt with a chance that grows with rain and thunder
    private boolean strikeOfZeus(double additionalChance) {
        if (level() instanceof ServerLevel serverLevel) {
            RandomSource random = serverLevel.getRandom();
            BlockPos pos = blockPosition();
            // Rain is checked in the arrow's own block, not the one below it, but thunder applies to
            // the whole level, so thunder adds 0.25 even where it is not raining.
            boolean raining = serverLevel.isRainingAt(pos);
            double chance = 0.0D;
            if (raining) {
                chance += 0.25D;
            }
            if (serverLevel.isThundering()) {
                chance += 0.25D;
            }
            // Example: rain with no thunder and no crit gives a 0.25 chance. Thunder alone gives
            // 0.25. Outside rain and thunder, only the crit bonus applies.
            if (random.nextDouble() < chance + additionalChance) {
                // The bolt spawns at getOnPos rather than at the rain-check position.
                EntityType.LIGHTNING_BOLT.spawn(serverLevel, getOnPos(), EntitySpawnReason.TRIGGERED);
                return true;
            }
        }
        return false;
    }
}
