// Stand-in for Minecraft 1.21.4's Item: properties, default components and the use, tooltip and name hooks.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    private final ResourceKey<Item> id;
    final Map<DataComponentType<?>, Object> components;
    final int maxStackSize;

    public Item(Properties properties) {
        if (properties.id == null) {
            throw new NullPointerException("Item id not set");
        }
        this.id = properties.id;
        this.components = new HashMap<>(properties.components);
        this.maxStackSize = properties.maxStackSize;
    }

    @Override
    public Item asItem() { return this; }

    public InteractionResult use(Level level, Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public void onUseTick(Level level, LivingEntity livingEntity, ItemStack stack, int remainingUseDuration) {}

    public boolean releaseUsing(ItemStack stack, Level level, LivingEntity entity, int timeLeft) { return false; }

    public int getUseDuration(ItemStack stack, LivingEntity entity) { return 0; }

    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {}

    public Component getName(ItemStack stack) { return Component.translatable("item." + id.location().getNamespace() + "." + id.location().getPath()); }

    @Override
    public String toString() { return id.location().toString(); }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {};
    }

    public static class Properties {
        private ResourceKey<Item> id;
        private final Map<DataComponentType<?>, Object> components = new HashMap<>();
        private int maxStackSize = 64;

        /**
         * Only the stack size of one is set here; the real call also gives the item its max damage
         * and a starting damage of zero as components.
         */
        public Properties durability(int maxDamage) {
            maxStackSize = 1;
            return this;
        }

        /**
         * This call is ignored here; the real call marks the item as resistant to fire damage
         * through a component.
         */
        public Properties fireResistant() { return this; }

        /**
         * This call is ignored here; the real call stores the rarity as a component of the item.
         */
        public Properties rarity(Rarity rarity) { return this; }

        public Properties setId(ResourceKey<Item> id) {
            this.id = id;
            return this;
        }

        /**
         * Like the real component map, a null type is stored as given.
         */
        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }
    }
}
