/*
 * Keeps a UUID-to-name record of players and answers lookups in both directions. The record is
 * filled for everyone online at construction and again at each login. Lookups check online players
 * first and then scan the stored pairs. Pairs go to a flat file unless MySQL credentials are
 * given.
 */
package me.LannoRen.tplv50.uuidfetcher;

import java.util.ArrayList;
import java.util.UUID;

import me.LannoRen.tplv50.TechClass;
import me.LannoRen.tplv50.legacy.Module;
import me.LannoRen.tplv50.mysql.MySQLSettings;
import me.LannoRen.tplv50.storage.FlatFile;
import me.LannoRen.tplv50.storage.MySQL;
import me.LannoRen.tplv50.storage.StorageInterpreter;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerLoginEvent;

public class UUIDFetcher extends Module {

	private StorageInterpreter storageInterpreter;
	private UUIDStorage uuidStorage;
	
	public UUIDFetcher(TechClass tc, MySQLSettings credentials) {
		super("UUID Fetcher", tc);
		storageInterpreter = new FlatFile("UUIDStorage.dat", tc);
		// The flat file interpreter is replaced when credentials exist; the table name is the
		// plugin name without spaces, plus "_UUIDStorage".
		if(credentials != null)
			storageInterpreter = new MySQL(credentials, tc.getPluginName().replace(" ", "") + "_UUIDStorage", tc);
		uuidStorage = new UUIDStorage(storageInterpreter);
		for(Player all : Bukkit.getOnlinePlayers())
			register(all);
	}

	@EventHandler
	public void onLogin(PlayerLoginEvent e) {
		// A returning player whose name changed has the old pair replaced through UUIDStorage.set.
		register(e.getPlayer());
	}
	
	public void register(Player p) {
		uuidStorage.set(p.getUniqueId(), p.getName());
	}
	
	public String getPlayerName(UUID uuid) {
        Player p = Bukkit.getPlayer(uuid);
        if(p != null)
            return p.getName();
        
        // Offline players are found by a linear scan, returning the first stored match or null
        // when none matches.
        for(UUIDPair all : uuidStorage.getPairs())
            if(all.getUuid().equals(uuid))
                return all.getPlayerName();
        return null;
    }
	
    public UUID getUUID(String playerName) {
        Player p = Bukkit.getPlayerExact(playerName);
        // The extra equals check admits an online player only when the name matches exactly,
        // including case.
        if(p != null && p.getName().equals(playerName))
            return p.getUniqueId();
        
        for(UUIDPair all : uuidStorage.getPairs())
            if(all.getPlayerName().equals(playerName))
                return all.getUuid();
        return null;
    }
    
    public ArrayList<UUIDPair> getPairs() {
        return uuidStorage.getPairs();
    }
}
