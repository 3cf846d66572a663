/*
 * Checks how the wristbow, crossbows and arrows are drawn, by rendering after scripted play on
 * Fabric and reading the printed poses, pulls and textures.
 */
package dev.miviria.archeries;

import static dev.miviria.archeries.Game.assertHas;
import static org.junit.jupiter.api.Assertions.assertEquals;

import dev.miviria.archeries.registry.ModItems;

import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.item.properties.numeric.CrossbowPull;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class LooksTest {
    @BeforeAll
    static void load() { Game.start("fabric"); }

    @BeforeEach
    void world() { Main.newWorld(); }

    @Test
    void chargedOffHandWristbowIsHiddenUntilReadied() {
        // Charged in the off hand but not readied, the wristbow is hidden with an empty arm; after
        // key down it is drawn as a charged crossbow with the hold pose.
        assertHas(Game.run("hold off archeries:wristbow", "give minecraft:arrow 8", "use off 20", "release", "render"), "OFF_HAND: hidden\n", "OFF_HAND: arm pose EMPTY");
        assertHas(Game.run("key down", "render"), "OFF_HAND: drawn archeries:wristbow as a charged crossbow\n", "OFF_HAND: arm pose CROSSBOW_HOLD");
    }

    @Test
    void crossbowPullAndHoldPose() {
        // 10 of the copper crossbow's 25 charge ticks give pull 10 / 25 = 0.40.
        assertHas(Game.run("hold main archeries:copper_crossbow", "give minecraft:arrow 8", "use main 10", "render"), "MAIN_HAND: arm pose CROSSBOW_CHARGE, pull 0.40\n");
        // After 15 more ticks and release the crossbow is drawn plain, with pull back at 0.
        assertHas(Game.run("tick 15", "release", "render"), "MAIN_HAND: drawn archeries:copper_crossbow\n", "MAIN_HAND: arm pose ITEM, pull 0.00\n");
        // The main-hand wristbow, charged over its 80 ticks, is drawn with the hold pose.
        assertHas(Game.run("hold main archeries:wristbow", "use main 80", "release", "render"), "MAIN_HAND: drawn archeries:wristbow\n", "MAIN_HAND: arm pose CROSSBOW_HOLD");
        // A wristbow with no holder, as in an item frame, has no pull.
        assertEquals(0.0F, new CrossbowPull().get(new ItemStack(ModItems.get(ModItems.WRISTBOW)), null, null, 0));
    }

    @Test
    void eachArrowIsDrawnWithItsTexture() {
        String out = Game.run("dispense archeries:explosive_arrow", "dispense archeries:copper_arrow", "dispense archeries:soft_arrow", "dispense archeries:tracer_arrow",
                "dispense archeries:echoing_arrow", "dispense archeries:wind_charged_arrow", "render");
        // Only five arrows have their own texture; the wind-charged one is checked apart, its
        // renderer using the vanilla arrow texture.
        for (String arrow : new String[]{"explosive", "copper", "soft", "tracer", "echoing"}) {
            assertHas(out, "drawn with archeries:textures/entity/projectiles/" + arrow + "_arrow.png (16x16)");
        }
        assertHas(out, "WindChargedArrowRenderer\ndrawn with minecraft:textures/entity/projectiles/arrow.png (16x16)");
    }
}
