package net.melritor.plugins.botchat;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class BotChatPlugin extends JavaPlugin {
    @Override
    public void onEnable() {
        // create the default config if not present
        saveDefaultConfig();

        // The session is built asynchronously, so chat arriving before it exists gets the error
        // reply rather than failing.
        BotManager.createBot(this);

        // register our event listener
        Bukkit.getPluginManager().registerEvents(new ChatListener(this), this);
    }

    /**
     * Any command of this plugin reloads, whatever its arguments, and returns true so no usage
     * text is shown.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // reload the configuration
        reloadConfig();

        // if for some reason it's been deleted, recreate it
        saveDefaultConfig();

        // inform the requesting player (or console)
        sender.sendMessage(ChatColor.YELLOW + "Configuration reloaded");

        // signal that we've handled the command
        return true;
    }
}
