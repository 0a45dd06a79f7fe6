// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.entity;

import java.util.UUID;

public interface OfflinePlayer {
    String getName();
    UUID getUniqueId();
    boolean isOnline();
    Player getPlayer();
}
