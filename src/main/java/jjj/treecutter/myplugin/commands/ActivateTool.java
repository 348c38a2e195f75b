/*
 * Handles the activate command by flipping a per-player, per-world Active flag in the custom file
 * and saving it at once, so the block-break listener sees the new state on the next break.
 */
package jjj.treecutter.myplugin.commands;

import jjj.treecutter.myplugin.files.CustomFiles;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class ActivateTool implements CommandExecutor
{
    @Override
    public boolean onCommand(CommandSender s, Command cmd, String cmdLabel, String[] args)
    {
        if (!(s instanceof Player))
        {
            s.sendMessage("You cannot run this command from the console");
            return false;
        }

        FileConfiguration f = CustomFiles.getFile();
        Player p = (Player)s;
        String pName = p.getName();
        String wName = p.getWorld().getName();

        // A missing key reads as false, so with no Users.<player>.<world>.Active entry the first
        // use stores true and turns the tool on.
        boolean Active = f.getBoolean("Users." + pName + "." + wName + ".Active");
        f.set("Users." + pName + "." + wName + ".Active", !Active);
        CustomFiles.saveFile();
        if (!Active)
            p.sendMessage("Lumberjack tool is now active");
        else
            p.sendMessage("Lumberjack tool is no longer active");

        return true;
    }
}
