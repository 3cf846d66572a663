// Stand-in for Minecraft 1.21.4's Style, holding only a colour.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import org.jetbrains.annotations.Nullable;

public record Style(@Nullable ChatFormatting getColor) {
    public static final Style EMPTY = new Style(null);
}
