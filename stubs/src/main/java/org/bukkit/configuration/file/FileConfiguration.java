// Bukkit API stand-in
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;

import org.bspfsystems.yamlconfiguration.configuration.MemoryConfiguration;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;

public class FileConfiguration extends MemoryConfiguration {

    /**
     * Returns a plain FileConfiguration; Bukkit's YamlConfiguration.loadConfiguration returns a
     * YamlConfiguration.
     */
    public static FileConfiguration loadConfiguration(File file) {
        FileConfiguration config = new FileConfiguration();
        YamlConfiguration.loadConfiguration(file).getValues(false).forEach(config::set);
        return config;
    }

    public void save(File file) throws IOException {
        YamlConfiguration yaml = new YamlConfiguration();
        getValues(false).forEach(yaml::set);
        yaml.save(file);
    }
}
