/*
 * Sets up the mod on the Fabric client and holds the static sky state that the renderers read: a
 * tree of bodies with roots for the Sun and Proxima Centauri, the current observer, and cached
 * angles, declinations, lunar scale and spyglass values. onInitialize registers a resource reload
 * listener that loads stars, constellations and asteroids, and a config save listener that
 * rebuilds the bodies and flags a star reload. loadRenderData refreshes the observer and the
 * caches in a set order, because later values read earlier cached ones. shouldReloadStars tells
 * the caller when that refresh is due. The rest turns world time, weather and player position into
 * lunar angles, eclipse progress, visibility and globe coordinates.
 */
package mod.lwhrvw.astrocraft;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Scanner;

import me.shedaniel.autoconfig.AutoConfig;
import me.shedaniel.autoconfig.serializer.GsonConfigSerializer;

import mod.lwhrvw.astrocraft.config.AstrocraftConfig;
import mod.lwhrvw.astrocraft.meteors.MeteorGenerator;
import mod.lwhrvw.astrocraft.mixin.MixinBiomeAccess;
import mod.lwhrvw.astrocraft.overlays.ConstellationRenderer;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.fabric.api.resource.SimpleSynchronousResourceReloadListener;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.util.Mth;
import net.minecraft.world.InteractionResult;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.event.Level;

/**
 * All members below the constructor-free entry point are static, so the body tree, observer and
 * caches are shared by every caller and are replaced in place when the config or resources reload.
 */
public class Astrocraft implements ModInitializer {
    public static final String MOD_ID = "astrocraft";
    public static final String MOD_NAME = "Astrocraft";
    /**
     * Registered once when the class loads; nearly every method reads it, and a save in the config
     * screen fires the listener added in onInitialize.
     */
    public static final AstrocraftConfig CONFIG = AutoConfig.register(AstrocraftConfig.class, GsonConfigSerializer::new).getConfig();
    private static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    /**
     * Set by the config save listener and cleared by the next shouldReloadStars call, so a save
     * forces exactly one reload.
     */
    private static boolean reloadStars = false;
    /**
     * Filled by calcTropicalAngle and read by getTropicalAngle and getEclipticDeclination, so it
     * must be computed before either declination.
     */
    private static double tropicalAngle = 0.0;
    /**
     * The three caches below are written by getSolarDeclination, getLunarDeclination and
     * getLunarScale and read back through their Cached getters.
     */
    private static double solarDeclination = 0.0;
    private static double lunarDeclination = 0.0;
    private static double lunarScale = 1.0;
    private static double spyglassZoom = 1.0;
    private static double spyglassBonus = 0.0;
    /**
     * Index of the last time bucket seen by shouldReloadStars.
     */
    private static int lastTS = 0;
    /**
     * Spyglass state from the previous shouldReloadStars call, kept to detect a change.
     */
    private static boolean usingSpyglass = false;
    /**
     * Root bodies; loadPlanets fills it with the Sun and Proxima Centauri, each holding its
     * satellites.
     */
    private static ArrayList<Planet> planets = new ArrayList<>();
    /**
     * Filled by loadAsteroids and joined to the Sun only when loadPlanets runs with asteroids
     * enabled.
     */
    private static ArrayList<Planet> asteroids = new ArrayList<>();
    /**
     * The configured body the observer stands on; observer is this same body, or a GlobeObserver
     * attached to it in globe mode.
     */
    private static Planet observerPlanet;
    private static Planet observer;

    /**
     * Write to the debug log.
     * @param level The level of importance.
     * @param message The log message content.
     */
    public static void log(Level level, String message) {
        // The message goes in as a placeholder argument, so braces inside it are printed as
        // written instead of being read as further placeholders.
        LOGGER.atLevel(level).log("[" + MOD_NAME + "] {}", message);
    }

    public static void log(String message) {
        log(Level.INFO, message);
    }

    /**
     * Searches each root's subtree in list order and returns the first match; an empty name or a
     * name with no match falls back to the body named "Earth", which loadPlanets always adds.
     */
    public static Planet searchPlanets(String name) {
        if (name.equals("")) return searchPlanets("Earth");
        for (Planet planet : planets) {
            Planet result = planet.search(name);
            if (result != null) return result;
        }
        return searchPlanets("Earth");
    }

