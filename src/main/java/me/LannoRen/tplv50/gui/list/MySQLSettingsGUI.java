/*
 * Edits MySQL connection settings in a 36-slot menu and stores them through the provider. Three
 * fields hold the state: the working settings (null means MySQL is off), whether they were edited
 * since loading or saving, and whether the last connection test passed. Every handler changes
 * these fields and calls refresh, which rebuilds all buttons from them. Save is offered only after
 * edits that pass a test, and both saving and disabling move the player on to a restart menu.
 */
package me.LannoRen.tplv50.gui.list;

import java.util.HashMap;

import me.LannoRen.tplv50.Callback;
import me.LannoRen.tplv50.TechClass;
import me.LannoRen.tplv50.Tools;
import me.LannoRen.tplv50.XMaterial;
import me.LannoRen.tplv50.animatedString.AnimatedString;
import me.LannoRen.tplv50.dialog.EasyDialog;
import me.LannoRen.tplv50.gui.Action;
import me.LannoRen.tplv50.gui.ActionType;
import me.LannoRen.tplv50.gui.ButtonStyle;
import me.LannoRen.tplv50.gui.EasyGUI;
import me.LannoRen.tplv50.mysql.MySQLSettings;
import me.LannoRen.tplv50.mysql.MySQLSettingsProvider;

import org.bukkit.entity.Player;

public class MySQLSettingsGUI extends EasyGUI {

	private TechClass tc;
	private MySQLSettingsProvider mySQLSettingsProvider;
	private Callback<Player> back;
	
	/**
	 * Null means disabled; each field edit replaces it with a new object rebuilt from serialize
	 * and deserialize.
	 */
	private MySQLSettings mySQLSettings;
	/**
	 * connectionWorking is reset to false on every edit, so a pass from earlier values can never
	 * unlock Save; unsaved turns true on any edit.
	 */
	private boolean connectionWorking, unsaved;
	
	public MySQLSettingsGUI(Player p, TechClass tc, MySQLSettingsProvider mySQLSettingsProvider, Callback<Player> back) {
		super(p, tc, "MySQLSettingsGUI", "None", 36);
		this.tc = tc;
		this.mySQLSettingsProvider = mySQLSettingsProvider;
		this.back = back;
		mySQLSettings = mySQLSettingsProvider.getMySQLSettings();
		unsaved = false;
		// When settings exist the menu opens first with a testing title, so the player sees it
		// while testConnection runs on this thread; refresh then sets the normal title.
		if(mySQLSettings != null) {
			openGUI();
			setTitle("Testing Connection...");
			connectionWorking = mySQLSettings.testConnection();
			refresh();
		} else {
			connectionWorking = false;
			refresh();
			openGUI();
		}
	}
	
