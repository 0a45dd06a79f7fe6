/*
 * Filters combat in arenas: the handlers cancel damage that should not count and record who last
 * hit a player, so a later death can be credited. Player-on-player and arrow hits go through
 * onPlayerDamage, which checks that both sides share one arena, the match has started, both are
 * alive and in game, and they are on different teams; only then is the attacker stored with
 * setKiller. Hits between players and arena iron golems or silverfish, plus TNT and fireball hits
 * on those mobs, go through onPlayerDamagev2, where a mob's team is found from the player who owns
 * it in the arena's irongolem or silverfish map. General damage is blocked for players outside a
 * running match, and item wear is blocked for anyone with an arena or team.
 */
package ro.Dorrevio.Evenimente;

import org.bukkit.entity.Arrow;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.Player;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.entity.Villager;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerItemDamageEvent;

import ro.Dorrevio.Arena.ArenaManager;
import ro.Dorrevio.Arena.StatusArena;
import ro.Dorrevio.BedWars.Main;
import ro.Dorrevio.Player.PlayerManager;
import ro.Dorrevio.Utile.Utile;

public class DamageEvent extends EventsUtile implements Listener {

	private Main plugin;

	private Utile u;

	public DamageEvent(Main plugin) {
		super(plugin);
		this.plugin = plugin;
		u = plugin.utile;
	}

	/**
	 * Handles two cases in order: both sides are players, then an arrow whose shooter is a player.
	 * The player case either records the killer and returns, or cancels a same-team hit and falls
	 * through to the arrow test, which checks the damager again.
	 */
	@EventHandler
	public void onPlayerDamage(EntityDamageByEntityEvent event) {
		Player Jucator = null;
		Player Damaged = null;

		if (event.getDamager() instanceof Player && event.getEntity() instanceof Player) {

			Jucator = (Player) event.getDamager();
			Damaged = (Player) event.getEntity();

			// Only the attacker's arena and the victim's team are null-checked here; the victim's
			// arena is compared below.
			if (getArena(Jucator) == null) {
				return;
			}

			if (getTeam(Damaged) == null) {
				return;
			}

			ArenaManager arena = getArena(Jucator);
			ArenaManager damagedArena = getArena(Damaged);

			// Reference comparison: both must be the same ArenaManager instance, so a player in
			// another arena cannot be hit.
			if (arena != damagedArena) {
				event.setCancelled(true);
				return;
			}

			// No player combat before the match starts.
			if (arena.getStatus().equals(StatusArena.WAITING) || arena.getStatus().equals(StatusArena.BEGIN)) {
				event.setCancelled(true);
				return;
			}

			PlayerManager JucatorManager = getPlayerManager(Jucator);
			PlayerManager DamagedManager = getPlayerManager(Damaged);

			if (JucatorManager.isDead() || !JucatorManager.isInGame() || DamagedManager.isDead()
					|| !DamagedManager.isInGame()) {
				event.setCancelled(true);
				return;
			}

			// Different teams: the damage goes through and the attacker is stored so a following
			// death can credit them; same team: friendly fire is cancelled.
			if (!arena.getPlayers().get(Jucator).getTeam()
					.equals(arena.getPlayers().get(Damaged).getTeam())) {
				DamagedManager.setKiller(Jucator);
				return;
			} else {
				event.setCancelled(true);
			}
		}

		// When plugin.nms.isCraftArrow accepts the damager, it is cast to Arrow, and its shooter
		// becomes the attacker only if that shooter is a Player.
		if (plugin.nms.isCraftArrow(event.getDamager())) {
			Arrow sageata = (Arrow) event.getDamager();

			if (sageata.getShooter() instanceof Player)
				Jucator = (Player) sageata.getShooter();

			// Jucator stays null for a non-player shooter, so the instanceof test also ends the
			// handler in that case.
			if (!(Jucator instanceof Player) || getArena(Jucator) == null) {
				return;
			}

			ArenaManager arena = getArena(Jucator);
			PlayerManager JucatorManager = getPlayerManager(Jucator);

			if (event.getEntity() instanceof Player) {
				Damaged = (Player) event.getEntity();

				if (getArena(Jucator) == null) {
					return;
				}

				if (getTeam(Damaged) == null) {
					return;
				}

				ArenaManager damagedArena = getArena(Damaged);

				if (arena != damagedArena) {
					event.setCancelled(true);
					return;
				}
			}

			// Arrow on a player in the same arena: cancelled for a teammate, otherwise the shooter
			// is stored as the victim's killer.
			if (event.getEntity() instanceof Player) {
				Damaged = (Player) event.getEntity();
				if (arena.getPlayers().get(Jucator).getTeam()
						.equals(arena.getPlayers().get(Damaged).getTeam())) {
					event.setCancelled(true);
				} else {
					if (sageata.getShooter() instanceof Player) {
						arena.getPlayers().get(Damaged).setKiller(Jucator);
					}
				}
			}
			// A shooter who is dead or out of the game cannot hurt a golem; otherwise the golem's
			// owner is looked up in irongolem and the hit is cancelled when that owner's team
			// equals the shooter's.
			if (event.getEntity() instanceof IronGolem) {

				if (!JucatorManager.isInGame() || JucatorManager.isDead()) {
					event.setCancelled(true);
				} else {
					IronGolem golem = (IronGolem) event.getEntity();

					if (arena.Players.get(arena.irongolem.get(golem)).getTeam()
							.equals((arena.Players.get(Jucator).getTeam()))) {
						event.setCancelled(true);
					}
				}
			}
			// Same rule for silverfish, using the silverfish owner map.
			if (event.getEntity() instanceof Silverfish) {

				if (!JucatorManager.isInGame() || JucatorManager.isDead()) {
					event.setCancelled(true);
				} else {
					Silverfish silverFish = (Silverfish) event.getEntity();

					if (arena.Players.get(arena.silverfish.get(silverFish)).getTeam()
							.equals((arena.Players.get(Jucator).getTeam()))) {
						event.setCancelled(true);
					}
				}
			}
		}

	}

