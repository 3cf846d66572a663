// Stand-in for Minecraft 1.21.4's Warden: a plain living target that can forget its anger at an entity.
package net.minecraft.world.entity.monster.warden;

import net.minecraft.client.main.Main;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;

public class Warden extends LivingEntity {
    public Warden(EntityType<? extends Warden> type, Level level) { super(type, level, 500.0F); }

    public void clearAnger(Entity entity) { Main.print("%s clears its anger at %s", this, entity); }
}
