// Stand-in for Minecraft 1.21.4's ParticleTypes: the particles the mod and the stand-ins add.
package net.minecraft.core.particles;

import net.minecraft.resources.ResourceLocation;

public final class ParticleTypes {
    public static final SimpleParticleType CRIT = register("crit");
    public static final SimpleParticleType ELECTRIC_SPARK = register("electric_spark");
    public static final SimpleParticleType END_ROD = register("end_rod");
    public static final SimpleParticleType EXPLOSION = register("explosion");
    public static final SimpleParticleType EXPLOSION_EMITTER = register("explosion_emitter");
    public static final SimpleParticleType FLASH = register("flash");
    public static final SimpleParticleType GLOW = register("glow");
    public static final SimpleParticleType GUST_EMITTER_LARGE = register("gust_emitter_large");
    public static final SimpleParticleType GUST_EMITTER_SMALL = register("gust_emitter_small");
    public static final SimpleParticleType LAVA = register("lava");
    public static final SimpleParticleType SMOKE = register("smoke");

    /**
     * Only makes the type; Minecraft also registers it in the particle type registry.
     */
    private static SimpleParticleType register(String name) { return new SimpleParticleType(ResourceLocation.withDefaultNamespace(name)); }
}
