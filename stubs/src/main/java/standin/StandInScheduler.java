// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;

import org.bukkit.plugin.Plugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.bukkit.scheduler.BukkitTask;

/**
 * Runs tasks only from tick(): no threads, no clock. A task is first due on tick (current + max(1, delay)),
 * so it never runs inside the call that scheduled it, nor in the tick that scheduled it. Due tasks run in id order.
 */
public class StandInScheduler implements BukkitScheduler {
    private final TreeMap<Integer, Task> tasks = new TreeMap<Integer, Task>();
    private int nextId = 1;
    private int currentTick;
    /** Exceptions thrown by tasks (also logged), for tests. */
    public final List<Throwable> errors = new ArrayList<Throwable>();

    private final class Task implements BukkitTask {
        final int id;
        final Plugin owner;
        final Runnable runnable;
        final long period;
        long nextRun;
        boolean cancelled;

        Task(int id, Plugin owner, Runnable runnable, long delay, long period) {
            this.id = id;
            this.owner = owner;
            this.runnable = runnable;
            this.period = period;
            this.nextRun = currentTick + Math.max(1, delay);
        }

        public int getTaskId() {
            return id;
        }

        @Override
        public String toString() {
            return "Task #" + id + " for " + owner.getDescription().getFullName();
        }
    }

    /** period &lt; 0: runs once. */
    private Task schedule(Plugin plugin, Runnable runnable, long delay, long period) {
        if (plugin == null || runnable == null) {
            throw new IllegalArgumentException("Plugin and task cannot be null");
        }
        if (!plugin.isEnabled()) {
            throw new IllegalStateException("Plugin attempted to register task while disabled");
        }
        Task t = new Task(nextId++, plugin, runnable, delay, period);
        tasks.put(t.id, t);
        return t;
    }

    /** One server tick: runs every task due now, in id order. */
    public void tick() {
        currentTick++;
        List<Task> due = new ArrayList<Task>();
        for (Task t : tasks.values()) {
            if (t.nextRun <= currentTick) {
                due.add(t);
            }
        }
        for (Task t : due) {
            if (t.cancelled) {
                continue;
            }
            try {
                t.runnable.run();
            } catch (Throwable ex) {
                errors.add(ex);
                StandInPluginManager.logError("[WARN] " + t + " generated an exception", ex);
            }
            if (t.cancelled) {
                continue;
            }
            if (t.period >= 0) {
                t.nextRun = currentTick + Math.max(1, t.period);
            } else {
                tasks.remove(t.id);
            }
        }
    }

    public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, delay, Math.max(1, period)).id;
    }

    public BukkitTask runTaskTimer(Plugin plugin, Runnable task, long delay, long period) {
        return schedule(plugin, task, delay, Math.max(1, period));
    }

    public void cancelTask(int taskId) {
        Task t = tasks.remove(taskId);
        if (t != null) {
            t.cancelled = true;
        }
    }

    public void cancelTasks(Plugin plugin) {
        for (Iterator<Task> it = tasks.values().iterator(); it.hasNext();) {
            Task t = it.next();
            if (t.owner == plugin) {
                t.cancelled = true;
                it.remove();
            }
        }
    }

}
