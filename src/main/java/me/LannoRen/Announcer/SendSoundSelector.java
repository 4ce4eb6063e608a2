/*
 * Browsable list of every server sound, used to choose the one played to players when a message is
 * sent. The selected sound is drawn with its own item, and selecting it again clears the choice;
 * right click previews a sound for the clicking player only. Back returns to the settings menu.
 */
package me.LannoRen.Announcer;

import java.util.ArrayList;
import java.util.concurrent.ThreadLocalRandom;

import me.LannoRen.tplv29.Callback;
import me.LannoRen.tplv29.Tools;
import me.LannoRen.tplv29.gui.Action;
import me.LannoRen.tplv29.gui.ActionType;
import me.LannoRen.tplv29.gui.BrowserGUI;
import me.LannoRen.tplv29.gui.Button;
import me.LannoRen.tplv29.gui.CustomMaterial;
import me.LannoRen.tplv29.gui.GUIItem;
import me.LannoRen.tplv29.gui.Searchable;
import me.LannoRen.tplv29.gui.animations.WaveEffectTitle;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;

public class SendSoundSelector extends BrowserGUI<Sound> {

	public SendSoundSelector(Player p) {
		super(p, Announcer.tc, "SoundSelector", "Select Sending Sound");
		setBack(new Callback<Player>() {
			@Override
			public void run(Player o) {
				new SettingsGUI(o);
			}
		});
		refresh();
		openGUI();
	}

	@Override
	public ArrayList<Searchable<Sound>> getSearchables() {
		ArrayList<Searchable<Sound>> searchables = new ArrayList<>();
		for(Sound all : Sound.values()) {
			searchables.add(new Searchable<>(all, Tools.getEnumName(all)));
		}
		return searchables;
	}

	@Override
	public Button getButton(Sound sound) {
		GUIItem item;
		// The null check keeps equals from being called when no sound is selected.
		if(Announcer.i.getMessageSound() != null && Announcer.i.getMessageSound().equals(sound)) {
			item = getItem("SelectedEntry");
		} else {
			item = getItem("Entry");
			// The upper bound of nextInt is exclusive, so i runs from 3 to 12 and each unselected
			// entry shows a random record, picked again on every refresh.
			int i = ThreadLocalRandom.current().nextInt(3, 13);
			item.material(new CustomMaterial(Material.valueOf("RECORD_"+i)));
		}
		return new Button(item, new Action() {
			@Override
			public void run(Player p, ActionType type) {
				// Right click only previews the sound and leaves the selection unchanged.
				if(type == ActionType.RIGHT_CLICK) {
					p.playSound(p.getLocation(), sound, 10, 1);
					return;
				} else {
					// Clicking the current sound sets it to null, so no sound plays on send; any
					// other sound replaces it.
					if(Announcer.i.getMessageSound() == sound) Announcer.i.setMessageSound(null);
					else Announcer.i.setMessageSound(sound);
					refresh();
				}
			}
		}).addPlaceholder("{Name}", Tools.getEnumName(sound));
	}

	@Override
	public GUIItem[] getDefaultGUIItems() {
		return new GUIItem[] {
				new GUIItem("Entry", new CustomMaterial(Material.STONE)).title(new WaveEffectTitle("§b§l", "§f§l", 2, "{Name}"))
						.loreLine("§bLeft Click §7to select this sound").loreLine("§bRight Click §7to play this sound"),
				new GUIItem("SelectedEntry", new CustomMaterial(Material.STAINED_GLASS_PANE).data(5)).title(new WaveEffectTitle("§a§l", "§f§l", 2, "{Name}"))
						.loreLine("§bLeft Click §7to unselect this sound").loreLine("§bRight Click §7to play this sound").loreLine("")
						.loreLine("§7This sound will be played on message sending")
		};
	}

}
