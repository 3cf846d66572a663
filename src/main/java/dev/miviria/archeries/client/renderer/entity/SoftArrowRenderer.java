/*
 * Renders soft arrows through ArrowRenderer, which calls createRenderState for a state holder and
 * getTextureLocation for the image it binds.
 */
package dev.miviria.archeries.client.renderer.entity;

import dev.miviria.archeries.Archeries;
import dev.miviria.archeries.entity.SoftArrow;

import net.minecraft.client.renderer.entity.ArrowRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.state.ArrowRenderState;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public class SoftArrowRenderer extends ArrowRenderer<SoftArrow, ArrowRenderState> {
    /**
     * Built once at class load and shared by every soft arrow drawn.
     */
    public static final ResourceLocation ARROW_LOCATION = Archeries.id("textures/entity/projectiles/soft_arrow.png");

    public SoftArrowRenderer(EntityRendererProvider.Context context) {
        super(context);
    }

    @Override
    @NotNull
    public ArrowRenderState createRenderState() {
        return new ArrowRenderState();
    }

    @NotNull
    protected ResourceLocation getTextureLocation(@NotNull ArrowRenderState arrowRenderState) {
        // Ignores the state, so the texture never varies between arrows or frames.
        return ARROW_LOCATION;
    }
}
