/*
 * Defines item tag keys that group the mod's weapons and upgrade materials; a TagKey only names a
 * tag, and its members come from tag data files.
 */
package dev.miviria.archeries.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class ModItemTags {

	public static TagKey<Item> UPGRADE_MATERIAL = tag("upgrade_material");
	public static TagKey<Item> BOWS = tag("bow");
	public static TagKey<Item> CROSSBOWS = tag("crossbow");
	public static TagKey<Item> LONGBOWS = tag("longbow");
	public static TagKey<Item> HEAVY_CROSSBOWS = tag("heavy_crossbow");
	public static TagKey<Item> WRISTBOW = tag("wristbow");

	/**
	 * These use the c namespace instead of archeries, so they resolve to c:tools/bow and
	 * c:tools/crossbow.
	 */
	public static TagKey<Item> BOWS_BY_CLASSIFICATION = tag("c", "tools/bow");
	public static TagKey<Item> CROSSBOWS_BY_CLASSIFICATION = tag("c", "tools/crossbow");

	/**
	 * Shortcut that puts the tag in the archeries namespace, so BOWS becomes archeries:bow.
	 */
	private static TagKey<Item> tag(String name) { return tag("archeries", name); }

	private static TagKey<Item> tag(String namespace, String path) { return TagKey.create(Registries.ITEM, ResourceLocation.fromNamespaceAndPath(namespace, path)); }
}
