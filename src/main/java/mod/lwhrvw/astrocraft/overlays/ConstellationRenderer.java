package mod.lwhrvw.astrocraft.overlays;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import mod.lwhrvw.astrocraft.Star;

/**
 * The constellation lines of the overlay, between catalogue stars.
 */
public class ConstellationRenderer {
    private static List<Star[]> segments = new ArrayList<>();

    /**
     * Each line holds a constellation's name, then star names in pairs, each pair a line segment.
     * A segment naming a star that is not in the catalogue is dropped.
     */
    public static void loadConstellations(InputStream stream) {
        List<Star[]> loaded = new ArrayList<>();
        try (Scanner scanner = new Scanner(stream)) {
            while (scanner.hasNextLine()) {
                String[] names = scanner.nextLine().split(" ");
                for (int i = 1; i + 1 < names.length; i += 2) {
                    Star from = Star.getFixedStar(names[i]);
                    Star to = Star.getFixedStar(names[i + 1]);
                    if (from != null && to != null) loaded.add(new Star[] {from, to});
                }
            }
        }
        segments = loaded;
    }

    public static List<Star[]> getSegments() {
        return segments;
    }
}
