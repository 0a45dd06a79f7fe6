/*
 * Plays solo matches on arena Mini through to their end: the bed-destruction warning and event,
 * the time-out with no winner, a last team standing winning, the kill ranking in the summary, a
 * match emptied by quits, and the reset that sends players back and restores the world. Every test
 * starts from match. It may rewrite the mode, then joins each player through the map selector,
 * runs the countdown and clears their recorded lines, so later checks see only what the match
 * sends. The after-each hook stops the server only when one was created.
 */
package ro.Dorrevio;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Material;
import org.bukkit.entity.Firework;
import org.bukkit.entity.Item;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

/** N1-N5: Bed Gone, victory, time-out, no team left and the arena reset. */
public class MatchEndTest {

	private Server s;

	@AfterEach
	void stop() {
		if (s != null)
			s.stop();
	}

	/**
	 * The match every in-game test starts from: arena "Mini" of s (from Server.arena) made the
	 * given mode ("solo" or "double"), the players joined through the join NPC's map selector, the countdown run
	 * and their seen lines cleared. In solo Ana plays BLUE (bed -22 64 0) and Bob RED (22 64 0).
	 */
	static Server match(Server s, String mode, String... names) throws Exception {
		if (!mode.equals("solo")) {
			// Plain text replacements: "Mode: solo" in the arena file becomes "Mode: " plus the
			// mode, and "  Solo:" in config.yml becomes "  Double:". A reload then applies both.
			String[][] edits = { { "Arene/Mini.yml", "Mode: solo", "Mode: " + mode }, { "config.yml", "  Solo:", "  Double:" } };
			for (String[] e : edits) {
				File f = LifecycleTest.data(s, e[0]);
				Files.write(f.toPath(), new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8).replace(e[1], e[2]).getBytes(StandardCharsets.UTF_8));
			}
			s.run("console /reload");
		}
		for (String n : names) {
			// A player already online is reused, which lets a test give items before the match.
			if (s.player(n) == null)
				s.run("join " + n);
			// Slot 14 opens the list, and slot 10 joins its first arena.
			s.run(n + " interact " + s.npc(n), n + " click 14", n + " click 10");
		}
		// 220 ticks run the countdown out so the match is running.
		s.run("tick 220");
		for (String n : names)
			s.seen(n);
		return s;
	}

	@Test
	void bedGoneAtThirtyMinutesThenTimeOutEndsWithoutWinner() throws Exception {
		s = match(new Server().arena("Mini"), "solo", "Ana", "Bob");
		assertEquals(Material.BED_BLOCK, s.server.getWorld("world").getBlockAt(22, 64, 0).getType());
		// 29980 more ticks reach the five-minute warning but not the destruction. Then 6000 ticks,
		// five minutes at 20 ticks a second, pass it, and both beds become air.
		s.run("tick 29980");
		assertTrue(s.saw("Ana", "All beds will be destroyed in 5 minutes!"));
		assertFalse(s.saw("Ana", "All beds have been destroyed!"));
		s.run("tick 6000");
		assertTrue(s.saw("Bob", "All beds have been destroyed!"));
		assertTrue(s.saw("Bob", "BED DESTROYED!"));
		assertEquals(Material.AIR, s.server.getWorld("world").getBlockAt(22, 64, 0).getType());
		assertEquals(Material.AIR, s.server.getWorld("world").getBlockAt(-22, 64, 0).getType());
		assertFalse(s.saw("Ana", "GAME OVER!"));
		// Ten minutes later time is up: nobody wins.
		s.run("tick 12000");
		for (String n : new String[] { "Ana", "Bob" }) {
			assertTrue(s.saw(n, "GAME OVER!"));
			assertFalse(s.saw(n, "VICTORY!"));
			assertTrue(s.saw(n, " null "));
			assertEquals(0, s.file("Stats.yml").getInt("Players." + s.player(n).getUniqueId() + ".Statistics.TotalWins"));
		}
		// 140 ticks after the end the reset has moved players to block height 60.
		s.run("tick 140");
		assertEquals(60, s.player("Ana").getLocation().getBlockY());
	}

	@Test
	void lastTeamStandingWinsWithTitlesFireworksAndSummary() throws Exception {
		s = match(new Server().arena("Mini"), "solo", "Ana", "Bob");
		// Ana breaks RED's bed at 22 64 0, and Bob then dies in the void with no bed, which leaves
		// BLUE as the last team.
		s.run("Ana move 21 64 1", "Ana break 22 64 0", "Bob damage VOID 100", "tick 20");
		assertTrue(s.saw("Ana", "VICTORY!"));
		assertFalse(s.saw("Ana", "GAME OVER!"));
		assertTrue(s.saw("Bob", "GAME OVER!"));
		assertFalse(s.saw("Bob", "VICTORY!"));
		assertTrue(s.saw("Bob", "Blue - Ana"));
		assertTrue(s.saw("Ana", "1st Killer"));
		assertEquals(1, s.server.getWorld("world").getEntities().stream().filter(e -> e instanceof Firework).count());
		// The titles are shown again each second until the reset.
		s.seen("Ana");
		s.run("tick 40");
		assertTrue(s.saw("Ana", "VICTORY!"));
		// Fireworks come with the repeated titles: one at once, and three after 40 more ticks.
		assertEquals(3, s.server.getWorld("world").getEntities().stream().filter(e -> e instanceof Firework).count());
	}

	@Test
	void summaryRanksKillersByKills() throws Exception {
		s = match(new Server().arena("Mini"), "solo", "Ana", "Bob");
		int ana = s.player("Ana").getEntityId();
		// Ana kills Bob once while his bed stands, waits out his respawn, and after breaking the
		// bed kills him again. With two players, the third killer line is null with 0 kills.
		s.run("Bob damagedby " + ana + " 100", "tick 120", "Ana move 21 64 1", "Ana break 22 64 0", "Bob damagedby " + ana + " 100", "tick 20");
		assertTrue(s.saw("Bob", "1st Killer - Ana - 2"));
		assertTrue(s.saw("Bob", "2nd Killer - Bob - 0"));
		assertTrue(s.saw("Bob", "3rd Killer - null - 0"));
	}

	@Test
	void matchWithNoTeamLeftIsResetAtOnce() throws Exception {
		s = match(new Server().arena("Mini"), "solo", "Ana", "Bob");
		// Both players quit, leaving no team, and 20 ticks later the arena is waiting again, so
		// Cid joins as 1 of 8.
		s.run("quit Ana", "quit Bob", "tick 20", "join Cid");
		s.run("Cid interact " + s.npc("Cid"), "Cid click 12");
		assertTrue(s.saw("Cid", "Cid has joined (1/8)!"));
		for (String n : new String[] { "Ana", "Bob" })
			assertEquals(0, s.file("Stats.yml").getInt("Players." + java.util.UUID.nameUUIDFromBytes(("OfflinePlayer:" + n).getBytes(StandardCharsets.UTF_8)) + ".Statistics.TotalWins"));
	}

	@Test
	void nextMatchAfterNoTeamLeftHasAWinner() throws Exception {
		s = match(new Server().arena("Mini"), "solo", "Ana", "Bob");
		s.run("quit Ana", "quit Bob", "tick 20");
		// The same server is reused for a second match on the reset arena.
		match(s, "solo", "Ana", "Bob");
		s.run("Ana move 21 64 1", "Ana break 22 64 0", "Bob damage VOID 100", "tick 20");
		assertTrue(s.saw("Ana", "VICTORY!"));
	}

	@Test
	void resetSendsPlayersBackAsTheyCameAndRestoresTheArena() throws Exception {
		s = new Server().arena("Mini");
		// Ana holds 3 diamonds before joining. The reset must give back exactly what Ana came
		// with, without match items or armour.
		s.run("join Ana", "give Ana DIAMOND 3");
		s = match(s, "solo", "Ana", "Bob");
		s.run("give Ana WOOL 4", "Ana hold 1", "Ana place 5 64 5", "Ana damage VOID 0");
		assertEquals(Material.WOOL, s.server.getWorld("world").getBlockAt(5, 64, 5).getType());
		s.run("Ana move 21 64 1", "Ana break 22 64 0", "Bob damage VOID 100", "tick 140");
		StandInPlayer ana = s.player("Ana");
		// The reset puts Ana at exactly 1, 60, 1 in the world.
		assertEquals(new org.bukkit.Location(s.server.getWorld("world"), 1, 60, 1), ana.getLocation());
		assertEquals("\u00a7fAna", ana.getPlayerListName());
		assertTrue(ana.getInventory().contains(Material.DIAMOND, 3));
		assertFalse(ana.getInventory().contains(Material.WOOL));
		assertFalse(ana.getInventory().contains(Material.WOOD_SWORD));
		assertNull(ana.getInventory().getChestplate());
		assertTrue(ana.getScoreboard().getEntries().contains("\u00a7fYour Level: \u00a770\u272b"));
		// The wool Ana placed during the match is gone after the reset.
		assertEquals(Material.AIR, s.server.getWorld("world").getBlockAt(5, 64, 5).getType());
		assertEquals(Material.AIR, s.server.getWorld("world").getBlockAt(-22, 64, 0).getType());
		// No dropped items are left in the world.
		assertFalse(s.server.getWorld("world").getEntities().stream().anyMatch(e -> e instanceof Item));
		// The arena waits for players again.
		s.run("join Cid");
		s.run("Cid interact " + s.npc("Cid"), "Cid click 12");
		assertTrue(s.saw("Cid", "Cid has joined (1/8)!"));
	}
}
