package me.shedaniel.autoconfig;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.autoconfig.event.ConfigSerializeEvent;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;

/**
 * Stand-in for AutoConfig's holder: the settings read at registration, saved on request.
 */
public class ConfigHolder<T extends ConfigData> {
    private final ConfigSerializer<T> serializer;
    private final T config;
    private final List<ConfigSerializeEvent.Save<T>> saveListeners = new ArrayList<>();

    ConfigHolder(ConfigSerializer<T> serializer) {
        this.serializer = serializer;
        this.config = serializer.deserialize();
    }

    public T getConfig() {
        return config;
    }

    public void registerSaveListener(ConfigSerializeEvent.Save<T> listener) {
        saveListeners.add(listener);
    }

    /** Write the settings, then tell each save listener. */
    public void save() {
        serializer.serialize(config);
        for (ConfigSerializeEvent.Save<T> listener : saveListeners) {
            listener.onSave(this, config);
        }
    }
}
