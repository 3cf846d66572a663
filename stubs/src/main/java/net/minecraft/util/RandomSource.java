// Stand-in for Minecraft 1.21.4's RandomSource, over java.util.Random with a given seed.
package net.minecraft.util;

import java.util.Random;

/**
 * A class over java.util.Random here; Minecraft's RandomSource is an interface.
 */
public class RandomSource {
    private final Random random;

    private RandomSource(long seed) { random = new Random(seed); }

    public static RandomSource create(long seed) { return new RandomSource(seed); }

    public int nextInt(int bound) { return random.nextInt(bound); }

    public int nextInt(int origin, int bound) { return random.nextInt(origin, bound); }

    public long nextLong() { return random.nextLong(); }

    public float nextFloat() { return random.nextFloat(); }

    public double nextDouble() { return random.nextDouble(); }

    public double nextGaussian() { return random.nextGaussian(); }
}
