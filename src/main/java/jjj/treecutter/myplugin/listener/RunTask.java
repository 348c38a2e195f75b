/*
 * Runnable holding its own copy of a location list; when run it prints the list size to standard
 * output and cancels itself, so a repeating schedule stops after one run.
 */
package jjj.treecutter.myplugin.listener;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.scheduler.BukkitRunnable;

public class RunTask extends BukkitRunnable
{
    public List<Location> Locations;

    public RunTask(List<Location> BlockList)
    {
        Locations = new ArrayList<Location>();
        Locations.addAll(BlockList);
    }

    @Override
    public void run()
    {
        System.out.println("Q size RunTask: " + Locations.size());
        this.cancel();
    }
}
