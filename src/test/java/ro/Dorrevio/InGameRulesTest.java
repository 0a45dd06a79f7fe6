/*
 * Checks the rules of a running match by sending scripted commands to a server and reading back
 * block types, entities, inventories and what each player was shown. Each test builds its match
 * with match, which passes true to start play after the 220-tick countdown or false to stay in the
 * lobby. The test then acts through "run" commands and asserts with saw. Calls to seen come
 * between steps so that a later saw only matches output sent after them. The small helpers read
 * the shared "world" and the players' inventories, and some tests fire Bukkit events directly
 * through Actions.call to see whether they are cancelled.
 */
package ro.Dorrevio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.Item;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.entity.Villager;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.weather.ThunderChangeEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

import standin.Actions;
import standin.StandInPlayer;

/**
 * Jobs J1-J18: the rules of a running match (damage, blocks, beds, explosions, fireballs,
 * creatures, bridge eggs, potions, drops, pick-ups, inventory locks, world rules), on the solo
 * arena of Server.arena: Ana plays BLUE at -19.5 64 0.5 (bed -22/-23 64 0), Bob RED at 20.5 64
 * 0.5 (bed 22/23 64 0).
 */
public class InGameRulesTest {

	/**
	 * Stays null if a test fails before building its server, which is why stop checks for null.
	 */
	Server s;

	/** Ana and Bob join the solo arena "Mini" through its join NPC; with started the match runs. */
	static Server match(boolean started) {
		// Both players join "Mini" and each one interacts with their own join NPC and clicks slot
		// 12. Starting the match then needs 220 ticks (11 seconds).
		Server s = new Server().arena("Mini");
		s.run("join Ana", "join Bob");
		s.run("Ana interact " + s.npc("Ana"), "Ana click 12", "Bob interact " + s.npc("Bob"), "Bob click 12");
		if (started) {
			s.run("tick 220");
		}
		// Clears the joining output, so each test's saw checks only see what its own steps send.
		s.seen("Ana");
		s.seen("Bob");
		return s;
	}

	@AfterEach
	void stop() {
		if (s != null) {
			s.stop();
		}
	}

	World world() {
		return s.server.getWorld("world");
	}

	int id(String player) {
		return s.player(player).getEntityId();
	}

	<T extends Entity> T find(Class<T> kind) {
		// Returns the first entity of that class in the world's iteration order, skipping entities
		// that are no longer valid so that despawned creatures are not returned; null if none.
		for (Entity e : world().getEntities()) {
			if (kind.isInstance(e) && e.isValid()) {
				return kind.cast(e);
			}
		}
		return null;
	}

	/**
	 * Adds up stack amounts over the whole inventory contents, with empty slots counting 0.
	 */
	static int count(StandInPlayer p, Material type) {
		int n = 0;
		for (ItemStack item : p.getInventory().getContents()) {
			n += item != null && item.getType() == type ? item.getAmount() : 0;
		}
		return n;
	}

	/** The last dropped item of that material still lying in the world, or null. */
	Item dropped(Material type) {
		Item last = null;
		// Each match overwrites last, so the result is the last matching item in iteration order,
		// not the newest by time.
		for (Entity e : world().getEntities()) {
			if (e instanceof Item && e.isValid() && ((Item) e).getItemStack().getType() == type) {
				last = (Item) e;
			}
		}
		return last;
	}

	Material at(int x, int y, int z) {
		return world().getBlockAt(x, y, z).getType();
	}

	// J1
	@Test
	public void enemyHitHurtsAndMakesTheAttackerTheKiller() {
		s = match(true);
		// One hit shows Bob a health update of 16.0.
		s.run("Ana hit " + id("Bob"));
		assertTrue(s.saw("Bob", "health 16.0"));
		// The fall death is then credited to Ana, since she was the last to hit him.
		s.run("Bob damage FALL 100");
		assertTrue(s.saw("Ana", "Bob was knocked off a cliff by Ana."));
	}