    /**
     * Reads one asteroid per line as eight fields split on single spaces: name, magnitude, slope,
     * diameter, semi-major axis, period, eccentricity and inclination.
     */
    public static void loadAsteroids(InputStream stream) {
        // Cleared first so that a resource reload replaces the previous set instead of adding to
        // it.
        asteroids.clear();
        try (Scanner scanner = new Scanner(stream)) {

            while (scanner.hasNextLine()) {
                // A line with fewer than eight fields, or a non-numeric field, throws inside the
                // try and sends control to the catch.
                String[] data = scanner.nextLine().split(" ");
                String name = data[0];
                // The stored magnitude is 1.2 below the file value, e.g. 3.5 in the file becomes
                // 2.3.
                double magn = Double.parseDouble(data[1]) - 1.2;
                double slope = Double.parseDouble(data[2]);
                double diam = Double.parseDouble(data[3]);
                double sma = Double.parseDouble(data[4]);
                double per = Double.parseDouble(data[5]);
                double ecc = Double.parseDouble(data[6]);
                double inc = Double.parseDouble(data[7]);

                Planet asteroid = new Planet(
                        name,
                        magn,
                        diam,
                        Planet.lookupTextureIndex(Planet.Texture.TERRESTIAL),
                        false,
                        new AstrocraftConfig.Color(127, 127, 127, 1.0f),
                        sma, // Use given semi-major axis
                        per, // Use given period
                        inc, // Use given inclination
                        ecc, // Use given eccentricity
                        0.0,
                        false
                );
                asteroid.setSlope(slope);
                // Seeding from the name's hash gives an asteroid the same seed on every reload.
                asteroid.setSeed(name.hashCode());
                asteroids.add(asteroid);
            }

            scanner.close();
        } catch (Exception e) {
            e.printStackTrace();
            // Discards the asteroids parsed before the failing line, so a bad file leaves the list
            // empty instead of partial.
            asteroids.clear();
        }
    }

    /**
     * Rebuilds the whole tree from CONFIG: Sun, configured planets, three comets, Earth and
     * optional asteroids, then Proxima Centauri with three planets, and finally re-picks the
     * observer against the new tree.
     */
    public static void loadPlanets() {
        // Runs on every config save, so the old tree is dropped before rebuilding.
        planets.clear();
        AstrocraftConfig.ConfigurablePlanet.Appearance app = CONFIG.sunAppearance;

        Planet sun = new Planet(
            new AstrocraftConfig.ConfigurablePlanet(
                "Sun",
                app.magnitude,
                app.diameter,
                0.000001,
                0.06699520876112251,
                0.0,
                0.0,
                0.0,
                false,
                app.color,
                app.texture,
                app.rings,
                app.atmosphere
            )
        );

        for (AstrocraftConfig.ConfigurablePlanet planet : CONFIG.planets) {
            // Each configured entry becomes a direct satellite of the Sun, in config order.
            sun.addSatellite(new Planet(planet));
        }

        // Add short period comet
        sun.addSatellite(new Planet(
            new AstrocraftConfig.ConfigurablePlanet(
                "",
                4.4,
                5.151,
                3.09,
                5.44,
                1.75,
                0.33,
                0.0,
                false,
                new AstrocraftConfig.Color(221, 238, 255, 1.0f),
                Planet.Texture.COMET,
                false,
                null
            )
        ));

        // Add short period comet
        sun.addSatellite(new Planet(
            new AstrocraftConfig.ConfigurablePlanet(
                "",
                9.7,
                5.251,
                2.45,
                3.84,
                11.0,
                0.26,
                0.0,
                false,
                new AstrocraftConfig.Color(221, 238, 255, 1.0f),
                Planet.Texture.COMET,
                false,
                null
            )
        ));

        // Add short period comet
        sun.addSatellite(new Planet(
            new AstrocraftConfig.ConfigurablePlanet(
                "",
                6.8,
                5.351,
                2.41,
                3.73,
                5.96,
                0.44,
                0.0,
                false,
                new AstrocraftConfig.Color(221, 238, 255, 1.0f),
                Planet.Texture.COMET,
                false,
                null
            )
        ));

        // Add Earth
        sun.addSatellite(new Planet(
            "Earth",
            0.0,
            0.0,
            0,
            false,
            null,
            1.0,
            1.0,
            0.0,
            0.0,
            23.45,
            false
        ));

        // The comets above are named with empty strings, and searchPlanets returns Earth early for
        // an empty name, so they can never be chosen as observer. Asteroids come from the last
        // loadAsteroids call, which the resource reload listener makes.
        if (CONFIG.enableAsteroids) {
            for (Planet asteroid : asteroids) {
                sun.addSatellite(asteroid);
            }
        }

        // The Sun is added as a root only after all its satellites are attached.
        planets.add(sun);

        // A second root whose planets orbit it instead of the Sun, so searchPlanets can also find
        // them by name.
        Planet prox = new FixedStar(
            "Proxima Centauri",
            15.6,
            686560.0,
            217.42893,
            -61.32051,
            268550.5897872974,
            new AstrocraftConfig.Color(255, 123, 47, 1.0f)
        );
        // Add planet
        prox.addSatellite(new Planet(
            new AstrocraftConfig.ConfigurablePlanet(
                "Proxima Centauri d",
                -2.5,
                10321.02,
                0.02885,
                0.014023271731690623,
                1.21,
                0.04,
                4.6,
                false,
                new AstrocraftConfig.Color(255, 255, 255, 1.0f),
                Planet.Texture.TERRESTIAL,
                false,
                Planet.Atmosphere.NONE
            )
        ));
        // Add planet
        prox.addSatellite(new Planet(
            new AstrocraftConfig.ConfigurablePlanet(
                "Proxima Centauri b",
                -3.3,
                16564.62,
                0.04857,
                0.030620616016427103,
                0.29,
                0.109,
                18.3,
                false,
                new AstrocraftConfig.Color(215, 207, 255, 1.0f),
                Planet.Texture.TERRESTIAL,
                false,
                Planet.Atmosphere.NORMAL
            )
        ));
        // Add planet
        prox.addSatellite(new Planet(
            new AstrocraftConfig.ConfigurablePlanet(
                "Proxima Centauri c",
                -6.0,
                18972.84,
                1.489,
                -5.278576317590692,
                47.0,
                0.04,
                69.0,
                false,
                new AstrocraftConfig.Color(159, 207, 255, 1.0f),
                Planet.Texture.BANDED,
                true,
                Planet.Atmosphere.THICK
            )
        ));
        planets.add(prox);

        // Runs last, because it looks the observer up in the tree that was just rebuilt.
        loadObserver();
    }

