// Stand-in for Minecraft 1.21.4's DataComponentType: the type of a value an ItemStack carries.
package net.minecraft.core.component;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;

public class DataComponentType<T> {
    private final StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;

    private DataComponentType(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) { this.streamCodec = streamCodec; }

    public static <T> Builder<T> builder() { return new Builder<>(); }

    public StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec() { return streamCodec; }

    @Override
    public String toString() { return String.valueOf(BuiltInRegistries.DATA_COMPONENT_TYPE.getKey(this)); }

    public static class Builder<T> {
        private StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec;

        public Builder<T> networkSynchronized(StreamCodec<? super RegistryFriendlyByteBuf, T> streamCodec) {
            this.streamCodec = streamCodec;
            return this;
        }

        public DataComponentType<T> build() { return new DataComponentType<>(streamCodec); }
    }
}
