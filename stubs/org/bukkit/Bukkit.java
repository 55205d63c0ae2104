// Stand-in for the server API, not served here; it is its own scheduler.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {

    private static final Bukkit scheduler = new Bukkit();
    private final TreeMap<Long, List<Runnable>> tasks = new TreeMap<>();
    private long currentTick;

    public static Bukkit getScheduler() {
        return scheduler;
    }

    public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
        tasks.computeIfAbsent(currentTick + Math.max(delay, 1), tick -> new ArrayList<>()).add(task);
    }

    /**
     * Tasks run only when tick() is called, while Bukkit's scheduler advances by itself.
     */
    public boolean tick() {
        List<Runnable> due = tasks.remove(++currentTick);
        if (due != null) {
            due.forEach(Runnable::run);
        }
        return !tasks.isEmpty();
    }
}
