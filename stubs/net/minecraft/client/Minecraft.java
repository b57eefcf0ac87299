package net.minecraft.client;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.Entity;

/**
 * Stand-in for the Minecraft client, not the game: it only holds the level, the player and the
 * options that the host places. All three are null until the host sets them.
 */
public class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public ClientLevel f_91073_;
    public LocalPlayer f_91074_;
    public Options f_91066_;

    /** The one client instance. */
    public static Minecraft m_91087_() {
        return INSTANCE;
    }

    /** The camera entity, which is the player. */
    public Entity m_91288_() {
        return f_91074_;
    }
}
