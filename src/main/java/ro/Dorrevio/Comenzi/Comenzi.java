package ro.Dorrevio.Comenzi;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

import ro.Dorrevio.Arena.ArenaManager;
import ro.Dorrevio.Arena.StatusArena;
import ro.Dorrevio.BedWars.Main;
import ro.Dorrevio.Evenimente.EventsUtile;
import ro.Dorrevio.NPCManager.PacketReader;
import ro.Dorrevio.Player.PlayerManager;
import ro.Dorrevio.Team.PlayerTeam;
import ro.Dorrevio.Utile.Locations;
import ro.Dorrevio.Utile.Utile;

/**
 * Handles /shout and the arena set-up of /BedWars and /bw. Every set-up subcommand writes the
 * player's position under the keys the loaders read: Arene/<arena>.yml (ArenaManager, TeamManager),
 * Schematics/<arena>.yml (the waiting-lobby blocks) and config.yml (Locations, Message). The
 * loaders read once, so the changes apply after /reload.
 */
public class Comenzi extends EventsUtile implements CommandExecutor {

	private Main plugin;
	private Utile u;

	public Comenzi(Main plugin) {
		super(plugin);
		this.plugin = plugin;
		this.u = plugin.utile;
	}

	/**
	 * Returning false makes Bukkit also print the command's usage text, so every handled case
	 * returns true.
	 */
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Console senders have no position and no arena.
		if ((plugin.nms != null && plugin.nms.isInstanceofConsoleSender(sender)) || !(sender instanceof Player)) {
			sender.sendMessage("&4You can not enter this command from the console!".replaceAll("&", "\u00a7"));
			return false;
		}
		Player Jucator = (Player) sender;

		//shout comanda
		if (cmd.getName().equalsIgnoreCase("shout")) {
			shout(Jucator, args);
			return true;
		}

		//BedWars/bw comanda
		if (cmd.getName().equalsIgnoreCase("BedWars") || cmd.getName().equalsIgnoreCase("bw")) {
			if (args.length == 0 || args[0].equalsIgnoreCase("help")) {
				sendAllHelpMessage(Jucator);
				return true;
			}
			String sub = args[0].toLowerCase(Locale.ENGLISH);
			switch (sub) {
			case "create":
				create(Jucator, args);
				break;
			case "setlobby":
				setLobby(Jucator, args);
				break;
			case "setspectator":
				setPoint(Jucator, args, "SpectatorSpawn", "Spectator Spawn");
				break;
			case "addemerald":
				addPoint(Jucator, args, "EmeraldGenerators", "Emerald Generator", false);
				break;
			case "adddiamond":
				addPoint(Jucator, args, "DiamondGenerators", "Diamond Generator", false);
				break;
			case "addlootchest":
				addPoint(Jucator, args, "LootChests", "Loot Chest", true);
				break;
			case "pos1":
			case "pos2":
				setPos(Jucator, sub);
				break;
			case "setregion":
				setRegion(Jucator, args, "Schematic", "Build Region");
				break;
			case "setwaitinglobby":
				setWaitingLobby(Jucator, args);
				break;
			case "setspawn":
				setTeamPoint(Jucator, args, "PlayerSpawn", "Spawn");
				break;
			case "setshop":
				setTeamPoint(Jucator, args, "ShopSpawn", "Item Shop");
				break;
			case "setupgradeshop":
				setTeamPoint(Jucator, args, "UpgradeShopSpawn", "Upgrade Shop");
				break;
			case "setgenerator":
				setGenerator(Jucator, args);
				break;
			case "setbed":
				setBed(Jucator, args);
				break;
			case "setbase":
				setBase(Jucator, args);
				break;
			case "setmainlobby":
				setMainLobby(Jucator);
				break;
			case "setnpc":
				setNPC(Jucator, args);
				break;
			case "setstatisticsnpc":
				setStatisticsNPC(Jucator);
				break;
			default:
				sendAllHelpMessage(Jucator);
				break;
			}
			return true;
		}

