/*
 * Edits the MySQL connection settings held by a MySQLSettingsProvider in a 36-slot GUI. refresh
 * clears and rebuilds every button from three pieces of state: the current settings, whether they
 * are unsaved, and whether the last connection test passed. With no settings, only Enable is
 * shown. Otherwise five field buttons appear, and once every field is filled a single action
 * button in slot 17 appears. That button is Disable when nothing is unsaved, TestConnection while
 * edits are untested or failing, and Save after a test passes. Each edit marks the settings
 * unsaved and resets the test result, so Save only appears after a fresh successful test.
 */
package me.LannoRen.tplv41.gui.list;

import java.util.HashMap;

import me.LannoRen.tplv41.Callback;
import me.LannoRen.tplv41.TechClass;
import me.LannoRen.tplv41.Tools;
import me.LannoRen.tplv41.XMaterial;
import me.LannoRen.tplv41.dialog.EasyDialog;
import me.LannoRen.tplv41.gui.Action;
import me.LannoRen.tplv41.gui.ActionType;
import me.LannoRen.tplv41.gui.Button;
import me.LannoRen.tplv41.gui.EasyGUI;
import me.LannoRen.tplv41.gui.GUIItem;
import me.LannoRen.tplv41.gui.animations.FlashingTitle;
import me.LannoRen.tplv41.gui.animations.WaveEffectTitle;
import me.LannoRen.tplv41.mysql.MySQLSettings;
import me.LannoRen.tplv41.mysql.MySQLSettingsProvider;

import org.bukkit.entity.Player;

public class MySQLSettingsGUI extends EasyGUI {
    private TechClass tc;
    private MySQLSettingsProvider mySQLSettingsProvider;
    private Callback<Player> back;

    /**
     * Null means MySQL is off; it is replaced as a whole on each edit through deserialize, never
     * changed in place.
     */
    private MySQLSettings mySQLSettings;
    /**
     * Result of the last testConnection on the current values; reset to false by every edit.
     */
    private boolean connectionWorking;
    /**
     * True after any edit since the settings were loaded or saved; decides between Disable and
     * Save or TestConnection.
     */
    private boolean unsaved;

