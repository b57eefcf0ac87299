package mod.lwhrvw.astrocraft;

import mod.lwhrvw.astrocraft.config.AstrocraftConfig;

/**
 * A star outside the solar system, drawn like the Sun, at the root of its own planets.
 */
public class FixedStar extends Planet {
    private final double rightAscension;
    private final double declination;
    private final double distance;

    /**
     * @param rightAscension In degrees.
     * @param declination In degrees.
     * @param distance In AU.
     */
    public FixedStar(String name, double magnitude, double diameter, double rightAscension,
                     double declination, double distance, AstrocraftConfig.Color color) {
        super(name, magnitude, diameter, lookupTextureIndex(Texture.SUN), false, color,
            0.0, 1.0, 0.0, 0.0, 0.0, false);
        this.rightAscension = rightAscension;
        this.declination = declination;
        this.distance = distance;
    }
}
