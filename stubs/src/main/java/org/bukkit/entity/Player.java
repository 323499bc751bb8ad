// Bukkit API stand-in
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public record Player(String getName, int getPing, boolean hasPlayedBefore) implements CommandSender {

    /**
     * Denies every permission; Bukkit checks the player's permissions.
     */
    public boolean hasPermission(String permission) { return false; }
}
