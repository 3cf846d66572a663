/*
 * Answers the platform questions on NeoForge, asking ModList whether a mod id is loaded and
 * FMLLoader whether the game runs in production.
 */
package dev.miviria.archeries.platform;

import dev.miviria.archeries.platform.services.IPlatformHelper;

import net.neoforged.fml.ModList;
import net.neoforged.fml.loading.FMLLoader;

public class NeoForgePlatformHelper implements IPlatformHelper {

    @Override
    public String getPlatformName() {
        return "NeoForge";
    }

    @Override
    public boolean isModLoaded(String modId) {
        return ModList.get().isLoaded(modId);
    }

    @Override
    public boolean isDevelopmentEnvironment() {
        // Development is simply the negation of FMLLoader's production flag, so any non-production
        // run counts as development.
        return !FMLLoader.isProduction();
    }
}
