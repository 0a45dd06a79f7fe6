/*
 * Covers the lobby on a scripted server: the stats entry and hub sidebar written on join,
 * visibility between lobby and arena players, quitting with an arena or party, lobby-only chat,
 * and opening the join menu through the packet NPC, the 1.8 villager or its hologram line. Each
 * test builds its own server in the field, and the after-each hook asserts there were no plugin or
 * scheduler errors before stopping it. holograms gathers every armor stand's custom name with each
 * section-sign pair removed, so a test can look for a plain line such as the player count.
 */
package ro.Dorrevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Villager;
import org.bukkit.scoreboard.DisplaySlot;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Jobs C1-C7: joining and leaving the server, the lobby and its join NPCs. */
public class LobbyTest {

	private Server s;

	@AfterEach
	void stop() {
		LifecycleTest.noErrors(s);
		s.stop();
	}

	private List<String> holograms() {
		List<String> names = new ArrayList<String>();
		for (Entity e : s.server.getWorld("world").getEntities()) {
			if (e instanceof ArmorStand) {
				names.add(e.getCustomName().replaceAll("\u00a7.", ""));
			}
		}
		return names;
	}

	/** C1 */
	@Test
	void joinWritesStatsAndShowsTheHub() throws Exception {
		s = new Server();
		s.run("join Ana", "join Bob");
		// The normal server join message is not broadcast.
		assertFalse(s.saw("Bob", "joined the game"));
		// Stats are stored under Players followed by the player's UUID.
		String p = "Players." + s.player("Ana").getUniqueId();
		FileConfiguration st = s.file("Stats.yml");
		assertEquals("Ana", st.getString(p + ".Statistics.Name"));
		assertTrue(st.getString(p + ".QuickMenu").startsWith("Blocks#19,Melee#19,"));
		// The -1 default tells a missing key apart from a stored 0.
		assertEquals(0, st.getInt(p + ".Statistics.Mode.Doubles.Wins", -1));
		assertEquals(0, st.getInt(p + ".SpectatorSettings.Speed", -1));
		assertEquals("All Modes", st.getString(p + ".LeaderBoard.Mode"));
		assertTrue(s.player("Ana").getScoreboard().getEntries().contains("\u00a7fYour Level: \u00a770\u272b"));
		assertEquals("\u00a7e\u00a7lBED WARS", s.player("Ana").getScoreboard().getObjective(DisplaySlot.SIDEBAR).getDisplayName());
		List<String> pipe = s.player("Ana").getChannel().pipeline().names();
		// The plugin's PacketInjector handler must sit directly after the "decoder" handler in the
		// player's pipeline.
		assertEquals("PacketInjector", pipe.get(pipe.indexOf("decoder") + 1));
		st.set(p + ".Statistics.Level", 7);
		// The level is changed in the file and saved. After reconnecting, the chat prefix shows 7,
		// so the stats are read from the file again on join.
		st.save(LifecycleTest.data(s, "Stats.yml"));
		s.run("quit Ana", "join Ana", "Ana chat hi");
		assertTrue(s.saw("Bob", "[7\u272b] Ana hi"));
	}

	/** C2 */
	@Test
	void lobbyJoinerAndArenaPlayersSeeEachOtherBriefly() {
		s = new Server().arena("Mini");
		s.run("join Ana");
		LifecycleTest.joinArena(s, "Ana");
		s.run("join Cy");
		// Twenty ticks after Cy joins the lobby, Cy and the arena player still see each other;
		// twenty ticks later both are hidden.
		s.run("tick 20");
		assertTrue(s.player("Cy").canSee(s.player("Ana")) && s.player("Ana").canSee(s.player("Cy")));
		s.run("tick 20");
		assertFalse(s.player("Cy").canSee(s.player("Ana")));
		assertFalse(s.player("Ana").canSee(s.player("Cy")));
	}

