// Stand-in, not the real API.
package org.bukkit.scheduler;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable
{
    public long delay, period;
    public boolean cancelled;

    public void runTaskTimer(JavaPlugin plugin, long delay, long period)
    {
        this.delay = delay;
        this.period = period;
        plugin.getServer().tasks.add(this);
    }

    public void cancel()
    {
        // Never throws, even when unscheduled; Bukkit throws IllegalStateException.
        cancelled = true;
    }
}
