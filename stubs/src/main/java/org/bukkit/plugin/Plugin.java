// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.plugin;

import org.bukkit.command.CommandExecutor;

public interface Plugin extends CommandExecutor {
    PluginDescriptionFile getDescription();

    PluginLoader getPluginLoader();

    boolean isEnabled();

    String getName();
}
