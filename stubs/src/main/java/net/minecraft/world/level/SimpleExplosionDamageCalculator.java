// Stand-in for Minecraft 1.21.4's SimpleExplosionDamageCalculator: whether blocks and entities take part, the knockback and the immune blocks.
package net.minecraft.world.level;

import java.util.Optional;

import net.minecraft.core.HolderSet;
import net.minecraft.world.level.block.Block;

public class SimpleExplosionDamageCalculator extends ExplosionDamageCalculator {
    private final boolean explodesBlocks;
    private final boolean damagesEntities;
    private final Optional<Float> knockbackMultiplier;

    public SimpleExplosionDamageCalculator(boolean explodesBlocks, boolean damagesEntities, Optional<Float> knockbackMultiplier, Optional<HolderSet<Block>> immuneBlocks) {
        this.explodesBlocks = explodesBlocks;
        this.damagesEntities = damagesEntities;
        this.knockbackMultiplier = knockbackMultiplier;
    }

    @Override
    public String toString() { return "blocks " + explodesBlocks + ", damages entities " + damagesEntities + ", knockback " + knockbackMultiplier.orElse(1.0F); }
}