    /**
     * Returns true for at most one reason per call, checked in a fixed order, and updates only
     * that reason's state. A forced reload therefore leaves lastTS stale, so a changed time bucket
     * can return true again on the next call.
     */
    public static boolean shouldReloadStars() {
        Minecraft client = Minecraft.m_91087_();
        ClientLevel world = client.f_91073_;
        long time = 0;
        if (world != null) {
            time = getWorldTime();
        }
        // Time is split into buckets of updateTime ticks, so updateTime must be nonzero. E.g.
        // updateTime 1000, updateOffset 0 and time 12345 give bucket 12, which stays the same
        // until tick 13000.
        int ts = ((int) time + CONFIG.updateOffset) / CONFIG.updateTime;
        if (reloadStars) {
            reloadStars = false;
            return true;
        }
        else if (isUsingSpyglass() != usingSpyglass) {
            usingSpyglass = isUsingSpyglass();
            return true;
        }
        else if (ts != lastTS) {
            lastTS = ts;
            return true;
        }
        else if (Star.cameraShouldReload()) {
            return true;
        }
        return false;
    }

    /**
     * Outside globe mode the observer is the configured planet itself. In globe mode a
     * GlobeObserver placed from the player's position is attached to that planet as a satellite,
     * in place of the one attached before.
     */
    public static void loadObserver() {
        // Without this removal, each call in globe mode would leave one more GlobeObserver
        // attached as a satellite.
        if (observer instanceof GlobeObserver) observer.parent.getSatellites().remove(observer);
        // observerPlanet must be set before the globe getters below run, because they read
        // getObserverPlanet for its globe multiplier and diameter.
        observerPlanet = searchPlanets(CONFIG.observerPlanet);
        observer = observerPlanet;
        if (CONFIG.globeMode) {
            observer = new GlobeObserver(getGlobeAltitude(), getGlobeLongitude(), getGlobeLatitude());
            observerPlanet.addSatellite(observer);
        }
    }

    /**
     * Order matters here. The observer comes first because calcTropicalAngle reads it, and the
     * tropical angle comes before the declinations because getEclipticDeclination reads the cached
     * tropicalAngle. The declination and scale calls are made only to fill their caches.
     */
    public static void loadRenderData() {
        loadObserver();
        calcTropicalAngle();
        calcSpyglassZoom();
        calcSpyglassMagnitudeBonus();
        getSolarDeclination();
        getLunarDeclination();
        getLunarScale();
        Star.setCameraPoint();
        Star.initRenderer();

        // Meteors are regenerated here only when MeteorGenerator reports a new night is due,
        // unlike loadConfigData, which regenerates them on every call.
        if (CONFIG.enableMeteors) {
            if (MeteorGenerator.shouldGenForNight()) MeteorGenerator.genForNight();
        }
    }

