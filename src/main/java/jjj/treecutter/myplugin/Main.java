/*
 * Plugin entry point: on enable it publishes itself for static lookup, saves the default config,
 * seeds the custom file, then registers the activate command and the block-break listener.
 */
package jjj.treecutter.myplugin;

import jjj.treecutter.myplugin.commands.ActivateTool;
import jjj.treecutter.myplugin.files.CustomFiles;
import jjj.treecutter.myplugin.listener.CommandListener;

import org.bukkit.World;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin
{
    private static Main plugin;

    public static Main getPlugin()
    {
        return plugin;
    }

    @Override
    public void onEnable()
    {
        plugin = getPlugin(Main.class);
        PluginManager pm = getServer().getPluginManager();
        World world = getServer().getWorlds().get(0);

        getConfig().options().copyDefaults();
        saveDefaultConfig();

        CustomFiles.setupFile();
        // addDefault followed by copyDefaults(true) writes this flag only when the key is absent,
        // so a value already saved for the first loaded world is kept.
        CustomFiles.getFile().addDefault("Server.Worlds." + world.getName() + ".Active", true);
        CustomFiles.getFile().options().copyDefaults(true);
        CustomFiles.saveFile();

        getCommand("activate").setExecutor(new ActivateTool());
        pm.registerEvents(new CommandListener(this), this);
    }
}
