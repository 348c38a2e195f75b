package jjj.treecutter.myplugin.listener;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.scheduler.BukkitRunnable;

/**
 * The constructor copies the given list, so later changes to it are not seen. run prints the size
 * once and cancels itself.
 */
public class RunTask extends BukkitRunnable
{
    public List<Location> L;

    public RunTask(List<Location> Q)
    {
        L = new ArrayList<Location>();
        L.addAll(Q);
    }

    @Override
    public void run()
    {
        System.out.println("Q size RunTask: " + L.size());
        this.cancel();
    }
}
