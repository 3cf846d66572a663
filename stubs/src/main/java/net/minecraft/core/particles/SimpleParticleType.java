// Stand-in for Minecraft 1.21.4's SimpleParticleType: a particle named by its id.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public record SimpleParticleType(ResourceLocation id) implements ParticleOptions {
    @Override
    public String toString() { return id.getPath(); }
}
