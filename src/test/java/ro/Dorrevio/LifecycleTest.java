/*
 * Follows the plugin across its lifetime on a scripted server: start on each listed server
 * version, the data folder it writes, arena loading, the join and arena-list menus, join
 * holograms, leaderboard stands, the sidebar animation and shutdown. It also exports three static
 * helpers that the other test classes call. joinArena enters an arena through the join menu,
 * noErrors asserts that the plugin manager and scheduler recorded nothing, and data resolves a
 * path inside the plugin's folder. The after-each hook stops the server only when the field is
 * non-null, because the stop tests stop it themselves and then clear the field.
 */
package ro.Dorrevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.Inventory;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import standin.StandInPlayer;
import standin.StandInScheduler;

/** Jobs A1-A9: the plug-in's start, its files, arenas, menus, holograms, stands, loop and stop. */
public class LifecycleTest {

	private Server s;

	@AfterEach
	void stop() {
		if (s != null) {
			s.stop();
		}
	}

	/** Opens "Play Bed Wars" through the join NPC (a villager on v1_8_R1) and clicks quick play. */
	static void joinArena(Server s, String... names) {
		for (String name : names) {
			// The default target is the NPC id the harness reports for this player.
			int id = s.npc(name);
			// On v1_8_R1 the join NPC is a real villager entity, so the id is replaced by that of
			// the last villager found in the world.
			if (s.plugin().Version.equals("v1_8_R1")) {
				for (Entity e : s.server.getWorld("world").getEntities()) {
					if (e instanceof Villager) {
						id = e.getEntityId();
					}
				}
			}
			// The interaction opens the play menu, and slot 12 is quick play.
			s.run(name + " interact " + id, name + " click 12");
		}
	}

	static void noErrors(Server s) {
		// Both error lists must print as "[]", that is, be empty. The second cast relies on the
		// harness's own scheduler type.
		assertEquals("[]", s.server.getPluginManager().errors.toString());
		assertEquals("[]", ((StandInScheduler) s.server.getScheduler()).errors.toString());
	}

	static File data(Server s, String path) {
		// Paths are relative to the plugin's folder under the server root, for example data(s,
		// "Arene/Mini.yml").
		return new File(s.server.getRoot(), "plugins/BedWars/" + path);
	}

	/** A1 */
	@ParameterizedTest
	@ValueSource(strings = { "v1_8_R1", "v1_8_R2", "v1_8_R3", "v1_9_R1", "v1_9_R2", "v1_10_R1", "v1_11_R1", "v1_12_R1", "v1_13_R1" })
	void startsOnEveryVersionAndSendsTitles(String version) {
		s = new Server(version).arena("Mini");
		assertTrue(s.console("[BedWars] Plugin has been successfully enabled!"));
		// The version-specific adapter is chosen by version string, so its simple class name
		// equals the version under test.
		assertEquals(version, s.plugin().nms.getClass().getSimpleName());
		s.run("join Ana", "join Bob");
		joinArena(s, "Ana", "Bob");
		// Twenty ticks into the countdown each player gets the title packet carrying 10.
		s.run("tick 20");
		assertTrue(s.player("Ana").seen.contains("packet Title TITLE \u00a7a10"), s.player("Ana").seen.toString());
		noErrors(s);
	}

	/** A2 */
	@Test
	void writesDefaultFilesAndKeepsEditedOnes() throws Exception {
		// No arena is created, so only the files written at start are checked.
		s = new Server();
		for (String dir : new String[] { "Arene", "Scoreboards", "Inventare", "Schematics" }) {
			assertTrue(data(s, dir).isDirectory(), dir);
		}
		for (String f : new String[] { "config.yml", "Stats.yml", "Items.yml", "Scoreboards/LobbyWait.yml", "Scoreboards/SoloOrDouble.yml",
				"Scoreboards/3V3V3V3Or4V4V4V4.yml", "Inventare/SpectatorSettings.yml", "Inventare/Traps.yml", "Inventare/UpgradeShop.yml",
				"Inventare/QuickBuy.yml", "Inventare/Blocks.yml", "Inventare/Utility.yml", "Inventare/Melee.yml", "Inventare/Armor.yml",
				"Inventare/Tools.yml", "Inventare/Ranged.yml", "Inventare/Potions.yml" }) {
			assertTrue(data(s, f).isFile(), f);
		}
		// Messages.yml and the hub scoreboard are checked by content; the hub's Continut list has
		// 14 lines, and Stats.yml starts with no keys.
		assertEquals("&7%player% &ehas quit!", s.file("Messages.yml").getString("Message.Leave"));
		assertEquals("&e&lBED WARS", s.file("Scoreboards/Hub.yml").getString("Name"));
		assertEquals(14, s.file("Scoreboards/Hub.yml").getStringList("Continut").size());
		assertTrue(s.file("Stats.yml").getKeys(false).isEmpty());
		FileConfiguration m = s.file("Messages.yml");
		m.set("Message.Leave", "bye");
		m.save(data(s, "Messages.yml"));
		// Overwrites the hub file with only a Name key, to see whether missing keys come back
		// after a reload.
		Files.write(data(s, "Scoreboards/Hub.yml").toPath(), "Name: Mine\n".getBytes(StandardCharsets.UTF_8));
		s.run("console /reload");
		assertEquals("bye", s.file("Messages.yml").getString("Message.Leave"));
		// The rest of Messages.yml survives the save, because m was loaded whole before its Leave
		// value was changed.
		assertEquals("&7%player% &ehas joined (&b%onlinePlayers%&e/&b%maxPlayers%&e)!", s.file("Messages.yml").getString("Message.Join"));
		assertEquals("Mine", s.file("Scoreboards/Hub.yml").getString("Name"));
		// Continut stays absent after the reload, so an existing file is left as edited and not
		// refilled with defaults.
		assertFalse(s.file("Scoreboards/Hub.yml").contains("Continut"));
	}

