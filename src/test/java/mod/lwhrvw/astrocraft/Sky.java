package mod.lwhrvw.astrocraft;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import mod.lwhrvw.astrocraft.config.AstrocraftConfig;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;

/**
 * Starts the mod through the stand-in host. Each test class runs in a JVM of its own, so each
 * starts the mod once: a subclass with no settings file, and each of its tests leaves the
 * settings at their defaults.
 */
abstract class Sky {
    static final Path CONFIG_FILE = Paths.get("config", "astrocraft.json");

    /** Start with this settings file, or with none when it is null. */
    static void start(String settings) throws Exception {
        Files.deleteIfExists(CONFIG_FILE);
        if (settings != null) {
            Files.createDirectories(CONFIG_FILE.getParent());
            Files.writeString(CONFIG_FILE, settings);
        }
        Main.start();
    }

    @BeforeAll
    static void startWithoutSettingsFile() throws Exception {
        start(null);
    }

    @AfterEach
    void resetConfig() throws Exception {
        AstrocraftConfig defaults = new AstrocraftConfig();
        for (Field field : AstrocraftConfig.class.getFields()) {
            field.set(Astrocraft.CONFIG, field.get(defaults));
        }
    }
}