	// J1: before the match, and to or from a dead player, nobody is hurt
	@Test
	public void noPlayerDamageBeforeTheMatchOrAroundTheDead() {
		s = match(false);
		// Without the start, 40 ticks still fall inside the countdown, so the hit must not
		// register.
		s.run("tick 40", "Ana hit " + id("Bob"));
		assertFalse(s.saw("Bob", "health"));
		// 200 more ticks make 240, past the start; void damage then kills Bob.
		s.run("tick 200", "Bob damage VOID 100");
		s.seen("Bob");
		s.seen("Ana");
		// Hits in both directions involve the dead Bob, so neither player may see a health update.
		s.run("Ana hit " + id("Bob"), "Bob hit " + id("Ana"));
		assertFalse(s.saw("Bob", "health"));
		assertFalse(s.saw("Ana", "health"));
	}

	// J2
	@Test
	public void lobbyPlayersDeadPlayersAndVillagersTakeNoDamage() {
		s = match(false);
		// Lobby damage is checked before the match starts.
		s.run("Ana damage FALL 5");
		assertFalse(s.saw("Ana", "health"));
		s.run("tick 220");
		// After the start the villager found is the shop keeper, and its health is stored to
		// compare after the hit.
		Villager shop = find(Villager.class);
		double health = shop.getHealth();
		s.run("Ana hit " + shop.getEntityId(), "Ana damage FALL 5");
		assertEquals(health, shop.getHealth());
		// Ana, now in play, does take the fall: 5 damage leaves her at 15.0.
		assertTrue(s.saw("Ana", "health 15.0"));
		s.run("Bob damage VOID 100");
		s.seen("Bob");
		s.run("Bob damage FALL 5");
		assertFalse(s.saw("Bob", "health"));
	}

	// J3
	@Test
	public void swordsToolsAndArmourDoNotWear() {
		s = match(true);
		// The pickaxe lands in slot 1 and the wool in slot 2. The player places with the wool,
		// breaks with the pickaxe and hits with the sword in slot 0, so each item is used once
		// before its wear is checked.
		s.run("give Ana WOOD_PICKAXE", "give Ana WOOL", "Ana hold 2", "Ana place -10 64 0", "Ana hold 1",
				"Ana break -10 64 0", "Ana hold 0", "Ana hit " + id("Bob"));
		assertEquals(Material.AIR, at(-10, 64, 0));
		assertEquals(0, s.player("Ana").getInventory().getItem(1).getDurability());
		assertEquals(0, s.player("Ana").getInventory().getItem(0).getDurability());
		// Slot 38 of a Bukkit player inventory is the chestplate, which Bob wears while being hit.
		assertEquals(0, s.player("Bob").getInventory().getItem(38).getDurability());
	}

	// J3: the wear reset leaves the colour of held wool alone
	@Test
	public void breakingKeepsTheColourOfTheWoolInHand() {
		s = match(true);
		// The wool is given with data 11. Wool keeps its colour in the durability field, so the
		// block break must not reset it to 0.
		s.run("give Ana WOOL 2 11", "Ana hold 1", "Ana place -10 64 0", "Ana break -10 64 0");
		assertEquals(11, s.player("Ana").getInventory().getItem(1).getDurability());
	}

	// J4
	@Test
	public void blocksArePlacedOnlyInsideTheBuildRegionAwayFromSpawns() {
		s = match(true);
		// Three wool are given, so one successful placement leaves 2.
		s.run("give Ana WOOL 3", "Ana hold 1", "Ana place -10 64 0");
		assertEquals(Material.WOOL, at(-10, 64, 0));
		assertEquals(2, s.player("Ana").getInventory().getItem(1).getAmount());
		// Height 81 lies above the build region.
		s.run("Ana place -10 81 0");
		assertEquals(Material.AIR, at(-10, 81, 0));
		assertTrue(s.saw("Ana", "You can't place blocks here!"));
		s.seen("Ana");
		// -17 64 0 lies close to Ana's spawn at -19.5, so placing there is refused.
		s.run("Ana place -17 64 0");
		assertEquals(Material.AIR, at(-17, 64, 0));
		assertTrue(s.saw("Ana", "You can't place blocks here!"));
		// Placed TNT does not stay as a block; it is turned into primed TNT with a 40-tick fuse.
		s.run("give Ana TNT", "Ana hold 2", "Ana place -5 64 0");
		assertEquals(Material.AIR, at(-5, 64, 0));
		TNTPrimed tnt = find(TNTPrimed.class);
		assertNotNull(tnt);
		assertEquals(40, tnt.getFuseTicks());
	}

