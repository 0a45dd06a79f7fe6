/*
 * Game statistics, levels, leaderboards and the personal statistics display are checked against a
 * simulated server. Each test builds a server, optionally seeds Stats.yml with earlier results
 * through saved() and a /reload, then drives players with scripted commands and ticks. Results are
 * read back from Stats.yml under the per-player key that id() builds, or from the chat lines and
 * packets a player saw. Leaderboard tests first call boards() so that the four board entities
 * exist, and they find a board's entity again through stand().
 */
package ro.Dorrevio;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Entity;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** O1, O3-O6: game statistics and levels, leaderboards and the personal statistics display. */
public class StatisticsTest {

	private Server s;

	@AfterEach
	void stop() {
		s.stop();
	}

	private static String id(String name) {
		// The key prefix is "Players.<uuid>.", where the UUID is the name-based UUID of
		// "OfflinePlayer:" plus the name. For "Ana" this gives "Players.<that uuid>.", and callers
		// append "Statistics.…" or "LeaderBoard.…".
		return "Players." + UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)) + ".";
	}

	/** Saved data from earlier games ("Name", "Statistics.Key", value, ...), then /reload. */
	private void saved(Object... entries) throws Exception {
		FileConfiguration stats = s.file("Stats.yml");
		// Entries are read as triples (name, key, value), so a length that is not a multiple of
		// three throws ArrayIndexOutOfBoundsException. A first element that is not a String throws
		// ClassCastException. Statistics.Name is written again on every triple for the same
		// player, which only overwrites it with the same value.
		for (int i = 0; i < entries.length; i += 3) {
			stats.set(id((String) entries[i]) + "Statistics.Name", entries[i]);
			stats.set(id((String) entries[i]) + entries[i + 1], entries[i + 2]);
		}
		// The file is saved and then reloaded so that the plug-in reads the seeded data, as if it
		// came from earlier games.
		stats.save(LifecycleTest.data(s, "Stats.yml"));
		s.run("console /reload");
	}

	/** Lea sets the four leaderboards at 10/14/18/22 64 10. */
	private void boards() {
		// The boards stand four blocks apart on x, at 10, 14, 18 and 22. Lea quits afterwards so
		// that she is not counted as a lobby player in later checks.
		s.run("join Lea", "Lea move 10 64 10", "Lea /LeaderBoard settogglemode", "Lea move 14 64 10", "Lea /LeaderBoard setkills",
				"Lea move 18 64 10", "Lea /LeaderBoard setwinsandlootschests", "Lea move 22 64 10", "Lea /LeaderBoard setlevel",
				"quit Lea");
	}

	/**
	 * This returns the id of the first entity in "world" that is not dead and carries metadata
	 * named after the board, or -1 if there is none.
	 */
	private int stand(String board) {
		for (Entity e : s.server.getWorld("world").getEntities())
			if (e.hasMetadata(board) && !e.isDead())
				return e.getEntityId();
		return -1;
	}

	@Test
	void matchEndWritesWinsKillsCoinsAndProgress() throws Exception {
		s = MatchEndTest.match(new Server().arena("Mini"), "solo", "Ana", "Bob");
		int ana = s.player("Ana").getEntityId();
		// Ana kills Bob, 120 ticks pass, Ana breaks the bed at 22 64 0 and kills Bob again. That
		// is two kills in total, but only one each is recorded under Mode.Solo.Kills and
		// Mode.Solo.FinalKills.
		s.run("Bob damagedby " + ana + " 100", "tick 120", "Ana move 21 64 1", "Ana break 22 64 0", "Bob damagedby " + ana + " 100", "tick 20");
		FileConfiguration stats = s.file("Stats.yml");
		String a = id("Ana") + "Statistics.", b = id("Bob") + "Statistics.";
		assertEquals(1, stats.getInt(a + "TotalWins"));
		assertEquals(1, stats.getInt(a + "Mode.Solo.Wins"));
		assertEquals(1, stats.getInt(a + "Mode.Solo.Kills"));
		assertEquals(1, stats.getInt(a + "Mode.Solo.FinalKills"));
		assertEquals(2, stats.getInt(a + "TotalKills"));
		// Coins are the sum of four awards, 190 in all. Progress is the sum of five awards. Bob,
		// the loser, receives only the 30.5 term.
		assertEquals(100 + 20 + 40 + 30, stats.getInt(a + "Coins"));
		assertEquals(250.1 + 50.4 + 150.2 + 100.3 + 30.5, stats.getDouble(a + "Progress"), 1e-6);
		assertEquals(0, stats.getInt(a + "Level"));
		assertEquals(0, stats.getInt(b + "TotalWins"));
		assertEquals(0, stats.getInt(b + "Mode.Solo.Wins"));
		assertEquals(0, stats.getInt(b + "Coins"));
		assertEquals(30.5, stats.getDouble(b + "Progress"), 1e-6);
		// Only the mode that was played gets a section, so no Mode.Double key appears after a solo
		// match.
		assertFalse(stats.contains(a + "Mode.Double"));
	}

	@Test
	void progressPastFiveThousandGivesOneLevel() throws Exception {
		s = new Server().arena("Mini");
		saved("Ana", "Statistics.Level", 3, "Ana", "Statistics.Progress", 4900.0);
		s = MatchEndTest.match(s, "solo", "Ana", "Bob");
		s.run("Ana move 21 64 1", "Ana break 22 64 0", "Bob damage VOID 100", "tick 20");
		FileConfiguration stats = s.file("Stats.yml");
		assertEquals(4, stats.getInt(id("Ana") + "Statistics.Level"));
		// Progress 4900 plus 250.1, 100.3 and 30.5 gives 5280.9. Crossing 5000 raises Level from 3
		// to 4 and leaves 280.9.
		assertEquals(4900 + 250.1 + 100.3 + 30.5 - 5000, stats.getDouble(id("Ana") + "Statistics.Progress"), 1e-6);
		assertTrue(s.saw("Ana", "LEVEL UP! You are now Level 4!"));
		assertTrue(s.saw("Ana", "Level 3"));
		assertFalse(s.saw("Bob", "LEVEL UP!"));
		assertEquals(0, stats.getInt(id("Bob") + "Statistics.Level"));
		// The new level shows in chat from then on.
		s.run("tick 140", "Ana chat hi");
		assertTrue(s.saw("Ana", "[4\u272b] Ana hi"));
	}

	@Test
	void leaderboardsRankByValueThenName() throws Exception {
		s = new Server();
		boards();
		// Kills are summed across modes for the default board: Ann has 3 (Solo) plus 2 (Doubles),
		// which is 5. Ann and Dan tie at 5 and are ordered by name. The level board puts Ben
		// before Ann at level 2 because his Progress of 900 beats her 10.
		saved("Ann", "Statistics.Mode.Solo.Kills", 3, "Ann", "Statistics.Mode.Doubles.Kills", 2, "Ben", "Statistics.Mode.Solo.Kills", 4, "Cat", "Statistics.Mode.Double.Kills", 6,
				"Dan", "Statistics.Mode.4v4v4v4.Kills", 5, "Ann", "Statistics.Level", 2, "Ann", "Statistics.Progress", 10.0, "Ben", "Statistics.Level", 2, "Ben", "Statistics.Progress", 900.0,
				"Cat", "Statistics.Level", 1);
		s.run("tick 1", "join Ana");
		for (String line : new String[] { "1. Cat - 6", "2. Ann - 5", "3. Dan - 5", "4. Ben - 4", "1. Ben - 2\u272b", "2. Ann - 2\u272b", "3. Cat - 1\u272b" })
			assertTrue(s.saw("Ana", line), line);
		// Ana has no saved entry when the boards are first ranked, so she is absent from them.
		assertFalse(s.saw("Ana", ". Ana -"));
		// Every five minutes the boards are ranked anew and redrawn for the lobby.
		s.run("tick 5990");
		assertFalse(s.saw("Ana", "5. Ana - 0"));
		s.run("tick 20");
		assertTrue(s.saw("Ana", "5. Ana - 0"));
	}

	@Test
	void leaderboardsShowInTheLobbyOnly() throws Exception {
		s = new Server().arena("Mini");
		boards();
		s.run("console /reload", "join Ana");
		assertTrue(s.saw("Ana", "name=Kills Leaderboard"));
		assertTrue(s.saw("Ana", "name=Level Leaderboard"));
		s.run("Ana interact " + s.npc("Ana"));
		s.seen("Ana");
		s.run("Ana click 12");
		// After click 12 Ana receives at least 15 entity-destroy packets, so the board entities
		// are taken out of her view.
		assertTrue(s.seen("Ana").stream().filter(l -> l.startsWith("packet EntityDestroy")).count() >= 15);
		// The item in slot 8 takes Ana back after a 60-tick delay, as WaitingLobbyTest shows.
		// Waiting 80 ticks covers that delay, and the boards are then drawn again.
		s.run("Ana hold 8", "Ana use", "tick 80");
		assertTrue(s.saw("Ana", "name=Kills Leaderboard"));
		assertTrue(s.saw("Ana", "name=Wins Leaderboard"));
	}

	@Test
	void clickingTheBoardsTogglesWhatTheyShow() throws Exception {
		s = new Server();
		boards();
		// Ana's saved preferences start the boards on 3v3v3v3, Kills and Wins, so each hit below
		// moves each board from a known state.
		saved("Ann", "Statistics.Mode.Solo.Kills", 3, "Ben", "Statistics.Mode.Doubles.Kills", 4, "Ben", "Statistics.Mode.Solo.FinalKills", 7,
				"Ana", "LeaderBoard.Mode", "3v3v3v3", "Ana", "LeaderBoard.Kills", "Kills", "Ana", "LeaderBoard.WinsAndLootsChests", "Wins");
		s.run("join Ana");
		s.seen("Ana");
		s.run("Ana hit " + stand("ToggleMode"));
		assertTrue(s.saw("Ana", "You have toggled the leaderboards to show 4v4v4v4 positions!"));
		assertEquals("4v4v4v4", s.file("Stats.yml").getString(id("Ana") + "LeaderBoard.Mode"));
		// After the last mode come All Modes, then Solo, each redrawn with its ranking.
		s.run("Ana hit " + stand("ToggleMode"));
		assertTrue(s.saw("Ana", "show All Modes positions!"));
		s.seen("Ana");
		s.run("Ana hit " + stand("ToggleMode"));
		assertTrue(s.saw("Ana", "You have toggled the leaderboards to show Solo positions!"));
		assertEquals("Solo", s.file("Stats.yml").getString(id("Ana") + "LeaderBoard.Mode"));
		// The toggle-mode board was placed at x 10 in boards(). Its name line is drawn at y 63.30.
		assertTrue(s.saw("Ana", "name=Solo at 10.00,63.30"));
		assertTrue(s.saw("Ana", "1. Ann - 3"));
		s.seen("Ana");
		s.run("Ana hit " + stand("Kills"));
		assertTrue(s.saw("Ana", "You have toggled the leaderboards to show FinalKills positions!"));
		assertTrue(s.saw("Ana", "Final Kills Leaderboard"));
		// Ben's Doubles kills do not count on the Solo board, but his 7 Solo final kills do once
		// the Kills board switches to FinalKills.
		assertTrue(s.saw("Ana", "1. Ben - 7"));
		s.run("Ana hit " + stand("Kills"), "Ana hit " + stand("WinsAndLootsChests"));
		assertTrue(s.saw("Ana", "show Kills positions!"));
		// Hitting the Kills board a second time goes back from FinalKills to Kills. The wins board
		// moves from Wins to LootChests.
		assertTrue(s.saw("Ana", "show LootChests positions!"));
	}

	@Test
	void lobbyShowsThePlayersOwnStatistics() throws Exception {
		s = new Server();
		// Lea places the statistics NPC at 6 64 10 and leaves before Ana's data is seeded.
		s.run("join Lea", "Lea move 6 64 10", "Lea /bw setstatisticsnpc", "quit Lea");
		saved("Ana", "Statistics.Level", 3, "Ana", "Statistics.Coins", 40, "Ana", "Statistics.TotalWins", 2);
		s.run("join Ana");
		// The NPC arrives as a player-entity spawn that carries Ana's own name and uuid, with her
		// saved level, coins and wins shown beside it.
		assertTrue(s.saw("Ana", "NamedEntitySpawn"));
		assertTrue(s.saw("Ana", "name=Ana uuid="));
		assertTrue(s.saw("Ana", "name=Your Statistics"));
		assertTrue(s.saw("Ana", "Level: 3\u272b"));
		assertTrue(s.saw("Ana", "Coins: 40"));
		assertTrue(s.saw("Ana", "Total Wins: 2"));
	}
}
