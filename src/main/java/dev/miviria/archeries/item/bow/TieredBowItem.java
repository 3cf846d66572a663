/*
 * Bow item whose launch speed, spread and draw time are set per instance. releaseUsing turns the
 * ticks held into a power from 0 to 1 with getPowerForTime, ignores releases below
 * maxDrawStrength, then draws ammo and, on the server only, fires at power times velocity. The
 * static append and determineColor helpers build the colored stat lines for advanced tooltips here
 * and in ModdedArrowItem, and getMaxDrawDuration reads the draw time from any item.
 */
package dev.miviria.archeries.item.bow;

import java.util.List;
import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BowItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class TieredBowItem extends BowItem {
    /**
     * Full-power launch speed; shots use power times this, and the tooltip compares it to 3.0.
     */
    protected float velocity;
    protected float inaccuracy;
    /**
     * Ticks of drawing needed for full power; the tooltip shows it in seconds at 20 ticks each.
     */
    protected int maxDrawDuration;
    /**
     * Minimum power a release needs to fire; with 0.1 and a 20-tick draw, 2 ticks give power 0.07
     * and nothing is shot, while 3 ticks give about 0.108.
     */
    protected double maxDrawStrength = 0.1D;

    public TieredBowItem(Properties properties, float velocity, float inaccuracy, int maxDrawDuration) {
        super(properties);
        this.velocity = velocity;
        this.inaccuracy = inaccuracy;
        this.maxDrawDuration = maxDrawDuration;
    }

    @Override
    public boolean releaseUsing(@NotNull ItemStack stack, @NotNull Level level, @NotNull LivingEntity entityLiving, int timeLeft) {
        if (entityLiving instanceof Player player) {
            ItemStack itemstack = player.getProjectile(stack);
            if (!itemstack.isEmpty()) {
                // Ticks held, since timeLeft counts down from the use duration.
                int i = this.getUseDuration(stack, entityLiving) - timeLeft;
                float f = getPowerForTime(i, maxDrawDuration);

                // A release that is too weak still returns true, but it takes no ammo and plays no
                // sound.
                if (f < maxDrawStrength) {
                    return true;
                }

                // draw returns the projectile stacks taken from the ammo; an empty list means
                // there is nothing to fire.
                List<ItemStack> list = draw(stack, itemstack, player);
                if (level instanceof ServerLevel serverlevel && !list.isEmpty()) {
                    // Only the server spawns arrows; a shot is critical only at exactly full
                    // power, which the clamp in getPowerForTime makes reachable.
                    this.shoot(serverlevel, player, player.getUsedItemHand(), stack, list, f * getVelocity(), getInaccuracy(), f == 1.0F, null);
                }

                // The sound and the use stat run on both sides, even when draw returned an empty
                // list.
                this.playShootSound(level, player.getX(), player.getY(), player.getZ(), f);
                player.awardStat(Stats.ITEM_USED.get(this));
            }

            // Any player gets true, even with no ammo; other entities get false.
            return true;
        }
        return false;
    }

    @Override
    public void appendHoverText(@NotNull ItemStack stack, @NotNull TooltipContext context, @NotNull List<Component> tooltipComponents, @NotNull TooltipFlag tooltipFlag) {
        if (tooltipFlag.isAdvanced()) {
            tooltipComponents.add(append("tooltip.archeries.velocity", velocity, 3.0F, false));
            // Lower is better for draw time and spread, so invert turns values below the base
            // green; 512 ticks shows as 25.6 against 1.0.
            tooltipComponents.add(append("tooltip.archeries.max_draw_duration", maxDrawDuration / 20.0F, 1.0F, true));
            tooltipComponents.add(append("tooltip.archeries.inaccuracy", inaccuracy, 1.0F, true));
        }
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }

    @Override
    public int getDefaultProjectileRange() {
        // The integer cast comes before the multiply: velocity 3.0 gives 15, 2.9 gives 0, and 2560
        // gives 853 × 15 = 12795.
        return ((int) (getVelocity() / 3)) * 15;
    }

    public float getVelocity() {
        return this.velocity;
    }

    public float getInaccuracy() {
        return this.inaccuracy;
    }

    /**
     * The ticks to full draw of a tiered bow, and the vanilla bow's 20 for any other item.
     */
    public static int getMaxDrawDuration(Item item) {
        return item instanceof TieredBowItem bow ? bow.maxDrawDuration : 20;
    }

    public void playShootSound(Level level, double posX, double posY, double posZ, float power) {
        // Pitch is 1/(rand × 0.4 + 1.2) plus half the power, so a full-power shot lands between
        // about 1.125 and 1.333.
        level.playSound(null, posX, posY, posZ, SoundEvents.ARROW_SHOOT, SoundSource.PLAYERS, 1.0F, 1.0F / (level.getRandom().nextFloat() * 0.4F + 1.2F) + power * 0.5F);
    }

    // Builds a tooltip line with the value and its ratio to the base, colored by comparison
    public static Component append(String string, float value, float base, boolean invert) {
        float ratio = value / base;
        // Formatting with Locale.ROOT keeps a dot as the decimal separator, so parseDouble can
        // read it under comma locales; a value of 1.5 against 2.0 yields 1.5 and 0.75.
        double v1 = Double.parseDouble(String.format(Locale.ROOT, "%.2f", value));
        double v2 = Double.parseDouble(String.format(Locale.ROOT, "%.2f", ratio));
        return Component.translatable(string, v1, v2).withStyle(determineColor(value, base, invert));
    }

    private static ChatFormatting determineColor(float val, float base, boolean invert) {
        // Equal values stay gray; invert swaps red and green for stats where smaller is better.
        if (val < base) {
            return invert ? ChatFormatting.GREEN : ChatFormatting.RED;
        } else if (val > base) {
            return invert ? ChatFormatting.RED : ChatFormatting.GREEN;
        } else {
            return ChatFormatting.GRAY;
        }
    }

    /**
     * Maps ticks drawn to power as (t² + 2t)/3, where t is the fraction of the draw, capped at 1:
     * 10 of 20 ticks gives 0.4167, 20 gives 1, and 40 would give 2.67 and is clamped to 1.
     */
    public static float getPowerForTime(int charge, int maxDrawDuration) {
        float f = (float) charge / maxDrawDuration;
        f = (f * f + f * 2.0F) / 3.0F;
        if (f > 1.0F) {
            f = 1.0F;
        }
        return f;
    }
}
