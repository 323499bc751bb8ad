// Bukkit API stand-in
package org.bukkit;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {

    private final YamlConfiguration description = YamlConfiguration.loadConfiguration(
            new InputStreamReader(getClass().getResourceAsStream("/plugin.yml")));
    private final Map<String, Command> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final Map<String, CommandSender> senders = new HashMap<>(Map.of("console", new CommandSender() {}));

    public String getName() { return description.getString("name"); }
    public String getVersion() { return description.getString("version"); }
    public Server getPluginManager() { return this; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }
    /**
     * Prints to standard output only; Bukkit sends it to every online player and the console and
     * returns the recipient count.
     */
    public void broadcastMessage(String message) { System.out.println(message); }

    /**
     * Creates any unknown command on demand, whereas Bukkit's JavaPlugin.getCommand returns null
     * for commands absent from plugin.yml.
     */
    public Command getCommand(String name) { return commands.computeIfAbsent(name, Command::new); }

    public void callEvent(Object event) throws ReflectiveOperationException {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getMethods()) {
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = (JavaPlugin) Class.forName(new Server().description.getString("main")).getConstructor().newInstance();
        plugin.onEnable();
        for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
            plugin.dispatch(in.nextLine().split(" "));
        }
        plugin.onDisable();
    }

    public synchronized void dispatch(String[] words) throws Exception {
        if (words[1].equals("join")) {
            PlayerJoinEvent event = new PlayerJoinEvent();
            senders.put(words[0], event.player = new Player(words[0], Integer.parseInt(words[2]), senders.containsKey(words[0])));
            callEvent(event);
        } else {
            Command command = getCommand(words[1]);
            command.getExecutor().onCommand(senders.get(words[0]), command, words[1], Arrays.copyOfRange(words, 2, words.length));
        }
    }
}
