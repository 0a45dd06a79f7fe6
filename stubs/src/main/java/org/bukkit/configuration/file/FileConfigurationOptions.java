// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.configuration.file;

public class FileConfigurationOptions {
    private final FileConfiguration configuration;

    protected FileConfigurationOptions(FileConfiguration configuration) {
        this.configuration = configuration;
    }

    // When true, defaults count as values: they show in getKeys and are written by save.
    public FileConfigurationOptions copyDefaults(boolean value) {
        configuration.copyDefaultsFlag(value);
        return this;
    }
}
