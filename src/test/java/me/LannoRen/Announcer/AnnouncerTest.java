/*
 * End-to-end tests of the Announcer plug-in, driven through ServerTest. Each test joins players,
 * types commands and chat answers, clicks raw inventory slots and ticks or waits the server. It
 * then checks screen titles, item names and lore, received chat, titles and sounds, and the files
 * written to the data folder. Slots are 0-based raw slots, so 52 is the Add button of the
 * Overview. Some tests restart the server over the same folder to check what persists.
 */
package me.LannoRen.Announcer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.ClickType;
import org.junit.Test;

public class AnnouncerTest extends ServerTest {

	/**
	 * Reads a data-folder file as UTF-8 text, to check that stored text is there or gone.
	 */
	private String read(String path) throws Exception {
		return new String(Files.readAllBytes(file(path).toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void enablingWritesTheFolderAndRegistersTheCommand() throws Exception {
		assertTrue(file("StyleFile.yml").isFile());
		assertTrue(file("System").isDirectory());
		YamlConfiguration commands = YamlConfiguration.loadConfiguration(file("Commands.yml"));
		assertEquals("announcer", commands.getString("announcer.command"));
		assertEquals("announcer.admin", commands.getString("announcer.permission"));
		assertTrue(commands.getBoolean("announcer.enabled"));
	}

	@Test
	public void commandOpensOverviewOnlyForPlayersWithThePermission() throws Exception {
		Player steve = admin();
		steve.chat("/announcer");
		// Only a holder of announcer.admin gets the Overview; a player without it gets the
		// permission message and no inventory, and the console is refused because executeConsole
		// returns NOT_SUPPORTED.
		assertEquals("Parrot Announcer v1.0", title(steve));
		assertEquals("Add", name(steve, 52));

		Player bob = server.join("Bob");
		bob.chat("/announcer");
		assertNull(bob.getOpenInventory());
		assertTrue(received(bob, "chat: Announcer > You dont have enough permissions"));

		server.dispatchCommand(server.getConsoleSender(), "announcer");
		assertTrue(console().contains("[Console] Announcer > This command is not made for the console"));
	}

	@Test
	public void animatedTitlesMoveWithTheTicks() {
		Player steve = admin();
		steve.chat("/announcer");
		assertEquals("§b§lAdd", steve.getOpenInventory().getItem(52).getItemMeta().getDisplayName());
		// 32 ticks later the Add button's name shows another colour, so the open screen redraws
		// its item names as the ticks go on.
		for(int i = 0; i < 32; i++) server.tick();
		assertEquals("§f§lAdd", steve.getOpenInventory().getItem(52).getItemMeta().getDisplayName());
	}

	@Test
	public void addingAMessageStoresAndListsIt() throws Exception {
		Player steve = admin();
		steve.chat("/announcer");
		click(steve, 52);
		assertTrue(received(steve, "title: Add Message / Type in the message in Chat"));
		answer(steve, "Hello {Player}");
		// The answer opens the time menu, whose title says the delay is still zero; 25 then 22 add
		// a minute and confirm, so the stored delay is 60 seconds, seen in the lore and as '60' in
		// the message file.
		assertEquals("Message won't be sent automatic", title(steve));
		click(steve, 25);
		click(steve, 22);

		assertEquals("Parrot Announcer v1.0", title(steve));
		assertEquals("Hello {Player}", name(steve, 0));
		assertTrue(lore(steve, 0).contains("Schedule: 1 Minute"));
		assertTrue(read("System/LineStorage.dat").contains("Hello {Player}"));
		assertTrue(read("System/MessageStorage.dat").contains("'60'"));

		// Typing close in chat cancels the add dialog, and the reopened Overview shows no second
		// message, so a cancelled add stores nothing.
		click(steve, 52);
		steve.chat("close");
		assertTrue(received(steve, "chat: Announcer > You closed this dialog"));
		steve.chat("/announcer");
		assertNull(name(steve, 1));
	}

	@Test
	public void messagesAreSentWhenTheirDelayRunsOut() throws Exception {
		Player steve = admin();
		Player alice = server.join("Alice", "announcer.1");
		Player bob = server.join("Bob");
		// The first message gets a 2-second delay and the second a delay of 0, which
		// Announcer.announce skips, so it is only ever sent by hand.
		addMessage(steve, "Hi {Player}", 2);
		addMessage(steve, "Manual only", 0);

		// At 1 second the countdown is 2 + (-1000 / 1000) = 1, so nothing is sent; by 3.2 seconds
		// it has reached 0 and each player receives the line with {Player} replaced by their own
		// name.
		server.waitSeconds(1);
		assertFalse(received(bob, "chat: Hi Bob"));
		server.waitSeconds(2.2);
		assertTrue(received(bob, "chat: Hi Bob"));
		assertTrue(received(steve, "chat: Hi Steve"));

		// Slot 0 opens the first message and slot 29 turns its permission on; this message has id
		// 1, and afterwards only Alice, who holds announcer.1, receives it.
		click(steve, 0);
		click(steve, 29);
		bob.getReceived().clear();
		alice.getReceived().clear();
		server.waitSeconds(3.2);
		assertTrue(received(alice, "chat: Hi Alice"));
		// Bob gets neither line: the first now needs the permission, and the second, with delay 0,
		// is never sent by the timer.
		assertFalse(received(bob, "chat: Hi Bob"));
		assertFalse(received(bob, "chat: Manual only"));
	}

	@Test
	public void messageScreenChangesDelayPermissionSendsAndDeletes() throws Exception {
		Player steve = admin();
		Player bob = server.join("Bob");
		addMessage(steve, "Hello", 5);
		click(steve, 0);
		assertEquals("Message > Edit", title(steve));

		click(steve, 15);
		click(steve, 25);
		click(steve, 22);
		assertTrue(lore(steve, 15).contains("Delay: 1 Minute"));

		click(steve, 29);
		assertTrue(lore(steve, 29).contains("Click to disable permission"));
		assertTrue(lore(steve, 29).contains("Permission: announcer.1"));
		click(steve, 29);
		assertTrue(lore(steve, 29).contains("Permission: None"));

		// The fourth value stored under key 0 is read as a time in milliseconds, and sending by
		// hand from slot 22 must move it forward; the 20 ms sleep keeps the two readings apart.
		String before = YamlConfiguration.loadConfiguration(file("System/MessageStorage.dat")).getStringList("0").get(3);
		Thread.sleep(20);
		click(steve, 22);
		assertTrue(received(bob, "chat: Hello"));
		String after = YamlConfiguration.loadConfiguration(file("System/MessageStorage.dat")).getStringList("0").get(3);
		assertTrue(Long.parseLong(after) > Long.parseLong(before));

		// Deleting from slot 33 goes back to the Overview and also clears the message's lines from
		// the line file, because Announcer.remove removes each line before the message.
		click(steve, 33);
		assertEquals("Parrot Announcer v1.0", title(steve));
		assertNull(name(steve, 0));
		assertFalse(read("System/LineStorage.dat").contains("Hello"));
	}

	@Test
	public void linesAreAddedEditedCentredAndDeleted() throws Exception {
		Player steve = admin();
		addMessage(steve, "First", 0);
		click(steve, 0);
		click(steve, 11);
		assertEquals("Message > Lines", title(steve));

		click(steve, 52);
		answer(steve, "Second");
		assertEquals("Second", name(steve, 1));

		click(steve, 1);
		answer(steve, "Edited");
		assertEquals("Edited", name(steve, 1));

		// A drop (Q) click centres the line by putting spaces in front of it, as MessageCenterer
		// does; a right click then deletes it from both the screen and the line file.
		click(steve, 1, ClickType.DROP);
		assertEquals(MessageCenterer.getCenteredMessage("Edited"), name(steve, 1));
		assertTrue(name(steve, 1).startsWith("    "));

		click(steve, 1, ClickType.RIGHT);
		assertNull(name(steve, 1));
		assertEquals("First", name(steve, 0));
		assertFalse(read("System/LineStorage.dat").contains("Edited"));
	}

	@Test
	public void soundIsSelectedPlayedKeptAndCleared() throws Exception {
		Player steve = admin();
		Player bob = server.join("Bob");
		addMessage(steve, "Hello", 0);
		click(steve, 49);
		click(steve, 16);
		assertEquals("Select Sending Sound", title(steve));

		// A right click on a sound in the browser plays it only to the clicking player; a left
		// click selects it, after which the lore offers to unselect it.
		click(steve, 1, ClickType.RIGHT);
		assertTrue(received(steve, "sound: BLOCK_ANVIL_USE"));
		assertFalse(received(bob, "sound: BLOCK_ANVIL_USE"));

		click(steve, 0);
		assertTrue(lore(steve, 0).startsWith("Left Click to unselect"));
		click(steve, 49);
		click(steve, 9);
		click(steve, 0);
		click(steve, 22);
		assertTrue(received(bob, "sound: BLOCK_ANVIL_LAND"));

		// The chosen sound is kept in the system storage under MessageSound, so it survives the
		// restart; unselecting removes that key and the Settings lore shows None.
		restart();
		steve = admin();
		steve.chat("/announcer");
		click(steve, 49);
		assertTrue(lore(steve, 16).endsWith("Block Anvil Land"));
		click(steve, 16);
		click(steve, 0);
		click(steve, 49);
		assertTrue(lore(steve, 16).endsWith("None"));
	}

	@Test
	public void browserSearchesPagesAndGoesBack() throws Exception {
		Player steve = admin();
		steve.chat("/announcer");
		click(steve, 49);
		click(steve, 16);

		// Slot 53 turns to the next page and slot 46 starts a search typed in chat; a second click
		// on 46 clears the search and brings back the full list from its first page.
		click(steve, 53);
		click(steve, 46);
		answer(steve, "pling");
		assertEquals("Block Note Pling", name(steve, 0));
		assertNull(name(steve, 1));
		assertNull(name(steve, 53));
		click(steve, 46);
		assertEquals("Block Anvil Use", name(steve, 1));

		click(steve, 53);
		assertEquals("Ui Button Click", name(steve, 0));
		assertEquals("Ui Toast Out", name(steve, 3));
		assertNull(name(steve, 4));
		click(steve, 45);
		assertEquals("Block Anvil Land", name(steve, 0));

		click(steve, 49);
		assertEquals("Settings", title(steve));
	}

	@Test
	public void styleAndCommandFilesTakeEffectAfterARestart() throws Exception {
		admin().chat("/announcer");
		YamlConfiguration style = YamlConfiguration.loadConfiguration(file("StyleFile.yml"));
		style.set("GUI-Settings.Overview.Title", "My Messages");
		style.save(file("StyleFile.yml"));
		YamlConfiguration commands = YamlConfiguration.loadConfiguration(file("Commands.yml"));
		commands.set("announcer.command", "ann");
		commands.save(file("Commands.yml"));

		restart();
		Player steve = admin();
		steve.chat("/announcer");
		assertTrue(received(steve, "chat: Unknown command. Type \"/help\" for help."));
		steve.chat("/ann");
		assertEquals("My Messages", title(steve));

		commands = YamlConfiguration.loadConfiguration(file("Commands.yml"));
		commands.set("announcer.enabled", false);
		commands.save(file("Commands.yml"));
		restart();
		steve = admin();
		steve.chat("/ann");
		assertNull(steve.getOpenInventory());
		assertTrue(console().contains("Command /announcer has been disabled"));
	}

}
