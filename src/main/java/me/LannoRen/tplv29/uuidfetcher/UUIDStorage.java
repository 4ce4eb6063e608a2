/*
 * Stores UUID–name pairs through the legacy storage base as two string columns and caches the full
 * list in memory. set replaces any row with the same UUID and then drops the cache, so the next
 * getPairs reloads from storage.
 */
package me.LannoRen.tplv29.uuidfetcher;

import java.util.ArrayList;
import java.util.UUID;

import me.LannoRen.tplv29.legacy.storage.Equalization;
import me.LannoRen.tplv29.legacy.storage.OldStorage;
import me.LannoRen.tplv29.legacy.storage.SaveMethod;

public class UUIDStorage extends OldStorage<UUIDPair> {

	private ArrayList<UUIDPair> cache = null;
	
	public UUIDStorage(SaveMethod saveMethod) {
		super(saveMethod);
	}

	@Override
	public String[] serialize(UUIDPair uuidPair) {
		return new String[]{uuidPair.getUuid().toString(), uuidPair.getPlayerName()};
	}

	@Override
	public UUIDPair deserialize(String[] data) {
		// data must follow the column order, UUID string first; a malformed UUID makes fromString
		// throw.
		return new UUIDPair(UUID.fromString(data[0]), data[1]);
	}

	@Override
	public String[] columns() {
		return new String[]{"uuid", "playerName"};
	}

	public void set(UUID uuid, String playerName) {
		deleteWhere(new Equalization("uuid", uuid.toString()));
		addDataSet(new UUIDPair(uuid, playerName));
		cache = null;
	}
	
	public ArrayList<UUIDPair> getPairs() {
		if(cache == null)
			cache = getAllDataSets();
		// Callers get the cached list itself, which stays shared until the next set.
		return cache;
	}
	
}
