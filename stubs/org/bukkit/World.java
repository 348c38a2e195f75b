// Stand-in, not the real API.
package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;

/**
 * Bukkit's World is an interface.
 */
public class World
{
    private final String name;
    public final Map<Block, Material> blocks = new HashMap<>();

    public World(String name)
    {
        this.name = name;
    }

    public String getName()
    {
        return name;
    }
}
