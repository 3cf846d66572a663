/*
 * Base for the mod's arrow items. Subclasses pass a damage figure that, in these classes, feeds
 * only the advanced tooltip, where it appears beside its ratio to 2.0 and is colored red below and
 * green above by TieredBowItem.append.
 */
package dev.miviria.archeries.item.arrow;

import dev.miviria.archeries.item.bow.TieredBowItem;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ArrowItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

import org.jetbrains.annotations.NotNull;

public class ModdedArrowItem extends ArrowItem {
    /**
     * Read only by the tooltip here; 2.5 shows as 2.5 and 1.25 in green.
     */
    private final float baseDamage;

    public ModdedArrowItem(Properties properties, float baseDamage) {
        super(properties);
        this.baseDamage = baseDamage;
    }

    @Override
    public void appendHoverText(@NotNull ItemStack stack, @NotNull TooltipContext context, @NotNull List<Component> tooltipComponents, @NotNull TooltipFlag tooltipFlag) {
        if (tooltipFlag.isAdvanced()) {
            tooltipComponents.add(TieredBowItem.append("tooltip.archeries.arrow.damage", baseDamage, 2.0F, false));
        }
        // Adding the damage line first puts it above the inherited tooltip lines.
        super.appendHoverText(stack, context, tooltipComponents, tooltipFlag);
    }
}
