package me.shedaniel.autoconfig.serializer;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

/**
 * Stand-in for AutoConfig: writes and reads one settings class.
 */
public interface ConfigSerializer<T extends ConfigData> {
    void serialize(T config);

    T deserialize();

    interface Factory<T extends ConfigData> {
        ConfigSerializer<T> create(Config definition, Class<T> configClass);
    }
}
