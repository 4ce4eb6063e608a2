/*
 * Runs a question-and-answer session for one player. The constructor registers the dialog as an
 * event listener and shows the first entry. Each approved chat answer is stored under its question
 * index, and then the next entry is shown. While the dialog is active, the player's chat and
 * commands are cancelled, and the current entry's action bar is resent on each per-second update.
 * After the last entry, the close string or a quit, titles and the action bar are cleared and
 * every handler is unregistered, but only finishing all entries calls showResults.
 */
package me.LannoRen.tpl.dialog;

import java.util.HashMap;

import me.LannoRen.tpl.TechClass;
import me.LannoRen.tpl.actionbar.ActionBar;
import me.LannoRen.tpl.actionbar.Title;
import me.LannoRen.tpl.stylefile.DialogContents;
import me.LannoRen.tpl.task.UpdateEvent;
import me.LannoRen.tpl.task.UpdateTime;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerEvent;
import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Creates a Player based 'Question &amp; Answer' Dialog.
 */
public abstract class Dialog implements IDialog, Listener {
    private Player p;
    private DialogContents dialogContent;
    public TechClass tc;

    /**
     * Keys are question indices starting at 0, and values are the accepted answer text; a question
     * whose answer is refused never gets a key.
     */
    private HashMap<Integer, String> results;
    private ActionBar actionBar;

    private int current; // index of the current question
    /**
     * Entry currently shown, kept so the per-second handler can resend its action bar.
     */
    private DialogEntry dialogEntry;

    public Dialog(Player p, DialogContents dialogContent, TechClass tc) {
        this.p = p;
        this.dialogContent = dialogContent;
        this.tc = tc;
        results = new HashMap<>();
        actionBar = new ActionBar(tc);

        current = 0;
        // Registration comes before check(), so with zero entries check() closes at once and
        // unregisters the handlers again.
        Bukkit.getPluginManager().registerEvents(this, tc.getPlugin());
        check();
    }

    /**
     * Shows the current entry, or closes the dialog and shows the results once all entries are answered.
     */
    public void check() {
        // current only grows by one per approved answer, so reaching the entry count means every
        // question was answered.
        if(dialogContent.entries().length == current) {
            close(false);
            showResults(results);
            return;
        }
        dialogEntry = dialogContent.entries()[current];
        Title.sendFullTitle(p, 0, 6000, 0, dialogEntry.getTitle(), dialogEntry.getSubtitle());
        for(String chat : dialogEntry.getChat()) p.sendMessage(chat);
    }

    @EventHandler
    public void chat(AsyncPlayerChatEvent e) {
        if(!isInteresting(e))return;
        // Cancelling keeps the answer out of public chat and sends nothing to other players.
        e.setCancelled(true);
        // Typing the close string ends the dialog with a message and without calling showResults.
        if(e.getMessage().equalsIgnoreCase(dialogContent.closedCommandString())) {
            close(true);
            return;
        }
        // The chat event comes on its own thread, so the answer is handled on the main thread.
        Bukkit.getScheduler().scheduleSyncDelayedTask(tc.getPlugin(), () -> {
            // If approve refuses, current stays the same and the same question waits for another
            // answer, but its title and chat are not sent again.
            boolean approved = approve(current, e.getMessage());
            if(approved) {
                results.put(current, e.getMessage());
                current++;
                check();
            }
        });
    }

    @EventHandler
    public void actionbar(UpdateEvent e) {
        if(e.getUpdateTime() != UpdateTime.SEC)return;
        actionBar.sendActionBar(p, dialogEntry.getActionbar());
    }

    @EventHandler
    public void cmd(PlayerCommandPreprocessEvent e) {
        if(!isInteresting(e))return;
        e.setCancelled(true);
        e.getPlayer().sendMessage(tc.getPrefix() + dialogContent.commandDisabledMessage());
    }

    @EventHandler
    public void close(PlayerQuitEvent e) {
        // Quitting closes silently and discards the collected answers.
        if(isInteresting(e))close(false);
    }

    private boolean isInteresting(PlayerEvent e) {
        // Players are matched by name, not by object identity.
        return e.getPlayer().getName().equals(p.getName());
    }

    private void close(boolean informPlayer) {
        Title.clearTitle(p);
        actionBar.sendActionBar(p, "");
        if(informPlayer)p.sendMessage(tc.getPrefix() + dialogContent.closedMessage());
        // Unregistering every handler of this object lets the player's later chat and commands
        // pass through normally.
        HandlerList.unregisterAll(this);
    }
}
