/*
 * Checks the Sun and the Moon. It covers the yearly turn of the tropical angle and the solstice
 * declinations, altitude against latitude, the Moon's phase and scale, the settings eclipses need,
 * how visibility changes with rain and height, and the spyglass zoom and magnitude bonus.
 */
package mod.lwhrvw.astrocraft;

import static mod.lwhrvw.astrocraft.Astrocraft.*;
import static org.junit.jupiter.api.Assertions.*;

import mod.lwhrvw.astrocraft.config.AstrocraftConfig;

import net.minecraft.client.CameraType;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

import org.junit.jupiter.api.Test;

class SunAndMoonTest extends Sky {
    @Test
    void theSunTurnsOnceAYearAndReachesTheSolstices() {
        Main.place(0, 0, 64, 0);
        double start = calcTropicalAngle();
        ClientLevel world = getWorld();
        world.dayTime = (long) (CONFIG.yearLength * 24000 / 2);
        // Half a year turns the angle by about 180 degrees, checked only within 4.
        assertEquals(180.0, MathFuncs.mod(calcTropicalAngle() - start, 360), 4);
        world.dayTime = (long) (CONFIG.yearLength * 24000);
        // Adding 180 keeps the expected value away from the 0/360 wrap. A full year that ends 1e-9
        // short would otherwise read as nearly 360, not 0.
        assertEquals(180.0, MathFuncs.mod(calcTropicalAngle() - start + 180, 360), 1e-6);

        // The offset is picked from the current angle to put the Sun at a solstice.
        // calcTropicalAngle runs again so the new offset is used before the declination is read.
        CONFIG.seasonOffset = (int) Math.round(MathFuncs.mod(calcTropicalAngle() - 90, 360));
        calcTropicalAngle();
        assertEquals(-23.45, getSolarDeclination(), 0.01);
        CONFIG.seasonOffset = (CONFIG.seasonOffset + 180) % 360;
        calcTropicalAngle();
        // Half a turn more in the offset gives the other solstice, at plus the Earth's 23.45.
        assertEquals(23.45, getSolarDeclination(), 0.01);
    }

    @Test
    void theSunsAltitudeFollowsTheLatitude() {
        Main.place(6000, 0, 64, 5000);
        calcTropicalAngle();
        double dec = getSolarDeclination();
        ClientLevel world = getWorld();
        // At 6000 the Sun culminates at 90 - |latitude - declination| degrees, given as a fraction
        // of a turn less 0.25. With a declination of 0 and a latitude of -30, that is 60/360 -
        // 0.25.
        assertEquals((90 - Math.abs(-30 - dec)) / 360 - 0.25, getSolarAltitude(world, 0), 1e-6);
        world.dayTime = 18000;
        // At 18000 it is at its lowest, |latitude + declination| - 90 degrees.
        assertEquals((Math.abs(-30 + dec) - 90) / 360 - 0.25, getSolarAltitude(world, 0), 1e-6);

        assertEquals(-30.0, getLatitude());
        CONFIG.latitude = 10000;
        // The setting is not used as it stands: 10000 gives 45.
        assertEquals(45.0, getLatitude(), 1e-9);
        CONFIG.angledSky = false;
        // With angledSky off, the latitude is 0 whatever the setting.
        assertEquals(0.0, getLatitude());
    }

    @Test
    void theMoonsPhaseScaleAndAltitude() {
        Main.place(18000, 0, 64, 0);
        ClientLevel world = getWorld();
        assertEquals(0.0, getPhaseAngle(), 1e-9);
        world.gameTime = 42000;
        // The phase follows gameTime, not dayTime: 42000 ticks moves it from 0 to -45 degrees.
        assertEquals(-45.0, getPhaseAngle(), 1e-9);
        for (world.gameTime = 0; world.gameTime < 240000; world.gameTime += 7000) {
            // Checked in 7000-tick steps over 240000 ticks, the lunar scale stays within 7% of 1.
            assertTrue(Math.abs(getLunarScale() - 1) <= 0.07);
        }

        // At phase 0 with no inclination the Moon stands at midnight where the Sun stands at noon.
        CONFIG.legacyMoonOptions.enableMovement = false;
        CONFIG.legacyMoonOptions.moonInclination = 0;
        assertEquals(0.0, getPhaseAngle());
        calcTropicalAngle();
        float moonAtMidnight = getLunarAltitude(world, 0);
        // 6000 is noon, half a day from 18000, so the Sun's altitude there must equal the Moon's
        // at midnight.
        world.dayTime = 6000;
        assertEquals(getSolarAltitude(world, 0), moonAtMidnight, 1e-6);
    }

