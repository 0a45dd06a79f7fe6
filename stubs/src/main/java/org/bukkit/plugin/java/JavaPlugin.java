// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginLoader;

import standin.StandInPluginManager;

/**
 * Learns its description, data folder and loader in the constructor, from what the plugin manager
 * prepared just before creating the main class, so field initialisers may already use getDataFolder().
 */
public abstract class JavaPlugin implements Plugin {
    private final PluginDescriptionFile description;
    private final File dataFolder;
    private final File configFile;
    private final PluginLoader loader;
    private boolean isEnabled;
    private FileConfiguration newConfig;

    public JavaPlugin() {
        StandInPluginManager.Next next = StandInPluginManager.takeNext();
        if (next == null) {
            throw new IllegalStateException("JavaPlugin must be created by the plugin manager (loadPlugin)");
        }
        this.description = next.description;
        this.dataFolder = next.dataFolder;
        this.loader = next.loader;
        this.configFile = new File(dataFolder, "config.yml");
    }

    public final File getDataFolder() {
        return dataFolder;
    }

    @Override
    public final PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public final String getName() {
        return description.getName();
    }

    @Override
    public final PluginLoader getPluginLoader() {
        return loader;
    }

    public final Server getServer() {
        return Bukkit.getServer();
    }

    @Override
    public final boolean isEnabled() {
        return isEnabled;
    }

    /** Sets the flag first, then runs onEnable/onDisable (so isEnabled() is already true inside onEnable). */
    protected final void setEnabled(boolean enabled) {
        if (isEnabled != enabled) {
            isEnabled = enabled;
            if (enabled) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    /** <dataFolder>/config.yml, read on first use (empty when the file is missing). */
    public FileConfiguration getConfig() {
        if (newConfig == null) {
            reloadConfig();
        }
        return newConfig;
    }

    public void reloadConfig() {
        newConfig = YamlConfiguration.loadConfiguration(configFile);
    }

    public void saveConfig() {
        try {
            getConfig().save(configFile);
        } catch (Exception ex) {
            StandInPluginManager.log("[SEVERE] Could not save config to " + configFile + ": " + ex);
        }
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public void onLoad() {
    }

    public void onEnable() {
    }

    public void onDisable() {
    }

    @Override
    public String toString() {
        return description.getFullName();
    }
}