	/** A3: the texts are read from Messages.yml at start. */
	@Test
	void loadsMessagesAtStart() throws Exception {
		s = new Server();
		FileConfiguration m = s.file("Messages.yml");
		m.set("ChatFormat.LobbyChat", "LOBBY %player%: %message%");
		m.save(data(s, "Messages.yml"));
		// The format is saved but not reloaded, so the chat before the reload must not use it.
		s.run("join Ana", "Ana chat before");
		assertFalse(s.saw("Ana", "LOBBY"));
		// The reload disconnects players, which is why Ana joins again before chatting.
		s.run("console /reload", "join Ana", "Ana chat hi");
		assertTrue(s.saw("Ana", "LOBBY Ana: hi"));
	}

	/** A4 */
	@Test
	void loadsArenasAndSkipsABrokenArenaFile() throws Exception {
		s = new Server().arena("Mini");
		// An arena file with only a mode and a minimum player count fails to load. The reload logs
		// the failure and the exception, yet Mini still loads.
		Files.write(data(s, "Arene/Broken.yml").toPath(), "Mode: solo\nMinPlayers: 2\n".getBytes(StandardCharsets.UTF_8));
		s.run("console /reload");
		assertTrue(s.console("[BedWars] Arena Broken failed to load successfully!"));
		assertTrue(s.console("Error: java.lang."));
		assertTrue(s.console("[BedWars] Arena Mini loaded successfuly!"));
		s.run("join Ana");
		s.run("Ana interact " + s.npc("Ana"), "Ana click 14");
		Inventory page = s.player("Ana").getOpenInventory().getTopInventory();
		assertEquals("\u00a7aMini", page.getItem(10).getItemMeta().getDisplayName());
		// The list holds only Mini, so slot 11 after it is empty.
		assertNull(page.getItem(11));
	}

	/** A5 */
	@Test
	void buildsTheArenaListMenu() {
		s = new Server().arena("Mini");
		s.run("join Ana");
		s.run("Ana interact " + s.npc("Ana"), "Ana click 14");
		Inventory page = s.player("Ana").getOpenInventory().getTopInventory();
		assertEquals("\u00a78Bed Wars Solo", page.getName());
		// The list has 54 slots. Arenas start at slot 10, Go Back is at 49, Random Map is at 39
		// with the count of maps of the mode, and an ender pearl is at 41.
		assertEquals(54, page.getSize());
		assertEquals(Material.PAPER, page.getItem(10).getType());
		List<String> lore = page.getItem(10).getItemMeta().getLore();
		assertEquals("\u00a78Solo", lore.get(0));
		assertEquals("\u00a77Online Players: \u00a7a0", lore.get(2));
		assertEquals("\u00a77Status: \u00a7aWaiting...", lore.get(3));
		assertEquals("\u00a7aGo Back", page.getItem(49).getItemMeta().getDisplayName());
		assertEquals("\u00a7aRandom Map", page.getItem(39).getItemMeta().getDisplayName());
		assertEquals("\u00a77Available Maps: \u00a7a1", page.getItem(39).getItemMeta().getLore().get(2));
		assertEquals(Material.ENDER_PEARL, page.getItem(41).getType());
		assertNull(page.getItem(26));
	}

