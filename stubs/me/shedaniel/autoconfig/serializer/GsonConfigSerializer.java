package me.shedaniel.autoconfig.serializer;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import me.shedaniel.autoconfig.ConfigData;
import me.shedaniel.autoconfig.annotation.Config;

/**
 * Stand-in for AutoConfig's JSON serializer, a small working replacement: the settings live in
 * config/NAME.json under the working folder, and Gson does the JSON.
 */
public class GsonConfigSerializer<T extends ConfigData> implements ConfigSerializer<T> {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private final Path path;
    private final Class<T> configClass;

    public GsonConfigSerializer(Config definition, Class<T> configClass) {
        this.path = Paths.get("config", definition.name() + ".json");
        this.configClass = configClass;
    }

    @Override
    public void serialize(T config) {
        try {
            Files.createDirectories(path.getParent());
            Files.writeString(path, GSON.toJson(config));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Read the settings. An absent file is written with the defaults; a file that does not parse
     * gives the defaults and is left as it is.
     */
    @Override
    public T deserialize() {
        if (!Files.exists(path)) {
            T config = createDefault();
            serialize(config);
            return config;
        }
        try (Reader reader = Files.newBufferedReader(path)) {
            T config = GSON.fromJson(reader, configClass);
            if (config != null) return config;
        } catch (IOException | JsonParseException e) {
            e.printStackTrace();
        }
        return createDefault();
    }

    private T createDefault() {
        try {
            return configClass.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
