// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.configuration;


// A root section held in memory, with optional defaults.
public class MemoryConfiguration extends MemorySection implements Configuration {
    protected Configuration defaults;
    // Whether defaults count as present values (getKeys, getValues, saving); set through options().
    protected boolean copyDefaults;

    public MemoryConfiguration() {
    }

    @Override
    public Configuration getDefaults() {
        return defaults;
    }

}