	/** C3 */
	@Test
	void quitLeavesTheArenaAndClosesTheParty() {
		s = new Server().arena("Mini");
		s.run("join Ana", "join Bob", "join Cy");
		LifecycleTest.joinArena(s, "Ana", "Bob");
		// Quitting removes Ana from the arena, and the remaining arena player is told about it.
		s.run("quit Ana");
		assertTrue(s.saw("Bob", "Ana has quit!"));
		// Bob leads a party with Cy and quits. The party closes, so Cy's party chat fails and Ana
		// can then invite Cy to a new party.
		s.run("Bob /party invite Cy", "Cy /party accept Bob", "quit Bob");
		assertTrue(s.saw("Cy", "This party was closed because the leader left the game!"));
		s.run("Cy /pchat hi", "join Ana", "Ana /party invite Cy");
		assertTrue(s.saw("Cy", "You are not in a party for execute this command!"));
		assertTrue(s.saw("Cy", "Ana has invitet you to join their party!"));
	}

	/** C4 */
	@Test
	void lobbyChatReachesOnlyTheLobby() {
		s = new Server().arena("Mini");
		s.run("join Ana", "join Bob", "join Cy");
		LifecycleTest.joinArena(s, "Ana");
		// A message containing "$1" must arrive unchanged.
		s.run("Cy chat hello $1");
		assertTrue(s.seen("Bob").contains("chat \u00a77[0\u272b\u00a77] Cy hello $1"));
		assertTrue(s.saw("Cy", "[0\u272b] Cy hello $1"));
		assertFalse(s.saw("Ana", "hello"));
		// Only lobby players get the line, and none of them get it in the plain <name> format.
		assertFalse(s.saw("Bob", "<Cy>"));
	}

	/** C5 */
	@Test
	void clickingThePacketNpcOpensTheJoinMenu() {
		s = new Server().arena("Mini");
		s.run("join Ana", "join Bob");
		int npc = s.npc("Ana");
		// A hit on the NPC opens the menu just as an interaction does.
		s.run("Ana hit " + npc);
		assertEquals("\u00a78Play Bed Wars", s.player("Ana").getOpenInventory().getTopInventory().getName());
		// An id 1000 past the NPC matches nothing, so no window is sent.
		s.run("Bob interact " + (npc + 1000));
		assertFalse(s.saw("Bob", "window"));
		s.run("Bob interact " + s.npc("Bob"));
		assertEquals("\u00a78Play Bed Wars", s.player("Bob").getOpenInventory().getTopInventory().getName());
	}

	/** C6 */
	@Test
	void clickingTheV18VillagerOrHologramOpensTheJoinMenu() {
		s = new Server("v1_8_R1").arena("Mini");
		s.run("join Ana", "join Bob");
		int villager = -1, line2 = -1;
		for (Entity e : s.server.getWorld("world").getEntities()) {
			// On 1.8 both the villager and the hologram stands carry "Solo". line2 keeps the last
			// such stand found.
			if (e instanceof Villager && e.hasMetadata("Solo")) {
				villager = e.getEntityId();
			}
			if (e instanceof ArmorStand && e.hasMetadata("Solo")) {
				line2 = e.getEntityId();
			}
		}
		s.run("Ana interact " + villager, "Bob hit " + line2);
		assertEquals("\u00a78Play Bed Wars", s.player("Ana").getOpenInventory().getTopInventory().getName());
		assertEquals("\u00a78Play Bed Wars", s.player("Bob").getOpenInventory().getTopInventory().getName());
	}

	/** C7 */
	@Test
	void joinAndLeaveRefreshHologramsAndMenus() {
		s = new Server().arena("Mini");
		s.run("join Ana", "join Bob");
		LifecycleTest.joinArena(s, "Ana");
		assertTrue(holograms().contains("1 Players"), holograms().toString());
		s.run("Bob interact " + s.npc("Bob"), "Bob click 14");
		// Bob's open list is read again after Ana quits, so the count is refreshed without Bob
		// clicking.
		assertEquals("\u00a77Online Players: \u00a7a1", s.player("Bob").getOpenInventory().getTopInventory().getItem(10).getItemMeta().getLore().get(2));
		s.run("quit Ana");
		assertTrue(holograms().contains("0 Players"), holograms().toString());
		assertEquals("\u00a77Online Players: \u00a7a0", s.player("Bob").getOpenInventory().getTopInventory().getItem(10).getItemMeta().getLore().get(2));
	}
}
