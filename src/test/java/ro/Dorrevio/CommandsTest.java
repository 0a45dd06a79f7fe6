/*
 * Tests drive a simulated server with scripted command lines (joins, moves, looks, chat commands,
 * ticks). They then check the messages that players or the console received and the keys written
 * to the plugin's YAML files. Each test builds its own Server in s, feeds lines through run, and
 * reads results through saw, seen, console and file. After every test the server is passed to
 * LifecycleTest.noErrors and then stopped.
 */
package ro.Dorrevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Jobs B12-B14: /LeaderBoard, /shout and the /bw (/BedWars) set-up subcommands. */
public class CommandsTest {

	/**
	 * Assigned at the start of each test and read by stop, so it only ever holds the current
	 * test's server.
	 */
	private Server s;

	@AfterEach
	void stop() {
		LifecycleTest.noErrors(s);
		s.stop();
	}

	/** B12 */
	@Test
	void leaderboardHelp() {
		s = new Server();
		// The bare command, the lb alias with help, and the unknown subcommand dance each print
		// the help listing, which gives the count of 3 below. The console attempt is refused.
		s.run("join Ana", "Ana /LeaderBoard", "Ana /lb help", "Ana /LeaderBoard dance", "console /LeaderBoard setkills");
		assertEquals(3, s.seen("Ana").stream().filter(l -> l.contains("/LeaderBoard setwinsandlootschests")).count());
		assertTrue(s.console("You can not enter this command from the console!"));
		// Help output and refusals write nothing, so config.yml must have no LeaderBoard section
		// yet.
		assertFalse(s.file("config.yml").contains("LeaderBoard"));
	}

	/** B13 */
	@Test
	void leaderboardSetWritesTheAnchor() {
		s = new Server();
		s.server.createWorld("hub");
		// Ana stands at 10.5 65 -3.25 in hub, and the assertions below expect these coordinates
		// back unrounded, so the anchor is the player's exact location.
		s.run("join Ana", "Ana move 10.5 65 -3.25 hub", "Ana /LeaderBoard setlevel");
		assertTrue(s.saw("Ana", "LeaderBoard Level Location has been set successfully!"));
		assertTrue(s.saw("Ana", "Type \"/reload\" to reload!"));
		FileConfiguration c = s.file("config.yml");
		assertEquals("hub", c.getString("LeaderBoard.Level.World"));
		assertEquals(10.5, c.getDouble("LeaderBoard.Level.X"));
		assertEquals(65.0, c.getDouble("LeaderBoard.Level.Y"));
		assertEquals(-3.25, c.getDouble("LeaderBoard.Level.Z"));
		s.run("Ana move 1 2 3 world");
		for (String board : new String[] { "Kills", "ToggleMode", "WinsAndLootsChests" }) {
			// The subcommand is sent in upper case through the lb alias, so subcommand names must
			// match regardless of case. Each board gets its own section under LeaderBoard.
			s.run("Ana /lb SET" + board);
			// The file is fetched again after each command, so each check sees that command's
			// write.
			c = s.file("config.yml");
			assertEquals("world", c.getString("LeaderBoard." + board + ".World"), board);
			assertEquals(3.0, c.getDouble("LeaderBoard." + board + ".Z"), board);
		}
	}

	/** B14: /shout */
	@Test
	void shoutReachesTheWholeMatch() {
		s = new Server().arena("Mini");
		// Cy joins the server but no arena, so his shout is refused with the not-in-an-arena line.
		s.run("join Ana", "join Bob", "join Cy", "Cy /shout hi");
		assertTrue(s.saw("Cy", "you are not in an arena!"));
		// Ana and Bob are in Mini but the match has not started, so shouting is still refused.
		LifecycleTest.joinArena(s, "Ana", "Bob");
		s.run("Ana /shout early");
		assertTrue(s.saw("Ana", "You can only shout while you are playing in a match!"));
		// After 220 ticks the match is running. Bob's bare /shout gets the syntax line. Ana's text
		// contains $5 and %player% to show that both arrive literally.
		s.run("tick 220", "Bob /shout", "Ana /shout costs $5 %player%");
		assertTrue(s.saw("Bob", "The correct syntax is \"/shout <message>\""));
		// The raw chat line uses colour codes: gold for the tag, the team's colour, grey for the
		// name and white for the text.
		assertTrue(s.seen("Bob").contains("chat \u00a76[SHOUT] \u00a79[BLUE] \u00a77Ana\u00a7f: costs $5 %player%"));
		assertTrue(s.saw("Ana", "[SHOUT] [BLUE] Ana: costs $5 %player%"));
		// Cy is outside the match, so he must receive no shout.
		assertFalse(s.saw("Cy", "[SHOUT]"));
	}

