// Stand-in for Minecraft 1.21.4's FireworkRocketEntity: a crossbow's rocket; it flies straight and bursts after its life.
package net.minecraft.world.entity.projectile;

import net.minecraft.client.main.Main;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class FireworkRocketEntity extends Projectile {
    public FireworkRocketEntity(EntityType<? extends FireworkRocketEntity> type, Level level) { super(type, level); }

    @Override
    public void tick() {
        super.tick();
        setPos(getX() + getDeltaMovement().x(), getY() + getDeltaMovement().y(), getZ() + getDeltaMovement().z());
        if (tickCount >= 30) {
            if (!level().isClientSide()) {
                Main.print("%s bursts at %s", this, position());
            }
            discard();
        }
    }
}
