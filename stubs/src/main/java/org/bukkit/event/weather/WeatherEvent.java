// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.event.weather;

import org.bukkit.World;
import org.bukkit.event.Event;

public abstract class WeatherEvent extends Event {
    public WeatherEvent(World where) {
    }
}
