/*
 * Handles clicks by arena players: right-clicking a living, in-game player lets someone who is out
 * of the game spectate them, and item clicks drive the arena's special items and chests.
 * onInteract1 first handles spawn eggs, which summon an iron golem through the arena, and
 * fireballs, which launch a projectile. It then matches the item against plugin.items indexes 0 to
 * 4, each tied to its own action, and finally handles loot and team chests. The leave item also
 * works for anyone with an arena, even without a team, and removeItems takes a given count of one
 * material out of an inventory across several stacks.
 */
package ro.Dorrevio.Evenimente;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

import ro.Dorrevio.Arena.ArenaManager;
import ro.Dorrevio.BedWars.Main;
import ro.Dorrevio.Inventare.Inventare;
import ro.Dorrevio.Player.PlayerManager;
import ro.Dorrevio.Utile.Utile;

public class InteractEvent extends EventsUtile implements Listener {
	/**
	 * One counter for this listener, shared by every player; it starts at 1, so the first
	 * qualifying click makes it 2 and starts spectating.
	 */
	int clickCount = 1;

	private Main plugin;

	private Utile u;

	public InteractEvent(Main plugin) {
		super(plugin);
		this.plugin = plugin;
		u = plugin.utile;
	}

	@EventHandler
	public void onEntityInteract(PlayerInteractEntityEvent event) {
		Player Jucator = event.getPlayer();

		if (getArena(Jucator) == null && getTeam(Jucator) == null) {
			return;
		}

		PlayerManager JucatorManager = getPlayerManager(Jucator);
		ArenaManager arenaManager = getArena(Jucator);

		// Only players not in the game may spectate, and only targets registered in the same arena
		// that are alive and in game.
		if (!JucatorManager.isInGame()) {
			if (event.getRightClicked() instanceof Player) {

				Player target = (Player) event.getRightClicked();

				if (!arenaManager.getPlayers().containsKey(target)) {
					return;
				}

				if (!arenaManager.getPlayers().get(target).isDead()
						&& arenaManager.getPlayers().get(target).isInGame()) {
					clickCount++;
					// only every second click starts spectating
					if (clickCount % 2 == 0) {
						JucatorManager.setTarget(target);
						Jucator.setGameMode(GameMode.SPECTATOR);
						Jucator.setSpectatorTarget(target);
						u.sendTitle(Jucator, u.getMessage("SpectatingTitle").replaceAll("%player%", target.getName()), u.getMessage("SpectatingSubTitle"), 20, 20, 20);
					}
					// Trace: values 2, 4, 6, 8 and 10 spectate; at 10 the counter goes back to 1,
					// so the next click makes 2 and the even-click pattern continues.
					if (clickCount == 10) {
						clickCount = 1;
					}
				}
			}
		}
	}

