package me.shedaniel.autoconfig;

import java.util.HashMap;
import java.util.Map;

import me.shedaniel.autoconfig.annotation.Config;
import me.shedaniel.autoconfig.serializer.ConfigSerializer;

/**
 * Stand-in for AutoConfig, a small working replacement: it registers a settings class with its
 * serializer and keeps one holder for each class.
 */
public class AutoConfig {
    private static final Map<Class<?>, ConfigHolder<?>> HOLDERS = new HashMap<>();

    public static <T extends ConfigData> ConfigHolder<T> register(Class<T> configClass, ConfigSerializer.Factory<T> factory) {
        ConfigSerializer<T> serializer = factory.create(configClass.getAnnotation(Config.class), configClass);
        ConfigHolder<T> holder = new ConfigHolder<>(serializer);
        HOLDERS.put(configClass, holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    public static <T extends ConfigData> ConfigHolder<T> getConfigHolder(Class<T> configClass) {
        return (ConfigHolder<T>) HOLDERS.get(configClass);
    }
}
