// Stand-in for Minecraft 1.21.4's Items: the vanilla items the mod and the host use.
package net.minecraft.world.item;

import java.util.function.Function;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Only these four vanilla items are registered here, while the game registers every vanilla item.
 */
public final class Items {
    public static final Item AIR = register("air", Item::new, new Item.Properties());
    public static final Item ARROW = register("arrow", ArrowItem::new, new Item.Properties());
    public static final Item FIREWORK_ROCKET = register("firework_rocket", Item::new, new Item.Properties());
    public static final Item CROSSBOW = register("crossbow", CrossbowItem::new, new Item.Properties().durability(465));

    private static Item register(String name, Function<Item.Properties, Item> factory, Item.Properties properties) {
        ResourceKey<Item> key = ResourceKey.create(Registries.ITEM, ResourceLocation.withDefaultNamespace(name));
        return Registry.register(BuiltInRegistries.ITEM, key, factory.apply(properties.setId(key)));
    }
}
