// Stand-in for Minecraft 1.21.4's Options: the key mappings the loaders registered.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

public class Options {
    public final List<KeyMapping> keyMappings = new ArrayList<>();
}
