// Stand-in for the Bukkit server: what BotChat calls, and a main thread that reads the console.
package org.bukkit;

import java.util.*;
import java.util.concurrent.*;
import java.util.logging.Logger;
import org.bukkit.command.*;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {
    public static final List<CommandSender> onlinePlayers = new CopyOnWriteArrayList<>();
    private static final PluginManager pluginManager = new PluginManager();
    private static final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();

    public static PluginManager getPluginManager() { return pluginManager; }

    /**
     * Queued tasks run only when main reads a console line, so they never run in the tests; Bukkit
     * runs them on the next server tick.
     */
    public static BukkitScheduler getScheduler() { return (plugin, task) -> tasks.add(task); }

    public static Logger getLogger() { return Logger.getGlobal(); }

    public static void broadcast(String message, String permission) {
        System.out.println(message);
        for (CommandSender p : onlinePlayers) if (p.hasPermission(permission)) p.sendMessage(message);
    }

    public interface BukkitScheduler { void runTask(Plugin plugin, Runnable task); }

    public static class PluginManager {
        private final Map<Listener, Plugin> listeners = new ConcurrentHashMap<>();

        public void registerEvents(Listener listener, Plugin plugin) { listeners.put(listener, plugin); }

        public void disablePlugin(Plugin plugin) { listeners.values().removeIf(plugin::equals); }

        /**
         * Handlers run in no set order, and priority and ignoreCancelled are ignored; Bukkit calls
         * them in EventPriority order.
         */
        public void callEvent(Object event) throws Exception {
            for (Listener l : listeners.keySet())
                for (var m : l.getClass().getMethods())
                    if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) m.invoke(l, event);
        }
    }

    public static void main(String[] args) throws Exception {
        CommandSender player = new CommandSender() {
            public void sendMessage(String message) { System.out.println("[player] " + message); }
            public boolean hasPermission(String name) { return List.of(args).contains(name); }
        };
        onlinePlayers.add(player);
        Map<String, Object> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.onEnable();
        for (Scanner console = new Scanner(System.in); console.hasNextLine(); ) {
            String line = console.nextLine();
            while (!tasks.isEmpty()) tasks.poll().run();
            String[] words = line.split(" ");
            if (line.startsWith("/")) plugin.onCommand(player, new Command(), words[0].substring(1), Arrays.copyOfRange(words, 1, words.length));
            else pluginManager.callEvent(new AsyncPlayerChatEvent(player, line));
        }
    }
}
