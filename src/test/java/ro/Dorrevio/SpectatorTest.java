/*
 * Checks what a player knocked out of a doubles match can do as a spectator: the teleporter and
 * settings items, spectating a living player by right-clicking him, leaving that view by sneaking,
 * staying in the air, and chat heard only by spectators. cidIsOut builds the same state before
 * every test and clears Cid's seen lines, so checks match only what the test causes. Settings are
 * read back from Stats.yml through bedWarsStat to show that they were written to disk.
 */
package ro.Dorrevio;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.GameMode;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import standin.StandInPlayer;

/**
 * L1-L6: a doubles match (Ana BLUE against Bob and Cid RED) in which Cid lost his bed and fell
 * into the void, so he watches as a spectator while the match goes on.
 */
public class SpectatorTest {

	private Server s;
	/**
	 * Kept once so that tests need not look Cid up again.
	 */
	private StandInPlayer cid;

	@BeforeEach
	void cidIsOut() throws Exception {
		s = MatchEndTest.match(new Server().arena("Mini"), "double", "Ana", "Bob", "Cid");
		// Ana breaks Red's bed first, so Cid's fall into the void eliminates him instead of
		// respawning him.
		s.run("Ana move 21 64 1", "Ana break 22 64 0", "Cid damage VOID 100", "tick 2");
		cid = s.player("Cid");
		s.seen("Cid");
	}

	@AfterEach
	void stop() {
		s.stop();
	}

	/**
	 * Reads the value fresh from disk each time as a string; an unset key gives null.
	 */
	private String bedWarsStat(String key) {
		return s.file("Stats.yml").getString("Players." + cid.getUniqueId() + ".SpectatorSettings." + key);
	}

	@Test
	void teleporterListsLivingPlayersAndTeleportsToTheChosenOne() {
		// Hotbar slot 0 holds the teleporter; it lists the two living players, Bob and then Ana,
		// and not Cid himself.
		s.run("Cid hold 0", "Cid use");
		assertEquals("\u00a78Teleporter", cid.getOpenInventory().getTitle());
		assertEquals("\u00a7cBob", cid.getOpenInventory().getTopInventory().getItem(0).getItemMeta().getDisplayName());
		assertEquals("\u00a79Ana", cid.getOpenInventory().getTopInventory().getItem(1).getItemMeta().getDisplayName());
		assertNull(cid.getOpenInventory().getTopInventory().getItem(2));
		// Without First Person the click only teleports Cid to Ana, so he stays in survival and is
		// not told he is spectating.
		s.run("Cid click 1");
		assertEquals(s.player("Ana").getLocation(), cid.getLocation());
		assertEquals(GameMode.SURVIVAL, cid.getGameMode());
		assertFalse(s.saw("Cid", "Spectating"));
	}

	@Test
	void teleporterClickOnAPlayerWhoLeftOnlyClosesIt() {
		// Bob leaves while the menu is open, so clicking his entry must not throw and must just
		// close the menu.
		s.run("Cid hold 0", "Cid use", "quit Bob", "Cid click 0");
		LifecycleTest.noErrors(s);
		assertNotEquals("\u00a78Teleporter", cid.getOpenInventory().getTitle());
	}

	@Test
	void teleporterRightClickOnlyTeasesAndFirstPersonSettingSpectates() {
		s.run("Cid hold 0", "Cid use", "Cid click 0 right");
		assertTrue(s.saw("Cid", "Coming Soon!"));
		assertEquals(GameMode.SURVIVAL, cid.getGameMode());
		// With First Person on, the left click spectates through the player's eyes.
		s.run("Cid hold 4", "Cid use", "Cid click 22", "Cid hold 0", "Cid use", "Cid click 0");
		assertEquals(GameMode.SPECTATOR, cid.getGameMode());
		assertSame(s.player("Bob"), cid.getSpectatorTarget());
		assertTrue(s.saw("Cid", "Spectating Bob"));
	}

	@Test
	void rightClickingALivingPlayerSpectatesHim() {
		s.run("Cid interact " + s.player("Ana").getEntityId());
		assertEquals(GameMode.SPECTATOR, cid.getGameMode());
		assertSame(s.player("Ana"), cid.getSpectatorTarget());
		assertTrue(s.saw("Cid", "Spectating Ana"));
		assertTrue(s.saw("Cid", "SNEAK to exit"));
	}

