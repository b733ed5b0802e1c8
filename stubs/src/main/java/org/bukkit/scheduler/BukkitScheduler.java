// Stand-in of the Bukkit API: only what the gkick plug-ins call.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
    private final List<Map.Entry<Runnable, Long>> tasks = new ArrayList<>();
    private long ticks;

    /** Runs the task on the main thread once the given number of ticks has passed. */
    public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long delay) {
        tasks.add(Map.entry(task, ticks + delay));
    }

    /** Advances one tick and runs the tasks that are due; the server stand-in calls it 20 times a second. */
    public void tick() {
        ticks++;
        for (Map.Entry<Runnable, Long> task : List.copyOf(tasks)) {
            if (task.getValue() <= ticks) {
                tasks.remove(task);
                task.getKey().run();
            }
        }
    }
}
