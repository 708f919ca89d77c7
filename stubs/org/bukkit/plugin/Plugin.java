// Stand-in for Bukkit's Plugin, with its configuration: the values read from config.yml.
package org.bukkit.plugin;

import java.util.*;

public interface Plugin {
    Configuration getConfig();

    record Configuration(Map<String, Object> values) {
        public boolean getBoolean(String path, boolean def) { return values.get(path) instanceof Boolean b ? b : def; }

        public String getString(String path) { return getString(path, null); }

        public String getString(String path, String def) { return Objects.toString(values.get(path), def); }
    }
}
