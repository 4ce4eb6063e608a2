/*
 * Settings screen for the MySQL connection: the player enables MySQL, sets or clears host, port,
 * database, username and password, tests the connection and saves, or disables MySQL. Settings are
 * read from and written back to a MySQLSettingsProvider, and saving or disabling opens a
 * RestartGUI. refresh rebuilds every button from three pieces of state: the current settings (null
 * means disabled), unsaved and connectionWorking. Each edit replaces the settings object through
 * serialize and deserialize, marks it unsaved and resets connectionWorking, so changed values must
 * pass a new test before Save appears.
 */
package me.LannoRen.tplv43.gui.list;

import java.util.HashMap;

import me.LannoRen.tplv43.Callback;
import me.LannoRen.tplv43.TechClass;
import me.LannoRen.tplv43.Tools;
import me.LannoRen.tplv43.XMaterial;
import me.LannoRen.tplv43.animatedString.AnimatedString;
import me.LannoRen.tplv43.dialog.EasyDialog;
import me.LannoRen.tplv43.gui.Action;
import me.LannoRen.tplv43.gui.ActionType;
import me.LannoRen.tplv43.gui.ButtonStyle;
import me.LannoRen.tplv43.gui.EasyGUI;
import me.LannoRen.tplv43.mysql.MySQLSettings;
import me.LannoRen.tplv43.mysql.MySQLSettingsProvider;

import org.bukkit.entity.Player;

public class MySQLSettingsGUI extends EasyGUI {

    private TechClass tc;
    private MySQLSettingsProvider mySQLSettingsProvider;
    private Callback<Player> back;
    private MySQLSettings mySQLSettings;
    /**
     * connectionWorking holds the result of the last test for the current values; unsaved is set
     * by any field edit and cleared by saving or disabling.
     */
    private boolean connectionWorking, unsaved;

    public MySQLSettingsGUI(Player p, TechClass tc,
            MySQLSettingsProvider mySQLSettingsProvider, Callback<Player> back) {
        super(p, tc, "MySQLSettingsGUI", "None", 36);
        this.tc = tc;
        this.mySQLSettingsProvider = mySQLSettingsProvider;
        this.back = back;

        this.mySQLSettings = this.mySQLSettingsProvider.getMySQLSettings();
        this.unsaved = false;
        // With stored settings the GUI is opened first and titled as testing while testConnection
        // runs, and refresh then resets the title; without settings there is nothing to test, so
        // the GUI is built and then opened.
        if(this.mySQLSettings != null) {
            this.openGUI();
            this.setTitle("Testing Connection...");
            this.connectionWorking = this.mySQLSettings.testConnection();
            this.refresh();
        } else {
            this.connectionWorking = false;
            this.refresh();
            this.openGUI();
        }
    }

