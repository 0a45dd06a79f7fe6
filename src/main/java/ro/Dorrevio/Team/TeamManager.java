/*
 * Holds one team's state in one arena: fixed positions read once from the arena's configuration
 * under "Teams.<name>", plus game state that changes during play, such as the bed flag, alive
 * flag, player count, upgrade levels and traps. The constructor reads every position and places
 * all of them in the world named by LobbyWaitSpawn.World. The arena Mode decides whether one
 * generator position or three are loaded. It then registers the player spawn with the arena
 * through noPlaceAdd. All other members are plain accessors, and the array and list getters return
 * the held objects themselves, so callers share and change the same instances.
 */
package ro.Dorrevio.Team;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;

import ro.Dorrevio.Arena.ArenaManager;
import ro.Dorrevio.Arena.Trap;

public class TeamManager {

	private PlayerTeam Team;
	private boolean Bed;
	private boolean Alive;
	private int Players;
	/**
	 * In SOLO or DOUBLE mode only ItemGenerator is set; in any other mode only ItemGenerator1 to
	 * ItemGenerator3 are set. The unused ones stay null.
	 */
	private Location ItemShop, UpgradeItemShop, ItemGenerator, ItemGenerator1, ItemGenerator2, ItemGenerator3, BedLocation, PlayersLocation;

	// Upgrade
	private boolean SharpenedSwords;
	private boolean HealPool;
	private boolean DragonBuff;
	/**
	 * Upgrade tiers start at 0, and the setters accept any int without a bound check.
	 */
	private int ReinforcedArmor;
	private int IronForge;
	private int ManiacMiner;

	/**
	 * locatieMinima and locatieMaxima take Schematic.Pos1 and Pos2 as configured; nothing here
	 * sorts their coordinates.
	 */
	private Location locatieMinima;
	private Location locatieMaxima;
	
	/**
	 * This counter starts at 0, and this class never derives it from the contents of the Trap
	 * array.
	 */
	private int Traps;
	/**
	 * Four trap slots and four owner names; the setters replace the arrays without checking their
	 * length.
	 */
	private Trap[] Trap = new Trap[4];
	private String[] Owners = new String[4];
	
	/**
	 * Member names of the team; this count is kept apart from the Players int.
	 */
	private ArrayList<String> Player = new ArrayList<String>();
	private String BedFacing;
	
