/*
 * Remembers each player's UUID and name in flat-file or MySQL storage and answers lookups in both
 * directions. Players are registered on login, and all players already online are registered at
 * construction. Lookups check online players first and fall back to a linear scan of the stored
 * pairs, returning null when nothing matches.
 */
package me.LannoRen.tpl.uuidfetcher;

import java.util.ArrayList;
import java.util.UUID;

import me.LannoRen.tpl.Module;
import me.LannoRen.tpl.TechClass;
import me.LannoRen.tpl.oldstorage.FlatFile;
import me.LannoRen.tpl.oldstorage.MySQL;
import me.LannoRen.tpl.oldstorage.MySQLCredentials;
import me.LannoRen.tpl.oldstorage.SaveMethod;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerLoginEvent;

public class UUIDFetcher extends Module {

    private SaveMethod saveMethod;
    private UUIDStorage uuidStorage;

    public UUIDFetcher(TechClass tclass, MySQLCredentials credentials) {
        super("UUID Fetcher", tclass);
        this.saveMethod = new FlatFile("UUIDStorage.dat", tclass);
        if (credentials != null){
            // Credentials switch storage to MySQL, in a table named after the plugin with its
            // spaces removed, so "My Plugin" gives MyPlugin_UUIDStorage.
            this.saveMethod = new MySQL(credentials, tclass.getPluginName().replace(" ", "") + "_UUIDStorage", tclass);
        }
        this.uuidStorage = new UUIDStorage(saveMethod);
        // Players who are already online fire no further login event, so they are registered here.
        for (Player all : Bukkit.getOnlinePlayers()){
            register(all);
        }
    }

    @EventHandler
    public void onLogin(PlayerLoginEvent e){
        register(e.getPlayer());
    }

    public void register(Player p){
        uuidStorage.set(p.getUniqueId(), p.getName());
    }

    public String getPlayerName(UUID uuid){
        Player p = Bukkit.getPlayer(uuid);
        if (p != null){
            return p.getName();
        }else {
            for (UUIDPair all : uuidStorage.getPairs()){
                if (all.getUuid().equals(uuid)){
                    return all.getPlayerName();
                }
            }
        }
        return null;
    }

    public UUID getUUID(String playerName){
        Player p = Bukkit.getPlayerExact(playerName);
        // The name is compared again case-sensitively, which matches the case-sensitive scan of
        // the stored pairs below.
        if (p != null && p.getName().equals(playerName)){
            return p.getUniqueId();
        }else {
            for (UUIDPair all : uuidStorage.getPairs()){
                if (all.getPlayerName().equals(playerName)){
                    return all.getUuid();
                }
            }
        }
        return null;
    }

    public ArrayList<UUIDPair> getPairs(){
        return uuidStorage.getPairs();
    }
}
