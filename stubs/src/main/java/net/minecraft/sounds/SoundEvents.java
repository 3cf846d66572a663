// Stand-in for Minecraft 1.21.4's SoundEvents: the sounds the mod and the stand-ins play.
package net.minecraft.sounds;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent ALLAY_DEATH = register("entity.allay.death");
    public static final SoundEvent AMETHYST_BLOCK_RESONATE = register("block.amethyst_block.resonate");
    public static final SoundEvent ARROW_HIT = register("entity.arrow.hit");
    public static final SoundEvent ARROW_SHOOT = register("entity.arrow.shoot");
    public static final SoundEvent CROSSBOW_LOADING_END = register("item.crossbow.loading_end");
    public static final SoundEvent CROSSBOW_SHOOT = register("item.crossbow.shoot");
    public static final SoundEvent FIREWORK_ROCKET_LARGE_BLAST = register("entity.firework_rocket.large_blast");
    public static final Holder<SoundEvent> GENERIC_EXPLODE = Holder.direct(register("entity.generic.explode"));
    public static final SoundEvent GLASS_BREAK = register("block.glass.break");
    public static final Holder<SoundEvent> SOUL_ESCAPE = Holder.direct(register("particle.soul_escape"));
    public static final SoundEvent TNT_PRIMED = register("entity.tnt.primed");
    public static final SoundEvent TRIDENT_RETURN = register("item.trident.return");
    public static final Holder<SoundEvent> WIND_CHARGE_BURST = Holder.direct(register("entity.wind_charge.wind_burst"));

    /**
     * Makes the event without registering it, and the holders above are direct; Minecraft
     * registers each sound and holds registry references.
     */
    private static SoundEvent register(String name) { return SoundEvent.createVariableRangeEvent(ResourceLocation.withDefaultNamespace(name)); }
}