	/** B14: every /bw subcommand writes its keys. */
	@Test
	void setupSubcommandsWriteTheirKeys() {
		s = new Server();
		// The STONE and WOOL blocks lie inside the second pos1/pos2 box (1 60 2 to 2 61 3), which
		// becomes the waiting-lobby and red base schematic. The look 90 10 yaw and pitch carry
		// into every saved point until the next look.
		s.run("setblock world 2 60 3 WOOL 14", "setblock world 1 61 2 STONE", "join Ana", "Ana /bw",
				"Ana /bw create Map 3v3v3v3 4", "Ana move 1.5 64 2.5", "Ana look 90 10", "Ana /bw setlobby map",
				"Ana move 0.5 80 0.5", "Ana /BedWars setspectator Map", "Ana move 10.5 64 10.5", "Ana /bw addemerald Map",
				"Ana move -10.5 64 -10.5", "Ana /bw addemerald Map", "Ana /bw adddiamond Map", "Ana move 3.7 65 -4.2",
				"Ana /bw addlootchest Map", "Ana move 20 70 20", "Ana /bw pos1", "Ana move -20 60 -20", "Ana /bw pos2",
				"Ana /bw setregion Map", "Ana move 2 61 3", "Ana /bw pos1", "Ana move 1 60 2", "Ana /bw pos2",
				"Ana /bw setwaitinglobby Map", "Ana /bw setbase Map red", "Ana move 5.5 64 5.5", "Ana /bw setspawn Map RED",
				"Ana /bw setshop Map RED", "Ana /bw setupgradeshop Map RED", "Ana /bw setgenerator Map RED 2",
				"Ana move -4.5 64 7.5", "Ana look 180 0", "Ana /bw setbed Map RED", "Ana /bw setmainlobby",
				"Ana /bw setnpc 3v3v3v3", "Ana /bw setstatisticsnpc");
		assertTrue(s.saw("Ana", "/bw setstatisticsnpc - to set the statistics NPC."));
		assertTrue(s.saw("Ana", "Arena Map has been created successfully!"));
		assertTrue(s.saw("Ana", "Map RED Bed (NORTH) has been set successfully!"));
		FileConfiguration a = s.file("Arene/Map.yml");
		assertEquals("3v3v3v3", a.getString("Mode"));
		assertEquals(4, a.getInt("MinPlayers"));
		assertEquals("world", a.getString("LobbyWaitSpawn.World"));
		assertEquals("1.5 64.0 2.5 90.0 10.0", point(a, "LobbyWaitSpawn"));
		assertEquals("0.5 80.0 0.5 90.0 10.0", point(a, "SpectatorSpawn"));
		assertEquals("10.5 64.0 10.5 90.0 10.0", point(a, "EmeraldGenerators.1"));
		assertEquals("-10.5 64.0 -10.5 90.0 10.0", point(a, "EmeraldGenerators.2"));
		assertEquals("-10.5 64.0 -10.5 90.0 10.0", point(a, "DiamondGenerators.1"));
		// The loot chest at 3.7 65 -4.2 is saved as 3 65 -5: -4.2 floors to -5, so block
		// coordinates are stored rather than truncated ones.
		assertEquals("3 65 -5", a.getString("LootChests.1.X") + " " + a.getString("LootChests.1.Y") + " " + a.getString("LootChests.1.Z"));
		// pos1 was 20 70 20 and pos2 was -20 60 -20, yet Pos1 reads -20 60 -20. The corners are
		// saved as per-axis minimum and maximum, whichever order they were marked in.
		assertEquals("-20 60 -20 20 70 20", box(a, "Schematic"));
		assertEquals("1 60 2 2 61 3", box(a, "LobbyWaitSchematic"));
		assertEquals("1 60 2 2 61 3", box(a, "Teams.RED.Schematic"));
		// Each copied block is stored as world;x;y;z;yaw;pitch#material,data.
		assertEquals("[world;1.0;61.0;2.0;0.0;0.0#STONE,0, world;2.0;60.0;3.0;0.0;0.0#WOOL,14]",
				s.file("Schematics/Map.yml").getStringList("Schematic").toString());
		assertEquals("5.5 64.0 5.5 90.0 10.0", point(a, "Teams.RED.PlayerSpawn"));
		assertEquals("5.5 64.0 5.5 90.0 10.0", point(a, "Teams.RED.ShopSpawn"));
		assertEquals("5.5 64.0 5.5 90.0 10.0", point(a, "Teams.RED.UpgradeShopSpawn"));
		// setgenerator with index 2 writes under Pos2.
		assertEquals(5.5, a.getDouble("Teams.RED.GeneratorSpawn.Pos2.X"));
		// The bed keeps an integer Y and a facing, and yaw 180 gives NORTH.
		assertEquals("-4.5 64 7.5 NORTH", a.getDouble("Teams.RED.BedSpawn.X") + " " + a.getInt("Teams.RED.BedSpawn.Y") + " "
				+ a.getDouble("Teams.RED.BedSpawn.Z") + " " + a.getString("Teams.RED.BedSpawn.Facing"));
		FileConfiguration c = s.file("config.yml");
		assertEquals("world", c.getString("MainLobby.World"));
		assertEquals("-4.5 64.0 7.5 180.0 0.0", point(c, "MainLobby"));
		// The mode name is stored with a leading underscore, and the first NPC for it gets index
		// 1.
		assertEquals("-4.5 64.0 7.5 180.0 0.0", point(c, "NPCJoin._3v3v3v3.1.Location"));
		assertEquals("world;-4.5;64.0;7.5;180.0;0.0", c.getString("StatisticsNPC"));
		// Reloading proves that the written files are complete enough for the arena to load.
		s.run("console /reload");
		assertTrue(s.console("Arena Map loaded successfuly!"));
	}

