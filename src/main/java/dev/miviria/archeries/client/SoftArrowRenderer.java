package dev.miviria.archeries.client;

import dev.miviria.archeries.Archeries;
import dev.miviria.archeries.entity.SoftArrow;

import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_876;
import net.minecraft.class_9999;

import org.jetbrains.annotations.NotNull;

/**
 * Renders SoftArrow entities with this mod's own arrow texture.
 */
public class SoftArrowRenderer extends class_876<SoftArrow, class_9999> {
    public static final class_2960 ARROW_LOCATION = Archeries.id("textures/entity/projectiles/soft_arrow.png");

    public SoftArrowRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    @NotNull
    public class_9999 method_55269() {
        // A new state is built on each call, so arrows never share one.
        return new class_9999();
    }

    @NotNull
    protected class_2960 method_4120(@NotNull class_9999 arrowRenderState) {
        // The state is not read, so every soft arrow draws this one texture.
        return ARROW_LOCATION;
    }
}
