// Stand-in, not the real API.
package org.bukkit.inventory.meta;

public interface ItemMeta
{
}
