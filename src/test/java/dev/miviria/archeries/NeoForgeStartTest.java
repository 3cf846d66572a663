/*
 * Starts the game on NeoForge and checks the same footprint as the Fabric start. It also checks
 * that the common maps are filled with the very objects the deferred registers made, and the
 * creative tab. It then checks that the wristbow packet sets the ready flag only on a wristbow.
 */
package dev.miviria.archeries;

import static dev.miviria.archeries.Game.assertHas;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.miviria.archeries.payload.WristbowC2SSyncPacket;
import dev.miviria.archeries.registry.ModDataComponents;
import dev.miviria.archeries.registry.ModEntities;
import dev.miviria.archeries.registry.ModItems;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.InteractionHand;
import net.neoforged.neoforge.network.PacketDistributor;

import org.junit.jupiter.api.Test;

class NeoForgeStartTest {
    @Test
    void loadsThroughDeferredRegistersAndSubscribers() {
        String start = Game.start("neoforge");
        // A normal start prints no Archeries log line.
        assertFalse(start.contains("Archeries -"), start);

        assertEquals(41, FabricStartTest.archeries(BuiltInRegistries.ITEM));
        assertEquals(6, FabricStartTest.archeries(BuiltInRegistries.ENTITY_TYPE));
        // The load-complete hand-over fills the common maps with what the deferred registers made.
        assertEquals(41, ModItems.REGISTERED.size());
        // assertSame requires the very registry object, not just an equal one.
        assertSame(BuiltInRegistries.ITEM.getValue(Archeries.id("iron_bow")), ModItems.get(ModItems.IRON_BOW));
        assertEquals(6, ModEntities.REGISTERED.size());
        assertSame(BuiltInRegistries.ENTITY_TYPE.getValue(Archeries.id("tracer_arrow")), ModEntities.get(ModEntities.TRACER_ARROW));
        assertSame(BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(Archeries.id("wristbow_ready")), ModDataComponents.get(ModDataComponents.WRISTBOW_READY));
        // NeoForgeArcheries keeps its own list of all 41 items as well.
        assertEquals(41, NeoForgeArcheries.REGISTERED_ITEMS.size());

        assertEquals("key.archeries.wristbow", Minecraft.getInstance().options.keyMappings.get(0).getName());
        assertEquals(6, EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context()).size());
        assertHas(Game.run("packs"), "pack mod/archeries:resourcepacks/refreshed: Archeries: Refreshed, off by default");
        // The tab lists every one of the 41 registered items.
        assertHas(Game.run("tab"), "tab Archeries, icon archeries:spectral_bow, 41 items:");

        // The full wristbow round on NeoForge: charge in the off hand, ready by key, hold pose,
        // then a shot at 2.15.
        assertHas(Game.run("hold off archeries:wristbow", "give minecraft:arrow 2", "use off 20", "release", "key down", "render", "use off"),
                "WristbowC2SSyncPacket[ready=true, hand=OFF_HAND]", "OFF_HAND: arm pose CROSSBOW_HOLD", "at speed 2.15, inaccuracy 1.00");
        // CommonModEvents writes the flag only to a wristbow in the named hand.
        PacketDistributor.sendToServer(new WristbowC2SSyncPacket(true, InteractionHand.OFF_HAND));
        // The off hand still holds the wristbow after the shot, so the flag reads true.
        assertTrue(Main.server.getPlayer().getOffhandItem().get(ModDataComponents.get(ModDataComponents.WRISTBOW_READY)));
        PacketDistributor.sendToServer(new WristbowC2SSyncPacket(true, InteractionHand.MAIN_HAND));
        assertNull(Main.server.getPlayer().getMainHandItem().get(ModDataComponents.get(ModDataComponents.WRISTBOW_READY)));

        // Setting neoforge.development makes the same log call print at INFO.
        System.setProperty("neoforge.development", "true");
        assertHas(Game.capture(() -> Archeries.log("now in {}", "development")), "INFO Archeries - now in development");
    }
}
