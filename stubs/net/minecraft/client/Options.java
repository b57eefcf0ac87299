package net.minecraft.client;

/**
 * Stand-in for the game's options: only the camera type.
 */
public class Options {
    public CameraType cameraType = CameraType.FIRST_PERSON;

    public CameraType m_92176_() {
        return cameraType;
    }
}
