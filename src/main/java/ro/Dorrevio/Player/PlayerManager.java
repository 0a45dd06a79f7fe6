/*
 * Keeps one player's match state: score counters, tool tiers, cooldowns, which menu or shop is
 * open, team and arena links, a copy of the inventory taken at construction and a 21-slot
 * quick-buy layout. The constructor loads that layout from StatsConfiguration or falls back to a
 * built-in default string. Leave runs a repeating one-second countdown that removes the player
 * from the ArenaManager set through SetArena. Everything else is state that other classes read and
 * write through accessors.
 */
package ro.Dorrevio.Player;

import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Silverfish;
import org.bukkit.inventory.ItemStack;

import ro.Dorrevio.Arena.ArenaManager;
import ro.Dorrevio.BedWars.Main;
import ro.Dorrevio.Inventare.Inventare;
import ro.Dorrevio.Scoreboard.ScoreboardAPI;
import ro.Dorrevio.Team.PlayerTeam;
import ro.Dorrevio.Team.TeamManager;
import ro.Dorrevio.Utile.Shop;

public class PlayerManager {
	Main plugin;
	private String Name;
	private Player Player;
	private String Arena;
	private HashMap<Player,Silverfish> silverFish = new HashMap<>();
	private String ItemToAddInQuickBuy;
	private PlayerTeam Team;
	private TeamManager TeamManager;
	private ArenaManager arena;
	private int Kills;
	private int FinalKills;
	private int BedsBroken;
	private int PickaxeTier;
	private int AxeTier;
	private int respawnCooldown;
	private boolean Dead;
	private boolean InGame;
	private String Armura;
	private Entity Killer;
	private int Regiune;
	private int RegionCount;
	private String NumeRegiune;
	private int InvisibilityCooldown;
	private boolean Invisibility;
	private boolean ClickMessage;
	private boolean ClickMessageAgain;
	private int LeaveCooldown;
	private String OpenInventory;
	private Inventare.Type OpenedInventory;
	private Inventare.CompassType OpenedCompassInventory;
	private Player Target;
	private int LeaveId;
	private boolean MagicMilk;
	private int MagicMilkCooldown;
	private int LootChests;
	private Inventare.JoinType OpenedJoinInventory;
	private Main.EnemyTracking EnemyTracker;
	/**
	 * Sized for 41 slots; the constructor's copy loop needs the player's inventory size to be at
	 * most 41.
	 */
	private ItemStack[] YourInventory = new ItemStack[41];
	/**
	 * Maps quick-buy slots 0 to 20 to "Category#number" entries; in the default layout "glass#0"
	 * fills the last seven slots.
	 */
	private HashMap<Integer,String> fav;
	private Shop.ShopType OpenedShop;
	private ScoreboardAPI ScoreBoard;
	
	public PlayerManager(Main plugin,Player Jucator) {
		this.plugin = plugin;
		this.Name = Jucator.getName();
		this.Player = Jucator;
		this.Kills = 0;
		this.FinalKills = 0;
		this.BedsBroken = 0;
		this.PickaxeTier = 0;
		this.AxeTier = 0;
		this.respawnCooldown = 5;
		this.Dead = false;
		this.InGame = true;
		this.Armura = "NORMALA";
		this.Killer = null;
		this.Regiune = 0;
		this.RegionCount = 0;
		this.NumeRegiune = null;
		this.InvisibilityCooldown = 30;
		this.Invisibility = false;
		this.ClickMessage = true;
		this.ClickMessageAgain = false;
		// Counts down once per Leave task run, so 3 means removal on the third run.
		this.LeaveCooldown = 3;
		this.OpenInventory = null;
		this.Target = null;
		this.MagicMilk = false;
		this.MagicMilkCooldown = 60;
		this.LootChests = 0;
		this.EnemyTracker = Main.EnemyTracking.NULL;
		
		// Copies item references slot by slot, so index i here matches inventory slot i.
		for(int i=0;i<Jucator.getInventory().getSize();i++)
			YourInventory[i] = Jucator.getInventory().getContents()[i];
		
		this.setFav(new HashMap<>());
		
		String[] favorite = "".split(",");
		// The key is Players.<uuid>.QuickMenu; a missing value means no saved layout, so the
		// default string, which splits into 14 category entries followed by seven glass#0 fillers,
		// is used.
		if(plugin.StatsConfiguration.getString("Players." + this.getPlayer().getUniqueId()+".QuickMenu") == null)
			favorite = "Blocks#19,Melee#19,Armor#19,Utility#19,Ranged#20,Potions#19,Utility#23,Blocks#24,Melee#20,Armor#20,Utility#22,Ranged#19,Potions#20,Utility#25,glass#0,glass#0,glass#0,glass#0,glass#0,glass#0,glass#0".split(",");
		else
			favorite = plugin.StatsConfiguration.getString("Players." + this.getPlayer().getUniqueId()+".QuickMenu").split(",");
		
		// Reads exactly 21 entries, so a saved string with fewer than 21 comma-separated parts
		// throws ArrayIndexOutOfBoundsException, and any extra parts are ignored; with the
		// default, slot 0 gets Blocks#19 and slot 20 gets glass#0.
		for(int i=0;i<21;i++)
			this.getFav().put(i, favorite[i]);
		
	}
	
