// Stand-in for Minecraft 1.21.4's Block: only its type is named by the mod.
package net.minecraft.world.level.block;

public class Block {}