    /**
     * Reloads custom stars, rebuilds the body tree and regenerates meteors; the save listener and
     * onInitialize both call it.
     */
    public void loadConfigData() {
        Star.loadCustomStars();
        loadPlanets();

        if (CONFIG.enableMeteors) {
            MeteorGenerator.genForNight();
        }
    }

    @Override
    public void onInitialize() {
        // Runs on each client resource reload and loads the three data files from the mod's
        // namespace.
        ResourceManagerHelper.get(PackType.CLIENT_RESOURCES).registerReloadListener(
            new SimpleSynchronousResourceReloadListener() {
                @Override
                public ResourceLocation getFabricId() {
                    return ResourceLocation.m_214293_(MOD_ID, "stardataloader");
                }

                @Override
                public void m_6213_(ResourceManager manager) {
                    // Each file has its own try, so a missing or failing file does not stop the
                    // ones after it; try-with-resources closes each stream.
                    try (InputStream stream = manager.m_215595_(ResourceLocation.m_214293_(MOD_ID, "stars"))) {
                        Star.loadFixedStars(stream);
                    } catch (Exception e) {

                    }
                    try (InputStream stream = manager.m_215595_(ResourceLocation.m_214293_(MOD_ID, "constellations.txt"))) {
                        ConstellationRenderer.loadConstellations(stream);
                    } catch (Exception e) {

                    }
                    try (InputStream stream = manager.m_215595_(ResourceLocation.m_214293_(MOD_ID, "asteroids.txt"))) {
                        // New asteroids reach the sky only on the next loadPlanets, since this
                        // call fills the list alone.
                        loadAsteroids(stream);
                    } catch (Exception e) {

                    }
                }
            }
        );

        // After a save the tree and stars are rebuilt, and reloadStars makes the next
        // shouldReloadStars call return true.
        AutoConfig.getConfigHolder(AstrocraftConfig.class).registerSaveListener((manager, data) -> {
            loadConfigData();
            reloadStars = true;
            return InteractionResult.SUCCESS;
        });

        // Config data must load before render data, because loadRenderData needs the observer and
        // tree that loadPlanets builds.
        loadConfigData();
        loadRenderData();
    }

    /**
     * Returns null when no level is loaded; callers such as getWorldTime check for it.
     */
    public static ClientLevel getWorld() {
        Minecraft client = Minecraft.m_91087_();
        return client.f_91073_;
    }

    public static long getWorldTime() {
        ClientLevel world = getWorld();
        if (world == null) return 0;
        return world.m_46468_();
    }

    /**
     * Get the clearness index of the current sky. 1 is clear, 0 is stormy.
     * @return The clearness index of the current sky.
     */
    public static float getClearness() {
        // Expects a loaded world, as getWorld is used here without a null check.
        return 1 - getWorld().m_46722_(0);
    }

    /**
     * Get the visibility index of the current sky. 1 is phenomenal, 0 is nonexistant.
     * @return The star visibility index of the current sky.
     */
    public static float getVisibility() {
        double starBrightness = VersionUtils.getStarBrightness();
        // Star brightness is doubled and clamped to the range 0.5 to 1, then scaled by clearness.
        // E.g. brightness 0.2 gives 0.5, and with clearness 0.8 the result is 0.4.
        return (float) (getClearness() * MathFuncs.clamp(starBrightness * 2.0, 0.5, 1.0));
    }

    /**
     * Get the visibility index of the current sky for deep sky objects. 1 is good, 0 is non existant.
     * @return The deep sky visibility index of the current sky.
     */
    public static float getDeepskyVisibility() {
        // Visibility at or below 0.5 yields zero. E.g. visibility 0.9 gives v = 0.8, b = 0.8^6 ≈
        // 0.262, and 0.131 − 0.08 ≈ 0.051; with a spyglass, b is divided by 1.61 first.
        double v = 2 * Math.max(0, getVisibility() - 0.5f * (1 - 0.0f * getSpaceMultiplier()));
        double b = MathFuncs.pow(v, 6.0);
        if (isUsingSpyglass()) b /= 1.61;
        return (float) MathFuncs.clamp((b / 2) - 0.08, 0.0, 1.0);
    }

