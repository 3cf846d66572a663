// Stand-in for Minecraft 1.21.4's PackType.
package net.minecraft.server.packs;

public enum PackType {
    CLIENT_RESOURCES, SERVER_DATA
}
