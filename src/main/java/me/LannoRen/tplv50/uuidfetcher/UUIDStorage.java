/*
 * Maps UUIDPair entries to two string columns, uuid and playerName, for the generic Storage layer,
 * and set replaces any row with the same UUID.
 */
package me.LannoRen.tplv50.uuidfetcher;

import java.util.ArrayList;
import java.util.UUID;

import me.LannoRen.tplv50.storage.DataColumn;
import me.LannoRen.tplv50.storage.DataType;
import me.LannoRen.tplv50.storage.EqualCheck;
import me.LannoRen.tplv50.storage.Storage;
import me.LannoRen.tplv50.storage.StorageInterpreter;

public class UUIDStorage extends Storage<UUIDPair> {

	public UUIDStorage(StorageInterpreter storageInterpreter) {
		super(storageInterpreter);
	}

	@Override
	public String[] serialize(UUIDPair uuidPair) {
		return new String[]{uuidPair.getUuid().toString(), uuidPair.getPlayerName()};
	}

	@Override
	public UUIDPair deserialize(String[] data) {
		// Reads fields in the order serialize writes them: UUID text at index 0, name at index 1.
		return new UUIDPair(UUID.fromString(data[0]), data[1]);
	}

	@Override
	public DataColumn[] columns() {
		// A UUID's text form is 36 characters long.
		return new DataColumn[]{new DataColumn(DataType.VARCHAR, "uuid", 36), new DataColumn(DataType.VARCHAR, "playerName", 36)};
	}

	public void set(UUID uuid, String playerName) {
		// Removing matching uuid rows first keeps a name change from leaving a duplicate pair.
		remove(new EqualCheck[]{new EqualCheck("uuid", uuid.toString())});
		add(new UUIDPair(uuid, playerName));
	}
	
	public ArrayList<UUIDPair> getPairs() {
		return getEntries(true);
	}
}