	/**
	 * Team is both the config key segment and a PlayerTeam constant name. A bad name throws only
	 * at the end, after all locations have been read.
	 */
	public TeamManager(ArenaManager arena, String Team) {
		FileConfiguration c = arena.plugin.files.getArena(arena.getName());
		// If no loaded world has this name, getWorld returns null and every location below carries
		// a null world.
		World w = Bukkit.getServer().getWorld(c.getString("LobbyWaitSpawn.World"));
		
		this.Bed = true;
		this.Alive = true;
		this.Players = 0;
		
		this.ItemShop = new Location(w, c.getDouble("Teams." + Team + ".ShopSpawn.X"), c.getDouble("Teams." + Team + ".ShopSpawn.Y"), c.getDouble("Teams." + Team + ".ShopSpawn.Z"), (float) c.getDouble("Teams." + Team + ".ShopSpawn.Yaw"), (float) c.getDouble("Teams." + Team + ".ShopSpawn.Pitch"));
		this.UpgradeItemShop = new Location(w, c.getDouble("Teams." + Team + ".UpgradeShopSpawn.X"), c.getDouble("Teams." + Team + ".UpgradeShopSpawn.Y"), c.getDouble("Teams." + Team + ".UpgradeShopSpawn.Z"), (float) c.getDouble("Teams." + Team + ".UpgradeShopSpawn.Yaw"), (float) c.getDouble("Teams." + Team + ".UpgradeShopSpawn.Pitch"));
		
		// A Mode of SOLO or DOUBLE, in any letter case, reads one generator with yaw and pitch. A
		// missing Mode key makes getString return null, and the call throws a
		// NullPointerException.
		if(c.getString("Mode").equalsIgnoreCase("SOLO") || c.getString("Mode").equalsIgnoreCase("solo") || c.getString("Mode").equalsIgnoreCase("DOUBLE") || c.getString("Mode").equalsIgnoreCase("double")) {
			this.ItemGenerator = new Location(w, c.getDouble("Teams." + Team + ".GeneratorSpawn.X"), c.getDouble("Teams." + Team + ".GeneratorSpawn.Y"), c.getDouble("Teams." + Team + ".GeneratorSpawn.Z"), (float) c.getDouble("Teams." + Team + ".GeneratorSpawn.Yaw"), (float) c.getDouble("Teams." + Team + ".GeneratorSpawn.Pitch"));
		}else {
			// These three points are read without yaw or pitch, so their facing stays 0.
			this.ItemGenerator1 = new Location(w, c.getDouble("Teams." + Team + ".GeneratorSpawn.Pos1.X"), c.getDouble("Teams." + Team + ".GeneratorSpawn.Pos1.Y"), c.getDouble("Teams." + Team + ".GeneratorSpawn.Pos1.Z"));
			this.ItemGenerator2 = new Location(w, c.getDouble("Teams." + Team + ".GeneratorSpawn.Pos2.X"), c.getDouble("Teams." + Team + ".GeneratorSpawn.Pos2.Y"), c.getDouble("Teams." + Team + ".GeneratorSpawn.Pos2.Z"));
			this.ItemGenerator3 = new Location(w, c.getDouble("Teams." + Team + ".GeneratorSpawn.Pos3.X"), c.getDouble("Teams." + Team + ".GeneratorSpawn.Pos3.Y"), c.getDouble("Teams." + Team + ".GeneratorSpawn.Pos3.Z"));
		}
		
		// The bed is read with getInt, as block coordinates, and its facing is kept as the raw
		// configured string.
		this.BedLocation = new Location(w, c.getInt("Teams." + Team + ".BedSpawn.X"), c.getInt("Teams." + Team + ".BedSpawn.Y"), c.getInt("Teams." + Team + ".BedSpawn.Z"));
		this.BedFacing = c.getString("Teams." + Team + ".BedSpawn.Facing");
		this.PlayersLocation = new Location(w, c.getDouble("Teams." + Team + ".PlayerSpawn.X"), c.getDouble("Teams." + Team + ".PlayerSpawn.Y"), c.getDouble("Teams." + Team + ".PlayerSpawn.Z"), (float) c.getDouble("Teams." + Team + ".PlayerSpawn.Yaw"), (float) c.getDouble("Teams." + Team + ".PlayerSpawn.Pitch"));
		
		this.SharpenedSwords = false;
		this.HealPool = false;
		this.DragonBuff = false;
		this.ReinforcedArmor = 0;
		this.IronForge = 0;
		this.ManiacMiner = 0;
		
		this.locatieMinima = new Location(w, c.getInt("Teams." + Team + ".Schematic.Pos1.X"), c.getInt("Teams." + Team + ".Schematic.Pos1.Y"), c.getInt("Teams." + Team + ".Schematic.Pos1.Z"));
		this.locatieMaxima = new Location(w, c.getInt("Teams." + Team + ".Schematic.Pos2.X"), c.getInt("Teams." + Team + ".Schematic.Pos2.Y"), c.getInt("Teams." + Team + ".Schematic.Pos2.Z"));
		
		this.Traps = 0;
		
		// valueOf is case-sensitive, so "RED" resolves but "red" throws IllegalArgumentException.
		this.Team = PlayerTeam.valueOf(Team);
		// This must come after PlayersLocation is assigned, because it passes that location to the
		// arena.
		arena.noPlaceAdd(this.PlayersLocation, 6, 6);
	}

	public boolean isBed() {
		return Bed;
	}

	/**
	 * Changing the bed flag does not touch Alive; the two are set separately.
	 */
	public void setBed(boolean bed) {
		this.Bed = bed;
	}

	public boolean isAlive() {
		return Alive;
	}

	public void setAlive(boolean alive) {
		Alive = alive;
	}

