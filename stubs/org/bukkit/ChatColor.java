// Stand-in for the Bukkit API's ChatColor.
package org.bukkit;

public enum ChatColor {
    RED;

    public String toString() {
        return "\u00a7c";
    }

    public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
        // Keeps the code letter's case, unlike Bukkit, which lowercases it.
        return textToTranslate.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }
}
