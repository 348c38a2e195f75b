/*
 * Runs the plugin inside the stub server. run feeds a script to Server.main as standard input and
 * returns what it printed, and column builds set lines for a stack of blocks. The tests check the
 * enabled files, the activate toggle, chain breaking, task cleanup, and the protection and tool
 * rules, all by the printed counts.
 */
package jjj.treecutter.myplugin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.*;
import java.util.ArrayList;
import java.util.List;

import jjj.treecutter.myplugin.files.CustomFiles;
import jjj.treecutter.myplugin.listener.RunTask;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class TreeCutterTest
{
    @TempDir
    File dir;

    String run(String lines) throws Exception
    {
        PrintStream console = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out));
        System.setIn(new ByteArrayInputStream(lines.getBytes()));
        // Each call builds a new server and plugin over dir, so files written by earlier runs in
        // the same test carry over.
        Server.main(new String[] { dir.getPath() });
        System.setOut(console);
        return out.toString();
    }

    String column(int x, int height, String material)
    {
        // For example, column(1, 2, "OAK_LOG") gives lines that set (1,0,0) and (1,1,0), a stack
        // at z 0 rising from y 0.
        String lines = "";
        for (int y = 0; y < height; y++)
            lines += "set " + x + " " + y + " 0 " + material + "\n";
        return lines;
    }

    @Test
    void enable() throws Exception
    {
        run("");
        assertTrue(new File(dir, "plugins/TreeCutter/config.yml").exists());
        assertTrue(YamlConfiguration.loadConfiguration(new File(dir, "plugins/TreeCutter/customfile.yml")).getBoolean("Server.Worlds.world.Active"));
    }

    @Test
    void activate() throws Exception
    {
        assertEquals("[Steve] Lumberjack tool is now active\n", run("/activate"));
        assertTrue(CustomFiles.getFile().getBoolean("Users.Steve.world.Active"));
        assertEquals("[Steve] Lumberjack tool is no longer active\n", run("/activate"));
        assertEquals("[CONSOLE] You cannot run this command from the console\n[CONSOLE] /activate\n", run("console activate"));
    }

    @Test
    void chainBreak() throws Exception
    {
        String out = run(column(0, 200, "OAK_LOG") + column(1, 5, "BIRCH_LOG") + "/activate\nsneak\nhold IRON_AXE\nbreak 0 0 0\ntick 130\nshow");
        // Of the 200 oak logs 72 remain, so 128 went, while the axe shows 127 damage; the birch
        // stack beside it keeps all 5 of its logs.
        assertTrue(out.endsWith("{BIRCH_LOG=5, OAK_LOG=72} damage 127 exp 0\n"), out);
    }

    @Test
    void runTask() throws Exception
    {
        Server server = new Server(dir);
        List<Location> list = new ArrayList<>();
        RunTask task = new RunTask(list);
        list.add(null);
        task.runTaskTimer(Main.getPlugin(), 0, 1);
        server.tick(1);
        // With delay 0, the stub runs the task on the first tick, since the delay count drops to
        // -1.
        assertTrue(task.Locations.isEmpty() && task.cancelled && server.tasks.isEmpty());
    }

    @Test
    void rules() throws Exception
    {
        String out = run(column(0, 3, "COAL_ORE") + column(2, 3, "COAL_ORE") + column(4, 3, "OAK_LOG") + column(6, 3, "OAK_LOG") + "/activate\nhold IRON_PICKAXE\nbreak 4 0 0\nsneak\nprotect\nbreak 0 0 0\nprotect\nbreak 0 0 0\ntick 5\nshow\n"
                + "hold IRON_PICKAXE DURABILITY\nbreak 2 0 0\ntick 5\nshow\nhold AIR\nbreak 6 0 0\ntick 5\nshow\n/activate\nbreak 4 1 0\ntick 5\nshow");
        // The coal stack at x 0 goes with damage 2 and exp 3, the DURABILITY pickaxe clears x 2
        // with no damage, and bare hands clear the logs at x 6.
        assertTrue(out.endsWith("{OAK_LOG=5, COAL_ORE=3} damage 2 exp 3\n{OAK_LOG=5} damage 0 exp 3\n{OAK_LOG=2} damage 0 exp 3\n[Steve] Lumberjack tool is no longer active\n{OAK_LOG=1} damage 0 exp 3\n"), out);
    }
}
