/*
 * The upgrade shop, team upgrades, the trap queue and traps going off are exercised in a started
 * match. openUpgrades() gives resources, makes the player interact with the UpgradeShop entity
 * nearest them and leaves that menu open. menu() and name() then read slots, with name() stripping
 * formatting codes. Trap tests queue traps in the menu, close it, and then move the enemy Ana into
 * and out of the buyer's base to set the traps off.
 */
package ro.Dorrevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.Inventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Jobs I1-I6: the upgrade shop, team upgrades, the trap queue and traps going off. */
public class UpgradesAndTrapsTest {

	private Server s;

	@AfterEach
	public void stop() {
		s.stop();
	}

	/** A started match with the player's upgrade shop open. */
	private void openUpgrades(String player, String... gives) {
		// The give commands run on the fresh match before the shop is opened, so the resources are
		// in hand for the first click.
		s = Match.started().run(gives);
		s.run(player + " interact " + Match.near(s, player, "UpgradeShop"));
		s.seen(player);
	}

	private Inventory menu(String player) {
		return s.player(player).getOpenInventory().getTopInventory();
	}

	private String name(String player, int slot) {
		// Each section sign and the one character after it are removed, leaving the plain name
		// text.
		return menu(player).getItem(slot).getItemMeta().getDisplayName().replaceAll("\u00a7.", "");
	}

	@Test
	public void villagerOpensTheUpgradeMenu() {
		openUpgrades("Ana");
		assertEquals("\u00a78Upgrades and Traps", s.player("Ana").getOpenInventory().getTitle());
		assertEquals(45, menu("Ana").getSize());
		assertEquals("Sharpened Swords", name("Ana", 10));
		assertEquals("Iron Forge I", name("Ana", 13));
		assertEquals("Buy a Trap", name("Ana", 16));
		// The first two characters left after stripping precede the word and are dropped.
		assertEquals("Purchasable", name("Ana", 22).substring(2));
		assertEquals("Trap #1: No Trap!", name("Ana", 30));
		assertEquals("Trap #3: No Trap!", name("Ana", 32));
	}

	@Test
	public void oneOffUpgradesServeTheTeamOnce() {
		openUpgrades("Ana", "give Ana DIAMOND 11");
		s.run("Ana click 10");
		assertTrue(s.saw("Ana", "Ana purchased Sharpened Swords"));
		assertFalse(s.saw("Bob", "purchased"), "only the team is told");
		assertEquals(1, s.player("Ana").getInventory().getItem(0).getEnchantmentLevel(Enchantment.DAMAGE_ALL));
		assertEquals(0, s.player("Bob").getInventory().getItem(0).getEnchantmentLevel(Enchantment.DAMAGE_ALL));
		s.run("Ana click 10");
		assertTrue(s.saw("Ana", "You already unlocked this upgrade!"));
		// 11 diamonds leave 3 after the two purchases, so the repeated Sharpened Swords click
		// charges nothing. Those 3 are too few for slot 15.
		assertTrue(s.player("Ana").getInventory().contains(Material.DIAMOND, 3));
		s.run("Ana click 14");
		assertTrue(s.saw("Ana", "Ana purchased Heal Pool"));
		assertTrue(s.player("Ana").hasPotionEffect(PotionEffectType.REGENERATION), "Ana stands in her base");
		s.run("Ana click 15");
		assertTrue(s.saw("Ana", "You don't have enough resources to unlock this upgrade!"));
	}

