/*
 * Drives the join menu end to end on a scripted server: each test joins players, opens the menu by
 * interacting with the NPC id the harness reports for that player, clicks slots by number, and
 * then reads the open top inventory or the lines the player has received. The field holds one
 * server per test. The after-each hook first asserts that neither the plugin manager nor the
 * scheduler recorded errors, and only then stops the server, so a menu that throws fails the test
 * even when its assertions passed.
 */
package ro.Dorrevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Jobs D1-D8: the "Play Bed Wars" menu and the arena lists. */
public class JoinMenuTest {

	/**
	 * Exact inventory titles, formatting prefix included, compared against the name of whatever
	 * top inventory is open.
	 */
	private static final String PLAY = "\u00a78Play Bed Wars";
	private static final String SOLO = "\u00a78Bed Wars Solo";
	private Server s;

	@AfterEach
	void stop() {
		LifecycleTest.noErrors(s);
		s.stop();
	}

	/**
	 * Reads the player's current view on each call, so after a click it reflects whichever menu
	 * that click opened.
	 */
	private Inventory top(String name) {
		return s.player(name).getOpenInventory().getTopInventory();
	}

	private void open(String name) {
		// Each player interacts with the NPC id the harness gives for that player, not with a
		// shared id.
		s.run(name + " interact " + s.npc(name));
	}

	/** D1 */
	@Test
	void playMenuShowsTheModeChoices() {
		s = new Server().arena("Mini");
		s.run("join Ana");
		open("Ana");
		Inventory menu = top("Ana");
		assertEquals(PLAY, menu.getName());
		assertEquals(36, menu.getSize());
		assertEquals("\u00a7aBed Wars Solo", menu.getItem(12).getItemMeta().getDisplayName());
		assertEquals("\u00a7aMap Selector Solo", menu.getItem(14).getItemMeta().getDisplayName());
		// Slot 31 is the close button used in D3, and slot 35 is the rejoin button used in D4.
		assertEquals(Material.BARRIER, menu.getItem(31).getType());
		assertEquals(Material.ENDER_PEARL, menu.getItem(35).getType());
		// Opening again while the menu is already open must not send a second window, so exactly
		// one "window " line is recorded.
		open("Ana");
		assertEquals(1, s.seen("Ana").stream().filter(l -> l.startsWith("window ")).count());
	}

	/** D2 */
	@Test
	void quickPlayJoinsAWaitingArena() {
		s = new Server().arena("Mini");
		s.run("join Ana", "join Bob", "join Cy");
		LifecycleTest.joinArena(s, "Ana");
		assertTrue(s.saw("Ana", "Ana has joined (1/8)!"));
		// Quick play teleports the player to the arena's waiting spot at x 0.5, y 64.
		assertEquals(0.5, s.player("Ana").getLocation().getX());
		assertEquals(64.0, s.player("Ana").getLocation().getY());
		LifecycleTest.joinArena(s, "Bob");
		// 220 ticks run the countdown out, so the arena is no longer waiting and Cy's quick play
		// must find nothing to join.
		s.run("tick 220");
		LifecycleTest.joinArena(s, "Cy");
		assertFalse(s.saw("Cy", "has joined"));
		assertFalse(s.saw("Ana", "Cy has joined"));
	}

	/** D3 */
	@Test
	void mapSelectorOpensTheListAndCloseCloses() {
		s = new Server().arena("Mini");
		s.run("join Ana");
		open("Ana");
		// Slot 31 closes the menu, so the top inventory is no longer the play menu.
		s.run("Ana click 31");
		assertNotEquals(PLAY, top("Ana").getName());
		open("Ana");
		// A shift-click on the quick-play item must not move it into the player's own inventory,
		// so slot 0 there stays empty.
		s.run("Ana click 12 shift");
		assertNull(s.player("Ana").getInventory().getItem(0));
		// Clears Ana's recorded lines so the "has joined" check below covers only the map-selector
		// click.
		s.seen("Ana");
		s.run("Ana click 14");
		assertEquals(SOLO, top("Ana").getName());
		assertFalse(s.saw("Ana", "has joined"));
	}

	/** D4 */
	@Test
	void rejoinPutsADisconnectedPlayerBack() {
		s = new Server().arena("Mini");
		s.run("join Ana", "join Bob", "join Cy");
		open("Cy");
		// Before any match has started, the rejoin button reports that there is nothing to rejoin.
		s.run("Cy click 35");
		assertTrue(s.saw("Cy", "No game to rejoin."));
		// Cy enters the arena through the list (slot 10 is the first arena), then Ana and Bob
		// through quick play.
		s.run("Cy click 14", "Cy click 10");
		LifecycleTest.joinArena(s, "Ana", "Bob");
		s.run("tick 220", "quit Cy", "join Cy");
		assertTrue(s.saw("Ana", "disconnected."));
		open("Cy");
		// Clears Cy's earlier "No game to rejoin." line so the check below covers only the second
		// click.
		s.seen("Cy");
		s.run("Cy click 35");
		assertFalse(s.saw("Cy", "No game to rejoin."));
		assertTrue(s.saw("Cy", "packet EntityDestroy"));
		assertEquals(70.0, s.player("Cy").getLocation().getY());
		s.run("Cy chat back");
		// After rejoining, Cy's chat must not come out in the lobby format with the level prefix.
		assertFalse(s.saw("Cy", "[0\u272b] Cy back"));
	}