    /**
     * Get the latitude at the player's body.
     * @return The latitude at the player's body.
     */
    public static double getLatitude() {
        // With angledSky off the latitude is 0. In globe mode it comes from the player's position.
        if (!CONFIG.angledSky) return 0.0;
        if (CONFIG.globeMode) return getGlobeLatitude();

        double latitude = CONFIG.latitude;

        // A configured value outside ±90 acts as a z scale instead of a latitude, e.g. setting
        // 10000 at z = 5000 gives 45. The result is not clamped, so z = 20000 gives 180, and with
        // no player the raw setting is returned.
        if (latitude > 90.0 || latitude < -90.0) {
            Minecraft client = Minecraft.m_91087_();
            if (client.f_91074_ != null) {
                latitude = (90.0d * client.f_91074_.m_20189_()) / latitude;
            }
        }

        return latitude;
    }

    /**
     * Calculate the tropical angle of the game to use at rendering.
     * @return The tropical angle (see {@link #getTropicalAngle} for more info).
     */
    public static double calcTropicalAngle() {
        // Negates the observer's solar angle and wraps it with MathFuncs.mod by 360, e.g. solar
        // angle 30 gives −30 before wrapping.
        tropicalAngle = MathFuncs.mod(-1*getObserver().getSolarAngle(), 360);
        return tropicalAngle;
    }

    /**
     * Get the tropical angle of the game. This is the solar angle that aligns with the vernal equinox.
     * It is used to correctly align the ecliptic to an angled starmap.
     * @return The tropical angle.
     */
    public static double getTropicalAngle() {
        return tropicalAngle;
    }

    /**
     * Get the current obliquity.
     * @return The current obliquity in degrees.
     */
    public static double getObliquity() {
        return Astrocraft.getObserver().getObliquity();
    }

    /**
     * Returns −obliquity × sin(tropicalAngle − sunOffset), or 0 when the sky is flat. E.g.
     * obliquity 23.45, tropical angle 90 and offset 0 give −23.45. It reads the cached tropical
     * angle.
     */
    public static double getEclipticDeclination(double sunOffset) {
        if (!CONFIG.angledSky) return 0.0;
        return -1.0 * getObliquity() * Math.sin(Math.toRadians(getTropicalAngle() - sunOffset));
    }

    /**
     * Get the current solar declination.
     * @return The current declination.
     */
    public static double getSolarDeclination() {
        // Assigns and returns in one step, so each call also refreshes the cached value.
        return solarDeclination = getEclipticDeclination(0.0);
    }

    public static double getSolarDeclinationCached() {
        return solarDeclination;
    }

    /**
     * Get the solar hour angle for a given world. This is
     * the rendering angle of the sky in degrees.
     * @param world The given world.
     * @param tickDelta The tick delta to use.
     * @return The solar hour angle.
     */
    public static double getSolarHourAngle(ClientLevel world, float tickDelta) {
        // Converts the world's m_46942_ value at the tick delta to degrees by multiplying by 360.
        return world.m_46942_(tickDelta) * 360.0;
    }

    public static double getSolarHourAngle() {
        ClientLevel world = Astrocraft.getWorld();
        if (world != null) return getSolarHourAngle(world, 0.0f);
        return 0.0;
    }

    /**
     * Applies sin(alt) = sin(lat)·sin(dec) + cos(lat)·cos(dec)·cos(ha), then turns the altitude
     * into a fraction of a turn minus 0.25. E.g. lat 0, dec 0 and ha 0 give asin(1)/2π = 0.25, so
     * the result is 0. Calling getSolarDeclination also rewrites its cache.
     */
    public static float getSolarAltitude(ClientLevel world, float tickDelta) {
        double ha = world.m_46942_(tickDelta) * Math.PI * 2.0;
        double dec = Math.toRadians(getSolarDeclination());
        double lat = Math.toRadians(getLatitude());
        double alt = Math.asin(Math.sin(lat) * Math.sin(dec) + Math.cos(lat) * Math.cos(dec) * Math.cos(ha)) / Math.PI / 2.0;
        return (float) alt - 0.25f;
    }

    public static float getLunarAltitude(ClientLevel world, float tickDelta) {
        // The hour angle is shifted by the phase angle plus 180 degrees, so at phase 0 the moon
        // sits opposite the sun; the declination cache is refreshed too.
        double ha = world.m_46942_(tickDelta) * Math.PI * 2.0 + Math.toRadians(Astrocraft.getPhaseAngle() + 180);
        double dec = Math.toRadians(Astrocraft.getLunarDeclination());
        double lat = Math.toRadians(Astrocraft.getLatitude());
        double alt = Math.asin(Math.sin(lat) * Math.sin(dec) + Math.cos(lat) * Math.cos(dec) * Math.cos(ha)) / Math.PI / 2.0;
        return (float) alt - 0.25f;
    }