	// J5
	@Test
	public void onlyPlacedBlocksCanBeBroken() {
		s = match(true);
		// Stone set by command counts as part of the map, while the wool is placed by the player.
		s.run("setblock world -8 64 0 STONE", "give Ana WOOL", "Ana hold 1", "Ana place -10 64 0",
				"Ana break -10 64 0", "Ana break -8 64 0");
		assertEquals(Material.AIR, at(-10, 64, 0));
		assertEquals(Material.STONE, at(-8, 64, 0));
		assertTrue(s.saw("Ana", "You can't break blocks here!"));
	}

	// J5, J4: a dead player can neither break nor place
	@Test
	public void deadPlayersCannotBuildOrBreak() {
		s = match(true);
		// Bob places one wool while alive, dies, then tries to place and break. The first wool
		// stays and the second never appears.
		s.run("give Bob WOOL 2", "Bob hold 1", "Bob place 10 64 0", "Bob damage VOID 100",
				"give Bob WOOL", "Bob hold 1", "Bob place 10 65 0", "Bob break 10 64 0");
		assertEquals(Material.WOOL, at(10, 64, 0));
		assertEquals(Material.AIR, at(10, 65, 0));
	}

	// J6
	@Test
	public void breakingTheEnemyBedTellsBothTeams() {
		s = match(true);
		// Breaking one half of the red bed removes both halves, at 22 and 23.
		s.run("Ana break 22 64 0");
		assertEquals(Material.AIR, at(22, 64, 0));
		assertEquals(Material.AIR, at(23, 64, 0));
		assertTrue(s.saw("Bob", "Your bed was destroyed by Ana!"));
		assertTrue(s.saw("Bob", "BED DESTROYED!"));
		assertTrue(s.saw("Ana", "BED DESTRUCTION > Red Bed was destroyed by Ana!"));
		assertTrue(s.saw("Ana", "sound ENTITY_ENDERDRAGON_GROWL"));
		assertTrue(s.saw("Bob", "sound ENTITY_ENDERDRAGON_GROWL"));
	}

	// J6: the own bed stays
	@Test
	public void ownBedCannotBeBroken() {
		s = match(true);
		s.run("Ana break -22 64 0");
		assertEquals(Material.BED_BLOCK, at(-22, 64, 0));
		assertTrue(s.saw("Ana", "You can't destroy your own bed!"));
		assertFalse(s.saw("Bob", "BED DESTRUCTION"));
	}

	// J6 on the versions that scan around the bed for its halves: another bed close by is left out
	@ParameterizedTest
	@ValueSource(strings = { "v1_8_R1", "v1_8_R2", "v1_8_R3", "v1_9_R1", "v1_9_R2", "v1_11_R1" })
	public void bedBesideAnotherBedBreaksWhole(String version) {
		// Runs once per listed server version with the same arena and joins.
		s = new Server(version).arena("Mini");
		s.run("join Ana", "join Bob");
		LifecycleTest.joinArena(s, "Ana", "Bob");
		// Sets a second bed's blocks at 24 64 1 and 24 64 2 next to the red bed before breaking
		// it, so the half search has another bed within reach.
		s.run("tick 220", "setblock world 24 64 1 BED_BLOCK", "setblock world 24 64 2 BED_BLOCK", "Ana break 22 64 0");
		LifecycleTest.noErrors(s);
		assertEquals(Material.AIR, at(22, 64, 0));
		assertEquals(Material.AIR, at(23, 64, 0));
	}

	// J7: a map block in reach keeps the map, placed blocks still break and drop
	@Test
	public void explosionsBreakOnlyPlacedBlocks() {
		s = match(true);
		// The stone under the wool is a map block and the TNT sits on top of the placed wool. 41
		// ticks run one past the 40-tick fuse.
		s.run("setblock world -10 63 0 STONE", "give Ana WOOL", "Ana hold 1", "Ana place -10 64 0",
				"give Ana TNT", "Ana hold 1", "Ana place -10 65 0", "tick 41");
		assertEquals(Material.STONE, at(-10, 63, 0));
		assertEquals(Material.AIR, at(-10, 64, 0));
		assertNotNull(dropped(Material.WOOL));
	}

