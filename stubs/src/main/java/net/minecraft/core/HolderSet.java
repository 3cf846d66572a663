// Stand-in for Minecraft 1.21.4's HolderSet: a set of registry values, Named when it comes from a tag.
package net.minecraft.core;

import java.util.List;

import net.minecraft.tags.TagKey;

public interface HolderSet<T> {
    List<T> values();

    record Named<T>(TagKey<T> key, List<T> values) implements HolderSet<T> {}
}
