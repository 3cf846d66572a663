// Stand-in for Minecraft 1.21.4's ServerLevel: weather, printed sounds and explosions, and a client twin for each new entity.
package net.minecraft.server.level;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.client.main.Main;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.level.ExplosionDamageCalculator;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class ServerLevel extends Level {
    private final Level client;
    private final Map<Entity, Entity> twins = new IdentityHashMap<>();
    private boolean raining;
    private boolean thundering;

    public ServerLevel(long seed, Level client) {
        super(false, seed);
        this.client = client;
    }

    /**
     * Adds the entity and, like the spawn packet, a twin on the client with its position, motion
     * and crit flag.
     */
    @Override
    public boolean addFreshEntity(Entity entity) {
        Entity twin = entity.getType().create(client, EntitySpawnReason.LOAD);
        if (twin != null) {
            twin.setPos(entity.getX(), entity.getY(), entity.getZ());
            twin.setDeltaMovement(entity.getDeltaMovement());
            if (entity instanceof AbstractArrow arrow) {
                ((AbstractArrow) twin).setCritArrow(arrow.isCritArrow());
            }
            client.addFreshEntity(twin);
            twins.put(entity, twin);
        }
        return super.addFreshEntity(entity);
    }

    /**
     * Puts a reloaded entity in the place of the one it was saved from, keeping the client twin.
     */
    public void replaceEntity(Entity old, Entity loaded) {
        entities.set(entities.indexOf(old), loaded);
        twins.put(loaded, twins.remove(old));
    }

    /**
     * The client twin goes with its server entity.
     */
    @Override
    public void onDiscard(Entity entity) {
        Entity twin = twins.remove(entity);
        if (twin != null) {
            twin.discard();
        }
    }

    public void setWeatherParameters(boolean raining, boolean thundering) {
        this.raining = raining;
        this.thundering = thundering;
    }

    /**
     * Rain falls on every position above the floor, none in it.
     */
    public boolean isRainingAt(BlockPos pos) { return raining && pos.getY() >= 0; }

    @Override
    public boolean isThundering() { return thundering; }

    @Override
    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        Main.print("sound %s at %s volume %.3f pitch %.2f", sound, new Vec3(x, y, z), volume, pitch);
    }

    @Override
    public void explode(@Nullable Entity source, @Nullable DamageSource damageSource, @Nullable ExplosionDamageCalculator damageCalculator, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction, ParticleOptions smallExplosionParticles, ParticleOptions largeExplosionParticles, Holder<SoundEvent> explosionSound) {
        Main.print("explosion at %s radius %.2f by %s, %s, particles %s/%s, sound %s", new Vec3(x, y, z), radius, source, interaction, smallExplosionParticles, largeExplosionParticles, explosionSound);
    }
}
