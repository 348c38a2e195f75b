/*
 * Turns a sneaking player's break of a log or ore, when their Active flag is set for their current
 * world, into breaking the whole connected cluster. ConstructList walks touching blocks of the
 * same type breadth-first into a location list of at most MAX entries. A repeating task then
 * breaks the front entry each tick with the held tool, while the handler, for an axe or pickaxe,
 * charges the tool and grants ore experience for the whole list at once.
 */
package jjj.treecutter.myplugin.listener;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.Vector;

import jjj.treecutter.myplugin.Main;
import jjj.treecutter.myplugin.files.CustomFiles;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.scheduler.BukkitRunnable;

public class CommandListener implements Listener
{
    /**
     * Owner plugin, passed to runTaskTimer when scheduling the breaking task.
     */
    private final Main plugin;

    public CommandListener(Main plugin)
    {
        this.plugin = plugin;
    }

    /**
     * Upper bound on locations gathered per break, the broken block included.
     */
    static final int MAX = 128;
    static final Material[] Logs = { Material.ACACIA_LOG, Material.BIRCH_LOG, Material.DARK_OAK_LOG, Material.JUNGLE_LOG, Material.OAK_LOG, Material.SPRUCE_LOG };
    static final Material[] Ores = { Material.COAL_ORE, Material.DIAMOND_ORE, Material.EMERALD_ORE, Material.GOLD_ORE, Material.IRON_ORE, Material.LAPIS_ORE, Material.REDSTONE_ORE, Material.NETHER_QUARTZ_ORE };
    static final Material[] Axes = { Material.DIAMOND_AXE, Material.GOLDEN_AXE, Material.IRON_AXE, Material.STONE_AXE, Material.WOODEN_AXE };
    static final Material[] Picks = { Material.DIAMOND_PICKAXE, Material.GOLDEN_PICKAXE, Material.IRON_PICKAXE, Material.STONE_PICKAXE, Material.WOODEN_PICKAXE };

    public boolean isAxe(ItemStack tool)
    {
        for (int i = 0; i < Axes.length; i++)
        {
            if (tool.getType() == Axes[i])
                return true;
        }

        return false;
    }

    public boolean isPick(ItemStack tool)
    {
        for (int i = 0; i < Picks.length; i++)
        {
            if (tool.getType() == Picks[i])
                return true;
        }

        return false;
    }

    /**
     * Scans the 3x3x3 cube around the block and returns up to 26 cells of the same type not yet in
     * VisitedSet, so diagonal contacts count as connected. Every offset spans -1 to 1, so the
     * order they are handed to getRelative does not change which cells are covered.
     */
    public Vector<Block> getNeighbours(Block block, Set<Block> VisitedSet)
    {
        Vector<Block> Neighbours = new Vector<Block>();

        for (int xoff = -1; xoff <= 1; xoff++)
        {
            for (int zoff = -1; zoff <= 1; zoff++)
            {
                for (int yoff = -1; yoff <= 1; yoff++)
                {
                    Block nextBlock = block.getRelative(xoff, zoff, yoff);
                    if ((nextBlock.getType() == block.getType()) && (!nextBlock.equals(block) && !VisitedSet.contains(nextBlock)))
                        Neighbours.add(nextBlock);
                }
            }
        }

        return Neighbours;
    }

    // Breadth-first search over connected blocks of the same type, collecting at most MAX locations
    public void ConstructList(List<Location> BlockList, Block block)
    {
        Queue<Block> BlockQueue = new LinkedList<Block>();
        Set<Block> VisitedSet = new HashSet<Block>();

        BlockQueue.add(block);
        VisitedSet.add(block);

        // Stops once MAX locations are stored, and blocks still queued are dropped. A 200-log tree
        // gives 128 locations, nearest to the broken block first, with the broken block itself at
        // index 0.
        while (!BlockQueue.isEmpty() && BlockList.size() < MAX)
        {
            Block curr = BlockQueue.remove();
            BlockList.add(curr.getLocation());
            
            for (Block neighbour : getNeighbours(curr, VisitedSet))
            {
                // Marking a block on enqueue instead of on removal keeps it from being queued
                // twice by two neighbours.
                if (!VisitedSet.contains(neighbour))
                {
                    VisitedSet.add(neighbour);
                    BlockQueue.add(neighbour);
                }
            }           
        }
    }

    @EventHandler(ignoreCancelled = true)
    public void BlockDetectEvent(BlockBreakEvent event)
    {
        Player player = event.getPlayer();
        Block block = event.getBlock();
        boolean isLog = false, isOre = false, isActive = false;

        for (int i = 0; i < Logs.length; i++)
        {
            if (block.getType() == Logs[i])
                isLog = true;
        }

        for (int i = 0; i < Ores.length; i++)
        {
            if (block.getType() == Ores[i])
                isOre = true;
        }

        FileConfiguration f = CustomFiles.getFile();
        String pName = player.getName();
        String wName = player.getWorld().getName();
        // A missing key reads as false, so players who never ran the command are skipped.
        if (f.getBoolean("Users." + pName + "." + wName + ".Active"))
            isActive = true;

        if ((isLog || isOre) && isActive && player.isSneaking())
        {
            List<Location> BlockList = new ArrayList<Location>();
            ConstructList(BlockList, block);
            // The same ItemStack is read by the task on each tick and by the charging loop below.
            ItemStack tool = player.getInventory().getItemInMainHand();

            // Breaks one collected block per tick until the list is empty
            BukkitRunnable Task = new BukkitRunnable()
            {
                @Override
                public void run()
                {                    
                    if (!BlockList.isEmpty())
                    {
                        // breakNaturally(tool) drops what that tool would yield, and any other
                        // held item gets the default drops.
                        if (isAxe(tool) || isPick(tool))
                            BlockList.get(0).getBlock().breakNaturally(tool);
                        else
                            BlockList.get(0).getBlock().breakNaturally();
    
                        BlockList.remove(0);
                    }
                    else
                    {
                        this.cancel();
                        return;
                    }
                }
            };

            // Delay and period are both one tick: the first break comes on the next tick, so 128
            // locations take 128 ticks plus one more tick to cancel.
            Task.runTaskTimer(plugin, 1, 1);

            // The task's first tick comes after this loop, so BlockList still holds every
            // collected location here. Experience is given once per location, damage once per
            // location past the broken block, which the game charges itself.
            if (isAxe(tool) || isPick(tool))
            {
                // An unbreaking enchantment skips all damage and, for ores, all experience.
                if (tool.containsEnchantment(Enchantment.DURABILITY))
                    return;

                for (int i = 0 ; i < BlockList.size(); i++)
                {
                    // Meta is fetched again on each pass so each increment builds on the damage
                    // just stored; 5 locations add 4 damage and, for ore, 5 experience.
                    Damageable meta = (Damageable)tool.getItemMeta();
                    meta.setDamage(meta.getDamage() + (i > 0 ? 1 : 0));
                    tool.setItemMeta(meta);
                    if (isOre)
                        player.giveExp(1);
                }
            }
        }
    }
}
