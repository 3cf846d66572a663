// Stand-in for Minecraft 1.21.4's AbstractArrow: flight with gravity, hits on living entities and solid blocks, pickup and saving.
package net.minecraft.world.entity.projectile;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.EntityHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractArrow extends Projectile {
    public Pickup pickup = Pickup.DISALLOWED;
    private double baseDamage = 2.0;
    private boolean critArrow;
    private boolean inGround;
    private ItemStack pickupItemStack;

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, Level level) {
        super(type, level);
        pickupItemStack = getDefaultPickupItem();
    }

    /**
     * The firedFromWeapon argument is dropped here, while the real class keeps the weapon for its
     * enchantment effects, such as piercing.
     */
    protected AbstractArrow(EntityType<? extends AbstractArrow> type, double x, double y, double z, Level level, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        this(type, level);
        this.pickupItemStack = pickupItemStack.copy();
        setPos(x, y, z);
    }

    protected AbstractArrow(EntityType<? extends AbstractArrow> type, LivingEntity owner, Level level, ItemStack pickupItemStack, @Nullable ItemStack firedFromWeapon) {
        this(type, owner.getX(), owner.getEyeY() - 0.1, owner.getZ(), level, pickupItemStack, firedFromWeapon);
        setOwner(owner);
        if (owner instanceof Player) {
            pickup = Pickup.ALLOWED;
        }
    }

    protected abstract ItemStack getDefaultPickupItem();

    protected ItemStack getPickupItem() { return pickupItemStack.copy(); }

    public void setBaseDamage(double baseDamage) { this.baseDamage = baseDamage; }

    public double getBaseDamage() { return baseDamage; }

    public void setCritArrow(boolean critArrow) { this.critArrow = critArrow; }

    public boolean isCritArrow() { return critArrow; }

    public boolean isInGround() { return inGround; }

    protected SoundEvent getHitGroundSoundEvent() { return SoundEvents.ARROW_HIT; }

    /**
     * Moves by the motion, then slows and falls; stops at the first living entity within a block of
     * its path (on the server) or the first solid block.
     */
    @Override
    public void tick() {
        super.tick();
        if (inGround || isRemoved()) {
            return;
        }
        Vec3 from = position();
        Vec3 motion = getDeltaMovement();
        double hitAt = 2;
        HitResult hit = null;
        // The ground here is only the plane y = 0, and the walls are planes at the level's x
        // values; the real arrow traces actual block shapes.
        if (from.y() >= 0 && from.y() + motion.y() < 0) {
            hitAt = from.y() / -motion.y();
            hit = new BlockHitResult(from.add(motion.scale(hitAt)), Direction.UP, BlockPos.containing(from.x() + motion.x() * hitAt, -1, from.z() + motion.z() * hitAt), false);
        }
        for (double wall : level().walls) {
            double t = (wall - from.x()) / motion.x();
            if (from.x() < wall && t <= 1 && t < hitAt) {
                hitAt = t;
                hit = new BlockHitResult(from.add(motion.scale(t)), Direction.WEST, BlockPos.containing(wall, from.y() + motion.y() * t, from.z() + motion.z() * t), false);
            }
        }
        if (!level().isClientSide()) {
            // An entity is hit here when the path passes within one block of its mid-height point,
            // not by testing its hitbox as in the game.
            for (Entity entity : level().getEntities()) {
                if (entity instanceof LivingEntity && entity != getOwner() && !entity.isRemoved()) {
                    Vec3 center = entity.position().add(new Vec3(0, entity.getType().getHeight() / 2, 0));
                    double t = Math.max(0, Math.min(1, center.subtract(from).dot(motion) / motion.dot(motion)));
                    if (t < hitAt && from.add(motion.scale(t)).subtract(center).length() < 1.0) {
                        hitAt = t;
                        hit = new EntityHitResult(entity);
                    }
                }
            }
        }
        Vec3 to = from.add(motion.scale(Math.min(hitAt, 1)));
        setPos(to.x(), to.y(), to.z());
        if (hit instanceof EntityHitResult entityHit) {
            onHitEntity(entityHit);
        } else if (hit instanceof BlockHitResult blockHit) {
            onHitBlock(blockHit);
            if (!level().isClientSide() && !dampensVibrations()) {
                Main.print("vibration projectile_land at %s from %s", blockHit.getBlockPos(), this);
            }
        } else {
            setDeltaMovement(new Vec3(motion.x() * 0.99, motion.y() * 0.99 - 0.05, motion.z() * 0.99));
        }
    }

    /**
     * Damage is the speed times the base damage, rounded up, with a random bonus for a crit.
     */
    protected void onHitEntity(EntityHitResult result) {
        Entity entity = result.getEntity();
        int damage = (int) Math.ceil(getDeltaMovement().length() * baseDamage);
        if (critArrow) {
            damage += random.nextInt(damage / 2 + 2);
        }
        if (isOnFire()) {
            entity.igniteForTicks(100);
        }
        if (entity instanceof LivingEntity living && level() instanceof ServerLevel serverLevel) {
            living.hurtServer(serverLevel, new DamageSource(this), damage);
            doPostHurtEffects(living);
        }
        playSound(SoundEvents.ARROW_HIT, 1.0F, 1.2F / (random.nextFloat() * 0.2F + 0.9F));
        // The arrow is discarded even when the hurt is refused, where the real arrow bounces back;
        // piercing is not handled.
        discard();
    }

    protected void doPostHurtEffects(LivingEntity target) {}

    protected void onHitBlock(BlockHitResult result) {
        // The crit flag stays set after landing here, while the real arrow clears it when it hits
        // a block.
        inGround = true;
        setDeltaMovement(Vec3.ZERO);
        playSound(getHitGroundSoundEvent(), 1.0F, 1.2F / (random.nextFloat() * 0.2F + 0.9F));
    }

    /**
     * A player touching an arrow in the ground takes its pickup item if the pickup rule allows it.
     */
    public void playerTouch(Player player) {
        // The arrow is discarded even when the inventory cannot take the item, and CREATIVE_ONLY
        // is always refused; the real arrow stays when pickup fails and lets creative players take
        // it.
        if (!level().isClientSide() && inGround) {
            if (pickup == Pickup.ALLOWED) {
                ItemStack item = getPickupItem();
                Main.print("%s picks up %s from %s", player, item, this);
                player.getInventory().add(item);
                discard();
            } else {
                Main.print("%s cannot pick up %s (%s)", player, this, pickup);
            }
        }
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putBoolean("inGround", inGround);
        tag.putBoolean("crit", critArrow);
        tag.putDouble("damage", baseDamage);
        tag.putInt("pickup", pickup.ordinal());
        // Only the item id is saved, so the count and components of the pickup item are lost on
        // reading, unlike the real class, which saves the whole stack.
        tag.putString("item", BuiltInRegistries.ITEM.getKey(pickupItemStack.getItem()).toString());
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        inGround = tag.getBoolean("inGround");
        critArrow = tag.getBoolean("crit");
        baseDamage = tag.getDouble("damage");
        pickup = Pickup.values()[tag.getInt("pickup")];
        pickupItemStack = new ItemStack(BuiltInRegistries.ITEM.getValue(ResourceLocation.parse(tag.getString("item"))));
    }

    public enum Pickup {
        DISALLOWED, ALLOWED, CREATIVE_ONLY
    }
}
