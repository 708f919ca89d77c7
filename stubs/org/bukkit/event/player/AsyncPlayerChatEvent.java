// Stand-in for Bukkit's AsyncPlayerChatEvent: who chats, and what.
package org.bukkit.event.player;

import org.bukkit.command.CommandSender;

public record AsyncPlayerChatEvent(CommandSender getPlayer, String getMessage) {}
