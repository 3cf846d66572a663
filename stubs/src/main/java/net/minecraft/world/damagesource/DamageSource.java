// Stand-in for Minecraft 1.21.4's DamageSource: the entity that dealt the damage.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;

import org.jetbrains.annotations.Nullable;

public record DamageSource(@Nullable Entity getDirectEntity) {}
