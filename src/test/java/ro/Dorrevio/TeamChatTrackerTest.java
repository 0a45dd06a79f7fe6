/*
 * Team chat, the compass menu for tracking and communication, quick messages and the enemy tracker
 * are exercised in running matches. Most tests start a doubles match through doubles(): Ana is
 * alone on BLUE, while Bob and Cid share RED. They open menus with the compass in slot 8, click
 * slots, and then check menu titles, the items read through top(), the chat each player saw, and
 * inventory contents.
 */
package ro.Dorrevio;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** M1-M6: team chat, the Tracker and Communication menu, quick messages and the enemy tracker. */
public class TeamChatTrackerTest {

	private Server s;

	@AfterEach
	void stop() {
		s.stop();
	}

	/** Doubles: Ana plays BLUE alone, Bob and Cid RED. */
	private void doubles() throws Exception {
		s = MatchEndTest.match(new Server().arena("Mini"), "double", "Ana", "Bob", "Cid");
	}

	private Inventory top(String name) {
		return s.player(name).getOpenInventory().getTopInventory();
	}

	@Test
	void livingPlayersChatOnlyWithTheirTeam() throws Exception {
		doubles();
		s.run("Bob chat push mid");
		assertTrue(s.saw("Bob", "[0\u272b] [RED] Bob push mid"));
		assertTrue(s.saw("Cid", "[0\u272b] [RED] Bob push mid"));
		assertFalse(s.saw("Ana", "push mid"));
	}

	@Test
	void compassOpensTrackerAndCommunication() throws Exception {
		doubles();
		s.run("Bob hold 8", "Bob use");
		// Titles and item names keep their leading formatting codes, so they are compared with the
		// section sign included.
		assertEquals("\u00a78Tracker and Communication", s.player("Bob").getOpenInventory().getTitle());
		assertEquals("\u00a7aQuick Communications", top("Bob").getItem(11).getItemMeta().getDisplayName());
		assertEquals("\u00a7aTracker Shop", top("Bob").getItem(15).getItemMeta().getDisplayName());
		// In team modes the two choices sit in slots 11 and 15, and slot 13 stays empty.
		assertNull(top("Bob").getItem(13));
	}

	@Test
	void soloMenuHasOnlyTheTrackerShop() throws Exception {
		s = MatchEndTest.match(new Server().arena("Mini"), "solo", "Ana", "Bob");
		s.run("Ana hold 8", "Ana use");
		assertEquals("\u00a7aTracker Shop", top("Ana").getItem(13).getItemMeta().getDisplayName());
		assertNull(top("Ana").getItem(11));
		assertNull(top("Ana").getItem(15));
		// In solo the slot where Quick Communications would be does nothing.
		s.run("Ana click 11");
		assertEquals("\u00a78Tracker and Communication", s.player("Ana").getOpenInventory().getTitle());
		s.run("Ana click 13");
		assertEquals("\u00a78Purchase Enemy Tracker", s.player("Ana").getOpenInventory().getTitle());
	}

	@Test
	void quickCommunicationGoesToTheTeam() throws Exception {
		doubles();
		s.run("Bob hold 8", "Bob use", "Bob click 11");
		assertEquals("\u00a78Quick Communications", s.player("Bob").getOpenInventory().getTitle());
		s.run("Bob click 12");
		// The quick message is sent to both RED players, including the sender, but not to Ana.
		// Afterwards the menu is closed.
		assertTrue(s.saw("Cid", "TEAM > Bob: I'm coming back to base!"));
		assertTrue(s.saw("Bob", "TEAM > Bob: I'm coming back to base!"));
		assertFalse(s.saw("Ana", "coming back"));
		assertNotEquals("\u00a78Quick Communications", s.player("Bob").getOpenInventory().getTitle());
		// Slot 40 in Quick Communications leads back to the main menu.
		s.run("Bob use", "Bob click 11", "Bob click 40");
		assertEquals("\u00a78Tracker and Communication", s.player("Bob").getOpenInventory().getTitle());
	}

	@Test
	void attackAndResourceChoicesAreSentToTheTeam() throws Exception {
		doubles();
		s.run("Bob hold 8", "Bob use", "Bob click 11", "Bob click 14");
		// Only living enemy teams are offered: Blue, not Red (own) nor the empty teams.
		assertEquals("\u00a7aI'm attacking \u00a79\u00a7lBLUE", top("Bob").getItem(10).getItemMeta().getDisplayName());
		assertNull(top("Bob").getItem(11));
		s.run("Bob click 10");
		assertTrue(s.saw("Cid", "TEAM > Bob: I'm attacking BLUE"));
		assertFalse(s.saw("Ana", "attacking"));
		// Slot 24 opens the resource list, in which diamond sits at slot 14. Slot 23 followed by
		// 31 returns to Quick Communications.
		s.run("Bob use", "Bob click 11", "Bob click 24");
		assertEquals(Material.DIAMOND, top("Bob").getItem(14).getType());
		s.run("Bob click 14");
		assertTrue(s.saw("Cid", "TEAM > Bob: We need DIAMOND"));
		s.run("Bob use", "Bob click 11", "Bob click 23", "Bob click 31");
		assertEquals("\u00a78Quick Communications", s.player("Bob").getOpenInventory().getTitle());
	}

	@Test
	void trackerIsSoldOnlyAfterAllBedsAndForTwoEmeralds() throws Exception {
		doubles();
		s.run("Bob hold 8", "Bob use", "Bob click 15");
		assertEquals("\u00a78Purchase Enemy Tracker", s.player("Bob").getOpenInventory().getTitle());
		s.run("Bob click 10");
		assertTrue(s.saw("Bob", "Not all enemy beds are destroyed yet!"));
		// Only the enemy beds count: Bob's own bed still stands.
		s.run("Bob move -21 64 1", "Bob break -22 64 0", "give Bob EMERALD 1");
		s.run("Bob use", "Bob click 15", "Bob click 10");
		assertTrue(s.saw("Bob", "You don't have enough Emeralds!"));
		assertFalse(s.saw("Bob", "You purchased"));
		// A click in his own inventory buys nothing.
		s.run("give Bob EMERALD 2", "Bob use", "Bob click 15", "Bob click 63");
		assertTrue(s.player("Bob").getInventory().contains(Material.EMERALD, 3));
		s.run("Bob click 10");
		assertTrue(s.saw("Bob", "You purchased Blue Tracking"));
		// The purchase takes 2 of the 3 emeralds. Bukkit's contains(material, amount) checks for
		// at least that many, so 1 passes and 2 fails.
		assertTrue(s.player("Bob").getInventory().contains(Material.EMERALD, 1));
		assertFalse(s.player("Bob").getInventory().contains(Material.EMERALD, 2));
	}

	@Test
	void trackerShowsTheNearestTrackedPlayerEachTick() throws Exception {
		doubles();
		s.run("Bob move -21 64 1", "Bob break -22 64 0", "Ana move 21 64 1", "Ana break 22 64 0", "give Bob EMERALD 2",
				"Bob move 20.5 64 0.5", "Ana move -9.5 64 0.5", "Bob hold 8", "Bob use", "Bob click 15", "Bob click 10");
		s.seen("Bob");
		s.run("tick 1");
		assertTrue(s.saw("Bob", "Tracking: Ana - Distance: 30m"));
		assertFalse(s.saw("Cid", "Tracking"));
		s.run("Ana damage VOID 100", "tick 1");
		// Ana's bed is already gone, so her void death leaves no tracked player alive.
		assertTrue(s.saw("Bob", "No players alive!"));
	}
}