    @Test
    void eclipsesNeedAllTheirSettingsAndAnAlignment() {
        Main.place(18000, 0, 64, 0);
        AstrocraftConfig.LegacyMoon moon = CONFIG.legacyMoonOptions;
        moon.moonInclination = 0;
        assertEquals(1.0f, getLunarUneclipsed());
        moon.enableEclipses = true;
        // Eclipses need enableEclipses. With an inclination of 0 at 18000, the Moon is fully
        // eclipsed while the Sun is not.
        assertEquals(0.0f, getLunarUneclipsed());
        assertEquals(1.0f, getSolarUneclipsed());
        moon.enableMovement = false;
        // With movement off, there is no lunar eclipse even with eclipses on.
        assertEquals(1.0f, getLunarUneclipsed());
        moon.enableMovement = true;

        // Half a month later the Moon is new.
        getWorld().gameTime = 18000 + 4 * 24000;
        assertEquals(0.0f, getSolarUneclipsed());
        CONFIG.angledSky = false;
        // angledSky off also removes the solar eclipse.
        assertEquals(1.0f, getSolarUneclipsed());
    }

    @Test
    void visibilityFallsWithRainAndSpaceBeginsAboveSpaceStart() {
        Main.place(18000, 0, 64, 0);
        assertEquals(1.0f, getVisibility(), 1e-6);
        assertEquals(0.42f, getDeepskyVisibility(), 1e-6);
        getWorld().rainLevel = 0.5f;
        // Rain at 0.5 halves visibility and takes the deep sky from 0.42 to 0.
        assertEquals(0.5f, getVisibility(), 1e-6);
        assertEquals(0.0f, getDeepskyVisibility());

        LocalPlayer player = Minecraft.m_91087_().f_91074_;
        assertEquals(0.0f, getSpaceMultiplier());
        player.y = CONFIG.spaceStart + CONFIG.spaceHeight / 4;
        // A quarter of spaceHeight above spaceStart already gives 0.5.
        assertEquals(0.5f, getSpaceMultiplier(), 1e-6);
        player.x = 20531.5;
        player.y = 74.5;
        player.z = 403.5;
        assertEquals(1.0f, getSpaceMultiplier());
    }

    @Test
    void theSpyglassZoomsInFirstPersonAndShowsFainterStars() {
        Main.place(18000, 0, -64, 0);
        Minecraft client = Minecraft.m_91087_();
        LocalPlayer player = client.f_91074_;
        player.scoping = true;
        player.fieldOfViewModifier = 0.1f;
        // With the spyglass in first person, the zoom is the reciprocal of the field-of-view
        // modifier: 1 / 0.1 = 10.
        assertEquals(10.0, calcSpyglassZoom(), 1e-5);
        assertEquals(2.0, calcSpyglassMagnitudeBonus(), 1e-9);
        player.y = 320;
        player.pitch = 30;
        calcSpyglassMagnitudeBonus();
        // At height 320 and pitch 30, the bonus rises from 2 to 3. calc stores it for get to read.
        assertEquals(3.0, getSpyglassMagnitudeBonus(), 1e-9);

        client.f_91066_.cameraType = CameraType.THIRD_PERSON;
        assertEquals(1.0, calcSpyglassZoom());
        // In third person there is neither zoom nor bonus.
        assertEquals(0.0, getSpyglassMagnitudeBonus());
        client.f_91066_.cameraType = CameraType.FIRST_PERSON;
        CONFIG.disableSpyglassMagnitudeBonus = true;
        // In first person the bonus can still be turned off by the setting.
        assertEquals(0.0, getSpyglassMagnitudeBonus());
    }
}
