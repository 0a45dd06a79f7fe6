// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.plugin.java;

import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginLoader;

/** Switches a JavaPlugin on or off; the plugin manager does the logging and the clean-up around it. */
public final class JavaPluginLoader implements PluginLoader {
    @Override
    public void enablePlugin(Plugin plugin) {
        if (!plugin.isEnabled()) {
            ((JavaPlugin) plugin).setEnabled(true);
        }
    }

    @Override
    public void disablePlugin(Plugin plugin) {
        if (plugin.isEnabled()) {
            ((JavaPlugin) plugin).setEnabled(false);
        }
    }
}
