/*
 * Builds and opens shop menus for one player, with an upgrade shop and a trap shop driven by a
 * YAML menu config named after the menu type. The constructor loads that config, the shared Stats
 * config and its Items section, and open() then reads the team's upgrade and trap state from
 * TeamManager to pick each item's name, lore and status. Config slots are 1-based and are
 * converted to inventory indexes. After filling the inventory it is shown to the player, and the
 * open type is recorded in PlayerManager.
 */
package ro.Dorrevio.Inventare;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ro.Dorrevio.BedWars.Main;
import ro.Dorrevio.Player.PlayerManager;
import ro.Dorrevio.Team.TeamManager;
import ro.Dorrevio.Utile.Utile;

public class Inventare {
	
	private Main plugin;
	private Utile u;

	public enum JoinType{
		Solo, Double, _3v3v3v3, _4v4v4v4,
		SoloJoin, DoubleJoin, _3v3v3v3Join, _4v4v4v4Join;
	}
	
	/**
	 * Each constant's name, through toString, is the name of the config file the constructor loads
	 * for that menu.
	 */
	public enum Type{
		QuickBuy,
		Blocks,
		Melee,
		Armor,
		Tools,
		Ranged,
		Potions,
		Utility,
		UpgradeShop,
		Traps,
		Players,
		SpectatorSettings,
		ATQB;
	}
	
	public enum CompassType{
		TrackerAndCommunication,
		EnemyTracker,
		QuickCommunications,
		Resources,
		Attack;
	}
	
	/**
	 * Keyed menu inventories; nothing in this class reads or writes it.
	 */
	public HashMap<String, Inventory> Inventare = new HashMap<String, Inventory>();
	/**
	 * Created anew on every open() call, so each opening reflects the team's state at that moment.
	 */
	public Inventory Meniu;
	public Type type; // foloseste enum-ul Type
	public TeamManager team;
	public Player jucator;
	public PlayerManager Jucator;
	public FileConfiguration Menu; // config-ul cu toate informatiile necesare 
	public FileConfiguration Stats;
	public ConfigurationSection iteme; // sectiunea Items din config
	
	/**
	 * Reads configs eagerly, so a missing "Items" section leaves iteme null and open() then fails
	 * when it iterates it.
	 */
	public Inventare(Player jucator, Type type, TeamManager team, PlayerManager Jucator, Main plugin) {
		this.plugin = plugin;
		this.u = plugin.utile;
		this.jucator = jucator;
		this.Jucator = Jucator;
		this.type = type;
		this.team = team;
		this.Menu = u.getFileConfiguration(type.toString());
		this.Stats = u.getFileConfiguration("Stats");
		this.iteme = Menu.getConfigurationSection("Items");
	}
	
