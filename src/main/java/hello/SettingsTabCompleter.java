/*
 * Suggests subcommands for the first argument, and message section names for the second when the
 * first is toggle or format in any case.
 */
package hello;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class SettingsTabCompleter implements TabCompleter {

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String alias, String[] args) {
        List<String> options = new ArrayList<>();
        if (args.length == 1) {
            options.addAll(List.of("reload", "toggle", "format"));
        } else if (args.length == 2 && args[0].matches("(?i)toggle|format")) {
            options.addAll(List.of("join-message", "quit-message", "death-message", "first-join", "sleep-notification"));
        }
        // Only options starting with the lower-cased last argument survive; for example,
        // {"toggle", "f"} leaves just first-join, while an empty last argument keeps all of them.
        options.removeIf(option -> !option.startsWith(args[args.length - 1].toLowerCase()));
        return options;
    }
}
