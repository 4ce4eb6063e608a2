/*
 * Keeps a stored record of each player's UUID and last-seen name and answers lookups in both
 * directions. Records are written on every login and, at construction, for each player already
 * online. Storage is a flat file unless MySQL credentials are given; then it uses a table named
 * after the plugin with spaces removed. Lookups check online players first and then scan the
 * stored pairs.
 */
package me.LannoRen.tplv29.uuidfetcher;

import java.util.ArrayList;
import java.util.UUID;

import me.LannoRen.tplv29.Module;
import me.LannoRen.tplv29.TechClass;
import me.LannoRen.tplv29.legacy.storage.FlatFile;
import me.LannoRen.tplv29.legacy.storage.MySQL;
import me.LannoRen.tplv29.legacy.storage.SaveMethod;
import me.LannoRen.tplv29.mysql.MySQLCredentials;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.player.PlayerLoginEvent;

public class UUIDFetcher extends Module {

	private SaveMethod saveMethod;
	private UUIDStorage uuidStorage;
	
	public UUIDFetcher(TechClass tclass, MySQLCredentials credentials) {
		super("UUID Fetcher", tclass);
		// The flat file is the default and is replaced only when credentials are non-null.
		saveMethod = new FlatFile("UUIDStorage.dat", tclass);
		if(credentials != null)
			saveMethod = new MySQL(credentials, tclass.getPluginName().replace(" ", "") + "_UUIDStorage", tclass);
		uuidStorage = new UUIDStorage(saveMethod);
		// Registers players who joined before this module existed, since their login events have
		// already passed.
		for(Player all : Bukkit.getOnlinePlayers())
			register(all);
	}
	
	@EventHandler
	public void onLogin(PlayerLoginEvent e) {
		register(e.getPlayer());
	}
	
	public void register(Player p) {
		uuidStorage.set(p.getUniqueId(), p.getName());
	}
	
	public String getPlayerName(UUID uuid) {
		Player p = Bukkit.getPlayer(uuid);
		if(p != null)
			return p.getName();
		// Linear scan over every stored pair; the first matching UUID wins, and null means the
		// UUID was never recorded.
		for(UUIDPair all : uuidStorage.getPairs())
			if(all.getUuid().equals(uuid))
				return all.getPlayerName();
		return null;
	}

	public UUID getUUID(String playerName) {
		Player p = Bukkit.getPlayerExact(playerName);
		// The equals check keeps this path case-sensitive, like the stored-pair comparison below.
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
