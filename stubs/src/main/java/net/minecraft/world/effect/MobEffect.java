// Stand-in for Minecraft 1.21.4's MobEffect, named by its id.
package net.minecraft.world.effect;

import net.minecraft.resources.ResourceLocation;

public record MobEffect(ResourceLocation id) {
    @Override
    public String toString() { return id.toString(); }
}
