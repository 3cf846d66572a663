/*
 * Gives tracer arrows the standard arrow geometry from ArrowRenderer with a texture of their own;
 * createRenderState and getTextureLocation are the only hooks changed.
 */
package dev.miviria.archeries.client.renderer.entity;

import dev.miviria.archeries.Archeries;
import dev.miviria.archeries.entity.TracerArrow;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.ArrowRenderState;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class TracerArrowRenderer extends ArrowRenderer<TracerArrow, ArrowRenderState> {
    public static final ResourceLocation ARROW_LOCATION = Archeries.id("textures/entity/projectiles/tracer_arrow.png");

    public TracerArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @NotNull
    @Override
    public ArrowRenderState createRenderState() {
        // A fresh plain ArrowRenderState per call, with no fields added for tracer arrows.
        return new ArrowRenderState();
    }

    @NotNull
    protected ResourceLocation getTextureLocation(@NotNull ArrowRenderState arrowRenderState) {
        // Same location whatever the state holds, so all tracer arrows look alike.
        return ARROW_LOCATION;
    }
}
