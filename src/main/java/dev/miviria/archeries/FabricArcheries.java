package dev.miviria.archeries;

import dev.miviria.archeries.item.crossbow.WristbowItem;
import dev.miviria.archeries.payload.WristbowC2SSyncPacket;
import dev.miviria.archeries.registry.ModDataComponents;
import dev.miviria.archeries.registry.ModEntities;
import dev.miviria.archeries.registry.ModItems;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2378;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public class FabricArcheries implements ModInitializer {
    @Override
    public void onInitialize() {
        Archeries.log("Fabric Common Archeries starting");

        Archeries.init();

        // The REGISTERED maps filled below map each holder to the instance the registry returned.
        ModItems.registerAll((key, holder) -> {
            Archeries.log("Registering Item {}", key);
            ModItems.REGISTERED.put(holder, class_2378.method_39197(class_7923.field_41178, class_5321.method_29179(class_7924.field_41197, key), holder.get()));
        });
        // The tab supplier is only invoked here, after every item above has been registered.
        class_2378.method_10230(class_7923.field_44687, Archeries.id("archeries_tab"), ModItems.CREATIVE_MODE_TAB_SUPPLIER.get());

        ModEntities.registerAll((key, holder) -> {
            Archeries.log("Registering EntityType {}", key);
            ModEntities.REGISTERED.put(holder, class_2378.method_10230(class_7923.field_41177, key, holder.get()));
        });

        ModDataComponents.registerAll((key, holder) -> {
            Archeries.log("Registering DataComponent {}", key);
            ModDataComponents.REGISTERED.put(holder, class_2378.method_10230(class_7923.field_49658, key, holder.get()));
        });

        // The payload type has to be registered before a receiver for it can be added.
        PayloadTypeRegistry.playC2S().register(WristbowC2SSyncPacket.TYPE, WristbowC2SSyncPacket.STREAM_CODEC);
        // Packets arrive off the server thread, so the stack is changed inside server().execute.
        ServerPlayNetworking.registerGlobalReceiver(WristbowC2SSyncPacket.TYPE, (payload, context) -> context.server().execute(() -> {
            var player = context.player();
            var stack = player.method_5998(payload.hand());
            // Whatever the client sends, the component is only written when that hand holds a
            // WristbowItem.
            if (stack.method_7909() instanceof WristbowItem)
                stack.method_57379(ModDataComponents.get(ModDataComponents.WRISTBOW_READY), payload.ready());
        }));

        Archeries.log("Fabric Common Archeries finished");
    }
}
