package net.minecraft.world.entity;

/**
 * Stand-in for a game entity: its position and pitch.
 */
public class Entity {
    public double x;
    public double y;
    public double z;
    /** Pitch in degrees, positive looking down. */
    public float pitch = 0.0f;

    public Entity(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double m_20185_() {
        return x;
    }

    public double m_20186_() {
        return y;
    }

    public double m_20189_() {
        return z;
    }

    public float m_146909_() {
        return pitch;
    }
}