	public void Leave() {
		// The first run comes after 20 ticks, then one every 20 ticks; starting from 3,
		// LeaveCooldown goes 2, 1, 0 and the removal happens on the third run.
		Integer taskId = plugin.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
			@Override
			public void run() {
				
				LeaveCooldown--;
				
				if(LeaveCooldown == 0) {
					
					// arena must have been set through SetArena (the ArenaManager field), not
					// through setArena, which sets the String Arena.
					arena.removePlayer(Player);
					// Restores the starting values so a later Leave begins a full three-run
					// countdown again.
					LeaveCooldown = 3;
					ClickMessage = true;
					// Stops this task with the id saved after scheduling; the first run is 20
					// ticks away, so the id is already stored by then.
					Bukkit.getScheduler().cancelTask(LeaveId);
					
				}
				
			}
		}, 20L, 20L);		
		// A second call before the countdown ends starts another task that decrements the same
		// LeaveCooldown and replaces this id.
		this.setLeaveId(taskId);
	}
	
	public PlayerTeam getTeam() {
		return Team;
	}

	public void setTeam(PlayerTeam team) {
		Team = team;
	}

	/**
	 * An arena name, kept separately from the ArenaManager behind GetArena and SetArena.
	 */
	public String getArena() {
		return Arena;
	}

	public void setArena(String arena) {
		Arena = arena;
	}

	public int getKills() {
		return Kills;
	}

	public void setKills(int kills) {
		Kills = kills;
	}
	public int getFinalKills() {
		return FinalKills;
	}

	public void setFinalKills(int finalKills) {
		FinalKills = finalKills;
	}
	
	public int getBedsBroken() {
		return BedsBroken;
	}

	public void setBedsBroken(int bedsBroken) {
		BedsBroken = bedsBroken;
	}
	public int getPickaxeTier() {
		return PickaxeTier;
	}

	public void setPickaxeTier(int pickaxeTier) {
		PickaxeTier = pickaxeTier;
	}

	public int getAxeTier() {
		return AxeTier;
	}

	public void setAxeTier(int axeTier) {
		AxeTier = axeTier;
	}

	public String getItemToAddInQuickBuy() {
		return ItemToAddInQuickBuy;
	}

	public void setItemToAddInQuickBuy(String itemToAddInQuickBuy) {
		ItemToAddInQuickBuy = itemToAddInQuickBuy;
	}

	public boolean isDead() {
		return Dead;
	}

	public void setDead(boolean dead) {
		Dead = dead;
	}
	
	public int getRespawnCooldown() {
		return respawnCooldown;
	}

	public void setRespawnCooldown(int respawnCooldown) {
		this.respawnCooldown = respawnCooldown;
	}
	public String getArmura() {
		return Armura;
	}

	public void setArmura(String armura) {
		Armura = armura;
	}

	public HashMap<Player,Silverfish> getSilverFish() {
		return silverFish;
	}
	public void setSilverFish(HashMap<Player,Silverfish> silverFish) {
		this.silverFish = silverFish;
	}

	public Entity getKiller() {
		return Killer;
	}

	public void setKiller(Entity killer) {
		Killer = killer;
	}

	public int getRegiune() {
		return Regiune;
	}

	public void setRegiune(int regiune) {
		Regiune = regiune;
	}

	public String getNumeRegiune() {
		return NumeRegiune;
	}

	public void setNumeRegiune(String numeRegiune) {
		NumeRegiune = numeRegiune;
	}

	public int getRegionCount() {
		return RegionCount;
	}

	public void setRegionCount(int regionCount) {
		RegionCount = regionCount;
	}

	public int getInvisibilityCooldown() {
		return InvisibilityCooldown;
	}

	public void setInvisibilityCooldown(int invisibilityCooldown) {
		InvisibilityCooldown = invisibilityCooldown;
	}

	public boolean isInvisibility() {
		return Invisibility;
	}

	public void setInvisibility(boolean invisibility) {
		Invisibility = invisibility;
	}

	public boolean isClickMessage() {
		return ClickMessage;
	}

	public void setClickMessage(boolean clickMessage) {
		ClickMessage = clickMessage;
	}

	public boolean isClickMessageAgain() {
		return ClickMessageAgain;
	}

	public void setClickMessageAgain(boolean clickMessageAgain) {
		ClickMessageAgain = clickMessageAgain;
	}

	public int getLeaveCooldown() {
		return LeaveCooldown;
	}

	public void setLeaveCooldown(int leaveCooldown) {
		LeaveCooldown = leaveCooldown;
	}

	public boolean isInGame() {
		return InGame;
	}

	public void setInGame(boolean inGame) {
		InGame = inGame;
	}

	public String getOpenInventory() {
		return OpenInventory;
	}

	public void setOpenInventory(String openInventory) {
		OpenInventory = openInventory;
	}

	public Player getTarget() {
		return Target;
	}

	public void setTarget(Player target) {
		Target = target;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		Name = name;
	}

	public Player getPlayer() {
		return Player;
	}

	public void setPlayer(Player player) {
		Player = player;
	}

	public TeamManager getTeamManager() {
		return TeamManager;
	}

	public void setTeamManager(TeamManager teamManager) {
		TeamManager = teamManager;
	}

	public Inventare.Type getOpenedInventory() {
		return OpenedInventory;
	}

	public void setOpenedInventory(Inventare.Type openedInventory) {
		OpenedInventory = openedInventory;
	}

	/**
	 * Scheduler id of the Leave countdown, which that task reads to cancel itself.
	 */
	public int getLeaveId() {
		return LeaveId;
	}

	public void setLeaveId(int id) {
		LeaveId = id;
	}

	public boolean isMagicMilk() {
		return MagicMilk;
	}

	public void setMagicMilk(boolean magicMilk) {
		MagicMilk = magicMilk;
	}

	public int getMagicMilkCooldown() {
		return MagicMilkCooldown;
	}

	public void setMagicMilkCooldown(int magicMilkCooldown) {
		MagicMilkCooldown = magicMilkCooldown;
	}

	public int getLootChests() {
		return LootChests;
	}

	public void setLootChests(int lootChests) {
		LootChests = lootChests;
	}

	public Inventare.JoinType getOpenedJoinInventory() {
		return OpenedJoinInventory;
	}

	public void setOpenedJoinInventory(Inventare.JoinType openedJoinInventory) {
		OpenedJoinInventory = openedJoinInventory;
	}

	public Inventare.CompassType getOpenedCompassInventory() {
		return OpenedCompassInventory;
	}

	public void setOpenedCompassInventory(Inventare.CompassType openedCompassInventory) {
		OpenedCompassInventory = openedCompassInventory;
	}

	public Main.EnemyTracking getEnemyTracker() {
		return EnemyTracker;
	}

	public void setEnemyTracker(Main.EnemyTracking enemyTracker) {
		EnemyTracker = enemyTracker;
	}

	/**
	 * Returns the array itself, so writes through it change the stored copy.
	 */
	public ItemStack[] getYourInventory() {
		return YourInventory;
	}

	public void setYourInventory(ItemStack[] yourInventory) {
		YourInventory = yourInventory;
	}

	/**
	 * Returns the map itself, so slot changes made through it are kept without calling setFav.
	 */
	public HashMap<Integer,String> getFav() {
		return fav;
	}

	public void setFav(HashMap<Integer,String> fav) {
		this.fav = fav;
	}

	public Shop.ShopType getOpenedShop() {
		return OpenedShop;
	}

	public void setOpenedShop(Shop.ShopType openedShop) {
		OpenedShop = openedShop;
	}

	/**
	 * Differs from getArena only in case, but returns the ArenaManager that Leave removes the
	 * player from.
	 */
	public ArenaManager GetArena() {
		return arena;
	}

	public void SetArena(ArenaManager arena) {
		this.arena = arena;
	}

	public ScoreboardAPI getScoreBoard() {
		return ScoreBoard;
	}

	public void setScoreBoard(ScoreboardAPI scoreBoard) {
		ScoreBoard = scoreBoard;
	}

	
}
