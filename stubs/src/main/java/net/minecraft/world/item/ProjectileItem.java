// Stand-in for Minecraft 1.21.4's ProjectileItem: an item a dispenser launches.
package net.minecraft.world.item;

import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

public interface ProjectileItem {
    Projectile asProjectile(Level level, Position pos, ItemStack stack, Direction direction);
}
