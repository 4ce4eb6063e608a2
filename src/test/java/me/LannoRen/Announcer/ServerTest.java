package me.LannoRen.Announcer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Starts the stand-in server in a fresh folder and loads the built plug-in from target/classes, as
 * a server loads a jar: plugin.yml's main class in a class loader of its own.
 */
public abstract class ServerTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	protected Server server;
	protected JavaPlugin plugin;
	protected ByteArrayOutputStream out;

	@Before
	public void start() throws Exception {
		// Console output is collected here and read back by console().
		out = new ByteArrayOutputStream();
		server = new Server(folder.getRoot(), new PrintStream(out, true, "UTF-8"));
		// Loaded from target/classes, so the classes and plugin.yml must be built before the tests
		// run.
		plugin = server.loadPlugin(new File("target/classes"));
	}

	@After
	public void stop() {
		server.stop();
	}

	/** The plug-in disabled, then loaded afresh over the same folder by a new server. */
	protected void restart() throws Exception {
		server.stop();
		start();
	}

	protected File file(String path) {
		// Paths are relative to the plug-in's data folder.
		return new File(plugin.getDataFolder(), path);
	}

	protected String console() throws Exception {
		return out.toString("UTF-8");
	}

	protected Player admin() {
		// Steve holds announcer.admin, the permission the command asks for.
		return server.join("Steve", "announcer.admin");
	}

	protected void click(Player p, int slot) {
		server.click(p, slot, ClickType.LEFT);
	}

	protected void click(Player p, int slot, ClickType type) {
		server.click(p, slot, type);
	}

	protected String title(Player p) {
		// Null when no inventory is open.
		return p.getOpenInventory() == null ? null : p.getOpenInventory().getTitle();
	}

	/** The item's name without colour codes, or null for an empty slot. */
	protected String name(Player p, int slot) {
		ItemStack item = p.getOpenInventory().getItem(slot);
		return item == null ? null : ChatColor.stripColor(item.getItemMeta().getDisplayName());
	}

	protected String lore(Player p, int slot) {
		// Lore lines are joined with "\n" and stripped of colours, so tests match with contains,
		// startsWith or endsWith.
		List<String> lore = p.getOpenInventory().getItem(slot).getItemMeta().getLore();
		return ChatColor.stripColor(String.join("\n", lore));
	}

	protected boolean received(Player p, String line) {
		// Lines carry a kind prefix such as "chat: " or "title: ". Colours are stripped before the
		// exact match.
		return p.getReceived().stream().anyMatch(r -> ChatColor.stripColor(r).equals(line));
	}

	/** An answer typed in chat: the chat event comes on its own thread, and the dialog takes it at the next tick. */
	protected void answer(Player p, String text) {
		p.chat(text);
		server.tick();
	}

	/** /announcer, Add, the text in chat, Add Second that many times, Confirm: back in the Overview. */
	protected void addMessage(Player p, String text, int seconds) {
		p.chat("/announcer");
		click(p, 52);
		answer(p, text);
		for(int i = 0; i < seconds; i++) click(p, 16);
		click(p, 22);
	}

}
