// Stand-in for Minecraft 1.21.4's ArrowRenderer: draws with the texture its subclass names, loaded from the class path.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;
import java.util.List;

import javax.imageio.ImageIO;

import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.state.ArrowRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.projectile.AbstractArrow;

public abstract class ArrowRenderer<T extends AbstractArrow, S extends ArrowRenderState> extends EntityRenderer<T, S> {
    protected ArrowRenderer(EntityRendererProvider.Context context) { super(context); }

    protected abstract ResourceLocation getTextureLocation(S state);

    @Override
    public void render(S state, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        ResourceLocation texture = getTextureLocation(state);
        List<URL> files = Main.resources("assets/" + texture.getNamespace() + "/" + texture.getPath());
        try {
            // A missing texture throws here, where Minecraft falls back to its missing-texture
            // placeholder; nothing is drawn, only the image size is printed.
            BufferedImage image = files.isEmpty() ? null : ImageIO.read(files.get(0));
            if (image == null) {
                throw new IllegalStateException("Missing texture " + texture);
            }
            Main.print("drawn with %s (%dx%d)", texture, image.getWidth(), image.getHeight());
        } catch (IOException e) {
            throw new IllegalStateException("Cannot load texture " + texture, e);
        }
    }
}
