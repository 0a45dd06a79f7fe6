/*
 * Checks the item shop by opening it from the shop villager and clicking its 54-slot pages, then
 * reading the open window, the chat and sounds each player saw, and the buyer's inventory.
 * openShop starts a match, runs any "give" commands to fund the buyer and opens the Quick Buy
 * page. The top row of the shop switches categories. Other slots buy, refuse or edit Quick Buy,
 * and edits are saved in Stats.yml. Each test builds its own server, which is stopped after it.
 */
package ro.Dorrevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Jobs H1-H8: the item shop, its categories, purchases, armour and tool tiers, Quick Buy. */
public class ItemShopTest {

	private Server s;

	@AfterEach
	public void stop() {
		s.stop();
	}

	/** Ana in a started match with the item shop open on the Quick Buy page. */
	private void openShop(String... gives) {
		// The given commands run after the start, so the resources are already in the inventory
		// when the shop opens.
		s = Match.started().run(gives);
		s.run("Ana interact " + Match.near(s, "Ana", "Shop"));
		// Clears the window-open output, so checks only see what the clicks send.
		s.seen("Ana");
	}

	private Inventory shop() {
		return s.player("Ana").getOpenInventory().getTopInventory();
	}

	private PlayerInventory ana() {
		return s.player("Ana").getInventory();
	}

	/**
	 * Adds up amounts of that material across Ana's whole inventory.
	 */
	private int count(Material m) {
		int n = 0;
		for (ItemStack i : ana().getContents()) {
			n += i != null && i.getType() == m ? i.getAmount() : 0;
		}
		return n;
	}

	@Test
	public void villagerOpensTheQuickBuyPage() {
		s = Match.started();
		s.run("Ana interact " + Match.near(s, "Ana", "Shop"));
		assertTrue(s.saw("Ana", "window Quick Buy"));
		assertEquals(54, shop().getSize());
		assertEquals(Material.NETHER_STAR, shop().getItem(0).getType());
		assertEquals(Material.TNT, shop().getItem(7).getType());
		// The pane below each category icon marks the open page: 5 under the current one and 7
		// under the others.
		assertEquals(5, shop().getItem(9).getDurability(), "lime pane under Quick Buy");
		assertEquals(7, shop().getItem(10).getDurability());
	}

	@Test
	public void categoryIconsSwitchThePage() {
		openShop();
		s.run("Ana click 3");
		// The new page opens as a second window, with the lime pane now under the armour icon in
		// slot 3.
		assertTrue(s.saw("Ana", "OpenWindow id=2 type=minecraft:chest slots=54 title=Armor"));
		assertEquals(5, shop().getItem(12).getDurability());
		assertEquals(7, shop().getItem(9).getDurability());
		assertEquals(Material.CHAINMAIL_BOOTS, shop().getItem(19).getType());
		assertEquals(Material.DIAMOND_BOOTS, shop().getItem(21).getType());
	}

	/** A description line edited in Inventare/Blocks.yml is shown as written, commas included. */
	@Test
	public void descriptionLinesKeepTheirCommas() throws Exception {
		s = Match.arena();
		// Edits the config before anyone joins, saves it into the data folder and reloads, so the
		// shop is built from the edited file.
		FileConfiguration blocks = s.file("Inventare/Blocks.yml");
		blocks.set("Items.Wool.CanNotBuy.IsInQuickMenu.Description", Arrays.asList("&7Soft, warm and cheap."));
		blocks.save(LifecycleTest.data(s, "Inventare/Blocks.yml"));
		Match.join(s.run("console /reload"), "Ana", "Bob").run("tick 220");
		s.run("Ana interact " + Match.near(s, "Ana", "Shop"));
		// The & colour code is turned into a section sign while the commas stay inside the one
		// line.
		assertEquals(Arrays.asList("\u00a77Soft, warm and cheap."), shop().getItem(19).getItemMeta().getLore());
	}

