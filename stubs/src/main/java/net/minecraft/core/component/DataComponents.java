// Stand-in for Minecraft 1.21.4's DataComponents: the vanilla component the mod reads.
package net.minecraft.core.component;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.component.ChargedProjectiles;

public final class DataComponents {
    /**
     * Unlike Minecraft's, built with no save or network codec.
     */
    public static final DataComponentType<ChargedProjectiles> CHARGED_PROJECTILES = Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE,
            ResourceLocation.withDefaultNamespace("charged_projectiles"), DataComponentType.<ChargedProjectiles>builder().build());
}
