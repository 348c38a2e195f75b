/*
 * Keeps one shared configuration for customfile.yml in the data folder from Main.getPlugin().
 * setupFile must run first, because getFile and saveFile use the file and configuration it sets.
 */
package jjj.treecutter.myplugin.files;

import java.io.File;
import java.io.IOException;

import jjj.treecutter.myplugin.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class CustomFiles
{
    private static File file;
    private static FileConfiguration customFile;

    public static void setupFile()
    {
        file = new File(Main.getPlugin().getDataFolder(), "customfile.yml");
        customFile = YamlConfiguration.loadConfiguration(file);
    }

    public static FileConfiguration getFile()
    {
        return customFile;
    }

    public static void saveFile()
    {
        try
        {
            customFile.save(file);
        }
        catch (IOException e)
        {
            // A failed save is only printed, and callers are not told.
            System.out.println("Could not save " + file);
        }
    }
}
