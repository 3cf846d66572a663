// Stand-in for Minecraft 1.21.4's ClientLevel: counts the particles added, by type.
package net.minecraft.client.multiplayer;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.world.level.Level;

public class ClientLevel extends Level {
    public final Map<String, Integer> particles = new TreeMap<>();

    public ClientLevel(long seed) { super(true, seed); }

    @Override
    public void addParticle(ParticleOptions particle, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        // Unlike Minecraft, which spawns a visible particle, this only counts it by name.
        particles.merge(particle.toString(), 1, Integer::sum);
    }
}
