package ro.Dorrevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

/**
 * Jobs K1-K6: death, kill feed and kill counting, respawn, final death, team elimination and
 * disconnecting during a match, on the solo arena of InGameRulesTest.match (Ana BLUE, Bob RED,
 * spectator spawn 0.5 70 0.5).
 */
public class DeathRespawnTest {

	Server s;

	@AfterEach
	void stop() {
		if (s != null) {
			s.stop();
		}
	}

	String killBobByAna() {
		return "Bob damagedby " + s.player("Ana").getEntityId() + " 100";
	}

	boolean lying(Material type) {
		for (Entity e : s.server.getWorld("world").getEntities()) {
			if (e instanceof Item && e.isValid() && ((Item) e).getItemStack().getType() == type) {
				return true;
			}
		}
		return false;
	}

	// K1
	@Test
	public void deadPlayerSpectatesAndTheKillerTakesHisResources() {
		s = InGameRulesTest.match(true);
		s.run("give Bob GOLD_INGOT 4", "give Bob DIAMOND 2", "give Bob WOOL 8", killBobByAna());
		StandInPlayer ana = s.player("Ana"), bob = s.player("Bob");
		assertEquals(4, InGameRulesTest.count(ana, Material.GOLD_INGOT));
		assertEquals(2, InGameRulesTest.count(ana, Material.DIAMOND));
		assertEquals(0, InGameRulesTest.count(ana, Material.WOOL));
		assertFalse(lying(Material.GOLD_INGOT) || lying(Material.WOOL));
		assertFalse(bob.isDead());
		assertEquals(70.0, bob.getLocation().getY(), 0.01);
		assertTrue(bob.isFlying());
		assertTrue(bob.hasPotionEffect(PotionEffectType.INVISIBILITY));
		assertNull(bob.getInventory().getItem(0));
	}

	// K2, K3
	@Test
	public void killedPlayerRespawnsAtHisBaseAfterFiveSeconds() {
		s = InGameRulesTest.match(true);
		s.run(killBobByAna());
		assertTrue(s.saw("Ana", "Bob was killed by Ana."));
		assertFalse(s.saw("Ana", "FINAL KILL"));
		s.run("tick 120");
		assertTrue(s.saw("Bob", "You will respawn in 5 seconds!"));
		assertTrue(s.saw("Bob", "You will respawn in 1 second!"));
		assertTrue(s.saw("Bob", "YOU DIED!"));
		StandInPlayer bob = s.player("Bob");
		assertTrue(s.saw("Bob", "packet Title TITLE RESPAWNED!"));
		assertEquals(20.5, bob.getLocation().getX(), 0.01);
		assertEquals(64.0, bob.getLocation().getY(), 0.01);
		assertEquals(GameMode.SURVIVAL, bob.getGameMode());
		assertFalse(bob.isFlying());
		assertFalse(bob.hasPotionEffect(PotionEffectType.INVISIBILITY));
		assertEquals(Material.WOOD_SWORD, bob.getInventory().getItem(0).getType());
		assertEquals(Material.LEATHER_HELMET, bob.getInventory().getItem(39).getType());
	}

	// K2: the void, with and without a pusher; the killer is forgotten after each death
	@Test
	public void voidDeathsNameThePusherOnlyOnce() {
		s = InGameRulesTest.match(true);
		s.run("Ana hit " + s.player("Bob").getEntityId(), "Bob move 20 -61 0");
		assertTrue(s.saw("Ana", "Bob was knocked into the void by Ana."));
		s.run("tick 140");
		s.seen("Ana");
		s.run("Bob move 20 -61 0");
		assertTrue(s.saw("Ana", "Bob fell into the void."));
		assertFalse(s.saw("Ana", "by Ana"));
	}

	// K1: falling into the void before the match only brings the player back to the lobby
	@Test
	public void voidBeforeTheMatchReturnsToTheLobby() {
		s = InGameRulesTest.match(false);
		s.run("Bob move 0 -61 0");
		assertEquals(64.0, s.player("Bob").getLocation().getY(), 0.01);
		assertFalse(s.player("Bob").isFlying());
		assertFalse(s.saw("Ana", "void"));
	}

	// K4, K5, K2 counting: a kill with the bed standing, then a final kill ending the team
	@Test
	public void deathWithoutBedIsFinalAndEliminatesTheTeam() {
		s = InGameRulesTest.match(true);
		s.run(killBobByAna(), "tick 120", "Ana break 22 64 0");
		s.seen("Ana");
		s.seen("Bob");
		s.run(killBobByAna());
		StandInPlayer ana = s.player("Ana"), bob = s.player("Bob");
		assertTrue(s.saw("Ana", "Bob was killed by Ana.  FINAL KILL!"));
		assertTrue(s.saw("Ana", "TEAM ELIMINATED > Red Team has been eliminated!"));
		assertFalse(ana.canSee(bob));
		assertEquals("\u00a77Bob", bob.getPlayerListName());
		assertNull(ana.getScoreboard().getTeam("RED"));
		int items = 0;
		for (int i = 0; i < 36; i++) {
			items += bob.getInventory().getItem(i) != null ? 1 : 0;
		}
		assertEquals(4, items, "Teleporter, Spectator Settings, Play Again, Return to Lobby");
		s.run("tick 140");
		assertFalse(s.saw("Bob", "RESPAWNED!"));
		String stats = "Players." + ana.getUniqueId() + ".Statistics.Mode.Solo.";
		assertEquals(1, s.file("Stats.yml").getInt(stats + "Kills"));
		assertEquals(1, s.file("Stats.yml").getInt(stats + "FinalKills"));
	}

	// K5: a second team eliminated in the same match (GREEN set up too: Ana GREEN, Bob RED, Cid BLUE)
	@Test
	public void secondTeamEliminatedAlsoTurnsSpectator() throws Exception {
		s = new Server().arena("Mini").run("join Admin", "Admin move 0.5 64 -7.5", "Admin /bw setspawn Mini GREEN",
				"Admin move 0.5 64 -9.5", "Admin look 180 0", "Admin /bw setbed Mini GREEN", "console /reload");
		MatchEndTest.match(s, "solo", "Ana", "Bob", "Cid");
		s.run("Ana move 21 64 1", "Ana break 22 64 0", "Ana move -21 64 1", "Ana break -22 64 0",
				"Bob damage VOID 100", "Cid damage VOID 100");
		assertTrue(s.saw("Ana", "TEAM ELIMINATED > Blue Team has been eliminated!"));
		assertEquals("\u00a77Cid", s.player("Cid").getPlayerListName());
		assertTrue(s.player("Cid").getInventory().contains(Material.COMPASS), "the Teleporter");
	}

	// K6, K5: the last member of a team quits during the match
	@Test
	public void quittingMidMatchIsAnnouncedAndEndsTheTeam() {
		s = InGameRulesTest.match(true);
		s.run("quit Bob");
		assertTrue(s.saw("Ana", "Bob disconnected."));
		assertTrue(s.saw("Ana", "TEAM ELIMINATED > Red Team has been eliminated!"));
		assertEquals(Material.AIR, s.server.getWorld("world").getBlockAt(22, 64, 0).getType());
	}
}
