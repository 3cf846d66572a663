// Stand-in for Minecraft 1.21.4's LivingEntity: health, effects, hands and item use.
package net.minecraft.world.entity;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.main.Main;
import net.minecraft.core.Holder;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public abstract class LivingEntity extends Entity {
    public boolean swinging;
    private float health;
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new LinkedHashMap<>();
    private ItemStack mainHand = ItemStack.EMPTY;
    private ItemStack offHand = ItemStack.EMPTY;
    protected ItemStack useItem = ItemStack.EMPTY;
    protected int useItemRemaining;
    private InteractionHand usedHand = InteractionHand.MAIN_HAND;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level, float maxHealth) {
        super(type, level);
        this.health = maxHealth;
    }

    @Override
    public void tick() {
        super.tick();
        if (isUsingItem()) {
            // Compares by identity and never finishes the use when the count runs out; Minecraft
            // matches the same item and calls finishUsingItem at zero.
            if (getItemInHand(usedHand) == useItem) {
                useItem.onUseTick(level(), this, useItemRemaining);
                useItemRemaining--;
            } else {
                stopUsingItem();
            }
        }
    }

    public float getHealth() { return health; }

    /**
     * Subtracts the full amount and discards at zero health; Minecraft applies armour,
     * invulnerability ticks and a death sequence first.
     */
    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        health = Math.max(0, health - amount);
        Main.print("%s hurt by %s for %.2f, health %.2f", this, source.getDirectEntity(), amount, health);
        if (health <= 0) {
            Main.print("%s dies", this);
            discard();
        }
        return true;
    }

    public boolean addEffect(MobEffectInstance effect) { return addEffect(effect, null); }

    /**
     * Replaces any instance of the same effect; Minecraft combines them, keeping the stronger or
     * longer one.
     */
    public boolean addEffect(MobEffectInstance effect, @Nullable Entity source) {
        activeEffects.put(effect.getEffect(), effect);
        Main.print("%s gets %s%s", this, effect, source == null ? "" : " from " + source);
        return true;
    }

    public Map<Holder<MobEffect>, MobEffectInstance> getActiveEffectsMap() { return activeEffects; }

    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }

    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            mainHand = stack;
        } else {
            offHand = stack;
        }
    }

    public ItemStack getMainHandItem() { return getItemInHand(InteractionHand.MAIN_HAND); }

    public ItemStack getOffhandItem() { return getItemInHand(InteractionHand.OFF_HAND); }

    public void startUsingItem(InteractionHand hand) {
        ItemStack stack = getItemInHand(hand);
        if (!stack.isEmpty() && !isUsingItem()) {
            useItem = stack;
            useItemRemaining = stack.getUseDuration(this);
            usedHand = hand;
        }
    }

    public boolean isUsingItem() { return !useItem.isEmpty(); }

    public ItemStack getUseItem() { return useItem; }

    public int getUseItemRemainingTicks() { return useItemRemaining; }

    public InteractionHand getUsedItemHand() { return usedHand; }

    public void releaseUsingItem() {
        if (isUsingItem()) {
            useItem.releaseUsing(level(), this, useItemRemaining);
        }
        stopUsingItem();
    }

    public void stopUsingItem() {
        useItem = ItemStack.EMPTY;
        useItemRemaining = 0;
    }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) { tag.putDouble("Health", health); }

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) { health = (float) tag.getDouble("Health"); }
}