	// J8
	@Test
	public void fireChargeThrowsAFireball() {
		s = match(true);
		// Two fire charges go in slot 1 and one is thrown, so one must remain.
		s.run("give Ana FIREBALL 2", "Ana hold 1", "Ana use");
		Fireball ball = find(Fireball.class);
		assertNotNull(ball);
		assertEquals(s.player("Ana"), ball.getShooter());
		// The ball starts at y 65, one block above the player's feet at 64, and moves at a speed
		// of 0.5.
		assertEquals(65.0, ball.getLocation().getY(), 0.01);
		assertEquals(0.5, ball.getVelocity().length(), 0.01);
		assertEquals(1, s.player("Ana").getInventory().getItem(1).getAmount());
	}

	// J9
	@Test
	public void spawnEggCallsADreamDefenderForFourMinutes() {
		s = match(true);
		// The stone gives the egg a block to be used against at -10 63 0.
		s.run("setblock world -10 63 0 STONE", "give Ana MONSTER_EGG", "Ana hold 1", "Ana use -10 63 0");
		IronGolem golem = find(IronGolem.class);
		assertNotNull(golem);
		assertTrue(s.saw("Ana", "Your creature will fight for you for 240.0 seconds."));
		assertNull(s.player("Ana").getInventory().getItem(1));
		assertTrue(golem.getCustomName().contains("Iron Golem"));
		// Bob moves within reach, and 20 ticks later the golem is targeting him.
		s.run("Bob move -10 64 3", "tick 20");
		assertEquals(s.player("Bob"), golem.getTarget());
		// 4820 more ticks bring the total past 4800 ticks, the 240 seconds announced, so the golem
		// is gone.
		s.run("tick 4820");
		assertFalse(golem.isValid());
	}

	// J9, J10: creatures pass over players outside the arena and go with their owner
	@Test
	public void creaturesIgnoreOutsidersAndLeaveWithTheirOwner() {
		s = match(true);
		// Spawns a golem and a bedbug, then moves Admin, a player joined to the server but not to
		// the arena, next to each one in turn.
		s.run("setblock world -10 63 0 STONE", "give Ana MONSTER_EGG", "Ana hold 1", "Ana use -10 63 0",
				"setblock world -20 62 0 STONE", "give Ana SNOW_BALL", "Ana hold 1", "Ana look 270 90", "Ana use",
				"join Admin", "Admin move -10 64 2", "tick 20", "Admin move -20 64 2", "tick 20");
		IronGolem golem = find(IronGolem.class);
		Silverfish bug = find(Silverfish.class);
		assertNull(golem.getTarget());
		assertNull(bug.getTarget());
		// Once the owner quits, both creatures are removed within 40 ticks and no errors are
		// logged.
		s.run("quit Ana", "tick 40");
		LifecycleTest.noErrors(s);
		assertFalse(golem.isValid());
		assertFalse(bug.isValid());
	}

	// J10
	@Test
	public void snowballLandsAsABedbug() {
		s = match(true);
		// Facing yaw 270 with pitch 90 aims straight down, so the snowball lands on the stone set
		// below.
		s.run("setblock world -20 62 0 STONE", "give Ana SNOW_BALL", "Ana hold 1", "Ana look 270 90", "Ana use",
				"tick 20");
		Silverfish bug = find(Silverfish.class);
		assertNotNull(bug);
		assertTrue(s.saw("Ana", "Your creature will fight for you for 15.0 seconds."));
		assertTrue(bug.getCustomName().contains("Bedbug"));
		// 320 ticks are 16 seconds, past the 15 seconds announced.
		s.run("tick 320");
		assertFalse(bug.isValid());
	}

	// J11 and the team rule for creatures (J1)
	@Test
	public void creaturesLeaveTheirOwnTeamAlone() {
		s = match(true);
		s.run("setblock world -10 63 0 STONE", "give Ana MONSTER_EGG", "Ana hold 1", "Ana use -10 63 0");
		IronGolem golem = find(IronGolem.class);
		// The target command makes the golem aim at a player; aiming at its own team is cancelled,
		// so the target stays null.
		s.run("target " + golem.getEntityId() + " Ana");
		assertNull(golem.getTarget());
		s.run("target " + golem.getEntityId() + " Bob");
		assertEquals(s.player("Bob"), golem.getTarget());
		// Damage from its own golem and Ana's hit on it are both blocked, so neither side loses
		// health.
		s.run("Ana damagedby " + golem.getEntityId() + " 5", "Ana hit " + golem.getEntityId());
		assertFalse(s.saw("Ana", "health"));
		assertEquals(100.0, golem.getHealth(), 0.01);
		// An enemy does take the golem's 5 damage.
		s.run("Bob damagedby " + golem.getEntityId() + " 5");
		assertTrue(s.saw("Bob", "health 15.0"));
	}

