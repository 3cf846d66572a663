/*
 * Declares the mod's data component types as suppliers, keyed by namespaced ids in insertion
 * order, so registerAll can pass them on in declaration order. get reads REGISTERED, which maps
 * each supplier to its built type, so it returns null for a supplier until an entry is put there
 * under that exact supplier object.
 */
package dev.miviria.archeries.registry;

import dev.miviria.archeries.Archeries;

import java.util.LinkedHashMap;
import java.util.function.BiConsumer;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.resources.ResourceLocation;

public class ModDataComponents {

	private static final LinkedHashMap<ResourceLocation, Supplier<DataComponentType<?>>> dataComponentMap = new LinkedHashMap<>();
	public static final LinkedHashMap<Supplier<DataComponentType<?>>, DataComponentType<?>> REGISTERED = new LinkedHashMap<>();

	/**
	 * Synchronised over the network with the boolean byte-buffer codec.
	 */
	public static final Supplier<DataComponentType<Boolean>> WRISTBOW_READY = register(
			"wristbow_ready",
			builder -> builder.networkSynchronized(ByteBufCodecs.BOOL)
	);

	public static <E, T extends DataComponentType<E>> Supplier<T> register(String name, UnaryOperator<DataComponentType.Builder<E>> builder) {
		ResourceLocation id = Archeries.id(name);
		// Each call builds a new DataComponentType from a fresh builder, so it should be called
		// only once per registration.
		Supplier<T> supplier = () -> (T) builder.apply(DataComponentType.builder()).build();
		dataComponentMap.put(id, (Supplier<DataComponentType<?>>) (Supplier<?>) supplier);

		return supplier;
	}

	public static void registerAll(BiConsumer<ResourceLocation, Supplier<DataComponentType<?>>> reg) { dataComponentMap.forEach(reg); }

	public static <T> T get(Supplier<T> component) { return (T) REGISTERED.get(component); }
}
