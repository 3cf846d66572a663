// Stand-in for Fabric API's ResourceManagerHelper: adds a mod's built-in pack, resourcepacks/<path>/ in the mod, where its pack.mcmeta is.
package net.fabricmc.fabric.api.resource;

import net.fabricmc.loader.api.ModContainer;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.repository.Pack;

public final class ResourceManagerHelper {
    public static boolean registerBuiltinResourcePack(ResourceLocation id, ModContainer container, Component displayName, ResourcePackActivationType activationType) {
        if (container.findPath("resourcepacks/" + id.getPath() + "/pack.mcmeta").isEmpty()) {
            return false;
        }
        Minecraft.getInstance().getResourcePackRepository().addPack(new Pack(id.toString(), displayName, activationType.isEnabledByDefault(), Pack.Position.TOP));
        return true;
    }
}
