// Stand-in for Minecraft 1.21.4's EntitySpawnReason.
package net.minecraft.world.entity;

public enum EntitySpawnReason {
    COMMAND, LOAD, TRIGGERED
}
