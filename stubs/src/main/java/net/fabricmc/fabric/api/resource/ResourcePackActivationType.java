// Stand-in for Fabric API's ResourcePackActivationType.
package net.fabricmc.fabric.api.resource;

public enum ResourcePackActivationType {
    NORMAL, DEFAULT_ENABLED, ALWAYS_ENABLED;

    public boolean isEnabledByDefault() { return this != NORMAL; }
}
