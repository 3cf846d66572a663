package dev.miviria.archeries.item.crossbow;

import net.minecraft.core.component.DataComponents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.component.ChargedProjectiles;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

/**
 * Crossbow whose arrow speed, rocket speed, spread and charge time are set per instance. The
 * charge time reaches the vanilla crossbow through CrossbowItemMixin.
 */
public class TieredCrossbowItem extends CrossbowItem {
    private final float arrowSpeed;
    private final float inaccuracy;
    private final float fireworkSpeed;
    /**
     * In seconds; the vanilla crossbow's is 1.25.
     */
    private final float chargeTime;

    public TieredCrossbowItem(Properties properties, float arrowSpeed, float inaccuracy, float fireworkSpeed, float chargeTime) {
        super(properties);
        this.arrowSpeed = arrowSpeed;
        this.inaccuracy = inaccuracy;
        this.fireworkSpeed = fireworkSpeed;
        this.chargeTime = chargeTime;
    }

    @Override
    public @NotNull InteractionResult use(@NotNull Level level, @NotNull Player player, @NotNull InteractionHand hand) {
        ItemStack stack = player.getItemInHand(hand);
        ChargedProjectiles projectiles = stack.get(DataComponents.CHARGED_PROJECTILES);
        // A charged one fires at its own speed, the firework speed for a rocket, and spread.
        if (projectiles != null && !projectiles.isEmpty()) {
            performShooting(level, player, hand, stack, projectiles.contains(Items.FIREWORK_ROCKET) ? fireworkSpeed : arrowSpeed, inaccuracy, null);
            return InteractionResult.CONSUME;
        }
        return super.use(level, player, hand);
    }

    public float getChargingTime(ItemStack stack, LivingEntity shooter) {
        return chargeTime;
    }

    /**
     * The charging time in ticks, e.g. 1.25 seconds gives 25.
     */
    public static int getChargeDuration(ItemStack stack, LivingEntity shooter, float chargingTime) {
        return (int) (chargingTime * 20.0F);
    }
}
