// Stand-in, not the real API.
package org.bukkit.enchantments;

public enum Enchantment
{
    DURABILITY
}
