/*
 * Declares the mod's items as lazily built suppliers, storing each under its namespaced id in an
 * insertion-ordered map so that registerAll can hand them to a registry callback in declaration
 * order. get and the creative tab read REGISTERED, so they see an item only after it has been put
 * there under its supplier. Item properties are built when the class initializes, while the Item
 * objects are created only when a supplier is called.
 */
package dev.miviria.archeries.registry;

import dev.miviria.archeries.Archeries;
import dev.miviria.archeries.item.arrow.CopperArrowItem;
import dev.miviria.archeries.item.arrow.EchoingArrowItem;
import dev.miviria.archeries.item.arrow.ExplosiveArrowItem;
import dev.miviria.archeries.item.arrow.SoftArrowItem;
import dev.miviria.archeries.item.arrow.TracerArrowItem;
import dev.miviria.archeries.item.arrow.WindChargedArrowItem;
import dev.miviria.archeries.item.bow.SpectralBowItem;
import dev.miviria.archeries.item.bow.TieredBowItem;
import dev.miviria.archeries.item.bow.VelocitasEradicoBow;
import dev.miviria.archeries.item.crossbow.TieredCrossbowItem;
import dev.miviria.archeries.item.crossbow.WristbowItem;

import java.util.LinkedHashMap;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.ItemLike;

public class ModItems {

	/**
	 * A repeated name would replace the earlier supplier but keep the earlier entry's place in the
	 * iteration order.
	 */
	private static final LinkedHashMap<ResourceLocation, Supplier<Item>> itemMap = new LinkedHashMap<>();
	/**
	 * Keyed by the supplier object returned from register; lambdas compare by identity, so lookups
	 * must use that exact object.
	 */
	public static final LinkedHashMap<Supplier<Item>, Item> REGISTERED = new LinkedHashMap<>();

	/**
	 * The two special bows get fire resistance and rare rarity; VELOCITAS_ERADICO_BOW is typed as
	 * TieredBowItem, so VelocitasEradicoBow::new must produce one.
	 */
	public static Supplier<SpectralBowItem> SPECTRAL_BOW = register("spectral_bow", SpectralBowItem::new, property(5120).fireResistant().rarity(Rarity.RARE));
	public static Supplier<TieredBowItem> VELOCITAS_ERADICO_BOW = register("velocitas_eradico_bow", VelocitasEradicoBow::new, property(1).fireResistant().rarity(Rarity.RARE));

	/**
	 * Across the bow tiers the first float rises by 0.5 per step (3.5 to 5.5), the second falls
	 * from 0.875 to 0.25 and the int falls from 20 to 12; durability climbs by 192 per tier until
	 * netherite's 1536, the only fire-resistant tier.
	 */
	public static Supplier<TieredBowItem> COPPER_BOW = register("copper_bow", properties -> new TieredBowItem(properties, 3.5F, 0.875F , 20), property(576));
	public static Supplier<TieredBowItem> IRON_BOW = register("iron_bow", properties -> new TieredBowItem(properties, 4.0F, 0.75F , 20), property(768));
	public static Supplier<TieredBowItem> GOLDEN_BOW = register("golden_bow", properties -> new TieredBowItem(properties, 4.5F, 0.75F , 16), property(960));
	public static Supplier<TieredBowItem> DIAMOND_BOW = register("diamond_bow", properties -> new TieredBowItem(properties, 5.0F, 0.5F , 16), property(1152));
	public static Supplier<TieredBowItem> NETHERITE_BOW = register("netherite_bow", properties -> new TieredBowItem(properties, 5.5F, 0.25F , 12), property(1536).fireResistant());

	/**
	 * Each metal longbow has 1.25 times the durability of the bow of the same tier, for example
	 * 768 * 1.25 = 960 for iron and 1536 * 1.25 = 1920 for netherite.
	 */
	public static Supplier<TieredBowItem> LONGBOW = register("longbow", properties -> new TieredBowItem(properties, 5.0F, 1.0F , 24), property(480));
	public static Supplier<TieredBowItem> COPPER_LONGBOW = register("copper_longbow", properties -> new TieredBowItem(properties, 5.5F, 0.875F , 24), property(720));
	public static Supplier<TieredBowItem> IRON_LONGBOW = register("iron_longbow", properties -> new TieredBowItem(properties, 6.0F, 0.75F , 28), property(960));
	public static Supplier<TieredBowItem> GOLDEN_LONGBOW = register("golden_longbow", properties -> new TieredBowItem(properties, 6.5F, 0.75F , 32), property(1200));
	public static Supplier<TieredBowItem> DIAMOND_LONGBOW = register("diamond_longbow", properties -> new TieredBowItem(properties, 7.5F, 0.5F , 32), property(1440));
	public static Supplier<TieredBowItem> NETHERITE_LONGBOW = register("netherite_longbow", properties -> new TieredBowItem(properties, 8.0F, 0.25F , 48), property(1920).fireResistant());

