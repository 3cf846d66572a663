// Stand-in for Minecraft 1.21.4's Pack: a resource pack's id, title and whether it is on by default.
package net.minecraft.server.packs.repository;

import net.minecraft.network.chat.Component;

public record Pack(String getId, Component getTitle, boolean isDefaultEnabled, Position getDefaultPosition) {
    public enum Position {
        TOP, BOTTOM
    }
}
