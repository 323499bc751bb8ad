/*
 * Replaces the join, quit and death messages and broadcasts first-join and bed-entry notices, with
 * text and on/off flags read from the plugin config on every event. Each handler passes a config
 * section name and the player to format; broadcast sends the result server-wide and skips disabled
 * sections.
 */
package hello;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class CustomEventListener implements Listener {

    private final Main plugin;

    public CustomEventListener(Main plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        if (!event.getPlayer().hasPlayedBefore()) {
            broadcast("first-join", event.getPlayer());
        }
        // When join-message is disabled, format returns null, which clears the join message
        // instead of keeping the default.
        event.setJoinMessage(format("join-message", event.getPlayer()));
    }

    @EventHandler
    public void onQuit(PlayerQuitEvent event) {
        event.setQuitMessage(format("quit-message", event.getPlayer()));
    }

    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        event.setDeathMessage(format("death-message", event.getEntity()));
    }

    @EventHandler
    public void onBedEnter(PlayerBedEnterEvent event) {
        broadcast("sleep-notification", event.getPlayer());
    }

    private void broadcast(String type, Player player) {
        String message = format(type, player);
        if (message != null) {
            plugin.getServer().broadcastMessage(message);
        }
    }

    private String format(String type, Player player) {
        // A missing format gives "" so replace never sees null, and a missing enabled flag counts
        // as true; for example, "&a%player% joined" for Al becomes "§aAl joined".
        String format = plugin.getConfig().getString(type + ".format", "");
        return plugin.getConfig().getBoolean(type + ".enabled", true)
                ? ChatColor.translateAlternateColorCodes('&', format.replace("%player%", player.getName())) : null;
    }
}
