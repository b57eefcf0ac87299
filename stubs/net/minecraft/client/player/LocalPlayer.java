package net.minecraft.client.player;

import net.minecraft.world.entity.Entity;

/**
 * Stand-in for the client's player: the spyglass, the field of view and the mood.
 */
public class LocalPlayer extends Entity {
    public boolean scoping = false;
    public float fieldOfViewModifier = 1.0f;
    /** Mood, 0 to 100. */
    public float mood = 0.0f;

    public LocalPlayer(double x, double y, double z) {
        super(x, y, z);
    }

    /** True while scoping with a spyglass. */
    public boolean m_150108_() {
        return scoping;
    }

    public float m_108565_() {
        return fieldOfViewModifier;
    }

    public float m_108762_() {
        return mood;
    }
}
