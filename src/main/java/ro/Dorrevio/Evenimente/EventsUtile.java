/*
 * Helper methods used by the BedWars event handlers. Lookups scan the plugin's Arene map on every
 * call to find a player's arena, team or PlayerManager; nothing is cached. The menu builders
 * return or open chest inventories whose item names and lore have '&' color codes turned into '§'.
 * PlayerDie applies a death to a player: it hands resources to a killing player, turns the victim
 * into a spectator, broadcasts the death line, updates kill counters and, once a bedless team has
 * no players left, marks that team dead. Arena, team and player state all live in ArenaManager,
 * TeamManager and PlayerManager objects owned by the plugin.
 */
package ro.Dorrevio.Evenimente;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.Player;
import org.bukkit.entity.Silverfish;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.DisplaySlot;

import ro.Dorrevio.Arena.ArenaManager;
import ro.Dorrevio.Arena.ArenaType;
import ro.Dorrevio.Arena.StatusArena;
import ro.Dorrevio.BedWars.Main;
import ro.Dorrevio.Inventare.Inventare;
import ro.Dorrevio.Player.PlayerManager;
import ro.Dorrevio.Team.PlayerTeam;
import ro.Dorrevio.Team.TeamManager;
import ro.Dorrevio.Utile.Utile;

public class EventsUtile {

	/**
	 * Plugin instance; gives access to the arena map (Arene), the player map (Players), the
	 * message source (m) and the server.
	 */
	private Main plugin;
	/**
	 * Read once from plugin.utile in the constructor, so a later reassignment of that field is not
	 * seen here.
	 */
	private Utile u;
	
