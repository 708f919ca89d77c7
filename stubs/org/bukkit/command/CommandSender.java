// Stand-in for Bukkit's CommandSender, which is also permissible, so a chatting player is one.
package org.bukkit.command;

public interface CommandSender {
    void sendMessage(String message);

    boolean hasPermission(String name);
}
