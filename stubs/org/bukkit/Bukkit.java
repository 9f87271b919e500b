// Stand-in for the Bukkit API's Bukkit class and a server: main starts the plugin and runs typed commands.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
    private static final Map<String, Player> players = new HashMap<>();
    private static JavaPlugin plugin;

    public static Player getPlayer(String name) {
        // Only an exact name in any case is found, unlike Bukkit, which falls back to the online
        // player whose name most closely starts with it.
        return players.get(name.toLowerCase());
    }

    public static void main(String[] args) throws Exception {
        start(new File("plugins"), args);
        new Scanner(System.in).useDelimiter("\\R").forEachRemaining(Bukkit::run);
    }

    public static void start(File pluginsFolder, String... names) throws Exception {
        for (String name : names) {
            boolean op = name.startsWith("*");
            String plain = name.substring(op ? 1 : 0);
            players.put(plain.toLowerCase(), new OnlinePlayer(plain, op));
        }
        plugin = JavaPlugin.load(pluginsFolder);
    }

    public static void run(String line) {
        String[] words = line.split(" ");
        CommandSender sender = words[0].equals("console") ? new Sender(words[0], true) : getPlayer(words[0]);
        String label = words[1].substring(1);
        plugin.getCommand(label).execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
    }

    static class Sender implements CommandSender {
        private final String name;
        private final boolean op;

        Sender(String name, boolean op) {
            this.name = name;
            this.op = op;
        }

        public void sendMessage(String message) {
            System.out.println("[" + name + "] " + message);
        }

        public boolean hasPermission(String permission) {
            // Every permission follows the op flag alone, unlike Bukkit, which checks each
            // permission's own default.
            return op;
        }

        public String getName() {
            return name;
        }
    }

    static class OnlinePlayer extends Sender implements Player {
        OnlinePlayer(String name, boolean op) {
            super(name, op);
        }
    }
}
