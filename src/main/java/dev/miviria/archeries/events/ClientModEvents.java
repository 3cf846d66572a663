/*
 * Client-side wiring for the mod: it attaches a renderer to each of the six custom arrow entity
 * types, offers a built-in optional resource pack, and registers the wristbow key mapping. After
 * every client tick, it may also report the off-hand wristbow's ready flag to the server. The tick
 * handler is the only part that runs repeatedly, while the others answer registration events.
 */
package dev.miviria.archeries.events;

import dev.miviria.archeries.Archeries;
import dev.miviria.archeries.NeoForgeArcheries;
import dev.miviria.archeries.client.function.WristbowFunctions;
import dev.miviria.archeries.client.renderer.entity.CopperArrowRenderer;
import dev.miviria.archeries.client.renderer.entity.EchoingArrowRenderer;
import dev.miviria.archeries.client.renderer.entity.ExplosiveArrowRenderer;
import dev.miviria.archeries.client.renderer.entity.SoftArrowRenderer;
import dev.miviria.archeries.client.renderer.entity.TracerArrowRenderer;
import dev.miviria.archeries.client.renderer.entity.WindChargedArrowRenderer;
import dev.miviria.archeries.entity.CopperArrow;
import dev.miviria.archeries.entity.EchoingArrow;
import dev.miviria.archeries.entity.ExplosiveArrow;
import dev.miviria.archeries.entity.SoftArrow;
import dev.miviria.archeries.entity.TracerArrow;
import dev.miviria.archeries.entity.WindChargedArrow;
import dev.miviria.archeries.payload.WristbowC2SSyncPacket;
import dev.miviria.archeries.registry.ModDataComponents;
import dev.miviria.archeries.registry.ModEntities;
import dev.miviria.archeries.registry.ModKeyMappings;

import net.minecraft.client.Minecraft;
import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.chat.Component;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.ClientTickEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforge.network.PacketDistributor;

@EventBusSubscriber(modid = "archeries", value = {Dist.CLIENT})
public class ClientModEvents {
    // Each entity type is fetched from the mod's registered entity type map by its ModEntities
    // key. It is then cast to its concrete arrow type so that the renderer constructor reference
    // matches. That cast is unchecked, hence the suppression.
    @SuppressWarnings("unchecked")
    @SubscribeEvent
    public static void init(final EntityRenderersEvent.RegisterRenderers event) {
        Archeries.log("Renderers");
        event.registerEntityRenderer((EntityType<ExplosiveArrow>) NeoForgeArcheries.REGISTERED_ENTITY_TYPES.get(ModEntities.EXPLOSIVE_ARROW).get(), ExplosiveArrowRenderer::new);
        event.registerEntityRenderer((EntityType<CopperArrow>) NeoForgeArcheries.REGISTERED_ENTITY_TYPES.get(ModEntities.COPPER_ARROW).get(), CopperArrowRenderer::new);
        event.registerEntityRenderer((EntityType<SoftArrow>) NeoForgeArcheries.REGISTERED_ENTITY_TYPES.get(ModEntities.SOFT_ARROW).get(), SoftArrowRenderer::new);
        event.registerEntityRenderer((EntityType<TracerArrow>) NeoForgeArcheries.REGISTERED_ENTITY_TYPES.get(ModEntities.TRACER_ARROW).get(), TracerArrowRenderer::new);
        event.registerEntityRenderer((EntityType<EchoingArrow>) NeoForgeArcheries.REGISTERED_ENTITY_TYPES.get(ModEntities.ECHOING_ARROW).get(), EchoingArrowRenderer::new);
        event.registerEntityRenderer((EntityType<WindChargedArrow>) NeoForgeArcheries.REGISTERED_ENTITY_TYPES.get(ModEntities.WIND_CHARGED_ARROW).get(), WindChargedArrowRenderer::new);
    }

    @SubscribeEvent
    public static void registerRP(final AddPackFindersEvent event) {
        // Pack finders are requested for every pack type, so this check adds the refreshed pack
        // only for client resources. The false flag leaves it optional for the player rather than
        // always active, and Position.TOP places it above other packs when enabled.
        if (event.getPackType() == PackType.CLIENT_RESOURCES)
            event.addPackFinders(
                    Archeries.id("resourcepacks/refreshed"),
                    PackType.CLIENT_RESOURCES,
                    Component.translatable("resourcepack.archeries.refreshed"),
                    PackSource.BUILT_IN,
                    false,
                    Pack.Position.TOP
            );
    }

    @SubscribeEvent
    public static void registerBinding(final RegisterKeyMappingsEvent event) {
        event.register(ModKeyMappings.WRISTBOW.get());
    }

    @SubscribeEvent
    public static void handleWristbow(final ClientTickEvent.Post event) {
        Minecraft minecraft = Minecraft.getInstance();
        // Because of the short-circuit order, WristbowFunctions.clientTicked runs on every tick,
        // even when no player exists. A packet is sent only when it returns true and a player is
        // present.
        if (WristbowFunctions.clientTicked(minecraft) && minecraft.player != null) {
            DataComponentType<Boolean> dataComponent = ModDataComponents.get(ModDataComponents.WRISTBOW_READY);
            ItemStack stack = minecraft.player.getItemInHand(InteractionHand.OFF_HAND);
            // Boolean.TRUE.equals turns a missing ready component (null) into false. The hand sent
            // is the off hand, matching the stack read above.
            PacketDistributor.sendToServer(new WristbowC2SSyncPacket(Boolean.TRUE.equals(stack.get(dataComponent)), InteractionHand.OFF_HAND));
        }
    }
}
