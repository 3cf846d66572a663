// Stand-in for Minecraft 1.21.4's MultiBufferSource; nothing is buffered here.
package net.minecraft.client.renderer;

public interface MultiBufferSource {}