	public int getPlayers() {
		return Players;
	}

	/**
	 * Stored as given and not checked against the size of the Player list.
	 */
	public void setPlayers(int players) {
		Players = players;
	}

	public Location getItemShop() {
		return ItemShop;
	}

	public void setItemShop(Location itemShop) {
		ItemShop = itemShop;
	}
	
	public Location getUpgradeItemShop() {
		return UpgradeItemShop;
	}

	public void setUpgradeItemShop(Location upgradeItemShop) {
		UpgradeItemShop = upgradeItemShop;
	}

	public Location getItemGenerator() {
		return ItemGenerator;
	}

	public void setItemGenerator(Location itemGenerator) {
		ItemGenerator = itemGenerator;
	}

	public Location getBedLocation() {
		return BedLocation;
	}

	public void setBedLocation(Location bedLocation) {
		BedLocation = bedLocation;
	}

	public Location getPlayersLocation() {
		return PlayersLocation;
	}

	public void setPlayersLocation(Location playersLocation) {
		PlayersLocation = playersLocation;
	}

	public boolean isSharpenedSwords() {
		return SharpenedSwords;
	}

	public void setSharpenedSwords(boolean sharpenedSwords) {
		SharpenedSwords = sharpenedSwords;
	}

	public boolean isHealPool() {
		return HealPool;
	}

	public void setHealPool(boolean healPool) {
		HealPool = healPool;
	}

	public boolean isDragonBuff() {
		return DragonBuff;
	}

	public void setDragonBuff(boolean dragonBuff) {
		DragonBuff = dragonBuff;
	}

	public int getReinforcedArmor() {
		return ReinforcedArmor;
	}

	public void setReinforcedArmor(int reinforcedArmor) {
		ReinforcedArmor = reinforcedArmor;
	}

	public int getIronForge() {
		return IronForge;
	}

	public void setIronForge(int ironForge) {
		IronForge = ironForge;
	}

	public int getManiacMiner() {
		return ManiacMiner;
	}

	public void setManiacMiner(int maniacMiner) {
		ManiacMiner = maniacMiner;
	}
	
	public Location getLocatieMinima() {
		return locatieMinima;
	}

	public void setLocatieMinima(Location locatieMinima) {
		this.locatieMinima = locatieMinima;
	}

	public Location getLocatieMaxima() {
		return locatieMaxima;
	}

	public void setLocatieMaxima(Location locatieMaxima) {
		this.locatieMaxima = locatieMaxima;
	}

	public int getTraps() {
		return Traps;
	}

	public void setTraps(int traps) {
		Traps = traps;
	}

	/**
	 * Returns the live array, so writes to its slots change this team's traps.
	 */
	public Trap[] getTrap() {
		return Trap;
	}

	public void setTrap(Trap[] trap) {
		Trap = trap;
	}

	public PlayerTeam getTeam() {
		return Team;
	}

	public void setTeam(PlayerTeam team) {
		Team = team;
	}

	public Location getItemGenerator1() {
		return ItemGenerator1;
	}

	public void setItemGenerator1(Location itemGenerator1) {
		ItemGenerator1 = itemGenerator1;
	}

	public Location getItemGenerator2() {
		return ItemGenerator2;
	}

	public void setItemGenerator2(Location itemGenerator2) {
		ItemGenerator2 = itemGenerator2;
	}

	public Location getItemGenerator3() {
		return ItemGenerator3;
	}

	public void setItemGenerator3(Location itemGenerator3) {
		ItemGenerator3 = itemGenerator3;
	}
	
	public String[] getOwners() {
		return Owners;
	}

	public void setOwners(String[] owners) {
		Owners = owners;
	}

	/**
	 * Returns the live list, so adding or removing names changes this team directly.
	 */
	public ArrayList<String> getPlayer() {
		return Player;
	}

	public void setPlayer(ArrayList<String> player) {
		Player = player;
	}

	public String getBedFacing() {
		return BedFacing;
	}

	public void setBedFacing(String bedFacing) {
		this.BedFacing = bedFacing;
	}
}
