// Stand-in for Bukkit's EventHandler: marks what the plugin manager calls.
package org.bukkit.event;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {
    EventPriority priority();

    boolean ignoreCancelled();
}
