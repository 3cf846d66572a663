// Stand-in for Minecraft 1.21.4's EntityRenderer: makes a render state, then draws it.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    protected EntityRenderer(EntityRendererProvider.Context context) {}

    public abstract S createRenderState();

    /**
     * Ignores both arguments; Minecraft also fills the new state from the entity.
     */
    public final S createRenderState(T entity, float partialTick) { return createRenderState(); }

    public void render(S state, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {}
}
