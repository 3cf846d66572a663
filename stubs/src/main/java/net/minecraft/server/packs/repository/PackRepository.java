// Stand-in for Minecraft 1.21.4's PackRepository: the packs the loaders added.
package net.minecraft.server.packs.repository;

import java.util.ArrayList;
import java.util.List;

public class PackRepository {
    private final List<Pack> available = new ArrayList<>();

    public void addPack(Pack pack) { available.add(pack); }

    public List<Pack> getAvailablePacks() { return available; }
}
