// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.plugin;

public interface PluginLoader {
    void enablePlugin(Plugin plugin);

    void disablePlugin(Plugin plugin);
}
