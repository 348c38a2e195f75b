// Stand-in, not the real API.
package org.bukkit.entity;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player implements CommandSender
{
    private final String name;
    private final World world;
    public ItemStack mainHand = new ItemStack(Material.AIR);
    public boolean sneaking;
    public int exp;

    public Player(String name, World world)
    {
        this.name = name;
        this.world = world;
    }

    public String getName()
    {
        return name;
    }

    public World getWorld()
    {
        return world;
    }

    public boolean isSneaking()
    {
        return sneaking;
    }

    /**
     * Returns the player itself, which holds the main-hand item; Bukkit returns a separate
     * inventory.
     */
    public Player getInventory()
    {
        return this;
    }

    public ItemStack getItemInMainHand()
    {
        return mainHand;
    }

    public void giveExp(int amount)
    {
        exp += amount;
    }
}
