// Stand-in for Minecraft 1.21.4's Player: hands in a shared inventory, ammo lookup and stats.
package net.minecraft.world.entity.player;

import java.util.function.Predicate;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.stats.Stat;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ProjectileWeaponItem;
import net.minecraft.world.level.Level;

public abstract class Player extends LivingEntity {
    private final Inventory inventory;

    protected Player(Level level, Inventory inventory) {
        super(EntityType.PLAYER, level, 20.0F);
        this.inventory = inventory;
    }

    public Inventory getInventory() { return inventory; }

    /**
     * Fixed at the standing value here, while the real eye height follows the pose and is lower
     * when crouching.
     */
    @Override
    public float getEyeHeight() { return 1.62F; }

    @Override
    public ItemStack getItemInHand(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? inventory.mainHand : inventory.offHand; }

    @Override
    public void setItemInHand(InteractionHand hand, ItemStack stack) {
        if (hand == InteractionHand.MAIN_HAND) {
            inventory.mainHand = stack;
        } else {
            inventory.offHand = stack;
        }
    }

    /**
     * Ammo held in a hand that the weapon takes there, else the first in the inventory that it
     * takes at all.
     */
    public ItemStack getProjectile(ItemStack weapon) {
        if (!(weapon.getItem() instanceof ProjectileWeaponItem item)) {
            return ItemStack.EMPTY;
        }
        Predicate<ItemStack> held = item.getSupportedHeldProjectiles(weapon);
        for (InteractionHand hand : new InteractionHand[]{InteractionHand.OFF_HAND, InteractionHand.MAIN_HAND}) {
            if (held.test(getItemInHand(hand))) {
                return getItemInHand(hand);
            }
        }
        return inventory.items.stream().filter(item.getAllSupportedProjectiles(weapon)).findFirst().orElse(ItemStack.EMPTY);
    }

    /**
     * Always false in this stub, while the real method is true for a player in creative mode.
     */
    public boolean hasInfiniteMaterials() { return false; }

    public void awardStat(Stat<?> stat) { awardStat(stat, 1); }

    public void awardStat(Stat<?> stat, int amount) {}

    @Override
    public String toString() { return "player"; }

    @Override
    protected void addAdditionalSaveData(CompoundTag tag) {}

    @Override
    protected void readAdditionalSaveData(CompoundTag tag) {}
}