	// J12
	@Test
	public void bridgeEggLaysTeamWool() {
		s = match(true);
		// From height 70, facing yaw 270 (toward +x), the egg flies along the row just below the
		// player's feet.
		s.run("Ana move -10 70 0", "Ana look 270 0", "give Ana EGG", "Ana hold 1", "Ana use", "tick 10");
		int blue = 0;
		for (int x = -5; x <= 30; x++) {
			if (at(x, 69, 0) == Material.WOOL) {
				// Data 11 is the blue team's wool colour.
				assertEquals(11, world().getBlockAt(x, 69, 0).getData());
				blue++;
			}
		}
		// The block beside the thrower, at -9, must stay air.
		assertTrue(blue > 0, "wool under the egg's path");
		assertEquals(Material.AIR, at(-9, 69, 0));
	}

	// J13
	@Test
	public void shopPotionsGiveTheirEffects() {
		s = match(true);
		StandInPlayer ana = s.player("Ana");
		// The potions carry only display names, so these names alone must give the effects.
		ana.getInventory().setItem(1, potion("§bSpeedII Potion"));
		ana.getInventory().setItem(2, potion("§aJumpV Potion"));
		s.run("Ana hold 1", "Ana consume", "Ana hold 2", "Ana consume");
		PotionEffect speed = ana.getPotionEffect(PotionEffectType.SPEED);
		// Amplifiers count from 0, so SpeedII is 1 and JumpV is 4; 900 ticks are 45 seconds.
		assertEquals(1, speed.getAmplifier());
		assertEquals(900, speed.getDuration());
		assertEquals(4, ana.getPotionEffect(PotionEffectType.JUMP).getAmplifier());
		assertNull(ana.getInventory().getItem(1));
		ana.getInventory().setItem(1, potion("§5Invisibility Potion"));
		s.run("Ana hold 1", "Ana consume");
		assertTrue(ana.hasPotionEffect(PotionEffectType.INVISIBILITY));
		// 620 ticks are 31 seconds, after which invisibility has ended.
		s.run("tick 620");
		assertFalse(ana.hasPotionEffect(PotionEffectType.INVISIBILITY));
	}

	static ItemStack potion(String name) {
		// A plain potion with only a display name and no effects of its own.
		ItemStack item = new ItemStack(Material.POTION);
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(name);
		item.setItemMeta(meta);
		return item;
	}

	// J14
	@Test
	public void magicMilkIsDrunkWithoutClearingEffects() {
		s = match(true);
		StandInPlayer ana = s.player("Ana");
		ana.getInventory().setItem(1, potion("§bSpeedII Potion"));
		// The milk bucket is drunk from slot 1, which ends empty, while the earlier speed effect
		// stays.
		s.run("Ana hold 1", "Ana consume", "give Ana MILK_BUCKET", "Ana hold 1", "Ana consume");
		assertNull(ana.getInventory().getItem(1));
		assertTrue(ana.hasPotionEffect(PotionEffectType.SPEED));
	}

	// J15
	@Test
	public void toolsStayAndTheLastSwordComesBackWooden() {
		s = match(true);
		StandInPlayer ana = s.player("Ana");
		// Dropping the sword in slot 0 and the compass in slot 8 is refused; both stay and nothing
		// lands in the world.
		s.run("Ana hold 0", "Ana drop", "Ana hold 8", "Ana drop");
		assertEquals(Material.WOOD_SWORD, ana.getInventory().getItem(0).getType());
		assertEquals(Material.COMPASS, ana.getInventory().getItem(8).getType());
		assertNull(dropped(Material.WOOD_SWORD));
		assertEquals(1, count(ana, Material.WOOD_SWORD));
		// With a stone sword in slot 0, dropping one of three iron works. Dropping the sword
		// brings back an unbreakable wooden one.
		ana.getInventory().setItem(0, new ItemStack(Material.STONE_SWORD));
		s.run("give Ana IRON_INGOT 3", "Ana hold 1", "Ana drop", "Ana hold 0", "Ana drop");
		assertEquals(2, ana.getInventory().getItem(1).getAmount());
		assertEquals(Material.WOOD_SWORD, ana.getInventory().getItem(0).getType());
		assertTrue(ana.getInventory().getItem(0).getItemMeta().isUnbreakable());
	}

