// Stand-in for Bukkit's JavaPlugin: the config is plugins/config.yml, or the jar's while that is missing.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;
import org.bukkit.command.*;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin implements Plugin {
    private static final Path CONFIG = Path.of("plugins/config.yml");
    private Configuration config;

    public void onEnable() {}

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) { return false; }

    public void saveDefaultConfig() {
        try (InputStream in = getClass().getResourceAsStream("/config.yml")) {
            if (Files.notExists(CONFIG)) Files.copy(in, Files.createDirectories(CONFIG.getParent()).resolve("config.yml"));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public void reloadConfig() {
        // Keys missing from the file stay absent here; Bukkit also loads the jar's config.yml as
        // defaults for them.
        try (InputStream in = Files.exists(CONFIG) ? Files.newInputStream(CONFIG) : getClass().getResourceAsStream("/config.yml")) {
            config = new Configuration(new Yaml().load(in));
        } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public Configuration getConfig() {
        if (config == null) reloadConfig();
        return config;
    }
}
