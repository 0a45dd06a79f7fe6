// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.scheduler;

import org.bukkit.plugin.Plugin;

/** Delays and periods are in server ticks; a delay below 1 means the next tick. */
public interface BukkitScheduler {

    int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period);

    void cancelTask(int taskId);

    void cancelTasks(Plugin plugin);

    BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period);
}