	// J15: nothing is dropped while waiting or dead
	@Test
	public void noDropsInTheLobbyOrWhileDead() {
		s = match(false);
		s.run("give Ana IRON_INGOT", "Ana hold 1", "Ana drop");
		assertNull(dropped(Material.IRON_INGOT));
		// Once dead, Bob's drop of the dirt he is given is refused.
		s.run("tick 220", "Bob damage VOID 100", "give Bob DIRT", "Bob hold 0", "Bob drop");
		assertNull(dropped(Material.DIRT));
	}

	// J16
	@Test
	public void betterSwordReplacesTheWoodenOneAndPoppiesVanish() {
		s = match(true);
		// Bob drops a stone sword near Ana, and 41 ticks pass before the pickup, as with the other
		// pickups.
		s.run("give Bob STONE_SWORD", "Bob hold 1", "Bob move -15 64 0", "Bob drop");
		Item sword = dropped(Material.STONE_SWORD);
		s.run("tick 41", "Ana pickup " + sword.getEntityId());
		StandInPlayer ana = s.player("Ana");
		assertFalse(ana.getInventory().contains(Material.WOOD_SWORD));
		assertTrue(ana.getInventory().contains(Material.STONE_SWORD));
		s.run("give Bob RED_ROSE", "Bob hold 1", "Bob drop");
		Item rose = dropped(Material.RED_ROSE);
		// A picked-up poppy is removed outright, so it is neither in the inventory nor in the
		// world.
		s.run("tick 41", "Ana pickup " + rose.getEntityId());
		assertFalse(ana.getInventory().contains(Material.RED_ROSE));
		assertFalse(rose.isValid());
	}

	// J16: a dead player picks nothing up
	@Test
	public void deadPlayersPickNothingUp() {
		s = match(true);
		s.run("give Ana DIAMOND", "Ana hold 1", "Ana drop", "Bob damage VOID 100");
		Item diamond = dropped(Material.DIAMOND);
		// Bob is dead, so his pickup leaves the diamond lying.
		s.run("tick 41", "Bob pickup " + diamond.getEntityId());
		assertTrue(diamond.isValid());
		assertFalse(s.player("Bob").getInventory().contains(Material.DIAMOND));
	}

	// J17
	@Test
	public void armourIsLockedAndToolsStayOutOfChests() {
		s = match(true);
		StandInPlayer ana = s.player("Ana");
		// Raw slot 5 of the player's own inventory view is the helmet slot, so the click tries to
		// take the helmet off.
		s.run("Ana click 5");
		assertEquals(Material.LEATHER_HELMET, ana.getInventory().getItem(39).getType());
		s.run("setblock world -10 64 0 CHEST", "Ana use -10 64 0");
		// With a 27-slot chest open, hotbar slot 0 has raw number 54.
		assertEquals(27, ana.getOpenInventory().getTopInventory().getSize());
		// wooden sword in hotbar slot 0 = raw slot 27 + 27 = 54
		s.run("Ana click 54 shift");
		assertEquals(Material.WOOD_SWORD, ana.getInventory().getItem(0).getType());
		assertFalse(ana.getOpenInventory().getTopInventory().contains(Material.WOOD_SWORD));
	}

	// J18
	@Test
	public void noHungerSleepHandSwapOrRain() {
		s = match(true);
		StandInPlayer ana = s.player("Ana");
		// Actions.call fires the event and returns it, so its cancelled flag shows how the match
		// handled it.
		assertTrue(Actions.call(new FoodLevelChangeEvent(ana, 10)).isCancelled());
		// A hand swap is refused, so the sword stays in slot 0.
		s.run("Ana hold 0", "Ana swap");
		assertEquals(Material.WOOD_SWORD, ana.getInventory().getItem(0).getType());
		// Using the own bed must not start sleeping.
		s.run("Ana use -22 64 0");
		assertFalse(s.saw("Ana", "bed enter"));
		// Rain starting is cancelled and rain stopping is allowed; thunder starting is cancelled
		// too.
		assertTrue(Actions.call(new WeatherChangeEvent(world(), true)).isCancelled());
		assertFalse(Actions.call(new WeatherChangeEvent(world(), false)).isCancelled());
		assertTrue(Actions.call(new ThunderChangeEvent(world(), true)).isCancelled());
	}
}
