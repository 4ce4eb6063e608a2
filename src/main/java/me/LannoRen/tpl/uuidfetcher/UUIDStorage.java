/*
 * Stores UUID-to-name pairs as two string columns through the given save method, and keeps a
 * lazily loaded list cache that each write clears.
 */
package me.LannoRen.tpl.uuidfetcher;

import java.util.ArrayList;
import java.util.UUID;

import me.LannoRen.tpl.oldstorage.Equalization;
import me.LannoRen.tpl.oldstorage.OldStorage;
import me.LannoRen.tpl.oldstorage.SaveMethod;

public class UUIDStorage extends OldStorage<UUIDPair>{

    public UUIDStorage(SaveMethod saveMethod) {
        super(saveMethod);
    }

    @Override
    public String[] serialize(UUIDPair object) {
        // The array order must match columns() and deserialize, with the UUID text first and then
        // the name.
        return new String[]{ object.getUuid().toString(), object.getPlayerName() };
    }

    @Override
    public UUIDPair deserialize(String[] data) {
        return new UUIDPair(UUID.fromString(data[0]), data[1]);
    }

    @Override
    public String[] columns() {
        return new String[]{ "uuid", "playerName" };
    }

    public void set(UUID uuid, String playerName){
        // Deleting the old row first keeps one row per UUID, so a player's new name replaces the
        // old one.
        deleteWhere(new Equalization("uuid", uuid.toString()));
        addDataSet(new UUIDPair(uuid, playerName));
        cache = null;
    }

    private ArrayList<UUIDPair> cache = null;

    public ArrayList<UUIDPair> getPairs(){
        if (cache == null){
            // The same list is returned on every call until set clears it.
            cache = getAllDataSets();
        }
        return cache;
    }
}