	/** B14: what /bw refuses. */
	@Test
	void setupRefusals() {
		s = new Server();
		s.server.createWorld("other");
		s.run("join Ana", "console /bw create X solo 2", "Ana /bw create A", "Ana /bw create A&b solo 2", "Ana /bw create A duo 2",
				"Ana /bw create A solo 9", "Ana /bw create A double x", "Ana /bw create Blocks solo 2", "Ana /bw create Team 4v4v4v4 8",
				"Ana /bw create team solo 2", "Ana /bw setlobby Nope", "Ana /bw setspawn", "Ana /bw setspawn Team AQUA",
				"Ana /bw setgenerator Team RED", "Ana /bw setregion Team", "Ana /bw setlobby Team", "Ana move 0 64 0 other",
				"Ana /bw adddiamond Team", "Ana /bw setnpc duos", "Ana /bw fly");
		assertTrue(s.console("You can not enter this command from the console!"));
		// Each expected line only needs to appear somewhere in Ana's messages, so the order is not
		// checked. The player limit depends on mode: 8 for solo, 16 for double.
		for (String line : new String[] { "The correct syntax is \"/bw create <arena> <solo|double|3v3v3v3|4v4v4v4> <minPlayers>\"",
				"The arena name can only contain letters, digits, - and _!", "The mode must be solo, double, 3v3v3v3 or 4v4v4v4!",
				"The minimum number of players must be a number from 1 to 8!", "The minimum number of players must be a number from 1 to 16!",
				"The name Blocks is already used by another file of the plugin!", "Arena Team already exists!", "Arena Nope doesn't exist!",
				"The correct syntax is \"/bw setspawn <arena> <team>\"", "Invalid team! The teams of this arena are: RED, BLUE, GREEN, YELLOW",
				"The correct syntax is \"/bw setgenerator <arena> <team> <1|2|3>\"", "Set pos1 and pos2 first!",
				"This arena is in the world world! Set its points there.", "/bw create <arena>" }) {
			assertTrue(s.saw("Ana", line), line);
		}
		// The name Blocks clashes with a plugin file, so no arena file is created.
		assertFalse(LifecycleTest.data(s, "Arene/Blocks.yml").exists());
		// Ana stood in world other while Team lives in world, so the diamond generator was
		// refused.
		assertFalse(s.file("Arene/Team.yml").contains("DiamondGenerators.1"));
		// The AQUA spawn and the index-less generator were both refused, so no Teams section
		// exists.
		assertFalse(s.file("Arene/Team.yml").contains("Teams"));
		assertFalse(s.file("config.yml").contains("NPCJoin"));
	}

	/**
	 * Reads the five values as doubles, so 64 prints as 64.0.
	 */
	private static String point(FileConfiguration c, String key) {
		return c.getDouble(key + ".X") + " " + c.getDouble(key + ".Y") + " " + c.getDouble(key + ".Z") + " " + c.getDouble(key + ".Yaw") + " "
				+ c.getDouble(key + ".Pitch");
	}

	/**
	 * Reads both corners as ints, matching the block-aligned regions that pos1 and pos2 produce.
	 */
	private static String box(FileConfiguration c, String key) {
		return c.getInt(key + ".Pos1.X") + " " + c.getInt(key + ".Pos1.Y") + " " + c.getInt(key + ".Pos1.Z") + " " + c.getInt(key + ".Pos2.X")
				+ " " + c.getInt(key + ".Pos2.Y") + " " + c.getInt(key + ".Pos2.Z");
	}
}
