// Stand-in for Minecraft 1.21.4's CrossbowItem: loads on a full charge, fires its load on use; its duration and power methods are mixin targets.
package net.minecraft.world.item;

import java.util.List;
import java.util.function.Predicate;

import mixinruntime.MixinRuntime;

import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.Projectile;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

import org.jetbrains.annotations.Nullable;

public class CrossbowItem extends ProjectileWeaponItem {
    public CrossbowItem(Properties properties) { super(properties); }

    public static boolean isCharged(ItemStack stack) { return !stack.getOrDefault(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.EMPTY).isEmpty(); }

    @Override
    public Predicate<ItemStack> getSupportedHeldProjectiles(ItemStack weapon) { return ARROW_OR_FIREWORK; }

    @Override
    public Predicate<ItemStack> getAllSupportedProjectiles(ItemStack weapon) { return ARROW_ONLY; }

    @Override
    public int getDefaultProjectileRange() { return 8; }

    /**
     * A charged crossbow fires (3.15, or 1.6 for a rocket); an empty one starts loading if there is
     * ammo.
     */
    @Override
    public InteractionResult use(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        ChargedProjectiles projectiles = stack.get(DataComponents.CHARGED_PROJECTILES);
        if (projectiles != null && !projectiles.isEmpty()) {
            performShooting(level, player, hand, stack, projectiles.contains(Items.FIREWORK_ROCKET) ? 1.6F : 3.15F, 1.0F, null);
            return InteractionResult.CONSUME;
        }
        if (player.getProjectile(stack).isEmpty()) {
            return InteractionResult.FAIL;
        }
        player.startUsingItem(hand);
        return InteractionResult.CONSUME;
    }

    @Override
    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) {
        int charge = getUseDuration(stack, entity) - timeLeft;
        // Only a Player can load here, while the real crossbow lets any living entity with ammo
        // load.
        if (getPowerForTime(charge, stack, entity) >= 1.0F && !isCharged(stack) && entity instanceof Player player) {
            List<ItemStack> ammo = draw(stack, player.getProjectile(stack), player);
            if (!ammo.isEmpty()) {
                stack.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.of(ammo));
                level.playSound(null, entity.getX(), entity.getY(), entity.getZ(), SoundEvents.CROSSBOW_LOADING_END, SoundSource.PLAYERS, 1.0F, 1.0F);
                return true;
            }
        }
        return false;
    }

    public void performShooting(Level level, LivingEntity shooter, InteractionHand hand, ItemStack weapon, float velocity, float inaccuracy, @Nullable LivingEntity target) {
        if (level instanceof ServerLevel serverLevel) {
            ChargedProjectiles projectiles = weapon.set(DataComponents.CHARGED_PROJECTILES, ChargedProjectiles.EMPTY);
            if (projectiles != null && !projectiles.isEmpty()) {
                shoot(serverLevel, shooter, hand, weapon, projectiles.getItems(), velocity, inaccuracy, shooter instanceof Player, target);
                level.playSound(null, shooter.getX(), shooter.getY(), shooter.getZ(), SoundEvents.CROSSBOW_SHOOT, SoundSource.PLAYERS, 1.0F, 1.0F);
                if (shooter instanceof Player player) {
                    player.awardStat(Stats.ITEM_USED.get(weapon.getItem()));
                }
            }
        }
    }

    /**
     * The angle and target are ignored here, so every projectile flies along the look; the real
     * crossbow turns each one by its angle for the multishot spread and aims at a given target.
     */
    @Override
    protected void shootProjectile(LivingEntity shooter, Projectile projectile, int index, float velocity, float inaccuracy, float angle, @Nullable LivingEntity target) {
        Vec3 look = shooter.getLookAngle();
        projectile.shoot(look.x(), look.y(), look.z(), velocity, inaccuracy);
    }

    /**
     * Ticks used over the charge duration.
     */
    private static float getPowerForTime(int charge, ItemStack stack, LivingEntity shooter) {
        // There is no clamp here, unlike the real method, which caps the power at 1.0: 28 ticks
        // over 25 give 1.12 here. The load check only needs at least 1, so it is not affected.
        return MixinRuntime.atReturn(CrossbowItem.class, "getPowerForTime", (float) charge / getChargeDuration(stack, shooter), charge, stack, shooter);
    }

    @Override
    public int getUseDuration(ItemStack stack, LivingEntity entity) {
        return MixinRuntime.atReturn(CrossbowItem.class, "getUseDuration", getChargeDuration(stack, entity) + 3, stack, entity);
    }

    /**
     * 1.25 seconds.
     */
    public static int getChargeDuration(ItemStack stack, LivingEntity shooter) {
        // The duration is fixed here, while the real value shrinks with the Quick Charge
        // enchantment.
        return MixinRuntime.atReturn(CrossbowItem.class, "getChargeDuration", 25, stack, shooter);
    }
}
