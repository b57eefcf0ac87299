package net.minecraft.client.main;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import mod.lwhrvw.astrocraft.Astrocraft;
import mod.lwhrvw.astrocraft.Star;
import mod.lwhrvw.astrocraft.meteors.MeteorGenerator;
import mod.lwhrvw.astrocraft.overlays.ConstellationRenderer;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Options;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.ClasspathResourceManager;

/**
 * Stand-in host, an example and not the game: it loads the mod as Fabric Loader does, loads
 * resources as the client does, places a level and a player, and prints what the sky renderer
 * would draw with in one frame.
 * Arguments: day time in ticks, then the player's x, y and z.
 */
public class Main {
    public static final long WORLD_SEED = 20260801L;

    public static void main(String[] args) throws Exception {
        start();
        place(Long.parseLong(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2]),
            Double.parseDouble(args[3]));

        // As the sky renderer does each frame.
        if (Astrocraft.shouldReloadStars()) Astrocraft.loadRenderData();
        ClientLevel world = Astrocraft.getWorld();
        System.out.println("observer: " + Astrocraft.getObserver().getName());
        System.out.println("tropical angle: " + Astrocraft.getTropicalAngle());
        System.out.println("solar declination: " + Astrocraft.getSolarDeclinationCached());
        System.out.println("solar altitude: " + Astrocraft.getSolarAltitude(world, 0.0f));
        System.out.println("lunar phase angle: " + Astrocraft.getPhaseAngle());
        System.out.println("lunar declination: " + Astrocraft.getLunarDeclinationCached());
        System.out.println("lunar altitude: " + Astrocraft.getLunarAltitude(world, 0.0f));
        System.out.println("lunar scale: " + Astrocraft.getLunarScaleCached());
        System.out.println("solar eclipse factor: " + Astrocraft.getSolarUneclipsed());
        System.out.println("lunar eclipse factor: " + Astrocraft.getLunarUneclipsed());
        System.out.println("visibility: " + Astrocraft.getVisibility());
        System.out.println("magnitude limit: " + Astrocraft.getMagnitudeLimit());
        System.out.println("stars: " + Star.getRenderStars().size());
        System.out.println("constellation segments: " + ConstellationRenderer.getSegments().size());
        System.out.println("asteroids: " + Astrocraft.getAsteroids().size());
        System.out.println("meteors: " + MeteorGenerator.getMeteors().size());
    }

    /**
     * Initialise each main entrypoint that fabric.mod.json names, then run the client's reload
     * listeners over the classpath's resources, as at the first resource load.
     */
    public static void start() throws Exception {
        try (InputStream stream = Main.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
            JsonObject mod = JsonParser.parseReader(new InputStreamReader(stream, StandardCharsets.UTF_8)).getAsJsonObject();
            for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("main")) {
                Class<?> type = Class.forName(entrypoint.getAsString());
                ((ModInitializer) type.getDeclaredConstructor().newInstance()).onInitialize();
            }
        }
        ResourceManagerHelper.get(PackType.CLIENT_RESOURCES).reload(new ClasspathResourceManager());
    }

    /** Place a level at the given day time and a player at the given position. */
    public static void place(long dayTime, double x, double y, double z) {
        Minecraft client = Minecraft.m_91087_();
        client.f_91073_ = new ClientLevel(WORLD_SEED, dayTime);
        client.f_91074_ = new LocalPlayer(x, y, z);
        client.f_91066_ = new Options();
    }
}
