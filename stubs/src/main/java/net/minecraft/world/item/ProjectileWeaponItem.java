// Stand-in for Minecraft 1.21.4's ProjectileWeaponItem: takes ammo and shoots it.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.client.main.Main;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.AbstractArrow;
import net.minecraft.world.entity.projectile.FireworkRocketEntity;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class ProjectileWeaponItem extends Item {
    public static final Predicate<ItemStack> ARROW_ONLY = stack -> stack.is(ItemTags.ARROWS);
    public static final Predicate<ItemStack> ARROW_OR_FIREWORK = ARROW_ONLY.or(stack -> stack.is(Items.FIREWORK_ROCKET));

    protected ProjectileWeaponItem(Properties properties) { super(properties); }

    public Predicate<ItemStack> getSupportedHeldProjectiles(ItemStack weapon) { return getAllSupportedProjectiles(weapon); }

    public abstract Predicate<ItemStack> getAllSupportedProjectiles(ItemStack weapon);

    public abstract int getDefaultProjectileRange();

    /**
     * Unlike the game, shoot here always passes an angle of 0, so there is no spread, and it never
     * damages the weapon.
     */
    protected abstract void shootProjectile(LivingEntity shooter, Projectile projectile, int index, float velocity, float inaccuracy, float angle, @Nullable LivingEntity target);

    /**
     * One ammo for the shot, used up only on the server.
     */
    protected static List<ItemStack> draw(ItemStack weapon, ItemStack ammo, LivingEntity shooter) {
        if (ammo.isEmpty()) {
            return List.of();
        }
        return List.of(shooter.level() instanceof ServerLevel ? ammo.split(1) : ammo.copyWithCount(1));
    }

    protected void shoot(ServerLevel level, LivingEntity shooter, InteractionHand hand, ItemStack weapon, List<ItemStack> projectileItems, float velocity, float inaccuracy, boolean isCrit, @Nullable LivingEntity target) {
        for (int i = 0; i < projectileItems.size(); i++) {
            Projectile projectile = createProjectile(level, shooter, weapon, projectileItems.get(i), isCrit);
            shootProjectile(shooter, projectile, i, velocity, inaccuracy, 0.0F, target);
            Main.print("%s shoots %s (%s) at speed %.2f, inaccuracy %.2f%s", shooter, projectile, projectileItems.get(i), velocity, inaccuracy, isCrit ? ", crit" : "");
            level.addFreshEntity(projectile);
        }
    }

    protected Projectile createProjectile(Level level, LivingEntity shooter, ItemStack weapon, ItemStack ammo, boolean isCrit) {
        if (ammo.is(Items.FIREWORK_ROCKET)) {
            // The rocket is made from its entity type without the ammo stack, so the ammo's
            // components do not reach it, unlike the game's crossbow.
            FireworkRocketEntity rocket = EntityType.FIREWORK_ROCKET.create(level, null);
            rocket.setPos(shooter.getX(), shooter.getEyeY() - 0.15, shooter.getZ());
            rocket.setOwner(shooter);
            return rocket;
        }
        ArrowItem arrowItem = ammo.getItem() instanceof ArrowItem item ? item : (ArrowItem) Items.ARROW;
        AbstractArrow arrow = arrowItem.createArrow(level, ammo, shooter, weapon);
        if (isCrit) {
            arrow.setCritArrow(true);
        }
        return arrow;
    }
}
