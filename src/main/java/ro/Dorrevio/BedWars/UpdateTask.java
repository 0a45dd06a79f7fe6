/*
 * Drives the plugin's timed game logic from one task that runs every server tick. Each tick it
 * animates the scoreboard title for all online players and refreshes holograms of arenas that are
 * in game or ending. Every 20 ticks, one second at the normal rate, it also runs the two-step
 * reveal for entries in plugin.Players and, for each arena in plugin.Arene, the lobby countdown,
 * match timers, generators and summoned mobs. The ticks counter sets these rates and is advanced
 * only at the end of run. State is shared through public fields of ArenaManager, PacketReader and
 * PlayerManager, which this task reads and changes in place.
 */
package ro.Dorrevio.BedWars;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.Player;
import org.bukkit.entity.Silverfish;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

import ro.Dorrevio.Arena.ArenaManager;
import ro.Dorrevio.Arena.GameEvents;
import ro.Dorrevio.Arena.StatusArena;
import ro.Dorrevio.NPCManager.PacketReader;
import ro.Dorrevio.Player.PlayerManager;
import ro.Dorrevio.Scoreboard.ScoreboardAPI;
import ro.Dorrevio.Team.PlayerTeam;
import ro.Dorrevio.Team.TeamManager;
import ro.Dorrevio.Utile.Sounds;
import ro.Dorrevio.Utile.Utile;

/**
 * The constructor schedules the task itself, so building an instance starts it, and each extra
 * instance adds another timer.
 */
