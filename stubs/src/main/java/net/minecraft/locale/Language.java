// Stand-in for Minecraft 1.21.4's Language: en_us, merged from every assets/*/lang/en_us.json on the class path.
package net.minecraft.locale;

import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.main.Main;

public class Language {
    private static Language instance;
    private final Map<String, String> entries = new HashMap<>();

    public static Language getInstance() {
        if (instance == null) {
            instance = new Language();
            // Merges every namespace's en_us file; Minecraft's default reads only its own, and the
            // client installs the chosen language.
            for (URL file : Main.resources("assets/*/lang/en_us.json")) {
                try (var reader = new InputStreamReader(file.openStream(), StandardCharsets.UTF_8)) {
                    JsonParser.parseReader(reader).getAsJsonObject().entrySet().forEach(e -> instance.entries.put(e.getKey(), e.getValue().getAsString()));
                } catch (Exception e) {
                    throw new IllegalStateException("Cannot read " + file, e);
                }
            }
        }
        return instance;
    }

    public String getOrDefault(String key) { return entries.getOrDefault(key, key); }
}
