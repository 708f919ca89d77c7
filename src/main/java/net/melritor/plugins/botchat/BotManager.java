/*
 * Keeps one shared Cleverbot session for the plugin: createBot builds it on an async task and
 * disables the plugin if that fails, and generateResponse forwards text to it, returning null when
 * no reply is obtained.
 */
package net.melritor.plugins.botchat;

import com.google.code.chatterbotapi.ChatterBot;
import com.google.code.chatterbotapi.ChatterBotFactory;
import com.google.code.chatterbotapi.ChatterBotSession;
import com.google.code.chatterbotapi.ChatterBotType;

import java.util.Locale;
import java.util.logging.Level;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitRunnable;

public class BotManager {
    private static ChatterBot bot;
    private static ChatterBotSession session;
    private static Plugin plugin;

    protected static void createBot(Plugin p) {
        plugin = p;

        // create the Cleverbot session off the main thread
        new BukkitRunnable() {
            @Override
            public void run() {
                try {
                    bot = new ChatterBotFactory().create(ChatterBotType.CLEVERBOT);
                    session = bot.createSession(Locale.UK, Locale.US);
                } catch(Exception e) {
                    Bukkit.getLogger().log(Level.WARNING, "Failed to create bot - plugin will be disabled", e);
                    // The failure is caught on the async task, so disabling is scheduled back onto
                    // the main server thread.
                    Bukkit.getScheduler().runTask(plugin, () -> Bukkit.getPluginManager().disablePlugin(plugin));
                }
            }
        }.runTaskAsynchronously(p);

    }

    public static String generateResponse(String s) {
            String response = null;
            try {
                // Until the async setup assigns session, this throws and response stays null, like
                // any other failure.
                response = session.think(s);
            } catch(Exception e) {
                Bukkit.getLogger().log(Level.WARNING, "Failed to generate response for " + s);
            }
            // Null means no reply; ChatListener broadcasts an error line instead.
            return response;

    }

}
