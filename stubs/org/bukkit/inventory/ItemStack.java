// Stand-in, not the real API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.*;

public class ItemStack
{
    private final Material type;
    public Enchantment enchantment;
    private ItemMeta meta = new Damageable();

    public ItemStack(Material type)
    {
        this.type = type;
    }

    public Material getType()
    {
        return type;
    }

    public boolean containsEnchantment(Enchantment enchantment)
    {
        return enchantment == this.enchantment;
    }

    public ItemMeta getItemMeta()
    {
        // Returns the live meta; Bukkit returns a copy that needs setItemMeta.
        return meta;
    }

    public void setItemMeta(ItemMeta meta)
    {
        this.meta = meta;
    }
}
