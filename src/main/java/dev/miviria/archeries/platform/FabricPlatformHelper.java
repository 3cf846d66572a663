/*
 * Answers the common code's platform questions on Fabric: a fixed name, while the mod-loaded and
 * development checks ask FabricLoader's single instance on each call.
 */
package dev.miviria.archeries.platform;

import dev.miviria.archeries.platform.services.IPlatformHelper;

import net.fabricmc.loader.api.FabricLoader;

public class FabricPlatformHelper implements IPlatformHelper {

    @Override
    public String getPlatformName() {
        return "Fabric";
    }

    @Override
    public boolean isModLoaded(String modId) {
        return FabricLoader.getInstance().isModLoaded(modId);
    }

    @Override
    public boolean isDevelopmentEnvironment() {
        return FabricLoader.getInstance().isDevelopmentEnvironment();
    }
}
