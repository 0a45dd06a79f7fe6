// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.event;

public abstract class Event {
    public Event() {
        this(false);
    }

    public Event(boolean isAsync) {
    }

    public String getEventName() {
        return getClass().getSimpleName();
    }

    @Override
    public String toString() {
        return getEventName();
    }
}