public class UpdateTask extends BukkitRunnable {
	Main plugin;
	/**
	 * Frames of the animated scoreboard title, read once from the Messages file when the task is
	 * built.
	 */
	List<String> titles = new ArrayList<String>();
	Utile u;
	public UpdateTask(Main Bedwars) {
		plugin = Bedwars;
		u = Bedwars.utile;
		// Title.Scoreboard must hold at least one line, because titles.get(titleIndex) is read on
		// every tick.
		titles.addAll(Bedwars.files.getFileConfiguration("Messages").getStringList("Title.Scoreboard"));
		// The first run comes after a delay of one tick, and it then repeats every tick.
		this.runTaskTimer(Bedwars, 1, 1);
	}
	/**
	 * ticks starts at 0 and grows only at the end of run, so the first run passes every ticks % n
	 * == 0 test, and the leaderboard update and the per-second block run at once.
	 */
	long ticks = 0;
	String title;
	int titleIndex = 0;
	public void run() {
		// The frame is read before the index advances, so the frame shown this tick is the one
		// chosen on an earlier tick.
		title = titles.get(titleIndex);
		for(Player jucator : Bukkit.getOnlinePlayers()) {
			setTitle(jucator, title);
		}
		// Each title line stays up for 3 ticks. With 4 lines, one full cycle is 12 ticks, after
		// which titleIndex wraps back to 0.
		if(ticks % 3 == 0) {
			titleIndex++;
			// The index wraps once it passes the last frame: with 4 frames, titleIndex becomes 4,
			// 4 < 5 holds, and it goes back to 0.
			if(titles.size() < titleIndex+1)
				titleIndex = 0;
		}
		// 6000 ticks is five minutes at 20 ticks per second.
		if(ticks % 6000 == 0) {
			u.UpdateTop();
		}
		// Holograms are refreshed every tick, not only once per second.
		Iterator<ArenaManager> arene = plugin.Arene.values().iterator();
		while (arene.hasNext()) {
			ArenaManager arena = arene.next();
			if(arena.Status == StatusArena.IN_GAME || arena.Status == StatusArena.ENDING) {
				arena.updateHolograms();
			}
		}
		if(ticks % 20 == 0) {
			Iterator<PacketReader> players = plugin.Players.values().iterator();
			while (players.hasNext()) {
				PacketReader packetReader = players.next();
				// While scheduler is set, time goes up once per second. When it reaches 1 the
				// player and everyone in an arena are shown to each other, and when it reaches 2
				// they are hidden again and the flag is cleared.
				if(packetReader.scheduler) {
					packetReader.time++;
					if(packetReader.time == 1) {
						for(Player jucator : plugin.getServer().getOnlinePlayers()) {
							if(u.getArena(jucator) != null) {
								packetReader.jucator.showPlayer(jucator);
								jucator.showPlayer(packetReader.jucator);
							}
						}
					}
					if(packetReader.time == 2) {
						for(Player jucator : plugin.getServer().getOnlinePlayers()) {
							if(u.getArena(jucator) != null) {
								packetReader.jucator.hidePlayer(jucator);
								jucator.hidePlayer(packetReader.jucator);
							}
						}
						packetReader.scheduler = false;
					}
				}
			}
			Iterator<ArenaManager> arene1 = plugin.Arene.values().iterator();
			while (arene1.hasNext()) {
				ArenaManager arena = arene1.next();
				// LobbyCooldown counts seconds left before the match starts and drops by one on
				// each pass.
				if(arena.Status.equals(StatusArena.BEGIN)) {
					for (Player Jucator : arena.Players.keySet()) {
						arena.Players.get(Jucator).getScoreBoard().updateTextPlayer(Jucator, arena);
						if(arena.LobbyCooldown == 10) {
							Jucator.sendMessage(u.getMessage("GameStartPlural").replaceAll("%seconds%", "\u00a76"+"10".replaceAll("&", "§")));
							u.sendTitle(Jucator, u.getMessage("GameStartTitle").replaceAll("%seconds%", "\u00a7a"+"10".replaceAll("&", "§")), " ", 5, 20, 5);
							Jucator.playSound(Jucator.getLocation(), Sounds.BLOCK_NOTE_HAT.toSound(), 1, 1);
						}
						// From 5 down to 1 a click plays every second. The title number is yellow
						// (§e) at 5 and 4 and red (§c) at 3, 2 and 1.
						if(arena.LobbyCooldown <= 5 && arena.LobbyCooldown >= 1) {
							Jucator.playSound(Jucator.getLocation(), Sounds.BLOCK_NOTE_HAT.toSound(), 1, 1);
							if(arena.LobbyCooldown == 1) {
								Jucator.sendMessage(u.getMessage("GameStartSingular").replaceAll("%seconds%", Integer.toString(arena.LobbyCooldown)));
							}
							else if(arena.LobbyCooldown > 1) {
								Jucator.sendMessage(u.getMessage("GameStartPlural").replaceAll("%seconds%", Integer.toString(arena.LobbyCooldown)));
							}
							if(arena.LobbyCooldown == 5 || arena.LobbyCooldown == 4) {
								u.sendTitle(Jucator, u.getMessage("GameStartTitle").replaceAll("%seconds%", "\u00a7e" + Integer.toString(arena.LobbyCooldown)), " ", 5, 20, 5);
							}
							else
								u.sendTitle(Jucator, u.getMessage("GameStartTitle").replaceAll("%seconds%", "\u00a7c" + Integer.toString(arena.LobbyCooldown)), " ", 5, 20, 5);

						}
					}
					// The match starts on the pass where the cooldown is below 1. Loot chests and
					// team assignment come first, so each new ScoreboardAPI is built after players
					// are on teams.
					if(arena.LobbyCooldown < 1) {
						arena.setLootChests();
						arena.PuneJucatoriiInEchipe();
						for(Player jucator : arena.Players.keySet()) {
							arena.Players.get(jucator).setScoreBoard(new ScoreboardAPI(jucator, arena.Type, arena, plugin));
							u.getItems(jucator, "LeaveLobby", "r");
							jucator.setGameMode(GameMode.SURVIVAL);
							for(String message : plugin.m.getList("GameStart")) {
								// StringUtils.center pads each line with spaces on both sides to a
								// width of 56; longer lines come back unchanged.
								jucator.sendMessage(StringUtils.center(message.replaceAll("&", "§"), 56));
							}
						}
						arena.PlaceShop();
						// Armor stands are built for each generator under its own integer key and
						// stored in arena.Generators under "Emerald" and "Diamond".
						HashMap<Integer, ArrayList<ArmorStand>> Egenerator = new HashMap<>();
						HashMap<Integer, ArrayList<ArmorStand>> Dgenerator = new HashMap<>();
						for(Integer Emeralde : arena.EmeraldGenerators.keySet()) {
							Egenerator.put(Emeralde, arena.ArmorStands(arena.EmeraldGenerators.get(Emeralde), Material.EMERALD_BLOCK));
						}
						arena.Generators.put("Emerald", Egenerator);
						for(Integer Diamante : arena.DiamondGenerators.keySet()) {
							Dgenerator.put(Diamante, arena.ArmorStands(arena.DiamondGenerators.get(Diamante), Material.DIAMOND_BLOCK));
						}
						arena.Generators.put("Diamond", Dgenerator);
						arena.Status = StatusArena.IN_GAME;
						arena.RemoveWaitLobby();
						u.updateArenaInMenu(arena);
						// Every team's bed is removed first and placed again only for teams with
						// at least one player, so empty teams start with no bed.
						for(TeamManager team : arena.getTeams().values()) {
							u.removeBed(team);
							if(team.getPlayers() >= 1) { 
								arena.PlaceBed(team.getBedLocation(), team.getBedFacing(), team.getTeam().toString());
							}
						}
						u.setTabName(arena);
					}
					arena.LobbyCooldown--;
					// This test runs after the decrement on every BEGIN pass. If too few players
					// remain, the countdown is cancelled, the status returns to WAITING and the
					// cooldown goes back to 10.
					if(arena.PlayersCount < arena.MinPlayers) {
						arena.Status = StatusArena.WAITING;
						arena.LobbyCooldown = 10;
						for(Player jucator : arena.Players.keySet()) {
							jucator.sendMessage(u.getMessage("GameStartCancelled"));
							u.sendTitle(jucator, u.getMessage("GameStartCancelled"), " ", 10, 30, 10);
							jucator.playSound(jucator.getLocation(), Sounds.BLOCK_STONE_BUTTON_CLICK_ON.toSound(), 1, 1);
						}
						u.updateArenaInMenu(arena);
					}
				}
				// This is a separate if rather than an else, so an arena that turned IN_GAME
				// earlier in this pass also runs its in-game logic in that same second.
				if(arena.Status.equals(StatusArena.IN_GAME)) {
					arena.GameEventsCooldown--;
					// The Done flag makes the winner announcement happen only once, even though the
					// team count is checked every second. The reset ends the match, so nothing more of
					// it runs in this pass.
					if(arena.getTeamAlive() == 0 && arena.Done == false) {
						arena.ResetArena(arena); 
						continue;
					}
					if(arena.getTeamAlive() == 1 && arena.Done == false) {
						arena.setWinner(arena.getWinner());
						arena.Done = true;
					}
					if(arena.GameEventsCooldown == 0) { 
						arena.Evenimente(arena.NextGameEvent);
					}
					// A GameEventsCooldown of 300 seconds means the warning comes five minutes
					// before BedGone fires.
					if(arena.NextGameEvent == GameEvents.BedGone && arena.GameEventsCooldown == 300)
						arena.sendMessageToAllPlayers(u.getMessage("BedGoneWarning"));
					for(PlayerManager jucator : arena.Players.values()) {
						Player Jucator = jucator.getPlayer();
						jucator.getScoreBoard().updateTextPlayer(Jucator, arena);
						// Invisibility lasts for 30 passes. When it expires the effect is removed
						// and the counter is reset to 30 for the next use.
						if(jucator.isInvisibility()) {
							jucator.setInvisibilityCooldown(jucator.getInvisibilityCooldown()-1);
							if(jucator.getInvisibilityCooldown() == 0) {
								u.removeInvisibility(jucator);
								jucator.setInvisibilityCooldown(30);
								jucator.setInvisibility(false);
							}
						}
						// Only a dead player who is still in the game and whose team still has a
						// bed waits to respawn. The contains check keeps a single entry per
						// player.
						if(jucator.isDead() && jucator.isInGame() && jucator.getTeamManager().isBed())
							if(!arena.deadPlayers.contains(jucator)) {
								arena.deadPlayers.add(jucator);
							}
						if(arena.deadPlayers.contains(jucator)) {
							// Trace from 5: the plural message is sent at 5, 4, 3 and 2, the
							// singular one at 1, and "Respawned" at 0. The decrement then gives -1
							// and the respawn runs, six passes in all.
							if(jucator.getRespawnCooldown() > 1) {
								Jucator.sendMessage(u.getMessage("DieCooldownPlural").replaceAll("%seconds%", Integer.toString(jucator.getRespawnCooldown())));
								u.sendTitle(Jucator, u.getMessage("PlayerDieTitle"), u.getMessage("PlayerDieSubTitlePlural").replaceAll("%seconds%", Integer.toString(jucator.getRespawnCooldown())), -1, 20, -1);
							}
							else if(jucator.getRespawnCooldown() == 0) {
								Jucator.sendMessage(u.getMessage("Respawned"));
							}
							else {
								Jucator.sendMessage(u.getMessage("DieCooldownSingular").replaceAll("%seconds%", "1"));
								u.sendTitle(Jucator, u.getMessage("PlayerDieTitle"), u.getMessage("PlayerDieSubTitleSingular").replaceAll("%seconds%", "1"), -1, 20, -1);
							}
							jucator.setRespawnCooldown(jucator.getRespawnCooldown()-1);
							if(jucator.getRespawnCooldown() == -1) {
								u.sendTitle(Jucator, u.getMessage("Respawned"), " ", 0, 100, 0);
								// The respawn clears speed, invisibility and night vision, turns
								// off flight, gives armor back and teleports the player to the
								// team spawn. It then resets the timer to 5 so the next death
								// counts down the same way. arena.Teams must hold the player's
								// team, or the teleport lookup fails.
								PlayerTeam team = jucator.getTeam();
								Jucator.removePotionEffect(PotionEffectType.SPEED);
								Jucator.removePotionEffect(PotionEffectType.INVISIBILITY);
								Jucator.removePotionEffect(PotionEffectType.NIGHT_VISION);
								Jucator.setAllowFlight(false);
								Jucator.setFlying(false);
								arena.setArmor(jucator, team, true);
								Jucator.teleport(arena.Teams.get(team).getPlayersLocation());
								jucator.setRespawnCooldown(5);
								jucator.setDead(false);
								Jucator.setGameMode(GameMode.SURVIVAL);
								arena.deadPlayers.remove(jucator);
								u.hideAndShowSpectators(Jucator, arena, "h");
							}
						}
						// Magic milk runs for 60 passes and is then switched off, with its counter
						// reset to 60.
						if(jucator.isMagicMilk()) {
							jucator.setMagicMilkCooldown(jucator.getMagicMilkCooldown()-1);
							if(jucator.getMagicMilkCooldown() == 0) {
								jucator.setMagicMilk(false);
								jucator.setMagicMilkCooldown(60);
							}
						}
						// A player who is dead and out of the game is put back into flight every
						// second if their PacketReader has AlwaysFlying set.
						if(jucator.isDead() && !jucator.isInGame() && plugin.Players.get(Jucator).AlwaysFlying) {
							Jucator.setFlying(true);
						}
					}
					arena.UpdateGenerators();
					arena.spawnItems();
					// Entries are dropped through it.remove(), the only way to remove from the map
					// during iteration without a ConcurrentModificationException.
					for(Iterator<Map.Entry<IronGolem, Player>> it = arena.irongolem.entrySet().iterator(); it.hasNext(); ) {
						Map.Entry<IronGolem, Player> entry = it.next();
						// Each golem must carry "Time" metadata; its first value holds the seconds
						// left and is parsed from its string form.
						int timeLeft = Integer.valueOf(entry.getKey().getMetadata("Time").get(0).value().toString());
						// A golem is removed from the world and from the map when its time runs
						// out or its owner is no longer in the arena.
						if(timeLeft <= 0 || !arena.Players.containsKey(entry.getValue())) {
							entry.getKey().remove();
							it.remove();
						} else {
							entry.getKey().setMetadata("Time", new FixedMetadataValue(plugin, timeLeft-1));
							Player player = arena.irongolem.get(entry.getKey());
							// The name shows timeLeft as it was before this pass's decrement,
							// together with the golem's current health.
							entry.getKey().setCustomName(u.updateDisplayNameIronGolem(arena.Players.get(player).getTeam(), timeLeft, entry.getKey().getHealth()));
							// setTarget is called for each enemy nearby who is alive and in the
							// game, so the last one found in iteration order becomes the target.
							for(Entity entity : u.getNearbyEntities(entry.getKey().getLocation(), 5)) {
								if(entity.getType() == EntityType.PLAYER) {
									Player localPlayer = (Player) entity;
									if(arena.getPlayers().containsKey(localPlayer) && arena.getPlayers().get(arena.irongolem.get(entry.getKey())).getTeam() != arena.getPlayers().get(localPlayer).getTeam() && !arena.getPlayers().get(localPlayer).isDead() && arena.getPlayers().get(localPlayer).isInGame()) {
										entry.getKey().setTarget(localPlayer);
									}
								}
							}
						}
					}
					// Silverfish follow the same lifetime and targeting rules as golems, but their
					// name holds only the team and no timer.
					for(Iterator<Map.Entry<Silverfish, Player>> it = arena.silverfish.entrySet().iterator(); it.hasNext(); ) {
						Map.Entry<Silverfish, Player> entry = it.next();
						int timeLeft = Integer.valueOf(entry.getKey().getMetadata("Time").get(0).value().toString());

						if(timeLeft <= 0 || !arena.Players.containsKey(entry.getValue())) {
							entry.getKey().remove();
							it.remove();
						} else {
							PlayerTeam team = arena.getPlayers().get(arena.silverfish.get(entry.getKey())).getTeam();
							entry.getKey().setCustomName(u.updateDisplayNameSilverFish(team));
							entry.getKey().setMetadata("Time", new FixedMetadataValue(plugin, timeLeft-1));
							for(Entity entity : u.getNearbyEntities(entry.getKey().getLocation(), 5)) {
								if(entity.getType() == EntityType.PLAYER) {
									Player localPlayer = (Player) entity;
									if(arena.Players.containsKey(localPlayer) && arena.Players.get(arena.silverfish.get(entry.getKey())).getTeam() != arena.Players.get(localPlayer).getTeam() && !arena.getPlayers().get(localPlayer).isDead() && arena.getPlayers().get(localPlayer).isInGame()) {
										entry.getKey().setTarget(localPlayer);
									}
								}
							}
						}
					}
				}
				// An arena that was reset in the IN_GAME branch has already left through continue,
				// so it does not reach this check in the same pass.
				if(arena.Status.equals(StatusArena.ENDING)) {
					arena.ResetArena(arena);
				}
			}
		}
		ticks++;
	}
	/**
	 * Every online player's scoreboard must have an objective named "test". Otherwise getObjective
	 * returns null and the call fails, and since this runs every tick, one such player stops the
	 * run for that tick.
	 */
	public void setTitle(Player jucator, String title) {
		if(jucator.getScoreboard() != null) {
			Scoreboard scoreboard = jucator.getScoreboard();
			Objective o = scoreboard.getObjective("test");
			// The & signs in the config text become § colour codes.
			o.setDisplayName(title.replaceAll("&", "§"));
			jucator.setScoreboard(scoreboard);
		}
	}
}