	public EventsUtile(Main plugin)
	{
		this.plugin=plugin;
		this.u=plugin.utile;
	}
	 /*   
	  * Returneaza arena in care se afla jucatorul dat.
	  * @param jucator Jucatorul pentru care sa se gaseasca arena.
	 */
	public ArenaManager getArena(Player jucator)
	{
		// Returns the first arena whose player map holds this player, or null when none does; each
		// call walks every arena.
		for(ArenaManager arena : plugin.Arene.values())
			if(arena.getPlayers().containsKey(jucator))
				return arena;
		return null;
	}
	/*
	 * Returneaza arena playerului din playerManager
	 * @param jucator playerManager pentru care sa se caute arena.
	 */
	public ArenaManager getArena(PlayerManager jucator)
	{
		// Looks the arena up by the key stored in the PlayerManager rather than by scanning, and
		// returns null when that key is null.
		if(jucator.getArena()!=null)
		return plugin.Arene.get(jucator.getArena());
		return null;
	}
	public PlayerTeam getTeam(Player jucator)
	{
		// The arena is looked up once for the null check and again on the next line, so this
		// method scans the arena map twice.
		if(getArena(jucator)==null)return null;
		ArenaManager a =getArena(jucator);
		if(a.getPlayers().get(jucator).getTeam()!=null)
		return a.getPlayers().get(jucator).getTeam();
		else return null;
	}
	public String getTeam(PlayerTeam t)
	{
		String s ="";
		// Maps a team to its colored bracket tag, e.g. RED becomes "§c[RED]"; a team not listed
		// here leaves the empty string, and a null team throws at the switch.
		switch(t)
		{
		case RED:s="&c[RED]".replaceAll("&", "§");break;
		case BLUE:s="&9[BLUE]".replaceAll("&", "§");break;
		case GREEN:s="&a[GREEN]".replaceAll("&", "§");break;
		case YELLOW:s="&e[YELLOW]".replaceAll("&", "§");break;
		case AQUA:s="&b[AQUA]".replaceAll("&", "§");break;
		case WHITE:s="&f[WHITE]".replaceAll("&", "§");break;
		case PINK:s="&d[PINK]".replaceAll("&", "§");break;
		case GRAY:s="&8[GRAY]".replaceAll("&", "§");break;
		}
		return s;
	}
 /**
  * Only tiers 1 to 4 are covered: 3 gives "III", while 0, 5 or any other value gives null.
  */
 public String CifreArabeToRomane(int tier)
 {
	 if(tier ==1)return "I";
	 if(tier==2)return "II";
	 if(tier==3)return "III";
	 if(tier==4)return "IV";
	 return null;
 }
 /**
  * Two-step leave confirmation driven by the PlayerManager's click flag. When the flag is false it
  * sends the ClickAgainMessage lines, sets the flag, sets a leave cooldown of 3 and cancels the
  * scheduled task whose id the manager holds; when the flag is true it sends the ClickMessage
  * lines, clears the flag and calls Leave().
  */
 public void ClickItemLeave(PlayerManager JucatorManager)
 {
		String click ="";
		// The flag is read before the messages are sent and read again below. The message list and
		// the branch taken therefore always match, because nothing between the two reads changes
		// the flag.
		if(JucatorManager.isClickMessage())
			click="ClickMessage";
		else click="ClickAgainMessage";
		for(String s : plugin.m.getList(click))
		{
			JucatorManager.getPlayer().sendMessage(s.replaceAll("&", "§"));
		}
		if(JucatorManager.isClickMessage())
		{
			JucatorManager.setClickMessage(false);
			JucatorManager.Leave();
		}
		else
		{
			JucatorManager.setClickMessage(true);
			JucatorManager.setLeaveCooldown(3);
			Bukkit.getScheduler().cancelTask(JucatorManager.getLeaveId());
		}
}
 /**
  * Returns null when the player is in no arena; otherwise the player's entry in that arena's
  * player map.
  */
 public PlayerManager getPlayerManager(Player jucator)
 {
	 if(getArena(jucator) == null)return null;
	 return getArena(jucator).getPlayers().get(jucator);
 }
 /**
  * Builds a 27-slot menu. In SOLO arenas only the tracker compass is shown, centered in slot 13.
  * In every other arena type the communications emerald is in slot 11 and the compass in slot 15.
  */
 public Inventory TrackerAndCommunication(ArenaType type)
 {
	  Inventory TrackerAndCommunication = plugin.getServer().createInventory(null, 3*9, "&8Tracker and Communication".replaceAll("&", "§"));
	  
	  ItemStack TrackerShop = new ItemStack(Material.COMPASS);
	  ItemMeta TrackerShopMeta = TrackerShop.getItemMeta();
	  TrackerShopMeta.setDisplayName("&aTracker Shop".replaceAll("&", "§"));
	  
	  ArrayList<String> TrackerShopLore = new ArrayList<String>();
	  TrackerShopLore.add("&7Purchase tracking upgrade".replaceAll("&", "§"));
	  TrackerShopLore.add("&7for your compass which will".replaceAll("&", "§"));
	  TrackerShopLore.add("&7track each player on a".replaceAll("&", "§"));
	  TrackerShopLore.add("&7specific team until you".replaceAll("&", "§"));
	  TrackerShopLore.add("&7die".replaceAll("&", "§"));
	  TrackerShopLore.add(" ".replaceAll("&", "§"));
	  TrackerShopLore.add("&eClick to open!".replaceAll("&", "§"));
	  TrackerShopMeta.setLore(TrackerShopLore);
	  
	  TrackerShopMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
	  TrackerShop.setItemMeta(TrackerShopMeta);
	  
	  // The team chat entry is left out of SOLO arenas, where a player has no teammates.
	  if(!type.equals(ArenaType.SOLO))
		  {
		  ItemStack QuickCommunications = new ItemStack(Material.EMERALD);
		  
		  ItemMeta QuickCommunicationsMeta = QuickCommunications.getItemMeta();
		  QuickCommunicationsMeta.setDisplayName("&aQuick Communications".replaceAll("&", "§"));
		  
		  ArrayList<String> QuickCommunicationsLore = new ArrayList<String>();
		  QuickCommunicationsLore.add("&7Send highlighted chat".replaceAll("&", "§"));
		  QuickCommunicationsLore.add("&7messages to your temmates!".replaceAll("&", "§"));
		  QuickCommunicationsLore.add(" ".replaceAll("&", "§"));
		  QuickCommunicationsLore.add("&eClick to open!".replaceAll("&", "§"));
		  
		  QuickCommunicationsMeta.setLore(QuickCommunicationsLore);
		  
		  QuickCommunicationsMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		  
		  QuickCommunications.setItemMeta(QuickCommunicationsMeta);
		   
		  TrackerAndCommunication.setItem(11, QuickCommunications);
		  
		  TrackerAndCommunication.setItem(15, TrackerShop);
		  }
	 	else TrackerAndCommunication.setItem(13, TrackerShop);
	  return TrackerAndCommunication;
	  
	  
 }
 /**
  * True when no team in the arena other than the given one still has a bed, so the player's own
  * bed may stand. An empty team map also yields true.
  */
 public boolean isAllBedsBroken(ArenaManager arena, PlayerTeam team)
 {
	 // Checks every team key in the arena's team map, including dead ones; the given team is
	 // skipped by reference comparison.
	 for(PlayerTeam t : arena.getTeams().keySet())
		 if(t != team && arena.getTeams().get(t).isBed())return false;
	 
	 return true;
 }
 /**
  * Builds a 45-slot menu of preset messages: a top row in slots 11 to 16, a second row in slots 20
  * to 24 and a back arrow in slot 40. A single ItemStack is reused: its type changes between
  * groups and its meta is re-read before each entry.
  */
 public Inventory getQuickCommunications()
 {
	 Inventory QuickCommunications = plugin.getServer().createInventory(null, 5*9, "&8Quick Communications".replaceAll("&", "§"));
	 
	  ItemStack item = new ItemStack(Material.BOOK);
	  ItemMeta itemMeta = item.getItemMeta();
	  
	  itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
	  ArrayList<String> Lore = new ArrayList<String>();
	  Lore.add(" ");
	  Lore.add("&eClick to send!".replaceAll("&", "§"));
	  
	  itemMeta.setLore(Lore);
	  itemMeta.setDisplayName("&aHello ( °?°)/!".replaceAll("&", "§"));
	  item.setItemMeta(itemMeta);
	  
	  QuickCommunications.setItem(11, item);
	  // Re-reading the meta from the stack keeps the lore set above, so only the display name
	  // changes for the next entry.
	  itemMeta = item.getItemMeta();
	  
	  itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
	  itemMeta.setDisplayName("&aI'm coming back to base!".replaceAll("&", "§"));
	  
	  item.setItemMeta(itemMeta);
	  
	  QuickCommunications.setItem(12, item);
	  itemMeta= item.getItemMeta();
	  
	  itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
	  itemMeta.setDisplayName("&aThank you!".replaceAll("&", "§"));
	  
	  item.setItemMeta(itemMeta);
	  
	  QuickCommunications.setItem(20, item);
	  
	  itemMeta=item.getItemMeta();
	  itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
	  itemMeta.setDisplayName("&aGet back to base!".replaceAll("&", "§"));
	  
	  item.setItemMeta(itemMeta);
	  
	  QuickCommunications.setItem(21,item);
	  
	  // Changing the type switches the reused stack to the next icon group; the following entries
	  // again re-read its meta.
	  item.setType(Material.IRON_FENCE);
	  
	  itemMeta=item.getItemMeta();
	  itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
	  itemMeta.setDisplayName("&aI'm defending!".replaceAll("&", "§"));
	  
	  item.setItemMeta(itemMeta);
	  
	  QuickCommunications.setItem(13,item);
	  
	  itemMeta=item.getItemMeta();
	  itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
	  itemMeta.setDisplayName("&aPlease defend!".replaceAll("&", "§"));
	  
	  item.setItemMeta(itemMeta);
	  
	  QuickCommunications.setItem(22, item);
	  
	  item.setType(Material.IRON_SWORD);
	  
	  itemMeta=item.getItemMeta();
	  itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
	  itemMeta.setDisplayName("&aI'm attacking!".replaceAll("&", "§"));
	  // The attack and resource entries get extra lore; the list is cleared and refilled before it
	  // is set, and the next entry reuses the same lore.
	  Lore.clear();
	  Lore.add("&7You will be able to select".replaceAll("&", "§"));
	  Lore.add("&7the Team.".replaceAll("&", "§"));
	  Lore.add(" ");
	  Lore.add("&eClick to send!".replaceAll("&", "§"));
	  itemMeta.setLore(Lore);
	  
	  item.setItemMeta(itemMeta);
	  
	  QuickCommunications.setItem(14, item);
	  
	  itemMeta=item.getItemMeta();
	  itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
	  itemMeta.setDisplayName("&aLet's attack!".replaceAll("&", "§"));
	  
	  item.setItemMeta(itemMeta);
	  
	  QuickCommunications.setItem(23, item);
	  
	  item.setType(Material.DIAMOND);
	  
	  itemMeta=item.getItemMeta();
	  itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
	  itemMeta.setDisplayName("&aI'm collecting resources!".replaceAll("&", "§"));
	  Lore.clear();
	  Lore.add("&7You will be able to select".replaceAll("&", "§"));
	  Lore.add("&7the Resource.".replaceAll("&", "§"));
	  Lore.add(" ");
	  Lore.add("&eClick to send!".replaceAll("&", "§"));
	  
	  itemMeta.setLore(Lore);
	  
	  item.setItemMeta(itemMeta);
	  
	  QuickCommunications.setItem(15, item);
	  
	  itemMeta=item.getItemMeta();
	  itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
	  itemMeta.setDisplayName("&aWe need resources!".replaceAll("&", "§"));
	  
	  item.setItemMeta(itemMeta);
	  
	  QuickCommunications.setItem(24, item);
	  
	  item.setType(Material.CHEST);
	  
	  itemMeta=item.getItemMeta();
	  itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
	  itemMeta.setDisplayName("&aI have resources!".replaceAll("&", "§"));
	  
	  item.setItemMeta(itemMeta);
	  
	  QuickCommunications.setItem(16, item);
	  
	  // The back arrow replaces the lore with a single line naming the menu it returns to.
	  item.setType(Material.ARROW);
	  itemMeta=item.getItemMeta();
	  
	  itemMeta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
	  itemMeta.setDisplayName("&aGo back".replaceAll("&", "§"));
	  Lore.clear();
	  Lore.add("&7To Tracker and Communication".replaceAll("&", "§"));
	  itemMeta.setLore(Lore);
	  
	  item.setItemMeta(itemMeta);
	  
	  QuickCommunications.setItem(40,item);
	  
	  
	 return QuickCommunications; 
 }
 /**
  * Returns a wool stack of the given size with a team-specific data value; a team not listed
  * returns null.
  */
 public ItemStack getWoolByTeam(PlayerTeam t , int cantitate)
 {
	 if(t.equals(PlayerTeam.RED))return new ItemStack(Material.WOOL ,cantitate, (short)14);
	 if(t.equals(PlayerTeam.BLUE))return new ItemStack(Material.WOOL , cantitate , (short) 11);
	 if(t.equals(PlayerTeam.GREEN))return new ItemStack(Material.WOOL , cantitate , (short) 5);
	 if(t.equals(PlayerTeam.YELLOW))return new ItemStack(Material.WOOL , cantitate , (short) 4);
	 if(t.equals(PlayerTeam.AQUA))return new ItemStack(Material.WOOL , cantitate, (short)9);
	 if(t.equals(PlayerTeam.WHITE))return new ItemStack(Material.WOOL , cantitate, (short)0);
	 if(t.equals(PlayerTeam.PINK))return new ItemStack(Material.WOOL , cantitate, (short)6);
	 if(t.equals(PlayerTeam.GRAY))return new ItemStack(Material.WOOL, cantitate, (short)7);
	 return null;
 }
 /**
  * Returns the bold colored team name, e.g. PINK gives "§d§lPINK", or an empty string for a team
  * not listed.
  */
 public String getTeamByTeam(PlayerTeam t)
 {
	 if(t.equals(PlayerTeam.RED))return "&c&lRED".replaceAll("&", "§");
	 if(t.equals(PlayerTeam.BLUE))return "&9&lBLUE".replaceAll("&", "§");
	 if(t.equals(PlayerTeam.GREEN))return "&a&lGREEN".replaceAll("&", "§");
	 if(t.equals(PlayerTeam.YELLOW))return "&e&lYELLOW".replaceAll("&", "§");
	 if(t.equals(PlayerTeam.AQUA))return "&b&lAQUA".replaceAll("&", "§");
	 if(t.equals(PlayerTeam.WHITE))return "&f&lWHITE".replaceAll("&", "§");
	 if(t.equals(PlayerTeam.PINK))return "&d&lPINK".replaceAll("&", "§");
	 if(t.equals(PlayerTeam.GRAY))return "&8&lGRAY".replaceAll("&", "§");
	 return "";
 }
 /**
  * Builds a 36-slot menu with one wool entry per living enemy team and a back arrow in slot 31.
  * The entries share one prefix and one lore list, both chosen before the loop.
  */
 public Inventory getEnemyTracker(HashMap<PlayerTeam, TeamManager> teams, PlayerManager JucatorManager)
 {
	 Inventory EnemyTracker = plugin.getServer().createInventory(null , 4*9, "&8Purchase Enemy Tracker".replaceAll("&", "§"));
	 
	  ItemStack item = new ItemStack(Material.WOOL);
	  ItemMeta itemMeta = item.getItemMeta();
	  
	  ArrayList<String> Lore = new ArrayList<String>();
	  
	  Player Jucator = JucatorManager.getPlayer();
	  // Entries fill slots upward from 10, one per living enemy team; with 7 such teams they take
	  // slots 10 to 16.
	  int index = 10;
	  String prefix = "";
	  
	  Lore.add("&7Purchase tracking upgrade".replaceAll("&", "§"));
	  Lore.add("&7for your compass which will".replaceAll("&", "§"));
	  Lore.add("&7track the closest player on".replaceAll("&", "§"));
	  Lore.add("&7a specific team until you".replaceAll("&", "§"));
	  Lore.add("&7die.".replaceAll("&", "§"));
	  Lore.add(" ".replaceAll("&", "§"));
	  Lore.add("&7Cose: &22 Emeralds".replaceAll("&", "§"));
	  Lore.add(" ".replaceAll("&", "§"));
	  
	  // An entry is green and purchasable only when every enemy bed is gone and the player holds
	  // at least two of that material. Otherwise the red prefix and a reason line are shown.
	  if(isAllBedsBroken(getArena(JucatorManager), JucatorManager.getTeam()))
	  {
		  // Uses the containsAtLeast check on the player's inventory for at least 2 items of that
		  // material; the amount is the only thing compared here.
		  if(Jucator.getInventory().containsAtLeast(new ItemStack(u.getMaterial(388)),2))
		  {
			  Lore.add("&eClick to purchase!".replaceAll("&", "§"));
			  prefix="&aTrack Team ".replaceAll("&", "§");
		  }
		  else
		  {
			  Lore.add("&cYou don't have enough Emeralds!".replaceAll("&", "§"));
			  prefix="&cTrack Team ".replaceAll("&", "§");
		  }
	  }
	  else if(!isAllBedsBroken(getArena(JucatorManager), JucatorManager.getTeam()))
	  {
		  Lore.add("&cUnlocks when all enemy beds are destroyed!".replaceAll("&", "§"));
		  prefix="&cTrack Team ".replaceAll("&", "§");
		  
	  }
	  
	  
	  // The teams come from a HashMap, so the wool entries are laid out in the map's iteration
	  // order, not in enum order.
	  for(PlayerTeam team : teams.keySet())
		{
		  	// Entries are skipped for dead teams and for the player's own team.
		  	if(teams.get(team).isAlive() && JucatorManager.getTeam()!=team)
			{
		  		item=getWoolByTeam(team, 1);
		  		itemMeta  = item.getItemMeta();
		  		
				// Capitalizes only the first letter of the enum name, e.g. GREEN becomes "Green",
				// and puts the color prefix chosen above in front of it.
				itemMeta.setDisplayName(prefix+(String.valueOf(team.toString().charAt(0)).toUpperCase()+team.toString().substring(1).toLowerCase()));
				itemMeta.setLore(Lore);
				item.setItemMeta(itemMeta);
				EnemyTracker.setItem(index, item);
				index++;
			}
		}
	
	  item=new ItemStack(Material.ARROW);
	  itemMeta = item.getItemMeta();
	  
	  itemMeta.setDisplayName("&aGo Back".replaceAll("&", "§"));
	  
	  Lore.clear();
	  Lore.add("&7To Tracker and Communication".replaceAll("&", "§"));
	  itemMeta.setLore(Lore);
	 
	  item.setItemMeta(itemMeta);
	  EnemyTracker.setItem(31, item);
	  
	 return EnemyTracker; 
 }
 /**
  * Gathers the names of all arenas of the given type that are WAITING and sends the player to one
  * of them picked at random. If none matches, the method returns without telling the player.
  */
 public void JoinRandomInArena(Player Jucator,ArenaType type)
 {
	 ArrayList<String> arene = new ArrayList<String>();
	 for(String arena : plugin.Arene.keySet())
		 if(plugin.Arene.get(arena).getType().equals(type) && plugin.Arene.get(arena).getStatus().equals(StatusArena.WAITING))
			 arene.add(arena);
	 if(arene.size() == 0)return;
	 // The bounds are inclusive, so with 3 candidates upper is 2 and every index from 0 to 2 can
	 // be picked.
	 int random = getRandom(0, arene.size()-1);
	 plugin.JoinArena(Jucator, plugin.Arene.get(arene.get(random)));
 }
 public int getRandom(int lower , int upper)
 {
	 // Both bounds are inclusive: lower 2 and upper 5 give nextInt(4) plus 2, i.e. 2 to 5. Upper
	 // must be at least lower, or nextInt gets a bound of zero or less and throws.
	 return new Random().nextInt(upper - lower +1)+lower;
 }
 /**
  * Builds the 36-slot play menu for the chosen mode: play in slot 12, map selector in 14, close in
  * 31 and rejoin in 35. It then opens the menu only if the player's open-inventory flag is not
  * set.
  */
 public void CreeazaJoinInventory(Inventare.JoinType type , Player jucator)
 {
	 Inventory join = plugin.getServer().createInventory(null, 4*9, "&8Play Bed Wars".replaceAll("&", "§"));
	 
	 ArrayList<String> Lore = new ArrayList<String>();
	 ArrayList<String> MapSelectorLore = new ArrayList<String>();
	 ArrayList<String> ReJoinLore = new ArrayList<String>();
	 
	 String Type ="";
	 
	 // A JoinType not listed here leaves Type empty, so the names end with just "Bed Wars ".
	 switch(type)
	 {
	 case Solo:Type="Solo";break;
	 case Double:Type="Doubles";break;
	 case _3v3v3v3: Type="3v3v3v3";break;
	 case _4v4v4v4: Type="4v4v4v4";break;
	 }
	  ItemStack Play = new ItemStack(u.getMaterial(355),1,(short)0);
	  ItemMeta PlayMeta = Play.getItemMeta();
	  
	  PlayMeta.setDisplayName("&aBed Wars ".replaceAll("&", "§")+Type);
	  
	  Lore.add("&7Play Bed Wars ".replaceAll("&", "§")+Type);
	  Lore.add(" ");
	  Lore.add("&eClick to play!".replaceAll("&", "§"));
   	   
	  PlayMeta.setLore(Lore);
	  
	  Play.setItemMeta(PlayMeta);
	  join.setItem(12, Play);
	  
	  ItemStack MapSelector = new ItemStack(u.getMaterial(323));
	  ItemMeta MapSelectorMeta = MapSelector.getItemMeta();
	  
	  MapSelectorMeta.setDisplayName("&aMap Selector ".replaceAll("&", "§")+Type);
	  
	  MapSelectorLore.add("&7Pick which map you want to play".replaceAll("&", "§"));
	  MapSelectorLore.add("&7from a list of available servers.".replaceAll("&", "§"));
	  MapSelectorLore.add(" ");
	  MapSelectorLore.add("&eClick to browse!".replaceAll("&", "§"));
	  MapSelectorMeta.setLore(MapSelectorLore);
	  
	  MapSelector.setItemMeta(MapSelectorMeta);
	  join.setItem(14, MapSelector);
	  
	  ItemStack Close = new ItemStack(u.getMaterial(166));
	  ItemMeta CloseMeta = Close.getItemMeta();
	  
	  CloseMeta.setDisplayName("&cClose".replaceAll("&", "§"));
	  
	  Close.setItemMeta(CloseMeta);
	  join.setItem(31, Close);
	  
	  ItemStack ReJoin = new ItemStack(u.getMaterial(368));
	  ItemMeta ReJoinMeta = ReJoin.getItemMeta();
	  
	  ReJoinMeta.setDisplayName("&cClick here to rejoin!".replaceAll("&", "§"));
	  
	  ReJoinLore.add("&7Click here to rejoin your".replaceAll("&", "§"));
	  ReJoinLore.add("&7game if you have been".replaceAll("&", "§"));
	  ReJoinLore.add("&7disconnected from it.".replaceAll("&", "§"));
	  
	  ReJoinMeta.setLore(ReJoinLore);
	  
	  ReJoin.setItemMeta(ReJoinMeta);
	  join.setItem(35, ReJoin);
	  
	  // The player must be in the plugin's Players map. The flag is set after opening so that a
	  // repeated call does not open a second menu.
	  if(!plugin.Players.get(jucator).isOpenInventory())
	  {
		  jucator.openInventory(join);
		  plugin.Players.get(jucator).setOpenInventory(true);
	  }
	  
 	 
 }
 /**
  * Every '&' in the message is turned into '§' here, so callers may pass raw '&' color codes, as
  * several death messages below do.
  */
 public void sendMessageToAllPlayersInArena(ArenaManager arena , String message)
 {
	 for(Player jucator : arena.getPlayers().keySet())
	 {
		 jucator.sendMessage(message.replaceAll("&", "§"));
	 }
 }
 /**
  * Team names match regardless of case, e.g. "blue" gives "§9Blue Bed"; an unknown name gives
  * null.
  */
 public String getTeamBed(String team)
 {
	if(team.equalsIgnoreCase("RED"))return "&cRed Bed".replaceAll("&","§");
	if(team.equalsIgnoreCase("BLUE"))return "&9Blue Bed".replaceAll("&","§");
	if(team.equalsIgnoreCase("GREEN"))return "&aGreen Bed".replaceAll("&","§");
	if(team.equalsIgnoreCase("YELLOW"))return "&eYellow Bed".replaceAll("&", "§");
	if(team.equalsIgnoreCase("AQUA"))return "&bAqua Bed".replaceAll("&", "§");
	if(team.equalsIgnoreCase("WHITE"))return "&fWhite Bed".replaceAll("&", "§");
	if(team.equalsIgnoreCase("PINK"))return "&dPink Bed".replaceAll("&", "§");
	if(team.equalsIgnoreCase("GRAY"))return "&8Gray Bed".replaceAll("&", "§");
	return null;
	}
 /**
  * Puts the team's color code in front of the player name, matching the team name regardless of
  * case; an unknown team returns null.
  */
 public String getPlayerByTeam(Player jucator,String team)
 {
	 if(team.equalsIgnoreCase("RED"))return "&c".replaceAll("&", "§")+jucator.getName();
	 if(team.equalsIgnoreCase("BLUE"))return "&9".replaceAll("&", "§")+jucator.getName();
	 if(team.equalsIgnoreCase("GREEN"))return "&a".replaceAll("&", "§")+jucator.getName();
	 if(team.equalsIgnoreCase("YELLOW"))return "&e".replaceAll("&", "§")+jucator.getName();
	 if(team.equalsIgnoreCase("AQUA"))return "&b".replaceAll("&", "§")+jucator.getName();
	 if(team.equalsIgnoreCase("WHITE"))return "&f".replaceAll("&", "§")+jucator.getName();
	 if(team.equalsIgnoreCase("PINK"))return "&d".replaceAll("&", "§")+jucator.getName();
	 if(team.equalsIgnoreCase("GRAY"))return "&8".replaceAll("&", "§")+jucator.getName();
	 
	 return null;
 }
 /**
  * Handles one player death in arena a. The void check comes first. Then resources go to a killing
  * player, the victim is reset into a spectator with effects taken from the Stats config, the
  * death is broadcast, kill counters are updated, and if the team has no bed it loses a player and
  * may be marked dead. Tool tiers drop last.
  */
 public void PlayerDie(Player Jucator,DamageCause Cauza,ArenaManager a,PlayerManager JucatorManager)
 {
	 // Falling into the void while the arena is WAITING, BEGIN or ENDING is not a death: the
	 // player is sent back to the lobby spawn and nothing else changes.
	 if((a.getStatus().equals(StatusArena.WAITING) || a.getStatus().equals(StatusArena.ENDING) || a.getStatus().equals(StatusArena.BEGIN)) && Cauza ==DamageCause.VOID)
	 {
		 Jucator.teleport(a.getLobbySpawn());
		 return;
	 }
		// The inventory contents are read before the inventory is cleared below, so the resources
		// can still be handed over.
		ItemStack[] iteme = Jucator.getInventory().getContents();
		
		// Only a Player killer receives the victim's resources. Each stack of iron, gold, emerald
		// or diamond is rebuilt with the same type, amount and data byte and added to the killer's
		// inventory; other items are not handed over.
		if(JucatorManager.getKiller() !=null && JucatorManager.getKiller() instanceof Player)
		{
			for(ItemStack item : iteme)
				if(item !=null && (item.getType()==Material.IRON_INGOT || item.getType()==Material.GOLD_INGOT || item.getType()==Material.EMERALD || item.getType()==Material.DIAMOND))
				((Player)JucatorManager.getKiller()).getInventory().addItem(new ItemStack(item.getType(),item.getAmount(),(short)item.getData().getData()));
		}
		// The victim is reset in place instead of going through a real death: health back to 20,
		// empty inventory, teleport to the spectator spawn and all potion effects removed.
		Jucator.setHealth(20);
		 Jucator.getInventory().clear();
		 Jucator.teleport(a.getSpectatorSpawn());
		 for(PotionEffect e : Jucator.getActivePotionEffects())
			 Jucator.removePotionEffect(e.getType());
		 
		 
		 	FileConfiguration Stats = u.getFileConfiguration("Stats");
	 		// The stored speed setting counts from 1 while the amplifier counts from 0, so a
	 		// stored 2 gives amplifier 1 (Speed II); 0 or a missing value gives no speed.
	 		if(Stats.getInt("Players."+Jucator.getUniqueId()+".SpectatorSettings.Speed") >0)
	 		{	
	 			Jucator.addPotionEffect(new PotionEffect(PotionEffectType.SPEED,9999999,Stats.getInt("Players."+Jucator.getUniqueId()+".SpectatorSettings.Speed")-1));
	 			
	 		}
	 		if(Stats.getBoolean("Players."+Jucator.getUniqueId()+".SpectatorSettings.NightVision"))
	 		Jucator.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION,9999999,0));
	 		
	 		// Passes "s" when the player's Spectators setting is true and "h" otherwise; the
	 		// 9999999-tick effects last the rest of a normal game.
	 		if(Stats.getBoolean("Players."+Jucator.getUniqueId()+".SpectatorSettings.Spectators"))
	 		
	 			u.hideAndShowSpectators(Jucator, a, "s");
	 		
	 		else u.hideAndShowSpectators(Jucator, a, "h");
	 		
	 		Jucator.addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY,9999999,0));
		
		 Jucator.setAllowFlight(true);
		 Jucator.setFlying(true);
		 JucatorManager.setDead(true);
		 PlayerTeam team = JucatorManager.getTeam();
		 TeamManager TeamManager= a.getTeams().get(team);
		 
		 
		 
		 if(JucatorManager.getKiller() !=null)
		 {
			 // Only Player, IronGolem and Silverfish killers are kept; any other killer stays
			 // null, so no branch inside the switch matches and nothing is broadcast for that
			 // death.
			 Object killer = null;
			 PlayerManager KillerManager= null;
			 if(JucatorManager.getKiller() instanceof Player)
				 killer = JucatorManager.getKiller();
			 if(JucatorManager.getKiller() instanceof IronGolem)
				 killer = JucatorManager.getKiller();
			 if(JucatorManager.getKiller() instanceof Silverfish)
				 killer = JucatorManager.getKiller();
			 
			 // A player's projectile kill is reported with the melee "was killed by" message.
			 if(killer instanceof Player && Cauza == DamageCause.PROJECTILE) 
				 Cauza=DamageCause.ENTITY_ATTACK;
			 
			 // KillerManager is looked up only for a Player killer. The Player branches below use
			 // its team, so the killer must still be in this arena's player map.
			 if(killer instanceof Player) 
				 KillerManager = a.getPlayers().get(killer);
			 
			 String mesaj;
			 switch(Cauza)
			 {
			
			 case ENTITY_ATTACK: 
					 if(killer instanceof Player)
					  {
					 mesaj = getPlayerByTeam(Jucator,team.toString())+" &7was killed by ".replaceAll("&","§")+getPlayerByTeam((Player)killer,KillerManager.getTeam().toString())+"&7.".replaceAll("&","§");
					 // A death while the victim's team has no bed is a final kill and gets the
					 // suffix.
					 if(!TeamManager.isBed())
					 mesaj =mesaj+" &b&l FINAL KILL!".replaceAll("&", "§");
					 	sendMessageToAllPlayersInArena(a,mesaj);
					  }
					 if(killer instanceof IronGolem)
					  {
						
						 // The golem's owner comes from the arena's irongolem map, and that owner
						 // must be in the arena's player map for its team color.
						 Player ownerIronGolem = a.irongolem.get(killer);
						 
					 mesaj = getPlayerByTeam(Jucator,team.toString())+" &7was killed by ".replaceAll("&","§")+getPlayerByTeam(ownerIronGolem, a.getPlayers().get(ownerIronGolem).getTeam().toString())+"&7's IronGolem.".replaceAll("&","§");	
					 	if(!TeamManager.isBed())
					 	mesaj = mesaj+" &b&l FINAL KILL!".replaceAll("&", "§");
						sendMessageToAllPlayersInArena(a,mesaj);
					  }
					 if(killer instanceof Silverfish)
					  {
						
						 // The silverfish's owner comes from the arena's silverfish map and must
						 // also be in the arena's player map.
						 Player ownerSilverfish= a.silverfish.get(killer);
						 
					 mesaj = getPlayerByTeam(Jucator,team.toString())+" &7was killed by ".replaceAll("&","§")+getPlayerByTeam(ownerSilverfish, a.getPlayers().get(ownerSilverfish).getTeam().toString())+"&7's Silverfish.".replaceAll("&","§");	
					 	if(!TeamManager.isBed())
					 	mesaj = mesaj+" &b&l FINAL KILL!".replaceAll("&", "§");
						sendMessageToAllPlayersInArena(a,mesaj);
					  }
				 break;
			 case FALL: 
				 if(killer instanceof Player) 
					 {
					 	mesaj = getPlayerByTeam(Jucator,team.toString())+" &7was knocked off a cliff by ".replaceAll("&","§")+getPlayerByTeam((Player)killer, KillerManager.getTeam().toString())+"&7.".replaceAll("&","§");
					 	if(!TeamManager.isBed())
					 	mesaj = mesaj+" &b&l FINAL KILL!".replaceAll("&", "§");
						sendMessageToAllPlayersInArena(a,mesaj);
					 }
				 if(killer instanceof IronGolem)
					  {

						 Player ownerIronGolem = a.irongolem.get(killer);
						 
					 mesaj = getPlayerByTeam(Jucator,team.toString())+" &7was knocked off a cliff by ".replaceAll("&","§")+getPlayerByTeam(ownerIronGolem, a.getPlayers().get(ownerIronGolem).getTeam().toString())+"&7's IronGolem.".replaceAll("&","§");	
					 	if(!TeamManager.isBed())
					 	mesaj = mesaj+" &b&l FINAL KILL!".replaceAll("&", "§");
						sendMessageToAllPlayersInArena(a,mesaj);
					  }		 
				 if(killer instanceof Silverfish)
					  {
						
						 Player ownerSilverfish= a.silverfish.get(killer);
						 
					 mesaj = getPlayerByTeam(Jucator,team.toString())+" &7was knocked off a cliff by ".replaceAll("&","§")+getPlayerByTeam(ownerSilverfish, a.getPlayers().get(ownerSilverfish).getTeam().toString())+"&7's Silverfish.".replaceAll("&","§");	
					 	if(!TeamManager.isBed())
					 	mesaj = mesaj+" &b&l FINAL KILL!".replaceAll("&", "§");
						sendMessageToAllPlayersInArena(a,mesaj);
					  }
				 break;
			case VOID: 
			
					if(killer instanceof Player) 
						 {
						 	mesaj = getPlayerByTeam(Jucator,team.toString())+" &7was knocked into the void by ".replaceAll("&","§")+getPlayerByTeam((Player)killer, KillerManager.getTeam().toString())+"&7.".replaceAll("&","§");
						 	if(!TeamManager.isBed())
						 	mesaj = mesaj+" &b&l FINAL KILL!".replaceAll("&", "§");
							sendMessageToAllPlayersInArena(a,mesaj);
						 }
					if(killer instanceof IronGolem)
					  {
						
						 Player ownerIronGolem = a.irongolem.get(killer);
						
					 mesaj = getPlayerByTeam(Jucator,team.toString())+" &7was knocked into the void by ".replaceAll("&","§")+getPlayerByTeam(ownerIronGolem, a.getPlayers().get(ownerIronGolem).getTeam().toString())+"&7's IronGolem.".replaceAll("&","§");
					 	if(!TeamManager.isBed())
					 	mesaj = mesaj+" &b&l FINAL KILL!".replaceAll("&", "§");
						sendMessageToAllPlayersInArena(a,mesaj);
					  }
					if(killer instanceof Silverfish)
					  {
						
						 Player ownerSilverfish= a.silverfish.get(killer);
						 
					 mesaj = getPlayerByTeam(Jucator,team.toString())+" &7was knocked into the void by ".replaceAll("&","§")+getPlayerByTeam(ownerSilverfish, a.getPlayers().get(ownerSilverfish).getTeam().toString())+"&7's Silverfish.".replaceAll("&","§");	
					 	if(!TeamManager.isBed())
					 	mesaj = mesaj+" &b&l FINAL KILL!".replaceAll("&", "§");
						sendMessageToAllPlayersInArena(a,mesaj);
					  }
					 break;
				// Any other cause is reported with the plain " die." message; the '&7' code is
				// converted when the message is sent.
				default:  sendMessageToAllPlayersInArena(a,getPlayerByTeam(Jucator,team.toString())+" &7die.");
			 }
			 // A Player killer earns a normal kill while the victim's bed stands and a final kill
			 // once it is gone.
			 if(killer instanceof Player)
			 {
				 if(TeamManager.isBed())
				 KillerManager.setKills(KillerManager.getKills()+1);
				 else KillerManager.setFinalKills(KillerManager.getFinalKills()+1);
			 }
		 }
		 else
		 {
			 String mesaj = "";
			 // With no killer the cause picks the message; only FALL and VOID add the final kill
			 // suffix.
			 switch(Cauza)
			 {
			 case FALL: 
				  mesaj = getPlayerByTeam(Jucator, team.toString()) + " &7knocked off a cliff..";
				 if(!TeamManager.isBed())
					 mesaj=mesaj+ " &b&l FINAL KILL!".replaceAll("&", "§");
				 break;
			 case VOID: mesaj = getPlayerByTeam(Jucator,team.toString())+" &7fell into the void.";
			 if(!TeamManager.isBed())
		 		mesaj = mesaj + " &b&l FINAL KILL!".replaceAll("&", "§");
			 break;
			 default: mesaj = getPlayerByTeam(Jucator,team.toString())+" &7die.";
			 }
			 
			 sendMessageToAllPlayersInArena(a,mesaj);
		 }
		 
		 
		 
		 // The killer is cleared so the next death of this player does not credit the same killer
		 // again.
		 JucatorManager.setKiller(null);
		// Without a bed the death is permanent. The victim is hidden from players still in the
		// game and the team's player count drops by one. When it reaches 0, the TeamRemove
		// messages are sent, the team is marked dead, and each player's scoreboard loses the team,
		// the "htab" objective and the player list slot.
		if(!TeamManager.isBed())
		{
			for(PlayerManager jucator : a.getPlayers().values())
				if(jucator.isInGame())
				jucator.getPlayer().hidePlayer(Jucator);
			
			 TeamManager.setPlayers(TeamManager.getPlayers()-1);
		 if(TeamManager.getPlayers()==0)
		 {
			 for(String s : plugin.m.getList("TeamRemove"))
			 sendMessageToAllPlayersInArena(a,s.replaceAll("%team%", u.getTeam(team)).replaceAll("&","§"));
			 TeamManager.setAlive(false);
			 for(Player p : a.getPlayers().keySet())
			 {
				 p.getScoreboard().getTeam(team.toString()).unregister();
				 if(p.getScoreboard().getObjective("htab") != null)
				 p.getScoreboard().getObjective("htab").unregister();
				 p.getScoreboard().clearSlot(DisplaySlot.PLAYER_LIST);
			 }
		 }
		 // A gray list name and the spectator hotbar items mark the player as out of the game.
		 Jucator.setPlayerListName(("&7").replaceAll("&", "§")+Jucator.getName());
		 u.getItems(Jucator, "Teleporter", "s");
		 u.getItems(Jucator, "SpectatorSettings", "s");
		 u.getItems(Jucator, "PlayAgain", "s");
		 u.getItems(Jucator, "LeaveLobby", "s");
		 }
		 // Each death lowers the pickaxe and axe tiers by one but never below 1: tier 3 becomes 2,
		 // and tier 1 stays 1.
		 if(JucatorManager.getPickaxeTier() >1)
			 	JucatorManager.setPickaxeTier(JucatorManager.getPickaxeTier()-1);
			 
			 if(JucatorManager.getAxeTier() > 1)
			 	JucatorManager.setAxeTier(JucatorManager.getAxeTier()-1);
		 
 }
public Player getSilverfishOwner(Silverfish silverfish,ArenaManager a)
{
	return null;
}
public Player getIronGolemOwner(IronGolem golem,ArenaManager a)
{
	return null;
}
/**
 * Returns the first arena whose world equals the given one, or null when no arena uses that world.
 */
public ArenaManager getArenaByWorld(World world)
{
	for(ArenaManager a : plugin.Arene.values())
		if(a.getWorld().equals(world))
			return a;
	return null;
}
}
