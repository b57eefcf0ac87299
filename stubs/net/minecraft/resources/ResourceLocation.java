package net.minecraft.resources;

/**
 * Stand-in for the game's resource location: a namespace and a path.
 */
public class ResourceLocation {
    public final String namespace;
    public final String path;

    private ResourceLocation(String namespace, String path) {
        this.namespace = namespace;
        this.path = path;
    }

    public static ResourceLocation m_214293_(String namespace, String path) {
        return new ResourceLocation(namespace, path);
    }

    @Override
    public String toString() {
        return namespace + ":" + path;
    }
}
