/*
 * Holds every user setting of the sky renderer as one AutoConfig data class, whose annotated
 * public fields become entries on a categorized config screen with bounds, tooltips and restart
 * notices. The field initialisers are the defaults. Nested static classes describe compound
 * values. ConfigurablePlanet pairs an Orbit with an Appearance and can hold further
 * ConfigurablePlanet moons, so the planets default forms a tree built inline. Color keeps 0–255
 * channels plus an alpha and turns them into 0–1 floats for rendering. Star, Globe and LegacyMoon
 * group smaller option sets that are reached through list or collapsible fields.
 */
package mod.lwhrvw.astrocraft.config;

import java.util.List;
import java.util.Random;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.annotation.ConfigEntry;
import me.shedaniel.autoconfig.annotation.ConfigEntry.Gui;

import mod.lwhrvw.astrocraft.Planet.Atmosphere;
import mod.lwhrvw.astrocraft.Planet.Texture;
import mod.lwhrvw.astrocraft.deepsky.ConfigurableDSO;

@Config(name = "astrocraft")
public class AstrocraftConfig implements ConfigData {

    // CATEGORY: general
    @ConfigEntry.Category("general") @Gui.Tooltip(count = 1)
    @ConfigEntry.BoundedDiscrete(max = 6, min = 0)
    public int magnitudeLimit = 5;
    /**
     * Unlike the slider settings around it, this double has no BoundedDiscrete, so the screen
     * accepts any typed value, including ones outside a real latitude range.
     */
    @ConfigEntry.Category("general") @Gui.Tooltip(count = 2)
    public double latitude = -30.0;

    // CATEGORY: stars
    @ConfigEntry.Category("stars")
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int starOpacity = 100;
    /**
     * BoundedDiscrete gives these int fields a slider limited to 0..100, so they hold whole steps
     * only, never fractions.
     */
    @ConfigEntry.Category("stars")
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int starColor = 80;
    @ConfigEntry.Category("stars")
    public float baseSize = 0.8f;
    @ConfigEntry.Category("stars")
    public boolean daytimeStars = false;
    @ConfigEntry.Category("stars")
    public boolean roundStars = false;
    @ConfigEntry.Category("stars")
    public boolean enableRealStars = true;
    @ConfigEntry.Category("stars")
    public boolean enableCustomStars = true;
    /**
     * The default is an immutable empty list from List.of, so code that wants to add stars must
     * assign a new list rather than call add on this one.
     */
    @ConfigEntry.Category("stars")
    public List<Star> customStars = List.of();

    // CATEGORY: deepsky
    @ConfigEntry.Category("deepsky")
    public boolean enableSkybox = true;
    @ConfigEntry.Category("deepsky") @Gui.Tooltip(count = 1)
    public boolean enableDSO = true;
    @ConfigEntry.Category("deepsky")
    public double DSOBrightness = 1;
    /**
     * The slider keeps this between 7 and 12. RequiresRestart makes the screen warn that a change
     * is not expected to apply until the game restarts.
     */
    @ConfigEntry.Category("deepsky") @Gui.Tooltip(count = 2)
    @ConfigEntry.BoundedDiscrete(max = 12, min = 7)
    @Gui.RequiresRestart
    public int spyglassMagnitudeLimit = 11;
    @ConfigEntry.Category("deepsky")
    public List<ConfigurableDSO> customDSOs = List.of();

