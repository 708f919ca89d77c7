package net.melritor.plugins.botchat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public class ChatListener implements Listener {
    private final Plugin plugin;

    protected ChatListener(Plugin plugin) {
        this.plugin = plugin;
    }

    /**
     * MONITOR runs after other listeners, and cancelled messages are skipped, so the bot only
     * answers chat that is actually sent.
     */
    @EventHandler(ignoreCancelled=true, priority=EventPriority.MONITOR)
    public void onChat(final AsyncPlayerChatEvent e) {
        // if API only mode is set, do not respond to chat events
        if(plugin.getConfig().getBoolean("api-only", false)) {
            return;
        }


        // if there is a public-chat-permission specified, check if the player needs it
        String perm = plugin.getConfig().getString("public-chat-permission").trim();
        // An empty permission lets every player trigger the bot.
        if(!perm.equals("") && !e.getPlayer().hasPermission(perm)) {
            return;
        }

        // retrieve the player-prefix setting from the configuration,
        // or use "!" as the default if the user hasn't set one
        final String prefix = plugin.getConfig().getString("player-prefix", "!");

        // if the chat message does not start with the user's chosen player prefix, ignore it
        if(!e.getMessage().startsWith(prefix)) {
            return;
        }

        // The reply is produced on its own task so the chat event is not held while waiting on the
        // bot.
        new BukkitRunnable() {
            @Override
            public void run() {
                // generate the final message to broadcast
                String message = null;
            
                // generate the chatbot's response
                message = BotManager.generateResponse(e.getMessage().substring(prefix.length()));

                // get the permission for receiving chat
                String seePerm = plugin.getConfig().getString("see-chat-permission");
                // An empty setting falls back to the permission ordinary users hold.
                if(seePerm.equals("")) {
                    seePerm = "bukkit.broadcast.user";
                }

                // broadcast the generated message
                Bukkit.broadcast(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("bot-prefix")) + (message == null ? ChatColor.RED + "Error generating response, try again." : message), seePerm);
            }
        }.runTaskAsynchronously(plugin);
    }
}
