package net.fabricmc.fabric.api.resource;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManagerReloadListener;

/**
 * Stand-in for Fabric API's named synchronous reload listener.
 */
public interface SimpleSynchronousResourceReloadListener extends ResourceManagerReloadListener {
    ResourceLocation getFabricId();
}
