/*
 * Runs a chat-based prompt for one player. While it is open it shows a title and a per-second
 * action bar, and it takes that player's next chat line or command as the answer instead of
 * letting it through. The constructor opens the prompt by registering it as a listener, and
 * close() unregisters it, so the handlers only run while a prompt is active. result() decides
 * whether an answer is accepted, and a false return reopens the same prompt. Typing close, or
 * quitting, ends it without calling result().
 */
package me.LannoRen.tplv41.dialog;

import me.LannoRen.tplv41.Placeholders;
import me.LannoRen.tplv41.TechClass;
import me.LannoRen.tplv41.task.UpdateEvent;
import me.LannoRen.tplv41.task.UpdateTime;
import me.LannoRen.tplv41.titleAndActionbar.ActionBar;
import me.LannoRen.tplv41.titleAndActionbar.Title;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.HandlerList;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public abstract class Dialog implements Listener {

    private Player p;
    private TechClass tc;
    private DialogSettings dialogSettings;
    private ActionBar actionBar;

    public Dialog(Player p, TechClass tc, DialogSettings dialogSettings) {
        this.p = p;
        this.tc = tc;
        this.dialogSettings = dialogSettings;
        this.actionBar = new ActionBar(tc);
        this.open();
    }

    /**
     * LOWEST priority runs this handler before other chat listeners, so the cancel is already set
     * when they see the message.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void chat(AsyncPlayerChatEvent e) {
        if(!e.getPlayer().equals(p)) {
            return;
        }
        e.setCancelled(true);
        if(e.getMessage().equalsIgnoreCase("close")) {
            e.getPlayer().sendMessage(tc.getPrefix() + "§7You §cclosed §7this dialog");
            this.close();
            return;
        }
        // Closed before result() so its handlers are off while input is handled; a false return
        // reopens and re-registers the same dialog. The chat event comes on its own thread, so the
        // answer is handled on the main thread.
        this.close();
        Bukkit.getScheduler().scheduleSyncDelayedTask(tc.getPlugin(), () -> {
            if(!result(e.getMessage())) {
                this.open();
            }
        });
    }

    @EventHandler
    public void leave(PlayerQuitEvent e) {
        if(e.getPlayer().equals(p)) {
            this.close();
        }
    }

    @EventHandler
    public void actionBar(UpdateEvent e) {
        if(e.getUpdateTime() != UpdateTime.SEC) {
            return;
        }
        // An empty configured action bar turns off the per-second refresh.
        if(!dialogSettings.getActionBar().isEmpty()) {
            actionBar.sendActionBar(p, placeholders().apply(dialogSettings.getActionBar()));
        }
    }

    @EventHandler
    public void blockCommand(PlayerCommandPreprocessEvent e) {
        if(!e.getPlayer().equals(p)) {
            return;
        }
        e.setCancelled(true);
        this.close();
        // The command text keeps its leading slash, for example "/spawn", and goes to result() as
        // is, in the same close-then-reopen order as chat.
        if(!result(e.getMessage())) {
            this.open();
        }
    }

    private void open() {
        p.closeInventory();
        // The title stays up for 6000 ticks with no fade in or out, which is five minutes at 20
        // ticks a second.
        Title.sendFullTitle(p, 0, 6000, 0, placeholders().apply(dialogSettings.getUpperTitle()), placeholders().apply(dialogSettings.getLowerTitle()));
        Bukkit.getPluginManager().registerEvents(this, tc.getPlugin());
    }

    private void close() {
        // Removes every handler of this listener, so chat, commands, quits and updates stop
        // reaching it.
        HandlerList.unregisterAll(this);
        actionBar.sendActionBar(p, "");
        Title.clearTitle(p);
    }

    public abstract boolean result(String input);

    /**
     * Makes a new instance on each call; both title lines and the action bar text pass through it.
     */
    public Placeholders placeholders() {
        return new Placeholders();
    }
}
