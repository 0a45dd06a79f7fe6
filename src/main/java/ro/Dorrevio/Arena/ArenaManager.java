package ro.Dorrevio.Arena;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.apache.commons.lang.StringUtils;
import org.bukkit.Bukkit;
import org.bukkit.Color;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Chest;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.material.Bed;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

import ro.Dorrevio.BedWars.Main;
import ro.Dorrevio.FilesManager.FilesManager;
import ro.Dorrevio.Player.PlayerManager;
import ro.Dorrevio.Scoreboard.ScoreboardAPI;
import ro.Dorrevio.Team.PlayerTeam;
import ro.Dorrevio.Team.TeamManager;
import ro.Dorrevio.Utile.Utile;

/**
 * Holds one arena's state, loaded from its arena config: players, teams, generators, loot chests
 * and the timers that drive a match. The status moves from WAITING to BEGIN when the player count
 * reaches MinPlayers, and ResetArena puts it back to WAITING after a game.
 */
public class ArenaManager {

	public Main plugin;
	public Utile u;

	/**
	 * The arena name is the config key and also the base name of the schematic file. Every
	 * Location built here uses the world named under LobbyWaitSpawn.World.
	 */
	public ArenaManager(Main plugin, String arena) {
		this.plugin = plugin;
		this.u = plugin.utile;
		FileConfiguration Arena = plugin.files.getArena(arena);
		World world = plugin.getServer().getWorld(Arena.getString("LobbyWaitSpawn.World"));
		// Set World before the generator loops below, because noPlaceAdd builds its locations from
		// this.World.
		World = world;
		this.Players = new HashMap<>();
		this.ReJoin = new HashMap<>();
		this.Teams = new HashMap<>();
		this.EmeraldGenerators = new HashMap<>();
		this.DiamondGenerators = new HashMap<>();
		this.Generators = new HashMap<>();
		this.silverfish = new HashMap<>();
		this.irongolem = new HashMap<>();
		this.Scoreboard = new ArrayList<>();
		this.thrownEggs = new ArrayList<>();
		this.Pathways = new HashMap<>();
		this.LootChests = new HashMap<>();
		this.UnrankedPlayers = new ArrayList<>();
		this.PlacedBlocks = new ArrayList<>();
		this.WaitingBlocks = new ArrayList<>();
		this.noPlace = new ArrayList<>();
		this.Name = arena;
		LobbySpawn = new Location(world, Arena.getDouble("LobbyWaitSpawn.X"), Arena.getDouble("LobbyWaitSpawn.Y"),
				Arena.getDouble("LobbyWaitSpawn.Z"), (float) Arena.getDouble("LobbyWaitSpawn.Yaw"),
				(float) Arena.getDouble("LobbyWaitSpawn.Pitch"));
		SpectatorSpawn = new Location(world, Arena.getDouble("SpectatorSpawn.X"), Arena.getDouble("SpectatorSpawn.Y"),
				Arena.getDouble("SpectatorSpawn.Z"), (float) Arena.getDouble("SpectatorSpawn.Yaw"),
				(float) Arena.getDouble("SpectatorSpawn.Pitch"));
		// These starting values are repeated in ResetArena. Change both places together or a
		// second game starts with different timers.
		PlayersCount = 0;
		MinPlayers = Arena.getInt("MinPlayers");
		MaxPlayers = getMaxPlayers(Arena);
		DiamondTier = 1;
		EmeraldTier = 1;
		DiamondGeneratorCooldown = 30;
		EmeraldGeneratorCooldown = 55;
		DiamondGeneratorInterval = 30;
		EmeraldGeneratorInterval = 55;
		LobbyCooldown = 10;
		GeneratorsCooldown = 0;
		NextGameEvent = GameEvents.DiamondII;
		GameEventsCooldown = 360;
		FinishCooldown = 6;
		Done = false;
		// Turns the Mode string into an ArenaType constant name. For example, "3v3v3v3" becomes
		// "_3V3V3V3" and "solo" becomes "SOLO". A mode that matches no constant makes valueOf
		// throw IllegalArgumentException.
		if (Arena.getString("Mode").equalsIgnoreCase("3v3v3v3") || Arena.getString("Mode").equalsIgnoreCase("4v4v4v4")) {
			Type = ArenaType.valueOf("_" + (Arena.getString("Mode").replaceAll("v", "V")));
		} else {
			Type = ArenaType.valueOf(Arena.getString("Mode").toUpperCase());
		}
		Status = StatusArena.WAITING;
		// Teams are created in PlayerTeam declaration order. In 3v3v3v3 and 4v4v4v4 the loop stops
		// at AQUA, so only the constants declared before AQUA get a TeamManager.
		// PuneJucatoriiInEchipe and the bed loops stop at AQUA the same way.
		for (PlayerTeam team : PlayerTeam.values()) {
			if (team.equals(PlayerTeam.AQUA) && (Type.equals(ArenaType._3V3V3V3) || Type.equals(ArenaType._4V4V4V4))) {
				break;
			}
			Teams.put(team, new TeamManager(this, team.toString()));
		}
		// Generator keys must parse as integers, or Integer.parseInt throws NumberFormatException.
		// Each generator also blocks placing in a box of x and z within 3 and y within 5, which is
		// 7 * 11 * 7 = 539 locations.
		for (String Emeralde : Arena.getConfigurationSection("EmeraldGenerators").getKeys(false)) {
			int index = Integer.parseInt(Emeralde);
			Location locatie = new Location(world, Arena.getDouble("EmeraldGenerators." + Emeralde + ".X"),
					Arena.getDouble("EmeraldGenerators." + Emeralde + ".Y"),
					Arena.getDouble("EmeraldGenerators." + Emeralde + ".Z"),
					(float) Arena.getDouble("EmeraldGenerators." + Emeralde + ".Yaw"),
					(float) Arena.getDouble("EmeraldGenerators." + Emeralde + ".Pitch"));
			EmeraldGenerators.put(index, locatie);
			noPlaceAdd(locatie, 3, 5);
		}
		for (String Diamante : Arena.getConfigurationSection("DiamondGenerators").getKeys(false)) {
			int index = Integer.parseInt(Diamante);
			Location locatie = new Location(world, Arena.getDouble("DiamondGenerators." + Diamante + ".X"),
					Arena.getDouble("DiamondGenerators." + Diamante + ".Y"),
					Arena.getDouble("DiamondGenerators." + Diamante + ".Z"),
					(float) Arena.getDouble("DiamondGenerators." + Diamante + ".Yaw"),
					(float) Arena.getDouble("DiamondGenerators." + Diamante + ".Pitch"));
			DiamondGenerators.put(index, locatie);
			noPlaceAdd(locatie, 3, 5);
		}
		// Modes other than these two keep the empty list created above.
		if (Type.equals(ArenaType.SOLO) || Type.equals(ArenaType.DOUBLE)) {
			Scoreboard = plugin.m.getScoreboardContent("SoloOrDouble");
		} else if (Type.equals(ArenaType._3V3V3V3) || Type.equals(ArenaType._4V4V4V4)) {
			Scoreboard = plugin.m.getScoreboardContent("3V3V3V3Or4V4V4V4");
		}
		// The pathway code in updateHolograms treats Pos1 as the lower corner and Pos2 as the
		// upper corner on every axis, so the config must store them that way.
		SchematicPos1 = new Location(world, Arena.getInt("Schematic.Pos1.X"), Arena.getInt("Schematic.Pos1.Y"),
				Arena.getInt("Schematic.Pos1.Z"));
		SchematicPos2 = new Location(world, Arena.getInt("Schematic.Pos2.X"), Arena.getInt("Schematic.Pos2.Y"),
				Arena.getInt("Schematic.Pos2.Z"));
		for (String LootChests : Arena.getConfigurationSection("LootChests").getKeys(false)) {
			Location l = new Location(this.World, Arena.getInt("LootChests." + LootChests + ".X"),
					Arena.getInt("LootChests." + LootChests + ".Y"), Arena.getInt("LootChests." + LootChests + ".Z"));
			this.LootChests.put(l, new LootChestManager(l, false));
		}
		// Waiting-lobby blocks come from Schematics/<arena>.yml under the key "Schematic".
		// PlaceWaitingLobby reads each entry as "location#MATERIAL,data".
		File schematicFile = new File(plugin.getDataFolder() + File.separator + "Schematics", arena + ".yml");
		FileConfiguration schematicFileConfiguration = YamlConfiguration.loadConfiguration(schematicFile);
		WaitingBlocks = (ArrayList<String>) schematicFileConfiguration.getStringList("Schematic");
		// The map must exist before setTeamChest fills it, and Teams must already be filled,
		// because the chest search runs around each team's spawn.
		this.teamchest = new HashMap<>();
		setTeamChest();
		this.deadPlayers = new ArrayList<>();
	}

	public ArenaType Type;
	public StatusArena Status;
	/**
	 * Keyed by the Player instance. ReJoin below is keyed by player name so that an entry can be
	 * found again after a reconnect.
	 */
	public HashMap<Player, PlayerManager> Players;
	/**
	 * Holds PlayerManagers of players who left an IN_GAME match while on a team. removePlayer
	 * fills it, and ReJoin or addPlayer empties it.
	 */
	public HashMap<String, PlayerManager> ReJoin;
	public HashMap<PlayerTeam, TeamManager> Teams;
	public HashMap<Integer, Location> EmeraldGenerators;
	public HashMap<Integer, Location> DiamondGenerators;
	/**
	 * Maps "Emerald" or "Diamond" to generator index to the four stands built by ArmorStands.
	 * Index 0 is the spinning block, and indexes 1, 2 and 3 carry Line3, Line2 and Line1.
	 * UpdateGenerators, Evenimente and updateHolograms depend on these positions.
	 */
	public HashMap<String, HashMap<Integer, ArrayList<ArmorStand>>> Generators;
	public HashMap<Silverfish, Player> silverfish;
	public HashMap<IronGolem, Player> irongolem;
	public List<String> Scoreboard;
	public Location LobbySpawn;
	public Location SpectatorSpawn;
	public Location SchematicPos1;
	public Location SchematicPos2;
	public World World;
	public String Name;
	public ArrayList<UUID> thrownEggs;
	public HashMap<Projectile, Material> Pathways;
	public HashMap<Location, LootChestManager> LootChests;
	/**
	 * Scratch list used by setWinner to rank the top killers. ResetArena clears it.
	 */
	public ArrayList<Player> UnrankedPlayers;
	/**
	 * Blocks placed by pathway eggs. ResetArena sets each one to air. The same location can appear
	 * more than once.
	 */
	public ArrayList<Location> PlacedBlocks;
	public ArrayList<String> WaitingBlocks;
	public ArrayList<Location> noPlace = new ArrayList<>();
	public HashMap<Location, Inventory> teamchest;
	public ArrayList<PlayerManager> deadPlayers;
	public int PlayersCount;
	public int MinPlayers;
	public int MaxPlayers;
	/**
	 * Task id of the main game timer. Evenimente cancels it when the GameEnd event fires.
	 */
	public int id;
	/**
	 * Tick counter that runs from 1 to 40 for the bobbing motion in updateHolograms.
	 */
	public int HologramTick = 0;
	public int DiamondTier;
	public int EmeraldTier;
	/**
	 * These fields count down once per UpdateGenerators call. The matching *Interval fields are the
	 * values they reload to, and tier events change those.
	 */
	public int DiamondGeneratorCooldown;
	public int EmeraldGeneratorCooldown;
	public int DiamondGeneratorInterval;
	public int EmeraldGeneratorInterval;
	public int LobbyCooldown;
	public int GeneratorsCooldown;
	public int GameEventsCooldown;
	/**
	 * Task id of the end-of-game countdown started in setWinner. The task cancels itself using
	 * this id.
	 */
	public int FinishDelay;
	public int FinishCooldown;
	public boolean Done;
	public GameEvents NextGameEvent;

