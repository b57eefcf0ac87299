/*
 * Maps each location to a single classpath entry, so resource packs never layer or override.
 */
package net.minecraft.server.packs.resources;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for the game's resource packs: reads assets/namespace/path from the classpath.
 */
public class ClasspathResourceManager implements ResourceManager {
    @Override
    public InputStream m_215595_(ResourceLocation location) throws IOException {
        String name = "assets/" + location.namespace + "/" + location.path;
        InputStream stream = ClasspathResourceManager.class.getClassLoader().getResourceAsStream(name);
        if (stream == null) throw new FileNotFoundException(name);
        return stream;
    }
}
