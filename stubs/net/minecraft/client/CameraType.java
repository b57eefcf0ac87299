package net.minecraft.client;

/**
 * Stand-in for the game's camera types.
 */
public enum CameraType {
    FIRST_PERSON,
    THIRD_PERSON;

    /** True in first person. */
    public boolean m_90612_() {
        return this == FIRST_PERSON;
    }
}
