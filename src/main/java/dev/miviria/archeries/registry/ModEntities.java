/*
 * Declares the mod's six arrow entity types as lazy suppliers and queues each under its id for a
 * loader to register later. Each static field runs register during class initialisation, which
 * only records the supplier without building anything. registerAll replays the queue into a
 * loader's callback. Built types are then read through get, once some other code has stored them
 * in REGISTERED under the same supplier object.
 */
package dev.miviria.archeries.registry;

import dev.miviria.archeries.Archeries;
import dev.miviria.archeries.entity.CopperArrow;
import dev.miviria.archeries.entity.EchoingArrow;
import dev.miviria.archeries.entity.ExplosiveArrow;
import dev.miviria.archeries.entity.SoftArrow;
import dev.miviria.archeries.entity.TracerArrow;
import dev.miviria.archeries.entity.WindChargedArrow;

import java.util.LinkedHashMap;
import java.util.function.BiConsumer;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;

public class ModEntities {

	/**
	 * Insertion-ordered, so registerAll hands entity types over in field declaration order.
	 */
	private static final LinkedHashMap<ResourceLocation, Supplier<EntityType<?>>> entityTypeMap = new LinkedHashMap<>();
	/**
	 * Maps each supplier to the EntityType it produced; filled from outside this class and read by
	 * get, so it stays empty until a loader has registered everything.
	 */
	public static final LinkedHashMap<Supplier<EntityType<?>>, EntityType<?>> REGISTERED = new LinkedHashMap<>();

	public static Supplier<EntityType<ExplosiveArrow>> EXPLOSIVE_ARROW = register("explosive_arrow", ExplosiveArrow::new);
	public static Supplier<EntityType<CopperArrow>> COPPER_ARROW = register("copper_arrow", CopperArrow::new);
	public static Supplier<EntityType<SoftArrow>> SOFT_ARROW = register("soft_arrow", SoftArrow::new);
	public static Supplier<EntityType<TracerArrow>> TRACER_ARROW = register("tracer_arrow", TracerArrow::new);
	public static Supplier<EntityType<EchoingArrow>> ECHOING_ARROW = register("echoing_arrow", EchoingArrow::new);
	public static Supplier<EntityType<WindChargedArrow>> WIND_CHARGED_ARROW = register("wind_charged_arrow", WindChargedArrow::new);

	/**
	 * Each call builds a new EntityType, so the supplier should run exactly once, during
	 * registration.
	 */
	public static <T extends Entity> Supplier<EntityType<T>> register(String name, EntityType.EntityFactory<T> factory) {
		ResourceLocation id = Archeries.id(name);
		ResourceKey<EntityType<?>> entityTypeKey = ResourceKey.create(Registries.ENTITY_TYPE, id);

		// All six types share the MISC category and a 0.5 by 0.5 hitbox, and the key built above
		// is passed to build.
		Supplier<EntityType<T>> entityType = () -> EntityType.Builder.of(factory, MobCategory.MISC).sized(0.5F, 0.5F).build(entityTypeKey);
		// The double cast drops the type parameter so suppliers of different entity types fit in
		// one map; a repeated name would replace the earlier supplier under the same id.
		entityTypeMap.put(id, (Supplier<EntityType<?>>) (Supplier<?>) entityType);

		return entityType;
	}

	/**
	 * Hands over every queued id and supplier in insertion order; calling it a second time would
	 * pass all six again.
	 */
	public static void registerAll(BiConsumer<ResourceLocation, Supplier<EntityType<?>>> reg) { entityTypeMap.forEach(reg); }

	/**
	 * Lookup is by supplier identity, and returns null until the built type is stored under that
	 * exact supplier. The cast is unchecked.
	 */
	public static <T> T get(Supplier<T> entityType) { return (T) REGISTERED.get(entityType); }
}