	@Test
	public void buyingTakesTheCostAndGivesTeamColouredWool() {
		openShop("give Ana IRON_INGOT 10");
		// Wool costs 4 of the 10 iron, leaving 6, and gives 16 blocks.
		s.run("Ana click 19");
		assertTrue(s.saw("Ana", "You purchased Wool"));
		assertTrue(s.saw("Ana", "sound BLOCK_NOTE_HARP"));
		assertEquals(6, count(Material.IRON_INGOT));
		assertEquals(16, count(Material.WOOL));
		assertEquals(11, ana().getItem(ana().first(Material.WOOL)).getDurability(), "blue wool");
	}

	@Test
	public void purchasesAreRefusedWithoutResourcesOrRoom() {
		openShop("give Ana GOLD_INGOT 3");
		// With 3 gold, the item in slot 29 is refused; the message states the shortfall and
		// nothing is taken.
		s.run("Ana click 29");
		assertTrue(s.saw("Ana", "You don't have enough Gold ! Need 4 more!"));
		assertTrue(s.saw("Ana", "sound BLOCK_NOTE_BASS"));
		assertEquals(3, count(Material.GOLD_INGOT));
		assertEquals(Material.WOOD_SWORD, ana().getItem(0).getType());
		s.run("Ana close", "give Ana IRON_INGOT 64");
		// 33 stone stacks, together with the kit and the iron stack, fill the storage slots, so
		// buying wool has nowhere to go.
		for (int i = 0; i < 33; i++) {
			s.run("give Ana STONE 64");
		}
		s.run("Ana interact " + Match.near(s, "Ana", "Shop"), "Ana click 19");
		assertTrue(s.saw("Ana", "Purchase Failed! Your inventory is full!"));
		assertEquals(64, count(Material.IRON_INGOT));
	}

	@Test
	public void armourOnlyUpgrades() {
		openShop("give Ana IRON_INGOT 40", "give Ana GOLD_INGOT 12");
		// Chainmail costs all 40 iron and fits leggings and boots at once.
		s.run("Ana click 3", "Ana click 19");
		assertEquals(Material.CHAINMAIL_LEGGINGS, ana().getLeggings().getType());
		assertEquals(Material.CHAINMAIL_BOOTS, ana().getBoots().getType());
		assertEquals(0, count(Material.IRON_INGOT));
		// Iron armour then uses up the 12 gold.
		s.run("Ana click 20");
		assertTrue(s.saw("Ana", "You purchased IronArmor"));
		assertEquals(Material.IRON_BOOTS, ana().getBoots().getType());
		assertEquals(0, count(Material.GOLD_INGOT));
		// Chainmail, now lower than the iron worn, is refused without charge.
		s.run("give Ana IRON_INGOT 40", "Ana click 19");
		assertTrue(s.saw("Ana", "You already have a higher tier item."));
		assertEquals(40, count(Material.IRON_INGOT), "a refused armour costs nothing");
		assertEquals(Material.IRON_BOOTS, ana().getBoots().getType());
		s.run("Ana click 21");
		assertTrue(s.saw("Ana", "You don't have enough Emerald! Need 6 more!"));
	}

	@Test
	public void pickaxeClimbsFourTiersThenStops() {
		openShop("give Ana IRON_INGOT 20", "give Ana GOLD_INGOT 9");
		// Opens the tools page. Four clicks on slot 20 climb from wooden to diamond and use up the
		// 20 iron and 9 gold.
		s.run("Ana click 4", "Ana click 20");
		assertTrue(s.saw("Ana", "You purchased Pickaxe Tier 1"));
		assertTrue(ana().contains(Material.WOOD_PICKAXE));
		s.run("Ana click 20", "Ana click 20", "Ana click 20");
		assertTrue(s.saw("Ana", "You purchased Pickaxe Tier 4"));
		assertTrue(ana().contains(Material.DIAMOND_PICKAXE));
		assertFalse(ana().contains(Material.WOOD_PICKAXE), "each tier replaces the last");
		assertEquals(0, count(Material.IRON_INGOT) + count(Material.GOLD_INGOT));
		// After tier 4, a further click is refused and the 6 new gold stay.
		s.run("give Ana GOLD_INGOT 6", "Ana click 20");
		assertTrue(s.saw("Ana", "You've already purchased this item!"));
		assertEquals(6, count(Material.GOLD_INGOT));
	}

