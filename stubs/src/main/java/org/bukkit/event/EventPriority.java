// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.event;

/** Handlers run in this order, NORMAL first. */
public enum EventPriority {
    NORMAL, HIGHEST
}
