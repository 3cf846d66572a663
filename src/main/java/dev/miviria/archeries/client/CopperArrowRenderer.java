package dev.miviria.archeries.client;

import dev.miviria.archeries.Archeries;
import dev.miviria.archeries.entity.CopperArrow;

import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_876;
import net.minecraft.class_9999;

import org.jetbrains.annotations.NotNull;

public class CopperArrowRenderer extends class_876<CopperArrow, class_9999> {
    public static final class_2960 ARROW_LOCATION = Archeries.id("textures/entity/projectiles/copper_arrow.png");

    public CopperArrowRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @NotNull
    @Override
    public class_9999 method_55269() {
        // A new empty state is returned on each call; this class never reads its contents.
        return new class_9999();
    }

    @NotNull
    protected class_2960 method_4120(@NotNull class_9999 arrowRenderState) {
        // Every copper arrow gets this one texture, because the render state passed in is never
        // read.
        return ARROW_LOCATION;
    }
}
