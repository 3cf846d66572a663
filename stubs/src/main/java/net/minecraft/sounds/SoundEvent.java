// Stand-in for Minecraft 1.21.4's SoundEvent.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public record SoundEvent(ResourceLocation location) {
    public static SoundEvent createVariableRangeEvent(ResourceLocation location) { return new SoundEvent(location); }

    /**
     * Gives only the id, where Minecraft's record lists both fields.
     */
    @Override
    public String toString() { return location.toString(); }
}
