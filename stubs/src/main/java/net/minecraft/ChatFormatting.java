// Stand-in for Minecraft 1.21.4's ChatFormatting: the colours the mod uses.
package net.minecraft;

public enum ChatFormatting {
    DARK_RED, GRAY, GREEN, RED
}
