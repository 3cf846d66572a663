// Stand-in for Minecraft 1.21.4's BlockPos.
package net.minecraft.core;

public record BlockPos(int getX, int getY, int getZ) {
    public static BlockPos containing(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }

    /**
     * Minecraft's text names each axis; this prints [x, y, z].
     */
    @Override
    public String toString() { return "[" + getX + ", " + getY + ", " + getZ + "]"; }
}