    /**
     * @return The current solar eclipse progress.
     */
    public static float getSolarUneclipsed() {
        // Global modifiers
        if (CONFIG.legacyMoonOptions.enableEclipses && CONFIG.legacyMoonOptions.enableMovement && CONFIG.angledSky) {
            double phaseAngle = (360.0 - Astrocraft.getPhaseAngle()) % 360.0;
            double relAngle = Astrocraft.getLunarRelative();

            // Separation is the phase angle's distance from 180 plus the moon's ecliptic offset,
            // divided by 1.38 × lunar scale and clamped, with 1 meaning no eclipse. E.g. 180.5 and
            // 0.2 at scale 1 give 0.7/1.38 ≈ 0.51.
            float disp = (float)Math.abs(phaseAngle - 180) + (float)Math.abs(relAngle);
            float eclipseAngle = (float) (1.38f * Astrocraft.getLunarScale());

            return Mth.m_14036_(disp / eclipseAngle, 0, 1);
        }
        return 1.0f;
    }

    /**
     * @return The current lunar eclipse progress.
     */
    public static float getLunarUneclipsed() {
        // Global modifiers
        if (CONFIG.legacyMoonOptions.enableEclipses && CONFIG.legacyMoonOptions.enableMovement && CONFIG.angledSky) {
            double phaseAngle = (360.0 - Astrocraft.getPhaseAngle()) % 360.0;
            double relAngle = Astrocraft.getLunarRelative();

            // Here separation is the phase angle's distance from 0 or 360, and the threshold
            // shrinks as the moon grows. E.g. phase 359 and offset 1 give 2/4.7 ≈ 0.43 at scale 1.
            float disp = (float)Math.min(phaseAngle, 360 - phaseAngle) + (float)Math.abs(relAngle);
            float eclipseAngle = (float) (4.7f / Astrocraft.getLunarScale());

            return Mth.m_14036_(disp / eclipseAngle, 0, 1);
        }
        return 1.0f;
    }

    /**
     * Returns 0 when no level is loaded.
     */
    public static long getLunarTime() {
        Minecraft client = Minecraft.m_91087_();
        long lunarTime = 0;
        if (client.f_91073_ != null) {
            lunarTime = client.f_91073_.m_8044_();
        }
        return lunarTime;
    }

    /**
     * Get the time angle in degrees around the period.
     * @param years The period of the planet/satellite.
     * @return The calculated time angle.
     */
    public static double getTimeAngle(double years) {
        // Converts ticks to degrees, with 24000 ticks per day and years × yearLength days per
        // turn. E.g. 48000 ticks, years 1 and yearLength 8 give 360 × 2 / 8 = 90.
        return 360.0 * getWorldTime() / 24000.0 / years / CONFIG.yearLength;
    }

    /**
     * Get the time angle in degrees around the period, offset by a start angle.
     * @param years The period of the planet/satellite.
     * @param start The initial angle to calculate from.
     * @return The calculated orbit angle.
     */
    public static double getTimeAngle(double years, double start) {
        return getTimeAngle(years) + start;
    }

    /**
     * Angle is 0 at lunar time 18000 and runs negative as time grows. E.g. time 42000, mult 1 and
     * month length 8 give −45. A month length below 1e-6 is replaced by a huge period, which
     * avoids dividing by zero and keeps the angle near 0.
     */
    public static double getLunarAngle(double mult) {
        double observerPeriod = CONFIG.legacyMoonOptions.monthLength;
        if (observerPeriod < 0.000001) observerPeriod = 9999999.0;
        return -360.0 * (getLunarTime() - 18000) / 24000.0 * mult / observerPeriod;
    }

    /**
     * Use to get the current lunar phase angle.
     * @return The current lunar phase.
     */
    public static double getPhaseAngle() {
        // With movement disabled the phase stays at 0; getLightPhaseAngle below ignores this
        // switch.
        if (!CONFIG.legacyMoonOptions.enableMovement) return 0.0;
        double SYNODIC_MULT = 1.0;
        return getLunarAngle(SYNODIC_MULT);
    }

    public static double getLightPhaseAngle() {
        double SYNODIC_MULT = 1.0;
        return getLunarAngle(SYNODIC_MULT);
    }

    /**
     * Use to get the current lunar declination.
     * @return The current lunar declination.
     */
    public static double getLunarDeclination() {
        // The ecliptic declination at the moon's phase offset plus its inclination term; the
        // result is cached.
        return lunarDeclination = getEclipticDeclination(getPhaseAngle()) + getLunarRelative();
    }

    public static double getLunarDeclinationCached() {
        return lunarDeclination;
    }

