/*
 * Holds one dialog step: a title and subtitle shown as a screen title, action bar text resent
 * while the step is current, and chat lines sent when the step is shown.
 */
package me.LannoRen.tpl.dialog;

import java.util.ArrayList;

public class DialogEntry {
    private String title, subtitle, actionbar;
    private ArrayList<String> chat;

    public DialogEntry(String title, String subtitle, String actionbar, ArrayList<String> chat) {
        this.title = title;
        this.subtitle = subtitle;
        this.actionbar = actionbar;
        this.chat = chat;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getActionbar() {
        return actionbar;
    }

    /**
     * Returns the stored list itself, so changes to it affect later displays.
     */
    public ArrayList<String> getChat() {
        return chat;
    }
}