    // CATEGORY: planets
    @ConfigEntry.Category("planets")
    public boolean enablePlanets = true;
    @ConfigEntry.Category("planets")
    public boolean enableAsteroids = true;
    /**
     * Unbounded double with a tooltip; nothing here checks that it is positive.
     */
    @ConfigEntry.Category("planets") @Gui.Tooltip(count = 2)
    public double yearLength = 365.25;
    /**
     * Limited to 0..360 by the slider, default 0.
     */
    @ConfigEntry.Category("planets") @Gui.Tooltip(count = 2)
    @ConfigEntry.BoundedDiscrete(max = 360, min = 0)
    public int seasonOffset = 0;
    /**
     * Free text. The default matches the name given to the Earth entry in planets below, and
     * nothing in this class checks that the two agree.
     */
    @ConfigEntry.Category("planets") @Gui.Tooltip(count = 1)
    public String observerPlanet = "Earth";
    /**
     * Each entry uses the long constructor in the order name, magnitude, diameter, semi-major
     * axis, period, inclination, eccentricity, obliquity, equatorial flag, color, texture, rings,
     * atmosphere, then an optional moon list. Earth, for example, gets magnitude -3.99, diameter
     * 12742, axis 1.0, period 1.0, inclination 1.57869, eccentricity 0.0167086 and obliquity
     * 23.45, and its one moon sits in its own nested list. Outer and inner lists are immutable
     * List.of values.
     */
    @ConfigEntry.Category("planets")
    public List<ConfigurablePlanet> planets = List.of(
            // Mercury
            new ConfigurablePlanet("Mercury", -0.613, 4879.4,
                    0.39, 0.240846, 11.2, 0.20563, 0.101,
                    false, new Color(0xffe4c4), Texture.TERRESTIAL, false, Atmosphere.NONE),
            // Venus
            new ConfigurablePlanet("Venus", -4.384, 12104,
                    0.723, 0.615198, 5.424, 0.006772, 2.6,
                    false, new Color(255, 255, 247, 1.0f), Texture.SMOOTH, false, Atmosphere.THICK),
            // Earth
            new ConfigurablePlanet("Earth", -3.99, 12742,
                    1.0, 1.0, 1.57869, 0.0167086, 23.45,
                    false, new Color(0x2f97ff), Texture.TERRESTIAL, false, Atmosphere.NORMAL, List.of(
                    // Moon
                    new ConfigurablePlanet("Moon", 0.28, 8687,
                            0.00257, 0.0748026, 12.86, 0.1098, 6.68,
                            false, new Color(0x557ad4), Texture.MOON, false, Atmosphere.NONE)
            )),
            // Mars
            new ConfigurablePlanet("Mars", -2.601, 6779,
                    1.524, 1.88085, 1.85, 0.0934, 25.19,
                    false, new Color(0xff9f3f), Texture.TERRESTIAL, false, Atmosphere.NORMAL, List.of(
                    // Phobos
                    new ConfigurablePlanet("Phobos", 11.7770310244, 23.16,
                            6.267469e-05, 0.0008731286, 1.093, 0.0151, 0,
                            true, new Color(255, 255, 255, 1.0f), Texture.TERRESTIAL, false, Atmosphere.NONE),
                    // Deimos
                    new ConfigurablePlanet("Deimos", 13.0133921222, 12.54,
                            0.0001568, 0.0034579, 0.93, 0.00033, 0,
                            true, new Color(255, 255, 255, 1.0f), Texture.TERRESTIAL, false, Atmosphere.NONE)
            )),
            // Jupiter
            new ConfigurablePlanet("Jupiter", -9.395, 139820,
                    5.2, 11.862, 1.31, 0.0484, 3.12,
                    false, new Color(0xffe99f), Texture.BANDED, false, Atmosphere.THICK, List.of(
                    // Io
                    new ConfigurablePlanet("Io", -1.67775163585, 10929.599999999999,
                            0.01409779425, 0.0048436, 0.05, 0.0, 0,
                            true, new Color(255, 255, 64, 1.0f), Texture.TERRESTIAL, false, Atmosphere.NONE),
                    // Europa
                    new ConfigurablePlanet("Europa", -1.41944836229, 9364.8,
						    0.02243013209, 0.0097226, 0.471, 0.0, 0,
						    true, new Color(0xefefff), Texture.TERRESTIAL, false, Atmosphere.NONE),
                    // Ganymede
                    new ConfigurablePlanet("Ganymede", -2.074, 15804.599999999999,
						    0.03577591028, 0.0195881, 0.204, 0.0, 0,
						    true, new Color(255, 239, 223, 1.0f), Texture.TERRESTIAL, false, Atmosphere.NONE),
                    // Callisto
                    new ConfigurablePlanet("Callisto", -1.154, 14461.800000000001,
						    0.062925360875, 0.045692, 0.205, 0.0, 0,
						    true, new Color(0x8f9faf), Texture.TERRESTIAL, false, Atmosphere.NONE)
            )),
            // Saturn
            new ConfigurablePlanet("Saturn", -8.914, 74898,
                    9.54, 29.4475, 2.49, 0.0541, 26.73,
                    false, new Color(0xefff90), Texture.BANDED, true, Atmosphere.THICK, List.of(
                    // Titan
                    new ConfigurablePlanet("Titan", -2.297, 10299,
						    0.024503089401, 0.043655, 0.34854, 0.02, 0,
						    true, new Color(255, 127, 0, 1.0f), Texture.SMOOTH, false, Atmosphere.NORMAL),
                    // Iapetus
                    new ConfigurablePlanet("Iapetus", 0.538, 2936,
						    0.07140783456, 0.2171704, 17.28, 0.02768, 0,
						    false, new Color(255, 255, 255, 1.0f), Texture.TERRESTIAL, false, Atmosphere.NONE),
                    // Rhea
                    new ConfigurablePlanet("Rhea", -0.244, 3058,
						    0.01057049805, 0.0123701, 0.0, 0.00126, 0,
						    true, new Color(255, 255, 255, 1.0f), Texture.TERRESTIAL, false, Atmosphere.NONE),
                    // Dione
                    new ConfigurablePlanet("Dione", 0.422, 2245.6,
						    0.00756820932, 0.0074932, 0.0, 0.0022, 0,
						    true, new Color(255, 255, 255, 1.0f), Texture.TERRESTIAL, false, Atmosphere.NONE),
                    // Tethys
                    new ConfigurablePlanet("Tethys", 1.0, 2124,
						    0.005908219110000001, 0.00516852, 0.0, 0.0, 0,
						    true, new Color(255, 255, 255, 1.0f), Texture.TERRESTIAL, false, Atmosphere.NONE)
            )),
            // Uranus
            new ConfigurablePlanet("Uranus", -7.11, 51118,
                    19.8, 84.0205, 0.77, 0.0472, 82.1,
                    false, new Color(47, 208, 255, 1.0f), Texture.SMOOTH, false, Atmosphere.NORMAL, List.of(
                    // Titania
					new ConfigurablePlanet("Titania", 0.155, 1576.8,
							0.00291387837, 0.0238363, 0.34, 0.0, 0,
							true, new Color(255, 239, 223, 1.0f), Texture.TERRESTIAL, false, Atmosphere.NONE),
                    // Oberon
					new ConfigurablePlanet("Oberon", 1.048, 1522.8,
							0.00390059028, 0.03686031485, 0.058, 0.0, 0,
							true, new Color(255, 223, 207, 1.0f), Texture.TERRESTIAL, false, Atmosphere.NONE)
            )),
            // Neptune
            new ConfigurablePlanet("Neptune", -7.0, 49244,
                    30, 164.8, 1.77, 0.0086, 29.56,
                    false, new Color(47, 64, 255, 1.0f), Texture.SMOOTH, false, Atmosphere.NORMAL, List.of(
					// Triton
					new ConfigurablePlanet("Triton", -1.2, 2706.8,
							0.00237, -0.016089949, 50.188, 0.0, 0,
							false, new Color(223, 239, 255, 1.0f), Texture.SMOOTH, false, Atmosphere.THIN)
            )),
            // Pluto
            new ConfigurablePlanet("Pluto", -0.45, 2376.6,
                    39.48, 247.94, 17.14, 0.2488, 29.6,
                    false, new Color(255, 255, 255, 1.0f), Texture.TERRESTIAL, false, Atmosphere.THIN, List.of(
					// Charon
					new ConfigurablePlanet("Charon", 1.0, 1212,
							0.000131, 0.017487, 0.08, 0.0002, 0,
							true, new Color(255, 255, 255, 1.0f), Texture.MOON, false, Atmosphere.NONE)
            ))
    );
    /**
     * Built straight from Appearance rather than ConfigurablePlanet, so the sun has no name,
     * orbit, seed or moons. Its atmosphere is passed as null rather than an Atmosphere constant.
     */
    @ConfigEntry.Category("planets") @Gui.CollapsibleObject
    public ConfigurablePlanet.Appearance sunAppearance = new ConfigurablePlanet.Appearance(
            4.83, Texture.SUN, false, new Color(0xd4d455), 3481750, null
    );
    /**
     * Plain toggle with a one-line tooltip; no other field in this class reads it.
     */
    @ConfigEntry.Category("planets") @Gui.Tooltip(count = 1)
    public boolean bigPlanets = false;

