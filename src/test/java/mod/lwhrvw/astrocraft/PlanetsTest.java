/*
 * Checks how the tree of sky bodies is built and searched: asteroid lines read from a stream and
 * hung under the Sun, name search and its fall back to the Earth, the globe-mode observer placed
 * from the player's position, and the seed taken from the world. Settings changed in a test, such
 * as enableAsteroids or globeMode, are put back to their defaults by Sky after that test.
 */
package mod.lwhrvw.astrocraft;

import static mod.lwhrvw.astrocraft.Astrocraft.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

import org.junit.jupiter.api.Test;

class PlanetsTest extends Sky {
    /**
     * Turns text into a stream of its bytes in the platform's default charset, the form the
     * loaders read.
     */
    private static InputStream lines(String text) {
        return new ByteArrayInputStream(text.getBytes());
    }

    @Test
    void asteroidsAreReadAndHangUnderTheSunWhenEnabled() {
        // One line with eight fields. The magnitude read back, 3.8, matches none of them, so it is
        // derived, while the diameter 939.4 is the fourth field as it stands.
        loadAsteroids(lines("Ceres 5.0 0.12 939.4 2.77 4.6 0.0785 10.6"));
        loadPlanets();
        Planet ceres = searchPlanets("Ceres");
        assertEquals(3.8, ceres.getMagnitude(), 1e-9);
        assertEquals(939.4, ceres.getDiameter());
        // The first root is the Sun, so Ceres must be one of its direct satellites.
        assertTrue(getPlanets().get(0).getSatellites().contains(ceres));

        CONFIG.enableAsteroids = false;
        loadPlanets();
        // With asteroids off, the rebuilt tree has no Ceres, so the search falls back to the
        // Earth.
        assertEquals("Earth", searchPlanets("Ceres").getName());

        // The fourth field of Vesta, wide, is not a number, so the whole list is emptied and Ceres
        // goes with it.
        loadAsteroids(lines("Ceres 5.0 0.12 939.4 2.77 4.6 0.0785 10.6\nVesta 3.2 0.32 wide 2.36 3.63 0.09 7.1"));
        assertTrue(getAsteroids().isEmpty());
    }

    @Test
    void searchFindsMoonsAndOtherSystemsAndFallsBackToTheEarth() {
        // The search covers moons and the planets of other star roots. An empty or unknown name
        // returns the same Earth object.
        assertEquals("Titan", searchPlanets("Titan").getName());
        assertEquals("Proxima Centauri b", searchPlanets("Proxima Centauri b").getName());
        Planet earth = searchPlanets("Earth");
        assertSame(earth, searchPlanets(""));
        assertSame(earth, searchPlanets("Vulcan"));
    }

    @Test
    void globeModeObservesFromThePlayersPlaceOnThePlanet() {
        CONFIG.globeMode = true;
        // Arguments are time, x, y, z. Here x is 16500 and z is 8250, which is half of 16500.
        Main.place(6000, 16500, 64, 8250);
        loadObserver();
        assertTrue(getObserver() instanceof GlobeObserver);
        assertTrue(searchPlanets("Earth").getSatellites().contains(getObserver()));
        int satellites = searchPlanets("Earth").getSatellites().size();
        loadRenderData();
        // Reloading render data must not hang a second observer under the Earth.
        assertEquals(satellites, searchPlanets("Earth").getSatellites().size());
        assertSame(getObserver(), searchPlanets("Observer"));
        // The Earth's 23.45 degrees, because GlobeObserver returns its parent's obliquity.
        assertEquals(23.45, getObliquity());
        assertEquals(90.0, getGlobeLongitude(), 1e-9);
        assertEquals(45.0, getLatitude(), 1e-9);
        // The Earth's diameter of 12742 km converted to AU, at 6.6846E-9 AU per km.
        assertEquals(12742.0 * 6.6846E-9, getGlobeAltitude(), 1e-15);

        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        // Past the pole the longitude flips.
        player.z = 24750;
        // z 24750 is 8250 past 16500. The latitude comes back to 45 and the longitude turns by
        // 180, from 90 to 270.
        assertEquals(270.0, getGlobeLongitude(), 1e-9);
        assertEquals(45.0, getGlobeLatitude(), 1e-9);
        player.y = 64 + 16500;
        // 16500 blocks up add 12742 × π/4. That is the arc of a quarter turn on a radius of 6371,
        // the same scale that puts 16500 blocks across at 90 degrees.
        assertEquals(12742.0 * (1 + Math.PI / 4) * 6.6846E-9, getGlobeAltitude(), 1e-15);
    }

    @Test
    void seedsComeFromTheWorldAndFixTheRandomAngles() {
        Minecraft client = Minecraft.m_91087_();
        client.f_91073_ = null;
        // With no level, the seed is 0.
        assertEquals(0, getSeed());
        client.f_91073_ = new ClientLevel(42L, 0);
        // Without useWorldSeed, the seed is the hash of the settings string the test compares, not
        // the level's 42.
        assertEquals("    ".hashCode(), getSeed());
        CONFIG.useWorldSeed = true;
        assertEquals(42L, getSeed());
        double angle = getRandomAngle(7L);
        assertEquals(angle, getRandomAngle(7L));
        client.f_91073_ = new ClientLevel(43L, 0);
        // The angle depends only on its argument and the seed, so it repeats for 7 until a level
        // seed of 43 changes it.
        assertNotEquals(angle, getRandomAngle(7L));
    }
}
