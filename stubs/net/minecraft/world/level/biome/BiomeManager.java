package net.minecraft.world.level.biome;

import mod.lwhrvw.astrocraft.mixin.MixinBiomeAccess;

/**
 * Stand-in for the game's biome manager: it holds the world's seed, and implements the mod's
 * accessor as the game's class does once the accessor mixin is applied.
 */
public class BiomeManager implements MixinBiomeAccess {
    private final long seed;

    public BiomeManager(long seed) {
        this.seed = seed;
    }

    @Override
    public long getSeed() {
        return seed;
    }
}
