/*
 * Tests of the shared library on a TechClass of its own made beside the loaded plug-in. They cover
 * the browser's order and paging, the time menu, title storage in the style file, time strings,
 * chat dialogs and the answer to each command outcome.
 */
package me.LannoRen.tplv29;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;

import me.LannoRen.Announcer.ServerTest;
import me.LannoRen.tplv29.command.BaseCommand;
import me.LannoRen.tplv29.command.CommandInterpreter;
import me.LannoRen.tplv29.command.CommandOptions;
import me.LannoRen.tplv29.command.CommandSettings;
import me.LannoRen.tplv29.command.Outcome;
import me.LannoRen.tplv29.dialog.Dialog;
import me.LannoRen.tplv29.dialog.DialogSettings;
import me.LannoRen.tplv29.gui.BrowserGUI;
import me.LannoRen.tplv29.gui.Button;
import me.LannoRen.tplv29.gui.CustomMaterial;
import me.LannoRen.tplv29.gui.GUIItem;
import me.LannoRen.tplv29.gui.Searchable;
import me.LannoRen.tplv29.gui.animations.FlashingTitle;
import me.LannoRen.tplv29.gui.animations.StaticTitle;
import me.LannoRen.tplv29.gui.animations.Title;
import me.LannoRen.tplv29.gui.animations.WaveEffectTitle;
import me.LannoRen.tplv29.gui.list.SetTimeMenu;
import me.LannoRen.tplv29.stylefile.StyleFile;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.Before;
import org.junit.Test;

/** The library's rules, run on a TechClass of its own beside the loaded plug-in. */
public class LibraryTest extends ServerTest {

	private TechClass tc;

	@Before
	public void techClass() {
		tc = new TechClass(plugin, "Test", "&7Test", false);
	}

	/**
	 * Small browser whose entries are plain strings, each shown as a paper item named by its
	 * string, with no click action and no default items.
	 */
	private class Browser extends BrowserGUI<String> {
		private ArrayList<Searchable<String>> searchables = new ArrayList<>();

		Browser(Player p) {
			super(p, tc, "Browser", "Browser");
		}

		@Override
		public ArrayList<Searchable<String>> getSearchables() {
			return searchables;
		}

		@Override
		public Button getButton(String obj) {
			return new Button(new GUIItem("Entry", new CustomMaterial(Material.PAPER)).title(new StaticTitle(obj)), null);
		}

		@Override
		public GUIItem[] getDefaultGUIItems() {
			return new GUIItem[0];
		}
	}

	@Test
	public void browserSortsBySortIdThenTagAndPagesBy36() {
		Player p = server.join("Steve");
		Browser browser = new Browser(p);
		// t34 down to t00 are added with no sort id, then x and y with sort ids 5 and 9; the
		// screen shows y, x, then t00 upward, so the sort id decides first and the tag breaks
		// ties. 37 entries fill the 36 slots of page one and leave t34 alone on page two, with
		// Next and Previous at raw slots 53 and 45.
		for(int i = 34; i >= 0; i--) browser.searchables.add(new Searchable<>(String.format("t%02d", i), String.format("t%02d", i)));
		browser.searchables.add(new Searchable<>("x", 5, "x"));
		browser.searchables.add(new Searchable<>("y", 9, "y"));
		browser.refresh();
		browser.openGUI();

		assertEquals("y", name(p, 0));
		assertEquals("x", name(p, 1));
		assertEquals("t00", name(p, 2));
		assertEquals("t33", name(p, 35));
		assertNull(name(p, 45));
		assertEquals("Next", name(p, 53));
		click(p, 53);
		assertEquals("t34", name(p, 0));
		assertNull(name(p, 1));
		assertEquals("Previous", name(p, 45));
		assertNull(name(p, 53));
	}

	@Test
	public void setTimeMenuClampsAtZeroAndConfirmsTheTotal() {
		Player p = server.join("Steve");
		int[] confirmed = {-1};
		new SetTimeMenu(p, tc, "No time", false) {
			@Override
			public void confirm(int seconds) {
				confirmed[0] = seconds;
			}
		};
		// From zero: one second (16), then minus a minute (19) stays at zero and hides Confirm at
		// 22; then plus a minute (25), two seconds and minus one (10) give 60 + 2 - 1 = 61, which
		// confirm receives.
		click(p, 16);
		click(p, 19);
		assertNull(name(p, 22));
		click(p, 25);
		click(p, 16);
		click(p, 16);
		click(p, 10);
		click(p, 22);
		assertEquals(61, confirmed[0]);
	}

