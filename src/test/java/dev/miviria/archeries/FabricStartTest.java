/*
 * Starts the game on Fabric and checks the mod's whole footprint: registry counts, common lookups
 * against registry entries, the network payload and receiver, key mapping, renderers, built-in
 * pack, and logging only in development. The start is made inside the test because its output is
 * under check.
 */
package dev.miviria.archeries;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import dev.miviria.archeries.payload.WristbowC2SSyncPacket;
import dev.miviria.archeries.registry.ModDataComponents;
import dev.miviria.archeries.registry.ModEntities;
import dev.miviria.archeries.registry.ModItems;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;

import org.junit.jupiter.api.Test;

class FabricStartTest {
    @SuppressWarnings("unchecked")
    static long archeries(Registry<?> registry) {
        int count = 0;
        for (Object value : registry) {
            count += ((Registry<Object>) registry).getKey(value).getNamespace().equals("archeries") ? 1 : 0;
        }
        return count;
    }

    @Test
    void registersEverythingAndLogsOnlyInDevelopment() {
        String start = Game.start("fabric");
        // A normal start prints no Archeries log line.
        assertFalse(start.contains("Archeries -"), start);

        assertEquals(41, archeries(BuiltInRegistries.ITEM));
        assertEquals(41, ModItems.REGISTERED.size());
        assertEquals(6, archeries(BuiltInRegistries.ENTITY_TYPE));
        assertEquals(BuiltInRegistries.DATA_COMPONENT_TYPE.getValue(Archeries.id("wristbow_ready")), ModDataComponents.get(ModDataComponents.WRISTBOW_READY));
        assertEquals(ModEntities.get(ModEntities.COPPER_ARROW), BuiltInRegistries.ENTITY_TYPE.getValue(Archeries.id("copper_arrow")));
        assertNotNull(BuiltInRegistries.CREATIVE_MODE_TAB.getValue(Archeries.id("archeries_tab")));
        assertNotNull(PayloadTypeRegistry.playC2S().get(WristbowC2SSyncPacket.TYPE));
        assertNotNull(ServerPlayNetworking.getReceiver(WristbowC2SSyncPacket.TYPE));

        // The mod's key mapping is expected first in the list.
        assertEquals("key.archeries.wristbow", Minecraft.getInstance().options.keyMappings.get(0).getName());
        assertEquals(6, EntityRenderers.createEntityRenderers(new EntityRendererProvider.Context()).size());
        assertTrue(Game.run("packs").contains("pack archeries:refreshed: Archeries: Refreshed, off by default"));
        // The tick handler sends the key's state once it goes down.
        assertTrue(Game.run("key down").contains("packet archeries:wristbow_component_sync"));

        // Once fabric.development is set, the same log call prints at INFO under the Archeries
        // name.
        System.setProperty("fabric.development", "true");
        assertTrue(Game.capture(() -> Archeries.log("now in {}", "development")).contains("INFO Archeries - now in development"));
    }
}
