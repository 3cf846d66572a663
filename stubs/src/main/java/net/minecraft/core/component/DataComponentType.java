// Stand-in for Minecraft 1.21.4's DataComponentType: the type of a value an ItemStack carries.
package net.minecraft.core.component;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public class DataComponentType<T> {
    public static <T> Builder<T> builder() { return new Builder<>(); }

    @Override
    public String toString() { return String.valueOf(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(this)); }

    public static class Builder<T> {
        /**
         * Drops the codec, which Minecraft keeps to sync the component.
         */
        public Builder<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) { return this; }

        public DataComponentType<T> build() { return new DataComponentType<>(); }
    }
}
