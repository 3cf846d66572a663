// Stand-in for Minecraft 1.21.4's BlockHitResult.
package net.minecraft.world.phys;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;

public class BlockHitResult extends HitResult {
    private final Direction direction;
    private final BlockPos blockPos;

    /**
     * The inside flag is dropped here, and there is no isInside, unlike the game.
     */
    public BlockHitResult(Vec3 location, Direction direction, BlockPos blockPos, boolean inside) {
        super(location);
        this.direction = direction;
        this.blockPos = blockPos;
    }

    public Direction getDirection() { return direction; }

    public BlockPos getBlockPos() { return blockPos; }
}
