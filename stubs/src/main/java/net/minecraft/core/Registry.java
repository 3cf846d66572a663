// Stand-in for Minecraft 1.21.4's Registry: ids to values, and the static register calls.
package net.minecraft.core;

import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

import org.jetbrains.annotations.Nullable;

public interface Registry<T> extends Iterable<T> {
    ResourceKey<? extends Registry<T>> key();

    @Nullable T getValue(@Nullable ResourceLocation id);

    @Nullable ResourceLocation getKey(T value);

    Optional<HolderSet.Named<T>> get(TagKey<T> tag);

    @SuppressWarnings({"unchecked", "rawtypes"})
    static <T> T register(Registry<? super T> registry, ResourceLocation name, T value) {
        return (T) register((Registry) registry, ResourceKey.create((ResourceKey) registry.key(), name), value);
    }

    /**
     * Hands MappedRegistry only the key's location; Minecraft passes the whole key with
     * registration info.
     */
    static <V, T extends V> T register(Registry<V> registry, ResourceKey<V> key, T value) {
        ((MappedRegistry<V>) registry).register(key.location(), value);
        return value;
    }
}