    public static double getDraconicAngle() {
        double DRACONIC_MULT = 1.0852019153813806;
        // The multiplier also seeds a per-world random offset, so the node angle differs between
        // worlds but stays fixed within one.
        return getLunarAngle(DRACONIC_MULT) + getRandomAngle(DRACONIC_MULT);
    }

    public static double getLunarRelative() {
       // Ranges over ±moonInclination as the draconic angle turns.
       return CONFIG.legacyMoonOptions.moonInclination * Math.sin(Math.toRadians(getDraconicAngle()));
    }

    public static double getApsisAngle() {
        double ANOMALISTIC_MULT = 1.0717136089730723;
        return getLunarAngle(ANOMALISTIC_MULT) + getRandomAngle(ANOMALISTIC_MULT);
    }

    public static double getLunarScale() {
        // The moon's scale varies between 0.93 and 1.07 with the apsis angle, and each call
        // refreshes the cache.
        return lunarScale = 1 + 0.07 * Math.sin(Math.toRadians(getApsisAngle()));
    }

    public static double getLunarScaleCached() {
        return lunarScale;
    }

    /**
     * Use to determine if the player is using a spyglass.
     * Works in first person only.
     * @return True if the player is using a spyglass.
     */
    public static boolean isUsingSpyglass() {
        Minecraft client = Minecraft.m_91087_();
        // The player check comes first, so the later calls never run without a player.
        return client.f_91074_ != null
            && client.f_91066_.m_92176_().m_90612_()
            && client.f_91074_.m_150108_();
    }

    public static double getSpyglassZoom() {
        return spyglassZoom;
    }

    public static double calcSpyglassZoom() {
        // Zoom is 1 when not scoping. Otherwise it is the inverse of the player's m_108565_ value,
        // e.g. 0.1 gives 10.
        if (!isUsingSpyglass()) return spyglassZoom =  1.0;
        Minecraft client = Minecraft.m_91087_();
        if (client.f_91074_ == null) return spyglassZoom = 1.0;

        return spyglassZoom = 1.0 / client.f_91074_.m_108565_();
    }

    public static double getCameraPitch() {
        Minecraft client = Minecraft.m_91087_();
        return client.m_91288_().m_146909_();
    }

    public static double getMood() {
        Minecraft client = Minecraft.m_91087_();
        // Divides m_108762_ by 100 and expects a player to be present.
        return client.f_91074_.m_108762_() / 100.0f;
    }

    /**
     * @return The extra magnitude bonus to provide the player using a spyglass.
     */
    public static double getSpyglassMagnitudeBonus() {
        if (CONFIG.disableSpyglassMagnitudeBonus) return 0.0;
        // Returns the bonus cached by calcSpyglassMagnitudeBonus, and only while scoping.
        if (isUsingSpyglass()) return spyglassBonus;
        return 0.0;
    }

    public static double calcSpyglassMagnitudeBonus() {
        if (CONFIG.disableSpyglassMagnitudeBonus || !isUsingSpyglass()) return 0.0;

        // Bonus is 2 + 2 × subspace multiplier − 2 × sin(camera pitch), floored at 0. E.g.
        // subspace 0.5 with a sine of 0 gives 3.
        double bonus = 2.0d;
        bonus += 2 * getSubSpaceMultiplier();
        bonus -= 2 * MathFuncs.sin(getCameraPitch());

        return spyglassBonus = Math.max(0.0, bonus);
    }

    public static double getMagnitudeLimit() {
        return CONFIG.magnitudeLimit + 0.2;
    }

    public static List<Planet> getPlanets() {
        // Returns the live list itself, so changes made by a caller show up in the tree.
        return planets;
    }

    public static List<Planet> getAsteroids() {
        return asteroids;
    }

    public static Planet getObserverPlanet() {
        return observerPlanet;
    }

    public static Planet getObserver() {
        return observer;
    }

    public static long getSeed() {
        Minecraft client = Minecraft.m_91087_();
        ClientLevel world = client.f_91073_;
        if (world == null) return 0;
        // Without a world the seed is 0; with useWorldSeed the seed is read through the
        // MixinBiomeAccess accessor; otherwise it is a fixed string hash.
        if (CONFIG.useWorldSeed) return ((MixinBiomeAccess)world.m_7062_()).getSeed();
        return "    ".hashCode();
    }

    public static double getRandomAngle(long seed) {
        // A fresh Random per call means the same seed gives the same angle on every frame.
        Random rand = new Random(getSeed() + seed);
        return rand.nextDouble() * 360.0;
    }

