// Stand-in for Bukkit's ChatColor: Minecraft's colour codes, behind the section sign.
package org.bukkit;

public class ChatColor {
    public static final String RED = "\u00a7c", YELLOW = "\u00a7e";

    public static String translateAlternateColorCodes(char alt, String text) {
        return text.replaceAll("\\Q" + alt + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }
}