		// Reached only when the command name is none of shout, BedWars and bw.
		return false;
	}

	/**
	 * Sends ShoutMessage to everyone in the arena, spectators included. In-game chat reaches only
	 * the own team, so this is how a player still in the match talks to the whole arena.
	 */
	private void shout(Player Jucator, String[] args) {
		ArenaManager arena = getArena(Jucator);
		if (arena == null) {
			Jucator.sendMessage(plugin.m.getMessages("NotInAnArena"));
			return;
		}
		PlayerManager JucatorManager = arena.getPlayers().get(Jucator);
		// %team% needs a team, and players out of the match talk only to spectators.
		if (!arena.getStatus().equals(StatusArena.IN_GAME) || JucatorManager.getTeam() == null || !JucatorManager.isInGame()) {
			Jucator.sendMessage("&cYou can only shout while you are playing in a match!".replaceAll("&", "\u00a7"));
			return;
		}
		if (args.length == 0) {
			Jucator.sendMessage("&cThe correct syntax is \"/shout <message>\"".replaceAll("&", "\u00a7"));
			return;
		}
		// The text is a literal replacement, so '$' and '\' stay as typed. %message% goes last, so
		// placeholders typed in the message are not filled.
		String message = Matcher.quoteReplacement(String.join(" ", args));
		// ShoutMessage already has its colours; the player's text is sent as typed.
		String shout = plugin.m.getMessages("ShoutMessage")
				.replaceAll("%team%", getTeam(JucatorManager.getTeam()))
				.replaceAll("%player%", Matcher.quoteReplacement(Jucator.getDisplayName()))
				.replaceAll("%message%", message);
		for (Player jucator : arena.getPlayers().keySet()) {
			jucator.sendMessage(shout);
		}
	}

	/**
	 * /bw create <arena> <solo|double|3v3v3v3|4v4v4v4> <minPlayers>: a new Arene/<arena>.yml with
	 * Mode, MinPlayers and the three sections the loader requires (empty until points are added).
	 */
	private void create(Player Jucator, String[] args) {
		if (args.length != 4) {
			Jucator.sendMessage("&cThe correct syntax is \"/bw create <arena> <solo|double|3v3v3v3|4v4v4v4> <minPlayers>\"".replaceAll("&", "\u00a7"));
			return;
		}
		String nume = args[1];
		// The name is the map's key, its menu item's name and the name of two files.
		if (!nume.matches("[A-Za-z0-9_-]+")) {
			Jucator.sendMessage("&cThe arena name can only contain letters, digits, - and _!".replaceAll("&", "\u00a7"));
			return;
		}
		String mode = args[2].toLowerCase(Locale.ENGLISH);
		int maxPlayers;
		if (mode.equals("solo")) {
			maxPlayers = 8;
		} else if (mode.equals("double")) {
			maxPlayers = 16;
		} else if (mode.equals("3v3v3v3")) {
			maxPlayers = 12;
		} else if (mode.equals("4v4v4v4")) {
			maxPlayers = 16;
		} else {
			Jucator.sendMessage("&cThe mode must be solo, double, 3v3v3v3 or 4v4v4v4!".replaceAll("&", "\u00a7"));
			return;
		}
		int minPlayers;
		try {
			minPlayers = Integer.parseInt(args[3]);
		} catch (NumberFormatException e) {
			minPlayers = 0;
		}
		if (minPlayers < 1 || minPlayers > maxPlayers) {
			Jucator.sendMessage(("&cThe minimum number of players must be a number from 1 to " + maxPlayers + "!").replaceAll("&", "\u00a7"));
			return;
		}
		if (getNumeArena(nume) != null) {
			Jucator.sendMessage(("&cArena " + getNumeArena(nume) + " already exists!").replaceAll("&", "\u00a7"));
			return;
		}
		// creeazaArena does nothing when any file of the plugin has this name.
		if (plugin.files.existaFisier(nume)) {
			Jucator.sendMessage(("&cThe name " + nume + " is already used by another file of the plugin!").replaceAll("&", "\u00a7"));
			return;
		}
		plugin.files.creeazaArena(nume);
		FileConfiguration Arena = incarcaArena(nume);
		Arena.set("Mode", mode);
		Arena.set("MinPlayers", minPlayers);
		Arena.createSection("EmeraldGenerators");
		Arena.createSection("DiamondGenerators");
		Arena.createSection("LootChests");
		plugin.files.saveArena(nume);
		Jucator.sendMessage(("&aArena " + nume + " has been created successfully!").replaceAll("&", "\u00a7"));
		Jucator.sendMessage("&7Now set its lobby, spectator spawn, generators, regions and teams (/bw help).".replaceAll("&", "\u00a7"));
	}

	/**
	 * LobbyWaitSpawn also names the world of every location of the arena.
	 */
	private void setLobby(Player Jucator, String[] args) {
		String arena = getArenaArgument(Jucator, args, "setlobby <arena>");
		if (arena == null) {
			return;
		}
		FileConfiguration Arena = incarcaArena(arena);
		Location l = Jucator.getLocation();
		Arena.set("LobbyWaitSpawn.World", l.getWorld().getName());
		setLocatie(Arena, "LobbyWaitSpawn", l);
		plugin.files.saveArena(arena);
		sendSetMessage(Jucator, arena + " Waiting Lobby Spawn");
	}

	/**
	 * A single point of the arena (SpectatorSpawn), with yaw and pitch.
	 */
	private void setPoint(Player Jucator, String[] args, String cheie, String descriere) {
		String arena = getArenaArgument(Jucator, args, args[0].toLowerCase(Locale.ENGLISH) + " <arena>");
		if (arena == null) {
			return;
		}
		FileConfiguration Arena = incarcaArena(arena);
		if (!isInArenaWorld(Jucator, Arena, Jucator.getLocation())) {
			return;
		}
		setLocatie(Arena, cheie, Jucator.getLocation());
		plugin.files.saveArena(arena);
		sendSetMessage(Jucator, arena + " " + descriere);
	}

	/**
	 * Adds one entry under the next free number of the section. Generators keep the exact position
	 * with yaw and pitch; a loot chest keeps the block the player stands in, since it is matched
	 * against the clicked chest's block location.
	 */
	private void addPoint(Player Jucator, String[] args, String sectiune, String descriere, boolean bloc) {
		String arena = getArenaArgument(Jucator, args, args[0].toLowerCase(Locale.ENGLISH) + " <arena>");
		if (arena == null) {
			return;
		}
		FileConfiguration Arena = incarcaArena(arena);
		Location l = Jucator.getLocation();
		if (!isInArenaWorld(Jucator, Arena, l)) {
			return;
		}
		int index = getNextIndex(Arena.getConfigurationSection(sectiune));
		if (bloc) {
			Arena.set(sectiune + "." + index + ".X", l.getBlockX());
			Arena.set(sectiune + "." + index + ".Y", l.getBlockY());
			Arena.set(sectiune + "." + index + ".Z", l.getBlockZ());
		} else {
			setLocatie(Arena, sectiune + "." + index, l);
		}
		plugin.files.saveArena(arena);
		sendSetMessage(Jucator, arena + " " + descriere + " #" + index);
	}

	/**
	 * /bw pos1 and /bw pos2: the corners used by setregion, setwaitinglobby and setbase, kept for
	 * the player in memory.
	 */
	private void setPos(Player Jucator, String pos) {
		PacketReader reader = plugin.Players.get(Jucator);
		if (reader == null) {
			Jucator.sendMessage("&cRejoin the server to use this command!".replaceAll("&", "\u00a7"));
			return;
		}
		Location l = Jucator.getLocation().clone();
		if (pos.equals("pos1")) {
			reader.Pos1 = l;
		} else {
			reader.Pos2 = l;
		}
		Jucator.sendMessage(("&a" + (pos.equals("pos1") ? "Pos1" : "Pos2") + " has been set to " + l.getBlockX() + ", " + l.getBlockY() + ", " + l.getBlockZ() + "!").replaceAll("&", "\u00a7"));
	}

	/**
	 * /bw setregion <arena>: Schematic.Pos1 is the lower and Pos2 the upper corner on every axis,
	 * whatever order the corners were selected in.
	 */
	private void setRegion(Player Jucator, String[] args, String cheie, String descriere) {
		String arena = getArenaArgument(Jucator, args, "setregion <arena>");
		if (arena == null) {
			return;
		}
		Location[] colturi = getSelection(Jucator);
		if (colturi == null) {
			return;
		}
		FileConfiguration Arena = incarcaArena(arena);
		if (!isInArenaWorld(Jucator, Arena, colturi[0])) {
			return;
		}
		setColturi(Arena, cheie, colturi);
		plugin.files.saveArena(arena);
		sendSetMessage(Jucator, arena + " " + descriere);
	}

	/**
	 * /bw setwaitinglobby <arena>: LobbyWaitSchematic holds the box that is cleared when the game
	 * starts, and Schematics/<arena>.yml every block in it (except air) that is put back when the
	 * arena resets, as "<location>#<MATERIAL>,<data>".
	 */
	@SuppressWarnings("deprecation")
	private void setWaitingLobby(Player Jucator, String[] args) {
		String arena = getArenaArgument(Jucator, args, "setwaitinglobby <arena>");
		if (arena == null) {
			return;
		}
		Location[] colturi = getSelection(Jucator);
		if (colturi == null) {
			return;
		}
		FileConfiguration Arena = incarcaArena(arena);
		if (!isInArenaWorld(Jucator, Arena, colturi[0])) {
			return;
		}
		World world = colturi[0].getWorld();
		List<String> Schematic = new ArrayList<>();
		for (int x = colturi[0].getBlockX(); x <= colturi[1].getBlockX(); x++) {
			for (int y = colturi[0].getBlockY(); y <= colturi[1].getBlockY(); y++) {
				for (int z = colturi[0].getBlockZ(); z <= colturi[1].getBlockZ(); z++) {
					Block block = world.getBlockAt(x, y, z);
					if (block.getType().equals(Material.AIR)) {
						continue;
					}
					Schematic.add(u.serializeLocation(block.getLocation()) + "#" + block.getType().name() + "," + block.getData());
				}
			}
		}
		File folder = new File(plugin.getDataFolder(), "Schematics");
		if (!folder.exists()) {
			folder.mkdirs();
		}
		YamlConfiguration schematicFile = new YamlConfiguration();
		schematicFile.set("Schematic", Schematic);
		try {
			schematicFile.save(new File(folder, arena + ".yml"));
		} catch (IOException e) {
			e.printStackTrace();
			Jucator.sendMessage("&cThe waiting lobby blocks could not be saved!".replaceAll("&", "\u00a7"));
			return;
		}
		setColturi(Arena, "LobbyWaitSchematic", colturi);
		plugin.files.saveArena(arena);
		Jucator.sendMessage(("&a" + arena + " Waiting Lobby (" + Schematic.size() + " blocks) has been set successfully!").replaceAll("&", "\u00a7"));
		Jucator.sendMessage("&aType \"/reload\" to reload!".replaceAll("&", "\u00a7"));
	}

	/**
	 * Teams.<TEAM>.<cheie> with yaw and pitch (PlayerSpawn, ShopSpawn, UpgradeShopSpawn).
	 */
	private void setTeamPoint(Player Jucator, String[] args, String cheie, String descriere) {
		String sub = args[0].toLowerCase(Locale.ENGLISH);
		String arena = getArenaArgument(Jucator, args, sub + " <arena> <team>");
		if (arena == null) {
			return;
		}
		FileConfiguration Arena = incarcaArena(arena);
		PlayerTeam team = getTeamArgument(Jucator, args, Arena, sub + " <arena> <team>");
		if (team == null || !isInArenaWorld(Jucator, Arena, Jucator.getLocation())) {
			return;
		}
		setLocatie(Arena, "Teams." + team.toString() + "." + cheie, Jucator.getLocation());
		plugin.files.saveArena(arena);
		sendSetMessage(Jucator, arena + " " + team.toString() + " " + descriere);
	}

	/**
	 * Solo and double have one generator per team (GeneratorSpawn with yaw and pitch). The team
	 * modes have three (GeneratorSpawn.Pos1..Pos3); Pos2 is the main one, the only one giving gold
	 * and the forge's emeralds.
	 */
	private void setGenerator(Player Jucator, String[] args) {
		String arena = getArenaArgument(Jucator, args, "setgenerator <arena> <team> [1|2|3]");
		if (arena == null) {
			return;
		}
		FileConfiguration Arena = incarcaArena(arena);
		PlayerTeam team = getTeamArgument(Jucator, args, Arena, "setgenerator <arena> <team> [1|2|3]");
		if (team == null || !isInArenaWorld(Jucator, Arena, Jucator.getLocation())) {
			return;
		}
		Location l = Jucator.getLocation();
		String cheie = "Teams." + team.toString() + ".GeneratorSpawn";
		if (isTeamMode(Arena)) {
			if (args.length < 4 || !(args[3].equals("1") || args[3].equals("2") || args[3].equals("3"))) {
				Jucator.sendMessage("&cThe correct syntax is \"/bw setgenerator <arena> <team> <1|2|3>\"".replaceAll("&", "\u00a7"));
				Jucator.sendMessage("&7This arena has three generators per team; 2 is the main one (iron, gold and the forge's emeralds).".replaceAll("&", "\u00a7"));
				return;
			}
			Arena.set(cheie + ".Pos" + args[3] + ".X", l.getX());
			Arena.set(cheie + ".Pos" + args[3] + ".Y", l.getY());
			Arena.set(cheie + ".Pos" + args[3] + ".Z", l.getZ());
			plugin.files.saveArena(arena);
			sendSetMessage(Jucator, arena + " " + team.toString() + " Generator " + args[3]);
		} else {
			setLocatie(Arena, cheie, l);
			plugin.files.saveArena(arena);
			sendSetMessage(Jucator, arena + " " + team.toString() + " Generator");
		}
	}

	/**
	 * /bw setbed <arena> <team>: stand on the block of the bed's foot and look toward its head.
	 * The loaders read BedSpawn with getInt and then take one off negative coordinates, so the
	 * block's centre (x + 0.5, z + 0.5) is written: it truncates to the right value on both sides
	 * of zero. Facing is the direction from the foot to the head.
	 */
	private void setBed(Player Jucator, String[] args) {
		String arena = getArenaArgument(Jucator, args, "setbed <arena> <team>");
		if (arena == null) {
			return;
		}
		FileConfiguration Arena = incarcaArena(arena);
		PlayerTeam team = getTeamArgument(Jucator, args, Arena, "setbed <arena> <team>");
		if (team == null || !isInArenaWorld(Jucator, Arena, Jucator.getLocation())) {
			return;
		}
		Location l = Jucator.getLocation();
		// Yaw 0 looks toward +z (south), 90 toward -x (west), 180 toward -z (north), 270 toward +x
		// (east).
		float yaw = ((l.getYaw() % 360) + 360) % 360;
		String Facing;
		if (yaw >= 45 && yaw < 135) {
			Facing = "WEST";
		} else if (yaw >= 135 && yaw < 225) {
			Facing = "NORTH";
		} else if (yaw >= 225 && yaw < 315) {
			Facing = "EAST";
		} else {
			Facing = "SOUTH";
		}
		String cheie = "Teams." + team.toString() + ".BedSpawn";
		Arena.set(cheie + ".X", l.getBlockX() + 0.5D);
		Arena.set(cheie + ".Y", l.getBlockY());
		Arena.set(cheie + ".Z", l.getBlockZ() + 0.5D);
		Arena.set(cheie + ".Facing", Facing);
		plugin.files.saveArena(arena);
		sendSetMessage(Jucator, arena + " " + team.toString() + " Bed (" + Facing + ")");
	}

	/**
	 * /bw setbase <arena> <team>: the team's base box (Teams.<TEAM>.Schematic), lower corner first.
	 */
	private void setBase(Player Jucator, String[] args) {
		String arena = getArenaArgument(Jucator, args, "setbase <arena> <team>");
		if (arena == null) {
			return;
		}
		FileConfiguration Arena = incarcaArena(arena);
		PlayerTeam team = getTeamArgument(Jucator, args, Arena, "setbase <arena> <team>");
		if (team == null) {
			return;
		}
		Location[] colturi = getSelection(Jucator);
		if (colturi == null || !isInArenaWorld(Jucator, Arena, colturi[0])) {
			return;
		}
		setColturi(Arena, "Teams." + team.toString() + ".Schematic", colturi);
		plugin.files.saveArena(arena);
		sendSetMessage(Jucator, arena + " " + team.toString() + " Base");
	}

	/**
	 * MainLobby in config.yml: where players go when they leave an arena or it resets.
	 */
	private void setMainLobby(Player Jucator) {
		FileConfiguration Configuration = plugin.getConfig();
		Location l = Jucator.getLocation();
		Configuration.set("MainLobby.World", l.getWorld().getName());
		setLocatie(Configuration, "MainLobby", l);
		plugin.saveConfig();
		sendSetMessage(Jucator, "Main Lobby Location");
	}

	/**
	 * /bw setnpc <solo|double|3v3v3v3|4v4v4v4>: adds a join NPC point
	 * NPCJoin.<Solo|Double|_3v3v3v3|_4v4v4v4>.<n>.Location. The mode key must be a JoinType name,
	 * or the plug-in fails to start. The join holograms are rebuilt at once; the NPCs themselves
	 * appear after /reload.
	 */
	private void setNPC(Player Jucator, String[] args) {
		if (args.length != 2) {
			Jucator.sendMessage("&cThe correct syntax is \"/bw setnpc <solo|double|3v3v3v3|4v4v4v4>\"".replaceAll("&", "\u00a7"));
			return;
		}
		String mode = args[1].toLowerCase(Locale.ENGLISH);
		if (mode.equals("solo")) {
			mode = "Solo";
		} else if (mode.equals("double")) {
			mode = "Double";
		} else if (mode.equals("3v3v3v3")) {
			mode = "_3v3v3v3";
		} else if (mode.equals("4v4v4v4")) {
			mode = "_4v4v4v4";
		} else {
			Jucator.sendMessage("&cThe mode must be solo, double, 3v3v3v3 or 4v4v4v4!".replaceAll("&", "\u00a7"));
			return;
		}
		FileConfiguration Configuration = plugin.getConfig();
		// RemoveArmorStands walks the NPCJoin keys of the config, so it runs before the new key
		// exists; every stand is then built again from the new locations.
		plugin.RemoveArmorStands();
		int index = getNextIndex(Configuration.getConfigurationSection("NPCJoin." + mode));
		Location l = Jucator.getLocation();
		String cheie = "NPCJoin." + mode + "." + index + ".Location";
		Configuration.set(cheie + ".World", l.getWorld().getName());
		setLocatie(Configuration, cheie, l);
		plugin.saveConfig();
		plugin.l = new Locations(plugin);
		plugin.CreeazaArmorStand();
		sendSetMessage(Jucator, "Join NPC " + args[1].toLowerCase(Locale.ENGLISH) + " #" + index);
	}

	/**
	 * StatisticsNPC in config.yml: one location string, in Utile's location format.
	 */
	private void setStatisticsNPC(Player Jucator) {
		FileConfiguration Configuration = plugin.getConfig();
		Configuration.set("StatisticsNPC", u.serializeLocation(Jucator.getLocation()));
		plugin.saveConfig();
		sendSetMessage(Jucator, "Statistics NPC Location");
	}

	private void sendAllHelpMessage(Player Jucator) {
		String[] help = {
				"&e \u2022 &6/bw create <arena> <solo|double|3v3v3v3|4v4v4v4> <minPlayers> &f- &7to create an arena.",
				"&e \u2022 &6/bw setlobby <arena> &f- &7to set the waiting lobby spawn (and the arena's world).",
				"&e \u2022 &6/bw setspectator <arena> &f- &7to set the spectator spawn.",
				"&e \u2022 &6/bw addemerald <arena> &f- &7to add an emerald generator.",
				"&e \u2022 &6/bw adddiamond <arena> &f- &7to add a diamond generator.",
				"&e \u2022 &6/bw addlootchest <arena> &f- &7to add a loot chest on the block you stand in.",
				"&e \u2022 &6/bw pos1 &f- &7and &6/bw pos2 &f- &7to select the corners of a region.",
				"&e \u2022 &6/bw setregion <arena> &f- &7to set the region where players can build.",
				"&e \u2022 &6/bw setwaitinglobby <arena> &f- &7to save the waiting lobby built in the region.",
				"&e \u2022 &6/bw setspawn <arena> <team> &f- &7to set the team's spawn.",
				"&e \u2022 &6/bw setshop <arena> <team> &f- &7to set the team's item shop.",
				"&e \u2022 &6/bw setupgradeshop <arena> <team> &f- &7to set the team's upgrade shop.",
				"&e \u2022 &6/bw setgenerator <arena> <team> [1|2|3] &f- &7to set the team's generator (3v3v3v3 and 4v4v4v4 have three).",
				"&e \u2022 &6/bw setbed <arena> <team> &f- &7to set the team's bed: stand on its foot, look toward its head.",
				"&e \u2022 &6/bw setbase <arena> <team> &f- &7to set the team's base region.",
				"&e \u2022 &6/bw setmainlobby &f- &7to set the main lobby.",
				"&e \u2022 &6/bw setnpc <solo|double|3v3v3v3|4v4v4v4> &f- &7to add a join NPC.",
				"&e \u2022 &6/bw setstatisticsnpc &f- &7to set the statistics NPC.",
				"&e \u2022 &6/shout <message> &f- &7to send a message to everyone in your match." };
		for (String linie : help) {
			Jucator.sendMessage(linie.replaceAll("&", "\u00a7"));
		}
	}

	private void sendSetMessage(Player Jucator, String descriere) {
		Jucator.sendMessage(("&a" + descriere + " has been set successfully!").replaceAll("&", "\u00a7"));
		Jucator.sendMessage("&aType \"/reload\" to reload!".replaceAll("&", "\u00a7"));
	}

	/**
	 * The name of the existing Arene/<arena>.yml matching args[1] without regard to case, or null
	 * after telling the player.
	 */
	private String getArenaArgument(Player Jucator, String[] args, String sintaxa) {
		if (args.length < 2) {
			Jucator.sendMessage(("&cThe correct syntax is \"/bw " + sintaxa + "\"").replaceAll("&", "\u00a7"));
			return null;
		}
		String arena = getNumeArena(args[1]);
		if (arena == null) {
			Jucator.sendMessage(("&cArena " + args[1] + " doesn't exist!").replaceAll("&", "\u00a7"));
		}
		return arena;
	}

	private String getNumeArena(String nume) {
		File folder = plugin.files.getFolder("Arene");
		if (folder == null || folder.list() == null) {
			return null;
		}
		for (String fisier : folder.list()) {
			if (fisier.toLowerCase(Locale.ENGLISH).endsWith(".yml") && fisier.substring(0, fisier.length() - 4).equalsIgnoreCase(nume)) {
				return fisier.substring(0, fisier.length() - 4);
			}
		}
		return null;
	}

	/**
	 * Loads the arena into the shared fc field that saveArena writes back.
	 */
	private FileConfiguration incarcaArena(String arena) {
		plugin.files.fc = plugin.files.getArena(arena);
		return plugin.files.fc;
	}

	/**
	 * The team named by args[2], which must be one of the arena's teams: all eight in solo and
	 * double, RED, BLUE, GREEN and YELLOW in the team modes.
	 */
	private PlayerTeam getTeamArgument(Player Jucator, String[] args, FileConfiguration Arena, String sintaxa) {
		if (args.length < 3) {
			Jucator.sendMessage(("&cThe correct syntax is \"/bw " + sintaxa + "\"").replaceAll("&", "\u00a7"));
			return null;
		}
		if (Arena.getString("Mode") == null) {
			Jucator.sendMessage("&cThis arena has no mode! Create it with /bw create.".replaceAll("&", "\u00a7"));
			return null;
		}
		boolean teamMode = isTeamMode(Arena);
		String echipe = "";
		PlayerTeam gasita = null;
		for (PlayerTeam team : PlayerTeam.values()) {
			if (teamMode && team.ordinal() >= PlayerTeam.AQUA.ordinal()) {
				break;
			}
			echipe += (echipe.isEmpty() ? "" : ", ") + team.toString();
			if (team.toString().equalsIgnoreCase(args[2])) {
				gasita = team;
			}
		}
		if (gasita == null) {
			Jucator.sendMessage(("&cInvalid team! The teams of this arena are: " + echipe).replaceAll("&", "\u00a7"));
		}
		return gasita;
	}

	private boolean isTeamMode(FileConfiguration Arena) {
		String mode = Arena.getString("Mode");
		return mode != null && (mode.equalsIgnoreCase("3v3v3v3") || mode.equalsIgnoreCase("4v4v4v4"));
	}

	/**
	 * Every point of an arena is read in the world of LobbyWaitSpawn.World, so points are taken
	 * only in that world once it is set.
	 */
	private boolean isInArenaWorld(Player Jucator, FileConfiguration Arena, Location l) {
		String world = Arena.getString("LobbyWaitSpawn.World");
		if (world != null && !world.equals(l.getWorld().getName())) {
			Jucator.sendMessage(("&cThis arena is in the world " + world + "! Set its points there.").replaceAll("&", "\u00a7"));
			return false;
		}
		return true;
	}

	/**
	 * The player's pos1 and pos2 as the lower and the upper corner on every axis, or null after
	 * telling the player.
	 */
	private Location[] getSelection(Player Jucator) {
		PacketReader reader = plugin.Players.get(Jucator);
		if (reader == null || reader.Pos1 == null || reader.Pos2 == null) {
			Jucator.sendMessage("&cSet pos1 and pos2 first! (/bw pos1, /bw pos2)".replaceAll("&", "\u00a7"));
			return null;
		}
		if (!reader.Pos1.getWorld().equals(reader.Pos2.getWorld())) {
			Jucator.sendMessage("&cPos1 and pos2 must be in the same world!".replaceAll("&", "\u00a7"));
			return null;
		}
		World w = reader.Pos1.getWorld();
		Location min = new Location(w, Math.min(reader.Pos1.getBlockX(), reader.Pos2.getBlockX()),
				Math.min(reader.Pos1.getBlockY(), reader.Pos2.getBlockY()),
				Math.min(reader.Pos1.getBlockZ(), reader.Pos2.getBlockZ()));
		Location max = new Location(w, Math.max(reader.Pos1.getBlockX(), reader.Pos2.getBlockX()),
				Math.max(reader.Pos1.getBlockY(), reader.Pos2.getBlockY()),
				Math.max(reader.Pos1.getBlockZ(), reader.Pos2.getBlockZ()));
		return new Location[] { min, max };
	}

	/**
	 * <cheie>.Pos1 and <cheie>.Pos2 as whole block coordinates.
	 */
	private void setColturi(FileConfiguration c, String cheie, Location[] colturi) {
		c.set(cheie + ".Pos1.X", colturi[0].getBlockX());
		c.set(cheie + ".Pos1.Y", colturi[0].getBlockY());
		c.set(cheie + ".Pos1.Z", colturi[0].getBlockZ());
		c.set(cheie + ".Pos2.X", colturi[1].getBlockX());
		c.set(cheie + ".Pos2.Y", colturi[1].getBlockY());
		c.set(cheie + ".Pos2.Z", colturi[1].getBlockZ());
	}

	/**
	 * X, Y, Z, Yaw and Pitch of the location under the key.
	 */
	private void setLocatie(FileConfiguration c, String cheie, Location l) {
		c.set(cheie + ".X", l.getX());
		c.set(cheie + ".Y", l.getY());
		c.set(cheie + ".Z", l.getZ());
		c.set(cheie + ".Yaw", (double) l.getYaw());
		c.set(cheie + ".Pitch", (double) l.getPitch());
	}

	/**
	 * One more than the largest number among the section's keys, 1 for a missing or empty section.
	 */
	private int getNextIndex(ConfigurationSection sectiune) {
		int max = 0;
		if (sectiune != null) {
			for (String cheie : sectiune.getKeys(false)) {
				try {
					max = Math.max(max, Integer.parseInt(cheie));
				} catch (NumberFormatException e) {
					// keys are numbers when written here; anything else is skipped
				}
			}
		}
		return max + 1;
	}
}
