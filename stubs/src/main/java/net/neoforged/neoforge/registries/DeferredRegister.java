// Stand-in for NeoForge's DeferredRegister: entries that the registration step registers and binds to their holders.
package net.neoforged.neoforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;

public class DeferredRegister<T> {
    private final ResourceKey<? extends Registry<T>> registryKey;
    private final String namespace;
    private final Map<DeferredHolder<T, ? extends T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

    protected DeferredRegister(ResourceKey<? extends Registry<T>> registryKey, String namespace) {
        this.registryKey = registryKey;
        this.namespace = namespace;
    }

    public static <T> DeferredRegister<T> create(Registry<T> registry, String namespace) { return new DeferredRegister<>(registry.key(), namespace); }

    public static Items createItems(String modid) { return new Items(modid); }

    public static DataComponents createDataComponents(ResourceKey<Registry<DataComponentType<?>>> registryKey, String modid) { return new DataComponents(registryKey, modid); }

    /**
     * NeoForge throws IllegalStateException when an entry is added after the RegisterEvent has
     * fired, but this stub has no such check and keeps the late entry.
     */
    public <I extends T> DeferredHolder<T, I> register(String name, Supplier<? extends I> sup) {
        DeferredHolder<T, I> holder = createHolder(registryKey, ResourceLocation.fromNamespaceAndPath(namespace, name));
        if (entries.putIfAbsent(holder, sup) != null) {
            throw new IllegalArgumentException("Duplicate registration " + name);
        }
        return holder;
    }

    protected <I extends T> DeferredHolder<T, I> createHolder(ResourceKey<? extends Registry<T>> registryKey, ResourceLocation id) { return DeferredHolder.create(registryKey, id); }

    /**
     * NeoForge throws IllegalStateException when one DeferredRegister is registered to an event
     * bus a second time, but this stub adds another listener on each call.
     */
    public void register(IEventBus bus) { bus.addListener(RegisterEvent.class, this::addEntries); }

    @SuppressWarnings("unchecked")
    private void addEntries(RegisterEvent event) {
        if (event.getRegistry().key().equals(registryKey)) {
            Registry<T> registry = (Registry<T>) event.getRegistry();
            entries.forEach((holder, sup) -> holder.bind(Registry.register(registry, holder.getKey(), sup.get())));
        }
    }

    public static class Items extends DeferredRegister<Item> {
        protected Items(String namespace) { super(Registries.ITEM, namespace); }

        @SuppressWarnings("unchecked")
        @Override
        public <I extends Item> DeferredItem<I> register(String name, Supplier<? extends I> sup) { return (DeferredItem<I>) super.register(name, sup); }

        @Override
        protected <I extends Item> DeferredHolder<Item, I> createHolder(ResourceKey<? extends Registry<Item>> registryKey, ResourceLocation id) {
            return new DeferredItem<>(ResourceKey.create(registryKey, id));
        }
    }

    public static class DataComponents extends DeferredRegister<DataComponentType<?>> {
        protected DataComponents(ResourceKey<Registry<DataComponentType<?>>> registryKey, String namespace) { super(registryKey, namespace); }
    }
}
