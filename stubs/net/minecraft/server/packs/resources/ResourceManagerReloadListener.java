package net.minecraft.server.packs.resources;

/**
 * Stand-in for the game's synchronous reload listener.
 */
public interface ResourceManagerReloadListener {
    /** Called with the resource manager each time resources load or reload. */
    void m_6213_(ResourceManager manager);
}
