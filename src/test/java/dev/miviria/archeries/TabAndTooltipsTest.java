/*
 * Drives the Fabric-loaded mod through the host's text commands to check its creative tab and its
 * tooltips, both plain and advanced, and calls TieredBowItem.append directly to check its rounding
 * and colour rules.
 */
package dev.miviria.archeries;

import static dev.miviria.archeries.Game.assertHas;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import dev.miviria.archeries.item.bow.TieredBowItem;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TabAndTooltipsTest {
    /**
     * JUnit runs this once before any test, so all tests share one loaded game.
     */
    @BeforeAll
    static void load() { Game.start("fabric"); }

    @Test
    void tabListsEveryItemWithTheSpectralBowIcon() {
        // Each fragment is checked on its own, so other items may lie between them.
        assertHas(Game.run("tab"), "tab Archeries, icon archeries:spectral_bow, 41 items:\n  archeries:spectral_bow\n  archeries:velocitas_eradico_bow\n",
                "  archeries:wind_charged_arrow\n  archeries:wooden_upgrade_template\n", "  archeries:diamond_upgrade_template\n");
    }

    @Test
    void advancedTooltipsShowFiguresAndRatios() {
        // The ratio is value over base, so velocity 4.0 at 1.33x means a base of 3.0; green marks
        // better, gray marks equal.
        assertHas(Game.run("tooltip archeries:iron_bow advanced"), "  Iron Bow\n  [GREEN] Velocity: 4.0 (1.33x)\n  [GRAY] Draw time: 1.0s (1.0x)\n  [GREEN] Inaccuracy: 0.75 (0.75x)\n");
        assertHas(Game.run("tooltip archeries:netherite_longbow advanced"), "[RED] Draw time: 2.4s (2.4x)");
        assertHas(Game.run("tooltip archeries:echoing_arrow advanced"), "[GREEN] Damage: 5.0 (2.5x)");
        assertHas(Game.run("tooltip archeries:explosive_arrow advanced"), "[RED] Damage: 0.5 (0.25x)");
        assertFalse(Game.run("tooltip archeries:iron_bow").contains("Velocity"));
        assertHas(Game.run("tooltip archeries:velocitas_eradico_bow"), "  Velocitas Eradico\n  [GRAY] Only a draw", "  [DARK_RED] Whoever holds it");
    }

    @Test
    void appendRoundsTheRatioAndColoursByComparison() {
        // 1.0 / 3.0 = 0.333 prints as 0.33x; with false, higher is better, so a lower value is
        // red.
        Component third = TieredBowItem.append("tooltip.archeries.velocity", 1.0F, 3.0F, false);
        assertEquals("Velocity: 1.0 (0.33x)", third.getString());
        assertEquals(ChatFormatting.RED, third.getStyle().getColor());
        // With true, lower is better: less is green, more is red, equal is gray.
        assertEquals(ChatFormatting.GREEN, TieredBowItem.append("tooltip.archeries.inaccuracy", 0.5F, 1.0F, true).getStyle().getColor());
        assertEquals(ChatFormatting.RED, TieredBowItem.append("tooltip.archeries.inaccuracy", 1.5F, 1.0F, true).getStyle().getColor());
        assertEquals(ChatFormatting.GRAY, TieredBowItem.append("tooltip.archeries.inaccuracy", 1.0F, 1.0F, true).getStyle().getColor());
        // 0.125 is exact as a float, so the expected 0.13 means a half rounds up.
        assertEquals("Inaccuracy: 0.13 (0.13x)", TieredBowItem.append("tooltip.archeries.inaccuracy", 0.125F, 1.0F, true).getString());
    }
}
