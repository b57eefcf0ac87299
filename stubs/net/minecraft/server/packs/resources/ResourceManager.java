package net.minecraft.server.packs.resources;

import java.io.IOException;
import java.io.InputStream;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for the game's resource manager.
 */
public interface ResourceManager {
    /**
     * Open a resource.
     * @throws IOException When the resource is absent or unreadable.
     */
    InputStream m_215595_(ResourceLocation location) throws IOException;
}
