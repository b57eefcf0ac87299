/*
 * Checks what starting the mod leaves behind: the planet tree with the Sun and another star root,
 * the Earth as observer, the default settings file, resources loaded through the reload listener,
 * and the format of log lines.
 */
package mod.lwhrvw.astrocraft;

import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;

import mod.lwhrvw.astrocraft.overlays.ConstellationRenderer;

import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ClasspathResourceManager;

import org.junit.jupiter.api.Test;

class StartTest extends Sky {
    @Test
    void startBuildsTheSkyAndTheObserver() {
        List<Planet> roots = Astrocraft.getPlanets();
        List<Planet> aroundSun = roots.get(0).getSatellites();
        assertEquals("Sun", roots.get(0).getName());
        // The configured planets, three comets and the Earth entry; no asteroids before resources load.
        assertEquals(Astrocraft.CONFIG.planets.size() + 4, aroundSun.size());
        // The comets are the satellites of the Sun whose names are empty.
        assertEquals(3, aroundSun.stream().filter(planet -> planet.getName().isEmpty()).count());
        // The Earth is added after the configured planets, so it comes last.
        assertEquals("Earth", aroundSun.get(aroundSun.size() - 1).getName());
        assertEquals("Charon", Astrocraft.searchPlanets("Charon").getName());
        // The second root is a star system of its own, with three satellites.
        assertTrue(roots.get(1) instanceof FixedStar);
        assertEquals(3, roots.get(1).getSatellites().size());
        // Same object, not just the same name: the default observer is the Earth in the tree.
        assertSame(Astrocraft.searchPlanets("Earth"), Astrocraft.getObserver());
    }

    @Test
    void defaultsAreWrittenWhenTheSettingsFileIsAbsent() throws Exception {
        String written = Files.readString(Sky.CONFIG_FILE);
        assertTrue(written.contains("\"observerPlanet\": \"Earth\""));
        // The default latitude, -30, is the one that SunAndMoonTest finds through getLatitude.
        assertTrue(written.contains("\"latitude\": -30.0"));
    }

    @Test
    void resourcesLoadThroughTheListenerAndAMissingOneSkipsOnlyItself() {
        assertEquals(-1.46, Star.getFixedStar("Sirius").magnitude);
        assertEquals(11, ConstellationRenderer.getSegments().size());
        // The catalogue value for Sirius, then 11 constellation segments and 4 asteroids, each
        // from its own resource.
        assertEquals(4, Astrocraft.getAsteroids().size());

        // Empties the asteroids so the reload below must read them again.
        Astrocraft.loadAsteroids(new ByteArrayInputStream(new byte[0]));
        ClasspathResourceManager resources = new ClasspathResourceManager();
        // The resource named stars fails to open. Asteroids still reload, and all 11 segments
        // still find their stars.
        ResourceManagerHelper.get(PackType.CLIENT_RESOURCES).reload(location -> {
            if (location.path.equals("stars")) throw new FileNotFoundException(location.toString());
            return resources.m_215595_(location);
        });
        assertEquals(4, Astrocraft.getAsteroids().size());
        assertEquals(11, ConstellationRenderer.getSegments().size());
    }

    @Test
    void logWritesTheMessageAfterTheModName() {
        // System.err is restored in finally, so a failing log call cannot leave later output
        // captured.
        PrintStream err = System.err;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setErr(new PrintStream(out, true));
        try {
            Astrocraft.log("a {} b");
        } finally {
            System.setErr(err);
        }
        // The {} comes out as written, not treated as a placeholder.
        assertTrue(out.toString().contains("[Astrocraft] a {} b"), out.toString());
    }
}
