/*
 * Tests of Storage over a flat file, using a two-column table whose rows are kept as plain string
 * arrays. They check the cache behind getEntries, removal by EqualCheck, how keys in the file are
 * reused, and the async calls with their callbacks.
 */
package me.LannoRen.tplv29.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;

import me.LannoRen.Announcer.ServerTest;
import me.LannoRen.tplv29.TechClass;

import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Test;

public class StorageTest extends ServerTest {

	private TechClass tc;

	private class Rows extends Storage<String[]> {
		Rows() {
			super(new FlatFile("Rows.dat", tc));
		}

		@Override
		protected DataColumn[] columns() {
			return new DataColumn[] {new DataColumn(DataType.INT, "id"), new DataColumn(DataType.VARCHAR, "text", 16)};
		}

		@Override
		protected String[] serialize(String[] row) {
			return row;
		}

		@Override
		protected String[] deserialize(String[] data) {
			return data;
		}
	}

	@Test
	public void storageRemovesByCheckReusesKeysAndCaches() throws Exception {
		tc = new TechClass(plugin, "Test", "&7Test", false);
		Rows rows = new Rows();
		rows.add(new String[] {"1", "a"});
		rows.add(new String[] {"2", "b"});
		ArrayList<String[]> cached = rows.getEntries(true);
		assertEquals(2, cached.size());
		// getEntries(true) returns the same cached list until something changes; after id 1 is
		// removed and row 3 is added the list is new, row 3 takes the freed key 0 and row 2 keeps
		// key 1.
		assertSame(cached, rows.getEntries(true));

		rows.remove(new EqualCheck("id", "1"));
		rows.add(new String[] {"3", "c"});
		assertNotSame(cached, rows.getEntries(true));
		YamlConfiguration file = YamlConfiguration.loadConfiguration(file("System/Rows.dat"));
		assertEquals("[3, c]", file.getStringList("0").toString());
		assertEquals("[2, b]", file.getStringList("1").toString());

		// An empty array of checks matches every row, so all rows are removed.
		rows.remove(new EqualCheck[0]);
		assertTrue(rows.getEntries(false).isEmpty());
	}

	@Test
	public void asyncChangesKeepTheCacheAndCallBackOnce() throws Exception {
		tc = new TechClass(plugin, "Test", "&7Test", false);
		Rows rows = new Rows();
		int[] callbacks = {0};
		// The callback has run by the time the call returns, even when there is nothing to remove;
		// the two async adds are both seen in the cache, and the second removeAllAsync calls back
		// once more.
		rows.removeAllAsync(() -> callbacks[0]++);
		assertEquals(1, callbacks[0]);

		rows.addAsync(new String[] {"1", "a"}, null);
		rows.addAsync(new String[] {"2", "b"}, null);
		assertEquals(2, rows.getEntries(true).size());
		rows.removeAllAsync(() -> callbacks[0]++);
		assertEquals(2, callbacks[0]);
		assertTrue(rows.getEntries(false).isEmpty());
	}

}
