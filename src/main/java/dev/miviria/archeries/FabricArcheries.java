/*
 * Common Fabric setup that runs the shared init and then registers items, a creative tab, entity
 * types and data components in the vanilla registries. Each registered object is stored in its
 * REGISTERED map, keyed by its holder. Last, it registers the wristbow sync payload and a server
 * receiver that writes the client-reported ready flag onto the held wristbow.
 */
package dev.miviria.archeries;

import dev.miviria.archeries.item.crossbow.WristbowItem;
import dev.miviria.archeries.payload.WristbowC2SSyncPacket;
import dev.miviria.archeries.registry.ModDataComponents;
import dev.miviria.archeries.registry.ModEntities;
import dev.miviria.archeries.registry.ModItems;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;

public class FabricArcheries implements ModInitializer {
    @Override
    public void onInitialize() {
        Archeries.log("Fabric Common Archeries starting");

        Archeries.init();

        ModItems.registerAll((key, holder) -> {
            Archeries.log("Registering Item {}", key);
            // The key is wrapped as an ITEM ResourceKey, and the registered instance is stored
            // under its holder for later lookup.
            ModItems.REGISTERED.put(holder, Registry.register(BuiltInRegistries.ITEM, ResourceKey.create(Registries.ITEM, key), holder.get()));
        });
        Registry.register(BuiltInRegistries.CREATIVE_MODE_TAB, Archeries.id("archeries_tab"), ModItems.CREATIVE_MODE_TAB_SUPPLIER.get());

        ModEntities.registerAll((key, holder) -> {
            Archeries.log("Registering EntityType {}", key);
            ModEntities.REGISTERED.put(holder, Registry.register(BuiltInRegistries.ENTITY_TYPE, key, holder.get()));
        });

        ModDataComponents.registerAll((key, holder) -> {
            Archeries.log("Registering DataComponent {}", key);
            ModDataComponents.REGISTERED.put(holder, Registry.register(BuiltInRegistries.DATA_COMPONENT_TYPE, key, holder.get()));
        });

        // Fabric requires the payload type to be registered before a receiver is bound to it.
        PayloadTypeRegistry.playC2S().register(WristbowC2SSyncPacket.TYPE, WristbowC2SSyncPacket.STREAM_CODEC);
        // The handler hands its work to execute so the item stack is changed on the server thread.
        ServerPlayNetworking.registerGlobalReceiver(WristbowC2SSyncPacket.TYPE, (payload, context) -> context.server().execute(() -> {
            var player = context.player();
            var stack = player.getItemInHand(payload.hand());
            // Only a wristbow in the named hand gets the flag; a packet naming a hand that holds
            // anything else changes nothing.
            if (stack.getItem() instanceof WristbowItem)
                stack.set(ModDataComponents.get(ModDataComponents.WRISTBOW_READY), payload.ready());
        }));

        Archeries.log("Fabric Common Archeries finished");
    }
}
