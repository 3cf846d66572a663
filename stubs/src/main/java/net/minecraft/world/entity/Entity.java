// Stand-in for Minecraft 1.21.4's Entity: position, motion, age, fire, sounds and saving.
package net.minecraft.world.entity;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static int nextId = 1;
    private final EntityType<?> type;
    private final Level level;
    private final int id = nextId++;
    protected final RandomSource random;
    public int tickCount;
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float xRot;
    private float yRot;
    private int remainingFireTicks;
    private boolean removed;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        // Seeded from the level's random, so runs repeat; Minecraft seeds each entity's random
        // independently.
        this.random = RandomSource.create(level.getRandom().nextLong());
    }

    public EntityType<?> getType() { return type; }

    public int getId() { return id; }

    public Level level() { return level; }

    /**
     * Counts age and burns fire down without the fire damage that Minecraft's base tick deals.
     */
    public void tick() {
        tickCount++;
        if (remainingFireTicks > 0) {
            remainingFireTicks--;
        }
    }

    public double getX() { return position.x(); }

    public double getY() { return position.y(); }

    public double getZ() { return position.z(); }

    public Vec3 position() { return position; }

    /**
     * Ignores partialTicks; Minecraft interpolates between the previous and current position.
     */
    public Vec3 getPosition(float partialTicks) { return position; }

    public void setPos(double x, double y, double z) { position = new Vec3(x, y, z); }

    public BlockPos getOnPos() { return BlockPos.containing(getX(), getY() - 0.2, getZ()); }

    public BlockPos blockPosition() { return BlockPos.containing(getX(), getY(), getZ()); }

    public float getEyeHeight() { return type.getHeight() * 0.85F; }

    public double getEyeY() { return getY() + getEyeHeight(); }

    public Vec3 getDeltaMovement() { return deltaMovement; }

    public void setDeltaMovement(Vec3 deltaMovement) { this.deltaMovement = deltaMovement; }

    public float getXRot() { return xRot; }

    public float getYRot() { return yRot; }

    public void setRot(float yRot, float xRot) {
        this.yRot = yRot;
        this.xRot = xRot;
    }

    /**
     * The unit vector the entity looks along; a yRot of -90 looks along +x.
     */
    public Vec3 getLookAngle() {
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(yRot);
        return new Vec3(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public int getRemainingFireTicks() { return remainingFireTicks; }

    public void setRemainingFireTicks(int ticks) { remainingFireTicks = ticks; }

    public boolean isOnFire() { return remainingFireTicks > 0; }

    public void igniteForTicks(int ticks) {
        if (remainingFireTicks < ticks) {
            setRemainingFireTicks(ticks);
        }
        Main.print("%s is on fire for %d ticks", this, remainingFireTicks);
    }

    public boolean dampensVibrations() { return false; }

    public SoundSource getSoundSource() { return SoundSource.NEUTRAL; }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        level.playSound(null, getX(), getY(), getZ(), sound, getSoundSource(), volume, pitch);
    }

    public void discard() {
        removed = true;
        level.onDiscard(this);
    }

    public boolean isRemoved() { return removed; }

    /**
     * Writes separate x, y, z and motion keys and no rotation; Minecraft writes Pos, Motion and
     * Rotation lists.
     */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        tag.putDouble("x", getX());
        tag.putDouble("y", getY());
        tag.putDouble("z", getZ());
        tag.putDouble("motionX", deltaMovement.x());
        tag.putDouble("motionY", deltaMovement.y());
        tag.putDouble("motionZ", deltaMovement.z());
        tag.putInt("Fire", remainingFireTicks);
        tag.putInt("Age", tickCount);
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        setPos(tag.getDouble("x"), tag.getDouble("y"), tag.getDouble("z"));
        setDeltaMovement(new Vec3(tag.getDouble("motionX"), tag.getDouble("motionY"), tag.getDouble("motionZ")));
        remainingFireTicks = tag.getInt("Fire");
        tickCount = tag.getInt("Age");
        readAdditionalSaveData(tag);
    }

    protected abstract void readAdditionalSaveData(CompoundTag tag);

    protected abstract void addAdditionalSaveData(CompoundTag tag);

    /**
     * Gives only the type path and id; Minecraft's includes name, level and position.
     */
    @Override
    public String toString() { return type.toString().replace("minecraft:", "") + "#" + id; }
}