	public void open() {
		ItemStack i = null;
		ItemMeta meta = null;
		// Rows from the config times 9 gives the inventory size, e.g. Rows 5 gives 45 slots; '&'
		// colour codes become '§' in the title.
		this.Meniu = plugin.getServer().createInventory(null, Menu.getInt("Rows") * 9, Menu.getString("Name").replaceAll("&", "§"));

		if(type.equals(Type.UpgradeShop)) { // primul inventar - upgrade-uri de echipa
			// Must run after Meniu exists; it fills indexes 18 to 26, so the menu needs at least 3
			// rows, and later items with those slots overwrite it.
			setPurchasable();
		}
		
		if(type.equals(Type.UpgradeShop)) {
			for(String item: iteme.getKeys(false)) {
				ArrayList<String> Lore = new ArrayList<String>();

				// "Purchasable" matches here but neither inner branch, so it is skipped because
				// setPurchasable already placed it.
				if(item.equalsIgnoreCase("Traps") || item.equalsIgnoreCase("Trap") || item.equalsIgnoreCase("Purchasable")) {
					if(item.equalsIgnoreCase("Traps")) {
						i = new ItemStack(u.getMaterial(Menu.getInt("Items.Traps.Material")), 1 ,(byte) Menu.getInt("Items.Traps.Data"));
						meta = i.getItemMeta();
						String status = Menu.getString("Items.Traps.Status.TrapNotFull").replaceAll("&", "§");

						// Three traps is treated as the full state for the status text.
						if(team.getTraps() == 3) {
							status = Menu.getString("Items.Traps.Status.TrapFull").replaceAll("&", "§");
						}

						meta.setDisplayName(Menu.getString("Items.Traps.Name").replaceAll("&", "§"));
						
						for(String d: Menu.getStringList("Items.Traps.Description")) {
							Lore.add(d.replaceAll("%status%", status).replaceAll("&", "§"));
						}
						
						meta.setLore(Lore);
						meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
						meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
						i.setItemMeta(meta);
						Meniu.setItem(Menu.getInt("Items." + item + ".Slot") - 1, i);
					}
					
					if(item.equalsIgnoreCase("Trap")) {
						int traps = team.getTraps();
						int Cost = 0;
						
						// Price of the next trap grows with the queue: 0 owned costs 1, 1 owned
						// costs 2, 2 owned costs 4; with 3 or more Cost stays 0.
						if(traps == 0)
							Cost = 1;
						if(traps == 1)
							Cost = 2;
						if(traps == 2)
							Cost = 4;
						
						// One display item per trap position, with the stack size j showing the
						// position number (1 to 3).
						for(int j = 1; j <= 3; j++) {
							Lore.clear();
							
							// Positions beyond the team's current trap count show the empty-slot
							// item, e.g. with 1 trap, positions 2 and 3 are empty.
							if(traps < j) {
								i = new ItemStack(u.getMaterial(Menu.getInt("Items." + item + ".Material")), j ,(byte) Menu.getInt("Items." + item + ".Data"));
								meta = i.getItemMeta();
								String Color = Menu.getString("Items." + item + ".ColorNoTrap").replaceAll("&", "§"); // daca nu are Trap

								String Trap = Menu.getString("Items." + item + ".NoTrapName").replaceAll("&", "§");
								meta.setDisplayName(Color + Menu.getString("Items." + item + "." + Integer.toString(j) + ".Name").replaceAll("%trap%", Trap).replaceAll("&", "§"));
									
								for(String s: Menu.getStringList("Items." + item + ".Description.NoTrap")) {
									Lore.add(s.replaceAll("%costNextTrap%", Integer.toString(Cost) + " Diamond").replaceAll("&", "§"));
								}
								
								meta.setLore(Lore);
								meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
								meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
								i.setItemMeta(meta);
							}else {
								// Reads trap and owner arrays at indexes 1 to 3, matching j, and
								// looks the trap name up as a key in the Traps config for its
								// material and name.
								String Trap = team.getTrap()[j].toString();
								int t = j;
								FileConfiguration UpgradeShop = Menu, Traps = u.getFileConfiguration("Traps");
								String Color = UpgradeShop.getString("Items.Trap.ColorTrap").replaceAll("&", "§");
								i = new ItemStack(u.getMaterial(Traps.getInt("Items." + Trap + ".Material")), j ,(byte) Traps.getInt("Items." + Trap + ".Data"));
								meta = i.getItemMeta();
								meta.setDisplayName(Color + UpgradeShop.getString("Items.Trap." + Integer.toString(j) + ".Name").replaceAll("%trap%", Traps.getString("Items." + Trap + ".CanBuy.Name").replaceAll("&", "§")));
								Traps.getStringList("TrapsDescription." + Trap).forEach(s -> {
									Lore.add(s.replaceAll("&", "§"));
								});
								
								UpgradeShop.getStringList("Items.Trap.Description.Trap").forEach(s -> {
									Lore.add(s.replaceAll("%player%", team.getOwners()[t]).replaceAll("&", "§"));
								});
								
								meta.setLore(Lore);
								meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
								meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
								i.setItemMeta(meta);
								
							}
							
							Meniu.setItem(Menu.getInt("Items." + item + "." + Integer.toString(j) + ".Slot") - 1, i);
						}
					}
					
				}else {
					

					i = new ItemStack(u.getMaterial(Menu.getInt("Items." + item + ".Material")), 1 ,(byte) Menu.getInt("Items." + item + ".Data"));
					meta = i.getItemMeta();
					
					// Non-tiered items use this flat AmountCost; tiered ones below replace it with
					// a per-tier value.
					int CostMaterial = Menu.getInt("Items." + item + ".CostMaterial");
					int AmountCost = Menu.getInt("Items." + item + ".AmountCost");
					
					String status = getStatus(CostMaterial, AmountCost, item);

					if(item.equalsIgnoreCase("ReinforcedArmor") || item.equalsIgnoreCase("ManiacMiner") || item.equalsIgnoreCase("IronForge")) {
						int tier = 0;
						String Tier = "";
						
						if(item.equalsIgnoreCase("ReinforcedArmor")){
							tier = team.getReinforcedArmor();
							Tier = getTier(tier);
						}
						
						if(item.equalsIgnoreCase("ManiacMiner")){
							tier = team.getManiacMiner();
							Tier = getTier(tier);
						}

						if(item.equalsIgnoreCase("IronForge")){
							tier = team.getIronForge();
							Tier = getTier(tier);
						}
						
						// Uses the cost of the next tier: at tier 1 it reads AmountCost.Tier2, and
						// status is recomputed with that amount.
						AmountCost = Menu.getInt("Items." + item + ".AmountCost.Tier" + Integer.toString(tier+1));
						
						status = getStatus(CostMaterial, AmountCost, item);
						
						if(item.equalsIgnoreCase("ManiacMiner")) {
							// ManiacMiner maxes at tier 2 and the others at 4; at the max
							// getStatus returns "Unlock" and the name has no tier segment,
							// otherwise e.g. tier 0 reads "<status>.Name.TierI".
							if(tier == 2) {
								meta.setDisplayName(Menu.getString("Items." + item + "." + status + ".Name").replaceAll("&", "§"));
							}else {
								meta.setDisplayName(Menu.getString("Items." + item + "." + status + ".Name." + Tier).replaceAll("&", "§"));
							}
							
						}else {
							if(tier == 4) {
								meta.setDisplayName(Menu.getString("Items." + item + "." + status + ".Name").replaceAll("&", "§"));
							}else {
								meta.setDisplayName(Menu.getString("Items." + item + "." + status + ".Name." + Tier).replaceAll("&", "§"));
							}
						}
						
						for(String d: Menu.getStringList("Items." + item + ".Description")) {
							String s = d.replaceAll("%tier1%", checkTierItem(item, 1, CostMaterial)).replaceAll("%tier2%", checkTierItem(item, 2, CostMaterial)).replaceAll("%status%", Menu.getString("Items." + item + "." + status + ".Status").replaceAll("&", "§")).replaceAll("&", "§");
							
							// Only the non-ManiacMiner items have tiers 3 and 4 to fill in.
							if(!item.equalsIgnoreCase("ManiacMiner")) {
								s = s.replaceAll("%tier3%", checkTierItem(item, 3, CostMaterial)).replaceAll("%tier4%", checkTierItem(item, 4, CostMaterial));
							}

							Lore.add(s.replaceAll("&", "§"));
						}
						
						meta.setLore(Lore);
						meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
						meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
						i.setItemMeta(meta);
						
					}else {
						meta.setDisplayName(Menu.getString("Items." + item + "." + status + ".Name").replaceAll("&", "§"));
						
						for(String d: Menu.getStringList("Items." + item + ".Description")) {
							Lore.add(d.replaceAll("%cost%", getCost(CostMaterial, AmountCost)).replaceAll("%status%", Menu.getString("Items." + item + "." + status + ".Status").replaceAll("&", "§")).replaceAll("&", "§"));
						}

						meta.setLore(Lore);
						meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
						meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
						i.setItemMeta(meta);
					}
					
					// Config slots are 1-based, so Slot 1 lands in inventory index 0.
					Meniu.setItem(Menu.getInt("Items." + item + ".Slot") - 1, i);
				}
			}
		}else if(type.equals(Type.Traps)){ // al doilea inventar - trap shop
			ArrayList<String> Lore = new ArrayList<String>();
			
			for(String item: iteme.getKeys(false)) {
				// One list is reused across items; it is cleared here so lore from the previous
				// item is not carried over.
				Lore.clear();
				
				if(!item.equalsIgnoreCase("Back")) {
					int traps = team.getTraps();
					int Cost = 0;

					// Same trap pricing as the upgrade shop's Trap entry: 1, 2 or 4 by the number
					// of traps already set.
					if(traps == 0)
						Cost = 1;
					if(traps == 1)
						Cost = 2;
					if(traps == 2)
						Cost = 4;
					
					String status = "CanNotBuy";
					// Status picks the config path segment, "CanBuy" or "CanNotBuy", used for the
					// name and status text below.
					if(jucator.getInventory().containsAtLeast(new ItemStack(u.getMaterial(264)), Cost)) {
						status = "CanBuy";
					}
					
					i = new ItemStack(u.getMaterial(Menu.getInt("Items." + item + ".Material")), 1, (byte) Menu.getInt("Items." + item + ".Data"));
					meta = i.getItemMeta();
					meta.setDisplayName(Menu.getString("Items." + item + "." + status + ".Name").replaceAll("&", "§"));
					
					for(String d: Menu.getStringList("Items." + item + ".Description")) {
						// Unlike the upgrade shop, the %status% text is inserted before the
						// colour-code pass, which the outer replaceAll still converts.
						Lore.add(d.replaceAll("%cost%", Integer.toString(Cost) + " Diamond").replaceAll("%status%", Menu.getString("Items." + item + "." + status + ".Status")).replaceAll("&", "§"));
					}

					meta.setLore(Lore);
					meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
					meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
					i.setItemMeta(meta);
				}else {
					i = new ItemStack(u.getMaterial(Menu.getInt("Items.Back.Material")), 1, (byte) Menu.getInt("Items.Back.Data"));
					meta = i.getItemMeta();
					meta.setDisplayName(Menu.getString("Items.Back.Name").replaceAll("&", "§"));
					
					for(String d: Menu.getStringList("Items.Back.Description")) {
						Lore.add(d.replaceAll("&", "§"));
					}

					meta.setLore(Lore);
					i.setItemMeta(meta);
				}
				
				Meniu.setItem(Menu.getInt("Items." + item + ".Slot") - 1, i);
			}
		}
		
		jucator.openInventory(Meniu);
		// Records the menu type on the player's manager so other code can tell which menu is open.
		Jucator.setOpenedInventory(type);
	}
	
