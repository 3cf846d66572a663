// Stand-in for Minecraft 1.21.4's BlockTags: the one block tag the mod names.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> BLOCKS_WIND_CHARGE_EXPLOSIONS = TagKey.create(Registries.BLOCK, ResourceLocation.withDefaultNamespace("blocks_wind_charge_explosions"));
}