	/**
	 * Crossbows take four floats after the properties; the first rises by 0.5 per tier from 3.65
	 * to 5.65 and the fourth falls from 1.25 to 0.75.
	 */
	public static Supplier<TieredCrossbowItem> COPPER_CROSSBOW = register("copper_crossbow", properties -> new TieredCrossbowItem(properties, 3.65F,0.8F, 1.6F, 1.25F), property(698));
	public static Supplier<TieredCrossbowItem> IRON_CROSSBOW = register("iron_crossbow", properties -> new TieredCrossbowItem(properties, 4.15F,0.8F, 1.7F, 1.125F), property(930));
	public static Supplier<TieredCrossbowItem> GOLDEN_CROSSBOW = register("golden_crossbow", properties -> new TieredCrossbowItem(properties, 4.65F,0.75F, 1.8F, 1.0F), property(1163));
	public static Supplier<TieredCrossbowItem> DIAMOND_CROSSBOW = register("diamond_crossbow", properties -> new TieredCrossbowItem(properties, 5.15F,0.5F, 1.9F, 0.875F), property(1395));
	public static Supplier<TieredCrossbowItem> NETHERITE_CROSSBOW = register("netherite_crossbow", properties -> new TieredCrossbowItem(properties, 5.65F,0.25F, 2.0F, 0.75F), property(1860).fireResistant());

	/**
	 * Heavy crossbows pass 0F as the third float where normal crossbows pass 1.6 to 2.0;
	 * durability steps by 180 from 720 to 1440, then netherite jumps to 2160 (1440 * 1.5).
	 */
	public static Supplier<TieredCrossbowItem> HEAVY_CROSSBOW = register("heavy_crossbow", properties -> new TieredCrossbowItem(properties, 5.65F,1.0F, 0F, 1.5F), property(720));
	public static Supplier<TieredCrossbowItem> COPPER_HEAVY_CROSSBOW = register("copper_heavy_crossbow", properties -> new TieredCrossbowItem(properties, 6.15F,0.8F, 0F, 1.625F), property(900));
	public static Supplier<TieredCrossbowItem> IRON_HEAVY_CROSSBOW = register("iron_heavy_crossbow", properties -> new TieredCrossbowItem(properties, 6.65F,0.8F, 0F, 1.75F), property(1080));
	public static Supplier<TieredCrossbowItem> GOLDEN_HEAVY_CROSSBOW = register("golden_heavy_crossbow", properties -> new TieredCrossbowItem(properties, 7.15F,0.75F, 0F, 1.875F), property(1260));
	public static Supplier<TieredCrossbowItem> DIAMOND_HEAVY_CROSSBOW = register("diamond_heavy_crossbow", properties -> new TieredCrossbowItem(properties, 7.65F,0.5F, 0F, 2.0F), property(1440));
	public static Supplier<TieredCrossbowItem> NETHERITE_HEAVY_CROSSBOW = register("netherite_heavy_crossbow", properties -> new TieredCrossbowItem(properties, 8.15F,0.25F, 0F, 2.25F), property(2160).fireResistant());

	/**
	 * These properties are evaluated when ModItems initializes, not inside the supplier, so
	 * ModDataComponents.REGISTERED must already hold WRISTBOW_READY by then or get yields null as
	 * the component type; each wristbow starts with the value false.
	 */
	public static Supplier<WristbowItem> WRISTBOW = register("wristbow", properties -> new WristbowItem(properties, 2.15F, 1.0F, 1.0F), property(256).component(ModDataComponents.get(ModDataComponents.WRISTBOW_READY), false));
	public static Supplier<WristbowItem> COPPER_WRISTBOW = register("copper_wristbow", properties -> new WristbowItem(properties, 2.65F, 1.0F, 1.0F), property(384).component(ModDataComponents.get(ModDataComponents.WRISTBOW_READY), false));
	public static Supplier<WristbowItem> IRON_WRISTBOW = register("iron_wristbow", properties -> new WristbowItem(properties, 2.65F, 0.75F, 0.75F), property(512).component(ModDataComponents.get(ModDataComponents.WRISTBOW_READY), false));
	public static Supplier<WristbowItem> GOLDEN_WRISTBOW = register("golden_wristbow", properties -> new WristbowItem(properties, 3.65F, 0.5F, 0.75F), property(640).component(ModDataComponents.get(ModDataComponents.WRISTBOW_READY), false));
	public static Supplier<WristbowItem> DIAMOND_WRISTBOW = register("diamond_wristbow", properties -> new WristbowItem(properties, 3.15F, 0.25F, 0.625F), property(768).component(ModDataComponents.get(ModDataComponents.WRISTBOW_READY), false));
	public static Supplier<WristbowItem> NETHERITE_WRISTBOW = register("netherite_wristbow", properties -> new WristbowItem(properties, 4.15F, 0.1F, 0.625F), property(1024).component(ModDataComponents.get(ModDataComponents.WRISTBOW_READY), false));

