/*
 * Reads the scoreboards the plugin gives players in the hub, in the waiting lobby and during a
 * match, along with the animated sidebar title and the tab-list names and teams. Three tests go
 * through sidebar, which turns the SIDEBAR objective into lines sorted by score from highest to
 * lowest with colour codes stripped, so a test can look for a line or for its position.
 */
package ro.Dorrevio;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Scoreboard;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** P1-P5: the hub, waiting-lobby and in-game sidebars, the animated title and the tab list. */
public class ScoreboardTest {

	private Server s;

	@AfterEach
	void stop() {
		s.stop();
	}

	/** The player's sidebar lines, top first, without colour codes. */
	private List<String> sidebar(String name) {
		// Only entries that have a score in the sidebar objective count; other scoreboard entries
		// are left out.
		Scoreboard board = s.player(name).getScoreboard();
		List<String> lines = new ArrayList<String>();
		for (String entry : board.getEntries())
			if (board.getObjective(DisplaySlot.SIDEBAR).getScore(entry).isScoreSet())
				lines.add(entry);
		// Subtracting a's score from b's sorts the lines in descending order, so the top line of
		// the sidebar comes first.
		lines.sort((a, b) -> board.getObjective(DisplaySlot.SIDEBAR).getScore(b).getScore() - board.getObjective(DisplaySlot.SIDEBAR).getScore(a).getScore());
		// Colour codes are stripped only after sorting, because the score lookup needs each entry
		// exactly as stored.
		lines.replaceAll(l -> l.replaceAll("\u00a7.", ""));
		return lines;
	}

	@Test
	void hubSidebarShowsSavedStatistics() throws Exception {
		s = new Server();
		FileConfiguration stats = s.file("Stats.yml");
		// The name-based UUID of "OfflinePlayer:Ana" is the id an offline-mode server gives Ana,
		// so the saved statistics match her when she joins.
		String ana = "Players." + UUID.nameUUIDFromBytes("OfflinePlayer:Ana".getBytes(StandardCharsets.UTF_8)) + ".Statistics.";
		// Keys and values alternate in this array, so the loop steps by two.
		Object[] saved = { "Name", "Ana", "Level", 3, "Progress", 2600.0, "LootChests", 6, "Coins", 40, "TotalKills", 7, "TotalWins", 2 };
		for (int i = 0; i < saved.length; i += 2)
			stats.set(ana + saved[i], saved[i + 1]);
		stats.save(LifecycleTest.data(s, "Stats.yml"));
		// The file is written to disk before the reload, so the plugin reads the new statistics
		// before Ana joins.
		s.run("console /reload", "join Ana");
		List<String> lines = sidebar("Ana");
		for (String line : new String[] { "Your Level: 3\u272b", "Progress: 2600/5000", "Loot Chests: 6", "Coins: 40", "Total Kills: 7", "Total Wins: 2" })
			assertTrue(lines.contains(line), line + " in " + lines);
		// Checked on the raw entries, since the bar's colour codes are its content: 2600 of 5000
		// is about half, so five of the ten squares carry the first colour.
		assertTrue(s.player("Ana").getScoreboard().getEntries().contains("\u00a78[\u00a7b\u25a0\u25a0\u25a0\u25a0\u25a0\u00a77\u25a0\u25a0\u25a0\u25a0\u25a0\u00a78]"));
		// Index 1 is the second line from the top.
		assertEquals("Your Level: 3\u272b", lines.get(1));
	}

	@Test
	void waitingLobbySidebarFollowsPlayersAndCountdown() {
		s = new Server().arena("Mini");
		s.run("join Ana");
		// Ana uses the join NPC and then clicks slot 12 to enter the arena.
		s.run("Ana interact " + s.npc("Ana"), "Ana click 12");
		List<String> lines = sidebar("Ana");
		for (String line : new String[] { "Map: Mini", "Players: 1/8", "Waiting for players...", "Mode: Solo" })
			assertTrue(lines.contains(line), line + " in " + lines);
		s.run("join Bob");
		s.run("Bob interact " + s.npc("Bob"), "Bob click 12");
		assertTrue(sidebar("Ana").contains("Players: 2/8"));
		assertFalse(sidebar("Ana").contains("Players: 1/8"));
		// After 61 ticks the countdown is running, showing 7 seconds, and the waiting line has
		// been replaced.
		s.run("tick 61");
		assertTrue(sidebar("Ana").contains("Starting in: 7s"), sidebar("Ana").toString());
		assertFalse(sidebar("Ana").contains("Waiting for players..."));
	}

