// Stand-in for Minecraft 1.21.4's Projectile: an owner, and a launch along a direction with spread.
package net.minecraft.world.entity.projectile;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public abstract class Projectile extends Entity {
    @Nullable
    private Entity owner;

    protected Projectile(EntityType<? extends Projectile> type, Level level) { super(type, level); }

    @Nullable
    public Entity getOwner() { return owner; }

    public void setOwner(@Nullable Entity owner) { this.owner = owner; }

    /**
     * Sets the motion to the direction, spread by inaccuracy, times the velocity.
     */
    public void shoot(double x, double y, double z, float velocity, float inaccuracy) {
        Vec3 spread = new Vec3(random.nextGaussian(), random.nextGaussian(), random.nextGaussian()).scale(0.0075 * inaccuracy);
        setDeltaMovement(new Vec3(x, y, z).normalize().add(spread).scale(velocity));
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {
        if (owner != null) {
            tag.putInt("Owner", owner.getId());
        }
    }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {
        if (tag.contains("Owner")) {
            owner = level().getEntity(tag.getInt("Owner"));
        }
    }
}
