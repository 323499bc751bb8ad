// Bukkit API stand-in
package org.bukkit.event.player;

import org.bukkit.entity.Player;

public class PlayerEvent {

    public Player player;

    public Player getPlayer() { return player; }
    public Player getEntity() { return player; }
    public void setJoinMessage(String message) { setDeathMessage(message); }
    public void setQuitMessage(String message) { setDeathMessage(message); }
    /**
     * Prints at once instead of storing the message for the server.
     */
    public void setDeathMessage(String message) { if (message != null) System.out.println(message); }
}
