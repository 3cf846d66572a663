// Stand-in for Minecraft 1.21.4's TagLoader: reads data/<namespace>/tags/<registry>/<path>.json from every pack on the class path, merging their values and following # references.
package net.minecraft.tags;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.client.main.Main;
import net.minecraft.resources.ResourceLocation;

public final class TagLoader {
    private static final Map<String, Optional<Set<ResourceLocation>>> CACHE = new HashMap<>();

    public static Optional<Set<ResourceLocation>> load(TagKey<?> tag) { return load(tag.registry().location().getPath(), tag.location()); }

    private static Optional<Set<ResourceLocation>> load(String folder, ResourceLocation id) {
        String path = "data/" + id.getNamespace() + "/tags/" + folder + "/" + id.getPath() + ".json";
        if (CACHE.containsKey(path)) {
            return CACHE.get(path);
        }
        CACHE.put(path, Optional.empty());
        List<URL> files = Main.resources(path);
        Set<ResourceLocation> values = new LinkedHashSet<>();
        for (URL file : files) {
            try (var reader = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
                // Ignores the files' replace flag and the entries' required flag, and a missing or
                // cyclic # reference adds nothing; Minecraft honours both flags and reports
                // unresolved references.
                for (JsonElement value : JsonParser.parseReader(reader).getAsJsonObject().getAsJsonArray("values")) {
                    String entry = value.isJsonObject() ? value.getAsJsonObject().get("id").getAsString() : value.getAsString();
                    if (entry.startsWith("#")) {
                        load(folder, ResourceLocation.parse(entry.substring(1))).ifPresent(values::addAll);
                    } else {
                        values.add(ResourceLocation.parse(entry));
                    }
                }
            } catch (Exception e) {
                throw new IllegalStateException("Cannot read tag " + file, e);
            }
        }
        Optional<Set<ResourceLocation>> result = files.isEmpty() ? Optional.empty() : Optional.of(values);
        CACHE.put(path, result);
        return result;
    }
}