	@Test
	void onlyLivingArenaPlayersCanBeSpectated() {
		// Dan is not in the arena, so right-clicking him must leave Cid in survival.
		s.run("join Dan", "Dan move 0.5 70 0.5");
		s.run("Cid interact " + s.player("Dan").getEntityId());
		assertEquals(GameMode.SURVIVAL, cid.getGameMode());
		// A living player cannot spectate anybody by right-clicking.
		s.run("Bob interact " + s.player("Ana").getEntityId());
		assertEquals(GameMode.SURVIVAL, s.player("Bob").getGameMode());
		assertNull(s.player("Bob").getSpectatorTarget());
	}

	@Test
	void sneakingLeavesTheSpectatedPlayer() {
		// Ana moves after Cid starts spectating, so sneaking must leave Cid at her new position,
		// flying and in survival.
		s.run("Cid interact " + s.player("Ana").getEntityId(), "Ana move -10 64 3", "Cid sneak", "tick 1");
		assertEquals(GameMode.SURVIVAL, cid.getGameMode());
		assertEquals(s.player("Ana").getLocation(), cid.getLocation());
		assertTrue(cid.getAllowFlight() && cid.isFlying());
		assertTrue(s.saw("Cid", "Exiting Spectator mode"));
		// Once out, sneaking again moves him nowhere.
		s.run("Cid move 0 70 0", "Cid sneak", "tick 1", "Cid sneak", "tick 1");
		assertEquals(0, cid.getLocation().getBlockX());
	}

	@Test
	void settingsMenuSetsSpeedAndNightVisionAndSavesThem() {
		s.run("Cid hold 4", "Cid use");
		assertEquals("\u00a78Spectator Settings", cid.getOpenInventory().getTitle());
		assertEquals("\u00a7aEnable Night Vision", cid.getOpenInventory().getTopInventory().getItem(21).getItemMeta().getDisplayName());
		// Slot 13 gives Speed II, which is stored as "2" while the effect's amplifier is 1, since
		// amplifiers count from zero.
		s.run("Cid click 13");
		assertEquals(1, cid.getPotionEffect(PotionEffectType.SPEED).getAmplifier());
		assertEquals("2", bedWarsStat("Speed"));
		assertTrue(s.saw("Cid", "You now have Speed II!"));
		s.run("Cid use", "Cid click 21");
		assertNotNull(cid.getPotionEffect(PotionEffectType.NIGHT_VISION));
		assertEquals("true", bedWarsStat("NightVision"));
		assertTrue(s.saw("Cid", "You now have night vision!"));
		s.run("Cid use");
		assertEquals("\u00a7cDisable Night Vision", cid.getOpenInventory().getTopInventory().getItem(21).getItemMeta().getDisplayName());
	}

	@Test
	void settingsUndoWhatTheySet() {
		// Slot 15 first sets a speed, so that slot 11 has one to remove.
		s.run("Cid hold 4", "Cid use", "Cid click 15", "Cid use", "Cid click 11");
		assertNull(cid.getPotionEffect(PotionEffectType.SPEED));
		assertEquals("0", bedWarsStat("Speed"));
		assertTrue(s.saw("Cid", "You no longer have any speed effects!"));
		// Slot 21 toggles night vision, so clicking it twice ends with it switched off.
		s.run("Cid use", "Cid click 21", "Cid use", "Cid click 21");
		assertNull(cid.getPotionEffect(PotionEffectType.NIGHT_VISION));
		assertEquals("false", bedWarsStat("NightVision"));
		assertTrue(s.saw("Cid", "You no longer have night vision!"));
	}

	@Test
	void alwaysFlyingPutsTheSpectatorBackInTheAirEachSecond() {
		s.run("Cid hold 4", "Cid use", "Cid click 24");
		assertEquals("true", bedWarsStat("AlwaysFlying"));
		cid.setFlying(false);
		// Twenty ticks are one second, enough for the spectator to be put back in the air.
		s.run("tick 20");
		assertTrue(cid.isFlying());
		// Switched off again, a landed spectator stays on the ground.
		s.run("Cid use", "Cid click 24");
		cid.setFlying(false);
		// Forty ticks, two checks, pass with the setting off and Cid must stay on the ground.
		s.run("tick 40");
		assertFalse(cid.isFlying());
	}

	@Test
	void spectatorChatReachesOnlySpectators() {
		s.run("Cid chat gg");
		// The line carries a [SPECTATOR] prefix, and neither living player sees it.
		assertTrue(s.saw("Cid", "[SPECTATOR] Cid gg"));
		assertFalse(s.saw("Ana", "gg"));
		assertFalse(s.saw("Bob", "gg"));
	}
}
