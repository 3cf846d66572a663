// Stand-in for Minecraft 1.21.4's PackSource.
package net.minecraft.server.packs.repository;

public enum PackSource {
    DEFAULT, BUILT_IN
}
