package dev.miviria.archeries.client;

import dev.miviria.archeries.Archeries;
import dev.miviria.archeries.entity.EchoingArrow;

import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_876;
import net.minecraft.class_9999;

import org.jetbrains.annotations.NotNull;

/**
 * Renders EchoingArrow entities with this mod's own arrow texture.
 */
public class EchoingArrowRenderer extends class_876<EchoingArrow, class_9999> {
    public static final class_2960 ARROW_LOCATION = Archeries.id("textures/entity/projectiles/echoing_arrow.png");

    public EchoingArrowRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @NotNull
    @Override
    public class_9999 method_55269() {
        // A fresh state object is returned on every call, so no state instance is shared between
        // arrows.
        return new class_9999();
    }

    @NotNull
    protected class_2960 method_4120(@NotNull class_9999 arrowRenderState) {
        // The state argument is ignored, so every echoing arrow gets the same texture.
        return ARROW_LOCATION;
    }
}
