/*
 * Renders wind-charged arrows with ArrowRenderer, pointing getTextureLocation at a path under the
 * default namespace rather than an Archeries.id location like the other arrow renderers.
 */
package dev.miviria.archeries.client.renderer.entity;

import dev.miviria.archeries.entity.WindChargedArrow;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.ArrowRenderState;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class WindChargedArrowRenderer extends ArrowRenderer<WindChargedArrow, ArrowRenderState> {
    /**
     * Resolved in the default namespace, so this is the plain arrow texture path and no mod
     * texture is needed.
     */
    public static final ResourceLocation ARROW_LOCATION = ResourceLocation.withDefaultNamespace("textures/entity/projectiles/arrow.png");

    public WindChargedArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @NotNull
    @Override
    public ArrowRenderState createRenderState() {
        return new ArrowRenderState();
    }

    @NotNull
    protected ResourceLocation getTextureLocation(@NotNull ArrowRenderState arrowRenderState) {
        // The state is unused, so the texture is fixed for every wind-charged arrow.
        return ARROW_LOCATION;
    }
}
