/*
 * NeoForge entry point, built by the loader for the mod id, that feeds the common registries into
 * NeoForge deferred registers. Each common registry passes an id and a supplier to a callback. The
 * callback registers the supplier under the id's path and records which holder belongs to which
 * supplier. Every entry is added before the four registers are attached to the mod event bus, and
 * the registry events then fill the holders. When loading completes, a listener resolves each
 * holder and copies the result into the common REGISTERED maps. Common code can then look up the
 * live object by the same supplier it declared.
 */
package dev.miviria.archeries;

import dev.miviria.archeries.registry.ModDataComponents;
import dev.miviria.archeries.registry.ModEntities;
import dev.miviria.archeries.registry.ModItems;

import java.util.LinkedHashMap;
import java.util.function.Supplier;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

@SuppressWarnings({"unused"})
@Mod(Archeries.MOD_ID)
public class NeoForgeArcheries {

    private static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(Archeries.MOD_ID);
    private static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(BuiltInRegistries.CREATIVE_MODE_TAB, Archeries.MOD_ID);
    private static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, Archeries.MOD_ID);
    private static final DeferredRegister.DataComponents DATA_COMPONENTS = DeferredRegister.createDataComponents(Registries.DATA_COMPONENT_TYPE, Archeries.MOD_ID);

    // Keyed by the very supplier object the common code passed in, so the load-complete listener
    // can map that supplier back to its resolved item; LinkedHashMap keeps registration order when
    // copying.
    public static final LinkedHashMap<Supplier<Item>, DeferredItem<Item>> REGISTERED_ITEMS = new LinkedHashMap<>();
    public static final LinkedHashMap<Supplier<EntityType<?>>, DeferredHolder<EntityType<?>, EntityType<?>>> REGISTERED_ENTITY_TYPES = new LinkedHashMap<>();
    public static final LinkedHashMap<Supplier<DataComponentType<?>>, DeferredHolder<DataComponentType<?>, DataComponentType<?>>> REGISTERED_DATA_COMPONENTS = new LinkedHashMap<>();

    public NeoForgeArcheries(IEventBus eventBus, ModContainer container) {
        Archeries.log("NeoForge Archeries starting");
        Archeries.init();
        ModItems.registerAll((id, item) -> {
            Archeries.log("Registering Item {}", id);
            // Only the path is passed on, since the deferred register already carries the
            // archeries namespace.
            REGISTERED_ITEMS.put(item, ITEMS.register(id.getPath(), item));
        });
        // The creative tab gets no tracking map because nothing hands it back to common code.
        CREATIVE_MODE_TABS.register("archeries_tab", ModItems.CREATIVE_MODE_TAB_SUPPLIER);
        ModEntities.registerAll((id, entityTypeSupplier) -> {
            Archeries.log("Registering EntityType {}", id);
            REGISTERED_ENTITY_TYPES.put(entityTypeSupplier, ENTITY_TYPES.register(id.getPath(), entityTypeSupplier));
        });
        ModDataComponents.registerAll((id, sup) -> {
            Archeries.log("Registering DataComponent {}", id);
            REGISTERED_DATA_COMPONENTS.put(sup, DATA_COMPONENTS.register(id.getPath(), sup));
        });
        // Attached only after all the registerAll calls above, so every entry is in place when the
        // registry events fire.
        ITEMS.register(eventBus);
        CREATIVE_MODE_TABS.register(eventBus);
        ENTITY_TYPES.register(eventBus);
        DATA_COMPONENTS.register(eventBus);
        // Once loading is complete, hand the resolved registry objects to the common registries
        eventBus.addListener((FMLLoadCompleteEvent e) -> {
            Archeries.log("FMLLoadCompleteEvent");
            // holder.get() resolves the registered object, which the registry events have created
            // by the time loading completes.
            REGISTERED_ITEMS.forEach((sup, holder) -> ModItems.REGISTERED.put(sup, holder.get()));
            REGISTERED_ENTITY_TYPES.forEach((sup, holder) -> ModEntities.REGISTERED.put(sup, holder.get()));
            REGISTERED_DATA_COMPONENTS.forEach((sup, holder) ->
                    ModDataComponents.REGISTERED.put(sup, holder.get()));
        });
        Archeries.log("NeoForge Archeries finished");
    }
}
