// Stand-in for Minecraft 1.21.4's Position.
package net.minecraft.core;

public interface Position {
    double x();

    double y();

    double z();
}
