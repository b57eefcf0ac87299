package mod.lwhrvw.astrocraft;

/**
 * The one place that names game calls whose names change between versions.
 */
public class VersionUtils {
    /**
     * @return The client level's star brightness, 0 by day.
     */
    public static float getStarBrightness() {
        return Astrocraft.getWorld().getStarBrightness(0.0f);
    }
}
