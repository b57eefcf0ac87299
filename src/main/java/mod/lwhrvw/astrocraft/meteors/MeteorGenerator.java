package mod.lwhrvw.astrocraft.meteors;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import mod.lwhrvw.astrocraft.Astrocraft;

/**
 * The meteors of the current night, the same for the same night and seed.
 */
public class MeteorGenerator {
    private static long lastNight = Long.MIN_VALUE;
    private static List<Meteor> meteors = new ArrayList<>();

    public static class Meteor {
        /** World time in ticks at which it starts. */
        public final long startTime;
        /** Unit vector on the sky. */
        public final double[] direction;

        Meteor(long startTime, double[] direction) {
            this.startTime = startTime;
            this.direction = direction;
        }
    }

    public static boolean shouldGenForNight() {
        return Astrocraft.getWorldTime() / 24000 != lastNight;
    }

    /**
     * Make the current night's meteors: sporadicMeteors for each hour of its 12000 ticks, never more
     * than totalMeteors.
     */
    public static void genForNight() {
        long night = Astrocraft.getWorldTime() / 24000;
        Random random = new Random(Astrocraft.getSeed() + night);
        List<Meteor> generated = new ArrayList<>();
        for (int hour = 0; hour < 12; hour++) {
            for (int i = 0; i < Astrocraft.CONFIG.sporadicMeteors && generated.size() < Astrocraft.CONFIG.totalMeteors; i++) {
                long start = night * 24000 + 12000 + hour * 1000 + random.nextInt(1000);
                double z = 2.0 * random.nextDouble() - 1.0;
                double angle = 2.0 * Math.PI * random.nextDouble();
                double r = Math.sqrt(1.0 - z * z);
                generated.add(new Meteor(start, new double[] {r * Math.cos(angle), r * Math.sin(angle), z}));
            }
        }
        meteors = generated;
        lastNight = night;
    }

    public static List<Meteor> getMeteors() {
        return meteors;
    }
}