	/**
	 * Arrows pass no properties, so register gives them default properties with no durability.
	 */
	public static Supplier<ExplosiveArrowItem> EXPLOSIVE_ARROW = register("explosive_arrow", ExplosiveArrowItem::new);
	public static Supplier<CopperArrowItem> COPPER_ARROW = register("copper_arrow", CopperArrowItem::new);
	public static Supplier<SoftArrowItem> SOFT_ARROW = register("soft_arrow", SoftArrowItem::new);
	public static Supplier<TracerArrowItem> TRACER_ARROW = register("tracer_arrow", TracerArrowItem::new);
	public static Supplier<EchoingArrowItem> ECHOING_ARROW = register("echoing_arrow", EchoingArrowItem::new);
	public static Supplier<WindChargedArrowItem> WIND_CHARGED_ARROW = register("wind_charged_arrow", WindChargedArrowItem::new);

	/**
	 * Upgrade templates are plain Item instances with default properties.
	 */
	public static Supplier<Item> WOODEN_UPGRADE_TEMPLATE = register("wooden_upgrade_template", Item::new);
	public static Supplier<Item> COPPER_UPGRADE_TEMPLATE = register("copper_upgrade_template", Item::new);
	public static Supplier<Item> IRON_UPGRADE_TEMPLATE = register("iron_upgrade_template", Item::new);
	public static Supplier<Item> GOLDEN_UPGRADE_TEMPLATE = register("golden_upgrade_template", Item::new);
	public static Supplier<Item> DIAMOND_UPGRADE_TEMPLATE = register("diamond_upgrade_template", Item::new);

	/**
	 * Builds a new tab each time it is called; the tab lists items in REGISTERED insertion order,
	 * and its icon looks up SPECTRAL_BOW in REGISTERED when the icon supplier runs, so the bow
	 * must be stored there first.
	 */
	public static final Supplier<CreativeModeTab> CREATIVE_MODE_TAB_SUPPLIER = () -> CreativeModeTab.builder(CreativeModeTab.Row.TOP, 0)
			.title(Component.literal("Archeries"))
			.displayItems((itemDisplayParameters, output) -> ModItems.REGISTERED.forEach((id, item) -> output.accept(item)))
			.icon(() -> new ItemStack((ItemLike) get(SPECTRAL_BOW))).build();

	private static Item.Properties property() { return new Item.Properties(); }

	/**
	 * For example property(576) gives the copper bow properties with 576 durability.
	 */
	private static Item.Properties property(int durability) { return property().durability(durability); }

	public static <T extends Item> Supplier<T> register(String name, Function<Item.Properties, T> itemFactory) { return register(name, itemFactory, property()); }

	/**
	 * The supplier captures this one properties object, sets the item key on it with setId each
	 * time it runs and then builds a new Item, so two calls give two distinct items.
	 */
	public static <T extends Item> Supplier<T> register(String name, Function<Item.Properties, T> itemFactory, Item.Properties properties) {
		ResourceLocation id = Archeries.id(name);
		ResourceKey<Item> itemKey = ResourceKey.create(Registries.ITEM, id);

		Supplier<T> item = () -> itemFactory.apply(properties.setId(itemKey));
		// The unchecked cast lets the typed supplier fit the map's Supplier<Item> value type;
		// generics are erased, so nothing is checked at runtime.
		itemMap.put(id, (Supplier<Item>) item);

		return item;
	}

	/**
	 * Hands each id and supplier to the callback in declaration order.
	 */
	public static void registerAll(BiConsumer<ResourceLocation, Supplier<Item>> reg) { itemMap.forEach(reg); }

	/**
	 * Returns the stored Item cast to T without a check, or null when nothing is stored under this
	 * exact supplier.
	 */
	public static <T> T get(Supplier<T> item) { return (T) REGISTERED.get(item); }
}
