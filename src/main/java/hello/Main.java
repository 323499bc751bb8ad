/*
 * Runs the plugin's startup and shutdown on the Bukkit platform. On enable it saves the default
 * config, makes sure lang.yml exists in the data folder and loads it, and binds both the
 * serversettings and ping commands to one shared SettingsCommand. It also registers an event
 * listener and starts a repeating task that rereads both files. Each reload swaps in a new
 * langConfig object, so callers should go through getLangConfig each time rather than keep a
 * reference.
 */
package hello;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin {

    private static Main instance;
    private FileConfiguration langConfig;

    @Override
    public void onEnable() {
        // The static instance is set first so that getInstance already works for the objects built
        // further down.
        instance = this;
        saveDefaultConfig();
        createLangConfig();
        SettingsCommand commandExecutor = new SettingsCommand(this);
        this.getCommand("serversettings").setExecutor(commandExecutor);
        this.getCommand("serversettings").setTabCompleter(new SettingsTabCompleter());
        this.getCommand("ping").setExecutor(commandExecutor);
        getServer().getPluginManager().registerEvents(new CustomEventListener(this), this);
        // The first run comes after 3600 ticks and then every 3600 ticks; at the nominal 20 ticks
        // per second that is every 180 seconds, on the main server thread.
        new BukkitRunnable() {
            @Override
            public void run() {
                Main.this.reloadConfig();
                Main.this.reloadLangConfig();
            }
        }.runTaskTimer(this, 3600L, 3600L);
        new UpdateChecker(this, "servertweaks-settings").checkForUpdates();
        getLogger().info("ServerTweaks Enabled with Auto-Reload Timer!");
    }

    @Override
    public void onDisable() {
        getLogger().info("ServerTweaks Disabled!");
    }

    public static Main getInstance() {
        return instance;
    }

    public FileConfiguration getLangConfig() {
        return langConfig;
    }

    /**
     * This builds a fresh configuration from disk, so any in-memory changes to the old langConfig
     * that were never saved are dropped.
     */
    public void reloadLangConfig() {
        File langFile = new File(getDataFolder(), "lang.yml");
        langConfig = YamlConfiguration.loadConfiguration(langFile);
    }

    private void createLangConfig() {
        File langFile = new File(getDataFolder(), "lang.yml");
        if (!langFile.exists()) {
            // The data folder has to exist before saveResource copies the bundled lang.yml into
            // it; the false flag keeps an existing file from being overwritten.
            langFile.getParentFile().mkdirs();
            saveResource("lang.yml", false);
        }
        langConfig = YamlConfiguration.loadConfiguration(langFile);
    }
}
