package me.LannoRen.tplv21.dialog;

import me.LannoRen.tplv21.Placeholders;
import me.LannoRen.tplv21.TechClass;
import me.LannoRen.tplv21.task.UpdateEvent;
import me.LannoRen.tplv21.task.UpdateTime;
import me.LannoRen.tplv21.titleAndActionbar.ActionBar;
import me.LannoRen.tplv21.titleAndActionbar.Title;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * This class lets you create ingame-dialogs where the title
 * or/and the actionbar may contain placeholders that must be filled in, before
 * submitting the input. The chat is automatically properly blocked and can be reverted back
 * with the submission of the result.
 * This class is an abstract class and can be added by overriding the 
 * {@link #result(String)} 
 */
public abstract class Dialog implements Listener {
	
	private Player p;
	private TechClass tc;
	
	private DialogSettings dialogSettings;
	private ActionBar actionBar;
	
	/***
	 * Initialises a new dialog.
	 * This dialogs class is instantly registered as a listener and active.
	 * @param p Player who should see the dialog
	 * @param tc Plugin
	 * @param dialogSettings DialogSettings to get the title/placeholders
	 */
	public Dialog(Player p, TechClass tc, DialogSettings dialogSettings) {
		this.p = p;
		this.tc = tc;
		
		this.dialogSettings = dialogSettings;
		this.actionBar = new ActionBar(tc);
		
		// open() runs during construction and calls placeholders(), before any subclass fields are
		// initialised.
		open();
	}

	/**
	 * LOWEST priority runs first in Bukkit, so the message is cancelled before other chat
	 * listeners handle it.
	 */
	@EventHandler(priority = EventPriority.LOWEST)
	public void chat(AsyncPlayerChatEvent e) {
		// Only the dialog's own player is intercepted; everyone else's chat passes through
		// untouched.
		if(!e.getPlayer().equals(p)) return;
		e.setCancelled(true);
		
		// "close" in any letter case ends the dialog without calling result.
		if(e.getMessage().equalsIgnoreCase("close")) {
			e.getPlayer().sendMessage(tc.getPrefix() + "§7You §cclosed "
					+ "§7this dialog");
			close();
			return;
		}
		
		// Handlers are removed before result runs. If result returns false, open() registers them
		// again and resends the title. The chat event comes on its own thread, so the answer is
		// handled on the main thread.
		close();
		Bukkit.getScheduler().scheduleSyncDelayedTask(tc.getPlugin(), () -> {
			if(!result(e.getMessage()))
				open();
		});
	}
	
	/**
	 * Called when the input of a player is completed
	 * @param result
	 * @return true, to allow this dialog and close, false to open again
	 */
	public abstract boolean result(String result);
	
	@EventHandler
	public void leave(PlayerQuitEvent e) {
		if(e.getPlayer().equals(p)) {
			close();
		}
	}
	
	@EventHandler
	public void actionBar(UpdateEvent e) {
		// The action bar is resent once per second. An empty action bar setting sends nothing.
		if(e.getUpdateTime() != UpdateTime.SEC) return;
		if(!dialogSettings.getActionBar().isEmpty())
			actionBar.sendActionBar(p, placeholders()
					.apply(dialogSettings.getActionBar()));
	}
	
	@EventHandler
	public void blockCommand(PlayerCommandPreprocessEvent e) {
		// While the dialog is open, every command from this player is blocked.
		if(e.getPlayer().equals(p)){
			e.setCancelled(true);
			e.getPlayer().sendMessage(tc.getPrefix() + 
					"§7To exit the dialog, type in §cclose");
		}
	}
	
	private void open() {
		p.closeInventory();
		// Zero fade times and a long stay keep the title up while the player types; close() clears
		// it.
		Title.sendFullTitle(p, 0, 6000, 0, 
				placeholders().apply(dialogSettings.getUpperTitle()), 
				placeholders().apply(dialogSettings.getLowerTitle()));
		Bukkit.getPluginManager().registerEvents(this, tc.getPlugin());
	}
	
	private void close() {
		// Removes every handler of this object at once: chat, quit, command and update.
		HandlerList.unregisterAll(this);
		this.actionBar.sendActionBar(p, "");
		Title.clearTitle(p);
	}
	
	/**
	 * 
	 * @return how the placeholder should be filled
	 */
	public Placeholders placeholders() {
		return new Placeholders();
	}
	
}