	/**
	 * Each block below is tested in turn, so one event can pass through several of them.
	 */
	@EventHandler
	public void onPlayerDamagev2(EntityDamageByEntityEvent event) {

		if (event.getDamager() instanceof Silverfish && event.getEntity() instanceof Player
				|| event.getDamager() instanceof Player && event.getEntity() instanceof Silverfish) {
			ArenaManager arenaManager;
			PlayerManager DamagedManager;
			PlayerManager DamagerManager;
			Object Damager = event.getDamager();
			Object Damaged = event.getEntity();

			// Silverfish attacking a player: cancelled if the victim is dead, out of game or on
			// the owner's team; otherwise the silverfish itself is stored as the victim's killer.
			if (Damager instanceof Silverfish) {

				if (getArena((Player) Damaged) == null) {
					return;
				}

				arenaManager = getArena((Player) Damaged);
				DamagedManager = getPlayerManager((Player) Damaged);
				Silverfish silverfish = (Silverfish) event.getDamager();
				if (!DamagedManager.isInGame() || DamagedManager.isDead()) {
					event.setCancelled(true);
				} else {
					if (arenaManager.Players.get(arenaManager.silverfish.get(silverfish)).getTeam()
							.equals((arenaManager.Players.get(Damaged).getTeam()))) {
						event.setCancelled(true);
					} else {
						DamagedManager.setKiller((Silverfish) Damager);
					}
				}
			} else if (Damager instanceof Player) {
				// Player attacking a silverfish: only the attacker's state and team are checked,
				// and no killer is recorded.
				if (getArena((Player) Damager) == null) {
					return;
				}

				arenaManager = getArena((Player) Damager);
				DamagerManager = getPlayerManager((Player) Damager);
				Silverfish silverfish = (Silverfish) event.getEntity();
				if (!DamagerManager.isInGame() || DamagerManager.isDead()) {
					event.setCancelled(true);
				} else {
					if (arenaManager.Players.get(arenaManager.silverfish.get(silverfish)).getTeam()
							.equals((arenaManager.Players.get(Damager).getTeam()))) {
						event.setCancelled(true);
					}
				}
			}
		}

		// Same two directions for iron golems, with irongolem as the owner map.
		if (event.getDamager() instanceof Player && event
				.getEntity() instanceof IronGolem
				|| event.getDamager() instanceof IronGolem
						&& event.getEntity() instanceof Player) {
			ArenaManager arenaManager;
			PlayerManager DamagedManager;
			PlayerManager DamagerManager;
			Object Damager = event.getDamager();
			Object Damaged = event.getEntity();

			if (Damager instanceof IronGolem) {

				if (getArena((Player) Damaged) == null) {
					return;
				}

				arenaManager = getArena((Player) Damaged);
				DamagedManager = getPlayerManager((Player) Damaged);
				IronGolem golem = (IronGolem) Damager;
				if (!DamagedManager.isInGame() || DamagedManager.isDead()) {
					event.setCancelled(true);
				} else {
					if (arenaManager.Players.get(arenaManager.irongolem.get(golem)).getTeam()
							.equals((arenaManager.Players.get(Damaged).getTeam()))) {
						event.setCancelled(true);
					} else {
						DamagedManager.setKiller((IronGolem) Damager);
					}
				}
			} else if (Damager instanceof Player) {

				if (getArena((Player) Damager) == null) {
					return;
				}

				arenaManager = getArena((Player) Damager);
				DamagerManager = getPlayerManager((Player) Damager);
				IronGolem golem = (IronGolem) Damaged;
				if (!DamagerManager.isInGame() || DamagerManager.isDead()) {
					event.setCancelled(true);
				} else {
					if (arenaManager.Players.get(arenaManager.irongolem.get(golem)).getTeam()
							.equals((arenaManager.Players.get(Damager).getTeam()))) {
						event.setCancelled(true);
					}
				}
			}
		}

		// TNT never damages golems or silverfish, whoever lit it.
		if (event.getDamager() instanceof TNTPrimed && event.getEntity() instanceof IronGolem) {
			event.setCancelled(true);
		} else if (event.getDamager() instanceof TNTPrimed && event.getEntity() instanceof Silverfish) {
			event.setCancelled(true);
		}

		// The fireball's shooter is cast to Player and must be in an arena; a hit on a mob owned
		// by the shooter's own team is cancelled.
		if (event.getDamager() instanceof Fireball && event.getEntity() instanceof IronGolem) {
			Player Shooter = (Player) ((Fireball) event.getDamager()).getShooter();

			if (getArena(Shooter) == null) {
				return;
			}

			ArenaManager arena = getArena(Shooter);

			if (event.getEntity() instanceof IronGolem) {
				IronGolem golem = (IronGolem) event.getEntity();

				if (arena.Players.get(arena.irongolem.get(golem)).getTeam()
						.equals((arena.Players.get(Shooter).getTeam()))) {
					event.setCancelled(true);
				}
			}
			if (event.getEntity() instanceof Silverfish) {
				Silverfish silverfish = (Silverfish) event.getEntity();

				if (arena.Players.get(arena.silverfish.get(silverfish)).getTeam()
						.equals((arena.Players.get(Shooter).getTeam()))) {
					event.setCancelled(true);
				}
			}
		} else if (event.getDamager() instanceof Fireball && event.getEntity() instanceof Silverfish) {
			Player Shooter = (Player) ((Fireball) event.getDamager()).getShooter();

			if (getArena(Shooter) == null) {
				return;
			}

			ArenaManager arena = getArena(Shooter);

			if (event.getEntity() instanceof IronGolem) {
				IronGolem golem = (IronGolem) event.getEntity();

				if (arena.Players.get(arena.irongolem.get(golem)).getTeam()
						.equals((arena.Players.get(Shooter).getTeam()))) {
					event.setCancelled(true);
				}
			}
			if (event.getEntity() instanceof Silverfish) {
				Silverfish silverfish = (Silverfish) event.getEntity();

				if (arena.Players.get(arena.silverfish.get(silverfish)).getTeam()
						.equals((arena.Players.get(Shooter).getTeam()))) {
					event.setCancelled(true);
				}
			}

		}
	}

