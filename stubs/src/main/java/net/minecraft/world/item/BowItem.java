// Stand-in for Minecraft 1.21.4's BowItem: drawn for up to 72000 ticks, shooting along the shooter's look.
package net.minecraft.world.item;

import java.util.function.Predicate;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

/**
 * There is no releaseUsing here, so releasing a drawn bow fires nothing, unlike the real bow,
 * which shoots with a power set by the draw time.
 */
public class BowItem extends ProjectileWeaponItem {
    public BowItem(Properties properties) { super(properties); }

    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        if (player.getProjectile(player.getItemInHand(hand)).isEmpty()) {
            return InteractionResult.FAIL;
        }
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 72000; }

    @Override
    public Predicate<ItemStack> getAllSupportedProjectiles(ItemStack weapon) { return ARROW_ONLY; }

    @Override
    public int getDefaultProjectileRange() { return 15; }

    @Override
    protected void shootProjectile(LivingEntity shooter, Projectile projectile, int index, float velocity, float inaccuracy, float angle, @Nullable LivingEntity target) {
        Vec3 look = shooter.getLookAngle();
        projectile.shoot(look.x(), look.y(), look.z(), velocity, inaccuracy);
    }
}
