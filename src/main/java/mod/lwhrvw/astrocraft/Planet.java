package mod.lwhrvw.astrocraft;

import java.util.ArrayList;
import java.util.List;

import mod.lwhrvw.astrocraft.config.AstrocraftConfig;

/**
 * A body of the sky with the bodies that orbit it. Positions are in AU, with the star at the root
 * of the tree at the origin and x and y in the ecliptic plane.
 */
public class Planet {
    public enum Texture { NONE, SUN, TERRESTIAL, SMOOTH, BANDED, MOON, COMET }
    public enum Atmosphere { NONE, THIN, NORMAL, THICK }

    private static final double EARTH_DIAMETER = 12742.0;

    private final String name;
    private final double magnitude;
    private final double diameter;
    private final int textureIndex;
    private final boolean rings;
    private final AstrocraftConfig.Color color;
    private final double semiMajorAxis;
    private final double period;
    private final double inclination;
    private final double eccentricity;
    private final double obliquity;
    private final boolean equatorial;
    private double slope = 0.0;
    private int seed = 0;
    Planet parent;
    private final List<Planet> satellites = new ArrayList<>();

    public static int lookupTextureIndex(Texture texture) {
        return texture.ordinal();
    }

    /**
     * @param semiMajorAxis In AU.
     * @param period In years.
     * @param inclination In degrees, to the parent's orbit, or its equator when equatorial.
     * @param obliquity The tilt of this body's axis in degrees.
     */
    public Planet(String name, double magnitude, double diameter, int textureIndex, boolean rings,
                  AstrocraftConfig.Color color, double semiMajorAxis, double period, double inclination,
                  double eccentricity, double obliquity, boolean equatorial) {
        this.name = name;
        this.magnitude = magnitude;
        this.diameter = diameter;
        this.textureIndex = textureIndex;
        this.rings = rings;
        this.color = color;
        this.semiMajorAxis = semiMajorAxis;
        this.period = period;
        this.inclination = inclination;
        this.eccentricity = eccentricity;
        this.obliquity = obliquity;
        this.equatorial = equatorial;
    }

    /**
     * A body from the settings, with a body for each of its moons, recursively.
     */
    public Planet(AstrocraftConfig.ConfigurablePlanet planet) {
        this(planet.name, planet.appearance.magnitude, planet.appearance.diameter,
            lookupTextureIndex(planet.appearance.texture), planet.appearance.rings, planet.appearance.color,
            planet.orbit.semiMajorAxis, planet.orbit.period, planet.orbit.inclination,
            planet.orbit.eccentricity, planet.orbit.obliquity, planet.orbit.equatorial);
        this.seed = planet.seed;
        for (AstrocraftConfig.ConfigurablePlanet moon : planet.moons) {
            addSatellite(new Planet(moon));
        }
    }

    public void addSatellite(Planet satellite) {
        satellite.parent = this;
        satellites.add(satellite);
    }

    /**
     * @return This body when the name matches, else the first match among its satellites, depth
     * first, else null.
     */
    public Planet search(String name) {
        if (name.equals(this.name)) return this;
        for (Planet satellite : satellites) {
            Planet result = satellite.search(name);
            if (result != null) return result;
        }
        return null;
    }

    public void setSlope(double slope) {
        this.slope = slope;
    }

    public void setSeed(int seed) {
        this.seed = seed;
    }

    public String getName() {
        return name;
    }

    public double getMagnitude() {
        return magnitude;
    }

    public List<Planet> getSatellites() {
        return satellites;
    }

    public double getDiameter() {
        return diameter;
    }

    /**
     * @return The obliquity in degrees.
     */
    public double getObliquity() {
        return obliquity;
    }

    /**
     * @return How many of this body's degrees one of the Earth's makes: 1 for the Earth.
     */
    public double getGlobeMultiplier() {
        return EARTH_DIAMETER / diameter;
    }

    /**
     * @return The ecliptic longitude in degrees of the root star seen from this body now, plus the
     * season offset.
     */
    public double getSolarAngle() {
        double[] position = getPosition();
        return Math.toDegrees(Math.atan2(-position[1], -position[0])) + Astrocraft.CONFIG.seasonOffset;
    }

    private double[] getPosition() {
        if (parent == null) return new double[3];
        double[] position = parent.getPosition();
        double[] offset = getOffset();
        for (int i = 0; i < 3; i++) position[i] += offset[i];
        return position;
    }

    /**
     * @return The position relative to the parent now, on an ellipse that starts at an angle fixed
     * by the seed and the world's seed.
     */
    double[] getOffset() {
        double ecc = eccentricity;
        double mean = Math.toRadians(MathFuncs.mod(
            Astrocraft.getTimeAngle(period, Astrocraft.getRandomAngle((long) seed)), 360.0));
        // Kepler's equation, mean = anomaly - ecc sin(anomaly), solved by Newton's method.
        double anomaly = mean;
        for (int i = 0; i < 20; i++) {
            anomaly -= (anomaly - ecc * Math.sin(anomaly) - mean) / (1 - ecc * Math.cos(anomaly));
        }
        double x = semiMajorAxis * (Math.cos(anomaly) - ecc);
        double y = semiMajorAxis * Math.sqrt(1 - ecc * ecc) * Math.sin(anomaly);
        double tilt = Math.toRadians(equatorial ? inclination + parent.getObliquity() : inclination);
        return new double[] {x, y * Math.cos(tilt), y * Math.sin(tilt)};
    }
}
