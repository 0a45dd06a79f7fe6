/*
 * Takes over deaths of arena players: the death message is blanked, the player is respawned at
 * once through the Spigot API, and every drop is removed. The last damage cause is then handed,
 * with the player's arena and manager, to the inherited PlayerDie.
 */
package ro.Dorrevio.Evenimente;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;

import ro.Dorrevio.Arena.ArenaManager;
import ro.Dorrevio.BedWars.Main;
import ro.Dorrevio.Player.PlayerManager;
import ro.Dorrevio.Utile.Utile;

public class DieEvent extends EventsUtile implements Listener {

	private Main plugin;

	private Utile u;

	public DieEvent(Main plugin) {
		super(plugin);
		this.plugin = plugin;
		u = plugin.utile;
	}

	@EventHandler
	public void onPlayerDie(PlayerDeathEvent event) {
		Player Jucator = event.getEntity();

		// Returns only when the player has neither an arena nor a team.
		if (getArena(Jucator) == null && getTeam(Jucator) == null) {
			return;
		}

		event.setDeathMessage("");

		PlayerManager JucatorManager = getPlayerManager(Jucator);
		ArenaManager arenaManager = getArena(Jucator);

		EntityDamageEvent.DamageCause Cauza = Jucator.getLastDamageCause().getCause();
		event.getEntity().spigot().respawn();
		event.getDrops().removeAll(event.getDrops());

		PlayerDie(Jucator, Cauza, arenaManager, JucatorManager);
	}
}
