// Stand-in for Minecraft 1.21.4's MappedRegistry: stores each value once under one id; tags come from the data files.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.tags.TagLoader;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    public void register(ResourceLocation id, T value) {
        // This registry is never frozen, so late registration works; Minecraft throws once frozen.
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate id " + id + " in registry " + key.location());
        }
        byId.put(id, value);
        byValue.put(value, id);
    }

    @Override
    public ResourceKey<? extends Registry<T>> key() { return key; }

    @Override
    public T getValue(ResourceLocation id) { return byId.get(id); }

    @Override
    public ResourceLocation getKey(T value) { return byValue.get(value); }

    @Override
    public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
        // Reads the tag files anew on each call; Minecraft returns tags bound when data is loaded.
        return TagLoader.load(tag).map(ids -> new HolderSet.Named<>(tag, ids.stream().map(byId::get).filter(v -> v != null).toList()));
    }

    @Override
    public Iterator<T> iterator() { return byId.values().iterator(); }
}
