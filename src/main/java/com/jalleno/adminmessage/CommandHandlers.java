/*
 * Handles two commands: one lets a player send a formatted message to an online player, the other
 * reloads the configuration. Every reply text is a template read from the config by key and passed
 * through Main.format. Where no real message or recipient exists, the literals "[[MESSAGE]]" or
 * "[[RECIPIENT]]" are substituted instead. The static main and config fields must be filled by
 * setVars before any command runs.
 */
package com.jalleno.adminmessage;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class CommandHandlers implements CommandExecutor {
    /**
     * Static, so both executor instances registered in Main share these; they stay null until
     * setVars runs.
     */
    private static Main main;
    private static FileConfiguration config;

    /**
     * Needs Main.instance to be set already, otherwise main is null and getConfig throws.
     */
    public static void setVars() {
        main = Main.getInstance();
        config = main.getConfig();
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Player recipient;
        String message;
        if (command.getName().equalsIgnoreCase("adminmessage")) {
            if (sender.hasPermission("adminmessage.message")) {
                if (sender instanceof Player) {
                    Player player = (Player)sender;
                    if (args.length != 0) {
                        // Returns null when no online player matches the name, which leads to the
                        // "offline" reply.
                        recipient = Bukkit.getPlayer(args[0]);
                        if (recipient != null) {
                            if (args.length >= 2) {
                                message = "";
                                // args[0] is the recipient; the rest form the message
                                for(int index = 1; index < args.length; ++index) {
                                    message += args[index] + " ";
                                }
                                // Removes the space added after the last word, e.g. args
                                // ["Bob","hi","there"] builds "hi there " and ends as "hi there".
                                if (message.endsWith(" ")) {
                                    message = message.substring(0, message.length() - 1);
                                }

                                recipient.sendMessage(main.format(config.getString("format"), player.getName(), message, recipient.getName()));
                                player.sendMessage(main.format(config.getString("confirmation"), player.getName(), message, recipient.getName()));
                            } else {
                                player.sendMessage(main.format(config.getString("nomessage"), player.getName(), "[[MESSAGE]]", recipient.getName()));
                            }
                        } else {
                            // There is no Player object for the recipient here, so the name as
                            // typed in args[0] fills the recipient placeholder.
                            player.sendMessage(main.format(config.getString("offline"), player.getName(), "[[MESSAGE]]", args[0]));
                        }
                    } else {
                        player.sendMessage(main.format(config.getString("usage"), sender.getName(), "[[MESSAGE]]", "[[RECIPIENT]]"));
                    }
                } else {
                    sender.sendMessage(ChatColor.RED + "You must be a player to do that!");
                }
            } else {
                sender.sendMessage(main.format(config.getString("permission"), sender.getName(), "[[MESSAGE]]", "[[RECIPIENT]]"));
            }
        }

        if (command.getName().equalsIgnoreCase("adminmessagereload")) {
            if (sender.hasPermission("adminmessage.reload")) {
                main.reloadConfig();
                // reloadConfig replaces the plugin's config object, so the static field must be
                // fetched again; without this, later commands keep using the old values.
                setVars();
                // Only colour codes are translated here; placeholders in the "reload" text are not
                // replaced.
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', config.getString("reload")));
            } else {
                sender.sendMessage(main.format(config.getString("permission"), sender.getName(), "[[MESSAGE]]", "[[RECIPIENT]]"));
            }
        }

        // Returning true for every path keeps Bukkit from printing the command's usage text.
        return true;
    }
}
