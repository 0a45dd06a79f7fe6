/*
 * Checks the team, diamond and emerald generators and the loot and team chests by running a
 * scripted server with text commands, then reading the world's entities or a player's open
 * inventory. Each test builds a fresh match through the Match helpers and moves game time forward
 * with "tick" commands, at 20 ticks to a second. The helpers scan every entity in "world", so
 * items already lying on the ground are counted too. For that reason the tests take a count first
 * and compare against it. The server field is set by each test and stopped after it.
 */
package ro.Dorrevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Jobs G1-G6: team, diamond and emerald generators, their tiers, sharing, loot and team chests. */
public class GeneratorsTest {

	/**
	 * Assigned at the start of every test and stopped by the after-each hook.
	 */
	private Server s;

	@AfterEach
	public void stop() {
		// Stopping after each test means the next test starts with a new server.
		s.stop();
	}

	/** Items of the material lying within a block of (x, z). */
	private int lying(Material m, double x, double z) {
		// Sums stack amounts rather than entities, so a merged stack of 3 ingots counts as 3.
		int n = 0;
		for (Entity e : s.server.getWorld("world").getEntities()) {
			// The window is strictly under one block on x and on z, and height is not checked, so
			// an item anywhere in that column counts.
			if (e instanceof Item && ((Item) e).getItemStack().getType() == m
					&& Math.abs(e.getLocation().getX() - x) < 1 && Math.abs(e.getLocation().getZ() - z) < 1) {
				n += ((Item) e).getItemStack().getAmount();
			}
		}
		return n;
	}

	/**
	 * Returns the entity id of the first matching item in the same window that lying uses, or -1
	 * when there is none; the tests pass the id to a "pickup" command.
	 */
	private int anyItem(Material m, double x, double z) {
		for (Entity e : s.server.getWorld("world").getEntities()) {
			if (e instanceof Item && ((Item) e).getItemStack().getType() == m
					&& Math.abs(e.getLocation().getX() - x) < 1 && Math.abs(e.getLocation().getZ() - z) < 1) {
				return e.getEntityId();
			}
		}
		return -1;
	}

