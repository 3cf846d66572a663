// Stand-in for Minecraft 1.21.4's SimpleExplosionDamageCalculator.
package net.minecraft.world.level;

import java.util.Optional;

import net.minecraft.core.HolderSet;
import net.minecraft.world.level.block.Block;

public class SimpleExplosionDamageCalculator extends ExplosionDamageCalculator {
    /**
     * All four arguments are dropped here, unlike the game.
     */
    public SimpleExplosionDamageCalculator(boolean explodesBlocks, boolean damagesEntities, Optional<Float> knockbackMultiplier, Optional<HolderSet<Block>> immuneBlocks) {}
}