	/**
	 * Runs for every damage cause: players out of the game or dead take none, nobody takes any
	 * while the arena is WAITING or BEGIN, and villagers are never damaged, with the amount also
	 * zeroed.
	 */
	@EventHandler
	public void onDamage(EntityDamageEvent event) {
		if (event.getEntity() instanceof Player) {
			Player Jucator = (Player) event.getEntity();

			// Returns only when both lookups are null; a player with either one set goes on.
			if (getArena(Jucator) == null && getTeam(Jucator) == null) {
				return;
			}

			PlayerManager JucatorManager = getPlayerManager(Jucator);
			ArenaManager arenaManager = getArena(Jucator);

			if (!JucatorManager.isInGame() || JucatorManager.isDead()) {
				event.setCancelled(true);
				return;
			}

			if (arenaManager.getStatus().equals(StatusArena.WAITING)
					|| arenaManager.getStatus().equals(StatusArena.BEGIN)) {
				event.setCancelled(true);
			}
		}
		if (event.getEntity() instanceof Villager) {
			event.setCancelled(true);
			event.setDamage(0);
		}
	}

	/**
	 * Equipment never wears for a player with an arena or a team: the item's durability is set
	 * back to 0, which this API treats as undamaged, and the wear event is cancelled.
	 */
	@EventHandler
	public void onPlayerItemDamageEvent(PlayerItemDamageEvent event) {
		Player Jucator = event.getPlayer();
		if (getArena(Jucator) != null || getTeam(Jucator) != null) {
			event.getItem().setDurability((short) 0);
			event.setDamage(0);
			event.setCancelled(true);
		}
	}

}
