/*
 * Starts the mod with a settings file that sets only latitude and observerPlanet. It checks that
 * these reach CONFIG and that saving through AutoConfig rebuilds the planets and the observer,
 * writes the file and asks for a star reload.
 */
package mod.lwhrvw.astrocraft;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;

import me.shedaniel.autoconfig.AutoConfig;

import mod.lwhrvw.astrocraft.config.AstrocraftConfig;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * This class does not extend Sky, so no reset runs after each test and CONFIG changes carry over.
 */
class SettingsTest {
    @BeforeAll
    static void start() throws Exception {
        Sky.start("{\"latitude\": 45.0, \"observerPlanet\": \"Mars\"}");
    }

    @Test
    void valuesInTheFileAreWhatConfigHolds() {
        assertEquals(45.0, Astrocraft.CONFIG.latitude);
        // Entries the file lacks keep their defaults.
        assertEquals(5, Astrocraft.CONFIG.magnitudeLimit);
    }

    @Test
    void savingRebuildsThePlanetsAndTheObserverAndAsksForAReload() throws Exception {
        assertEquals("Mars", Astrocraft.getObserver().getName());
        Planet sun = Astrocraft.getPlanets().get(0);
        assertFalse(Astrocraft.shouldReloadStars());

        Astrocraft.CONFIG.observerPlanet = "Jupiter";
        AutoConfig.getConfigHolder(AstrocraftConfig.class).save();
        // A new Sun object shows the tree was rebuilt, not edited in place.
        assertNotSame(sun, Astrocraft.getPlanets().get(0));
        assertEquals("Jupiter", Astrocraft.getObserver().getName());
        assertTrue(Astrocraft.shouldReloadStars());
        assertTrue(Files.readString(Sky.CONFIG_FILE).contains("\"observerPlanet\": \"Jupiter\""));
    }
}
