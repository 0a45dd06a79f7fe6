// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.scoreboard;

public enum DisplaySlot {
    PLAYER_LIST,
    SIDEBAR
}
