// Stand-in for the game server, not the real one, driven by lines on standard input.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.block.Block;
import org.bukkit.command.*;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;
import org.yaml.snakeyaml.Yaml;

public class Server implements PluginManager
{
    public final World world = new World("world");
    public final Player player = new Player("Steve", world);
    public final Map<String, Command> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    public final List<BukkitRunnable> tasks = new ArrayList<>();
    // A protection plug-in cancels breaks while set
    public boolean protect;

    public Server(File folder) throws Exception
    {
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        ((Map<String, Map<String, String>>)description.get("commands")).forEach((name, fields) -> commands.put(name, new Command(fields.get("usage"))));
        JavaPlugin plugin = (JavaPlugin)Class.forName((String)description.get("main")).getConstructor().newInstance();
        plugin.server = this;
        plugin.dataFolder = new File(folder, "plugins/" + description.get("name"));
        plugin.onEnable();
    }

    public List<World> getWorlds()
    {
        return List.of(world);
    }

    public PluginManager getPluginManager()
    {
        return this;
    }

    public void registerEvents(Listener listener, JavaPlugin plugin)
    {
        listeners.add(listener);
    }

    public void dispatchCommand(CommandSender sender, String label)
    {
        Command command = commands.get(label);
        // The executor always gets an empty argument array, and the label is the whole command
        // name. Bukkit's dispatchCommand splits a command line and passes the words after the
        // label.
        if (!command.executor.onCommand(sender, command, label, new String[0]))
            sender.sendMessage(command.usage.replace("<command>", label));
    }

    public void breakBlock(Block block) throws Exception
    {
        for (Listener listener : listeners)
        {
            for (Method method : listener.getClass().getMethods())
            {
                // While protect is set, this skips only handlers marked ignoreCancelled and still
                // calls the others with an event that has no cancelled state. In Bukkit, the
                // cancelling plug-in marks the event, and those handlers can read that.
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == BlockBreakEvent.class && !(protect && method.getAnnotation(EventHandler.class).ignoreCancelled()))
                    method.invoke(listener, new BlockBreakEvent(block, player));
            }
        }
        if (!protect)
            block.breakNaturally();
    }

    public void tick(int ticks)
    {
        for (int i = 0; i < ticks; i++)
        {
            for (BukkitRunnable task : new ArrayList<>(tasks))
            {
                if (!task.cancelled && --task.delay <= 0)
                {
                    task.run();
                    task.delay = task.period;
                }
            }
            tasks.removeIf(task -> task.cancelled);
        }
    }

    public static void main(String[] args) throws Exception
    {
        Server server = new Server(new File(args.length > 0 ? args[0] : "."));
        Player player = server.player;
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine())
        {
            String[] words = in.nextLine().trim().split("\\s+");
            switch (words[0])
            {
                case "set" -> server.world.blocks.put(server.block(words), Material.valueOf(words[4]));
                case "hold" ->
                {
                    player.mainHand = new ItemStack(Material.valueOf(words[1]));
                    if (words.length > 2)
                        player.mainHand.enchantment = Enchantment.valueOf(words[2]);
                }
                case "sneak" -> player.sneaking = !player.sneaking;
                case "protect" -> server.protect = !server.protect;
                case "console" -> server.dispatchCommand(() -> "CONSOLE", words[1]);
                case "break" -> server.breakBlock(server.block(words));
                case "tick" -> server.tick(Integer.parseInt(words[1]));
                case "show" ->
                {
                    Map<Material, Integer> counts = new TreeMap<>();
                    server.world.blocks.values().forEach(material -> counts.merge(material, 1, Integer::sum));
                    System.out.println(counts + " damage " + ((Damageable)player.mainHand.getItemMeta()).getDamage() + " exp " + player.exp);
                }
                default -> server.dispatchCommand(player, words[0].substring(1));
            }
        }
    }

    private Block block(String[] words)
    {
        return new Block(world, Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
    }
}
