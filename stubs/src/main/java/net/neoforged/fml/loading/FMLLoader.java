// Stand-in for FML's loading: reads META-INF/neoforge.mods.toml, applies the mixins, constructs the @Mod class with a mod bus, registers the subscribers, then posts the loading events.
package net.neoforged.fml.loading;

import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import mixinruntime.MixinRuntime;

import net.minecraft.client.main.Main;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.packs.PackType;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.ModList;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AddPackFindersEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class FMLLoader {
    public static boolean isProduction() { return !Boolean.getBoolean("neoforge.development"); }

    /**
     * Always CLIENT here, while FML reports the physical side it runs on.
     */
    public static Dist getDist() { return Dist.CLIENT; }

    public static void load() throws Exception {
        List<IEventBus> modBuses = new ArrayList<>();
        for (URL url : Main.resources("META-INF/neoforge.mods.toml")) {
            String toml = new String(url.openStream().readAllBytes());
            String modId = first(toml, "modId");
            Main.print("NeoForge: loading mod %s", modId);
            ModList.get().add(modId);
            Matcher mixins = Pattern.compile("config\\s*=\\s*\"([^\"]+)\"").matcher(toml);
            while (mixins.find()) {
                MixinRuntime.addConfiguration(mixins.group(1));
            }
            IEventBus modBus = BusBuilder.builder().build();
            modBuses.add(modBus);
            ModContainer container = new ModContainer(modId);
            Path root = Path.of(url.toURI()).getParent().getParent();
            List<Class<?>> classes;
            try (Stream<Path> files = Files.walk(root)) {
                classes = files.filter(f -> f.toString().endsWith(".class")).<Class<?>>map(f -> load(root.relativize(f))).toList();
            }
            for (Class<?> type : classes) {
                EventBusSubscriber subscriber = type.getAnnotation(EventBusSubscriber.class);
                if (subscriber != null && subscriber.modid().equals(modId) && Arrays.asList(subscriber.value()).contains(getDist())) {
                    // Each event is posted on one bus only, so each listener hears it once.
                    modBus.register(type);
                    NeoForge.EVENT_BUS.register(type);
                }
            }
            for (Class<?> type : classes) {
                Mod mod = type.getAnnotation(Mod.class);
                if (mod != null && mod.value().equals(modId)) {
                    construct(type, modBus, container);
                }
            }
        }
        for (Registry<?> registry : BuiltInRegistries.REGISTRY) {
            modBuses.forEach(bus -> bus.post(new RegisterEvent(registry)));
        }
        // Only these loading events are posted here, while FML also posts setup events such as
        // FMLCommonSetupEvent and FMLClientSetupEvent.
        modBuses.forEach(bus -> bus.post(new RegisterPayloadHandlersEvent()));
        modBuses.forEach(bus -> bus.post(new RegisterKeyMappingsEvent()));
        modBuses.forEach(bus -> bus.post(new EntityRenderersEvent.RegisterRenderers()));
        modBuses.forEach(bus -> bus.post(new AddPackFindersEvent(PackType.CLIENT_RESOURCES)));
        modBuses.forEach(bus -> bus.post(new FMLLoadCompleteEvent()));
    }

    private static String first(String toml, String key) {
        Matcher matcher = Pattern.compile(key + "\\s*=\\s*\"([^\"]+)\"").matcher(toml);
        if (!matcher.find()) {
            throw new IllegalStateException("No " + key + " in neoforge.mods.toml");
        }
        return matcher.group(1);
    }

    private static Class<?> load(Path file) {
        String name = file.toString().replace(file.getFileSystem().getSeparator(), ".").replaceAll("\\.class$", "");
        try {
            return Class.forName(name, false, FMLLoader.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Fills the constructor's parameters by type: the mod bus, the container and the side.
     */
    private static void construct(Class<?> type, IEventBus modBus, ModContainer container) throws ReflectiveOperationException {
        Constructor<?> constructor = type.getConstructors()[0];
        Object[] args = Arrays.stream(constructor.getParameterTypes())
                .map(p -> p == IEventBus.class ? modBus : p == ModContainer.class ? container : p == Dist.class ? getDist() : null).toArray();
        constructor.newInstance(args);
    }
}