	/** A6 */
	@Test
	void spawnsJoinHolograms() {
		s = new Server().arena("Mini");
		List<String> names = new ArrayList<String>();
		double lastY = 0;
		for (Entity e : s.server.getWorld("world").getEntities()) {
			// Only stands at z 5.5, the join hologram's column, are taken. Each one must stand
			// higher than the one before it in iteration order, starting above 0.
			if (e instanceof ArmorStand && e.getLocation().getZ() == 5.5) {
				assertFalse(((ArmorStand) e).isVisible());
				assertTrue(e.isCustomNameVisible());
				assertTrue(e.getLocation().getY() > lastY);
				lastY = e.getLocation().getY();
				names.add(e.getCustomName().replaceAll("\u00a7.", ""));
			}
		}
		assertEquals("[0 Players, Solo[v1.5], CLICK TO PLAY]", names.toString());
	}

	/** A7 */
	@Test
	void spawnsLeaderboardStands() {
		s = new Server();
		// The kills board goes at 100 64 50. Ana then moves to -40 70 8 for the other two boards,
		// and the reload makes the stands spawn.
		s.run("join Ana", "Ana move 100 64 50", "Ana /LeaderBoard setkills", "Ana move -40 70 8", "Ana /lb settogglemode",
				"Ana /LeaderBoard setwinsandlootschests", "console /reload");
		List<String> kills = new ArrayList<String>();
		int toggle = 0, wins = 0;
		for (Entity e : s.server.getWorld("world").getEntities()) {
			if (e.hasMetadata("Kills")) {
				assertFalse(((ArmorStand) e).isVisible());
				// The int casts truncate, which equals the block coordinate here because every
				// coordinate is positive.
				kills.add((int) e.getLocation().getX() + "," + (int) e.getLocation().getY() + "," + (int) e.getLocation().getZ());
			}
			toggle += e.hasMetadata("ToggleMode") ? 1 : 0;
			wins += e.hasMetadata("WinsAndLootsChests") ? 1 : 0;
		}
		// Each board is five stands: the set point and its four neighbours one block away along x
		// and z.
		assertEquals("[100,64,50, 101,64,50, 99,64,50, 100,64,51, 100,64,49]", kills.toString());
		assertEquals(5, toggle);
		assertEquals(5, wins);
	}

	/** A8: the sidebar title is animated every 3 ticks. */
	@Test
	void animatesTheSidebarTitle() {
		s = new Server();
		s.run("join Ana");
		List<String> titles = new ArrayList<String>();
		// Twelve samples 3 ticks apart cover 36 ticks. Only distinct titles are kept, so more than
		// five shows the title really changes.
		for (int i = 0; i < 12; i++) {
			s.run("tick 3");
			String t = s.player("Ana").getScoreboard().getObjective(DisplaySlot.SIDEBAR).getDisplayName();
			if (!titles.contains(t)) {
				titles.add(t);
			}
		}
		assertTrue(titles.size() > 5, titles.toString());
		assertEquals("BED WARS", titles.get(0).replaceAll("\u00a7.", ""));
	}

	/** A9 */
	@Test
	void stopKicksPlayersAndRemovesEntities() {
		s = new Server().arena("Mini");
		s.run("join Ana", "join Bob");
		joinArena(s, "Bob");
		StandInPlayer ana = s.player("Ana"), bob = s.player("Bob");
		// Stopping kicks every player with the reload message, removes every entity and logs the
		// disabled line. s is then cleared so the after-each hook does not stop the server again.
		s.stop();
		assertTrue(ana.seen.contains("kick \u00a7cThe server is reloading..."));
		assertTrue(bob.seen.contains("kick \u00a7cThe server is reloading..."));
		assertFalse(ana.isOnline());
		assertTrue(s.server.getWorld("world").getEntities().isEmpty());
		assertTrue(s.console("[BedWars] Plugin has been successfully disabled!"));
		s = null;
	}

	/** A9: with no NPCJoin section in the configuration a running match is still reset and its players kicked. */
	@Test
	void stopWithoutJoinNpcsStillResetsTheMatch() {
		s = new Server().arena("Mini");
		s.run("join Ana", "join Bob");
		joinArena(s, "Ana", "Bob");
		s.run("tick 220");
		// The NPCJoin section is removed from the live configuration just before stopping. The
		// reset still runs and leaves Ana at block height 60.
		s.plugin().getConfig().set("NPCJoin", null);
		StandInPlayer ana = s.player("Ana");
		s.stop();
		assertEquals(60, ana.getLocation().getBlockY());
		assertTrue(ana.seen.contains("kick \u00a7cThe server is reloading..."));
		s = null;
	}
}