    /**
     * All buttons are removed first, so slot 17 and the field row never keep a button left over
     * from an earlier state.
     */
    public void refresh() {
        this.removeAllButtons();
        this.setTitle("MySQL Settings");
        if(this.mySQLSettings != null) {
            boolean fieldsSet = true;
            // fieldsSet becomes false if any serialized value is empty, and the action button at
            // slot 17 is placed only when every value is filled.
            for(String value : this.mySQLSettings.serialize().values()) {
                if(value.isEmpty()) {
                    fieldsSet = false;
                }
            }

            if(fieldsSet) {
                HashMap<String, String> placeholders = new HashMap<>();
                this.mySQLSettings.serialize().forEach((k, v) -> {
                    // Keys become placeholders such as {Host} or {Password}, and the password is
                    // masked by Tools.getSecretPassword before it is shown in the lore.
                    placeholders.put("{" + Tools.firstUpperCase(k) + "}", k.equals("password") ? Tools.getSecretPassword(v) : v);
                });

                // Slot 17 choice: pending edits that tested as working give Save, pending edits
                // that are untested or failing give TestConnection, and no pending edits give
                // Disable.
                if(this.unsaved) {
                    if(this.connectionWorking) {
                        this.setButton(this.getItem("Save").setPlaceholders(placeholders), new Action() {

                            @Override
                            public void run(Player p, ActionType type) {
                                setTitle("Saving...");
                                mySQLSettingsProvider.saveMySQLSettings(mySQLSettings); // Saving
                                unsaved = false;
                                new RestartGUI(p, tc); // Restart
                            }
                        }, 17);
                    } else {
                        this.setButton(this.getItem("TestConnection").setPlaceholders(placeholders), new Action() {

                            @Override
                            public void run(Player p, ActionType type) {
                                setTitle("Testing Connection..");
                                // A failed test leaves TestConnection in place after refresh; a
                                // passing one turns it into Save.
                                connectionWorking = mySQLSettings.testConnection();
                                refresh();
                            }
                        }, 17);
                    }
                } else {
                    this.setButton(this.getItem("Disable"), new Action() {

                        @Override
                        public void run(Player p, ActionType type) {
                            // The settings are cleared locally, the provider is given null, and a
                            // restart screen is opened.
                            mySQLSettings = null;

                            mySQLSettingsProvider.saveMySQLSettings(null);
                            unsaved = false;
                            connectionWorking = false;

                            new RestartGUI(p, tc);
                        }
                    }, 17);
                }
            }

            // Field buttons take five consecutive slots: 11 to 15 when all fields are filled,
            // beside the action button at 17, otherwise 12 to 16 with slot 17 left empty.
            int slot = fieldsSet ? 11 : 12;
            String[] settings = {"host", "port", "database", "username", "password"};
            HashMap<String, String> valueMap = this.mySQLSettings.serialize();
            for(String s : settings) {
                // valueMap must contain all five keys, because the get results are used without a
                // null check.
                String storedValue = valueMap.get(s);
                String setting = Tools.firstUpperCase(s);
                String value = valueMap.get(s);
                if(value.isEmpty()) {
                    value = "-";
                } else if(setting.equals("Password")) {
                    value = Tools.getSecretPassword(value);
                }
                HashMap<String, String> placeholders = new HashMap<>();
                placeholders.put("{Setting}", setting);
                placeholders.put("{Value}", value);
                // Set/Unset is chosen from the raw storedValue, because the display value has
                // already had "-" substituted for empty.
                this.setButton(this.getItem(!storedValue.isEmpty() ? "Set" : "Unset").setPlaceholders(placeholders), new Action() {

                    @Override
                    public void run(Player p, ActionType type) {
                        // Right click empties only this field by rebuilding the settings from the
                        // serialized map; this makes fieldsSet false, so slot 17 stays empty until
                        // the field is filled again.
                        if(type == ActionType.RIGHT_CLICK) { // Click to clear
                            HashMap<String, String> data = mySQLSettings.serialize();
                            data.put(s, "");
                            mySQLSettings = MySQLSettings.deserialize(data);
                            unsaved = true;
                            connectionWorking = false;
                            refresh();
                            return;
                        }
                        // Other clicks ask for the value in a dialog, whose result is stored the
                        // same way as a clear before the GUI is rebuilt and reopened.
                        new EasyDialog(p, tc, "MySQLSettings" + setting, "§bMySQL " + setting, "§7Type in the value", "") {

                            @Override
                            public boolean onResult(String result) {
                                HashMap<String, String> data = mySQLSettings.serialize();
                                data.put(s, result);
                                mySQLSettings = MySQLSettings.deserialize(data);
                                unsaved = true;
                                connectionWorking = false;
                                // MySQLSettingsGUI.this makes these calls reach this GUI rather
                                // than the anonymous dialog subclass.
                                MySQLSettingsGUI.this.refresh();
                                MySQLSettingsGUI.this.openGUI();
                                return true;
                            }
                        };
                    }
                }, slot++);
            }

        } else {
            // Enable starts from five empty values without marking them unsaved. Example: after
            // all five are filled through dialogs, unsaved is true and connectionWorking is false,
            // so slot 17 shows TestConnection, and only a passing test brings up Save.
            this.setButton(this.getItem("Enable"), new Action() {

                @Override
                public void run(Player p, ActionType type) {
                    mySQLSettings = new MySQLSettings("", "", "", "", "");
                    refresh();
                }
            }, 14);
        }

        // When a callback was given, the back button at slot 32 is added in every state.
        if(back != null) {
            this.setButton(tc.getCommon().getBackItem(), new Action() {

                @Override
                public void run(Player p, ActionType type) {
                    back.run(p);
                }
            }, 32);
        }
    }

    @Override
    public ButtonStyle[] getButtonStyles() {
        return new ButtonStyle[] {
            new ButtonStyle("Set")
                .material(XMaterial.LIME_STAINED_GLASS_PANE)
                .title(AnimatedString.waving("§a§l", "§f§l", 2, "{Setting}"))
                .lore("§bLeft Click §7to change",
                    "§bRight Click §7to clear",
                    "",
                    "§7Value: §e{Value}"),
            new ButtonStyle("Unset")
                .material(XMaterial.RED_STAINED_GLASS_PANE)
                .title(AnimatedString.waving("§c§l", "§f§l", 2, "{Setting}"))
                .lore("§bLeft Click §7to set",
                    "",
                    "§7Value: §e{Value}"),
            new ButtonStyle("Save")
                .material(XMaterial.EMERALD_BLOCK)
                .title(AnimatedString.flashing("§b§l", 5, "§f§l", 3, "Save"))
                .lore("§7Click to save",
                    "",
                    "§7IP: §a{Host}§7:§a{Port}",
                    "§7Database: §a{Database}",
                    "§7Username: §a{Username}",
                    "§7Password: §a{Password}"),
            new ButtonStyle("TestConnection")
                .material(XMaterial.LAPIS_BLOCK)
                .title(AnimatedString.flashing("§b§l", 5, "§f§l", 3, "Test Connection"))
                .lore("§7Click to test connection",
                    "",
                    "§7IP: §b{Host}§7:§b{Port}",
                    "§7Database: §b{Database}",
                    "§7Username: §b{Username}",
                    "§7Password: §b{Password}"),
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
