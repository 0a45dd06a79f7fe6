/*
 * Resets per-player inventory tracking when a window closes: the open-inventory flag for any
 * player known to the plugin, then, for players in an arena, the stored opened inventory and
 * compass type. It also plays the chest-close sound when the closed window is one of the arena's
 * team chests.
 */
package ro.Dorrevio.Evenimente;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryCloseEvent;

import ro.Dorrevio.Arena.ArenaManager;
import ro.Dorrevio.BedWars.Main;
import ro.Dorrevio.Player.PlayerManager;
import ro.Dorrevio.Utile.Utile;

public class InventoryEvent extends EventsUtile implements Listener {

	private Main plugin;

	private Utile u;

	public InventoryEvent(Main plugin) {
		super(plugin);
		this.plugin = plugin;
		u = plugin.utile;
	}

	@EventHandler
	public void onCloseInventory(InventoryCloseEvent event) {
		// Players not in plugin.Players are ignored entirely.
		if (!plugin.Players.containsKey(event.getPlayer())) {
			return;
		}

		Player Jucator = (Player) event.getPlayer();

		plugin.Players.get(Jucator).setOpenInventory(false);

		if (getArena(Jucator) == null) {
			return;
		}

		ArenaManager arenaManager = getArena(Jucator);
		PlayerManager JucatorManager = getPlayerManager(Jucator);

		JucatorManager.setOpenedInventory(null);
		JucatorManager.setOpenedCompassInventory(null);

		if (arenaManager.teamchest.containsValue(event.getInventory())) {
			Jucator.playSound(Jucator.getLocation(), u.getSound("CLOSE", "CHEST"), 1, 1);
		}
	}
}
