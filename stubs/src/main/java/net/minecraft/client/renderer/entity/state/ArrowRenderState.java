// Stand-in for Minecraft 1.21.4's ArrowRenderState.
package net.minecraft.client.renderer.entity.state;

public class ArrowRenderState extends EntityRenderState {}