    // CATEGORY: overlay
    @ConfigEntry.Category("overlay")
    public boolean showConstellations = false;
    @ConfigEntry.Category("overlay")
    public boolean showEquatorialGrid = false;
    @ConfigEntry.Category("overlay")
    public boolean showEquator = false;
    @ConfigEntry.Category("overlay")
    public boolean showEcliptic = false;
    @ConfigEntry.Category("overlay")
    public boolean showZodiac = false;

    // CATEGORY: misc
    @ConfigEntry.Category("misc")
    public boolean enableSunspots = true;
    /**
     * Slider from 1 to 50, default 16, with a three-line tooltip.
     */
    @ConfigEntry.Category("misc")
    @ConfigEntry.BoundedDiscrete(min = 1, max = 50)
    @Gui.Tooltip(count = 3)
    public int diameterScale = 16;
    @ConfigEntry.Category("misc")
    public boolean enableMeteors = true;
    /**
     * The meteor counts have separate bounds (0..1000 here, 0..100 below), and nothing in this
     * class relates one to the other.
     */
    @ConfigEntry.Category("misc")
    @ConfigEntry.BoundedDiscrete(min = 0, max = 1000)
    public int totalMeteors = 100;
    @ConfigEntry.Category("misc")
    @ConfigEntry.BoundedDiscrete(min = 0, max = 100)
    public int sporadicMeteors = 6;
    @ConfigEntry.Category("misc") @Gui.Tooltip(count = 1)
    public boolean angledSky = true;
    /**
     * Bounded 0..512, while spaceHeight below allows 0..4096. No check ties the two fields
     * together.
     */
    @ConfigEntry.Category("misc")
    @ConfigEntry.BoundedDiscrete(min = 0, max = 512)
    public int spaceStart = 180;
    @ConfigEntry.Category("misc")
    @ConfigEntry.BoundedDiscrete(min = 0, max = 4096)
    public int spaceHeight = 2048;
    @ConfigEntry.Category("misc") @Gui.Tooltip(count = 1)
    public boolean legacyMoon = false;
    /**
     * Options for the legacyMoon toggle above, shown as a collapsible group whether or not that
     * toggle is on.
     */
    @ConfigEntry.Category("misc") @Gui.CollapsibleObject
    public LegacyMoon legacyMoonOptions = new LegacyMoon();

