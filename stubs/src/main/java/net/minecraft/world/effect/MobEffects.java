// Stand-in for Minecraft 1.21.4's MobEffects: the effects the mod gives.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;

public final class MobEffects {
    public static final Holder<MobEffect> MOVEMENT_SLOWDOWN = register("slowness");
    public static final Holder<MobEffect> WEAKNESS = register("weakness");
    public static final Holder<MobEffect> CONFUSION = register("nausea");
    public static final Holder<MobEffect> BLINDNESS = register("blindness");
    public static final Holder<MobEffect> GLOWING = register("glowing");

    /**
     * Direct holders outside any registry; Minecraft registers each effect.
     */
    private static Holder<MobEffect> register(String name) { return Holder.direct(new MobEffect(ResourceLocation.withDefaultNamespace(name))); }
}
