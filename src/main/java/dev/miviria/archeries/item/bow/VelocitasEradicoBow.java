/*
 * Extreme tiered bow with velocity 2560, no spread and a 512-tick draw that fires only at full
 * power. While it is drawn, the client spawns particles that grow denser with power. On a
 * full-power release it plays a sound and, on the server, spawns lightning under the shooter and a
 * block-breaking explosion at them. Its own tooltip lines come before the inherited stat lines.
 */
package dev.miviria.archeries.item.bow;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class VelocitasEradicoBow extends TieredBowItem {
    public VelocitasEradicoBow(Properties properties) {
        super(properties, 2560.0F, 0.0F, 512);
        // Raising the threshold to 1.0 means any release short of all 512 ticks fires nothing in
        // the parent, because power reaches 1 only when the draw fraction does.
        this.maxDrawStrength = 1.0D;
    }

    @Override
    public void onUseTick(@NotNull Level level, @NotNull LivingEntity livingEntity, @NotNull ItemStack stack, int remainingUseDuration) {
        super.onUseTick(level, livingEntity, stack, remainingUseDuration);
        if (level.isClientSide()) {
            int i = this.getUseDuration(stack, livingEntity) - remainingUseDuration;
            // Same ticks-held and power calculation as releaseUsing, repeated here to set how many
            // particles appear.
            float f = getPowerForTime(i, this.maxDrawDuration);
            RandomSource random = level.getRandom();
            // Runs ceil(power × 4) times, at most 4: at power 0.3 only j = 0 runs, giving one end
            // rod and one spark; at full power j = 0..3 gives one end rod, two sparks and four
            // crits; at power 0 nothing runs.
            for (int j = 0; j < (f * 4); j++) {
                if (j % 4 == 0) {
                    // Offsets span -0.5 to 0.48 horizontally and 0 to 1.92 upward, since nextInt
                    // excludes its upper bound.
                    double x = random.nextInt(-25, 25) / 50.0D;
                    double y = random.nextInt(0, 25) / 12.5D;
                    double z = random.nextInt(-25, 25) / 50.0D;
                    level.addParticle(ParticleTypes.END_ROD, livingEntity.getX() + x, livingEntity.getY() + y, livingEntity.getZ() + z, 0.0D, 0.0D, 0.0D);
                }
                if (j % 2 == 0) {
                    double x = random.nextInt(-25, 25) / 50.0D;
                    double y = random.nextInt(0, 25) / 12.5D;
                    double z = random.nextInt(-25, 25) / 50.0D;
                    level.addParticle(ParticleTypes.ELECTRIC_SPARK, livingEntity.getX() + x, livingEntity.getY() + y, livingEntity.getZ() + z, 0.0D, 0.0D, 0.0D);
                }
                // Crits appear only once the draw is complete, when a release would fire.
                if (f >= 1.0F) {
                    double x = random.nextInt(-25, 25) / 50.0D;
                    double y = random.nextInt(0, 25) / 12.5D;
                    double z = random.nextInt(-25, 25) / 50.0D;
                    level.addParticle(ParticleTypes.CRIT, livingEntity.getX() + x, livingEntity.getY() + y, livingEntity.getZ() + z, 0.0D, 0.0D, 0.0D);
                }
            }
        }
    }

    @Override
    public boolean releaseUsing(@NotNull ItemStack stack, @NotNull Level level, @NotNull LivingEntity entityLiving, int timeLeft) {
        // The parent returns true for any player, including one without ammo, so the full-draw
        // effects below can run even when no arrow is fired.
        if (super.releaseUsing(stack, level, entityLiving, timeLeft)) {
            int i = this.getUseDuration(stack, entityLiving) - timeLeft;
            float f = getPowerForTime(i, this.maxDrawDuration);
            // Power is clamped to 1, so this holds only after all 512 ticks.
            if (f >= 1.0F) {
                entityLiving.playSound(SoundEvents.ALLAY_DEATH, 1.0F, 0.75F);
                if (level instanceof ServerLevel serverLevel) {
                    // Lightning strikes the block under the shooter's feet.
                    EntityType.LIGHTNING_BOLT.spawn(serverLevel, entityLiving.getOnPos(), EntitySpawnReason.TRIGGERED);
                    // Power is exactly 1 here, so the explosion strength is 8, centered half a
                    // block above the shooter, who is passed as its source; TNT interaction lets
                    // it break blocks.
                    level.explode(entityLiving, entityLiving.getX(), entityLiving.getY() + 0.5D, entityLiving.getZ(), (f * 8.0F), Level.ExplosionInteraction.TNT);
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public void appendHoverText(@NotNull ItemStack stack, @NotNull TooltipContext context, @NotNull List<Component> tooltipComponents, @NotNull TooltipFlag tooltipFlag) {
        // These two lines always show, ahead of the parent's advanced-only stats.
        tooltipComponents.add(Component.translatable("tooltip.archeries.bow.velocitas_eradico.1").withStyle(ChatFormatting.GRAY));
        tooltipComponents.add(Component.translatable("tooltip.archeries.bow.velocitas_eradico.2").withStyle(ChatFormatting.DARK_RED));
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