	/** Game seconds until the next diamond lands on the diamond generator. */
	private int secondsToNextDiamond() {
		// Diamonds already lying on the generator are taken as the baseline, so only a new drop
		// counts.
		int before = lying(Material.DIAMOND, 0.5, -8.5);
		// Steps one game second (20 ticks) at a time for up to 40 seconds and returns the step at
		// which the count rises. A 30-second timer gives 30 only if counting starts right after a
		// drop. It gives -1 if nothing drops.
		for (int i = 1; i <= 40; i++) {
			s.run("tick 20");
			if (lying(Material.DIAMOND, 0.5, -8.5) > before) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Returns the colour-stripped name of the first entity at exactly (x, z) whose name contains
	 * part, or null; the exact double comparison means the label must sit on that very point.
	 */
	private String name(double x, double z, String part) {
		for (Entity e : s.server.getWorld("world").getEntities()) {
			// Removes each section sign and the character after it, so "§bTier I" becomes "Tier
			// I"; an entity with no name becomes "" so contains still works.
			String n = e.getCustomName() == null ? "" : e.getCustomName().replaceAll("\u00a7.", "");
			if (e.getLocation().getX() == x && e.getLocation().getZ() == z && n.contains(part)) {
				return n;
			}
		}
		return null;
	}

	@Test
	public void teamGeneratorDropsIronEverySecondAndGoldEveryTen() {
		s = Match.started();
		// Baselines, because the countdown may already have left ingots on the generator.
		int iron = lying(Material.IRON_INGOT, -19.5, 3.5), gold = lying(Material.GOLD_INGOT, -19.5, 3.5);
		// 200 ticks are 10 seconds: one iron a second gives +10, and one gold every ten seconds
		// gives +1.
		s.run("tick 200");
		assertEquals(iron + 10, lying(Material.IRON_INGOT, -19.5, 3.5));
		assertEquals(gold + 1, lying(Material.GOLD_INGOT, -19.5, 3.5));
		// The player moves onto the generator before picking up one of its ingots.
		s.run("Ana move -19.5 64 3.5", "Ana pickup " + anyItem(Material.IRON_INGOT, -19.5, 3.5));
		assertTrue(s.player("Ana").getInventory().contains(Material.IRON_INGOT));
	}

	@Test
	public void ironForgeRaisesTheTeamGeneratorOutput() {
		s = Match.started().run("give Ana DIAMOND 4");
		// The slot clicked here must hold Iron Forge I, which the chat check then confirms.
		s.run("Ana interact " + Match.near(s, "Ana", "UpgradeShop"), "Ana click 13", "Ana close");
		assertTrue(s.saw("Ana", "Ana purchased Iron Forge I"));
		// Baselines are taken after the purchase, so only output at the upgraded rate is measured.
		int iron = lying(Material.IRON_INGOT, -19.5, 3.5), gold = lying(Material.GOLD_INGOT, -19.5, 3.5);
		s.run("tick 200");
		assertEquals(iron + 20, lying(Material.IRON_INGOT, -19.5, 3.5), "Forge I: 2 iron a second");
		assertEquals(gold + 1, lying(Material.GOLD_INGOT, -19.5, 3.5), "Forge I still gives gold");
		assertEquals(0, lying(Material.EMERALD, -19.5, 3.5));
	}

	@Test
	public void diamondAndEmeraldGeneratorsDropOnTheirTimers() {
		// 580 ticks are 29 seconds, just short of the first diamond, so the label reads 1 or 2
		// seconds.
		s = Match.started().run("tick 580");
		assertEquals(0, lying(Material.DIAMOND, 0.5, -8.5));
		assertTrue(name(0.5, -8.5, "Spawns in").matches("Spawns in [12] seconds"));
		assertEquals("Tier I", name(0.5, -8.5, "Tier"));
		// 40 more ticks pass the 30-second mark: one diamond, and no emerald yet.
		s.run("tick 40");
		assertEquals(1, lying(Material.DIAMOND, 0.5, -8.5));
		assertEquals(0, lying(Material.EMERALD, 0.5, 8.5));
		// This brings the total to 1120 ticks, or 56 seconds, by which time the first emerald has
		// landed.
		s.run("tick 500");
		assertEquals(1, lying(Material.EMERALD, 0.5, 8.5));
		assertEquals("Emerald", name(0.5, 8.5, "Emerald"));
	}

	@Test
	public void tierEventsUpgradeTheGenerators() {
		s = Match.started();
		// The first call only waits for a drop, so the next call measures one full cycle.
		secondsToNextDiamond();
		assertEquals(30, secondsToNextDiamond());
		// 6400 ticks are 320 seconds, long enough to reach the Tier II event.
		s.run("tick 6400");
		assertTrue(s.saw("Ana", "Diamond Generators have been upgraded to Tier II"));
		assertEquals("Tier II", name(0.5, -8.5, "Tier"));
		// This waits again for a drop so the cycle is measured from its start.
		secondsToNextDiamond();
		assertEquals(23, secondsToNextDiamond(), "Tier II drops every 23 seconds");
	}

	@Test
	public void resourcesPickedAtTheOwnGeneratorAreShared() {
		// Ana and Bob form a party before Carl joins through the duo helper; 240 ticks (12
		// seconds) let the generator at 220.5, 2.5 drop iron.
		s = Match.duo().run("join Ana", "join Bob", "Ana /party invite Bob", "Bob /party accept Ana");
		Match.joinDuo(s, "Carl", "Ana").run("tick 240");
		s.run("Ana pickup " + anyItem(Material.IRON_INGOT, 220.5, 2.5));
		assertTrue(s.player("Ana").getInventory().contains(Material.IRON_INGOT));
		// The shared pickup is checked for Bob but must not reach Carl.
		assertTrue(s.player("Bob").getInventory().contains(Material.IRON_INGOT), "the teammate nearby gets it too");
		assertFalse(s.player("Carl").getInventory().contains(Material.IRON_INGOT));
	}

	@Test
	public void lootChestIsFilledAtTheStart() {
		s = Match.started().run("Ana use 5 64 -5");
		Inventory chest = s.player("Ana").getOpenInventory().getTopInventory();
		// Bones are written last and may take every gold slot, so only they are sure to be there.
		assertTrue(chest.contains(Material.BONE));
		// Every slot must be empty, gold or bone; any other item fails the test.
		for (org.bukkit.inventory.ItemStack item : chest.getContents())
			assertTrue(item == null || item.getType() == Material.GOLD_INGOT || item.getType() == Material.BONE);
	}

	@Test
	public void teamChestIsShared() {
		// Opens the team chest block at -22 64 3.
		s = Match.started().run("Ana use -22 64 3");
		assertTrue(s.saw("Ana", "window Chest"));
		assertTrue(s.saw("Ana", "sound BLOCK_CHEST_OPEN"));
		// Raw slots with a 27-slot chest open: hotbar 0 is 54 (the wooden sword), hotbar 1 is 55.
		s.run("give Ana IRON_INGOT 5", "Ana click 54 shift", "Ana click 55 shift", "Ana close", "Bob use -22 64 3");
		// The wooden sword stays in hotbar slot 0 after the shift-click.
		assertEquals(Material.WOOD_SWORD, s.player("Ana").getInventory().getItem(0).getType(), "kit stays out of chests");
		Inventory chest = s.player("Bob").getOpenInventory().getTopInventory();
		// Bob, opening the same block, sees the 5 iron that Ana moved in, which shows the chest is
		// shared.
		assertTrue(chest.contains(Material.IRON_INGOT, 5));
		assertFalse(chest.contains(Material.WOOD_SWORD));
	}
}
