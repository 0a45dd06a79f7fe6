// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.configuration;


// A root section held in memory, with optional defaults.
public class MemoryConfiguration extends MemorySection implements Configuration {
    protected Configuration defaults;
    // Whether defaults count as present values (getKeys, isSet, saving); set through options().
    protected boolean copyDefaults;

    public MemoryConfiguration() {
    }

    public MemoryConfiguration(Configuration defaults) {
        this.defaults = defaults;
    }

    @Override
    public void addDefault(String path, Object value) {
        if (defaults == null) {
            defaults = new MemoryConfiguration();
        }
        defaults.set(path, value);
    }

    @Override
    public Configuration getDefaults() {
        return defaults;
    }

}
