// Stand-in for Fabric Loader's loading: reads each fabric.mod.json on the class path, applies its mixins, then runs the main and client entrypoints.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import mixinruntime.MixinRuntime;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.fabricmc.loader.api.ModContainer;
import net.minecraft.client.main.Main;

public final class FabricLoaderImpl implements FabricLoader {
    public static final FabricLoaderImpl INSTANCE = new FabricLoaderImpl();
    private final Map<String, ModContainer> mods = new LinkedHashMap<>();

    private record Mod(Path root) implements ModContainer {
        @Override
        public Optional<Path> findPath(String file) { return Optional.of(root.resolve(file)).filter(Files::exists); }
    }

    public void load() {
        List<JsonObject> entrypoints = new ArrayList<>();
        for (URL url : Main.resources("fabric.mod.json")) {
            try (var reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                JsonObject json = JsonParser.parseReader(reader).getAsJsonObject();
                mods.put(json.get("id").getAsString(), new Mod(Path.of(url.toURI()).getParent()));
                Main.print("Fabric: loading mod %s", json.get("id").getAsString());
                // Fabric also allows a mixin entry to be an object with a config and an
                // environment; here each entry must be a string.
                for (JsonElement config : json.getAsJsonArray("mixins")) {
                    MixinRuntime.addConfiguration(config.getAsString());
                }
                entrypoints.add(json.getAsJsonObject("entrypoints"));
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read " + url, e);
            }
        }
        for (JsonObject entrypoint : entrypoints) {
            // Fabric entrypoints may also be objects with an adapter, or field and method
            // references; this stub takes class names only and calls their no-argument
            // constructors.
            for (JsonElement name : entrypoint.getAsJsonArray("main")) {
                create(name.getAsString(), ModInitializer.class).onInitialize();
            }
        }
        for (JsonObject entrypoint : entrypoints) {
            for (JsonElement name : entrypoint.getAsJsonArray("client")) {
                create(name.getAsString(), ClientModInitializer.class).onInitializeClient();
            }
        }
    }

    private static <T> T create(String name, Class<T> type) {
        try {
            return type.cast(Class.forName(name).getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create entrypoint " + name, e);
        }
    }

    @Override
    public Optional<ModContainer> getModContainer(String id) { return Optional.ofNullable(mods.get(id)); }

    @Override
    public boolean isModLoaded(String id) { return mods.containsKey(id); }

    @Override
    public boolean isDevelopmentEnvironment() { return Boolean.getBoolean("fabric.development"); }
}
