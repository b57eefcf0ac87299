package net.minecraft.util;

/**
 * Stand-in for the game's maths helpers: only clamp.
 */
public class Mth {
    public static float m_14036_(float value, float min, float max) {
        return Math.max(min, Math.min(max, value));
    }
}
