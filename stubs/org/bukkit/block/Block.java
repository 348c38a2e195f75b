// Stand-in, not the real API.
package org.bukkit.block;

import org.bukkit.*;
import org.bukkit.inventory.ItemStack;

public record Block(World world, int x, int y, int z)
{
    public Block getRelative(int modX, int modY, int modZ)
    {
        return new Block(world, x + modX, y + modY, z + modZ);
    }

    public Material getType()
    {
        return world.blocks.getOrDefault(this, Material.AIR);
    }

    public Location getLocation()
    {
        return new Location(this);
    }

    public void breakNaturally()
    {
        world.blocks.remove(this);
    }

    public void breakNaturally(ItemStack tool)
    {
        // Ignores the tool and drops nothing; Bukkit drops what that tool mines.
        breakNaturally();
    }
}