    public static double getRandomAngle(double seed) {
        // The double seed is scaled and truncated to a long, so nearby multipliers still give
        // different seeds.
        return getRandomAngle((long)(seed * 741611.9));
    }

    /**
     * Globe mode only. Get the longitude of the point from the player's global x position.
     * @return The longitude of the point.
     */
    public static double getGlobeLongitude() {
        Minecraft client = Minecraft.m_91087_();
        if (client.f_91074_ == null) return 0.0f;
        // Scales the x distance from the meridian so blocks90 blocks make 90 degrees. E.g.
        // blocks90 1000, multiplier 1 and x 500 blocks east give 45. Past a pole (fromNorth over
        // 180) the longitude flips by 180.
        double angle = 90.0 * (client.f_91074_.m_20185_() - CONFIG.earthGlobe.meridianX)
            / CONFIG.earthGlobe.blocks90 * getObserverPlanet().getGlobeMultiplier();
        if (getFromNorth() > 180) {
            return MathFuncs.mod(angle + 180.0, 360.0);
        }
        return MathFuncs.mod(angle, 360.0);
    }

    /**
     * Globe mode only. Get the distance from the north pole of the point,
     * using the player's global z position.
     * This does the latitude calculations.
     * @return The distance from the north pole.
     */
    public static double getFromNorth() {
        Minecraft client = Minecraft.m_91087_();
        if (client.f_91074_ != null) {
            // The equator maps to 90 and the z distance adds 90 per blocks90. E.g. 1000 blocks
            // past equatorZ with blocks90 1000 gives 180.
            double angle = 90.0 * (client.f_91074_.m_20189_() - CONFIG.earthGlobe.equatorZ)
                / CONFIG.earthGlobe.blocks90 * getObserverPlanet().getGlobeMultiplier();
            return MathFuncs.mod(angle + 90.0, 360.0);
        }
        return 0.0;
    }

    public static double getGlobeLatitude() {
        double fromNorth = getFromNorth();
        // Folds fromNorth into a latitude: 0 gives −90, 90 gives 0, 180 gives 90, 200 gives 70 and
        // 270 gives 0.
        if (fromNorth > 180) return 270 - fromNorth;
        return fromNorth - 90.0;
    }

    public static double getGlobeAltitude() {
        Minecraft client = Minecraft.m_91087_();
        if (client.f_91074_ == null) return 0.0;
        // Starts from the observer planet's diameter and adds a term scaled from height above y
        // 64; at y 64 only the diameter remains. The sum is then scaled by 6.6846E-9.
        double altKm = getObserverPlanet().getDiameter() +
        (((client.f_91074_.m_20186_() - 64) / CONFIG.earthGlobe.blocks90) / 4) * Math.PI * 12742.0;
        return altKm * 6.6846E-9;
    }

    public static boolean isInDome() {
        Minecraft client = Minecraft.m_91087_();
        double y = client.f_91074_.m_20186_();
        // True only for y between 73 and 84 and within 7.25 blocks of the fixed centre, since
        // 7.25² = 52.5625.
        if (y < 73 || y > 84) return false;
        double x = client.f_91074_.m_20185_();
        double z = client.f_91074_.m_20189_();
        double dx = Math.abs(x - 20531.5);
        double dy = Math.abs(y - 74.5);
        double dz = Math.abs(z - 403.5);
        double dist = dx * dx + dy * dy + dz * dz;
        return dist < 52.5625;
    }

    public static double getSubSpaceMultiplier() {
        Minecraft client = Minecraft.m_91087_();
        ClientLevel world = client.f_91073_;
        double y = client.f_91074_.m_20186_();
        double top = world.m_151558_();
        double bottom = world.m_141937_();
        double height = top - bottom;
        // The player's fraction of the world's build height, clamped to 0 to 1; it needs a loaded
        // world and player.
        return MathFuncs.clamp((y - bottom) / height, 0, 1);
    }

    public static float getSpaceMultiplier() {
        Minecraft client = Minecraft.m_91087_();
        if (isInDome()) return 1.0f;
        int start = CONFIG.spaceStart;
        double y = client.f_91074_.m_20186_();
        // Inside the dome the value is 1. Otherwise it is the square root of the height above
        // spaceStart in spaceHeight units, clamped to 0 to 1. E.g. start 200, height 100 and y 225
        // give sqrt(0.25) = 0.5.
        double h = MathFuncs.max(0, (y - start) / CONFIG.spaceHeight);
        return (float) MathFuncs.clamp(MathFuncs.sqrt(h), 0, 1);
    }
}
