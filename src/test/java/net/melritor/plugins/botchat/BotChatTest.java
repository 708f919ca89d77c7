/*
 * Runs the BotChat plugin against stub Bukkit classes and a local HTTP server that plays the chat
 * bot. All tests share one enabled plugin, one player whose messages collect in received, and
 * plugins/config.yml. enable() runs first and routes HTTP through that server as a proxy.
 */
package net.melritor.plugins.botchat;

import static org.junit.jupiter.api.Assertions.*;

import cleverbot.Cleverbot;
import java.nio.file.*;
import java.util.concurrent.*;
import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.event.player.*;
import org.junit.jupiter.api.*;

class BotChatTest {
    static final Path CONFIG = Path.of("plugins/config.yml");
    static final BlockingQueue<String> received = new LinkedBlockingQueue<>();
    static final BotChatPlugin plugin = new BotChatPlugin();
    static final CommandSender player = new CommandSender() {
        public void sendMessage(String message) { received.add(message); }
        // Only broadcasts that need this permission reach the queue.
        public boolean hasPermission(String name) { return name.equals("bukkit.broadcast.user"); }
    };

    @BeforeAll
    static void enable() throws Exception {
        Files.deleteIfExists(CONFIG);
        // Port 0 takes any free port, which is read back for the proxy setting.
        Cleverbot cleverbot = new Cleverbot(0);
        cleverbot.start();
        System.setProperty("http.proxyHost", "localhost");
        System.setProperty("http.proxyPort", "" + cleverbot.getListeningPort());
        Bukkit.onlinePlayers.add(player);
        plugin.onEnable();
        // Waits up to about 10 s (100 tries, 100 ms apart) for the bot to answer.
        for (int i = 0; i < 100 && BotManager.generateResponse("") == null; i++) Thread.sleep(100);
    }

    static String chat(String message) throws Exception {
        Bukkit.getPluginManager().callEvent(new AsyncPlayerChatEvent(player, message));
        // Null after 2 s means the plugin sent the player nothing.
        return received.poll(2, TimeUnit.SECONDS);
    }

    static void reload() {
        assertTrue(plugin.onCommand(player, null, "botchat", new String[0]));
        // poll() does not wait, so this message must be sent before onCommand returns.
        assertEquals("\u00a7eConfiguration reloaded", received.poll());
    }

    @Test
    void answersPrefixedChat() throws Exception {
        assertNull(chat("hello"));
        assertEquals("\u00a7b[Bot] Why do you say hello?", chat("!hello"));
    }

    @Test
    void commandReloadsConfig() throws Exception {
        Files.writeString(CONFIG, "api-only: true");
        reload();
        assertNull(chat("!hello"));
        // Reloading with no file must write the defaults back, which restores the file for the
        // other tests.
        Files.delete(CONFIG);
        reload();
        assertTrue(Files.exists(CONFIG));
        assertNotNull(chat("!hello"));
    }

    @Test
    void apiAnswersWithTheBot() { assertEquals("Why do you say hi?", BotManager.generateResponse("hi")); }
}
