/*
 * Fetches a version list off the calling thread and logs a notice when the first version_number in
 * the response differs from the plugin's version; checkForUpdates schedules run, which does the
 * network work.
 */
package hello;

import java.net.URL;
import java.util.Scanner;

import org.bukkit.scheduler.BukkitRunnable;

public class UpdateChecker extends BukkitRunnable {

    private final Main plugin;
    private final String url;

    public UpdateChecker(Main plugin, String project) {
        this.plugin = plugin;
        // The update-url value needs one %s, which is filled with the project id.
        this.url = String.format(plugin.getConfig().getString("update-url", "https://api.modrinth.com/v2/project/%s/version"), project);
    }

    public void checkForUpdates() {
        runTaskAsynchronously(plugin);
    }

    @Override
    public void run() {
        try (Scanner in = new Scanner(new URL(url).openStream())) {
            // Only the first match is compared, and an equal version logs nothing.
            if (in.findWithinHorizon("\"version_number\":\"(.*?)\"", 0) != null && !in.match().group(1).equals(plugin.getDescription().getVersion())) {
                plugin.getLogger().info("New version available: " + in.match().group(1));
            }
        } catch (Exception e) {
            plugin.getLogger().warning("Update check failed: " + e);
        }
    }
}
