package dev.miviria.archeries.item.bow;

/**
 * Bow with the vanilla bow's velocity, spread and draw time.
 */
public class SpectralBowItem extends TieredBowItem {
    public SpectralBowItem(Properties properties) {
        super(properties, 3.0F, 1.0F, 20);
    }
}
