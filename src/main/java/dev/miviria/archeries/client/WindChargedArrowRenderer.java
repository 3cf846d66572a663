package dev.miviria.archeries.client;

import dev.miviria.archeries.entity.WindChargedArrow;

import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_876;
import net.minecraft.class_9999;

import org.jetbrains.annotations.NotNull;

public class WindChargedArrowRenderer extends class_876<WindChargedArrow, class_9999> {
    /**
     * Unlike the other arrow renderers, this path is not built through Archeries.id.
     */
    public static final class_2960 ARROW_LOCATION = class_2960.method_60656("textures/entity/projectiles/arrow.png");

    public WindChargedArrowRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @NotNull
    @Override
    public class_9999 method_55269() {
        return new class_9999();
    }

    @NotNull
    protected class_2960 method_4120(@NotNull class_9999 arrowRenderState) {
        // The state is not read, so every wind charged arrow uses this texture.
        return ARROW_LOCATION;
    }
}