	@Test
	void inGameSidebarShowsEventsAndTeams() throws Exception {
		s = MatchEndTest.match(new Server().arena("Mini"), "solo", "Ana", "Bob");
		List<String> ana = sidebar("Ana");
		for (String line : new String[] { "Diamond II in 5:59", "B Blue: \u2714 YOU", "R Red: \u2714", "G Green: \u2718" })
			assertTrue(ana.contains(line), line + " in " + ana);
		assertTrue(sidebar("Bob").contains("R Red: \u2714 YOU"));
		// Ana breaks Red's bed, so Red's entry turns from a check mark into its count of living
		// players, and 20 ticks take one second off the diamond timer.
		s.run("Ana move 21 64 1", "Ana break 22 64 0", "tick 20");
		assertTrue(sidebar("Ana").contains("R Red: 1"), sidebar("Ana").toString());
		assertTrue(sidebar("Bob").contains("R Red: 1 YOU"));
		assertTrue(sidebar("Ana").contains("Diamond II in 5:58"));
	}

	@Test
	void sidebarTitleCyclesThroughTheFrames() {
		s = new Server();
		s.run("join Ana", "tick 1");
		List<String> frames = s.file("Messages.yml").getStringList("Title.Scoreboard");
		List<String> shown = new ArrayList<String>();
		// Runs three times as many ticks as there are frames and records the title only when it
		// changes.
		for (int i = 0; i < 3 * frames.size(); i++) {
			s.run("tick 1");
			String title = s.player("Ana").getScoreboard().getObjective("test").getDisplayName();
			if (shown.isEmpty() || !shown.get(shown.size() - 1).equals(title))
				shown.add(title);
		}
		List<String> expected = new ArrayList<String>();
		// Expects each frame once, starting from frame 1 and wrapping round to frame 0; with four
		// frames that is 1, 2, 3, 0. Each '&' is replaced by the section sign, which is how the
		// titles are written on screen.
		for (int i = 1; i <= frames.size(); i++)
			expected.add(frames.get(i % frames.size()).replace('&', '\u00a7'));
		assertEquals(expected, shown);
	}

	@Test
	void tabListShowsTeamsAndGreysOutSpectators() throws Exception {
		s = MatchEndTest.match(new Server().arena("Mini"), "double", "Ana", "Bob", "Cid");
		assertEquals("\u00a79\u00a7lB \u00a79Ana", s.player("Ana").getPlayerListName());
		assertEquals("\u00a7c\u00a7lR \u00a7cBob", s.player("Bob").getPlayerListName());
		Scoreboard board = s.player("Ana").getScoreboard();
		assertEquals("\u00a7c\u00a7lR \u00a7c", board.getTeam("RED").getPrefix());
		assertTrue(board.getTeam("RED").hasEntry("Cid"));
		assertTrue(board.getTeam("BLUE").hasEntry("Ana"));
		assertEquals(DisplaySlot.PLAYER_LIST, board.getObjective("htab").getDisplaySlot());
		// Red's bed is broken and Cid dies in the void; after two ticks his list name turns grey,
		// while Bob, still alive on the same team, keeps his own.
		s.run("Ana move 21 64 1", "Ana break 22 64 0", "Cid damage VOID 100", "tick 2");
		assertEquals("\u00a77Cid", s.player("Cid").getPlayerListName());
		assertEquals("\u00a7c\u00a7lR \u00a7cBob", s.player("Bob").getPlayerListName());
	}
}
