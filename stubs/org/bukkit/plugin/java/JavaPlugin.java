// Stand-in for the server API, not served here.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

    private final Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
    private final Path configFile = Path.of("plugins", (String) description.get("name"), "config.yml");
    private final Map<String, Object> commands = (Map<String, Object>) description.get("commands");
    private FileConfiguration config;

    {
        commands.replaceAll((name, declaration) -> new Command());
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    public void saveDefaultConfig() {
        try {
            if (Files.notExists(configFile)) {
                Files.createDirectories(configFile.getParent());
                Files.copy(JavaPlugin.class.getResourceAsStream("/config.yml"), configFile);
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void reloadConfig() {
        try {
            // Throws when the file is missing and adds no defaults from the jar's config.yml,
            // while Bukkit then loads an empty configuration and backs it with those defaults.
            config = new FileConfiguration(new Yaml().load(Files.readString(configFile)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public Command getCommand(String name) {
        return (Command) commands.get(name);
    }

    public Logger getLogger() {
        return Logger.getLogger(getClass().getName());
    }
}
