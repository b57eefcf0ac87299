package net.fabricmc.fabric.api.resource;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ResourceManager;

/**
 * Stand-in for Fabric API's resource helper: it keeps the reload listeners of each pack type, and
 * the host runs them with {@link #reload} as the client does when it loads or reloads resources.
 */
public class ResourceManagerHelper {
    private static final Map<PackType, ResourceManagerHelper> HELPERS = new EnumMap<>(PackType.class);
    private final List<SimpleSynchronousResourceReloadListener> listeners = new ArrayList<>();

    public static ResourceManagerHelper get(PackType type) {
        return HELPERS.computeIfAbsent(type, t -> new ResourceManagerHelper());
    }

    public void registerReloadListener(SimpleSynchronousResourceReloadListener listener) {
        listeners.add(listener);
    }

    /** Run every registered listener over the given resources, in the order they registered. */
    public void reload(ResourceManager manager) {
        for (SimpleSynchronousResourceReloadListener listener : listeners) {
            listener.m_6213_(manager);
        }
    }
}