	@EventHandler
	public void onInteract1(PlayerInteractEvent event) {
		Player Jucator = event.getPlayer();

		// Item and chest handling needs both an arena and a team.
		if (getArena(Jucator) != null && getTeam(Jucator) != null) {
			PlayerManager JucatorManager = this.getPlayerManager(Jucator);
			ArenaManager arenaManager = this.getArena(Jucator);

			if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK
					|| event.getAction() == Action.LEFT_CLICK_AIR) {
				if (event.getItem() != null) {
					ItemStack item = event.getItem();

					if (event.getAction() == Action.RIGHT_CLICK_AIR || event.getAction() == Action.RIGHT_CLICK_BLOCK) {
						// Eggs only work on a block, whose location becomes the golem spawn point;
						// one egg is consumed and the vanilla spawn is cancelled.
						if ((event.getAction() == Action.RIGHT_CLICK_BLOCK
								&& item.getType().equals(Material.MONSTER_EGG))) {
							if (!JucatorManager.isInGame() || JucatorManager.isDead()) {
								event.setCancelled(true);
								return;
							}
							arenaManager.spawnIronGolem(event.getClickedBlock().getLocation(), Jucator);
							Jucator.sendMessage(u.getMessage("CreatureFight").replaceAll("%seconds%", "240.0"));

							removeItems(Jucator.getInventory(), Material.MONSTER_EGG, 1);
							event.setCancelled(true);
							return;
						}
						// The vanilla use is always cancelled; only an in-game player launches a
						// fireball, from one block above their location at half a block per tick
						// along their view. That costs one fireball and resets every worn armour
						// piece's durability to 0.
						if (item.getType().equals(Material.FIREBALL)) {
							event.setCancelled(true);
							if (JucatorManager.isInGame()) {
								Fireball fireball = (Fireball) Jucator.getWorld().spawnEntity(Jucator.getLocation().add(0, 1, 0), EntityType.FIREBALL);
								fireball.setShooter(Jucator);
								fireball.setVelocity(Jucator.getLocation().getDirection().normalize().multiply(0.5));
								removeItems(Jucator.getInventory(), Material.FIREBALL, 1);
                                for (ItemStack armour : Jucator.getInventory().getArmorContents()) {
                                    if (armour != null)
                                        armour.setDurability((short) 0);
                                }
                                return;
							}
							return;
						}
					}
					// Items are matched by equals against plugin.items; index 2 leaves the event
					// uncancelled, and index 4 works only for a living, in-game player.
					if (plugin.items.contains(item)) {
						if (item.equals(plugin.items.get(0))) {
							event.setCancelled(true);
							u.Players(Jucator, arenaManager, JucatorManager);
							return;
						}
						if (item.equals(plugin.items.get(1))) {
							event.setCancelled(true);
							u.SpectatorSettings(JucatorManager, null);
							return;
						}
						if (item.equals(plugin.items.get(3))) {
							event.setCancelled(true);
							ClickItemLeave(JucatorManager);
							return;
						}
						if (item.equals(plugin.items.get(2))) {
							Jucator.openInventory(plugin.ArenaMenu.get(arenaManager.getType()).get(0));
							return;
						}
						if (!JucatorManager.isDead() && JucatorManager.isInGame()) {
							if (item.equals(plugin.items.get(4))) {
								Jucator.openInventory(TrackerAndCommunication(arenaManager.getType()));
								JucatorManager.setOpenedCompassInventory(Inventare.CompassType.TrackerAndCommunication);
								return;
							}
						}
					}
				}
				if (event.getClickedBlock() != null) {
					if (event.getClickedBlock().getType().equals(Material.CHEST)) {
						Location l = event.getClickedBlock().getLocation();

						// A loot chest adds to the player's count only on its first opening by
						// anyone, because the opened flag lives on the arena's chest entry.
						if (arenaManager.getLootChests().containsKey(l)
								&& !arenaManager.getLootChests().get(l).isOpened()) {
							JucatorManager.setLootChests(JucatorManager.getLootChests() + 1);
							arenaManager.getLootChests().get(l).setOpened(true);
						}
						// Team chests open the arena's stored inventory for that spot instead of
						// the block's own.
						if (arenaManager.teamchest.containsKey(l)) {
							event.setCancelled(true);
							Jucator.playSound(Jucator.getLocation(), u.getSound("OPEN", "CHEST"), 1, 1);
							Jucator.openInventory(arenaManager.teamchest.get(l));
						}
					}
				}
			}
		}
		// The leave item check runs for anyone with an arena, whether or not they have a team.
		if (event.getItem() != null) {
			if (getArena(Jucator) != null) {
				if (event.getItem().equals(plugin.items.get(3))) {

					event.setCancelled(true);
					PlayerManager JucatorManager = this.getPlayerManager(Jucator);
					ClickItemLeave(JucatorManager);
					return;
				}
			}
		}
	}

	/**
	 * Walks the slots from first to last, taking from each matching stack until the amount is used
	 * up. Example: amount 4 with stacks of 3 then 2: the first gives newAmount -1, is cleared, and
	 * amount becomes 1; the second gives newAmount 1, is set to 1, and the loop stops. An amount
	 * at or below zero does nothing, and with too few items every matching stack is cleared.
	 */
	public static void removeItems(Inventory inventory, Material type, int amount) {
		if (amount <= 0)
			return;
		int size = inventory.getSize();
		for (int slot = 0; slot < size; slot++) {
			ItemStack is = inventory.getItem(slot);
			if (is == null)
				continue;
			if (type == is.getType()) {
				int newAmount = is.getAmount() - amount;
				if (newAmount > 0) {
					is.setAmount(newAmount);
					break;
				} else {
					inventory.clear(slot);
					amount = -newAmount;
					if (amount == 0)
						break;
				}
			}
		}
	}
}