    // CATEGORY: advanced
    @ConfigEntry.Category("advanced") @Gui.Tooltip(count = 1)
    @Gui.RequiresRestart
    public boolean enableConfigMenu = true;
    /**
     * Unbounded int, default 200, with a two-line tooltip.
     */
    @ConfigEntry.Category("advanced") @Gui.Tooltip(count = 2)
    public int updateTime = 200;
    @ConfigEntry.Category("advanced")
    public boolean useWorldSeed = false;
    @ConfigEntry.Category("advanced")
    @ConfigEntry.BoundedDiscrete(max = 100, min = 0)
    public int ambientLight = 10;
    @ConfigEntry.Category("advanced")
    public float maxSizeMultiplier = 0.4f;
    @ConfigEntry.Category("advanced")
    public float starBrightnessBase = 15;
    @ConfigEntry.Category("advanced")
    public float starBrightnessModifier = 0.75f;
    @ConfigEntry.Category("advanced")
    public boolean deadzone = true;
    @ConfigEntry.Category("advanced")
    public int updateOffset = 0;
    /**
     * Declared as a double even though its default is the whole number 64, so fractional values
     * are accepted.
     */
    @ConfigEntry.Category("advanced")
    public double copyCount = 64;
    @ConfigEntry.Category("advanced")
    public double copyRange = 0.0004;
    @ConfigEntry.Category("advanced")
    public double copyPower = 1.3;
    @ConfigEntry.Category("advanced")
    @Gui.Tooltip(count = 1)
    public boolean disableSpyglassMagnitudeBonus = false;
    @ConfigEntry.Category("advanced")
    public boolean enableSpyglassCulling = true;
    @ConfigEntry.Category("advanced")
    public boolean globeMode = false;
    @ConfigEntry.Category("advanced")
    public boolean timezones = false;
    @ConfigEntry.Category("advanced") @Gui.CollapsibleObject
    public Globe earthGlobe = new Globe();
    @ConfigEntry.Category("advanced") @Gui.Tooltip(count = 1)
    public boolean simulateAtmosphere = false;
    @ConfigEntry.Category("advanced")
    public boolean preventSunStarRendering = false;
    @ConfigEntry.Category("advanced")
    public double gridStep = 5;

