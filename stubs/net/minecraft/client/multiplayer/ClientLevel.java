package net.minecraft.client.multiplayer;

import net.minecraft.world.level.biome.BiomeManager;

/**
 * Stand-in for the client's level, not the game's world: its times, its rain and its seed.
 */
public class ClientLevel {
    public long dayTime;
    public long gameTime;
    public float rainLevel = 0.0f;
    private final BiomeManager biomeManager;

    public ClientLevel(long seed, long dayTime) {
        this.biomeManager = new BiomeManager(seed);
        this.dayTime = dayTime;
        this.gameTime = dayTime;
    }

    /** Day time in ticks. */
    public long m_46468_() {
        return dayTime;
    }

    /** Game time in ticks. */
    public long m_8044_() {
        return gameTime;
    }

    /** Time of day as a fraction of a turn: 0 at noon (day time 6000), 0.5 at midnight (18000). */
    public float m_46942_(float tickDelta) {
        double turns = (dayTime + tickDelta) / 24000.0 - 0.25;
        return (float) (turns - Math.floor(turns));
    }

    /** Rain level, 0 to 1. */
    public float m_46722_(float tickDelta) {
        return rainLevel;
    }

    public BiomeManager m_7062_() {
        return biomeManager;
    }

    /** Top build height. */
    public int m_151558_() {
        return 320;
    }

    /** Bottom build height. */
    public int m_141937_() {
        return -64;
    }

    /**
     * Star brightness: 0 by day, rising to 0.5 at midnight. The game's name for this member
     * changes between versions, so the mod reaches it only through VersionUtils.
     */
    public float getStarBrightness(float tickDelta) {
        return (float) Math.max(0.0, -Math.cos(m_46942_(tickDelta) * Math.PI * 2.0)) * 0.5f;
    }
}
