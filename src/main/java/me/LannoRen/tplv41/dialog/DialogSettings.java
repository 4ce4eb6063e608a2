/*
 * Immutable bundle of a dialog's configured texts: its internal name, both title lines and the
 * action bar. Dialog reads the titles on each open and the action bar every second, and an empty
 * action bar turns that bar off.
 */
package me.LannoRen.tplv41.dialog;

public class DialogSettings {
    private String internalName;
    private String upperTitle;
    private String lowerTitle;
    private String actionBar;

    public DialogSettings(String internalName, String upperTitle, String lowerTitle, String actionBar) {
        this.internalName = internalName;
        this.upperTitle = upperTitle;
        this.lowerTitle = lowerTitle;
        this.actionBar = actionBar;
    }

    public String getInternalName() {
        return internalName;
    }

    public String getUpperTitle() {
        return upperTitle;
    }

    public String getLowerTitle() {
        return lowerTitle;
    }

    public String getActionBar() {
        return actionBar;
    }
}
