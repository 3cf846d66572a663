/*
 * Holds the mod identifier used for registration, builds resource locations in that namespace, and
 * sends log output through a logger that writes only when the platform service reports a
 * development environment.
 */
package dev.miviria.archeries;

import dev.miviria.archeries.platform.Services;

import net.minecraft.resources.ResourceLocation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Archeries {

    public static final String MOD_ID = "archeries";
    public static final String MOD_NAME = "Archeries";

    private static final Logger LOGGER = LoggerFactory.getLogger(MOD_NAME);

    public static void init() {
        log("Common Archeries reached");
    }

    /**
     * Prefixes the path with the mod namespace, so "copper_arrow" becomes archeries:copper_arrow.
     */
    public static ResourceLocation id(String path) {
        return ResourceLocation.fromNamespaceAndPath(MOD_ID, path);
    }

    // Only logs in a development environment
    public static void log(String msg, Object... arguments) {
        if (Services.PLATFORM.isDevelopmentEnvironment()) {
            LOGGER.info(msg, arguments);
        }
    }
}
