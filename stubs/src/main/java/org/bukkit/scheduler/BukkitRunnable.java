// Bukkit API stand-in
package org.bukkit.scheduler;

import java.util.Timer;
import java.util.TimerTask;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable extends TimerTask {

    private static final Timer TIMER = new Timer(true);

    /**
     * Returns void; Bukkit returns the scheduled BukkitTask.
     */
    public void runTaskAsynchronously(JavaPlugin plugin) { TIMER.schedule(this, 0); }
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) { TIMER.schedule(new TimerTask() { public void run() { synchronized (plugin) { BukkitRunnable.this.run(); } } }, delay * 50, period * 50); }
}
