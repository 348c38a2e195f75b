// Stand-in, not the real API.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.*;

public abstract class JavaPlugin
{
    private static JavaPlugin loaded;
    public Server server;
    public File dataFolder;

    public JavaPlugin()
    {
        loaded = this;
    }

    public static <T extends JavaPlugin> T getPlugin(Class<T> type)
    {
        return type.cast(loaded);
    }

    public Server getServer()
    {
        return server;
    }

    public File getDataFolder()
    {
        return dataFolder;
    }

    public FileConfiguration getConfig()
    {
        // Reads the file anew on each call, so edits are lost between calls; Bukkit caches one
        // configuration until reloadConfig.
        return YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
    }

    public void saveDefaultConfig()
    {
        File file = new File(dataFolder, "config.yml");
        dataFolder.mkdirs();
        try
        {
            if (!file.exists())
                Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
        }
        catch (IOException e)
        {
            throw new IllegalStateException(e);
        }
    }

    public Command getCommand(String name)
    {
        return server.commands.get(name);
    }

    public void onEnable()
    {
    }
}