	@Test
	public void titlesSurviveTheStyleFile() {
		// One title of each kind is written to the style file and read back by a new StyleFile;
		// each must come back as the same class with the same serialized string, and the item's
		// data value 5 must be kept too.
		Title[] titles = {new WaveEffectTitle("§a", "§f", 2, "Hi"), new FlashingTitle("§b", 30, "§f", 5, "Add"), new StaticTitle("Plain")};
		for(int i = 0; i < titles.length; i++) {
			tc.getStyleFile().register(new GUIItem("Item" + i, new CustomMaterial(Material.STAINED_GLASS_PANE).data(5)).title(titles[i]), "Test");
		}
		StyleFile reloaded = new StyleFile(tc, "&7Test");
		for(int i = 0; i < titles.length; i++) {
			GUIItem item = reloaded.getGUIItem("Test", "Item" + i);
			assertEquals(titles[i].getClass(), item.getTitle().getClass());
			assertEquals(titles[i].serialize(), item.getTitle().serialize());
			assertEquals(5, item.getCustomItem().getMaterial().getData());
		}
		// The flashing title holds its first colour for 30 ticks, so tick 30 still shows it and
		// tick 31 shows the second colour.
		assertEquals("§bAdd", titles[1].getTitle(30, new HashMap<>()));
		assertEquals("§fAdd", titles[1].getTitle(31, new HashMap<>()));
		assertEquals("§f§aHi", titles[0].getTitle(5, new HashMap<>()));
	}

	@Test
	public void timeStringsNameEachUnitThatIsNotZero() {
		// 90061 = 86400 + 3600 + 60 + 1 seconds, so each unit is 1 and singular; 7205 is 2 hours
		// and 5 seconds with the zero minutes left out; 0 gives an empty string.
		assertEquals("1 Day, 1 Hour, 1 Minute, 1 Second", Tools.getTimeString(90061));
		assertEquals("2 Hours, 5 Seconds", Tools.getTimeString(7205));
		assertEquals("", Tools.getTimeString(0));
	}

	@Test
	public void dialogTakesCommandsAsAnswersReopensOnRejectionAndClosesOnQuit() {
		Player p = server.join("Steve");
		Thread main = Thread.currentThread();
		ArrayList<String> answers = new ArrayList<>();
		// The dialog hands chat lines to result on the main thread. Returning false for no reopens
		// it, so the next line, the /spawn command, is taken as an answer and never runs as a
		// command; after that returns true the dialog ends and after reaches chat as usual.
		new Dialog(p, tc, new DialogSettings("Ask", "Up", "Low", "")) {
			@Override
			public boolean result(String input) {
				answers.add(Thread.currentThread() == main ? input : "off the main thread");
				return !input.equals("no");
			}
		};
		answer(p, "no");
		p.chat("/spawn now");
		answer(p, "after");
		assertEquals("[no, /spawn now]", answers.toString());
		assertFalse(received(p, "chat: Unknown command. Type \"/help\" for help."));
		assertTrue(received(p, "chat: <Steve> after"));

		new Dialog(p, tc, new DialogSettings("Ask", "Up", "Low", "")) {
			@Override
			public boolean result(String input) {
				answers.add(input);
				return true;
			}
		};
		// Once the player has quit, the late line is ignored, so the second dialog adds no answer
		// and the list stays at two.
		server.quit(p);
		answer(p, "late");
		assertEquals(2, answers.size());
	}

	@Test
	public void commandInterpreterAnswersEachOutcome() throws Exception {
		Outcome[] outcome = {Outcome.COMPLETED};
		BaseCommand command = new BaseCommand() {
			@Override
			public Outcome executePlayer(Player p, String[] args) {
				return outcome[0];
			}

			@Override
			public Outcome executeConsole(CommandSender sender, String[] args) {
				return Outcome.INVALID_ARGUMENTS;
			}

			@Override
			public CommandOptions getOptions() {
				return new CommandOptions("test");
			}
		};
		Player bob = server.join("Bob");
		Player steve = server.join("Steve", "test.use");
		// Without test.use Bob gets only the permission message, and Steve, who has it, gets
		// nothing for COMPLETED. With the permission set to none Bob may run it, and NOT_SUPPORTED
		// tells him only the console can; INVALID_ARGUMENTS on the console points to /test.
		new CommandInterpreter(tc, command, new CommandSettings(true, "test", "test.use", new String[0])).execute(bob, "test", new String[0]);
		assertTrue(bob.getReceived().get(0).endsWith("§7You dont have enough permissions"));
		new CommandInterpreter(tc, command, new CommandSettings(true, "test", "test.use", new String[0])).execute(steve, "test", new String[0]);
		assertTrue(steve.getReceived().isEmpty());

		outcome[0] = Outcome.NOT_SUPPORTED;
		new CommandInterpreter(tc, command, new CommandSettings(true, "test", "none", new String[0])).execute(bob, "test", new String[0]);
		assertTrue(bob.getReceived().get(1).endsWith("§7This command can be only executed via the §econsole"));
		new CommandInterpreter(tc, command, new CommandSettings(true, "test", "None", new String[0])).execute(server.getConsoleSender(), "test", new String[0]);
		assertTrue(console().contains("Invalid arguments. Please use /test to get more info"));
	}

}