	/**
	 * Builds a shop item whose config path gets a suffix for affordability and quick-buy
	 * membership, e.g. "Wool" becomes "Wool.CanBuy.IsNotInQuickMenu"; passing Type.Armor means no
	 * tier segment is added.
	 */
	private ItemStack getItem(String item) {
		ItemStack i = new ItemStack(u.getMaterial(Menu.getInt("Items." + item + ".Material")), Menu.getInt("Items." + item + ".AmountGive") ,(byte) Menu.getInt("Items." + item + ".Data"));
		ItemMeta meta = i.getItemMeta();

		int CostMaterial = Menu.getInt("Items." + item + ".CostMaterial");
		int AmountCost = Menu.getInt("Items." + item + ".AmountCost");

		item = item + getPathSuffix(CostMaterial, AmountCost, isItemInQuickBuy(jucator, item), Type.Armor, 0, jucator);

		meta.setDisplayName(Menu.getString("Items." + item + ".Name").replaceAll("&", "§"));

		ArrayList<String> Lore = new ArrayList<String>();
		
		for(String d: Menu.getStringList("Items." + item + ".Description")) {
			Lore.add(d.replaceAll("%cost%", getCost(CostMaterial, AmountCost)).replaceAll("&", "§"));
		}

		meta.setLore(Lore);
		meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
		i.setItemMeta(meta);
		
		
		return i;
	}
	