	/** D4: the match left behind has ended since, so there is nothing to rejoin. */
	@Test
	void rejoinAfterTheMatchEndedFindsNoGame() {
		s = new Server().arena("Mini");
		s.run("join Ana", "join Bob");
		LifecycleTest.joinArena(s, "Ana", "Bob");
		// The 200 ticks let the match Ana left finish and reset, which is why the arena's player
		// count is back to 0.
		s.run("tick 220", "quit Ana", "join Ana", "tick 200");
		open("Ana");
		s.run("Ana click 35");
		assertTrue(s.saw("Ana", "No game to rejoin."));
		assertEquals(0, s.plugin().Arene.get("Mini").PlayersCount);
	}

	/** D5 */
	@Test
	void clickingAnArenaInTheListJoinsIt() {
		s = new Server().arena("Mini");
		s.run("join Ana");
		open("Ana");
		s.run("Ana click 14", "Ana click 10");
		assertTrue(s.saw("Ana", "Ana has joined (1/8)!"));
	}

	/** D6: more than 21 arenas of a mode go on a second page. */
	@Test
	void arenaListPages() throws Exception {
		s = new Server().arena("Mini");
		for (int i = 1; i <= 21; i++) {
			// Twenty-one copies plus Mini give 22 arenas of the mode. A page fills slots 10-16,
			// 19-25 and 28-34, which is 21 arenas, so the 22nd goes onto page two.
			Files.copy(LifecycleTest.data(s, "Arene/Mini.yml").toPath(), LifecycleTest.data(s, "Arene/Copy" + i + ".yml").toPath(),
					StandardCopyOption.REPLACE_EXISTING);
		}
		// The reload picks up the copied arena files.
		s.run("console /reload", "join Ana");
		open("Ana");
		s.run("Ana click 14");
		Inventory first = top("Ana");
		for (int slot : new int[] { 10, 16, 19, 25, 28, 34 }) {
			assertEquals(Material.PAPER, first.getItem(slot).getType(), "slot " + slot);
		}
		assertNull(first.getItem(17));
		// Slot 26 shows Next only when a second page exists; with one arena it stays empty (see
		// A5).
		assertEquals("\u00a7aNext", first.getItem(26).getItemMeta().getDisplayName());
		s.run("Ana click 26");
		Inventory second = top("Ana");
		// Page two is a separate inventory, not the first page refilled.
		assertNotEquals(first, second);
		assertEquals(SOLO, second.getName());
		assertEquals(Material.PAPER, second.getItem(10).getType());
		assertNull(second.getItem(11));
		assertEquals("\u00a77To previous page", second.getItem(49).getItemMeta().getLore().get(0));
		assertEquals("\u00a77Available Maps: \u00a7a22", second.getItem(39).getItemMeta().getLore().get(2));
		s.run("Ana click 49");
		// Slot 49 on page two returns to the first page's inventory. On the first page the same
		// slot goes back to the play menu.
		assertEquals(first, top("Ana"));
		s.run("Ana click 49");
		assertEquals(PLAY, top("Ana").getName());
	}

	/** D7 */
	@Test
	void randomMapJoinsAnArenaOfTheMode() {
		s = new Server().arena("Mini");
		s.run("join Ana");
		open("Ana");
		// Slot 39 is the random-map button of the list.
		s.run("Ana click 14", "Ana click 39");
		assertTrue(s.saw("Ana", "Ana has joined (1/8)!"));
	}

	/** D8 */
	@Test
	void playAgainOpensTheModeList() {
		s = new Server().arena("Mini");
		s.run("join Ana", "join Bob");
		LifecycleTest.joinArena(s, "Ana", "Bob");
		// Ana breaks Bob's bed at 22 64 0, then Bob falls into the void with no bed left. Twenty
		// ticks later Bob holds the play-again paper in hotbar slot 7.
		s.run("tick 220", "Ana break 22 64 0", "Bob damage VOID 100", "tick 20");
		assertEquals(Material.PAPER, s.player("Bob").getInventory().getItem(7).getType());
		s.run("Bob hold 7", "Bob use");
		assertEquals(SOLO, top("Bob").getName());
	}
}
