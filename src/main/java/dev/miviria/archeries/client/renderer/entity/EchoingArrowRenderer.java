/*
 * Draws echoing arrows with the stock ArrowRenderer model and one fixed texture; the base renderer
 * takes its state object from createRenderState and its image from getTextureLocation.
 */
package dev.miviria.archeries.client.renderer.entity;

import dev.miviria.archeries.Archeries;
import dev.miviria.archeries.entity.EchoingArrow;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.ArrowRenderState;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class EchoingArrowRenderer extends ArrowRenderer<EchoingArrow, ArrowRenderState> {
    public static final ResourceLocation ARROW_LOCATION = Archeries.id("textures/entity/projectiles/echoing_arrow.png");

    public EchoingArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @NotNull
    @Override
    public ArrowRenderState createRenderState() {
        // Returns the base state type, so only fields ArrowRenderState defines are available here.
        return new ArrowRenderState();
    }

    @NotNull
    protected ResourceLocation getTextureLocation(@NotNull ArrowRenderState arrowRenderState) {
        // The state argument is ignored, so every echoing arrow gets the same texture.
        return ARROW_LOCATION;
    }
}
