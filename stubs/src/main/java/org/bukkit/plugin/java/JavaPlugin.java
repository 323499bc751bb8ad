// Bukkit API stand-in
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.logging.Logger;

import org.bukkit.Server;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class JavaPlugin extends Server {

    private FileConfiguration config;

    public void onEnable() {}
    public void onDisable() {}
    public Server getServer() { return this; }
    public Server getDescription() { return this; }
    public Logger getLogger() { return Logger.getLogger(getName()); }
    public File getDataFolder() { return new File("plugins", getName()); }
    /**
     * Null until reloadConfig runs; Bukkit loads the file on the first call.
     */
    public FileConfiguration getConfig() { return config; }
    /**
     * Sets no defaults from the bundled config.yml, which Bukkit's reloadConfig does.
     */
    public void reloadConfig() { config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml")); }
    public void saveDefaultConfig() { saveResource("config.yml", false); reloadConfig(); }

    public void saveConfig() {
        try {
            config.save(new File(getDataFolder(), "config.yml"));
        } catch (IOException e) {
            getLogger().severe(e.toString());
        }
    }

    public void saveResource(String name, boolean replace) {
        File file = new File(getDataFolder(), name);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try {
                Files.copy(getClass().getResourceAsStream("/" + name), file.toPath());
            } catch (IOException e) {
                getLogger().severe(e.toString());
            }
        }
    }
}
