// Stand-in for Minecraft 1.21.4's BuiltInRegistries, in the order the host's registration step fills them.
package net.minecraft.core.registries;

import java.util.List;

import net.minecraft.core.MappedRegistry;
import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

public final class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new MappedRegistry<>(Registries.BLOCK);
    public static final Registry<EntityType<?>> ENTITY_TYPE = new MappedRegistry<>(Registries.ENTITY_TYPE);
    public static final Registry<Item> ITEM = new MappedRegistry<>(Registries.ITEM);
    public static final Registry<DataComponentType<?>> DATA_COMPONENT_TYPE = new MappedRegistry<>(Registries.DATA_COMPONENT_TYPE);
    public static final Registry<CreativeModeTab> CREATIVE_MODE_TAB = new MappedRegistry<>(Registries.CREATIVE_MODE_TAB);
    /**
     * A plain list of these five, where Minecraft's is itself a registry of every registry.
     */
    public static final List<Registry<?>> REGISTRY = List.of(BLOCK, ENTITY_TYPE, ITEM, DATA_COMPONENT_TYPE, CREATIVE_MODE_TAB);
}