    /**
     * The three debug coordinates default to zero and appear in the advanced category like any
     * other setting.
     */
    @ConfigEntry.Category("advanced")
    public double debugX = 0;
    @ConfigEntry.Category("advanced")
    public double debugY = 0;
    @ConfigEntry.Category("advanced")
    public double debugZ = 0;

    /**
     * The nested fields repeat the category annotation. Their GUI placement comes from the
     * collapsible legacyMoonOptions field in the misc category.
     */
    public static class LegacyMoon {
        // CATEGORY: advanced
        @ConfigEntry.Category("advanced") @Gui.Tooltip(count = 1)
        public double monthLength = 8;
        @ConfigEntry.Category("advanced") @Gui.Tooltip(count = 1)
        public boolean enableMovement = true;
        @ConfigEntry.Category("advanced")
        public double moonInclination = 12.875;
        @ConfigEntry.Category("advanced")
        public boolean enableEclipses = false;
        @ConfigEntry.Category("advanced")
        public boolean hideNewMoon = true;
        /**
         * Both light levels use 0..100 sliders, defaulting to 100 for sunLight and 20 for
         * moonLight.
         */
        @ConfigEntry.Category("advanced")
        @ConfigEntry.BoundedDiscrete(max = 100, min = 0)
        public int sunLight = 100;
        @ConfigEntry.Category("advanced")
        @ConfigEntry.BoundedDiscrete(max = 100, min = 0)
        public int moonLight = 20;
    }

    /**
     * Has no annotations, so its three doubles show with the default number widgets inside the
     * collapsible earthGlobe entry.
     */
    public static class Globe {
        public double meridianX = 0.0;
        public double equatorZ = 0.0;
        public double blocks90 = 16500;
    }

    /**
     * One user-defined star for the customStars list. Every number starts at zero, the name starts
     * empty and the color starts opaque white.
     */
    public static class Star {
        public String name = "";
        public double magn = 0.0;
        public double ra = 0.0;
        public double de = 0.0;
        public double dist = 0.0;
        /**
         * TransitiveObject shows the color's channel fields inline instead of as a nested object.
         */
        @Gui.TransitiveObject
        public Color color = new Color();
    }

    /**
     * Tree node for a body: name, orbit, appearance and a list of child bodies that can nest to
     * any depth.
     */
    public static class ConfigurablePlanet {

        public String name;
        @Gui.CollapsibleObject
        public Orbit orbit;
        @Gui.CollapsibleObject
        public Appearance appearance;
        // Bodies orbiting this one; may be nested
        public List<ConfigurablePlanet> moons = List.of();
        /**
         * Hidden from the screen and set only by the constructors, so editing the name later in
         * the GUI does not change it.
         */
        @Gui.Excluded
        public int seed = 0;

        /**
         * Blank entry with a default orbit and appearance, a null atmosphere and no moons.
         */
        public ConfigurablePlanet() {
            this("", -2.0, 0, 1.0, 1.0, 0.0, 0.0, 23.45, false, new Color(), Texture.NONE, false, null);
            // Replaces the seed derived from the empty name with a random one, so two blank
            // entries get different seeds, while named entries get seeds that repeat across runs.
            this.seed = new Random().nextInt();
        }

        /**
         * Splits the flat arguments into an Orbit and an Appearance. pname must be non-null
         * because hashCode is called on it.
         */
        public ConfigurablePlanet(String pname, double magn, double diam, double sma, double per,
                                  double inc, double ecc, double obl, boolean equ, Color col, Texture tx, boolean rings, Atmosphere atmos) {
            this.name = pname;
            // String.hashCode is fixed by the Java specification, so a body built with the same
            // name always gets the same seed.
            this.seed = pname.hashCode();
            this.orbit = new Orbit(sma, per, inc, ecc, obl, equ);
            this.appearance = new Appearance(magn, tx, rings, col, diam, atmos);
        }

        // Same as above, with a list of moons
        public ConfigurablePlanet(String pname, double magn, double diam, double sma, double per, double inc,
                                  double ecc, double obl, boolean equ, Color col, Texture tx, boolean rings, Atmosphere atmos,
                                  List<ConfigurablePlanet> moonls) {
            // Runs the moonless constructor first, then replaces the empty default moon list with
            // the given one.
            this(pname, magn, diam, sma, per, inc, ecc, obl, equ, col, tx, rings, atmos);
            this.moons = moonls;
        }

