// Stand-in for Minecraft 1.21.4's Vec3.
package net.minecraft.world.phys;

import java.util.Locale;

import net.minecraft.core.Position;

public record Vec3(double x, double y, double z) implements Position {
    public static final Vec3 ZERO = new Vec3(0, 0, 0);

    public Vec3 add(Vec3 other) { return new Vec3(x + other.x, y + other.y, z + other.z); }

    public Vec3 subtract(Vec3 other) { return new Vec3(x - other.x, y - other.y, z - other.z); }

    public Vec3 scale(double factor) { return new Vec3(x * factor, y * factor, z * factor); }

    public double dot(Vec3 other) { return x * other.x + y * other.y + z * other.z; }

    public double length() { return Math.sqrt(dot(this)); }

    public Vec3 normalize() {
        double length = length();
        return length < 1.0E-5 ? ZERO : scale(1 / length);
    }

    /**
     * Rounds each coordinate to two decimals, while the game prints full precision.
     */
    @Override
    public String toString() { return String.format(Locale.ROOT, "(%.2f, %.2f, %.2f)", x, y, z); }
}
