// Stand-in for NeoForge's AddPackFindersEvent: adds a pack from a folder of the mod, where its pack.mcmeta is.
package net.neoforged.neoforge.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.repository.Pack;
import net.minecraft.server.packs.repository.PackSource;
import net.neoforged.bus.api.Event;

public class AddPackFindersEvent extends Event {
    private final PackType packType;

    public AddPackFindersEvent(PackType packType) { this.packType = packType; }

    public PackType getPackType() { return packType; }

    /**
     * The packType and packSource arguments are ignored here, so the pack is added even when
     * packType differs from getPackType(), unlike NeoForge.
     */
    public void addPackFinders(ResourceLocation packLocation, PackType packType, Component packNameDisplay, PackSource packSource, boolean alwaysActive, Pack.Position packPosition) {
        if (!Main.resources(packLocation.getPath() + "/pack.mcmeta").isEmpty()) {
            Minecraft.getInstance().getResourcePackRepository().addPack(new Pack("mod/" + packLocation, packNameDisplay, alwaysActive, packPosition));
        }
    }
}
