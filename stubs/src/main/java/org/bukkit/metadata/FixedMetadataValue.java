// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

// A fixed value owned by a plug-in.
public class FixedMetadataValue implements MetadataValue {
    private final Plugin owningPlugin;
    private final Object value;

    public FixedMetadataValue(Plugin owningPlugin, Object value) {
        if (owningPlugin == null) {
            throw new IllegalArgumentException("Plugin cannot be null");
        }
        this.owningPlugin = owningPlugin;
        this.value = value;
    }

    @Override
    public Object value() {
        return value;
    }

    @Override
    public Plugin getOwningPlugin() {
        return owningPlugin;
    }

    @Override
    public String toString() {
        return "FixedMetadataValue{" + value + "}";
    }
}
