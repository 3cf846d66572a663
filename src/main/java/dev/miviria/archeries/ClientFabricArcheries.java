/*
 * Client-side Fabric setup that registers the wristbow key mapping, binds a renderer to six custom
 * arrow entity types, and adds a built-in resource pack. An end-of-tick handler asks
 * WristbowFunctions.clientTicked whether to sync. When it returns true, the handler sends the
 * off-hand stack's wristbow-ready flag to the server, whose receiver is set up in FabricArcheries.
 */
package dev.miviria.archeries;

import dev.miviria.archeries.client.function.WristbowFunctions;
import dev.miviria.archeries.client.renderer.entity.CopperArrowRenderer;
import dev.miviria.archeries.client.renderer.entity.EchoingArrowRenderer;
import dev.miviria.archeries.client.renderer.entity.ExplosiveArrowRenderer;
import dev.miviria.archeries.client.renderer.entity.SoftArrowRenderer;
import dev.miviria.archeries.client.renderer.entity.TracerArrowRenderer;
import dev.miviria.archeries.client.renderer.entity.WindChargedArrowRenderer;
import dev.miviria.archeries.payload.WristbowC2SSyncPacket;
import dev.miviria.archeries.registry.ModDataComponents;
import dev.miviria.archeries.registry.ModEntities;
import dev.miviria.archeries.registry.ModKeyMappings;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.ResourcePackActivationType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;

public class ClientFabricArcheries implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        Archeries.log("Fabric Client Archeries starting");

        Archeries.log("Registering Keymappings");
        // Registering the mapping with Fabric's helper makes it a real key binding that the client
        // polls for input.
        KeyBindingHelper.registerKeyBinding(ModKeyMappings.WRISTBOW.get());
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // Runs after every client tick. A packet goes out only when clientTicked reports true
            // and player is non-null, because the next lines dereference it.
            if (WristbowFunctions.clientTicked(client) && client.player != null) {
                // The component is looked up on each sync, not cached, so it reflects whatever
                // ModDataComponents holds at that moment.
                var component = ModDataComponents.get(ModDataComponents.WRISTBOW_READY);
                var stack = client.player.getItemInHand(InteractionHand.OFF_HAND);
                // Boolean.TRUE.equals maps a missing component (null) to false instead of failing
                // on unboxing, so a stack without the flag reports not ready. The hand is fixed to
                // OFF_HAND, and the server reads the stack from that same hand.
                ClientPlayNetworking.send(new WristbowC2SSyncPacket(Boolean.TRUE.equals(stack.get(component)), InteractionHand.OFF_HAND));
            }
        });

        Archeries.log("Registering EntityType Renderers");
        // Each call pairs an entity type with a renderer constructor reference, which serves as a
        // factory the registry calls later with a rendering context.
        EntityRendererRegistry.register(ModEntities.get(ModEntities.EXPLOSIVE_ARROW), ExplosiveArrowRenderer::new);
        EntityRendererRegistry.register(ModEntities.get(ModEntities.COPPER_ARROW), CopperArrowRenderer::new);
        EntityRendererRegistry.register(ModEntities.get(ModEntities.SOFT_ARROW), SoftArrowRenderer::new);
        EntityRendererRegistry.register(ModEntities.get(ModEntities.TRACER_ARROW), TracerArrowRenderer::new);
        EntityRendererRegistry.register(ModEntities.get(ModEntities.ECHOING_ARROW), EchoingArrowRenderer::new);
        EntityRendererRegistry.register(ModEntities.get(ModEntities.WIND_CHARGED_ARROW), WindChargedArrowRenderer::new);

        Archeries.log("Adding Archeries: Refreshed to Resource Packs");
        // The pack is added only when a mod container with id "archeries" is present; otherwise
        // nothing happens. NORMAL activation lists the pack for the user to enable rather than
        // turning it on by default.
        FabricLoader.getInstance().getModContainer("archeries").ifPresent(modContainer -> ResourceManagerHelper.registerBuiltinResourcePack(Archeries.id("refreshed"), modContainer, Component.translatable("resourcepack.archeries.refreshed"), ResourcePackActivationType.NORMAL));

        Archeries.log("Fabric Client Archeries finished");
    }
}