	@SuppressWarnings("serial")
	public void refresh() {
		removeAllButtons();
		setTitle("MySQL Settings");
		if(mySQLSettings != null) {
			boolean fieldsSet = true;
			// A single empty value makes fieldsSet false, which leaves slot 17 without a Save,
			// Test or Disable button.
			for(String value : mySQLSettings.serialize().values())if(value.isEmpty())fieldsSet = false;
			if(fieldsSet) {
				HashMap<String, String> placeholders = new HashMap<>();
				// Builds {Host}, {Port}, {Database}, {Username} and {Password} for the Save and
				// TestConnection lore, masking the password; for example the key "port" becomes
				// "{Port}".
				mySQLSettings.serialize().forEach((key, entryValue)->{
					if(key.equals("password"))entryValue = Tools.getSecretPassword(entryValue);
					key = "{"+Tools.firstUpperCase(key)+"}";
					placeholders.put(key, entryValue);
				});
				// Slot 17 has three cases: edited and tested OK gives Save, edited but untested or
				// failing gives TestConnection, unedited gives Disable.
				if(unsaved) {
				    if(connectionWorking) {
						setButton(getItem("Save").setPlaceholders(placeholders), new Action() {
							@Override
							public void run(Player p, ActionType type) {
								setTitle("Saving...");
								mySQLSettingsProvider.saveMySQLSettings(mySQLSettings);
								unsaved = false;
								new RestartGUI(p, tc);
							}
						}, 17);
					} else {
						setButton(getItem("TestConnection").setPlaceholders(placeholders), new Action() {
							@Override
							public void run(Player p, ActionType type) {
								setTitle("Testing Connection..");
								// The new test result goes straight into refresh, which shows Save
								// on success or TestConnection again on failure.
								connectionWorking = mySQLSettings.testConnection();
								refresh();
							}
						}, 17);
					}
				} else {
					setButton(getItem("Disable"), new Action() {
						@Override
						public void run(Player p, ActionType type) {
							// Disabling clears both the working settings and the stored ones by
							// saving null before the restart menu opens.
							mySQLSettings = null;
							mySQLSettingsProvider.saveMySQLSettings(null);
							unsaved = false;
							connectionWorking = false;
							new RestartGUI(p, tc);
						}
					}, 17);
				}
			}
			// The five field buttons fill slots 11 to 15 when every field is set and 12 to 16
			// otherwise; with one empty field, host lands on 12 and password on 16.
			int slot = fieldsSet?11:12;
			HashMap<String, String> valueMap = mySQLSettings.serialize();
			// rawValue.isEmpty() runs without a null check, so serialize must return all five of
			// these keys.
			for(String s : new String[]{"host", "port", "database", "username", "password"}) {
				String rawValue = valueMap.get(s);
				String setting = Tools.firstUpperCase(s);
				String value = valueMap.get(s);
				// Empty values show as "-" and a set password is masked; rawValue keeps the
				// unmasked text to choose between the Set and Unset styles.
				if(value.isEmpty())value = "-";
				else if(setting.equals("Password"))value = Tools.getSecretPassword(value);
				HashMap<String, String> placeholders = new HashMap<>();
				placeholders.put("{Setting}", setting);
				placeholders.put("{Value}", value);
				setButton(getItem(!rawValue.isEmpty()?"Set":"Unset").setPlaceholders(placeholders), new Action() {
					@Override
					public void run(Player p, ActionType type) {
						// A right click clears the field to an empty string, marks the settings
						// unsaved and drops the test result.
						if(type == ActionType.RIGHT) {
							HashMap<String, String> data = mySQLSettings.serialize();
							data.put(s, "");
							mySQLSettings = MySQLSettings.deserialize(data);
							unsaved = true;
							connectionWorking = false;
							refresh();
						} else {
							// Any other click opens a text prompt; onResult stores the typed text
							// the same way as a clear, then rebuilds and reopens this menu,
							// qualified so the calls reach this menu rather than the dialog.
							new EasyDialog(p, tc, "MySQLSettings"+setting, "§bMySQL "+setting, "§7Type in the value", "") {
								@Override
								public boolean onResult(String result) {
									HashMap<String, String> data = mySQLSettings.serialize();
									data.put(s, result);
									mySQLSettings = MySQLSettings.deserialize(data);
									unsaved = true;
									connectionWorking = false;
									MySQLSettingsGUI.this.refresh();
									MySQLSettingsGUI.this.openGUI();
									return true;
								}
							};
						}
					}
				}, slot);
				slot++;
			}
		} else {
			// Enabling starts from five empty fields, so the next refresh shows five Unset buttons
			// and no slot-17 button until all are filled; nothing is stored until Save.
			setButton(getItem("Enable"), new Action() {
				@Override
				public void run(Player p, ActionType type) {
					mySQLSettings = new MySQLSettings("", "", "", "", "");
					refresh();
				}
			}, 14);
		}
		// The back button at slot 32 appears only when a callback was given.
		if(back != null)setButton(tc.getCommon().getBackItem(), new Action() {
			@Override
			public void run(Player p, ActionType type) {
				back.run(p);
			}
		}, 32);
	}
	
	@Override
	public ButtonStyle[] getButtonStyles() {
		return new ButtonStyle[]{
			new ButtonStyle("Set")
				.material(XMaterial.LIME_STAINED_GLASS_PANE)
				.title(AnimatedString.waving("§a§l", "§f§l", 2, "{Setting}"))
				.lore("§bLeft Click §7to change", "§bRight Click §7to clear", "", "§7Value: §e{Value}"),
				
			new ButtonStyle("Unset")
				.material(XMaterial.RED_STAINED_GLASS_PANE)
				.title(AnimatedString.waving("§c§l", "§f§l", 2, "{Setting}"))
				.lore("§bLeft Click §7to set", "", "§7Value: §e{Value}"),
				
			new ButtonStyle("Save")
				.material(XMaterial.EMERALD_BLOCK)
				.title(AnimatedString.flashing("§b§l", 5, "§f§l", 3, "Save"))
				.lore("§7Click to save", "", "§7IP: §a{Host}§7:§a{Port}", "§7Database: §a{Database}", "§7Username: §a{Username}", "§7Password: §a{Password}"),
				
			new ButtonStyle("TestConnection")
				.material(XMaterial.LAPIS_BLOCK)
				.title(AnimatedString.flashing("§b§l", 5, "§f§l", 3, "Test Connection"))
				.lore("§7Click to test connection", "", "§7IP: §b{Host}§7:§b{Port}", "§7Database: §b{Database}", "§7Username: §b{Username}", "§7Password: §b{Password}"),
				
			new ButtonStyle("Disable")
				.material(XMaterial.REDSTONE_BLOCK)
				.title(AnimatedString.flashing("§c§l", 5, "§f§l", 3, "Disable MySQL"))
				.lore("§7Click to disable MySQL"),
				
			new ButtonStyle("Enable")
				.material(XMaterial.EMERALD_BLOCK)
				.title(AnimatedString.flashing("§a§l", 5, "§f§l", 3, "Enable MySQL"))
				.lore("§7Click to enable MySQL")
		};
	}
}
