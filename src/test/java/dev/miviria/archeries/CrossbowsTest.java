/*
 * Tests the tiered crossbows and the wristbow on a Fabric start. Played commands check the charge
 * thresholds and the shot figures. Vanilla's static methods are called directly to see the charge
 * figures the crossbow mixin reports. The wristbow's ready flag is followed from key press,
 * through WristbowC2SSyncPacket, to the stack and back.
 */
package dev.miviria.archeries;

import static dev.miviria.archeries.Game.assertHas;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import dev.miviria.archeries.payload.WristbowC2SSyncPacket;
import dev.miviria.archeries.registry.ModDataComponents;
import dev.miviria.archeries.registry.ModItems;

import java.lang.reflect.Method;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.client.main.Main;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.CrossbowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CrossbowsTest {
    @BeforeAll
    static void load() { Game.start("fabric"); }

    @BeforeEach
    void world() { Main.newWorld(); }

    @Test
    void tieredCrossbowsChargeAndFireByTheirOwnFigures() {
        // The copper crossbow stays empty after 24 ticks and loads one arrow at 25.
        assertFalse(Game.run("hold main archeries:copper_crossbow", "give minecraft:arrow 8", "use main 24", "release", "status").contains("charged_projectiles"));
        assertHas(Game.run("use main 25", "release", "status"), "charged_projectiles=[1 minecraft:arrow]");
        // The loaded crossbow fires from TieredCrossbowItem.use's charged branch at speed 3.65 and
        // spread 0.80.
        assertHas(Game.run("use main"), "at speed 3.65, inaccuracy 0.80, crit\n");
        // The heavy crossbow has the same one-tick edge, at 29 and 30 ticks.
        assertFalse(Game.run("hold main archeries:heavy_crossbow", "use main 29", "release", "status").contains("charged_projectiles"));
        assertHas(Game.run("use main 30", "release", "status"), "charged_projectiles=[1 minecraft:arrow]");
        // With a rocket in the off hand, the iron crossbow loads it in 22 ticks and fires it at
        // 1.70, the firework speed rather than the arrow speed.
        assertHas(Game.run("hold off minecraft:firework_rocket", "hold main archeries:iron_crossbow", "use main 22", "release", "use main"),
                "shoots firework_rocket#", "at speed 1.70, inaccuracy 0.80");
    }

    @Test
    void mixinGivesTheTieredChargeFigures() throws ReflectiveOperationException {
        Player player = Main.server.getPlayer();
        ItemStack goldenHeavy = new ItemStack(ModItems.get(ModItems.GOLDEN_HEAVY_CROSSBOW));
        // The vanilla crossbow keeps 1.25 seconds × 20 = 25 ticks.
        assertEquals(25, CrossbowItem.getChargeDuration(new ItemStack(Items.CROSSBOW), player));
        // For the golden heavy crossbow the charge duration, 37, and the use duration, 40, differ.
        assertEquals(37, CrossbowItem.getChargeDuration(goldenHeavy, player));
        assertEquals(40, goldenHeavy.getUseDuration(player));
        // getPowerForTime is not public on CrossbowItem, so it is reached by reflection and
        // invoked on null as a static.
        Method power = CrossbowItem.class.getDeclaredMethod("getPowerForTime", int.class, ItemStack.class, LivingEntity.class);
        power.setAccessible(true);
        // A main-hand wristbow with none in the off hand charges in 80 ticks.
        assertEquals(0.5F, power.invoke(null, 40, new ItemStack(ModItems.get(ModItems.WRISTBOW)), player));
    }

    @Test
    void wristbowChargesByHandAndFiresOnlyWhenReadied() {
        // 19 ticks leave the off-hand wristbow empty; at 20 it charges, but using it again only
        // passes while it is not readied.
        assertFalse(Game.run("hold off archeries:wristbow", "give minecraft:arrow 8", "use off 19", "release", "status").contains("charged_projectiles"));
        assertHas(Game.run("use off 20", "release", "use off"), "use OFF_HAND: PASS");
        // key down sends a two-byte packet, the flag and the hand, and the stack then carries
        // wristbow_ready=true.
        assertHas(Game.run("key down", "status"), "(2 bytes): WristbowC2SSyncPacket[ready=true, hand=OFF_HAND]", "archeries:wristbow_ready=true");
        // Firing uses the readied charge at speed 2.15 and clears the flag.
        assertHas(Game.run("use off", "status"), "shoots arrow#", "at speed 2.15, inaccuracy 1.00", "archeries:wristbow_ready=false");
        assertHas(Game.run("key up"), "WristbowC2SSyncPacket[ready=false, hand=OFF_HAND]");
        // In the main hand with nothing in the off hand, charging takes 80 ticks: 79 is not
        // enough.
        assertFalse(Game.run("hold off minecraft:air", "hold main archeries:wristbow", "use main 79", "release", "status").contains("charged_projectiles"));
        assertHas(Game.run("use main 80", "release", "status"), "charged_projectiles=[1 minecraft:arrow]");
    }

    @Test
    void packetOrderKeyWithoutWristbowAndReceiverCheck() {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        // The codec writes the flag first and then the hand as an enum, so reading in that order
        // must return both.
        WristbowC2SSyncPacket.STREAM_CODEC.encode(buf, new WristbowC2SSyncPacket(true, InteractionHand.OFF_HAND));
        assertEquals(true, buf.readBoolean());
        assertEquals(InteractionHand.OFF_HAND, buf.readEnum(InteractionHand.class));

        // With an iron bow in the off hand, key down still sends a packet, but with ready=false.
        assertHas(Game.run("hold off archeries:iron_bow", "key down", "status"), "WristbowC2SSyncPacket[ready=false, hand=OFF_HAND]", "off hand: 1 archeries:iron_bow\n");
        // A hand-made ready packet for a hand holding no wristbow leaves that stack without the
        // component.
        ClientPlayNetworking.send(new WristbowC2SSyncPacket(true, InteractionHand.OFF_HAND));
        assertNull(Main.server.getPlayer().getOffhandItem().get(ModDataComponents.get(ModDataComponents.WRISTBOW_READY)));
    }
}