	/**
	 * True for the shop's category names, compared ignoring case.
	 */
	private boolean isCategory(String item) {
		if(item.equalsIgnoreCase("QuickBuy") || item.equalsIgnoreCase("Blocks") || item.equalsIgnoreCase("Melee") || item.equalsIgnoreCase("Armor") || item.equalsIgnoreCase("Tools") || item.equalsIgnoreCase("Ranged") || item.equalsIgnoreCase("Potions") || item.equalsIgnoreCase("Utility") || item.equalsIgnoreCase("Categories")) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Fills the third row of the menu (indexes 18 to 26) with the same separator item.
	 */
	private void setPurchasable() {
		ItemStack i = new ItemStack(u.getMaterial(Menu.getInt("Items.Purchasable.Material")), 1, (byte) Menu.getInt("Items.Purchasable.Data"));
		ItemMeta meta = i.getItemMeta();
		
		meta.setDisplayName(Menu.getString("Items.Purchasable.Name").replaceAll("&", "§"));
		
		ArrayList<String> Lore = new ArrayList<>();
		Menu.getStringList("Items.Purchasable.Description").forEach(s -> {
			Lore.add(s.replaceAll("&", "§"));
		});

		meta.setLore(Lore);
		meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		i.setItemMeta(meta);
		
		for(int j = 18; j <= 26; j++)
			Meniu.setItem(j, i);
	}
 	
	/**
	 * Derives a readable material name from ItemStack.toString, which has the form
	 * "ItemStack{IRON_INGOT x 1}": cutting 10 leading and 5 trailing chars leaves "IRON_INGOT",
	 * which becomes "Iron ingot" and then, after removing "ingot", "4 Iron " for AmountCost 4. The
	 * 5-char cut assumes an amount of 1, as created here.
	 */
	private String getCost(int CostMaterial, int AmountCost) {
		ItemStack c = new ItemStack(u.getMaterial(CostMaterial));
		return (Integer.toString(AmountCost) + " " + capitalize(c.toString().substring(10).substring(0, c.toString().substring(10).length() - 5).replaceAll("_", " ").toLowerCase())).replaceAll("ingot", "");
	}
	
	/**
	 * Returns the lore line for one tier: "TierBuy" when the team's current tier is at least the
	 * asked tier, else "TierNotBuy", keyed by Roman numeral, with that tier's cost filled in. For
	 * example, ReinforcedArmor at 2 and tier 3 gives TierNotBuy.III. For items that are not
	 * tiered, the team tier defaults to 1.
	 */
	private String checkTierItem(String item, int tier, int CostMaterial) {
		int Tier = 1, AmountCost = 0;
		
		if(item.equalsIgnoreCase("ReinforcedArmor")){
			Tier = team.getReinforcedArmor();
		}
		
		if(item.equalsIgnoreCase("ManiacMiner")){
			Tier = team.getManiacMiner();
		}

		if(item.equalsIgnoreCase("IronForge")){
			Tier = team.getIronForge();
		}
		
		AmountCost = Menu.getInt("Items." + item + ".AmountCost.Tier" + Integer.toString(tier));
		
		if(Tier >= tier) {
			return Menu.getString("Items." + item + ".TierBuy." + getTierNumeral(tier)).replaceAll("%costTier" + Integer.toString(tier) + "%", getCost(CostMaterial, AmountCost));
		}else {
			return Menu.getString("Items." + item + ".TierNotBuy." + getTierNumeral(tier)).replaceAll("%costTier" + Integer.toString(tier) + "%", getCost(CostMaterial, AmountCost));
		}
	}
	
	/**
	 * Gives one of "Unlock", "CanBuy" or "CanNotBuy", which callers use as a config path segment;
	 * "Unlock" means the upgrade is maxed or already owned and skips the inventory check.
	 */
	private String getStatus(int CostMaterial, int AmountCost, String item) {
		String status = "CanNotBuy";
		
		if(item.equalsIgnoreCase("ReinforcedArmor")) {
			if(team.getReinforcedArmor() == 4) {
				status = "Unlock";
			}
		}		

		if(item.equalsIgnoreCase("ManiacMiner")) {
			if(team.getManiacMiner() == 2) {
				status = "Unlock";
			}
		}

		if(item.equalsIgnoreCase("IronForge")) {
			if(team.getIronForge() == 4) {
				status = "Unlock";
			}
		}
		
		if(item.equalsIgnoreCase("SharpenedSwords")) {
			if(team.isSharpenedSwords()) {
				status = "Unlock";
			}
		}
		
		if(item.equalsIgnoreCase("HealPool")) {
			if(team.isHealPool()) {
				status = "Unlock";
			}
		}
		
		if(item.equalsIgnoreCase("DragonBuff")) {
			if(team.isDragonBuff()) {
				status = "Unlock";
			}
		}
		
		if(!status.equalsIgnoreCase("Unlock")) {
			// Affordability means the player holds at least AmountCost of the cost material
			// anywhere in their inventory.
			if(jucator.getInventory().containsAtLeast(new ItemStack(u.getMaterial(CostMaterial)), AmountCost)) {
				status = "CanBuy";
			}
		}
		
		return status;
	}
	
	/**
	 * Upper-cases only the first char; an empty string throws StringIndexOutOfBoundsException.
	 */
	private String capitalize(String str) {
		return Character.toUpperCase(str.charAt(0)) + str.substring(1);
	}
	
	/**
	 * Builds a path suffix such as ".TierII.CanBuy.IsInQuickMenu"; the tier segment is added only
	 * for Type.Tools, and a null type is allowed.
	 */
	private String getPathSuffix(int CostMaterial, int AmountCost, boolean inQuickBuy, Type type, int tool, Player p) {
		String item = "";
		
		if(type != null && type.equals(Type.Tools)) {
			item = "." + getTier(tool);
		}
		
		String isInQuickBuyMenu = ".IsInQuickMenu";
		if(!inQuickBuy)
			isInQuickBuyMenu = ".IsNotInQuickMenu";
		
		if(p.getInventory().containsAtLeast(new ItemStack(u.getMaterial(CostMaterial)), AmountCost)) {
			item = item + ".CanBuy" + isInQuickBuyMenu;
		}else {
			item = item + ".CanNotBuy" + isInQuickBuyMenu;
		}
		
		return item;
	}
	
	private boolean isItemInQuickBuy(Player jucator, String item) {
		// Scans every key, nested ones included, under the player's QuickMenu section and matches
		// the stored values against the item name ignoring case; it expects that section to exist
		// in Stats.
		for(String s: Stats.getConfigurationSection("Players." + jucator.getUniqueId() + ".QuickMenu").getKeys(true)) {
			if(Stats.getString("Players." + jucator.getUniqueId() + ".QuickMenu." + s).equalsIgnoreCase(item)) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Maps a tier count to a config key: 0 to TierI up to 3 to TierIV, with 4 also giving TierIV;
	 * any other value gives an empty string.
	 */
	private String getTier(int tier) {
		if(tier == 0)
			return "TierI";
		if(tier == 1)
			return "TierII";
		if(tier == 2)
			return "TierIII";
		if(tier == 3 || tier == 4)
			return "TierIV";
		
		return "";
	}
	
	/**
	 * Maps 1 to 4 to Roman numerals for TierBuy/TierNotBuy keys; other values give an empty
	 * string.
	 */
	private String getTierNumeral(int tier) {
		if(tier == 1)
			return "I";
		if(tier == 2)
			return "II";
		if(tier == 3)
			return "III";
		if(tier == 4)
			return "IV";
		return "";
	}
}
