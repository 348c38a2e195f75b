// Stand-in, not the real API.
package org.bukkit.inventory.meta;

/**
 * Bukkit's Damageable is an interface.
 */
public class Damageable implements ItemMeta
{
    private int damage;

    public int getDamage()
    {
        return damage;
    }

    public void setDamage(int damage)
    {
        this.damage = damage;
    }
}