	/**
	 * Puts a disconnected player back into the arena. The caller must make sure ReJoin holds the
	 * player's name, because the PlayerManager is taken from there and used without a null check.
	 */
	public void ReJoin(Player Jucator) {
		this.PlayersCount++;
		Jucator.getInventory().clear();
		Jucator.setGameMode(GameMode.ADVENTURE);
		Jucator.setFoodLevel(20);
		Jucator.setHealth(20.0D);
		// Move the entry to Players and clear the plugin-level rejoin pointer, so the same slot
		// cannot be restored twice.
		this.Players.put(Jucator, this.ReJoin.get(Jucator.getName()));
		this.ReJoin.remove(Jucator.getName());
		this.plugin.Players.get(Jucator).rejoin = null;
		this.Players.get(Jucator).setArena(this.Name);
		PlayerTeam team = this.Players.get(Jucator).getTeam();
		this.Players.get(Jucator).setTeamManager(this.Teams.get(team));
		// The stored manager is rebound to the Player instance passed in. Players is keyed by that
		// instance.
		this.Players.get(Jucator).setPlayer(Jucator);
		Jucator.setScoreboard(this.Players.get(Jucator).getScoreBoard().board);
		// Everyone starts at the spectator spawn, flying and invisible. Whether they rejoin play
		// depends only on the team bed check below.
		Jucator.teleport(this.SpectatorSpawn);
		for (PotionEffect e : Jucator.getActivePotionEffects())
			Jucator.removePotionEffect(e.getType());
		FileConfiguration Stats = this.u.getFileConfiguration("Stats");
		// A stored setting of N gives an amplifier of N - 1, so setting 2 gives SPEED level II. A
		// duration of 9999999 ticks is about 5.8 days at 20 ticks per second, which works as
		// permanent.
		if (Stats.getInt("Players." + Jucator.getUniqueId() + ".SpectatorSettings.Speed") > 0)
			Jucator.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 9999999,
					Stats.getInt("Players." + Jucator.getUniqueId() + ".SpectatorSettings.Speed") - 1));
		if (Stats.getBoolean("Players." + Jucator.getUniqueId() + ".SpectatorSettings.NightVision"))
			Jucator.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 9999999, 0));
		if (Stats.getBoolean("Players." + Jucator.getUniqueId() + ".SpectatorSettings.Spectators")) {
			this.u.hideAndShowSpectators(Jucator, this, "s");
		} else {
			this.u.hideAndShowSpectators(Jucator, this, "h");
		}
		Jucator.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 9999999, 0));
		Jucator.setAllowFlight(true);
		Jucator.setFlying(true);
		// If the bed still stands, the player is back in the game and the team count goes up by
		// one. If it is gone, they stay a spectator: hidden from in-game players, grey in the tab
		// list, and given spectator items.
		if (this.Players.get(Jucator).getTeamManager().isBed()) {
			this.Players.get(Jucator).setInGame(true);
			this.Teams.get(team).setPlayers(this.Teams.get(team).getPlayers() + 1);
			for (Player jucator : this.Players.keySet()) {
				if (this.Players.get(jucator).getTeam().equals(this.Players.get(Jucator).getTeam())
						&& jucator != Jucator)
					jucator.sendMessage(this.u.getMessage("PlayerReConnect").replaceAll("%player%",
							getColorByTeam(team) + Jucator.getName()));
			}
		} else {
			for (PlayerManager jucator2 : this.Players.values()) {
				if (jucator2.isInGame())
					jucator2.getPlayer().hidePlayer(Jucator);
			}
			Jucator.setPlayerListName(("&7".replaceAll("&", "§") + Jucator.getName()));
			this.u.getItems(Jucator, "Teleporter", "s");
			this.u.getItems(Jucator, "SpectatorSettings", "s");
			this.u.getItems(Jucator, "PlayAgain", "s");
			this.u.getItems(Jucator, "LeaveLobby", "s");
		}
		this.u.updateArenaInMenu(this);
		this.u.updateLobbyHolograms();
		this.u.updateTab(Jucator, "j");
		this.u.removeLobbyNPC(Jucator);
		this.u.removePlayersStatistics(Jucator);
		this.u.removeLeaderBoards(Jucator);
	}

	public static String ReverseCases(String str) {
		String s = "";
		for (int i = 0; i < str.length(); i++)
			s = s + (Character.isUpperCase(str.charAt(i)) ? Character.toLowerCase(str.charAt(i)) : Character.toUpperCase(str.charAt(i)));
		return s;
	}

	/**
	 * The checks run in this order: already in any arena, then a match running or ending, then the
	 * capacity check, which only applies to WAITING and BEGIN.
	 */
	public void addPlayer(Player Jucator) {
		if (this.u.getArena(Jucator) != null) {
			Jucator.sendMessage(this.u.getMessage("AlreadyInArena"));
			return;
		}
		if (this.Status.equals(StatusArena.IN_GAME) || this.Status.equals(StatusArena.ENDING)) {
			Jucator.sendMessage(this.u.getMessage("ArenaIsInGame"));
			return;
		}
		if ((this.Status.equals(StatusArena.WAITING) || this.Status.equals(StatusArena.BEGIN))
				&& this.PlayersCount >= this.MaxPlayers) {
			Jucator.sendMessage(this.u.getMessage("ArenaIsFull"));
			return;
		}
		// Joining any arena gives up a pending rejoin slot elsewhere, so a player cannot be
		// restored into the old match later. The player must already be registered in
		// plugin.Players.
		if (this.plugin.Players.get(Jucator).rejoin != null) {
			ArenaManager arenaRejoin = this.plugin.Players.get(Jucator).rejoin;
			if (arenaRejoin.getReJoin().containsKey(Jucator.getName()))
				arenaRejoin.getReJoin().remove(Jucator.getName());
		}
		// Increment before sending the messages so %onlinePlayers% includes the joiner. For
		// example, with 3 waiting and a maximum of 8, everyone sees 4/8.
		this.PlayersCount++;
		PlayerManager player = new PlayerManager(this.plugin, Jucator);
		player.setArena(this.Name);
		player.SetArena(this);
		Jucator.getInventory().clear();
		Jucator.setGameMode(GameMode.ADVENTURE);
		Jucator.setFoodLevel(20);
		Jucator.setHealth(20.0D);
		this.u.getItems(Jucator, "LeaveLobby", "s");
		// Add the player to the map before the loop below, so the newcomer also gets a scoreboard
		// update and sees their own join message.
		this.Players.put(Jucator, player);
		for (PotionEffect effect : Jucator.getActivePotionEffects())
			Jucator.removePotionEffect(effect.getType());
		Jucator.teleport(this.LobbySpawn);
		// The scoreboard must exist before the loop, which calls getScoreBoard() on every player
		// in the map, including this one.
		player.setScoreBoard(new ScoreboardAPI(Jucator, null, this, this.plugin));
		for (Player jucator : this.Players.keySet()) {
			this.Players.get(jucator).getScoreBoard().updateTextPlayer(jucator, this);
			jucator.sendMessage(
					this.u.getMessage("Join").replaceAll("%player%", Jucator.getName())
							.replaceAll("%onlinePlayers%", Integer.toString(this.PlayersCount))
							.replaceAll("%maxPlayers%", Integer.toString(this.MaxPlayers)));
		}
		// This is an equality check, so BEGIN is set only when the count reaches exactly
		// MinPlayers. Nothing in this class moves the status back to WAITING when players leave.
		if (this.PlayersCount == this.MinPlayers) {
			this.Status = StatusArena.BEGIN;
		}
		this.u.updateArenaInMenu(this);
		this.u.updateLobbyHolograms();
		this.u.updateTab(Jucator, "j");
		this.u.removeLobbyNPC(Jucator);
		this.u.removePlayersStatistics(Jucator);
		this.u.removeLeaderBoards(Jucator);
	}

	/**
	 * What happens depends on the status when the player leaves. In the lobby the player just
	 * leaves. In a match, a player on a team can come back later. In a match, a player without a
	 * team has stats written at once.
	 */
	public void removePlayer(Player jucator) {
		if (this.u.getArena(jucator) == null) {
			jucator.sendMessage(this.u.getMessage("NotInAnArena"));
			return;
		}
		FilesManager fm = this.plugin.files;
		FileConfiguration Stats = fm.Stats;
		jucator.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
		for (PotionEffect effect : jucator.getActivePotionEffects())
			jucator.removePotionEffect(effect.getType());
		jucator.setPlayerListName(jucator.getName());
		PlayerManager Jucator = this.Players.get(jucator);
		StatusArena status = this.Status;
		// Decrement before the leave message so it shows the count that remains.
		setPlayersCount(this.PlayersCount - 1);
		if (status == StatusArena.WAITING || status == StatusArena.BEGIN) {
			sendMessageToAllPlayers(this.u.getMessage("Leave").replaceAll("%player%", jucator.getName())
					.replaceAll("%onlinePlayers%", Integer.toString(this.PlayersCount))
					.replaceAll("%maxPlayers%", Integer.toString(this.MaxPlayers)));
			Jucator.setArena(null);
		}
		if (status == StatusArena.IN_GAME) {
			// A team player in a match keeps their PlayerManager in ReJoin, marked dead and out of
			// game, so ReJoin can restore them later.
			if (Jucator.getTeam() != null) {
				PlayerTeam Team = Jucator.getTeam();
				TeamManager team = this.Teams.get(Team);
				if (Jucator.isInGame()) {
					team.setPlayers(team.getPlayers() - 1);
					sendMessageToAllPlayers(this.u.getMessage("PlayerDisconnect")
							.replaceAll("%player%", this.u.getPlayerByTeam(jucator, Team.toString())));
					// The last connected member leaving eliminates the whole team.
					if (team.getPlayers() == 0) {
						removeTeam(Team);
					}
				}
				this.Players.get(jucator).setDead(true);
				this.Players.get(jucator).setInGame(false);
				this.ReJoin.put(jucator.getName(), this.Players.get(jucator));
				this.plugin.Players.get(jucator).rejoin = this;
				Jucator.setArena(null);
			} else {
				// A player without a team has their stats saved right away. Progress is kills*50 +
				// finalKills*150 + beds*100 + chests*25. For example, 2 kills, 1 final kill and 1
				// bed give 100 + 150 + 100 = 350.
				Stats.set("Players." + jucator.getUniqueId() + ".Statistics.LootChests",
						Integer.valueOf(Stats.getInt("Players." + jucator.getUniqueId() + ".Statistics.LootChests")
								+ Jucator.getLootChests()));
				Stats.set("Players." + jucator.getUniqueId() + ".Statistics.TotalKills",
						Integer.valueOf(
								Stats.getInt("Players." + jucator.getUniqueId() + ".Statistics.TotalKills")
										+ Jucator.getKills() + Jucator.getFinalKills()));
				int progress = Jucator.getKills() * 50 + Jucator.getFinalKills() * 150 + Jucator.getBedsBroken() * 100
						+ Jucator.getLootChests() * 25;
				Stats.set("Players." + jucator.getUniqueId() + ".Statistics.Progress", Integer
						.valueOf(Stats.getInt("Players." + jucator.getUniqueId() + ".Statistics.Progress") + progress));
				// Only one level is granted per save, and the excess carries over. For example,
				// 4800 + 350 = 5150 becomes one level up with 150 progress left.
				if (Stats.getInt("Players." + jucator.getUniqueId() + ".Statistics.Progress") >= Utile.MaxProgress) {
					Stats.set("Players." + jucator.getUniqueId() + ".Statistics.Level",
							Integer.valueOf(Stats.getInt("Players." + jucator.getUniqueId() + ".Statistics.Level") + 1));
					Stats.set("Players." + jucator.getUniqueId() + ".Statistics.Progress", Integer
							.valueOf(Stats.getInt("Players." + jucator.getUniqueId() + ".Statistics.Progress") - Utile.MaxProgress));
				}
				// Coins use the same counts with weights of 20, 40, 30 and 5. The example above
				// gives 40 + 40 + 30 = 110.
				int coins = Jucator.getKills() * 20 + Jucator.getFinalKills() * 40 + Jucator.getBedsBroken() * 30
						+ Jucator.getLootChests() * 5;
				Stats.set("Players." + jucator.getUniqueId() + ".Statistics.Coins", Integer
						.valueOf(Stats.getInt("Players." + jucator.getUniqueId() + ".Statistics.Coins") + coins));
				fm.saveFile("Stats");
			}
		}
		this.u.getItems(jucator, "Teleporter", "r");
		this.u.getItems(jucator, "SpectatorSettings", "r");
		this.u.getItems(jucator, "PlayAgain", "r");
		this.u.getItems(jucator, "LeaveLobby", "r");
		FileConfiguration config = this.plugin.getConfig();
		// Players go to MainLobby from the plugin config if it is set, or to (1, 60, 1) in the
		// arena's own world if not.
		if (config.contains("MainLobby")) {
			jucator.teleport(new Location(this.plugin.getServer().getWorld(config.getString("MainLobby.World")),
					config.getDouble("MainLobby.X"), config.getDouble("MainLobby.Y"), config.getDouble("MainLobby.Z"),
					(float) config.getDouble("MainLobby.Yaw"), (float) config.getDouble("MainLobby.Pitch")));
		} else {
			jucator.teleport(new Location(this.World, 1.0D, 60.0D, 1.0D));
		}
		// While the status is ENDING the entry stays in Players, and ResetArena later clears the
		// map in one step.
		if (!this.Status.equals(StatusArena.ENDING))
			this.Players.remove(Jucator.getPlayer());
		jucator.setScoreboard(this.u.getHub(jucator));
		this.u.updateArenaInMenu(this);
		this.u.updateLobbyHolograms();
		this.u.updateTab(jucator, "l");
		this.u.setLobbyNPC(jucator);
		this.u.ResetInventory(Jucator);
		this.u.addPlayersStatistics(jucator);
		this.u.addLeaderBoards(jucator);
	}

	public ArrayList<ArmorStand> ArmorStands(Location loca, Material material) {
		Location loc = new Location(loca.getWorld(), loca.getX(), loca.getY(), loca.getZ(), loca.getYaw(),
				loca.getPitch());
		loc.setY(loc.getY() - 0.5D);
		int coolDown = 0;
		if (material.equals(Material.EMERALD_BLOCK)) {
			coolDown = this.EmeraldGeneratorCooldown;
		} else if (material.equals(Material.DIAMOND_BLOCK)) {
			coolDown = this.DiamondGeneratorCooldown;
		}
		ArrayList<ArmorStand> ArmorStands = new ArrayList<>();
		// l is the same object as loc, the copy, so the shifts below never move the caller's
		// Location.
		Location l = loc;
		l.setY(l.getY() + 1.7999999523162842D);
		Location l2 = new Location(l.getWorld(), l.getX(), l.getY(), l.getZ());
		l2.setY(l2.getY() + 0.5D);
		// Heights relative to the generator Y: -0.5 + 1.8 = +1.3, so the block stand sits at +1.8.
		// The text lines then sit at +1.6, +1.9 and +2.2. The constants are 1.8 and 0.3 rounded to
		// float.
		ArmorStand blockStand = l2.getWorld().spawn(l2, ArmorStand.class);
		blockStand.setCanPickupItems(false);
		blockStand.setGravity(false);
		blockStand.setVisible(false);
		blockStand.setFallDistance(7.0F);
		blockStand.setHelmet(new ItemStack(material));
		blockStand.setCustomNameVisible(false);
		ArmorStands.add(blockStand);
		l.setY(l.getY() + 0.30000001192092896D);
		ArmorStand line3Stand = l.getWorld().spawn(l, ArmorStand.class);
		line3Stand.setCanPickupItems(false);
		line3Stand.setGravity(false);
		line3Stand.setVisible(false);
		line3Stand.setFallDistance(7.0F);
		if (material.equals(Material.EMERALD_BLOCK)) {
			line3Stand.setCustomName(this.u.getMessage("EmeraldGeneratorLines.Line3")
					.replaceAll("%seconds%", Integer.toString(coolDown)).replaceAll("%tier%", "I"));
		} else if (material.equals(Material.DIAMOND_BLOCK)) {
			line3Stand.setCustomName(this.u.getMessage("DiamondGeneratorLines.Line3")
					.replaceAll("%seconds%", Integer.toString(coolDown)).replaceAll("%tier%", "I"));
		}
		line3Stand.setCustomNameVisible(true);
		ArmorStands.add(line3Stand);
		l.setY(l.getY() + 0.30000001192092896D);
		ArmorStand Nume = l.getWorld().spawn(l, ArmorStand.class);
		Nume.setCanPickupItems(false);
		Nume.setGravity(false);
		Nume.setVisible(false);
		Nume.setFallDistance(7.0F);
		if (material.equals(Material.EMERALD_BLOCK)) {
			Nume.setCustomName(this.u.getMessage("EmeraldGeneratorLines.Line2")
					.replaceAll("%seconds%", Integer.toString(coolDown)).replaceAll("%tier%", "I"));
		} else if (material.equals(Material.DIAMOND_BLOCK)) {
			Nume.setCustomName(this.u.getMessage("DiamondGeneratorLines.Line2")
					.replaceAll("%seconds%", Integer.toString(coolDown)).replaceAll("%tier%", "I"));
		}
		Nume.setCustomNameVisible(true);
		ArmorStands.add(Nume);
		l.setY(l.getY() + 0.30000001192092896D);
		ArmorStand Tier = l.getWorld().spawn(l, ArmorStand.class);
		Tier.setCanPickupItems(false);
		Tier.setGravity(false);
		Tier.setVisible(false);
		Tier.setFallDistance(7.0F);
		if (material.equals(Material.EMERALD_BLOCK)) {
			Tier.setCustomName(this.u.getMessage("EmeraldGeneratorLines.Line1")
					.replaceAll("%seconds%", Integer.toString(coolDown)).replaceAll("%tier%", "I"));
		} else if (material.equals(Material.DIAMOND_BLOCK)) {
			Tier.setCustomName(this.u.getMessage("DiamondGeneratorLines.Line1")
					.replaceAll("%seconds%", Integer.toString(coolDown)).replaceAll("%tier%", "I"));
		}
		Tier.setCustomNameVisible(true);
		ArmorStands.add(Tier);
		return ArmorStands;
	}

	/**
	 * Place the chest block before reading its state. Casting the state to Chest only works once
	 * the block is a chest.
	 */
	public void setLootChests() {
		for (LootChestManager LootChest : LootChests.values()) {
			World.getBlockAt(LootChest.getLocation()).setType(Material.CHEST);
			LootChest.setContents((Chest) World.getBlockAt(LootChest.getLocation()).getState());
			LootChest.setOpened(false);
		}
	}

	/**
	 * Capacity is number of teams times team size: 4 * 3 = 12, 4 * 4 = 16, 8 * 1 = 8 and 8 * 2 =
	 * 16. Any other mode returns 0.
	 */
	private int getMaxPlayers(FileConfiguration arena) {
		if (arena.getString("Mode").equalsIgnoreCase("3v3v3v3") || arena.getString("Mode").equalsIgnoreCase("3V3V3V3")) {
			return 12;
		}
		if (arena.getString("Mode").equalsIgnoreCase("4v4v4v4") || arena.getString("Mode").equalsIgnoreCase("4V4V4V4")) {
			return 16;
		}
		if (arena.getString("Mode").equalsIgnoreCase("SOLO") || arena.getString("Mode").equalsIgnoreCase("solo")) {
			return 8;
		}
		if (arena.getString("Mode").equalsIgnoreCase("DOUBLE") || arena.getString("Mode").equalsIgnoreCase("double")) {
			return 16;
		}
		return 0;
	}

	public Location getLobbySpawn() {
		return LobbySpawn;
	}

	public void setLobbySpawn(Location lobbySpawn) {
		LobbySpawn = lobbySpawn;
	}

	public int getMinPlayers() {
		return MinPlayers;
	}

	public void setMinPlayers(int minPlayers) {
		this.MinPlayers = minPlayers;
	}

	public int getDiamondTier() {
		return this.DiamondTier;
	}

	public void setDiamondTier(int diamondTier) {
		this.DiamondTier = diamondTier;
	}

	public int getEmeraldTier() {
		return this.EmeraldTier;
	}

	public void setEmeraldTier(int emeraldTier) {
		this.EmeraldTier = emeraldTier;
	}

	public ArenaType getType() {
		return Type;
	}

	public void setType(ArenaType type) {
		Type = type;
	}

	public StatusArena getStatus() {
		return Status;
	}

	public void setStatus(StatusArena status) {
		Status = status;
	}

	public HashMap<PlayerTeam, TeamManager> getTeams() {
		return Teams;
	}

	public void setTeams(HashMap<PlayerTeam, TeamManager> teams) {
		Teams = teams;
	}

	public Location getSpectatorSpawn() {
		return SpectatorSpawn;
	}

	public void setSpectatorSpawn(Location spectatorSpawn) {
		SpectatorSpawn = spectatorSpawn;
	}

	public HashMap<Integer, Location> getEmeraldGenerators() {
		return EmeraldGenerators;
	}

	public void setEmeraldGenerators(HashMap<Integer, Location> emeraldGenerators) {
		EmeraldGenerators = emeraldGenerators;
	}

	public HashMap<Integer, Location> getDiamondGenerators() {
		return DiamondGenerators;
	}

	public void setDiamondGenerators(HashMap<Integer, Location> diamondGenerators) {
		DiamondGenerators = diamondGenerators;
	}

	public int getMaxPlayers() {
		return MaxPlayers;
	}

	public void setMaxPlayers(int maxPlayers) {
		this.MaxPlayers = maxPlayers;
	}

	public int getLobbyCooldown() {
		return this.LobbyCooldown;
	}

	public void setLobbyCooldown(int lobbyCooldown) {
		this.LobbyCooldown = lobbyCooldown;
	}

	public HashMap<String, HashMap<Integer, ArrayList<ArmorStand>>> getGenerators() {
		return this.Generators;
	}

	public void setGenerators(HashMap<String, HashMap<Integer, ArrayList<ArmorStand>>> generators) {
		this.Generators = generators;
	}

	public int getDiamondGeneratorCooldown() {
		return this.DiamondGeneratorCooldown;
	}

	public void setDiamondGeneratorCooldown(int diamondGeneratorCooldown) {
		this.DiamondGeneratorCooldown = diamondGeneratorCooldown;
	}

	public int getEmeraldGeneratorCooldown() {
		return this.EmeraldGeneratorCooldown;
	}

	public void setEmeraldGeneratorCooldown(int emeraldGeneratorCooldown) {
		this.EmeraldGeneratorCooldown = emeraldGeneratorCooldown;
	}

	public GameEvents getNextGameEvent() {
		return this.NextGameEvent;
	}

	public void setNextGameEvent(GameEvents nextGameEvent) {
		this.NextGameEvent = nextGameEvent;
	}

	public int getGameEventsCooldown() {
		return this.GameEventsCooldown;
	}

	public void setGameEventsCooldown(int gameEventsCooldown) {
		this.GameEventsCooldown = gameEventsCooldown;
	}

	public int getDiamondGeneratorInterval() {
		return this.DiamondGeneratorInterval;
	}

	public void setDiamondGeneratorInterval(int diamondGeneratorInterval) {
		this.DiamondGeneratorInterval = diamondGeneratorInterval;
	}

	public int getEmeraldGeneratorInterval() {
		return this.EmeraldGeneratorInterval;
	}

	public void setEmeraldGeneratorInterval(int emeraldGeneratorInterval) {
		this.EmeraldGeneratorInterval = emeraldGeneratorInterval;
	}

	public int getGeneratorsCooldown() {
		return this.GeneratorsCooldown;
	}

	public void setGeneratorsCooldown(int generatorsCooldown) {
		this.GeneratorsCooldown = generatorsCooldown;
	}

	public int getPlayersCount() {
		return PlayersCount;
	}

	public void setPlayersCount(int players) {
		PlayersCount = players;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public World getWorld() {
		return World;
	}

	public void setWorld(World world) {
		World = world;
	}

	public HashMap<Player, PlayerManager> getPlayers() {
		return Players;
	}

	public void setPlayers(HashMap<Player, PlayerManager> players) {
		Players = players;
	}

	public int getTaskId() {
		return this.id;
	}

	public void setTaskId(Integer i) {
		this.id = i;
	}

	public List<String> getScoreboard() {
		return Scoreboard;
	}

	public void setScoreboard(List<String> scoreboard) {
		Scoreboard = scoreboard;
	}

	/**
	 * Ends the match. It shows titles and the summary, writes every player's stats, and starts a
	 * 6-second countdown to ResetArena. A null team means nobody won, and the winner text then
	 * reads "null". A non-null team must have at least one name in getPlayer(), which is read at
	 * index 0.
	 */
	public void setWinner(TeamManager team) {
		FilesManager fm = this.plugin.files;
		FileConfiguration Stats = fm.Stats;
		ArrayList<String> TeamPlayers = null;
		String winMessage = null;
		if (team != null) {
			TeamPlayers = team.getPlayer();
			winMessage = getTeam(team.getTeam()) + " &7- ".replaceAll("&", "§") + TeamPlayers.get(0);
			if (Type.equals(ArenaType.DOUBLE) && TeamPlayers.size() >= 2)
				winMessage = winMessage + ", &7".replaceAll("&", "§") + TeamPlayers.get(1);
			if (Type.equals(ArenaType._3V3V3V3)) {
				if (TeamPlayers.size() >= 2)
					winMessage = winMessage + ", &7".replaceAll("&", "§") + TeamPlayers.get(1);
				if (TeamPlayers.size() >= 3)
					winMessage = winMessage + ", &7".replaceAll("&", "§") + TeamPlayers.get(2);
			}
			if (Type.equals(ArenaType._4V4V4V4)) {
				if (TeamPlayers.size() >= 2)
					winMessage = winMessage + ", &7".replaceAll("&", "§") + TeamPlayers.get(1);
				if (TeamPlayers.size() >= 3)
					winMessage = winMessage + ", &7".replaceAll("&", "§") + TeamPlayers.get(2);
				if (TeamPlayers.size() >= 4)
					winMessage = winMessage + ", &7".replaceAll("&", "§") + TeamPlayers.get(3);
			}
		} else {
			winMessage = "&7null".replaceAll("&", "§");
		}
		Player FirstKiller = null;
		Player SecondKiller = null;
		Player ThirdKiller = null;
		String Player1 = "null", Player2 = "null", Player3 = "null";
		int FirstKills = 0, SecondKills = 0, ThirdKills = 0, index = 1;
		// Ranks by getKills() only, in three passes. Each pass keeps the first player seen when
		// kills tie and removes the pick before the next pass. The number shown is kills plus
		// final kills. With fewer than three players, the empty places stay "null" with 0.
		for (Player jucator : this.Players.keySet())
			UnrankedPlayers.add(jucator);
		for (int i = 1; i <= 3; i++) {
			index = 1;
			Player killer = null;
			for (Player jucator : UnrankedPlayers) {
				if (index == 1) {
					killer = jucator.getPlayer();
				} else if (this.Players.get(killer).getKills() < this.Players.get(jucator).getKills())
					killer = jucator;
				index++;
			}
			if (i == 1) {
				FirstKiller = killer;
				if (FirstKiller != null) {
					Player1 = FirstKiller.getName();
					FirstKills = this.Players.get(FirstKiller).getKills()
							+ this.Players.get(FirstKiller).getFinalKills();
				}
			}
			if (i == 2) {
				SecondKiller = killer;
				if (SecondKiller != null) {
					Player2 = SecondKiller.getName();
					SecondKills = this.Players.get(SecondKiller).getKills()
							+ this.Players.get(SecondKiller).getFinalKills();
				}
			}
			if (i == 3) {
				ThirdKiller = killer;
				if (ThirdKiller != null) {
					Player3 = ThirdKiller.getName();
					ThirdKills = this.Players.get(ThirdKiller).getKills()
							+ this.Players.get(ThirdKiller).getFinalKills();
				}
			}
			if (killer != null)
				UnrankedPlayers.remove(killer);
		}
		double progress = 0.0D;
		int coins = 0;
		String type = "";
		// This key sets the stats path under Mode. SOLO becomes "Solo", DOUBLE becomes "Doubles",
		// and _3V3V3V3 becomes "3" + "v3v3v3", which is "3v3v3v3".
		if (Type.equals(ArenaType.SOLO) || Type.equals(ArenaType.DOUBLE))
			type = Type.toString().substring(0, 1) + Type.toString().substring(1).toLowerCase() + (Type.equals(ArenaType.DOUBLE) ? "s" : "");
		if (Type.equals(ArenaType._3V3V3V3) || Type.equals(ArenaType._4V4V4V4))
			type = Type.toString().substring(1, 2) + Type.toString().substring(2).toLowerCase();
		for (PlayerManager jucator : this.Players.values()) {
			Player Jucator = jucator.getPlayer();
			progress = 0.0D;
			coins = 0;
			if (team != null) {
				if (jucator.getTeamManager().equals(team)) {
					this.u.sendTitle(Jucator, this.u.getMessage("Victory"), " ", 0, 100, 0);
					Stats.set("Players." + Jucator.getUniqueId() + ".Statistics.TotalWins",
							Integer.valueOf(
									Stats.getInt("Players." + Jucator.getUniqueId() + ".Statistics.TotalWins") + 1));
					Stats.set("Players." + Jucator.getUniqueId() + ".Statistics.Mode." + type + ".Wins",
							Integer.valueOf(Stats
									.getInt("Players." + Jucator.getUniqueId() + ".Statistics.Mode." + type + ".Wins")
									+ 1));
					// Winners get 250.1 progress and 100 coins before the per-game amounts are
					// added below.
					progress += 250.1D;
					coins += 100;
					fm.saveFile("Stats");
					this.u.randomFireworks(Jucator.getLocation());
				} else {
					this.u.sendTitle(Jucator, this.u.getMessage("GameOver"), " ", 0, 100, 0);
				}
			} else {
				this.u.sendTitle(Jucator, this.u.getMessage("GameOver"), " ", 0, 100, 0);
			}
			// Every player also gets 30.5. For example, a winner with 2 kills, 1 final kill and 1
			// chest gets 250.1 + 100.8 + 150.2 + 25.6 + 30.5 = 557.2.
			progress = progress + (jucator.getKills() * 50.4D + jucator.getFinalKills() * 150.2D
					+ jucator.getBedsBroken() * 100.3D + jucator.getLootChests() * 25.6D + 30.5D);
			// StringUtils.center counts the § colour codes as characters, so coloured lines get
			// less padding than their visible text would need.
			for (String message : this.plugin.m.getList("GameEnd")) {
				Jucator.sendMessage(
						StringUtils.center(
								message.replaceAll("%firstKiller%", Player1)
										.replaceAll("%firstKillerKills%", Integer.toString(FirstKills))
										.replaceAll("%secondKiller%", Player2)
										.replaceAll("%secondKillerKills%", Integer.toString(SecondKills))
										.replaceAll("%thirdKiller%", Player3)
										.replaceAll("%thirdKillerKills%", Integer.toString(ThirdKills))
										.replaceAll("%win%",
												winMessage.replaceAll("&",
														"§")).replaceAll("&", "§"),
						56));
			}
			Stats.set("Players." + Jucator.getUniqueId() + ".Statistics.LootChests",
					Integer.valueOf(Stats.getInt("Players." + Jucator.getUniqueId() + ".Statistics.LootChests")
							+ jucator.getLootChests()));
			Stats.set("Players." + Jucator.getUniqueId() + ".Statistics.TotalKills",
					Integer.valueOf(Stats.getInt("Players." + Jucator.getUniqueId() + ".Statistics.TotalKills")
							+ jucator.getKills() + jucator.getFinalKills()));
			Stats.set("Players." + Jucator.getUniqueId() + ".Statistics.Progress",
					Double.valueOf(
							Stats.getDouble("Players." + Jucator.getUniqueId() + ".Statistics.Progress") + progress));
			// Progress is stored as a double but compared through getInt, so the fraction is
			// dropped. At most one level is gained per game. The LevelUP message shows the old
			// level as %curentLevel%.
			if (Stats.getInt("Players." + Jucator.getUniqueId() + ".Statistics.Progress") >= Utile.MaxProgress) {
				int Level = Stats.getInt("Players." + Jucator.getUniqueId() + ".Statistics.Level");
				Stats.set("Players." + Jucator.getUniqueId() + ".Statistics.Progress", Double.valueOf(
						Stats.getDouble("Players." + Jucator.getUniqueId() + ".Statistics.Progress") - Utile.MaxProgress));
				Stats.set("Players." + Jucator.getUniqueId() + ".Statistics.Level", Integer.valueOf(Level + 1));
				for (String message : this.plugin.m.getList("LevelUP")) {
					Jucator.sendMessage(StringUtils.center(message.replace("%curentLevel%", Integer.toString(Level))
							.replaceAll("%nextLevel%", Integer.toString(Level + 1)).replaceAll("&", "§"), 50));
				}
				this.plugin.Players.get(Jucator).Level = Stats
						.getInt("Players." + Jucator.getUniqueId() + ".Statistics.Level");
			}
			coins = coins + (jucator.getKills() * 20 + jucator.getFinalKills() * 40 + jucator.getBedsBroken() * 30
					+ jucator.getLootChests() * 5);
			Stats.set("Players." + Jucator.getUniqueId() + ".Statistics.Coins",
					Integer.valueOf(
							Stats.getInt("Players." + Jucator.getUniqueId() + ".Statistics.Coins") + coins));
			Stats.set("Players." + Jucator.getUniqueId() + ".Statistics.Mode." + type + ".Kills",
					Integer.valueOf(
							Stats.getInt("Players." + Jucator.getUniqueId() + ".Statistics.Mode." + type + ".Kills")
									+ jucator.getKills()));
			Stats.set("Players." + Jucator.getUniqueId() + ".Statistics.Mode." + type + ".FinalKills",
					Integer.valueOf(
							Stats.getInt("Players." + Jucator.getUniqueId() + ".Statistics.Mode." + type + ".FinalKills")
									+ jucator.getFinalKills()));
			Stats.set("Players." + Jucator.getUniqueId() + ".Statistics.Mode." + type + ".LootChests",
					Integer.valueOf(
							Stats.getInt("Players." + Jucator.getUniqueId() + ".Statistics.Mode." + type + ".LootChests")
									+ jucator.getLootChests()));
			fm.saveFile("Stats");
		}
		// Runs every 20 ticks, starting after 20 ticks.
		this.FinishDelay = Integer.valueOf(
				Bukkit.getScheduler()
						.scheduleSyncRepeatingTask(this.plugin, new Runnable() {

							@Override
							public void run() {
								// Decrement before testing. Starting from 6, titles are sent on
								// runs 5 through 1, and the sixth run resets the arena. The
								// counter is then set back to 6 for the next game.
								ArenaManager.this.FinishCooldown--;
								if (ArenaManager.this.FinishCooldown > 0) {
									for (Player jucator : ArenaManager.this.Players.keySet()) {
										if (team != null) {
											if (ArenaManager.this.Players
													.get(jucator).getTeamManager().equals(team)) {
												ArenaManager.this.u.sendTitle(jucator,
														ArenaManager.this.u.getMessage("Victory"), " ", 0, 100, 0);
												ArenaManager.this.u.randomFireworks(jucator.getLocation());
												continue;
											}
											ArenaManager.this.u.sendTitle(jucator,
													ArenaManager.this.u.getMessage("GameOver"), " ", 0, 100, 0);
											continue;
										}
										ArenaManager.this.u.sendTitle(jucator,
												ArenaManager.this.u.getMessage("GameOver"), " ", 0, 100, 0);
									}
								} else {
									ArenaManager.this.ResetArena(ArenaManager.this);
									ArenaManager.this.plugin.getServer().getScheduler()
											.cancelTask(ArenaManager.this.FinishDelay);
									ArenaManager.this.FinishCooldown = 6;
								}
							}
						}, 20L, 20L));
	}

	public String getTeam(PlayerTeam team) {
		switch(team) {
		case RED: 
			 return "&cRed".replaceAll("&", "§");
		case BLUE: 
			return "&9Blue".replaceAll("&", "§");
		case GREEN:
			return "&aGreen".replaceAll("&", "§");
		case YELLOW:
			return "&eYellow".replaceAll("&", "§");
		case AQUA: 
			return "&bAqua".replaceAll("&", "§");
		case WHITE: 
			return "&fWhite".replaceAll("&", "§");
		case PINK: 
			return "&dPink".replaceAll("&", "§");
		case GRAY:
			return "&8Gray".replaceAll("&", "§");
		default:
			break;
		}
		return "";
	}

	/**
	 * Returns the first live team in HashMap order. The result only identifies a single winner
	 * when getTeamAlive() is 1.
	 */
	public TeamManager getWinner() {
		for (TeamManager team : this.Teams.values()) {
			if (team.isAlive())
				return team;
		}
		return null;
	}

	public void sendMessageToAllPlayers(String mesaj) {
		for (Player Jucator : this.Players.keySet())
			Jucator.sendMessage(mesaj.replaceAll("&", "§"));
	}

	/**
	 * Eliminates a team: it is no longer alive, has no players, bed or traps, and its bed block is
	 * removed. Every line of the TeamRemove message list is broadcast.
	 */
	public void removeTeam(PlayerTeam team) {
		TeamManager Team = this.Teams.get(team);
		Team.setAlive(false);
		Team.setPlayers(0);
		Team.setBed(false);
		Team.setTrap(null);
		Team.setTraps(0);
		this.u.removeBed(Team);
		for (String message : this.plugin.m.getList("TeamRemove"))
			sendMessageToAllPlayers(message.replaceAll("%team%", this.u.getTeam(team)));
	}

	/**
	 * Builds an item with a display name and hidden attribute and unbreakable tooltips.
	 */
	public static ItemStack creazaItem(Material material, String text, int amount) {
		ItemStack itemStack = new ItemStack(material, amount);
		ItemMeta itemMeta = itemStack.getItemMeta();
		itemMeta.setDisplayName(text);
		itemMeta.addItemFlags(new ItemFlag[] { ItemFlag.HIDE_ATTRIBUTES });
		itemMeta.addItemFlags(new ItemFlag[] { ItemFlag.HIDE_UNBREAKABLE });
		itemStack.setItemMeta(itemMeta);
		if (text == "")
			return new ItemStack(material, amount);
		return itemStack;
	}

	/**
	 * Zero velocity keeps the drop on the generator spot instead of letting it fly off.
	 */
	public static void spawnItem(Location location, ItemStack itemStack) {
		Item item = location.getWorld().dropItem(location, itemStack);
		item.setVelocity(new Vector());
	}

	/**
	 * Assigns teams when the match starts. Party owners' groups are placed first, then players
	 * without a party. Teams are filled in PlayerTeam order, and the index moves to the next team
	 * once a team reaches the mode's size.
	 */
	public void PuneJucatoriiInEchipe() {
		String ArenaName = this.Name;
		HashMap<Player, ArrayList<Player>> PlayersWithParty = new HashMap<>();
		int NumarDeJucatoriIntroEchipa = 1;
		if (Type.equals(ArenaType.DOUBLE))
			NumarDeJucatoriIntroEchipa = 2;
		if (Type.equals(ArenaType._3V3V3V3))
			NumarDeJucatoriIntroEchipa = 3;
		if (Type.equals(ArenaType._4V4V4V4))
			NumarDeJucatoriIntroEchipa = 4;
		for (Player p : this.Players.keySet()) {
			if (this.plugin.Players.get(p).isInParty() && this.plugin.Players.get(p).isOwner())
				PlayersWithParty.put(p, this.plugin.Players.get(p).getPlayers());
		}
		int index = 0;
		// Parties are not kept whole across team boundaries. A party of 3 in DOUBLE puts 2 players
		// on the first team and 1 on the next. Every party member must be in this arena's Players.
		for (Player PlayerWithParty : PlayersWithParty.keySet()) {
			for (Player jucator : PlayersWithParty.get(PlayerWithParty)) {
				(this.Players.get(jucator)).setTeam(PlayerTeam.values()[index]);
				(this.Players.get(jucator)).setTeamManager(this.Teams.get(PlayerTeam.values()[index]));
				(this.Teams.get(PlayerTeam.values()[index])).setPlayers(
						(this.Teams.get(PlayerTeam.values()[index])).getPlayers() + 1);
				(this.Teams.get(PlayerTeam.values()[index])).getPlayer().add(jucator.getName());
				if ((this.Teams.get(PlayerTeam.values()[index])).getPlayers() == NumarDeJucatoriIntroEchipa)
					index++;
			}
		}
		for (Player jucator : this.Players.keySet()) {
			if (!this.plugin.Players.get(jucator).isInParty()) {
				(this.Players.get(jucator)).setTeam(PlayerTeam.values()[index]);
				(this.Players.get(jucator)).setTeamManager(this.Teams.get(PlayerTeam.values()[index]));
				(this.Teams.get(PlayerTeam.values()[index])).setPlayers(
						(this.Teams.get(PlayerTeam.values()[index])).getPlayers() + 1);
				(this.Teams.get(PlayerTeam.values()[index])).getPlayer().add(jucator.getName());
				if ((this.Teams.get(PlayerTeam.values()[index])).getPlayers() == NumarDeJucatoriIntroEchipa)
					index++;
			}
		}
		int EchipeOcupate = 0;
		PlayerTeam Team = null;
		for (PlayerTeam team : this.Teams.keySet()) {
			if ((this.Teams.get(team)).getPlayers() > 0) {
				EchipeOcupate++;
				Team = team;
			}
		}
		if (EchipeOcupate == 1 && this.PlayersCount > 1) {
			index = Team.ordinal() + 1;
			int jumatate = (this.Teams.get(Team)).getPlayers() / 2;
			ArrayList<Player> RestulDeJucatori = new ArrayList<>();
			int i = 0;
			for (Player jucator : this.Players.keySet()) {
				RestulDeJucatori.add(jucator);
				i++;
				if (i == jumatate)
					break;
			}
			(this.Teams.get(PlayerTeam.values()[index - 1])).setPlayers(
					(this.Teams.get(PlayerTeam.values()[index - 1])).getPlayers() - jumatate);
			for (Player jucator : RestulDeJucatori) {
				(this.Teams.get(PlayerTeam.values()[index - 1])).getPlayer().remove(jucator.getName());
				(this.Players.get(jucator)).setTeam(PlayerTeam.values()[index]);
				(this.Players.get(jucator)).setTeamManager(this.Teams.get(PlayerTeam.values()[index]));
				(this.Teams.get(PlayerTeam.values()[index])).setPlayers(
						(this.Teams.get(PlayerTeam.values()[index])).getPlayers() + 1);
				(this.Teams.get(PlayerTeam.values()[index])).getPlayer().add(jucator.getName());
			}
		}
		for (PlayerManager jucator : this.Players.values()) {
			Player Jucator = jucator.getPlayer();
			if (jucator.getArena() != null && jucator.getArena().equalsIgnoreCase(ArenaName)) {
				if (jucator.getTeam().equals(PlayerTeam.RED)) {
					Jucator.setPlayerListName(("&c&lR &c".replaceAll("&", "§") + Jucator.getName()));
					Jucator.setCustomName(("&c&lR &c".replaceAll("&", "§") + Jucator.getName()));
				}
				if (jucator.getTeam().equals(PlayerTeam.BLUE)) {
					Jucator.setPlayerListName(("&9&lB &9".replaceAll("&", "§") + Jucator.getName()));
					Jucator.setCustomName(("&9&lB &9".replaceAll("&", "§") + Jucator.getName()));
				}
				if (jucator.getTeam().equals(PlayerTeam.GREEN)) {
					Jucator.setPlayerListName(("&a&lG &a".replaceAll("&", "§") + Jucator.getName()));
					Jucator.setCustomName(("&a&lG &a".replaceAll("&", "§") + Jucator.getName()));
				}
				if (jucator.getTeam().equals(PlayerTeam.YELLOW)) {
					Jucator.setPlayerListName(("&e&lY &e".replaceAll("&", "§") + Jucator.getName()));
					Jucator.setCustomName(("&e&lY &e".replaceAll("&", "§") + Jucator.getName()));
				}
				if (jucator.getTeam().equals(PlayerTeam.AQUA)) {
					Jucator.setPlayerListName(("&b&lA &b".replaceAll("&", "§") + Jucator.getName()));
					Jucator.setCustomName(("&b&lA &b".replaceAll("&", "§") + Jucator.getName()));
				}
				if (jucator.getTeam().equals(PlayerTeam.WHITE)) {
					Jucator.setPlayerListName(("&f&lW &f".replaceAll("&", "§") + Jucator.getName()));
					Jucator.setCustomName(("&f&lW &f".replaceAll("&", "§") + Jucator.getName()));
				}
				if (jucator.getTeam().equals(PlayerTeam.PINK)) {
					Jucator.setPlayerListName(("&d&lP &d".replaceAll("&", "§") + Jucator.getName()));
					Jucator.setCustomName(("&d&lP &d".replaceAll("&", "§") + Jucator.getName()));
				}
				if (jucator.getTeam().equals(PlayerTeam.GRAY)) {
					Jucator.setPlayerListName(("&8&lS &8".replaceAll("&", "§") + Jucator.getName()));
					Jucator.setCustomName(("&8&lS &8".replaceAll("&", "§") + Jucator.getName()));
				}
				Jucator.setCustomNameVisible(true);
			}
		}
		// Teams that got nobody lose their bed and alive flag, so they never count toward
		// getTeamAlive or getWinner. The AQUA cut-off matches the one in the constructor.
		for (PlayerTeam team : this.Teams.keySet()) {
			if (team.equals(PlayerTeam.AQUA) && (Type.equals(ArenaType._3V3V3V3) || Type.equals(ArenaType._4V4V4V4)))
				break;
			boolean hasPlayer = false;
			for (PlayerManager jucator : this.Players.values()) {
				if (jucator.getTeam().equals(team)) {
					hasPlayer = true;
					break;
				}
			}
			if (!hasPlayer) {
				(this.Teams.get(team)).setBed(false);
				(this.Teams.get(team)).setAlive(false);
			}
		}
		// This runs after the loop above, so the beds of empty teams are physically removed as
		// well.
		for (PlayerTeam team : PlayerTeam.values()) {
			if ((Type.equals(ArenaType._3V3V3V3) || Type.equals(ArenaType._4V4V4V4)) && team.equals(PlayerTeam.AQUA))
				break;
			if (!(this.Teams.get(team)).isBed())
				this.u.removeBed(this.Teams.get(team));
		}
		// setArmor finds the arena through the player's arena name, so that name must be a key in
		// plugin.Arene.
		for (PlayerManager jucator : this.Players.values()) {
			Player Jucator = jucator.getPlayer();
			Jucator.teleport(jucator.getTeamManager().getPlayersLocation());
			setArmor(jucator, jucator.getTeam(), true);
		}
	}

	/**
	 * Iron drops on every call and gold drops on every 10th call, or every 7th call in the 4-team
	 * modes. The counter starts at 0, so the first gold drop comes on call 10 or call 7.
	 */
	public void spawnItems() {
		this.GeneratorsCooldown++;
		if (Type != ArenaType._3V3V3V3 && Type != ArenaType._4V4V4V4) {
			for (TeamManager team : this.Teams.values()) {
				Location l = team.getItemGenerator();
				int tier = team.getIronForge();
				if (tier > 0) {
					// Iron per drop by forge tier: tier 0 gives 1, tiers 1 to 3 give 2, and tier 4
					// gives 3. A tier above 4 drops nothing.
					if (tier == 1 || tier == 2 || tier == 3)
						spawnItem(l, creazaItem(Material.IRON_INGOT, "", 2));
					if (tier == 4)
						spawnItem(l, creazaItem(Material.IRON_INGOT, "", 3));
				} else if (tier == 0) {
					spawnItem(l, creazaItem(Material.IRON_INGOT, "", 1));
				}
			}
			// Gold per drop: tiers 0 and 1 give 1, tiers 2 and 3 give 2, and tier 4 gives 3.
			if (this.GeneratorsCooldown == 10) {
				for (TeamManager team : this.Teams.values()) {
					Location l = team.getItemGenerator();
					int tier = team.getIronForge();
					if (tier > 1) {
						if (tier == 2 || tier == 3)
							spawnItem(l, creazaItem(Material.GOLD_INGOT, "", 2));
						if (tier == 4)
							spawnItem(l, creazaItem(Material.GOLD_INGOT, "", 3));
					} else if (tier == 0 || tier == 1) {
						spawnItem(l, creazaItem(Material.GOLD_INGOT, "", 1));
					}
				}
				this.GeneratorsCooldown = 0;
			}
		} else {
			for (TeamManager team : this.Teams.values()) {
				int tier = team.getIronForge();
				Location l1 = team.getItemGenerator1();
				Location l2 = team.getItemGenerator2();
				Location l3 = team.getItemGenerator3();
				if (tier > 0) {
					if (tier == 1) {
						spawnItem(l2, creazaItem(Material.IRON_INGOT, "", 2));
						spawnItem(l1, creazaItem(Material.IRON_INGOT, "", 1));
						spawnItem(l3, creazaItem(Material.IRON_INGOT, "", 2));
					}
					if (tier == 2 || tier == 3) {
						spawnItem(l2, creazaItem(Material.IRON_INGOT, "", 2));
						spawnItem(l1, creazaItem(Material.IRON_INGOT, "", 2));
						spawnItem(l3, creazaItem(Material.IRON_INGOT, "", 2));
					}
					if (tier == 4) {
						spawnItem(l2, creazaItem(Material.IRON_INGOT, "", 3));
						spawnItem(l1, creazaItem(Material.IRON_INGOT, "", 2));
						spawnItem(l3, creazaItem(Material.IRON_INGOT, "", 3));
					}
				} else if (tier == 0) {
					spawnItem(l2, creazaItem(Material.IRON_INGOT, "", 1));
					spawnItem(l1, creazaItem(Material.IRON_INGOT, "", 1));
					spawnItem(l3, creazaItem(Material.IRON_INGOT, "", 1));
				}
			}
			// In the 4-team modes, gold only comes out of generator 2.
			if (this.GeneratorsCooldown == 7) {
				for (TeamManager team : this.Teams.values()) {
					Location l = team.getItemGenerator2();
					int tier = team.getIronForge();
					if (tier > 1) {
						if (tier == 2 || tier == 3)
							spawnItem(l, creazaItem(Material.GOLD_INGOT, "", 2));
						if (tier == 4)
							spawnItem(l, creazaItem(Material.GOLD_INGOT, "", 3));
					} else if (tier == 0 || tier == 1) {
						spawnItem(l, creazaItem(Material.GOLD_INGOT, "", 1));
					}
				}
				this.GeneratorsCooldown = 0;
			}
		}
	}

	/**
	 * Refreshes the hologram text, then runs the diamond and emerald countdowns. The text shows
	 * the cooldown + 1 because the countdown is decremented only after display.
	 */
	public void UpdateGenerators() {
		FileConfiguration ArenaFile = this.u.getArena(this.Name);
		World world = this.World;
		for (String s : this.Generators.keySet()) {
			for (Integer i : (this.Generators.get(s)).keySet()) {
				if (s.equalsIgnoreCase("Emerald")) {
					this.Generators.get(s).get(i).get(1)
							.setCustomName(this.u.getMessage("EmeraldGeneratorLines.Line3")
									.replaceAll("%seconds%", Integer.toString(this.EmeraldGeneratorCooldown + 1))
									.replaceAll("%tier%", CifreArabeToRomane(this.EmeraldTier)));
					this.Generators.get(s).get(i).get(2)
							.setCustomName(this.u.getMessage("EmeraldGeneratorLines.Line2")
									.replaceAll("%seconds%", Integer.toString(this.EmeraldGeneratorCooldown + 1))
									.replaceAll("%tier%", CifreArabeToRomane(this.EmeraldTier)));
					this.Generators.get(s).get(i).get(3)
							.setCustomName(this.u.getMessage("EmeraldGeneratorLines.Line1")
									.replaceAll("%seconds%", Integer.toString(this.EmeraldGeneratorCooldown + 1))
									.replaceAll("%tier%", CifreArabeToRomane(this.EmeraldTier)));
				} else if (s.equalsIgnoreCase("Diamond")) {
					this.Generators.get(s).get(i).get(1)
							.setCustomName(this.u.getMessage("DiamondGeneratorLines.Line3")
									.replaceAll("%seconds%", Integer.toString(this.DiamondGeneratorCooldown + 1))
									.replaceAll("%tier%", CifreArabeToRomane(this.DiamondTier)));
					this.Generators.get(s).get(i).get(2)
							.setCustomName(this.u.getMessage("DiamondGeneratorLines.Line2")
									.replaceAll("%seconds%", Integer.toString(this.DiamondGeneratorCooldown + 1))
									.replaceAll("%tier%", CifreArabeToRomane(this.DiamondTier)));
					this.Generators.get(s).get(i).get(3)
							.setCustomName(this.u.getMessage("DiamondGeneratorLines.Line1")
									.replaceAll("%seconds%", Integer.toString(this.DiamondGeneratorCooldown + 1))
									.replaceAll("%tier%", CifreArabeToRomane(this.DiamondTier)));
				}
				this.Generators.get(s).get(i).get(1).setCustomNameVisible(true);
			}
		}
		// Worked timing: starting from 30, the first diamond drops on call 31. After that the
		// counter reloads to 30 and is decremented to 29 in the same call, so drops repeat every
		// DiamondGeneratorInterval calls and the text counts 30 down to 1. A new reload value
		// from a tier event takes effect at the next reload.
		if (this.DiamondGeneratorCooldown == 0) {
			for (Location l : this.DiamondGenerators.values()) {
				world.dropItemNaturally(l, new ItemStack(Material.DIAMOND)).setVelocity(new Vector(0, 0, 0));
			}
			this.DiamondGeneratorCooldown = this.DiamondGeneratorInterval;
		}
		this.DiamondGeneratorCooldown--;
		if (this.EmeraldGeneratorCooldown == 0) {
			for (Location l : this.EmeraldGenerators.values())
				world.dropItemNaturally(l, new ItemStack(Material.EMERALD)).setVelocity(new Vector(0, 0, 0));
			// Teams with forge tier 3 or higher also get an emerald on each emerald cycle. The
			// drop point is read from the arena file every time: GeneratorSpawn in SOLO and
			// DOUBLE, and GeneratorSpawn.Pos2 in the team modes.
			for (TeamManager team : this.Teams.values()) {
				String Team = team.getTeam().toString();
				if (team.getIronForge() >= 3) {
					ArenaType type = this.Type;
					Location l = null;
					if (type.equals(ArenaType.SOLO) || type.equals(ArenaType.DOUBLE)) {
						l = new Location(world,
								ArenaFile.getDouble("Teams." + Team + ".GeneratorSpawn.X"),
								ArenaFile.getDouble("Teams." + Team + ".GeneratorSpawn.Y"),
								ArenaFile.getDouble("Teams." + Team + ".GeneratorSpawn.Z"));
					} else if (type.equals(ArenaType._3V3V3V3) || type.equals(ArenaType._4V4V4V4)) {
						l = new Location(world,
								ArenaFile.getDouble("Teams." + Team + ".GeneratorSpawn.Pos2.X"),
								ArenaFile.getDouble("Teams." + Team + ".GeneratorSpawn.Pos2.Y"),
								ArenaFile.getDouble("Teams." + Team + ".GeneratorSpawn.Pos2.Z"));
					}
					if (l != null)
						l.getWorld().dropItemNaturally(l, new ItemStack(Material.EMERALD))
								.setVelocity(new Vector(0, 0, 0));
				}
			}
			this.EmeraldGeneratorCooldown = this.EmeraldGeneratorInterval;
		}
		this.EmeraldGeneratorCooldown--;
	}

	/**
	 * Events form a fixed chain: DiamondII, EmeraldII, DiamondIII, EmeraldIII, BedGone, GameEnd.
	 * Each step waits 360, except BedGone to GameEnd, which waits 600. The diamond reload goes 30,
	 * 23, 12 and the emerald reload goes 55, 40, 27.
	 */
	public void Evenimente(GameEvents event) {
		if (event.equals(GameEvents.DiamondII)) {
			this.DiamondTier = 2;
			this.DiamondGeneratorInterval = 23;
			this.NextGameEvent = GameEvents.EmeraldII;
			this.GameEventsCooldown = 360;
			// Only Line1 gets the new tier here. UpdateGenerators rewrites all three lines on its
			// next call.
			for (Integer i : (this.Generators.get("Diamond")).keySet()) {
				this.Generators.get("Diamond").get(i).get(3)
						.setCustomName(this.u.getMessage("DiamondGeneratorLines.Line1")
								.replaceAll("%tier%", "II")
								.replaceAll("%seconds%", Integer.toString(this.DiamondGeneratorCooldown)));
				this.Generators.get("Diamond").get(i).get(3).setCustomNameVisible(true);
			}
			sendMessageToAllPlayers(
					this.u.getMessage("DiamondUpgradeEvent").replaceAll("%tier%", "II"));
		} else if (event.equals(GameEvents.EmeraldII)) {
			this.EmeraldTier = 2;
			this.EmeraldGeneratorInterval = 40;
			this.NextGameEvent = GameEvents.DiamondIII;
			this.GameEventsCooldown = 360;
			for (Integer i : (this.Generators.get("Emerald")).keySet()) {
				this.Generators.get("Emerald").get(i).get(3)
						.setCustomName(this.u.getMessage("EmeraldGeneratorLines.Line1")
								.replaceAll("%tier%", "II")
								.replaceAll("%seconds%", Integer.toString(this.EmeraldGeneratorCooldown)));
				this.Generators.get("Emerald").get(i).get(3).setCustomNameVisible(true);
			}
			sendMessageToAllPlayers(
					this.u.getMessage("EmeraldUpgradeEvent").replaceAll("%tier%", "II"));
		} else if (event.equals(GameEvents.DiamondIII)) {
			this.DiamondTier = 3;
			this.DiamondGeneratorInterval = 12;
			this.NextGameEvent = GameEvents.EmeraldIII;
			this.GameEventsCooldown = 360;
			for (Integer i : (this.Generators.get("Diamond")).keySet()) {
				this.Generators.get("Diamond").get(i).get(3)
						.setCustomName(this.u.getMessage("DiamondGeneratorLines.Line1")
								.replaceAll("%tier%", "III")
								.replaceAll("%seconds%", Integer.toString(this.DiamondGeneratorCooldown)));
				this.Generators.get("Diamond").get(i).get(3).setCustomNameVisible(true);
			}
			sendMessageToAllPlayers(
					this.u.getMessage("DiamondUpgradeEvent").replaceAll("%tier%", "III"));
		} else if (event.equals(GameEvents.EmeraldIII)) {
			this.EmeraldTier = 3;
			this.EmeraldGeneratorInterval = 27;
			this.NextGameEvent = GameEvents.BedGone;
			this.GameEventsCooldown = 360;
			for (Integer i : (this.Generators.get("Emerald")).keySet()) {
				this.Generators.get("Emerald").get(i).get(3)
						.setCustomName(this.u.getMessage("EmeraldGeneratorLines.Line1")
								.replaceAll("%tier%", "III")
								.replaceAll("%seconds%", Integer.toString(this.EmeraldGeneratorCooldown)));
				this.Generators.get("Emerald").get(i).get(3).setCustomNameVisible(true);
			}
			sendMessageToAllPlayers(
					this.u.getMessage("EmeraldUpgradeEvent").replaceAll("%tier%", "III"));
		} else if (event.equals(GameEvents.BedGone)) {
			// Every remaining bed is destroyed at once. From here on, deaths can no longer be
			// respawned through a bed.
			destroyAllBeds(this);
			this.NextGameEvent = GameEvents.GameEnd;
			this.GameEventsCooldown = 600;
			for (Player jucator : this.Players.keySet()) {
				jucator.sendMessage(this.u.getMessage("BedGoneEvent"));
				this.u.sendTitle(jucator, this.u.getMessage("BedGoneEventTitle"),
						this.u.getMessage("BedGoneEventSubTitle"), 0, 30, 0);
			}
		} else if (event.equals(GameEvents.SuddenDeath)) {
		}
		// GameEnd stops the main timer first and then ends the game with no winner.
		if (event.equals(GameEvents.GameEnd)) {
			this.plugin.getServer().getScheduler().cancelTask(getTaskId());
			setWinner(null);
		}
	}

	public String getTeamDragon(PlayerTeam team) {
		switch(team) {
		case RED: 
			 return "&cRed Dragon!".replaceAll("&", "§");
		case BLUE: 
			return "&9Blue Dragon!".replaceAll("&", "§");
		case GREEN:
			return "&aGreen Dragon!".replaceAll("&", "§");
		case YELLOW:
			return "&eYellow Dragon!".replaceAll("&", "§");
		case AQUA: 
			return "&bAqua Dragon!".replaceAll("&", "§");
		case WHITE: 
			return "&fWhite Dragon!".replaceAll("&", "§");
		case PINK: 
			return "&dPink Dragon!".replaceAll("&", "§");
		case GRAY:
			return "&8Gray Dragon!".replaceAll("&", "§");
		default:
			break;
		}
		return "";
	}

	/**
	 * Meant to be called with this arena. The body mixes this.* and arena.*, so both must be the
	 * same object. Players are sent out first, then state returns to the constructor defaults, and
	 * the world is rebuilt after that.
	 */
	public void ResetArena(ArenaManager arena) {
		destroyAllBeds(arena);
		// Players go to "Hub" from plugin.l.Locations if it is set, or to (1, 60, 1) in the arena
		// world if not.
		Location Hub = null;
		if (this.plugin.l.Locations.containsKey("Hub")) {
			Hub = this.plugin.l.Locations.get("Hub");
		} else {
			Hub = new Location(arena.getWorld(), 1.0D, 60.0D, 1.0D, 0.0F, 0.0F);
		}
		for (Player jucator : arena.getPlayers().keySet()) {
			jucator.teleport(Hub);
			jucator.getScoreboard().clearSlot(DisplaySlot.SIDEBAR);
			jucator.getEnderChest().clear();
			jucator.setScoreboard(this.u.getHub(jucator));
			jucator.setPlayerListName(("&f".replaceAll("&", "§") + jucator.getName()));
			this.u.updateTab(jucator, "l");
			this.u.setLobbyNPC(jucator);
			for (PotionEffect e : jucator.getActivePotionEffects())
				jucator.removePotionEffect(e.getType());
			this.u.ResetInventory(arena.getPlayers().get(jucator));
			this.u.addPlayersStatistics(jucator);
			this.u.addLeaderBoards(jucator);
			jucator.getEnderChest().clear();
		}
		// Players is cleared only after the loop above has finished using it.
		arena.getPlayers().clear();
		arena.getGenerators().clear();
		// Keep these values the same as the constructor defaults.
		arena.PlayersCount = 0;
		arena.DiamondTier = 1;
		arena.EmeraldTier = 1;
		arena.DiamondGeneratorCooldown = 30;
		arena.EmeraldGeneratorCooldown = 55;
		arena.DiamondGeneratorInterval = 30;
		arena.EmeraldGeneratorInterval = 55;
		arena.LobbyCooldown = 10;
		arena.GeneratorsCooldown = 0;
		arena.NextGameEvent = GameEvents.DiamondII;
		arena.GameEventsCooldown = 360;
		arena.Done = false;
		// Every team returns to a fresh state with its bed flag set. The bed block itself is only
		// placed by PlaceBed.
		for (TeamManager team : this.Teams.values()) {
			team.setBed(true);
			team.setAlive(true);
			team.setPlayers(0);
			team.setSharpenedSwords(false);
			team.setHealPool(false);
			team.setDragonBuff(false);
			team.setReinforcedArmor(0);
			team.setIronForge(0);
			team.setManiacMiner(0);
			team.setTraps(0);
			team.setTrap(new Trap[4]);
			team.setOwners(new String[4]);
			team.getPlayer().clear();
			this.u.removeBed(team);
		}
		// Clear the waiting-lobby box before placing the schematic again, so no leftover blocks
		// remain inside it.
		RemoveWaitLobby();
		PlaceWaitingLobby(arena);
		// Placed blocks must be turned to air before PlacedBlocks is cleared further down. After
		// that point their locations are lost.
		for (Location placedBlock : this.PlacedBlocks)
			placedBlock.getBlock().setType(Material.AIR);
		for (Location placedBlock : this.PlacedBlocks)
			placedBlock.getBlock().setType(Material.AIR);
		arena.getWorld().getEntities().removeAll(arena.getWorld().getEntities());
		World world = arena.getWorld();
		// Loot chest blocks are removed here. setLootChests puts them back and refills them.
		for (Location location : arena.LootChests.keySet()) {
			world.getBlockAt(arena.LootChests.get(location).getLocation()).setType(Material.AIR);
		}
		// Removes every non-player entity in the world. This includes generator stands, shop
		// villagers, drops, golems and silverfish.
		List<Entity> entList = world.getEntities();
		for (Entity current : entList) {
			if (!(current instanceof Player))
				current.remove();
		}
		arena.ReJoin.clear();
		if (!arena.PlacedBlocks.isEmpty())
			arena.PlacedBlocks.clear();
		if (!arena.deadPlayers.isEmpty())
			arena.deadPlayers.clear();
		// The status goes back to WAITING only after the world has been rebuilt, so a new join
		// never sees a half-reset arena.
		this.Status = StatusArena.WAITING;
		this.u.updateArenaInMenu(arena);
		this.u.updateLobbyHolograms();
		this.Generators.clear();
		this.silverfish.clear();
		this.irongolem.clear();
		this.thrownEggs.clear();
		this.Pathways.clear();
		this.UnrankedPlayers.clear();
		for (Inventory inventory : this.teamchest.values())
			inventory.clear();
	}

	/**
	 * Only standing beds are removed, and their flag is cleared. Beds already gone are left alone.
	 */
	public void destroyAllBeds(ArenaManager arena) {
		for (TeamManager team : this.Teams.values()) {
			if (team.isBed()) {
				this.u.removeBed(team);
				team.setBed(false);
			}
		}
	}

	/**
	 * The helmet and chestplate are always leather in the team colour, and the helmet has Aqua
	 * Affinity. Leggings and boots follow getArmura(): "NORMALA" gives coloured leather, and
	 * chain, iron or diamond give those materials. Any other value leaves slots 37 and 36 set to
	 * null. Slots 36 to 39 are boots, leggings, chestplate and helmet.
	 */
	public void setArmor(PlayerManager jucator, PlayerTeam team, boolean giveItems) {
		Player Jucator = jucator.getPlayer();
		// Team upgrades are read from the arena found by the player's arena name, not from this.
		ArenaManager arena = this.plugin.Arene.get(jucator.getArena());
		Color color = null;
		if (team.equals(PlayerTeam.RED))
			color = Color.RED;
		if (team.equals(PlayerTeam.BLUE))
			color = Color.BLUE;
		if (team.equals(PlayerTeam.GREEN))
			color = Color.GREEN;
		if (team.equals(PlayerTeam.YELLOW))
			color = Color.YELLOW;
		if (team.equals(PlayerTeam.AQUA))
			color = Color.AQUA;
		if (team.equals(PlayerTeam.WHITE))
			color = Color.WHITE;
		if (team.equals(PlayerTeam.PINK))
			color = Color.PURPLE;
		if (team.equals(PlayerTeam.GRAY))
			color = Color.GRAY;
		ItemStack Leggings = null;
		ItemStack Boots = null;
		ItemStack Helmet = new ItemStack(Material.LEATHER_HELMET);
		ItemStack Chestplate = new ItemStack(Material.LEATHER_CHESTPLATE);
		Helmet.setDurability((short) 0);
		Chestplate.setDurability((short) 0);
		LeatherArmorMeta HelmetMeta = (LeatherArmorMeta) Helmet.getItemMeta();
		LeatherArmorMeta ChestplateMeta = (LeatherArmorMeta) Chestplate.getItemMeta();
		HelmetMeta.addEnchant(Enchantment.WATER_WORKER, 1, true);
		HelmetMeta.setColor(color);
		ChestplateMeta.setColor(color);
		Helmet.setItemMeta(HelmetMeta);
		Chestplate.setItemMeta(ChestplateMeta);
		Jucator.getInventory().setItem(39, Helmet);
		Jucator.getInventory().setItem(38, Chestplate);
		if (jucator.getArmura().equalsIgnoreCase("NORMALA")) {
			Leggings = new ItemStack(Material.LEATHER_LEGGINGS);
			Boots = new ItemStack(Material.LEATHER_BOOTS);
			Leggings.setDurability((short) 0);
			Boots.setDurability((short) 0);
			LeatherArmorMeta LeggingsMeta = (LeatherArmorMeta) Leggings.getItemMeta();
			LeatherArmorMeta BootsMeta = (LeatherArmorMeta) Boots.getItemMeta();
			LeggingsMeta.setColor(color);
			BootsMeta.setColor(color);
			Leggings.setItemMeta(LeggingsMeta);
			Boots.setItemMeta(BootsMeta);
		}
		if (jucator.getArmura().equalsIgnoreCase("ChainArmor")) {
			Leggings = new ItemStack(Material.CHAINMAIL_LEGGINGS);
			Boots = new ItemStack(Material.CHAINMAIL_BOOTS);
			Leggings.setDurability((short) 0);
			Boots.setDurability((short) 0);
		}
		if (jucator.getArmura().equalsIgnoreCase("IronArmor")) {
			Leggings = new ItemStack(Material.IRON_LEGGINGS);
			Boots = new ItemStack(Material.IRON_BOOTS);
			Leggings.setDurability((short) 0);
			Boots.setDurability((short) 0);
		}
		if (jucator.getArmura().equalsIgnoreCase("DiamondArmor")) {
			Leggings = new ItemStack(Material.DIAMOND_LEGGINGS);
			Boots = new ItemStack(Material.DIAMOND_BOOTS);
			Leggings.setDurability((short) 0);
			Boots.setDurability((short) 0);
		}
		Jucator.getInventory().setItem(37, Leggings);
		Jucator.getInventory().setItem(36, Boots);
		ItemStack sabie = new ItemStack(Material.WOOD_SWORD);
		ItemMeta meta = sabie.getItemMeta();
		if ((arena.getTeams().get(team)).isSharpenedSwords())
			meta.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
		meta.addItemFlags(new ItemFlag[] { ItemFlag.HIDE_ATTRIBUTES });
		meta.addItemFlags(new ItemFlag[] { ItemFlag.HIDE_UNBREAKABLE });
		sabie.setItemMeta(meta);
		// When giveItems is false, only the armour is set. The sword, tools, upgrades and compass are
		// given only when giveItems is true.
		if (giveItems) {
			Jucator.getInventory().setItem(0, sabie);
			if (jucator.getPickaxeTier() > 0)
				Jucator.getInventory().addItem(new ItemStack[] {
						this.u.getPickaxeAndAxeByTier("Pickaxe", jucator.getPickaxeTier()) });
			if (jucator.getAxeTier() > 0)
				Jucator.getInventory().addItem(
						new ItemStack[] { this.u.getPickaxeAndAxeByTier("Axe", jucator.getAxeTier()) });
			if ((arena.getTeams().get(team)).getReinforcedArmor() > 0)
				this.plugin.getUtil().setPlayerProtectionOnArmor(Jucator,
						(arena.getTeams().get(team)).getReinforcedArmor());
			// A ManiacMiner level of N gives Haste amplifier N - 1.
			if ((arena.getTeams().get(team)).getManiacMiner() > 0)
				Jucator.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 9999999,
						(arena.getTeams().get(team)).getManiacMiner() - 1));
			this.u.getItems(Jucator, "Compass", "s");
		}
	}

	/**
	 * Clears the inclusive box between LobbyWaitSchematic.Pos1 and Pos2. Pos1 must not be greater
	 * than Pos2 on any axis, or that loop runs zero times. For example, (0,60,0) to (10,70,10)
	 * checks 11 * 11 * 11 = 1331 blocks.
	 */
	public void RemoveWaitLobby() {
		FileConfiguration Arena = this.plugin.files.getArena(this.Name);
		int xMin = Arena.getInt("LobbyWaitSchematic.Pos1.X");
		int yMin = Arena.getInt("LobbyWaitSchematic.Pos1.Y");
		int zMin = Arena.getInt("LobbyWaitSchematic.Pos1.Z");
		int xMax = Arena.getInt("LobbyWaitSchematic.Pos2.X");
		int yMax = Arena.getInt("LobbyWaitSchematic.Pos2.Y");
		int zMax = Arena.getInt("LobbyWaitSchematic.Pos2.Z");
		for (int x = xMin; x <= xMax; x++) {
			for (int y = yMin; y <= yMax; y++) {
				for (int z = zMin; z <= zMax; z++) {
					if (!this.World.getBlockAt(x, y, z).getType().equals(Material.AIR)) {
						this.World.getBlockAt(x, y, z).setType(Material.AIR);
					}
				}
			}
		}
	}

	public String getColorByTeam(PlayerTeam team) {
		String Color = "";
		switch (team) {
		case RED:
			Color = "&c".replaceAll("&", "§");
			break;
		case BLUE:
			Color = "&9".replaceAll("&", "§");
			break;
		case GREEN:
			Color = "&a".replaceAll("&", "§");
			break;
		case YELLOW:
			Color = "&e".replaceAll("&", "§");
			break;
		case AQUA:
			Color = "&b".replaceAll("&", "§");
			break;
		case WHITE:
			Color = "&f".replaceAll("&", "§");
			break;
		case PINK:
			Color = "&d".replaceAll("&", "§");
			break;
		case GRAY:
			Color = "&8".replaceAll("&", "§");
			break;
		}
		return Color;
	}

	/**
	 * The player must be in Players and have a team. The switch on a null team throws.
	 */
	public String getColorByPlayer(Player jucator) {
		String Color = "";
		switch (this.Players.get(jucator).getTeam()) {
		case RED:
			Color = "&c".replaceAll("&", "§");
			break;
		case BLUE:
			Color = "&9".replaceAll("&", "§");
			break;
		case GREEN:
			Color = "&a".replaceAll("&", "§");
			break;
		case YELLOW:
			Color = "&e".replaceAll("&", "§");
			break;
		case AQUA:
			Color = "&b".replaceAll("&", "§");
			break;
		case WHITE:
			Color = "&f".replaceAll("&", "§");
			break;
		case PINK:
			Color = "&d".replaceAll("&", "§");
			break;
		case GRAY:
			Color = "&8".replaceAll("&", "§");
			break;
		}
		return Color;
	}

	public int getTeamAlive() {
		int alive = 0;
		for (TeamManager team : this.Teams.values()) {
			if (team.isAlive())
				alive++;
		}
		return alive;
	}

	public Location getSchematicPos1() {
		return SchematicPos1;
	}

	public void setSchematicPos1(Location schematicPos1) {
		SchematicPos1 = schematicPos1;
	}

	public Location getSchematicPos2() {
		return SchematicPos2;
	}

	public void setSchematicPos2(Location schematicPos2) {
		SchematicPos2 = schematicPos2;
	}

	public ArrayList<UUID> getThrownEggs() {
		return this.thrownEggs;
	}

	public void setThrownEggs(ArrayList<UUID> thrownEggs) {
		this.thrownEggs = thrownEggs;
	}

	public HashMap<Projectile, Material> getPathways() {
		return Pathways;
	}

	public void setPathways(HashMap<Projectile, Material> pathways) {
		Pathways = pathways;
	}

	public HashMap<Location, LootChestManager> getLootChests() {
		return this.LootChests;
	}

	public void setLootChests(HashMap<Location, LootChestManager> lootChests) {
		this.LootChests = lootChests;
	}

	public ArrayList<Player> getUnrankedPlayers() {
		return UnrankedPlayers;
	}

	public void setUnrankedPlayers(ArrayList<Player> unrankedPlayers) {
		UnrankedPlayers = unrankedPlayers;
	}

	public int getFinishDelay() {
		return this.FinishDelay;
	}

	public void setFinishDelay(int finishDelay) {
		this.FinishDelay = finishDelay;
	}

	public int getFinishCooldown() {
		return this.FinishCooldown;
	}

	public void setFinishCooldown(int finishCooldown) {
		this.FinishCooldown = finishCooldown;
	}

	public HashMap<String, PlayerManager> getReJoin() {
		return this.ReJoin;
	}

	public void setReJoin(HashMap<String, PlayerManager> reJoin) {
		this.ReJoin = reJoin;
	}

	/**
	 * Callers must keep tiers between 1 and 4. Other values return null, and passing null as the
	 * replacement to replaceAll throws NullPointerException.
	 */
	private String CifreArabeToRomane(int tier) {
		if (tier == 1)
			return "I";
		if (tier == 2)
			return "II";
		if (tier == 3)
			return "III";
		if (tier == 4) {
			return "IV";
		}
		return null;
	}

	public ArrayList<Location> getPlacedBlocks() {
		return this.PlacedBlocks;
	}

	public void setPlacedBlocks(ArrayList<Location> placedBlocks) {
		this.PlacedBlocks = placedBlocks;
	}

	/**
	 * Returns false if l is within extents (6,6,6) of any team spawn, or within (3,5,3) of any
	 * emerald or diamond generator. These checks use isPlaceNearToCoordinate.
	 */
	public boolean isNotNearSpawners(Location l, ArenaManager arenaManager) {
		for (TeamManager echipa : arenaManager.Teams.values()) {
			if (this.u.isPlaceNearToCoordinate(l, echipa.getPlayersLocation(), 6, 6, 6))
				return false;
		}
		for (Location emerald : arenaManager.EmeraldGenerators.values()) {
			if (this.u.isPlaceNearToCoordinate(l, emerald, 3, 5, 3))
				return false;
		}
		for (Location diamond : arenaManager.DiamondGenerators.values()) {
			if (this.u.isPlaceNearToCoordinate(l, diamond, 3, 5, 3))
				return false;
		}
		return true;
	}

	/**
	 * The head block is one block from l in the given direction: NORTH is z - 1, EAST is x + 1,
	 * SOUTH is z + 1, and WEST is x - 1. l itself holds the foot.
	 */
	public void PlaceBed(Location l, String orientation, String team) {
		int HeadData = 0;
		int FootData = 0;
		int footX = l.getBlockX();
		int headX = l.getBlockX();
		int footZ = l.getBlockZ();
		int headZ = l.getBlockZ();
		switch (orientation) {
		case "NORTH":
			HeadData = 14;
			FootData = 2;
			headZ--;
			break;
		case "EAST":
			HeadData = 11;
			FootData = 3;
			headX++;
			break;
		case "SOUTH":
			HeadData = 12;
			FootData = 0;
			headZ++;
			break;
		case "WEST":
			HeadData = 13;
			FootData = 1;
			headX--;
			break;
		}
		if (footX < 0)
			footX--;
		if (headX < 0)
			headX--;
		if (footZ < 0)
			footZ--;
		if (headZ < 0)
			headZ--;
		Location headLocation = new Location(l.getWorld(), headX, l.getY(), headZ);
		Location footLocation = new Location(l.getWorld(), footX, l.getY(), footZ);
		Block footBed = footLocation.getBlock(), headBed = headLocation.getBlock();
		footBed.setMetadata("Team", new FixedMetadataValue(this.plugin, team));
		headBed.setMetadata("Team", new FixedMetadataValue(this.plugin, team));
		footBed.setData((byte) 0);
		footBed.setData((byte) 13, true);
		headBed.setType(Material.BED_BLOCK);
		headBed.setData((byte) 30);
		headBed.setData((byte) (((Bed) headBed.getState().getData()).getData() | 0x8));
		if (((Bed) headBed.getState().getData()).isHeadOfBed()) {
			headBed.setData((byte) HeadData, true);
			footBed.setType(Material.BED_BLOCK);
			footBed.setData((byte) FootData, true);
			((Bed) headBed.getState().getData()).setData((byte) 11);
			((Bed) footBed.getState().getData()).setData((byte) 11);
			headBed.getState().update();
			headBed.getState().update(true);
			headBed.getState().update(true, true);
			footBed.getState().update();
			footBed.getState().update(true);
			footBed.getState().update(true, true);
			((Bed) headBed.getState().getData()).hashCode();
		}
		// team must be the exact name of a PlayerTeam constant, or valueOf throws
		// IllegalArgumentException.
		this.plugin.nms.colorBed(l, PlayerTeam.valueOf(team));
	}

	/**
	 * Each entry is "serializedLocation#MATERIAL,data". The chunk is loaded if needed before the
	 * block is written.
	 */
	private void PlaceWaitingLobby(ArenaManager arena) {
		ArrayList<String> Blocks = arena.getWaitingBlocks();
		for (String s : Blocks) {
			String[] b = s.split("#");
			Location location = this.u.unSerializeLocation(b[0]);
			if (!location.getChunk().isLoaded())
				location.getChunk().load();
			String[] l = b[1].split(",");
			// The material must be an exact Material name and the data must parse as a byte.
			// Otherwise valueOf throws.
			location.getBlock().setTypeIdAndData(Material.valueOf(l[0]).getId(), Byte.valueOf(l[1]).byteValue(), true);
		}
	}

	public ArrayList<String> getWaitingBlocks() {
		return this.WaitingBlocks;
	}

	public void setWaitingBlocks(ArrayList<String> waitingBlocks) {
		this.WaitingBlocks = waitingBlocks;
	}

	/**
	 * Spawns two villagers for each team. The item shop is a LIBRARIAN tagged "Shop", and the
	 * upgrade shop is a BLACKSMITH tagged "UpgradeShop".
	 */
	public void PlaceShop() {
		for (TeamManager team : this.Teams.values()) {
			Location shop = team.getItemShop().clone();
			Villager Shop = shop.getWorld().spawn(shop, Villager.class);
			this.u.freezeEntity(Shop);
			Shop.setProfession(Villager.Profession.LIBRARIAN);
			Shop.setCustomNameVisible(false);
			Shop.setMetadata("Shop", new FixedMetadataValue(this.plugin, "Shop"));
			this.u.spawnArmorStand2(shop, "&bITEM SHOP", "&e&lRIGHT CLICK");
			Location upgradeShop = team.getUpgradeItemShop().clone();
			Villager UpgradeShop = upgradeShop.getWorld().spawn(upgradeShop, Villager.class);
			this.u.freezeEntity(UpgradeShop);
			UpgradeShop.setProfession(Villager.Profession.BLACKSMITH);
			UpgradeShop.setCustomNameVisible(false);
			UpgradeShop.setMetadata("UpgradeShop", new FixedMetadataValue(this.plugin, "UpgradeShop"));
			this.u.spawnArmorStand3(upgradeShop, "&bTEAM", "&bUPGRADES", "&e&lRIGHT CLICK");
		}
	}

	/**
	 * Adds every block location in the inclusive box to noPlace. With (3, 5) that is 7 * 11 * 7 =
	 * 539 entries. Overlapping boxes add the same location again.
	 */
	public void noPlaceAdd(Location l, int rxz, int ry) {
		for (int x = l.getBlockX() + rxz; x >= l.getBlockX() - rxz; x--) {
			for (int y = l.getBlockY() + ry; y >= l.getBlockY() - ry; y--) {
				for (int z = l.getBlockZ() + rxz; z >= l.getBlockZ() - rxz; z--)
					noPlace.add(new Location(this.World, x, y, z));
			}
		}
	}

	/**
	 * Advances the generator animation and the per-player checks each call, then extends any egg
	 * pathways.
	 */
	public void updateHolograms() {
		this.HologramTick++;
		for (String s : this.Generators.keySet()) {
			for (Integer i : (this.Generators.get(s)).keySet()) {
				ArmorStand a = this.Generators.get(s).get(i).get(0);
				Location l = this.Generators.get(s).get(i).get(0).getLocation();
				// On calls 1 to 20 the block sinks 0.03 per call, and on calls 21 to 40 it rises
				// by the same amount. That is a swing of 0.6 blocks that returns to the start
				// after 40 calls.
				if (this.HologramTick <= 20) {
					l.setY(l.getY() - 0.029999999329447746D);
				} else if (this.HologramTick >= 21) {
					l.setY(l.getY() + 0.029999999329447746D);
				}
				a.teleport(l);
			}
		}
		if (this.HologramTick == 40) {
			this.HologramTick = 0;
		}
		for (String s : this.Generators.keySet()) {
			for (Integer i : (this.Generators.get(s)).keySet()) {
				EulerAngle oldRot = this.Generators.get(s).get(i).get(0).getHeadPose();
				// The head turns 0.2 radians per call, so one full turn takes about 31.4 calls.
				EulerAngle newRot = oldRot.add(0.0D, 0.20000000298023224D, 0.0D);
				this.Generators.get(s).get(i).get(0).setHeadPose(newRot);
			}
		}
		for (PlayerManager jucator : this.Players.values()) {
			Player Jucator = jucator.getPlayer();
			// A spectator with a target who sneaks is moved to that target and stops spectating
			// it.
			if (Jucator.isSneaking() && !jucator.isInGame() && jucator.getTarget() != null) {
				Jucator.teleport(jucator.getTarget());
				Jucator.setGameMode(GameMode.SURVIVAL);
				Jucator.setAllowFlight(true);
				Jucator.setFlying(true);
				this.u.sendTitle(Jucator, this.u.getMessage("ExitingSpectatorMode"), " ", 20, 20, 20);
				jucator.setTarget(null);
			}
			// A player who is dead with no team bed is turned into a spectator here once. Setting
			// inGame to false keeps this from running again.
			if (jucator.isDead() && jucator.isInGame() && !jucator.getTeamManager().isBed()
					&& !this.deadPlayers.contains(jucator)) {
				this.u.getItems(Jucator, "Teleporter", "s");
				this.u.getItems(Jucator, "SpectatorSettings", "s");
				this.u.getItems(Jucator, "PlayAgain", "s");
				this.u.getItems(Jucator, "LeaveLobby", "s");
				jucator.setInGame(false);
			}
			// Finds the nearest live, in-game player on the tracked team. EnemyTracking constant
			// names must match PlayerTeam names for valueOf. The distance is cut to whole blocks.
			if (jucator.getEnemyTracker() != null && jucator.getEnemyTracker() != Main.EnemyTracking.NULL
					&& !jucator.isDead() && jucator.isInGame()) {
				int distance = -1;
				Player Tracking = null;
				for (PlayerManager Jucator2 : this.Players.values()) {
					if (Jucator2.getTeam().equals(PlayerTeam.valueOf(jucator.getEnemyTracker().toString()))
							&& !Jucator2.isDead() && Jucator2.isInGame())
						if (distance == -1) {
							distance = (int) Jucator2.getPlayer().getLocation().distance(Jucator.getLocation());
							Tracking = Jucator2.getPlayer();
						} else if (distance > (int) Jucator2.getPlayer().getLocation().distance(Jucator.getLocation())) {
							distance = (int) Jucator2.getPlayer().getLocation().distance(Jucator.getLocation());
							Tracking = Jucator2.getPlayer();
						}
				}
				if (Tracking != null) {
					Jucator.spigot()
							.sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(this.u
									.getMessage("TrackingTarget").replaceAll("%target%",
											getColorByPlayer(Tracking) + Tracking.getName())
									.replaceAll("%distance%", Integer.toString(distance))));
					continue;
				}
				Jucator.spigot().sendMessage(ChatMessageType.ACTION_BAR,
						TextComponent.fromLegacyText(this.u.getMessage("TrackingNoTarget")));
			}
		}
		if (this.Pathways.isEmpty())
			return;
		// The iterator is used so that projectiles leaving the schematic box can be removed while
		// looping.
		Iterator<Projectile> pathways = this.Pathways.keySet().iterator();
		while (pathways.hasNext()) {
			Projectile proj = pathways.next();
			byte data = 0;
			// Eggs take a data value from the shooter's team. The shooter must be a Player in this
			// arena.
			if (proj instanceof Egg) {
				PlayerTeam team = this.Players.get((Player) proj.getShooter()).getTeam();
				if (team == PlayerTeam.RED) {
					data = 14;
				} else if (team == PlayerTeam.BLUE) {
					data = 11;
				} else if (team == PlayerTeam.GREEN) {
					data = 5;
				} else if (team == PlayerTeam.YELLOW) {
					data = 4;
				} else if (team == PlayerTeam.AQUA) {
					data = 9;
				} else if (team == PlayerTeam.WHITE) {
					data = 0;
				} else if (team == PlayerTeam.PINK) {
					data = 6;
				} else if (team == PlayerTeam.GRAY) {
					data = 7;
				}
			}
			Player pl = (Player) proj.getShooter();
			Location loc = proj.getLocation().clone();
			// Nothing is built until the projectile is more than 4 blocks from the shooter.
			if (pl.getLocation().distance(loc) > 4.0D) {
				int x = (int) loc.getBlock().getLocation().getX();
				int y = (int) loc.getBlock().getLocation().getY();
				int z = (int) loc.getBlock().getLocation().getZ();
				Location pos1 = this.SchematicPos1;
				Location pos2 = this.SchematicPos2;
				// Pathways only exist inside the schematic box. A projectile that leaves it stops
				// being tracked.
				if (x < pos1.getX() || y < pos1.getY() || z < pos1.getZ() || x > pos2.getX() || y > pos2.getY()
						|| z > pos2.getZ()) {
					pathways.remove();
					continue;
				}
				// A plus of five blocks is built 2 blocks below the projectile. It is placed only
				// when all five cells and the cell 2 above are air and none of them is near a
				// spawn or generator.
				if (isNotNearSpawners(loc.clone().subtract(0.0D, 2.0D, 0.0D).getBlock().getLocation(), this)
						&& isNotNearSpawners(loc.clone().subtract(0.0D, 2.0D, 0.0D).getBlock().getLocation(), this)
						&& isNotNearSpawners(loc.clone().add(0.0D, 2.0D, 0.0D).getBlock().getLocation(), this)
						&& isNotNearSpawners(
								loc.clone().subtract(0.0D, 2.0D, 0.0D).subtract(0.0D, 0.0D, 1.0D).getBlock()
										.getLocation(),
								this)
						&& isNotNearSpawners(
								loc.clone().subtract(0.0D, 2.0D, 0.0D).subtract(1.0D, 0.0D, 0.0D).getBlock()
										.getLocation(),
								this)
						&& isNotNearSpawners(
								loc.clone().subtract(0.0D, 2.0D, 0.0D).add(0.0D, 0.0D, 1.0D).getBlock()
										.getLocation(),
								this)
						&& isNotNearSpawners(
								loc.clone().subtract(0.0D, 2.0D, 0.0D).add(1.0D, 0.0D, 0.0D).getBlock()
										.getLocation(),
								this)
						&& isNotNearSpawners(
								loc.clone().subtract(0.0D, 2.0D, 0.0D).subtract(0.0D, 0.0D, 1.0D).getBlock()
										.getLocation(),
								this)
						&& isNotNearSpawners(
								loc.clone().subtract(0.0D, 2.0D, 0.0D).subtract(1.0D, 0.0D, 0.0D).getBlock()
										.getLocation(),
								this)
						&& isNotNearSpawners(
								loc.clone().subtract(0.0D, 2.0D, 0.0D).add(0.0D, 0.0D, 1.0D).getBlock()
										.getLocation(),
								this)
						&& isNotNearSpawners(
								loc.clone().subtract(0.0D, 2.0D, 0.0D).add(1.0D, 0.0D, 0.0D).getBlock()
										.getLocation(),
								this)
						&& loc.clone().subtract(0.0D, 2.0D, 0.0D).getBlock().getType().equals(Material.AIR)
						&& loc.clone().subtract(0.0D, 2.0D, 0.0D).getBlock().getType().equals(Material.AIR)
						&& loc.clone().add(0.0D, 2.0D, 0.0D).getBlock().getType().equals(Material.AIR)
						&& loc.clone().subtract(0.0D, 2.0D, 0.0D).subtract(0.0D, 0.0D, 1.0D).getBlock().getType()
								.equals(Material.AIR)
						&& loc.clone().subtract(0.0D, 2.0D, 0.0D).subtract(1.0D, 0.0D, 0.0D).getBlock().getType()
								.equals(Material.AIR)
						&& loc.clone().subtract(0.0D, 2.0D, 0.0D).add(0.0D, 0.0D, 1.0D).getBlock().getType()
								.equals(Material.AIR)
						&& loc.clone().subtract(0.0D, 2.0D, 0.0D).add(1.0D, 0.0D, 0.0D).getBlock().getType()
								.equals(Material.AIR)
						&& loc.clone().subtract(0.0D, 2.0D, 0.0D).subtract(0.0D, 0.0D, 1.0D).getBlock().getType()
								.equals(Material.AIR)
						&& loc.clone().subtract(0.0D, 2.0D, 0.0D).subtract(1.0D, 0.0D, 0.0D).getBlock().getType()
								.equals(Material.AIR)
						&& loc.clone().subtract(0.0D, 2.0D, 0.0D).add(0.0D, 0.0D, 1.0D).getBlock().getType()
								.equals(Material.AIR)
						&& loc.clone().subtract(0.0D, 2.0D, 0.0D).add(1.0D, 0.0D, 0.0D).getBlock().getType()
								.equals(Material.AIR)) {
					// Every cell is recorded in PlacedBlocks, so ResetArena turns it back to air.
					loc.clone().subtract(0.0D, 2.0D, 0.0D).getBlock().setType(this.Pathways.get(proj));
					this.PlacedBlocks.add(loc.clone().subtract(0.0D, 2.0D, 0.0D).getBlock().getLocation());
					loc.clone().subtract(0.0D, 2.0D, 0.0D).getBlock().setData(data);
					this.PlacedBlocks.add(loc.clone().subtract(0.0D, 2.0D, 0.0D).getBlock().getLocation());
					pl.playEffect(loc.clone().add(0.0D, 2.0D, 0.0D), Effect.MOBSPAWNER_FLAMES, 5);
					this.PlacedBlocks.add(loc.clone().add(0.0D, 2.0D, 0.0D).getBlock().getLocation());
					loc.clone().subtract(0.0D, 2.0D, 0.0D).subtract(0.0D, 0.0D, 1.0D).getBlock()
							.setType(this.Pathways.get(proj));
					this.PlacedBlocks.add(loc.clone().subtract(0.0D, 2.0D, 0.0D).subtract(0.0D, 0.0D, 1.0D)
							.getBlock().getLocation());
					loc.clone().subtract(0.0D, 2.0D, 0.0D).subtract(1.0D, 0.0D, 0.0D).getBlock()
							.setType(this.Pathways.get(proj));
					this.PlacedBlocks.add(loc.clone().subtract(0.0D, 2.0D, 0.0D).subtract(1.0D, 0.0D, 0.0D)
							.getBlock().getLocation());
					loc.clone().subtract(0.0D, 2.0D, 0.0D).add(0.0D, 0.0D, 1.0D)
							.getBlock().setType(this.Pathways.get(proj));
					this.PlacedBlocks.add(loc.clone().subtract(0.0D, 2.0D, 0.0D).add(0.0D, 0.0D, 1.0D).getBlock()
							.getLocation());
					loc.clone().subtract(0.0D, 2.0D, 0.0D).add(1.0D, 0.0D, 0.0D)
							.getBlock().setType(this.Pathways.get(proj));
					this.PlacedBlocks.add(loc.clone().subtract(0.0D, 2.0D, 0.0D).add(1.0D, 0.0D, 0.0D).getBlock()
							.getLocation());
					loc.clone().subtract(0.0D, 2.0D, 0.0D).subtract(0.0D, 0.0D, 1.0D).getBlock().setData(data);
					this.PlacedBlocks.add(loc.clone().subtract(0.0D, 2.0D, 0.0D).subtract(0.0D, 0.0D, 1.0D)
							.getBlock().getLocation());
					loc.clone().subtract(0.0D, 2.0D, 0.0D).subtract(1.0D, 0.0D, 0.0D).getBlock().setData(data);
					this.PlacedBlocks.add(loc.clone().subtract(0.0D, 2.0D, 0.0D).subtract(1.0D, 0.0D, 0.0D)
							.getBlock().getLocation());
					loc.clone().subtract(0.0D, 2.0D, 0.0D).add(0.0D, 0.0D, 1.0D).getBlock().setData(data);
					this.PlacedBlocks.add(loc.clone().subtract(0.0D, 2.0D, 0.0D).add(0.0D, 0.0D, 1.0D).getBlock()
							.getLocation());
					loc.clone().subtract(0.0D, 2.0D, 0.0D).add(1.0D, 0.0D, 0.0D).getBlock().setData(data);
					this.PlacedBlocks.add(loc.clone().subtract(0.0D, 2.0D, 0.0D).add(1.0D, 0.0D, 0.0D).getBlock()
							.getLocation());
				}
			}
		}
	}

	/**
	 * The Location passed in is moved up one block in place, and the caller will see that change.
	 */
	public void spawnIronGolem(Location location, Player player) {
		location.add(0.0D, 1.0D, 0.0D);
		IronGolem ironGolem = location.getWorld().spawn(location, IronGolem.class);
		ironGolem.setMetadata("Time", new FixedMetadataValue(this.plugin, Integer.valueOf(240)));
		ironGolem.setCustomName(
				this.u.updateDisplayNameIronGolem((this.Players.get(player)).getTeam(), 240.0D, 100.0D));
		ironGolem.setCustomNameVisible(true);
		this.irongolem.put(ironGolem, player);
	}

	/**
	 * Like spawnIronGolem, this moves the passed Location up one block. The silverfish starts with
	 * Time metadata of 15.
	 */
	public void spawnSilverFish(Location location, Player player) {
		location.add(0.0D, 1.0D, 0.0D);
		Silverfish silverfish = location.getWorld().spawn(location, Silverfish.class);
		silverfish.setMetadata("Time", new FixedMetadataValue(this.plugin, Integer.valueOf(15)));
		silverfish.setCustomName(this.u.updateDisplayNameSilverFish((this.Players.get(player)).getTeam()));
		silverfish.setCustomNameVisible(true);
		this.silverfish.put(silverfish, player);
	}

	/**
	 * Searches an 11 * 11 * 11 cube, 1331 blocks, around each team spawn. Every chest found is
	 * tagged with the team name and given its own 27-slot inventory, keyed by the block's
	 * location.
	 */
	public void setTeamChest() {
		for (TeamManager team : getTeams().values()) {
			Block spawnBlock = team.getPlayersLocation().getBlock();
			Block block = null;
			for (int j = -5; j <= 5; j++) {
				for (int k = -5; k <= 5; k++) {
					for (int m = -5; m <= 5; m++) {
						block = spawnBlock.getRelative(j, k, m);
						if (block.getType() == Material.CHEST) {
							block.setMetadata("Team",
									new FixedMetadataValue(this.plugin, team.getTeam().toString()));
							Inventory inventory = this.plugin.getServer().createInventory(null, 27,
									"&8Chest".replaceAll("&", "§"));
							this.teamchest.put(block.getLocation(), inventory);
						}
					}
				}
			}
		}
	}

}
