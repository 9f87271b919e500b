/*
 * Plugin entry point: on enable it registers the command executors, writes the default config if
 * absent, publishes itself as the static instance, and then fills the handlers' shared fields.
 */
package com.jalleno.adminmessage;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
    public static Main instance;

    public void onEnable() {
        this.getCommand("adminmessage").setExecutor(new CommandHandlers());
        this.getCommand("adminmessagereload").setExecutor(new CommandHandlers());
        this.saveDefaultConfig();
        instance = this;
        CommandHandlers.setVars();
    }

    public static Main getInstance() {
        return instance;
    }

    /**
     * Replaces each placeholder everywhere it appears, then turns '&' colour codes into chat
     * colours.
     */
    public String format(String msg, String player, String message, String recipient) {
        msg = msg.replace("{player}", player);
        msg = msg.replace("{message}", message);
        msg = msg.replace("{recipient}", recipient);
        msg = ChatColor.translateAlternateColorCodes('&', msg);
        return msg;
    }
}
