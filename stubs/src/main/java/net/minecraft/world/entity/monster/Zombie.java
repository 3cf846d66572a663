// Stand-in for Minecraft 1.21.4's Zombie: a plain living target.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Zombie extends LivingEntity {
    public Zombie(EntityType<? extends Zombie> type, Level level) { super(type, level, 20.0F); }
}
