/*
 * Checks what happens when a two-player match begins: the countdown finishing, team colours,
 * spawns and kit, party members kept on one team, and each team's shop villagers. Every test
 * builds its own server through the Match helpers, runs action lines on it, then reads world
 * blocks, entities, inventories and the lines a player has seen. The shared field s is stopped
 * after every test so that plugin state from one test does not carry into the next.
 */
package ro.Dorrevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Color;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Jobs F1-F3: the start of the match, teams and kit, shop keepers. */
public class MatchStartTest {

	/**
	 * Every test assigns this before its first assertion, since stop dereferences it.
	 */
	private Server s;

	@AfterEach
	public void stop() {
		s.stop();
	}

	@Test
	public void countdownEndStartsTheMatch() {
		// Two hundred and twenty ticks are run so that the countdown has ended by the time the
		// world is read.
		s = Match.join(Match.arena(), "Ana", "Bob").run("tick 220");
		World w = s.server.getWorld("world");
		assertTrue(s.saw("Ana", "Protect your bed and destroy the enemy beds."));
		assertEquals(GameMode.SURVIVAL, s.player("Ana").getGameMode());
		assertFalse(s.player("Ana").getInventory().contains(Material.BED), "return-to-lobby item removed");
		assertEquals(Material.AIR, w.getBlockAt(0, 63, 0).getType(), "waiting lobby cleared");
		// Bed blocks are checked at x 22, 23 and -23 on row y 64, z 0.
		assertEquals(Material.BED_BLOCK, w.getBlockAt(22, 64, 0).getType());
		assertEquals(Material.BED_BLOCK, w.getBlockAt(23, 64, 0).getType());
		assertEquals(Material.BED_BLOCK, w.getBlockAt(-23, 64, 0).getType());
		// The flag is OR-ed over every entity, so one entity at z -8.5 whose stripped name is
		// exactly "Diamond" is enough; an entity with no custom name gives null, which never
		// equals "Diamond".
		boolean diamondStand = false;
		for (Entity e : w.getEntities()) {
			diamondStand |= e.getLocation().getZ() == -8.5 && "Diamond".equals(stripped(e.getCustomName()));
		}
		assertTrue(diamondStand, "the diamond generator shows its hologram");
	}

	private static String stripped(String text) {
		return text == null ? null : text.replaceAll("\u00a7.", "");
	}

	@Test
	public void playersGetTeamsSpawnsAndKit() {
		s = Match.join(Match.arena(), "Ana", "Bob").run("tick 220");
		// Each list name is expected to hold the team colour code, a bold team letter and the name
		// again in that colour, with Ana on blue and Bob on red.
		assertEquals("\u00a79\u00a7lB \u00a79Ana", s.player("Ana").getPlayerListName());
		assertEquals("\u00a7c\u00a7lR \u00a7cBob", s.player("Bob").getPlayerListName());
		// Spawn coordinates are doubles, so they are compared with a tolerance of 0.01.
		assertEquals(-19.5, s.player("Ana").getLocation().getX(), 0.01);
		assertEquals(20.5, s.player("Bob").getLocation().getX(), 0.01);
		PlayerInventory inv = s.player("Ana").getInventory();
		// The cast fails the test with a ClassCastException unless the helmet is leather armour.
		assertEquals(Color.BLUE, ((LeatherArmorMeta) inv.getHelmet().getItemMeta()).getColor());
		assertEquals(1, inv.getHelmet().getEnchantmentLevel(Enchantment.WATER_WORKER));
		assertEquals(Color.BLUE, ((LeatherArmorMeta) inv.getChestplate().getItemMeta()).getColor());
		assertEquals(Material.LEATHER_BOOTS, inv.getBoots().getType());
		assertEquals(Material.WOOD_SWORD, inv.getItem(0).getType());
		assertTrue(inv.contains(Material.COMPASS));
		assertEquals(Color.RED, ((LeatherArmorMeta) s.player("Bob").getInventory().getHelmet().getItemMeta()).getColor());
	}

	@Test
	public void partyPlaysTogetherAndALoneTeamIsSplit() {
		s = Match.duo().run("join Ana", "join Bob", "Ana /party invite Bob", "Bob /party accept Ana");
		Match.joinDuo(s, "Carl", "Ana").run("tick 220");
		// The first two characters of a list name are the team colour code, so equal prefixes mean
		// the same team.
		assertEquals(s.player("Ana").getPlayerListName().substring(0, 2), s.player("Bob").getPlayerListName().substring(0, 2));
		assertFalse(s.player("Carl").getPlayerListName().startsWith(s.player("Ana").getPlayerListName().substring(0, 2)));
		s.stop();
		// Two players without a party would fill one team of two: one of them moves to the next team.
		s = Match.joinDuo(Match.duo(), "Ana", "Bob").run("tick 220");
		// Which of the two players moves is not fixed, so the test accepts both orders of the red
		// and blue codes.
		String teams = s.player("Ana").getPlayerListName().substring(0, 2) + s.player("Bob").getPlayerListName().substring(0, 2);
		assertTrue(teams.equals("\u00a7c\u00a79") || teams.equals("\u00a79\u00a7c"), teams);
	}

	@Test
	public void eachTeamGetsItsShopKeepers() {
		s = Match.started();
		Villager shop = null, upgrades = null;
		boolean shopSign = false, upgradeSign = false;
		for (Entity e : s.server.getWorld("world").getEntities()) {
			// Positions are compared exactly, so shop villagers must stand on block centres: x
			// 18.5 with z 4.5 for the item shop and z -3.5 for upgrades.
			boolean atShop = e.getLocation().getX() == 18.5 && e.getLocation().getZ() == 4.5;
			boolean atUpgrades = e.getLocation().getX() == 18.5 && e.getLocation().getZ() == -3.5;
			if (e instanceof Villager && atShop) {
				shop = (Villager) e;
			} else if (e instanceof Villager && atUpgrades) {
				upgrades = (Villager) e;
			}
			// The name check accepts any entity on that column, so a hologram above the villager
			// satisfies it as well as the villager itself.
			shopSign |= atShop && "ITEM SHOP".equals(stripped(e.getCustomName()));
			upgradeSign |= atUpgrades && "UPGRADES".equals(stripped(e.getCustomName()));
		}
		// If no villager stood at the shop spot, shop is still null and this line fails the test
		// with a NullPointerException.
		assertEquals(Villager.Profession.LIBRARIAN, shop.getProfession());
		assertEquals(Villager.Profession.BLACKSMITH, upgrades.getProfession());
		assertTrue(shopSign && upgradeSign);
		s.run("Bob interact " + shop.getEntityId());
		assertTrue(s.saw("Bob", "window Quick Buy"));
		// The shop window is closed before the upgrades villager is used, so each interaction
		// opens its window on its own.
		s.run("Bob close", "Bob interact " + upgrades.getEntityId());
		assertTrue(s.saw("Bob", "window Upgrades and Traps"));
	}
}
