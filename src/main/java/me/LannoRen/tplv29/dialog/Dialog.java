package me.LannoRen.tplv29.dialog;

import me.LannoRen.tplv29.Placeholders;
import me.LannoRen.tplv29.TechClass;
import me.LannoRen.tplv29.task.UpdateEvent;
import me.LannoRen.tplv29.task.UpdateTime;
import me.LannoRen.tplv29.titleAndActionbar.ActionBar;
import me.LannoRen.tplv29.titleAndActionbar.Title;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerQuitEvent;

@SuppressWarnings("deprecation")
public abstract class Dialog implements Listener {

	private Player p;
	private TechClass tc;
	private DialogSettings dialogSettings;
	private ActionBar actionBar;

	/**
	 * A Dialog is a Gui that the player uses by writing in the chat, meant for text fields, for example when
	 * you write a word to search for, or if you should write your email in the chat, that's all possible with a dialog.
	 * An example will be in the next method
	 * A dialog is automatically registered when using this constructor, you only have to create the object in your plugin
	 * @param p : The player who sees the dialog
	 * @param tc : TechClass instance
	 * @param dialogSettings : The settings for the dialog
	 */
	public Dialog(Player p, TechClass tc, DialogSettings dialogSettings) {
		this.p = p;
		this.tc = tc;
		this.dialogSettings = dialogSettings;
		actionBar = new ActionBar(tc);
		// open() registers this as a listener, so constructing the object is enough to start the
		// dialog.
		open();
	}

	/**
	 * This method is used for the chat dialogs, you should only override and use this method.
	 * Here is an example:
	 * <code>
	 * public boolean result(String input){
	 *     player.sendMessage("You wrote " + input + " in the chat");
	 *     return true;
	 * }
	 * </code>
	 * @param input : The message the player typed in the chat
	 * @return Return true when the input is right, else it returns false
	 */
	public abstract boolean result(String input);

	@EventHandler(priority = EventPriority.LOWEST)
	public void chat(AsyncPlayerChatEvent e) {
		// Every dialog gets every player's events; only its own player is handled.
		if(!e.getPlayer().equals(p)) return;
		// Cancelled so the answer is not broadcast; LOWEST priority means this runs before other
		// chat listeners.
		e.setCancelled(true);
		// Typing "close" in any case ends the dialog without calling result().
		if(e.getMessage().equalsIgnoreCase("close")) {
			e.getPlayer().sendMessage(tc.getPrefix() + "§7You §cclosed §7this dialog");
			close();
			return;
		}
		// close() runs before result(), so a rejected answer reopens the dialog through open() and
		// its listener is registered again. The chat event comes on its own thread, so the answer
		// is handled on the main thread.
		close();
		Bukkit.getScheduler().scheduleSyncDelayedTask(tc.getPlugin(), () -> {
			if(!result(e.getMessage())) open();
		});
	}

	@EventHandler
	public void leave(PlayerQuitEvent e) {
		if(e.getPlayer().equals(p)) close();
	}

	@EventHandler
	public void actionBar(UpdateEvent e) {
		// The action bar is resent only on SEC updates, and not at all when its text is empty.
		if(e.getUpdateTime() != UpdateTime.SEC) return;
		if(!dialogSettings.getActionBar().isEmpty()) {
			actionBar.sendActionBar(p, placeholders().apply(dialogSettings.getActionBar()));
		}
	}

	@EventHandler
	public void blockCommand(PlayerCommandPreprocessEvent e) {
		if(!e.getPlayer().equals(p)) return;
		e.setCancelled(true);
		close();
		// Commands count as answers too, and the message includes the leading slash.
		if(!result(e.getMessage())) open();
	}

	private void open() {
		p.closeInventory();
		Title.sendFullTitle(p, 0, 6000, 0, placeholders().apply(dialogSettings.getUpperTitle()), placeholders().apply(dialogSettings.getLowerTitle()));
		Bukkit.getPluginManager().registerEvents(this, tc.getPlugin());
	}

	private void close() {
		// This removes every handler of this dialog, so it stops reacting to chat, commands, quit
		// and updates.
		HandlerList.unregisterAll(this);
		actionBar.sendActionBar(p, "");
		Title.clearTitle(p);
	}

	/**
	 * This returns a new, empty Placeholders on every call, and subclasses can override it to
	 * supply replacements.
	 */
	public Placeholders placeholders() {
		return new Placeholders();
	}

}