	@Test
	public void weaponsBowsAndPotionsAreBuilt() {
		openShop("give Ana IRON_INGOT 10", "give Ana GOLD_INGOT 34", "give Ana EMERALD 1");
		// Clicks alternate between category icons in the top row and items below; the asserts show
		// a stone sword, knockback stick, power bow and SpeedII potion were bought.
		s.run("Ana click 2", "Ana click 19", "Ana click 22", "Ana click 5", "Ana click 21", "Ana click 6", "Ana click 19");
		assertEquals(Material.STONE_SWORD, ana().getItem(0).getType(), "the stone sword replaces the wooden one");
		assertFalse(ana().contains(Material.WOOD_SWORD));
		assertEquals(1, ana().getItem(ana().first(Material.STICK)).getEnchantmentLevel(Enchantment.KNOCKBACK));
		assertEquals(1, ana().getItem(ana().first(Material.BOW)).getEnchantmentLevel(Enchantment.ARROW_DAMAGE));
		assertEquals("SpeedII", ana().getItem(ana().first(Material.POTION)).getItemMeta().getDisplayName());
	}

	@Test
	public void boughtShearsAndBowAreUnbreakable() {
		openShop("give Ana IRON_INGOT 20", "give Ana GOLD_INGOT 12");
		// Buys shears from the tools page and a bow from the page at icon 5.
		s.run("Ana click 4", "Ana click 19", "Ana click 5", "Ana click 20");
		assertTrue(ana().getItem(ana().first(Material.SHEARS)).getItemMeta().isUnbreakable());
		assertTrue(ana().getItem(ana().first(Material.BOW)).getItemMeta().isUnbreakable());
	}

	@Test
	public void emptyQuickBuySlotOnlyExplains() {
		openShop("give Ana EMERALD 10");
		assertEquals(Material.WOOL, shop().getItem(19).getType());
		assertEquals(Material.STAINED_GLASS_PANE, shop().getItem(37).getType());
		// An empty Quick Buy slot only shows a message and takes none of the 10 emeralds.
		s.run("Ana click 37");
		assertTrue(s.saw("Ana", "This is an empty Quick Buy slot!"));
		assertEquals(10, count(Material.EMERALD));
	}

	@Test
	public void sneakClickEditsQuickBuy() {
		openShop();
		// Opens the blocks page, then shift-clicks slot 20 to start adding its hard clay, which is
		// shown in slot 4 while a target is chosen.
		s.run("Ana click 1", "Ana click 20 shift");
		assertTrue(s.saw("Ana", "Adding to Quick Buy..."));
		assertEquals(Material.HARD_CLAY, shop().getItem(4).getType());
		s.run("Ana click 37");
		assertTrue(s.saw("Ana", "sound BLOCK_NOTE_PLING"));
		assertEquals(Material.HARD_CLAY, shop().getItem(37).getType());
		String uuid = s.player("Ana").getUniqueId().toString();
		// Quick Buy entries are saved per player under their UUID as category#slot, here
		// "Blocks#20".
		assertTrue(s.file("Stats.yml").getString("Players." + uuid + ".QuickMenu").contains("Blocks#20"));
		// Adding it again elsewhere moves it; a sneak-click in Quick Buy empties the place.
		s.run("Ana click 1", "Ana click 20 shift", "Ana click 38");
		assertEquals(Material.STAINED_GLASS_PANE, shop().getItem(37).getType());
		assertEquals(Material.HARD_CLAY, shop().getItem(38).getType());
		// A shift-click in Quick Buy removes the entry from the page and from Stats.yml.
		s.run("Ana click 38 shift");
		assertEquals(Material.STAINED_GLASS_PANE, shop().getItem(38).getType());
		assertFalse(s.file("Stats.yml").getString("Players." + uuid + ".QuickMenu").contains("Blocks#20"));
	}
}
