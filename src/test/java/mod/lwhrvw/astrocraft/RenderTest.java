/*
 * Checks when star data must reload and what a reload builds. The render stars are tested against
 * the magnitude limit and the spyglass, and the meteors form one set per night that is the same
 * whenever that night is made again.
 */
package mod.lwhrvw.astrocraft;

import static mod.lwhrvw.astrocraft.Astrocraft.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import mod.lwhrvw.astrocraft.meteors.MeteorGenerator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;

import org.junit.jupiter.api.Test;

class RenderTest extends Sky {
    /**
     * Start ticks in list order, so the lists of two nights can be compared with equals.
     */
    private static List<Long> meteorTimes() {
        return MeteorGenerator.getMeteors().stream().map(meteor -> meteor.startTime).toList();
    }

    @Test
    void starsReloadWhenTheSpyglassTimeStepOrCameraChanges() {
        Main.place(0, 0, 64, 0);
        while (shouldReloadStars()) loadRenderData();
        LocalPlayer player = Minecraft.m_91087_().f_91074_;

        player.scoping = true;
        assertTrue(shouldReloadStars());
        // A change is reported once. A second call with nothing new is false even without a
        // reload.
        assertFalse(shouldReloadStars());
        // Reaching updateTime counts as one time step.
        getWorld().dayTime = CONFIG.updateTime;
        assertTrue(shouldReloadStars());
        assertFalse(shouldReloadStars());
        player.x += 0.5;
        // Half a block gives a squared distance of 0.25, below the 1.0 that cameraShouldReload
        // needs.
        assertFalse(shouldReloadStars());
        player.x += 0.5;
        // A full block gives exactly 1.0, which the >= test counts.
        assertTrue(shouldReloadStars());
        loadRenderData();
        // The distance is measured from the point recorded at the last reload.
        assertFalse(shouldReloadStars());
    }

    @Test
    void renderDataKeepsStarsWithinTheLimitAndMakesEachNightsMeteors() {
        // Night 3, 1000 ticks into its dark half, which starts 12000 ticks into the day.
        Main.place(3 * 24000 + 13000, 0, 64, 0);
        loadRenderData();
        List<Star> stars = Star.getRenderStars();
        assertTrue(stars.stream().allMatch(star -> star.magnitude <= getMagnitudeLimit()));
        assertTrue(stars.stream().noneMatch(star -> star.name.equals("61_Cygni_A")));
        // Scoping adds the spyglass bonus to the limit used by initRenderer, which lets the
        // fainter 61_Cygni_A in.
        Minecraft.m_91087_().f_91074_.scoping = true;
        loadRenderData();
        assertTrue(Star.getRenderStars().stream().anyMatch(star -> star.name.equals("61_Cygni_A")));

        List<Long> night = meteorTimes();
        // Twelve hourly shares of meteors: 6 × 12 with these settings.
        assertEquals(6 * 12, night.size());
        assertTrue(night.stream().allMatch(time -> time >= 3 * 24000 + 12000 && time < 4 * 24000));
        loadRenderData();
        // The same night gives the same Random seed, world seed plus night number, and so the same
        // times.
        assertEquals(night, meteorTimes());
        ClientLevel world = getWorld();
        world.dayTime += 24000;
        loadRenderData();
        assertNotEquals(night, meteorTimes());
        world.dayTime -= 24000;
        // Going back a night makes the first list again, because shouldGenForNight compares only
        // night numbers.
        loadRenderData();
        assertEquals(night, meteorTimes());

        CONFIG.totalMeteors = 10;
        // Called directly, because shouldGenForNight is false for a night already made.
        // totalMeteors caps the list whatever the hourly count.
        MeteorGenerator.genForNight();
        assertEquals(10, MeteorGenerator.getMeteors().size());
    }
}
