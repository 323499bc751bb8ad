/*
 * Handles the ping and serversettings commands and replies with text from the lang config after
 * translating its & color codes. Any player may use ping, while every other command needs the
 * servertweaks.admin permission. The reload, toggle and format subcommands change feature sections
 * of the main config, save it and reread it. Input that matches no branch shows the usage lines.
 * Every path returns true, so Bukkit never prints its own usage text.
 */
package hello;

import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SettingsCommand implements CommandExecutor {

    private final Main plugin;

    public SettingsCommand(Main plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Ping is checked before the permission test so that players without admin rights can
        // still use it.
        if (cmd.getName().equalsIgnoreCase("ping")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                String responseMsg = plugin.getLangConfig().getString("ping-response", "&aYour ping is: &b%ping%ms");
                // The latency number replaces the placeholder, so a ping of 42 gives "Your ping
                // is: 42ms" once the colors are applied.
                responseMsg = responseMsg.replace("%ping%", String.valueOf(player.getPing()));
                player.sendMessage(color(responseMsg));
                return true;
            } else {
                sender.sendMessage("This command can only be executed by players.");
                return true;
            }
        }
        if (!sender.hasPermission("servertweaks.admin")) {
            String noPermMsg = plugin.getLangConfig().getString("no-permission", "&cYou do not have permission.");
            sender.sendMessage(color(noPermMsg));
            return true;
        }
        // The prefix goes only before the reload, toggle and format replies; the help and
        // no-permission messages are sent without it.
        String prefix = plugin.getLangConfig().getString("prefix", "&7[&bServerTweaks&7] ");
        if (args.length == 0) {
            sendHelp(sender);
            return true;
        }
        String subCommand = args[0].toLowerCase();
        if (subCommand.equals("reload")) {
            plugin.reloadConfig();
            plugin.reloadLangConfig();
            String reloadMsg = plugin.getLangConfig().getString("config-reloaded", "&aConfiguration reloaded!");
            sender.sendMessage(color(prefix + reloadMsg));
            return true;
        }
        // A toggle with no feature name fails this test and falls through to the help text at the
        // end.
        if (subCommand.equals("toggle") && args.length >= 2) {
            String type = args[1].toLowerCase();
            if (!isValidType(type)) {
                sendHelp(sender);
                return true;
            }
            // An unset key counts as enabled, so the first toggle of a feature that has no entry
            // writes false and sends feature-disabled.
            boolean newValue = !plugin.getConfig().getBoolean(type + ".enabled", true);
            plugin.getConfig().set(type + ".enabled", newValue);
            plugin.saveConfig();
            // Rereading right after the save keeps the in-memory config the same as the file that
            // was just written.
            plugin.reloadConfig();
            String toggleKey = newValue ? "feature-enabled" : "feature-disabled";
            // With the empty default, a missing lang key sends only the prefix.
            String toggleMsg = plugin.getLangConfig().getString(toggleKey, "");
            toggleMsg = toggleMsg.replace("%feature%", type);
            sender.sendMessage(color(prefix + toggleMsg));
            return true;
        }
        if (subCommand.equals("format") && args.length >= 3) {
            String type = args[1].toLowerCase();
            if (!isValidType(type)) {
                sendHelp(sender);
                return true;
            }
            StringBuilder sb = new StringBuilder();
            // Every word from the third argument onward is joined with single spaces, so "format
            // join-message &e%player% joined" stores "&e%player% joined".
            for (int i = 2; i < args.length; i++) {
                sb.append(args[i]).append(" ");
            }
            String newFormat = sb.toString().trim();
            plugin.getConfig().set(type + ".format", newFormat);
            plugin.saveConfig();
            plugin.reloadConfig();
            String formatMsg = plugin.getLangConfig().getString("format-updated", "");
            formatMsg = formatMsg.replace("%feature%", type).replace("%format%", newFormat);
            sender.sendMessage(color(prefix + formatMsg));
            return true;
        }
        sendHelp(sender);
        return true;
    }

    /**
     * The match is case-sensitive, which is why both callers lowercase the argument first.
     */
    private boolean isValidType(String type) {
        return type.equals("join-message") ||
               type.equals("quit-message") ||
               type.equals("death-message") ||
               type.equals("first-join") ||
               type.equals("sleep-notification");
    }

    private void sendHelp(CommandSender sender) {
        // If the usage key is missing, getStringList returns an empty list and the sender gets no
        // reply.
        List<String> usageLines = plugin.getLangConfig().getStringList("usage");
        for (String line : usageLines) {
            sender.sendMessage(color(line));
        }
    }

    /**
     * This turns & followed by a valid color or format code into Minecraft's section-sign form;
     * any other & is left unchanged.
     */
    private String color(String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }
}