	@Test
	public void tieredUpgradesClimbToTheirLimit() {
		openUpgrades("Ana", "give Ana DIAMOND 25");
		s.run("Ana click 11");
		assertTrue(s.saw("Ana", "Ana purchased Reinforced Armor I"));
		assertEquals(1, s.player("Ana").getInventory().getBoots().getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL));
		s.run("Ana click 11");
		assertEquals(2, s.player("Ana").getInventory().getHelmet().getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL));
		// After two tiers the slot offers the next one, III.
		assertEquals("Reinforced Armor III", name("Ana", 11));
		s.run("Ana click 12", "Ana click 12");
		assertTrue(s.saw("Ana", "Ana purchased Maniac Miner II"));
		int haste = 0;
		for (PotionEffect e : s.player("Ana").getActivePotionEffects()) {
			// A potion amplifier is zero-based, so adding 1 gives the effect level. If there is no
			// haste effect, the level stays 0.
			haste = e.getType().equals(PotionEffectType.FAST_DIGGING) ? e.getAmplifier() + 1 : haste;
		}
		assertEquals(2, haste, "Haste II");
		// The 25 diamonds cover exactly two Reinforced Armor tiers and two Maniac Miner tiers.
		assertFalse(s.player("Ana").getInventory().contains(Material.DIAMOND));
		s.run("give Ana DIAMOND 10", "Ana click 12");
		assertTrue(s.saw("Ana", "You already unlocked this upgrade!"));
	}

	@Test
	public void trapMenuShowsTheNextPrice() {
		openUpgrades("Ana", "give Ana DIAMOND 1");
		s.run("Ana click 16");
		assertEquals("\u00a78Queue a trap", s.player("Ana").getOpenInventory().getTitle());
		assertEquals(27, menu("Ana").getSize());
		assertEquals("It's a trap!", name("Ana", 10));
		assertTrue(menu("Ana").getItem(13).getItemMeta().getLore().contains("\u00a77Cost: \u00a7b1 Diamond"));
		assertEquals("Go Back", name("Ana", 22));
	}

	@Test
	public void trapsQueueUpAtRisingPricesUntilFull() {
		// Seven diamonds pay for three traps at rising prices: 1, then 2, then the remaining 4.
		openUpgrades("Ana", "give Ana DIAMOND 7");
		s.run("Ana click 16", "Ana click 10");
		assertTrue(s.saw("Ana", "Ana purchased It's a Trap!"));
		assertEquals("Trap #1: It's a trap!", name("Ana", 30));
		s.run("Ana click 16");
		assertTrue(menu("Ana").getItem(11).getItemMeta().getLore().contains("\u00a77Cost: \u00a7b2 Diamond"));
		s.run("Ana click 22");
		assertEquals("\u00a78Upgrades and Traps", s.player("Ana").getOpenInventory().getTitle());
		s.run("Ana click 16", "Ana click 11", "Ana click 16", "Ana click 13");
		assertEquals("Trap #2: Counter-Offensive Trap", name("Ana", 31));
		assertEquals("Trap #3: Miner Fatigue Trap", name("Ana", 32));
		assertFalse(s.player("Ana").getInventory().contains(Material.DIAMOND));
		s.run("give Ana DIAMOND 8", "Ana click 16");
		// The queue holds three traps, so a fourth is refused even though there are 8 diamonds.
		assertTrue(s.saw("Ana", "Trap queue full!"));
	}

	@Test
	public void enemyEnteringTheBaseSetsOffTheFirstTrap() {
		openUpgrades("Bob", "give Bob DIAMOND 1");
		// Bob's team owns the base around 20.5 64 6.5. Ana is the enemy walking in.
		s.run("Bob click 16", "Bob click 10", "Bob close", "Ana move 20.5 64 6.5");
		assertTrue(s.player("Ana").hasPotionEffect(PotionEffectType.BLINDNESS));
		assertTrue(s.player("Ana").hasPotionEffect(PotionEffectType.SLOW));
		assertTrue(s.saw("Bob", "TRAP TRIGGERED!"));
		assertTrue(s.saw("Bob", "Trap was set off!"));
	}

	@Test
	public void eachTrapHasItsOwnEffectInQueueOrder() {
		openUpgrades("Bob", "give Bob DIAMOND 7");
		// The queue order is Counter-Offensive (slot 11), Miner Fatigue (slot 13), then Alarm
		// (slot 12), and traps fire one per entry in that order.
		s.run("Bob click 16", "Bob click 11", "Bob click 16", "Bob click 13", "Bob click 16", "Bob click 12", "Bob close");
		s.run("Ana move 20.5 64 6.5");
		assertTrue(s.player("Bob").hasPotionEffect(PotionEffectType.SPEED), "counter-offensive speeds the defender");
		assertFalse(s.player("Ana").hasPotionEffect(PotionEffectType.SLOW_DIGGING));
		s.run("Ana move 20.5 64 6.5");
		assertFalse(s.player("Ana").hasPotionEffect(PotionEffectType.SLOW_DIGGING), "staying inside sets off nothing");
		// Leaving for -19.5 64 0.5 and coming back counts as a new entry into the base.
		s.run("Ana move -19.5 64 0.5", "Ana move 20.5 64 6.5");
		assertTrue(s.player("Ana").hasPotionEffect(PotionEffectType.SLOW_DIGGING));
		s.seen("Bob");
		s.run("Ana move -19.5 64 0.5", "Ana move 20.5 64 6.5");
		assertTrue(s.saw("Bob", "Alarm trap set off by"));
		assertTrue(s.saw("Bob", "ALARM!!!"));
		s.seen("Bob");
		s.run("Ana move -19.5 64 0.5", "Ana move 20.5 64 6.5");
		assertFalse(s.saw("Bob", "set off"), "the queue is empty");
	}
}
