/*
 * Draws the copper arrow on the client with the stock arrow model from ArrowRenderer, adding only
 * a texture choice. The superclass takes a fresh state from createRenderState, fills it from the
 * entity, then asks getTextureLocation which image to bind.
 */
package dev.miviria.archeries.client.renderer.entity;

import dev.miviria.archeries.Archeries;
import dev.miviria.archeries.entity.CopperArrow;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.ArrowRenderState;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class CopperArrowRenderer extends ArrowRenderer<CopperArrow, ArrowRenderState> {
    /**
     * Built once when the class loads and returned on every frame.
     */
    public static final ResourceLocation ARROW_LOCATION = Archeries.id("textures/entity/projectiles/copper_arrow.png");

    public CopperArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @NotNull
    @Override
    public ArrowRenderState createRenderState() {
        return new ArrowRenderState();
    }

    @NotNull
    protected ResourceLocation getTextureLocation(@NotNull ArrowRenderState arrowRenderState) {
        return ARROW_LOCATION;
    }
}
