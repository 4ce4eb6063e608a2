package me.LannoRen.Announcer;

import me.LannoRen.tplv29.SystemStorage;
import me.LannoRen.tplv29.TechClass;
import me.LannoRen.tplv29.command.BaseCommand;
import me.LannoRen.tplv29.command.CommandOptions;
import me.LannoRen.tplv29.command.Outcome;
import me.LannoRen.tplv29.task.UpdateEvent;
import me.LannoRen.tplv29.task.UpdateTime;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The plug-in's main class. It holds the message and line storages, registers /announcer and
 * sends every message whose delay has run out.
 */
public class Announcer extends JavaPlugin implements Listener {
	
	/**
	 * Set in onEnable, so the static getters below only work once the plug-in is enabled.
	 */
	public static Announcer i;
	public static TechClass tc;
	
	private MessageStorage messageStorage;
	private LineStorage lineStorage;
	
	@Override
	public void onEnable() {
		i = this;
		tc = new TechClass(this, "Announcer", "&b&lAnnouncer &8>", false);
		messageStorage = new MessageStorage();
		lineStorage = new LineStorage();
		
		tc.registerCommand(new BaseCommand() {
			@Override
			public Outcome executePlayer(Player p, String[] args) {
				new Overview(p);
				return Outcome.COMPLETED;
			}
			
			@Override
			public Outcome executeConsole(CommandSender sender, String[] args) {
				// Overview is opened for a player, so there is nothing to open from the console.
				return Outcome.NOT_SUPPORTED;
			}
			
			@Override
			public CommandOptions getOptions() {
				return new CommandOptions("announcer").addPermission("announcer.admin");
			}
		});
		
		Bukkit.getPluginManager().registerEvents(this, this);
	}
	
	@EventHandler
	public void announce(UpdateEvent e) {
		// Reacts only to the once-a-second update, so a countdown is checked at most once per
		// second.
		if(e.getUpdateTime() != UpdateTime.SEC) return;
		for(Message all : getMessages()) {
			// A delay of 0 means the message is only sent by hand. The countdown is the one the
			// Overview shows.
			if(all.getDelay() <= 0) continue;
			// Seconds left, truncated toward zero. For example, a delay of 60 with the last
			// announcement 45.5 s ago gives 60 + (-45500 / 1000) = 60 - 45 = 15.
			long countdown = all.getDelay() + (all.getLastAnnouncement() - System.currentTimeMillis()) / 1000;
			if(countdown <= 0) all.send(true);
		}
	}
	
	public static Message[] getMessages() {
		return i.messageStorage.getMessages();
	}
	
	public static Line[] getLines() {
		return i.lineStorage.getLines();
	}
	
	/**
	 * The new message gets the id one above the highest, no permission, and the text as its first
	 * line. Its countdown starts now.
	 */
	public void addMessage(String text, int delay) {
		// Starting at 0 makes the first message get id 1 when the storage is empty.
		int id = 0;
		for(Message all : getMessages())
			if(id < all.getId()) id = all.getId();
		Message message = new Message(id + 1, false, delay, System.currentTimeMillis());
		message.save();
		message.addLine(text);
	}
	
	public void save(Line line) {
		lineStorage.save(line);
	}
	
	public void remove(Line line) {
		lineStorage.remove(line);
	}
	
	public void save(Message message) {
		messageStorage.save(message);
	}
	
	public void remove(Message message) {
		// The message's lines are removed from the line storage before the message itself.
		for(Line all : message.getLines()) all.remove();
		messageStorage.remove(message);
	}
	
	/**
	 * The sound played to every receiver of a message, or null for none.
	 */
	public Sound getMessageSound() {
		SystemStorage storage = tc.getSystemStorage();
		if(!storage.contains("MessageSound")) return null;
		// Sound.valueOf throws IllegalArgumentException when the stored name is not a Sound
		// constant.
		return Sound.valueOf(storage.getString("MessageSound"));
	}
	
	public void setMessageSound(Sound sound) {
		if(sound == null) tc.getSystemStorage().remove("MessageSound");
		else tc.getSystemStorage().set("MessageSound", sound.name());
	}
	
	public String setPlaceholders(Player p, String text) {
		// Only the exact, case-sensitive "{Player}" is replaced.
		return text.replace("{Player}", p.getName());
	}
	
}