        /**
         * A body prints as its bare name.
         */
        @Override
        public String toString() {
            return this.name;
        }

        /**
         * Orbital elements of a body around its parent. Obliquity and the equatorial flag are
         * hidden from the screen.
         */
        public static class Orbit {
            @Gui.Tooltip(count = 1)
            public double semiMajorAxis;
            @Gui.Tooltip(count = 1)
            public double period;
            public double inclination;
            public double eccentricity;
            /**
             * Excluded from the GUI, so it changes only through the stored data or a constructor.
             */
            @Gui.Excluded
            public double obliquity;
            @Gui.Excluded
            public boolean equatorial;

            public Orbit(double sma, double per, double inc, double ecc, double obl, boolean equ) {
                this.semiMajorAxis = sma;
                this.period = per;
                this.inclination = inc;
                this.eccentricity = ecc;
                this.obliquity = obl;
                this.equatorial = equ;
            }

            /**
             * Same defaults as the blank ConfigurablePlanet: axis 1.0, period 1.0, no inclination
             * or eccentricity, obliquity 23.45, not equatorial.
             */
            public Orbit() {
                this(1.0, 1.0, 0.0, 0.0, 23.45, false);
            }
        }

        /**
         * Visual properties of a body. Diameter and atmosphere are hidden from the screen.
         */
        public static class Appearance {
            @Gui.Tooltip(count = 1)
            public double magnitude;
            @Gui.EnumHandler(option = Gui.EnumHandler.EnumDisplayOption.BUTTON)
            public Texture texture;
            public boolean rings;
            @Gui.TransitiveObject
            public Color color;
            /**
             * Excluded from the GUI, so it changes only through the stored data or a constructor.
             */
            @Gui.Excluded
            public double diameter;
            @Gui.Excluded
            public Atmosphere atmosphere;

            public Appearance(double mag, Texture tx, boolean rings, Color clr, double diam, Atmosphere atmos) {
                this.magnitude = mag;
                this.texture = tx;
                this.rings = rings;
                this.color = clr;
                this.diameter = diam;
                this.atmosphere = atmos;
            }

            /**
             * Magnitude -2.0, no texture, no rings, white, zero diameter and a null atmosphere.
             */
            public Appearance() {
                this(-2.0, Texture.NONE, false, new Color(), 0, null);
            }
        }
    }

    /**
     * Color with 0–255 int channels for editing and a float alpha.
     */
    public static class Color {
        /**
         * The slider caps each channel at 255.
         */
        @ConfigEntry.BoundedDiscrete(max = 255)
        public int red;
        @ConfigEntry.BoundedDiscrete(max = 255)
        public int green;
        @ConfigEntry.BoundedDiscrete(max = 255)
        public int blue;
        /**
         * Hidden from the screen. Both constructors that take no alpha argument set it to 1.0.
         */
        @Gui.Excluded
        public float alpha;

        public Color() {
            this(255, 255, 255, 1.0f);
        }

        public Color(int red, int green, int blue, float alpha) {
            this.red = red;
            this.green = green;
            this.blue = blue;
            this.alpha = alpha;
        }

        /**
         * Unpacks 0xRRGGBB and ignores any bits above 24. For example, 0x2f97ff gives red 47,
         * green 151 and blue 255, with alpha 1.0.
         */
        public Color(int rgb) {
            this.red = (rgb & 0xff0000) >> 16;
            this.green = (rgb & 0xff00) >> 8;
            this.blue = (rgb & 0xff) >> 0;
            this.alpha = 1.0f;
        }

        /**
         * Scales a channel to 0..1, so red 47 gives about 0.184 and 255 gives 1.0.
         */
        public float getRed() {
            return this.red / 255.0f;
        }
        public float getGreen() {
            return this.green / 255.0f;
        }
        public float getBlue() {
            return this.blue / 255.0f;
        }

        @Override
        public String toString() {
            // Formats as comma-separated red, green, blue and alpha. An opaque 47,151,255 color
            // prints as 47,151,255 followed by the alpha with six decimals.
            return String.format("%d,%d,%d,%f", this.red, this.green, this.blue, this.alpha);
        }
    }
}
