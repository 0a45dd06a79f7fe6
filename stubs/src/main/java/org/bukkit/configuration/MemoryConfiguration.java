// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.configuration;

import java.util.Map;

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
    public void addDefaults(Map<String, Object> values) {
        for (Map.Entry<String, Object> e : values.entrySet()) {
            addDefault(e.getKey(), e.getValue());
        }
    }

    @Override
    public void setDefaults(Configuration defaults) {
        if (defaults == null) {
            throw new IllegalArgumentException("Defaults may not be null");
        }
        this.defaults = defaults;
    }

    @Override
    public Configuration getDefaults() {
        return defaults;
    }

    @Override
    public ConfigurationSection getParent() {
        return null;
    }
}
