package mod.lwhrvw.astrocraft;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import mod.lwhrvw.astrocraft.config.AstrocraftConfig;

import net.minecraft.client.Minecraft;
import net.minecraft.world.entity.Entity;

/**
 * A star of the catalogue or of the settings. The sky draws the stars of {@link #getRenderStars}.
 */
public class Star {
    private static List<Star> fixedStars = new ArrayList<>();
    private static List<Star> customStars = new ArrayList<>();
    private static List<Star> renderStars = new ArrayList<>();
    private static double[] cameraPoint = null;

    public final String name;
    public final double magnitude;
    /** In degrees. */
    public final double rightAscension;
    /** In degrees. */
    public final double declination;
    /** In light years. */
    public final double distance;
    public final AstrocraftConfig.Color color;
    /** Unit vector towards the star: x to the vernal equinox, z to the north celestial pole. */
    public final double[] direction;

    public Star(String name, double magnitude, double rightAscension, double declination, double distance,
                AstrocraftConfig.Color color) {
        this.name = name;
        this.magnitude = magnitude;
        this.rightAscension = rightAscension;
        this.declination = declination;
        this.distance = distance;
        this.color = color;
        double ra = Math.toRadians(rightAscension);
        double de = Math.toRadians(declination);
        this.direction = new double[] {Math.cos(de) * Math.cos(ra), Math.cos(de) * Math.sin(ra), Math.sin(de)};
    }

    /**
     * Each line holds eight space-separated fields: name, magnitude, right ascension, declination,
     * distance, red, green, blue. One malformed line empties the whole catalogue.
     */
    public static void loadFixedStars(InputStream stream) {
        fixedStars = new ArrayList<>();
        try (Scanner scanner = new Scanner(stream)) {
            while (scanner.hasNextLine()) {
                String[] data = scanner.nextLine().split(" ");
                AstrocraftConfig.Color color = new AstrocraftConfig.Color(
                    Integer.parseInt(data[5]), Integer.parseInt(data[6]), Integer.parseInt(data[7]), 1.0f);
                fixedStars.add(new Star(data[0], Double.parseDouble(data[1]), Double.parseDouble(data[2]),
                    Double.parseDouble(data[3]), Double.parseDouble(data[4]), color));
            }
        } catch (Exception e) {
            e.printStackTrace();
            fixedStars.clear();
        }
    }

    public static void loadCustomStars() {
        customStars = new ArrayList<>();
        for (AstrocraftConfig.Star star : Astrocraft.CONFIG.customStars) {
            customStars.add(new Star(star.name, star.magn, star.ra, star.de, star.dist, star.color));
        }
    }

    /**
     * @return The catalogue star of that name, or null.
     */
    public static Star getFixedStar(String name) {
        for (Star star : fixedStars) {
            if (star.name.equals(name)) return star;
        }
        return null;
    }

    public static void setCameraPoint() {
        Entity camera = Minecraft.m_91087_().m_91288_();
        if (camera == null) return;
        cameraPoint = new double[] {camera.m_20185_(), camera.m_20186_(), camera.m_20189_()};
    }

    /**
     * @return True when there is a camera and no point was recorded, or the camera is a block or
     * more from the recorded point.
     */
    public static boolean cameraShouldReload() {
        Entity camera = Minecraft.m_91087_().m_91288_();
        if (camera == null) return false;
        if (cameraPoint == null) return true;
        double dx = camera.m_20185_() - cameraPoint[0];
        double dy = camera.m_20186_() - cameraPoint[1];
        double dz = camera.m_20189_() - cameraPoint[2];
        return dx * dx + dy * dy + dz * dz >= 1.0;
    }

    /**
     * Choose the stars the sky draws until the next reload: the enabled ones no fainter than the
     * magnitude limit, spyglass bonus included.
     */
    public static void initRenderer() {
        double limit = Astrocraft.getMagnitudeLimit() + Astrocraft.getSpyglassMagnitudeBonus();
        List<Star> stars = new ArrayList<>();
        if (Astrocraft.CONFIG.enableRealStars) stars.addAll(fixedStars);
        if (Astrocraft.CONFIG.enableCustomStars) stars.addAll(customStars);
        stars.removeIf(star -> star.magnitude > limit);
        renderStars = stars;
    }

    public static List<Star> getRenderStars() {
        return renderStars;
    }
}
