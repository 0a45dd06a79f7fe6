// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.metadata;

import org.bukkit.plugin.Plugin;

public interface MetadataValue {
    Object value();

    Plugin getOwningPlugin();

}
