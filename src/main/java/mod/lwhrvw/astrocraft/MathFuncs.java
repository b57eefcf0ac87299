package mod.lwhrvw.astrocraft;

public class MathFuncs {
    public static double clamp(double x, double min, double max) {
        return Math.max(min, Math.min(max, x));
    }

    public static double pow(double x, double y) {
        return Math.pow(x, y);
    }

    /**
     * The remainder of x over m, always within [0, m): mod(-30, 360) is 330.
     */
    public static double mod(double x, double m) {
        double result = x % m;
        return result < 0 ? result + m : result;
    }

    /**
     * @param degrees An angle in degrees.
     * @return Its sine.
     */
    public static double sin(double degrees) {
        return Math.sin(Math.toRadians(degrees));
    }

    public static double max(double a, double b) {
        return Math.max(a, b);
    }

    public static double sqrt(double x) {
        return Math.sqrt(x);
    }
}
