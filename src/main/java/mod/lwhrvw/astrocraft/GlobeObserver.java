package mod.lwhrvw.astrocraft;

/**
 * Globe mode's observer: a point above its planet, which it orbits as a satellite.
 */
public class GlobeObserver extends Planet {
    private final double altitude;
    private final double longitude;
    private final double latitude;

    /**
     * @param altitude From the planet's centre, in AU.
     * @param longitude In degrees.
     * @param latitude In degrees.
     */
    public GlobeObserver(double altitude, double longitude, double latitude) {
        super("Observer", 0.0, 0.0, lookupTextureIndex(Texture.NONE), false, null,
            altitude, 1.0, 0.0, 0.0, 0.0, false);
        this.altitude = altitude;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    /**
     * @return The planet's obliquity, so declinations stay the planet's.
     */
    @Override
    public double getObliquity() {
        return parent.getObliquity();
    }

    @Override
    double[] getOffset() {
        double lon = Math.toRadians(longitude);
        double lat = Math.toRadians(latitude);
        return new double[] {
            altitude * Math.cos(lat) * Math.cos(lon),
            altitude * Math.cos(lat) * Math.sin(lon),
            altitude * Math.sin(lat)
        };
    }
}
