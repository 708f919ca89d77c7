// Stand-in for Bukkit's BukkitRunnable: an async task gets a thread of its own.
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {
    public void runTaskAsynchronously(Plugin plugin) { new Thread(this).start(); }
}
