// Stand-in for Minecraft 1.21.4's MobEffectInstance: an effect, its duration in ticks and its amplifier.
package net.minecraft.world.effect;

import net.minecraft.core.Holder;

public class MobEffectInstance {
    private final Holder<MobEffect> effect;
    private final int duration;
    private final int amplifier;

    public MobEffectInstance(Holder<MobEffect> effect, int duration) { this(effect, duration, 0, false, true); }

    /**
     * Drops ambient and visible, which Minecraft's instance keeps.
     */
    public MobEffectInstance(Holder<MobEffect> effect, int duration, int amplifier, boolean ambient, boolean visible) {
        this.effect = effect;
        this.duration = duration;
        this.amplifier = amplifier;
    }

    public Holder<MobEffect> getEffect() { return effect; }

    public int getDuration() { return duration; }

    public int getAmplifier() { return amplifier; }

    @Override
    public String toString() { return effect + " level " + (amplifier + 1) + " for " + duration + " ticks"; }
}