    public MySQLSettingsGUI(Player p, TechClass tc, MySQLSettingsProvider mySQLSettingsProvider, Callback<Player> back) {
        super(p, tc, "MySQLSettingsGUI", "None", 36);
        this.tc = tc;
        this.mySQLSettingsProvider = mySQLSettingsProvider;
        this.back = back;
        mySQLSettings =  mySQLSettingsProvider.getMySQLSettings();
        unsaved = false;
        // With stored settings, the GUI opens first under a "Testing Connection..." title while
        // testConnection runs, and refresh then restores the normal title. Without settings, no
        // test runs.
        if (mySQLSettings != null) {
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

    public void refresh() {
        // Clears everything first so buttons from the previous state, such as Save or Unset,
        // cannot linger.
        removeAllButtons();
        setTitle("MySQL Settings");
        if (mySQLSettings != null) {
            // fieldsSet becomes false if any serialized value is empty. The action button is then
            // omitted and the field buttons shift one slot right.
            boolean fieldsSet = true;
            for (String value : mySQLSettings.serialize().values()) {
                if (value.isEmpty()) {
                    fieldsSet = false;
                }
            }
            // Save, TestConnection or Disable
            if (fieldsSet) {
                HashMap<String, String> placeholders = new HashMap<>();
                mySQLSettings.serialize().forEach((key, val) -> {
                    // Keys become placeholders such as {Host} or {Port} for the action button's
                    // lore, with the password masked.
                    placeholders.put("{" + Tools.firstUpperCase(key) + "}", key.equals("password") ? Tools.getSecretPassword(val) : val);
                });
                if (unsaved) {
                    if (connectionWorking) {
                        // Save
                        putButton(new Button(getItem("Save"), new Action() {
                            @Override
                            public void run(Player p, ActionType type) {
                                setTitle("Saving...");
                                // Persists the settings, clears unsaved, then moves the player to
                                // RestartGUI.
                                mySQLSettingsProvider.saveMySQLSettings(mySQLSettings);
                                unsaved = false;
                                new RestartGUI(p, tc);
                            }
                        }).setPlaceholders(placeholders));
                    } else {
                        // TestConnection
                        putButton(new Button(getItem("TestConnection"), new Action() {
                            @Override
                            public void run(Player p, ActionType type) {
                                setTitle("Testing Connection..");
                                // A passing test makes the following refresh swap this button for
                                // Save.
                                connectionWorking = mySQLSettings.testConnection();
                                refresh();
                            }
                        }).setPlaceholders(placeholders));
                    }
                } else {
                    // Disable
                    putButton(new Button(getItem("Disable"), new Action() {
                        @Override
                        public void run(Player p, ActionType type) {
                            // Clears both the local and the persisted settings by saving null,
                            // then opens RestartGUI.
                            mySQLSettings = null;
                            mySQLSettingsProvider.saveMySQLSettings(null);
                            unsaved = false;
                            connectionWorking = false;
                            new RestartGUI(p, tc);
                        }
                    }));
                }
            }
            // Settings
            int slot = fieldsSet ? 11 : 12;
            // This fixed order sets the slot order. It expects serialize to contain all five keys,
            // because a missing key would return null here.
            String[] settings = {"host", "port", "database", "username", "password"};
            HashMap<String, String> valueMap = mySQLSettings.serialize();
            for (String s : settings) {
                // The raw value decides Set versus Unset. The display value shows "-" when empty
                // and is masked for the password.
                String storedValue = valueMap.get(s);
                String setting = Tools.firstUpperCase(s);
                String value = valueMap.get(s);
                if (value.isEmpty()) {
                    value = "-";
                } else if (setting.equals("Password")) {
                    value = Tools.getSecretPassword(value);
                }
                HashMap<String, String> placeholders = new HashMap<>();
                placeholders.put("{Setting}", setting);
                placeholders.put("{Value}", value);
                putButton(new Button(getItem(!storedValue.isEmpty() ? "Set" : "Unset").slot(slot), new Action() {
                    @Override
                    public void run(Player p, ActionType type) {
                        // Right click clears this one field by rebuilding the settings with an
                        // empty value. Any other click type opens a text dialog instead.
                        if (type == ActionType.RIGHT_CLICK) {
                            HashMap<String, String> data = mySQLSettings.serialize();
                            data.put(s, "");
                            mySQLSettings = MySQLSettings.deserialize(data);
                            unsaved = true;
                            connectionWorking = false;
                            refresh();
                            return;
                        }
                        // Once the dialog returns a result, the value is stored the same way as a
                        // clear, then the GUI is refreshed and reopened so the player returns to
                        // it.
                        new EasyDialog(p, tc, "MySQLSettings" + setting, "§bMySQL " + setting, "§7Type in the value", "") {
                            @Override
                            public boolean onResult(String result) {
                                HashMap<String, String> data = mySQLSettings.serialize();
                                data.put(s, result);
                                mySQLSettings = MySQLSettings.deserialize(data);
                                unsaved = true;
                                connectionWorking = false;
                                refresh();
                                openGUI();
                                return true;
                            }
                        };
                    }
                }).setPlaceholders(placeholders));
                // Advances to the next field's slot; the lambda-captured s keeps each button bound
                // to its own key.
                slot++;
            }
        } else {
            // Enable
            putButton(new Button(getItem("Enable"), new Action() {
                @Override
                public void run(Player p, ActionType type) {
                    // Starts with all five fields empty, so only Unset buttons show until every
                    // field is filled. Nothing is persisted until Save.
                    mySQLSettings = new MySQLSettings("", "", "", "", "");
                    refresh();
                }
            }));
        }
        // The Back button in slot 32 appears only when a callback was supplied.
        if (back != null) {
            // Back
            putButton(new Button(tc.getCommon().getBackItem().slot(32), new Action() {
                @Override
                public void run(Player p, ActionType type) {
                    back.run(p);
                }
            }));
        }
    }

    @Override
    public GUIItem[] getDefaultGUIItems() {
        return new GUIItem[] {
                new GUIItem("Set", XMaterial.LIME_STAINED_GLASS_PANE)
                        .title(new WaveEffectTitle("§a§l", "§f§l", 2, "{Setting}"))
                        .lore(new String[] {"§bLeft Click §7to change", "§bRight Click §7to clear", "", "§7Value: §e{Value}"}),
                new GUIItem("Unset", XMaterial.RED_STAINED_GLASS_PANE)
                        .title(new WaveEffectTitle("§c§l", "§f§l", 2, "{Setting}"))
                        .lore(new String[] {"§bLeft Click §7to set", "", "§7Value: §e{Value}"}),

                new GUIItem("Save", XMaterial.EMERALD_BLOCK)
                        .title(new FlashingTitle("§b§l", 5, "§f§l", 3, "Save"))
                        .lore(new String[] {"§7Click to save", "", "§7IP: §a{Host}§7:§a{Port}", "§7Database: §a{Database}", "§7Username: §a{Username}", "§7Password: §a{Password}"})
                        .slot(17),
                new GUIItem("TestConnection", XMaterial.LAPIS_BLOCK)
                        .title(new FlashingTitle("§b§l", 5, "§f§l", 3, "Test Connection"))
                        .lore(new String[] {"§7Click to test connection", "", "§7IP: §b{Host}§7:§b{Port}", "§7Database: §b{Database}", "§7Username: §b{Username}", "§7Password: §b{Password}"})
                        .slot(17),
                new GUIItem("Disable", XMaterial.REDSTONE_BLOCK)
                        .title(new FlashingTitle("§c§l", 5, "§f§l", 3, "Disable MySQL"))
                        .lore(new String[] {"§7Click to disable MySQL"})
                        .slot(17),
                new GUIItem("Enable", XMaterial.EMERALD_BLOCK)
                        .title(new FlashingTitle("§a§l", 5, "§f§l", 3, "Enable MySQL"))
                        .lore(new String[] {"§7Click to enable MySQL"})
                        .slot(14),
        };
    }

    @Override
    public HashMap<String, Object> getDefaultAdditionalSettings() {
        return new HashMap<>();
    }
}
