// Stand-in for Minecraft 1.21.4's Stat: a stat type and its value.
package net.minecraft.stats;

public record Stat<T>(StatType<T> getType, T getValue) {
    @Override
    public String toString() { return getType + ":" + getValue; }
}
