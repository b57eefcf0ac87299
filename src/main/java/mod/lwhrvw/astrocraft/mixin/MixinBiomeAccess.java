package mod.lwhrvw.astrocraft.mixin;

import net.minecraft.world.level.biome.BiomeManager;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Reads the world's seed that the biome manager holds.
 */
@Mixin(BiomeManager.class)
public interface MixinBiomeAccess {
    @Accessor
    long getSeed();
}
