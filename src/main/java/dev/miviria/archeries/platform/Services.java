package dev.miviria.archeries.platform;

import dev.miviria.archeries.Archeries;
import dev.miviria.archeries.platform.services.IPlatformHelper;

import java.util.ServiceLoader;

/**
 * Picks, among the helpers listed in META-INF/services, the one whose loader has loaded this mod.
 */
public class Services {

    public static final IPlatformHelper PLATFORM = ServiceLoader.load(IPlatformHelper.class).stream()
            .map(ServiceLoader.Provider::get)
            .filter(helper -> helper.isModLoaded(Archeries.MOD_ID))
            .findFirst()
            .orElseThrow(() -> new IllegalStateException("No platform has loaded " + Archeries.MOD_ID));
}
