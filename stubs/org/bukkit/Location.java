// Stand-in, not the real API.
package org.bukkit;

import org.bukkit.block.Block;

public record Location(Block getBlock)
{
}
