/*
 * Save listeners return an InteractionResult, which ConfigHolder.save here discards.
 */
package me.shedaniel.autoconfig.event;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.ConfigHolder;

import net.minecraft.world.InteractionResult;

/**
 * Stand-in for AutoConfig's serialisation events: only saving.
 */
public interface ConfigSerializeEvent {
    interface Save<T extends ConfigData> {
        InteractionResult onSave(ConfigHolder<T> holder, T config);
    }
}
