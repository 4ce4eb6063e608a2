// Stand-in for the Bukkit server API: only the members the plug-in calls, doing their work for real.
package org.bukkit;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.bukkit.command.CommandMap;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.plugin.java.JavaPluginLoader;
import org.bukkit.scheduler.BukkitScheduler;

/**
 * The server: players, plug-ins, commands and the tick clock, 20 ticks a second. Its plug-ins keep
 * their folders in pluginsFolder. Everything it shows to a person goes to out.
 */
public class Server {
    // Read by reflection, as plug-ins do on a real server.
    private CommandMap commandMap = new CommandMap();
    private final PluginManager pluginManager = new PluginManager();
    private final BukkitScheduler scheduler = new BukkitScheduler();
    private final ConsoleCommandSender console = new ConsoleCommandSender(this);
    private final List<Player> players = new ArrayList<>();
    private final File pluginsFolder;
    private final PrintStream out;

    public Server(File pluginsFolder, PrintStream out) {
        this.pluginsFolder = pluginsFolder;
        this.out = out;
        pluginsFolder.mkdirs();
        Bukkit.setServer(this);
    }

    public void print(String line) {
        out.println(ChatColor.stripColor(line));
    }

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public BukkitScheduler getScheduler() {
        return scheduler;
    }

    public ConsoleCommandSender getConsoleSender() {
        return console;
    }

    public Collection<? extends Player> getOnlinePlayers() {
        return new ArrayList<>(players);
    }

    /**
     * Only a whole name matches, ignoring case, unlike Bukkit, whose getPlayer also takes a name
     * prefix.
     */
    public Player getPlayer(String name) {
        for (Player player : players) {
            if (player.getName().equalsIgnoreCase(name)) return player;
        }
        return null;
    }

    /** Reads plugin.yml from the jar or class folder, creates its main class and enables it. */
    public JavaPlugin loadPlugin(File file) throws Exception {
        JavaPlugin plugin = new JavaPluginLoader(this).loadPlugin(file, pluginsFolder);
        pluginManager.enablePlugin(plugin);
        return plugin;
    }

    public Player join(String name, String... permissions) {
        Player player = new Player(this, name, permissions);
        players.add(player);
        return player;
    }

    public void quit(Player player) {
        pluginManager.callEvent(new PlayerQuitEvent(player));
        player.closeInventory();
        players.remove(player);
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        return commandMap.dispatch(sender, commandLine);
    }

    /** A click on a slot (0 is the top left) of the inventory the player has open. */
    public void click(Player player, int rawSlot, ClickType click) {
        if (player.getOpenInventory() == null) return;
        pluginManager.callEvent(new InventoryClickEvent(player, player.getOpenInventory(), rawSlot, click));
    }

    public void tick() {
        scheduler.tick();
    }

    /** Lets seconds pass in real time while the server ticks. */
    public void waitSeconds(double seconds) throws InterruptedException {
        for (int i = 0; i < seconds * 20; i++) {
            Thread.sleep(50);
            tick();
        }
    }

    public void stop() {
        for (Player player : new ArrayList<>(players)) quit(player);
        pluginManager.disablePlugins();
    }
}
