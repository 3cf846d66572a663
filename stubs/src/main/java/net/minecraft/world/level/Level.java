// Stand-in for Minecraft 1.21.4's Level: holds and ticks entities, with walls the host placed and a floor below y 0.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.core.Holder;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public abstract class Level {
    public final boolean isClientSide;
    private final RandomSource random;
    protected final List<Entity> entities = new ArrayList<>();
    private final List<Player> players = new ArrayList<>();
    /**
     * The x of each wall's near face; a wall stands across the whole line of fire.
     */
    public final List<Double> walls = new ArrayList<>();

    protected Level(boolean isClientSide, long seed) {
        this.isClientSide = isClientSide;
        this.random = RandomSource.create(seed);
    }

    public boolean isClientSide() { return isClientSide; }

    public RandomSource getRandom() { return random; }

    public List<Entity> getEntities() { return entities.stream().filter(e -> !e.isRemoved()).toList(); }

    public boolean addFreshEntity(Entity entity) { return entities.add(entity); }

    public List<Player> players() { return players; }

    @Nullable
    public Entity getEntity(int id) {
        return Stream.concat(entities.stream(), players.stream()).filter(e -> e.getId() == id).findFirst().orElse(null);
    }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
        entities.removeIf(Entity::isRemoved);
    }

    public void onDiscard(Entity entity) {}

    /**
     * Always false here, whatever the weather, unlike the game.
     */
    public boolean isThundering() { return false; }

    /**
     * Sounds and particles are dropped here.
     */
    public void playSound(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {}

    public void explode(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        explode(source, null, null, x, y, z, radius, false, interaction, ParticleTypes.EXPLOSION, ParticleTypes.EXPLOSION_EMITTER, SoundEvents.GENERIC_EXPLODE);
    }

    /**
     * Does nothing here, so nothing is damaged or broken, unlike an explosion on the game's
     * server.
     */
    public void explode(@Nullable Entity source, @Nullable DamageSource damageSource, @Nullable ExplosionDamageCalculator damageCalculator, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction, ParticleOptions smallExplosionParticles, ParticleOptions largeExplosionParticles, Holder<SoundEvent> explosionSound) {}

    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT, TRIGGER
    }
}
