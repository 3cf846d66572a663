/*
 * Checks the tiered bows' shot figures, the bow that fires only at full power, and TieredBowItem's
 * static draw helpers, on a Fabric start with a new world per test.
 */
package dev.miviria.archeries;

import static dev.miviria.archeries.Game.assertHas;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import dev.miviria.archeries.item.bow.TieredBowItem;
import dev.miviria.archeries.registry.ModItems;

import net.minecraft.client.main.Main;
import net.minecraft.world.item.Items;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class BowsTest {
    @BeforeAll
    static void load() { Game.start("fabric"); }

    @BeforeEach
    void world() { Main.newWorld(); }

    @Test
    void tieredBowsShootByTheirOwnFigures() {
        // A one-tick draw shoots nothing, so all 8 arrows stay in the inventory.
        String weak = Game.run("hold main archeries:iron_bow", "give minecraft:arrow 8", "use main 1", "release", "status");
        assertFalse(weak.contains("shoots"), weak);
        assertHas(weak, "inventory: [8 minecraft:arrow]");
        // At 20 ticks the iron bow fires at speed 4.00 with crit, costing one arrow and counting
        // one use.
        assertHas(Game.run("use main 20", "release", "status"), "shoots arrow#", "at speed 4.00, inaccuracy 0.75, crit\n",
                "sound minecraft:entity.arrow.shoot", "stat minecraft:used:archeries:iron_bow = 1", "inventory: [7 minecraft:arrow]");
        // The netherite longbow at 47 ticks reaches 7.78 without crit, and at 48, its full draw
        // per the check below, 8.00 with crit.
        assertHas(Game.run("hold main archeries:netherite_longbow", "use main 47", "release", "use main 48", "release"),
                "at speed 7.78, inaccuracy 0.25\n", "at speed 8.00, inaccuracy 0.25, crit\n");
        assertHas(Game.run("hold main archeries:spectral_bow", "use main 20", "release"), "at speed 3.00, inaccuracy 1.00, crit\n");
    }

    @Test
    void velocitasEradicoFiresOnlyAtFullPower() {
        // 511 ticks only build particles; releasing gives no shot and no crit.
        String short_ = Game.run("hold main archeries:velocitas_eradico_bow", "give minecraft:arrow 2", "use main 511", "release");
        assertFalse(short_.contains("shoots") || short_.contains("crit="), short_);
        assertHas(short_, "particles: {electric_spark=", "end_rod=");
        assertHas(Game.run("use main 520", "release"), "crit=", "at speed 2560.00, inaccuracy 0.00, crit\n", "sound minecraft:entity.allay.death",
                "spawn lightning_bolt#", "at (0.50, -1.00, 0.50) (TRIGGERED)", "explosion at (0.00, 0.50, 0.00) radius 8.00 by player, TNT");
    }

    @Test
    void drawPowerRangeAndDrawTime() {
        // Half the draw time gives (0.5² + 2 × 0.5) / 3 = 1.25 / 3 = 5/12; twice the draw time is
        // capped at 1.
        assertEquals(5.0F / 12.0F, TieredBowItem.getPowerForTime(10, 20), 1.0E-6F);
        assertEquals(1.0F, TieredBowItem.getPowerForTime(40, 20));
        // The velocity over 3 is truncated before it is multiplied: 4.5 gives 15, 6.0 gives 30.
        assertEquals(15, ModItems.get(ModItems.GOLDEN_BOW).getDefaultProjectileRange());
        assertEquals(30, ModItems.get(ModItems.IRON_LONGBOW).getDefaultProjectileRange());
        assertEquals(48, TieredBowItem.getMaxDrawDuration(ModItems.get(ModItems.NETHERITE_LONGBOW)));
        // An item that is not a tiered bow falls back to 20 ticks.
        assertEquals(20, TieredBowItem.getMaxDrawDuration(Items.ARROW));
    }
}
