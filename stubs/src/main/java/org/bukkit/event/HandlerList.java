// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.event;

/**
 * Marks where an event type keeps its handlers: the class that declares the static getHandlerList().
 * The registrations themselves live in standin.StandInPluginManager (one per server), so this holds no state.
 */
public class HandlerList {
}
