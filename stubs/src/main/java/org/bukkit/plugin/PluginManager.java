// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {
    /** Null when no plug-in of that exact name is loaded. */
    Plugin getPlugin(String name);

    void registerEvents(Listener listener, Plugin plugin);
}
