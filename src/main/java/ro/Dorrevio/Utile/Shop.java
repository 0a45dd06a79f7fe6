/*
 * Builds and runs an in-game shop menu. load() reads one menu config per category into string
 * records. openInventory and CreateShop draw a 54-slot chest from those records, and Click turns
 * each click into a category switch, a quick-buy edit or a purchase. Each item is one string of
 * fields joined by "@@": names, lores, slot, material, data, amounts, cost and key. Readers split
 * that string and pick fields by index, so load() and every reader must agree on the order.
 * Per-player state (opened category, 21 favorite entries, tool tiers, armor) lives in the player's
 * PlayerManager, found by scanning the arenas, and load() must run before any menu is opened.
 */
package ro.Dorrevio.Utile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ro.Dorrevio.Arena.ArenaManager;
import ro.Dorrevio.BedWars.Main;
import ro.Dorrevio.Player.PlayerManager;
import ro.Dorrevio.Team.PlayerTeam;
import ro.Dorrevio.Team.TeamManager;

/**
 * One instance serves every player. The maps below are shared and only load() and inventory()
 * write them, while per-player choices go through PlayerManager.
 */
public class Shop {
    /**
     * Helper taken from the plugin in the constructor. It supplies materials by numeric id,
     * message texts and the tiered pickaxe and axe items.
     */
    Utile u;
    /**
     * Eight values name loaded menus and their category buttons. ATQB is a mode, not a menu: it
     * marks that the player is choosing a quick-buy cell for a pending item, and it has no entry
     * in Inventories.
     */
    public enum ShopType {
        QuickBuy,
        Blocks,
        Melee,
        Armor,
        Tools,
        Ranged,
        Potions,
        Utility,
        ATQB,
    }
    /**
     * Maps a menu name to its labels. Key "Name" holds a one-element array with the raw title, and
     * each of the eight category keys holds {button name, description lines joined by "@@"}.
     * openInventory reads the labels of the opened menu, so every menu file must define all eight
     * category entries.
     */
    public HashMap<String, HashMap<String, String[]>> Inventories = new HashMap<>();
    /**
     * Registers one menu's title and category labels under the given name, replacing any earlier
     * entry for that name. Values are stored as read, with no color-code conversion at this point.
     */
    public void inventory(String Inventory, FileConfiguration f){
        HashMap<String, String[]> i = new HashMap<>();
        i.put("Name", new String[]{f.getString("Name")});
        i.put("QuickBuy", new String[]{f.getString("Items.QuickBuy.Name"), ListToString(f.getStringList("Items.QuickBuy.Description"))});
        i.put("Blocks", new String[]{f.getString("Items.Blocks.Name"), ListToString(f.getStringList("Items.Blocks.Description"))});
        i.put("Melee", new String[]{f.getString("Items.Melee.Name"), ListToString(f.getStringList("Items.Melee.Description"))});
        i.put("Armor", new String[]{f.getString("Items.Armor.Name"), ListToString(f.getStringList("Items.Armor.Description"))});
        i.put("Tools", new String[]{f.getString("Items.Tools.Name"), ListToString(f.getStringList("Items.Tools.Description"))});
        i.put("Ranged", new String[]{f.getString("Items.Ranged.Name"), ListToString(f.getStringList("Items.Ranged.Description"))});
        i.put("Potions", new String[]{f.getString("Items.Potions.Name"), ListToString(f.getStringList("Items.Potions.Description"))});
        i.put("Utility", new String[]{f.getString("Items.Utility.Name"), ListToString(f.getStringList("Items.Utility.Description"))});
        Inventories.put(Inventory, i);

    }
    public String ListToString(List<String> list){
        String r = "";
        for(String s : list)
            r += s + "@@";
        if(r.length() >= 3)
            return r.substring(0, r.length() - 2);
        return "";
    }
    /**
     * Splits on "@@". String.split drops trailing empty parts, but "" still yields a one-element
     * list holding "", so an empty description becomes one blank lore line.
     */
    public List<String> StringToList(String string){
        String[]l = string.split("@@");
        List<String> list = new ArrayList<>();
        for(String s : l)
            list.add(s);
        return list;
    }
    /**
     * Per-category item tables map a config key to its record. Fields by index: 0–3 display names,
     * 4–7 lores with each line ended by "#", 8 the config slot (1-based), 9 material id, 10 data,
     * 11 amount given, 12 cost material id, 13 cost amount, 14 the item key. getItemName and
     * getItemLore return indexes into fields 0–7.
     */
    public HashMap<String, String> Blocks = new HashMap<>();
    public HashMap<String, String> Melee = new HashMap<>();
    public HashMap<String, String> Armor = new HashMap<>();
    /**
     * Shears follows the plain layout. Pickaxe and Axe each hold several such records joined by
     * "##", with the tool's own slot as the last segment.
     */
    public HashMap<String, String> Tools = new HashMap<>();
    public HashMap<String, String> Ranged = new HashMap<>();
    public HashMap<String, String> Potions = new HashMap<>();
    public HashMap<String, String> Utility = new HashMap<>();
    public HashMap<Integer, String> glass = new HashMap<>();
    Main plugin;
    /**
     * Reads plugin.utile once at construction and never refreshes it. The plugin must therefore
     * create its Utile before this Shop.
     */
    public Shop(Main plugin) {
        this.plugin = plugin;
        this.u = plugin.utile;
    }
    /**
     * Reads the seven item menus and then the QuickBuy menu. For each menu, inventory() first
     * registers the title and category labels. Every key under Items that is not a category button
     * or a Categories entry then becomes a record. Entries are only ever put, so reloading
     * overwrites keys still in the config but keeps keys that were removed from it.
     */
    public void load() {
        // The Items section must exist in each menu. getConfigurationSection returns null for a
        // missing section, and the loop would then fail.
        FileConfiguration inv = plugin.files.getMenu("Blocks");
        inventory("Blocks", inv);
        for(String Item : inv.getConfigurationSection("Items").getKeys(false)){
            // Category buttons and the two Categories keys share the Items section with real
            // items. They are skipped here; inventory() reads the eight category keys.
            if(Item.equalsIgnoreCase("QuickBuy") ||
                    Item.equalsIgnoreCase("Blocks") ||
                    Item.equalsIgnoreCase("Melee") ||
                    Item.equalsIgnoreCase("Armor") ||
                    Item.equalsIgnoreCase("Tools") ||
                    Item.equalsIgnoreCase("Ranged") ||
                    Item.equalsIgnoreCase("Potions") ||
                    Item.equalsIgnoreCase("Utility") ||
                    Item.equalsIgnoreCase("Categories") ||
                    Item.equalsIgnoreCase("Categories1"))
                continue;
            // getInt returns 0 for a missing path, so an item without cost fields gets 0 for both
            // the material id and the amount.
            int CostMaterial = inv.getInt("Items." + Item + ".CostMaterial");
            int AmountCost = inv.getInt("Items." + Item + ".AmountCost");
            // The four names cover can-buy or cannot-buy, crossed with in or not in the player's
            // quick buy. getString returns null for a missing path and replaceAll would then
            // throw, so each item needs all four names.
            String CanBuyIsInQuickMenuName  = inv.getString("Items." + Item + ".CanBuy.IsInQuickMenu.Name").replaceAll("&", "§");
            String CanBuyIsNotInQuickMenuName  = inv.getString("Items." + Item + ".CanBuy.IsNotInQuickMenu.Name").replaceAll("&", "§");
            String CanNotBuyIsInQuickMenuName  = inv.getString("Items." + Item + ".CanNotBuy.IsInQuickMenu.Name").replaceAll("&", "§");
            String CanNotBuyIsNotInQuickMenuName  = inv.getString("Items." + Item + ".CanNotBuy.IsNotInQuickMenu.Name").replaceAll("&", "§");

            // Lores are joined with "#" by ArrayToString, and %cost% is replaced with getCost text
            // such as "3 Gold ". The cost text is fixed at load time, so changing a price needs
            // another load().
            String CanBuyIsInQuickMenuLore = ArrayToString(inv.getStringList("Items." + Item + ".CanBuy.IsInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));
            String CanBuyIsNotInQuickMenuLore = ArrayToString(inv.getStringList("Items." + Item + ".CanBuy.IsNotInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));
            String CanNotBuyIsInQuickMenuLore = ArrayToString(inv.getStringList("Items." + Item + ".CanNotBuy.IsInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));
            String CanNotBuyIsNotInQuickMenuLore = ArrayToString(inv.getStringList("Items." + Item + ".CanNotBuy.IsNotInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));

            // Slot is 1-based. CreateShop places the item at Slot - 1, and getItemBySlotAndMenu
            // matches a clicked slot plus one.
            int Slot = inv.getInt("Items." + Item + ".Slot");
            int Material = inv.getInt("Items." + Item + ".Material");
            int Data= inv.getInt("Items." + Item + ".Data");
            int Amount = inv.getInt("Items." + Item + ".AmountGive");
            // This field order is what every reader indexes. No name or lore may contain "@@", or
            // the split would shift every later field.
            Blocks.put(Item,
                    CanBuyIsInQuickMenuName + "@@" +
                            CanBuyIsNotInQuickMenuName + "@@" +
                            CanNotBuyIsInQuickMenuName + "@@" +
                            CanNotBuyIsNotInQuickMenuName + "@@" +
                            CanBuyIsInQuickMenuLore + "@@" +
                            CanBuyIsNotInQuickMenuLore + "@@" +
                            CanNotBuyIsInQuickMenuLore + "@@" +
                            CanNotBuyIsNotInQuickMenuLore + "@@" +
                            Slot + "@@" +
                            Material + "@@" +
                            Data + "@@" +
                            Amount  + "@@" +
                            CostMaterial + "@@" +
                            AmountCost + "@@" +
                            Item);
                    }
        // The Melee pass repeats the Blocks pass into its own map, with the same skip list and
        // record layout.
        inv = plugin.files.getMenu("Melee");
        inventory("Melee", inv);

        for(String Item : inv.getConfigurationSection("Items").getKeys(false)){
            if(Item.equalsIgnoreCase("QuickBuy") ||
                    Item.equalsIgnoreCase("Blocks") ||
                    Item.equalsIgnoreCase("Melee") ||
                    Item.equalsIgnoreCase("Armor") ||
                    Item.equalsIgnoreCase("Tools") ||
                    Item.equalsIgnoreCase("Ranged") ||
                    Item.equalsIgnoreCase("Potions") ||
                    Item.equalsIgnoreCase("Utility") ||
                    Item.equalsIgnoreCase("Categories") ||
                    Item.equalsIgnoreCase("Categories1"))
                continue;
            int CostMaterial = inv.getInt("Items." + Item + ".CostMaterial");
            int AmountCost = inv.getInt("Items." + Item + ".AmountCost");
            String CanBuyIsInQuickMenuName  = inv.getString("Items." + Item + ".CanBuy.IsInQuickMenu.Name").replaceAll("&", "§");
            String CanBuyIsNotInQuickMenuName  = inv.getString("Items." + Item + ".CanBuy.IsNotInQuickMenu.Name").replaceAll("&", "§");
            String CanNotBuyIsInQuickMenuName  = inv.getString("Items." + Item + ".CanNotBuy.IsInQuickMenu.Name").replaceAll("&", "§");
            String CanNotBuyIsNotInQuickMenuName  = inv.getString("Items." + Item + ".CanNotBuy.IsNotInQuickMenu.Name").replaceAll("&", "§");

            String CanBuyIsInQuickMenuLore = ArrayToString(inv.getStringList("Items." + Item + ".CanBuy.IsInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));
            String CanBuyIsNotInQuickMenuLore = ArrayToString(inv.getStringList("Items." + Item + ".CanBuy.IsNotInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));
            String CanNotBuyIsInQuickMenuLore = ArrayToString(inv.getStringList("Items." + Item + ".CanNotBuy.IsInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));
            String CanNotBuyIsNotInQuickMenuLore = ArrayToString(inv.getStringList("Items." + Item + ".CanNotBuy.IsNotInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));

            int Slot = inv.getInt("Items." + Item + ".Slot");
            int Material = inv.getInt("Items." + Item + ".Material");
            int Data= inv.getInt("Items." + Item + ".Data");
            int Amount = inv.getInt("Items." + Item + ".AmountGive");
            Melee.put(Item,
                    CanBuyIsInQuickMenuName + "@@" +
                            CanBuyIsNotInQuickMenuName + "@@" +
                            CanNotBuyIsInQuickMenuName + "@@" +
                            CanNotBuyIsNotInQuickMenuName + "@@" +
                            CanBuyIsInQuickMenuLore + "@@" +
                            CanBuyIsNotInQuickMenuLore + "@@" +
                            CanNotBuyIsInQuickMenuLore + "@@" +
                            CanNotBuyIsNotInQuickMenuLore + "@@" +
                            Slot + "@@" +
                            Material + "@@" +
                            Data + "@@" +
                            Amount  + "@@" +
                            CostMaterial + "@@" +
                            AmountCost + "@@" +
                            Item);
        }
        // Armor items go into the Armor map. Click recognises armor purchases by the material id
        // in field 9, not by membership in this map.
        inv = plugin.files.getMenu("Armor");
        inventory("Armor", inv);

        for(String Item : inv.getConfigurationSection("Items").getKeys(false)){
            if(Item.equalsIgnoreCase("QuickBuy") ||
                    Item.equalsIgnoreCase("Blocks") ||
                    Item.equalsIgnoreCase("Melee") ||
                    Item.equalsIgnoreCase("Armor") ||
                    Item.equalsIgnoreCase("Tools") ||
                    Item.equalsIgnoreCase("Ranged") ||
                    Item.equalsIgnoreCase("Potions") ||
                    Item.equalsIgnoreCase("Utility") ||
                    Item.equalsIgnoreCase("Categories") ||
                    Item.equalsIgnoreCase("Categories1"))
                continue;
            int CostMaterial = inv.getInt("Items." + Item + ".CostMaterial");
            int AmountCost = inv.getInt("Items." + Item + ".AmountCost");
            String CanBuyIsInQuickMenuName  = inv.getString("Items." + Item + ".CanBuy.IsInQuickMenu.Name").replaceAll("&", "§");
            String CanBuyIsNotInQuickMenuName  = inv.getString("Items." + Item + ".CanBuy.IsNotInQuickMenu.Name").replaceAll("&", "§");
            String CanNotBuyIsInQuickMenuName  = inv.getString("Items." + Item + ".CanNotBuy.IsInQuickMenu.Name").replaceAll("&", "§");
            String CanNotBuyIsNotInQuickMenuName  = inv.getString("Items." + Item + ".CanNotBuy.IsNotInQuickMenu.Name").replaceAll("&", "§");

            String CanBuyIsInQuickMenuLore = ArrayToString(inv.getStringList("Items." + Item + ".CanBuy.IsInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));
            String CanBuyIsNotInQuickMenuLore = ArrayToString(inv.getStringList("Items." + Item + ".CanBuy.IsNotInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));
            String CanNotBuyIsInQuickMenuLore = ArrayToString(inv.getStringList("Items." + Item + ".CanNotBuy.IsInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));
            String CanNotBuyIsNotInQuickMenuLore = ArrayToString(inv.getStringList("Items." + Item + ".CanNotBuy.IsNotInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));

            int Slot = inv.getInt("Items." + Item + ".Slot");
            int Material = inv.getInt("Items." + Item + ".Material");
            int Data= inv.getInt("Items." + Item + ".Data");
            int Amount = inv.getInt("Items." + Item + ".AmountGive");
            Armor.put(Item,
                    CanBuyIsInQuickMenuName + "@@" +
                            CanBuyIsNotInQuickMenuName + "@@" +
                            CanNotBuyIsInQuickMenuName + "@@" +
                            CanNotBuyIsNotInQuickMenuName + "@@" +
                            CanBuyIsInQuickMenuLore + "@@" +
                            CanBuyIsNotInQuickMenuLore + "@@" +
                            CanNotBuyIsInQuickMenuLore + "@@" +
                            CanNotBuyIsNotInQuickMenuLore + "@@" +
                            Slot + "@@" +
                            Material + "@@" +
                            Data + "@@" +
                            Amount  + "@@" +
                            CostMaterial + "@@" +
                            AmountCost + "@@" +
                            Item);

        }
        // Tools differs from the other menus. Shears is a single fixed record, while every other
        // key is a tiered tool whose sub-keys each describe one tier.
        inv = plugin.files.getMenu("Tools");
        inventory("Tools", inv);
        // Shears is read by name, so the Tools menu must define it. These locals are reused as
        // scratch by all later loops in this method.
        int CostMaterial = inv.getInt("Items.Shears.CostMaterial");
        int AmountCost = inv.getInt("Items.Shears.AmountCost");
        String CanBuyIsInQuickMenuName  = inv.getString("Items.Shears.CanBuy.IsInQuickMenu.Name").replaceAll("&", "§");
        String CanBuyIsNotInQuickMenuName  = inv.getString("Items.Shears.CanBuy.IsNotInQuickMenu.Name").replaceAll("&", "§");
        String CanNotBuyIsInQuickMenuName  = inv.getString("Items.Shears.CanNotBuy.IsInQuickMenu.Name").replaceAll("&", "§");
        String CanNotBuyIsNotInQuickMenuName  = inv.getString("Items.Shears.CanNotBuy.IsNotInQuickMenu.Name").replaceAll("&", "§");

        String CanBuyIsInQuickMenuLore = ArrayToString(inv.getStringList("Items.Shears.CanBuy.IsInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));
        String CanBuyIsNotInQuickMenuLore = ArrayToString(inv.getStringList("Items.Shears.CanBuy.IsNotInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));
        String CanNotBuyIsInQuickMenuLore = ArrayToString(inv.getStringList("Items.Shears.CanNotBuy.IsInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));
        String CanNotBuyIsNotInQuickMenuLore = ArrayToString(inv.getStringList("Items.Shears.CanNotBuy.IsNotInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));

        // This Slot is not reassigned in the tier loop below. Field 8 of each tier record
        // therefore repeats the Shears slot, and the tool's own slot is the segment after the last
        // "##".
        int Slot = inv.getInt("Items.Shears.Slot");
        int Material = inv.getInt("Items.Shears.Material");
        int Data= inv.getInt("Items.Shears.Data");
        int Amount = inv.getInt("Items.Shears.AmountGive");
        Tools.put("Shears",
                CanBuyIsInQuickMenuName + "@@" +
                        CanBuyIsNotInQuickMenuName + "@@" +
                        CanNotBuyIsInQuickMenuName + "@@" +
                        CanNotBuyIsNotInQuickMenuName + "@@" +
                        CanBuyIsInQuickMenuLore + "@@" +
                        CanBuyIsNotInQuickMenuLore + "@@" +
                        CanNotBuyIsInQuickMenuLore + "@@" +
                        CanNotBuyIsNotInQuickMenuLore + "@@" +
                        Slot + "@@" +
                        Material + "@@" +
                        Data + "@@" +
                        Amount  + "@@" +
                        CostMaterial + "@@" +
                        AmountCost + "@@" +
                        "Shears");
        // Tier collects the records of one tool. It is reset for each key so pickaxe and axe
        // records never mix.
        String Tier = "";
        for(String Item : inv.getConfigurationSection("Items").getKeys(false)){
            Tier = "";
            // Shears is also skipped here because it was stored above as a single record.
            if(Item.equalsIgnoreCase("QuickBuy") ||
                    Item.equalsIgnoreCase("Blocks") ||
                    Item.equalsIgnoreCase("Melee") ||
                    Item.equalsIgnoreCase("Armor") ||
                    Item.equalsIgnoreCase("Tools") ||
                    Item.equalsIgnoreCase("Ranged") ||
                    Item.equalsIgnoreCase("Potions") ||
                    Item.equalsIgnoreCase("Utility") ||
                    Item.equalsIgnoreCase("Categories") ||
                    Item.equalsIgnoreCase("Categories1") ||
                    Item.equalsIgnoreCase("Shears"))
                continue;
            // Sub-keys are read in the section's order until the key Slot is reached. Keys after
            // Slot are not read, so the tiers must come before Slot in the config.
            for(String TierKey : inv.getConfigurationSection("Items." + Item).getKeys(false)){
                if(TierKey.equalsIgnoreCase("Slot"))
                    break;
                 CostMaterial = inv.getInt("Items." + Item + "." + TierKey + ".CostMaterial");
                 AmountCost = inv.getInt("Items." + Item + "." + TierKey + ".AmountCost");
                 CanBuyIsInQuickMenuName  = inv.getString("Items." + Item + "." + TierKey + ".CanBuy.IsInQuickMenu.Name").replaceAll("&", "§");
                 CanBuyIsNotInQuickMenuName  = inv.getString("Items." + Item + "." + TierKey + ".CanBuy.IsNotInQuickMenu.Name").replaceAll("&", "§");
                 CanNotBuyIsInQuickMenuName  = inv.getString("Items." + Item + "." + TierKey + ".CanNotBuy.IsInQuickMenu.Name").replaceAll("&", "§");
                 CanNotBuyIsNotInQuickMenuName  = inv.getString("Items." + Item + "." + TierKey + ".CanNotBuy.IsNotInQuickMenu.Name").replaceAll("&", "§");

                CanBuyIsInQuickMenuLore = ArrayToString(inv.getStringList("Items." + Item + "." + TierKey + ".CanBuy.IsInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));
                CanBuyIsNotInQuickMenuLore = ArrayToString(inv.getStringList("Items." + Item + "." + TierKey + ".CanBuy.IsNotInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));
                CanNotBuyIsInQuickMenuLore = ArrayToString(inv.getStringList("Items." + Item + "." + TierKey + ".CanNotBuy.IsInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));
                CanNotBuyIsNotInQuickMenuLore = ArrayToString(inv.getStringList("Items." + Item + "." + TierKey + ".CanNotBuy.IsNotInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));

                // Only cost, names, lores, material, data and amount are read per tier. No
                // per-tier slot exists.
                Material = inv.getInt("Items." + Item + "." + TierKey + ".Material");
                Data= inv.getInt("Items." + Item + "." + TierKey + ".Data");
                Amount = inv.getInt("Items." + Item + "." + TierKey + ".AmountGive");
                // Each tier record ends with "##", so the slot appended after the loop becomes the
                // last segment.
                Tier +=
                          CanBuyIsInQuickMenuName + "@@" +
                        CanBuyIsNotInQuickMenuName + "@@" +
                        CanNotBuyIsInQuickMenuName + "@@" +
                        CanNotBuyIsNotInQuickMenuName + "@@" +
                        CanBuyIsInQuickMenuLore + "@@" +
                        CanBuyIsNotInQuickMenuLore + "@@" +
                        CanNotBuyIsInQuickMenuLore + "@@" +
                        CanNotBuyIsNotInQuickMenuLore + "@@" +
                        Slot + "@@" +
                        Material + "@@" +
                        Data + "@@" +
                        Amount  + "@@" +
                        CostMaterial + "@@" +
                        AmountCost + "@@" +
                        Item
                                + "##";
                // TierIV is appended a second time. With four tier keys before Slot, that gives
                // five records at indexes 0 to 4, which match the tier values 0 to 4 that BuyTools
                // allows. It also puts the slot at index 5, the index CreateShop and
                // getItemBySlotAndMenu read. A tool at tier 4 therefore shows the TierIV record
                // again.
                if(TierKey.equalsIgnoreCase("TierIV"))
                            Tier +=
                            CanBuyIsInQuickMenuName + "@@" +
                                    CanBuyIsNotInQuickMenuName + "@@" +
                                    CanNotBuyIsInQuickMenuName + "@@" +
                                    CanNotBuyIsNotInQuickMenuName + "@@" +
                                    CanBuyIsInQuickMenuLore + "@@" +
                                    CanBuyIsNotInQuickMenuLore + "@@" +
                                    CanNotBuyIsInQuickMenuLore + "@@" +
                                    CanNotBuyIsNotInQuickMenuLore + "@@" +
                                    Slot + "@@" +
                                    Material + "@@" +
                                    Data + "@@" +
                                    Amount  + "@@" +
                                    CostMaterial + "@@" +
                                    AmountCost + "@@" +
                                    Item +
                                            "##";
            }
            // With keys TierI to TierIV, the stored value reads R1##R2##R3##R4##R4##slot, where
            // slot is the tool's own Slot.
            Tools.put(Item, Tier + inv.getInt("Items." + Item + ".Slot"));
        }
        // Ranged goes back to the plain record layout and reuses the Tools locals.
        inv = plugin.files.getMenu("Ranged");
        inventory("Ranged", inv);

        for(String Item : inv.getConfigurationSection("Items").getKeys(false)){
            if(Item.equalsIgnoreCase("QuickBuy") ||
                    Item.equalsIgnoreCase("Blocks") ||
                    Item.equalsIgnoreCase("Melee") ||
                    Item.equalsIgnoreCase("Armor") ||
                    Item.equalsIgnoreCase("Tools") ||
                    Item.equalsIgnoreCase("Ranged") ||
                    Item.equalsIgnoreCase("Potions") ||
                    Item.equalsIgnoreCase("Utility") ||
                    Item.equalsIgnoreCase("Categories") ||
                    Item.equalsIgnoreCase("Categories1"))
                continue;
                 CostMaterial = inv.getInt("Items." + Item + ".CostMaterial");
                 AmountCost = inv.getInt("Items." + Item + ".AmountCost");
                 CanBuyIsInQuickMenuName  = inv.getString("Items." + Item + ".CanBuy.IsInQuickMenu.Name").replaceAll("&", "§");
                 CanBuyIsNotInQuickMenuName  = inv.getString("Items." + Item + ".CanBuy.IsNotInQuickMenu.Name").replaceAll("&", "§");
                 CanNotBuyIsInQuickMenuName  = inv.getString("Items." + Item + ".CanNotBuy.IsInQuickMenu.Name").replaceAll("&", "§");
                 CanNotBuyIsNotInQuickMenuName  = inv.getString("Items." + Item + ".CanNotBuy.IsNotInQuickMenu.Name").replaceAll("&", "§");

            CanBuyIsInQuickMenuLore = ArrayToString(inv.getStringList("Items." + Item + ".CanBuy.IsInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));
            CanBuyIsNotInQuickMenuLore = ArrayToString(inv.getStringList("Items." + Item + ".CanBuy.IsNotInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));
            CanNotBuyIsInQuickMenuLore = ArrayToString(inv.getStringList("Items." + Item + ".CanNotBuy.IsInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));
            CanNotBuyIsNotInQuickMenuLore = ArrayToString(inv.getStringList("Items." + Item + ".CanNotBuy.IsNotInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));

             Slot = inv.getInt("Items." + Item + ".Slot");
             Material = inv.getInt("Items." + Item + ".Material");
             Data= inv.getInt("Items." + Item + ".Data");
             Amount = inv.getInt("Items." + Item + ".AmountGive");
            Ranged.put(Item,
                    CanBuyIsInQuickMenuName + "@@" +
                            CanBuyIsNotInQuickMenuName + "@@" +
                            CanNotBuyIsInQuickMenuName + "@@" +
                            CanNotBuyIsNotInQuickMenuName + "@@" +
                            CanBuyIsInQuickMenuLore + "@@" +
                            CanBuyIsNotInQuickMenuLore + "@@" +
                            CanNotBuyIsInQuickMenuLore + "@@" +
                            CanNotBuyIsNotInQuickMenuLore + "@@" +
                            Slot + "@@" +
                            Material + "@@" +
                            Data + "@@" +
                            Amount  + "@@" +
                            CostMaterial + "@@" +
                            AmountCost + "@@" +
                            Item);
        }
        // Potions are plain records. BuyPotion later names each bottle after its key in field 14.
        inv = plugin.files.getMenu("Potions");
        inventory("Potions", inv);

        for(String Item : inv.getConfigurationSection("Items").getKeys(false)){
            if(Item.equalsIgnoreCase("QuickBuy") ||
                    Item.equalsIgnoreCase("Blocks") ||
                    Item.equalsIgnoreCase("Melee") ||
                    Item.equalsIgnoreCase("Armor") ||
                    Item.equalsIgnoreCase("Tools") ||
                    Item.equalsIgnoreCase("Ranged") ||
                    Item.equalsIgnoreCase("Potions") ||
                    Item.equalsIgnoreCase("Utility") ||
                    Item.equalsIgnoreCase("Categories") ||
                    Item.equalsIgnoreCase("Categories1"))
                continue;
            CostMaterial = inv.getInt("Items." + Item + ".CostMaterial");
            AmountCost = inv.getInt("Items." + Item + ".AmountCost");
            CanBuyIsInQuickMenuName  = inv.getString("Items." + Item + ".CanBuy.IsInQuickMenu.Name").replaceAll("&", "§");
            CanBuyIsNotInQuickMenuName  = inv.getString("Items." + Item + ".CanBuy.IsNotInQuickMenu.Name").replaceAll("&", "§");
            CanNotBuyIsInQuickMenuName  = inv.getString("Items." + Item + ".CanNotBuy.IsInQuickMenu.Name").replaceAll("&", "§");
            CanNotBuyIsNotInQuickMenuName  = inv.getString("Items." + Item + ".CanNotBuy.IsNotInQuickMenu.Name").replaceAll("&", "§");

            CanBuyIsInQuickMenuLore = ArrayToString(inv.getStringList("Items." + Item + ".CanBuy.IsInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));
            CanBuyIsNotInQuickMenuLore = ArrayToString(inv.getStringList("Items." + Item + ".CanBuy.IsNotInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));
            CanNotBuyIsInQuickMenuLore = ArrayToString(inv.getStringList("Items." + Item + ".CanNotBuy.IsInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));
            CanNotBuyIsNotInQuickMenuLore = ArrayToString(inv.getStringList("Items." + Item + ".CanNotBuy.IsNotInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));

            Slot = inv.getInt("Items." + Item + ".Slot");
            Material = inv.getInt("Items." + Item + ".Material");
            Data= inv.getInt("Items." + Item + ".Data");
            Amount = inv.getInt("Items." + Item + ".AmountGive");
            Potions.put(Item,
                    CanBuyIsInQuickMenuName + "@@" +
                            CanBuyIsNotInQuickMenuName + "@@" +
                            CanNotBuyIsInQuickMenuName + "@@" +
                            CanNotBuyIsNotInQuickMenuName + "@@" +
                            CanBuyIsInQuickMenuLore + "@@" +
                            CanBuyIsNotInQuickMenuLore + "@@" +
                            CanNotBuyIsInQuickMenuLore + "@@" +
                            CanNotBuyIsNotInQuickMenuLore + "@@" +
                            Slot + "@@" +
                            Material + "@@" +
                            Data + "@@" +
                            Amount  + "@@" +
                            CostMaterial + "@@" +
                            AmountCost + "@@" +
                            Item);
        }
        // Utility items are plain records. Any item without a dedicated buy method is handed out
        // by the generic branch in Click.
        inv = plugin.files.getMenu("Utility");
        inventory("Utility", inv);

        for(String Item : inv.getConfigurationSection("Items").getKeys(false)){
            if(Item.equalsIgnoreCase("QuickBuy") ||
                    Item.equalsIgnoreCase("Blocks") ||
                    Item.equalsIgnoreCase("Melee") ||
                    Item.equalsIgnoreCase("Armor") ||
                    Item.equalsIgnoreCase("Tools") ||
                    Item.equalsIgnoreCase("Ranged") ||
                    Item.equalsIgnoreCase("Potions") ||
                    Item.equalsIgnoreCase("Utility") ||
                    Item.equalsIgnoreCase("Categories") ||
                    Item.equalsIgnoreCase("Categories1"))
                continue;
            CostMaterial = inv.getInt("Items." + Item + ".CostMaterial");
            AmountCost = inv.getInt("Items." + Item + ".AmountCost");
            CanBuyIsInQuickMenuName  = inv.getString("Items." + Item + ".CanBuy.IsInQuickMenu.Name").replaceAll("&", "§");
            CanBuyIsNotInQuickMenuName  = inv.getString("Items." + Item + ".CanBuy.IsNotInQuickMenu.Name").replaceAll("&", "§");
            CanNotBuyIsInQuickMenuName  = inv.getString("Items." + Item + ".CanNotBuy.IsInQuickMenu.Name").replaceAll("&", "§");
            CanNotBuyIsNotInQuickMenuName  = inv.getString("Items." + Item + ".CanNotBuy.IsNotInQuickMenu.Name").replaceAll("&", "§");

            CanBuyIsInQuickMenuLore = ArrayToString(inv.getStringList("Items." + Item + ".CanBuy.IsInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));
            CanBuyIsNotInQuickMenuLore = ArrayToString(inv.getStringList("Items." + Item + ".CanBuy.IsNotInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));
            CanNotBuyIsInQuickMenuLore = ArrayToString(inv.getStringList("Items." + Item + ".CanNotBuy.IsInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));
            CanNotBuyIsNotInQuickMenuLore = ArrayToString(inv.getStringList("Items." + Item + ".CanNotBuy.IsNotInQuickMenu.Description")).replaceAll("%cost%", getCost(CostMaterial, AmountCost));

            Slot = inv.getInt("Items." + Item + ".Slot");
            Material = inv.getInt("Items." + Item + ".Material");
            Data= inv.getInt("Items." + Item + ".Data");
            Amount = inv.getInt("Items." + Item + ".AmountGive");
            Utility.put(Item,
                    CanBuyIsInQuickMenuName + "@@" +
                            CanBuyIsNotInQuickMenuName + "@@" +
                            CanNotBuyIsInQuickMenuName + "@@" +
                            CanNotBuyIsNotInQuickMenuName + "@@" +
                            CanBuyIsInQuickMenuLore + "@@" +
                            CanBuyIsNotInQuickMenuLore + "@@" +
                            CanNotBuyIsInQuickMenuLore + "@@" +
                            CanNotBuyIsNotInQuickMenuLore + "@@" +
                            Slot + "@@" +
                            Material + "@@" +
                            Data + "@@" +
                            Amount  + "@@" +
                            CostMaterial + "@@" +
                            AmountCost + "@@" +
                            Item);
        }
        // QuickBuy has no item map, because its grid comes from each player's favorites. Only its
        // labels and the EmptySlot look are loaded.
        inv = plugin.files.getMenu("QuickBuy");
        inventory("QuickBuy", inv);
        // The glass record fields are 0 name, 1 lore joined by "#", 2 material id and 3 data.
        // CreateShop indexes them in that order.
        glass.put(0, inv.getString("Items.EmptySlot.Name").replaceAll("&", "§") + "@@" +
                (ArrayToString(inv.getStringList("Items.EmptySlot.Description")))+ "@@" +
                inv.getInt("Items.EmptySlot.Material") + "@@" +
                inv.getInt("Items.EmptySlot.Data"));
    }

    /**
     * Shows a category for the player, storing it first because Click reads it back on the next
     * click. If a shop window is already open (judged by title), its top inventory is reused and
     * retitled through plugin.iT. Otherwise a fresh 54-slot chest is built and opened. shopType
     * must be one of the eight menus load() registered, since its labels are read from
     * Inventories.
     */
    public void openInventory(Player Player, ShopType shopType) {
        PlayerManager pm = getPlayerManager(Player);
        pm.setOpenedShop(shopType);
        Inventory Inv;
        // isShopOpen compares titles, so any window titled like a menu counts as a shop here.
        if(isShopOpen(Player))
            Inv = Player.getOpenInventory().getTopInventory();
        else
            Inv = Bukkit.createInventory(null, 54, Inventories.get(shopType.toString()).get("Name")[0].replaceAll("&", "§"));

        // Row 9–17 is the divider under the category buttons. All nine panes are redrawn gray each
        // time, which resets the pane that was highlighted for the previous category.
        for (int i = 9; i <  18; i++)
            Inv.setItem(i, new ItemBuilder(Material.STAINED_GLASS_PANE)
                    .setDurability(7)
                    .setDisplayName("&8⬆ &7Categories")
                    .setLores("&8⬇ &7Items")
                    .getItem());
        // The pane under the chosen category is then drawn over the gray one with data 5.
        // getSlotShop maps the category to a slot from 9 to 16.
        Inv.setItem(getSlotShop(shopType), new ItemBuilder(Material.STAINED_GLASS_PANE)
                .setData((byte) 5)
                .setDurability(5)
                .setDisplayName("&8⬆ &7Categories")
                .setLores("&8⬇ &7Items")
                .getItem());
        // Category buttons in slots 0–7 are drawn only for a new window; a reused window keeps the
        // buttons it has. Their names and lores come from the opened menu's own config.
        if(!isShopOpen(Player)) {
            Inv.setItem(0, new ItemBuilder(Material.NETHER_STAR)
                    .addItemFlag(ItemFlag.HIDE_ATTRIBUTES)
                    .setDisplayName(Inventories.get(shopType.toString()).get("QuickBuy")[0])
                    .getItem());
        Inv.setItem(1, new ItemBuilder(Material.HARD_CLAY)
                .addItemFlag(ItemFlag.HIDE_ATTRIBUTES)
                .setLores(StringToList(Inventories.get(shopType.toString()).get("Blocks")[1]))
                .setDisplayName(Inventories.get(shopType.toString()).get("Blocks")[0])
                .getItem());
        Inv.setItem(2, new ItemBuilder(Material.GOLD_SWORD)
                .addItemFlag(ItemFlag.HIDE_ATTRIBUTES)
                .setLores(StringToList(Inventories.get(shopType.toString()).get("Melee")[1]))
                .setDisplayName(Inventories.get(shopType.toString()).get("Melee")[0])
                .getItem());
        Inv.setItem(3, new ItemBuilder(Material.CHAINMAIL_BOOTS)
                .addItemFlag(ItemFlag.HIDE_ATTRIBUTES)
                .setLores(StringToList(Inventories.get(shopType.toString()).get("Armor")[1]))
                .setDisplayName(Inventories.get(shopType.toString()).get("Armor")[0])
                .getItem());
        Inv.setItem(4, new ItemBuilder(Material.STONE_PICKAXE)
                .addItemFlag(ItemFlag.HIDE_ATTRIBUTES)
                .setLores(StringToList(Inventories.get(shopType.toString()).get("Tools")[1]))
                .setDisplayName(Inventories.get(shopType.toString()).get("Tools")[0])
                .getItem());
        Inv.setItem(5, new ItemBuilder(Material.BOW)
                .addItemFlag(ItemFlag.HIDE_ATTRIBUTES)
                .setLores(StringToList(Inventories.get(shopType.toString()).get("Ranged")[1]))
                .setDisplayName(Inventories.get(shopType.toString()).get("Ranged")[0])
                .getItem());
        Inv.setItem(6, new ItemBuilder(u.getMaterial(379))
                .addItemFlag(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_POTION_EFFECTS)
                .setLores(StringToList(Inventories.get(shopType.toString()).get("Potions")[1]))
                .setDisplayName(Inventories.get(shopType.toString()).get("Potions")[0])
                .getItem());
        Inv.setItem(7, new ItemBuilder(Material.TNT)
                .addItemFlag(ItemFlag.HIDE_ATTRIBUTES)
                .setLores(StringToList(Inventories.get(shopType.toString()).get("Utility")[1]))
                .setDisplayName(Inventories.get(shopType.toString()).get("Utility")[0])
                .getItem()
        );
        }
        // CreateShop fills the item area. For a reused window Inv already is the top inventory, so
        // setContents writes the same contents back.
        CreateShop(Inv, shopType, Player);
        if(!isShopOpen(Player))
            Player.openInventory(Inv);
        else{
            Player.getOpenInventory().getTopInventory().setContents(Inv.getContents());
            // The reused window gets the new category's title through plugin.iT, with & turned
            // into §.
            plugin.iT.sendInventoryTitle(Player, Inventories.get(shopType.toString()).get("Name")[0].replaceAll("&", "§"));
        }
    }

    /**
     * Fills the item area for one category. QuickBuy draws the 21 favorites, Tools draws Shears
     * plus the player's current pickaxe and axe tier, ATQB draws nothing, and every other type
     * draws all records in its map. Names and lores are chosen per player by getItemName and
     * getItemLore, so the view must be rebuilt after each purchase or favorite change, as Click
     * does.
     */
    public void CreateShop(Inventory Inv, ShopType shopType, Player Player){
        if(shopType == ShopType.QuickBuy){
            clear(Inv);
            // getFav must hold keys 0–20. Each value is "Menu#slot" with a 0-based inventory slot,
            // or "glass#0" for an empty cell.
            HashMap<Integer, String> Favorite = getPlayerManager(Player).getFav();
            for(int i = 0; i < 21; i++){
               // The menu name is the part before "#" and the 0-based slot is the part after it.
               String Menu = Favorite.get(i).split("#")[0];
               int Slot = Integer.parseInt(Favorite.get(i).split("#")[1]);
               // Resolves the favorite to the record it points at, which may recurse through
               // getItemBySlotAndMenu; a glass entry yields "glass@@0". Passing "true" makes
               // getItemName treat the item as a favorite, so only names 0 and 2 and lores 4 and 6
               // appear in this grid.
               String[] s = getItemBySlotAndMenu(Player, Menu, Slot).split("@@");
               if(!s[0].equalsIgnoreCase("glass"))
                   Inv.setItem(getFavoriteSlot(i),
                           new ItemBuilder(u.getMaterial(Integer.parseInt(s[9])))
                                   .setWoolColor(getWoolByTeam(getPlayerManager(Player).getTeam()))
                                   .setAmount(Integer.valueOf(s[11]))
                                   .setDisplayName(s[getItemName(Player, Integer.parseInt(s[12]), Integer.parseInt(s[13]), "true")])
                                   .setLores(s[getItemLore(Player, Integer.parseInt(s[12]), Integer.parseInt(s[13]), "true")].split("#"))
                                   .addItemFlag(ItemFlag.HIDE_ATTRIBUTES)
                                   .getItem());
               else
                   Inv.setItem(getFavoriteSlot(i),
                           new ItemBuilder(u.getMaterial(Integer.parseInt(glass.get(0).split("@@")[2])))
                                   .setData((byte) Integer.parseInt(glass.get(0).split("@@")[3]))
                                   .setAmount(1)
                                   .setDisplayName(glass.get(0).split("@@")[0])
                                   .setLores(glass.get(0).split("@@")[1].split("#"))
                                   .addItemFlag(ItemFlag.HIDE_ATTRIBUTES)
                                   .getItem());
            }
            return;
        }
        // Tools places its three entries by hand instead of iterating the map, because Pickaxe and
        // Axe hold several records.
        if(shopType == ShopType.Tools){
            clear(Inv);
            String[] Item = Tools.get("Shears").split("@@");
            // The Shears cell is field 8 minus one. where is "Tools#" plus the 1-based slot, which
            // getItemName lowers by one to check the favorites.
            Inv.setItem(Integer.parseInt(Item[8]) - 1, new ItemBuilder(u.getMaterial(Integer.parseInt(Item[9])))
                    .setAmount(Integer.valueOf(Item[11]))
                    .setDisplayName(Item[getItemName(Player, Integer.parseInt(Item[12]), Integer.parseInt(Item[13]), "Tools#" + Item[8])])
                    .setLores(Item[getItemLore(Player, Integer.parseInt(Item[12]), Integer.parseInt(Item[13]), "Tools#" + Item[8])].split("#"))
                    .addItemFlag(ItemFlag.HIDE_ATTRIBUTES)
                    .getItem());
            PlayerManager pm = getPlayerManager(Player);
            // The player's tier selects the record: tier 0 shows the first tier for sale, and tier
            // 4 shows the repeated last one. Tiers must stay within 0 to 4 to index a record;
            // BuyTools stops raising them at 4.
            String[] Pickaxe = Tools.get("Pickaxe").split("##")[pm.getPickaxeTier()].split("@@");
            String[] Axe = Tools.get("Axe").split("##")[pm.getAxeTier()].split("@@");
            // The cell comes from segment 5 of the stored value, the tool's own slot, not from
            // field 8 of the tier record.
            Inv.setItem(Integer.parseInt(Tools.get("Pickaxe").split("##")[5]) - 1, new ItemBuilder(u.getMaterial(Integer.parseInt(Pickaxe[9])))
                    .setAmount(Integer.valueOf(Pickaxe[11]))
                    .setDisplayName(Pickaxe[getItemName(Player, Integer.parseInt(Pickaxe[12]), Integer.parseInt(Pickaxe[13]), "Tools#" + Tools.get("Pickaxe").split("##")[5])])
                    .setLores(Pickaxe[getItemLore(Player, Integer.parseInt(Pickaxe[12]), Integer.parseInt(Pickaxe[13]), "Tools#" + Tools.get("Pickaxe").split("##")[5])].split("#"))
                    .addItemFlag(ItemFlag.HIDE_ATTRIBUTES)
                    .getItem());
            // The axe uses the same steps as the pickaxe, with its own tier and slot segment.
            Inv.setItem(Integer.parseInt(Tools.get("Axe").split("##")[5]) - 1, new ItemBuilder(u.getMaterial(Integer.parseInt(Axe[9])))
                    .setAmount(Integer.valueOf(Axe[11]))
                    .setDisplayName(Axe[getItemName(Player, Integer.parseInt(Axe[12]), Integer.parseInt(Axe[13]), "Tools#" + Tools.get("Axe").split("##")[5])])
                    .setLores(Axe[getItemLore(Player, Integer.parseInt(Axe[12]), Integer.parseInt(Axe[13]), "Tools#" + Tools.get("Axe").split("##")[5])].split("#"))
                    .addItemFlag(ItemFlag.HIDE_ATTRIBUTES)
                    .getItem());
            return;
        }
        // ATQB draws nothing and, unlike the other types, does not clear the item area.
        if(shopType == ShopType.ATQB){
        }
        else {
            clear(Inv);
            // Records are placed by field 8. If two items share a slot, whichever is placed last
            // in map order stays.
            for (String Item : getHashByName(shopType.toString()).keySet()) {
                String[] s = getHashByName(shopType.toString()).get(Item).split("@@");
                Inv.setItem(Integer.parseInt(s[8]) - 1, new ItemBuilder(u.getMaterial(Integer.parseInt(s[9])))
                        .setWoolColor(getWoolByTeam(getPlayerManager(Player).getTeam()))
                        .setAmount(Integer.valueOf(s[11]))
                        .setDisplayName(s[getItemName(Player, Integer.parseInt(s[12]), Integer.parseInt(s[13]), shopType.toString() + "#" + s[8])])
                        .setLores(s[getItemLore(Player, Integer.parseInt(s[12]), Integer.parseInt(s[13]), shopType.toString() + "#" + s[8])].split("#"))
                        .addItemFlag(ItemFlag.HIDE_ATTRIBUTES).getItem());
            }
        }
    }
    /**
     * Handles a click at raw Slot in the shop; Slot finds the item while e.getSlot() locates
     * favorite cells. The steps run in order: buttons 0–7 switch menus unless in ATQB, the top two
     * rows end handling, then the item is resolved. Glass cells and shift-clicks manage favorites,
     * an ATQB click places the pending favorite, and only then is a purchase tried. The player
     * must be in an arena, because getPlayerManager returns null otherwise.
     */
    public void Click(InventoryClickEvent e, Player Player, int Slot){
       PlayerManager JucatorManager = getPlayerManager(Player);
        if(!JucatorManager.getOpenedShop().equals(ShopType.ATQB)) {
            if (Slot == 0)
                openInventory(Player, ShopType.QuickBuy);
            if (Slot == 1)
                openInventory(Player, ShopType.Blocks);
            if (Slot == 2)
                openInventory(Player, ShopType.Melee);
            if (Slot == 3)
                openInventory(Player, ShopType.Armor);
            if (Slot == 4)
                openInventory(Player, ShopType.Tools);
            if (Slot == 5)
                openInventory(Player, ShopType.Ranged);
            if (Slot == 6)
                openInventory(Player, ShopType.Potions);
            if (Slot == 7)
                openInventory(Player, ShopType.Utility);
        }
        // Nothing in slots 0–17 is for sale, including the divider row. Clicks there stop after
        // any category switch.
        if(Slot >= 0 && Slot <= 17)
            return;

        String[]item;
        // Any exception during lookup, such as a favorite index of -1 or a bad number in a record,
        // becomes "null" and the click is ignored.
        try{
           item = getItemBySlotAndMenu(Player, JucatorManager.getOpenedShop().toString(), Slot).split("@@");
        } catch (Exception exception){
            item = new String[]{"null"};
        }
        // A lookup with no matching record returns "null@@null", so clicks on empty cells also
        // stop here.
        if(item[0].equalsIgnoreCase("null"))
            return;
        // Clicking an empty favorite only explains how to fill it. In ATQB the glass cells are
        // placement targets, so they fall through.
        if(item[0].equalsIgnoreCase("glass") && !JucatorManager.getOpenedShop().equals(ShopType.ATQB)) {
            Player.sendMessage("&cThis is an empty Quick Buy slot!".replaceAll("&", "§"));
            Player.sendMessage("&bSneak Click on an item in the rest of the shop to fill it!".replaceAll("&", "§"));
           return;
        }
        // Shift-click manages favorites instead of buying. Only the 21 grid slots count, since
        // getFavoriteIndex returns -1 elsewhere.
        if(e.isShiftClick() && !JucatorManager.getOpenedShop().equals(ShopType.ATQB)){
            if(getFavoriteIndex(e.getSlot()) == -1)
                return;
            // In QuickBuy, a shift-click clears that cell by writing glass#0 there, then redraws
            // the grid.
            if(JucatorManager.getOpenedShop().equals(ShopType.QuickBuy)) {
                addItemToQuickBuy(JucatorManager, "glass#0", e.getSlot());
                CreateShop(Player.getOpenInventory().getTopInventory(), JucatorManager.getOpenedShop(), Player);
            } else {
                // In any other menu, the clicked item is remembered as "Menu#slot" with the
                // 0-based slot and the window switches to the picking view. ATQB is then set, so
                // the next click is treated as a placement.
                JucatorManager.setItemToAddInQuickBuy(JucatorManager.getOpenedShop().toString() + "#" + Integer.toString(e.getSlot()));
                createAddingInQuickBuy(Player, e.getCurrentItem());
                JucatorManager.setOpenedShop(ShopType.ATQB);
            }
            return;
        }
        // A placement click writes the pending entry into the clicked grid cell, then reopens the
        // QuickBuy view.
        if(JucatorManager.getOpenedShop().equals(ShopType.ATQB)) {
            if(getFavoriteIndex(e.getSlot()) == -1)
                return;
            addItemToQuickBuy(JucatorManager, JucatorManager.getItemToAddInQuickBuy(), e.getSlot());
            openInventory(Player, ShopType.QuickBuy);
            // CreateQuickBuy redraws buttons 0–7, which createAddingInQuickBuy cleared;
            // openInventory skips them when it finds a shop window already open.
            CreateQuickBuy(Player.getOpenInventory().getTopInventory());
            // The pending entry is cleared once it has been placed.
            JucatorManager.setItemToAddInQuickBuy("");
            return;
        }
        // canBuy also checks inventory space and, for items other than armor, Pickaxe and Axe,
        // already takes the cost.
        if(canBuy(Player, Integer.parseInt(item[12]), Integer.parseInt(item[13]), item[14])){
            ArenaManager am = getArena(Player);
            PlayerTeam pt = JucatorManager.getTeam();
            // Armor is recognised by the material id in field 9. BuyArmor charges only when it
            // upgrades, and it sends its own messages.
            if(item[9].equalsIgnoreCase("305") ||
                    item[9].equalsIgnoreCase("309") ||
                    item[9].equalsIgnoreCase("313")) {
                BuyArmor(Player, JucatorManager, am, pt, item[14], Integer.parseInt(item[12]), Integer.parseInt(item[13]));
                CreateShop(Player.getOpenInventory().getTopInventory(), JucatorManager.getOpenedShop(), Player);
                return;
            }
            // Pickaxe and Axe go through BuyTools, which raises the tier and charges. Both
            // branches redraw so the new tier and affordability show.
            if(item[14].equalsIgnoreCase("Pickaxe") || item[14].equalsIgnoreCase("Axe")) {
                BuyTools(Player, JucatorManager, item[14], Integer.parseInt(item[12]), Integer.parseInt(item[13]));
                CreateShop(Player.getOpenInventory().getTopInventory(), JucatorManager.getOpenedShop(), Player);
                return;
            }
            // Swords, the stick, bows and potions get special items from their buy methods. They
            // are also excluded from the generic hand-out below so they are not given twice.
            if(item[14].equalsIgnoreCase("StoneSword") ||
                    item[14].equalsIgnoreCase("IronSword")||
                    item[14].equalsIgnoreCase("DiamondSword") ||
                    item[14].equalsIgnoreCase("Stick")){
                // BuyArms gets material, amount and data from fields 9, 11 and 10.
                BuyArms(Player, JucatorManager.getTeamManager(), item[14], Integer.parseInt(item[9]), Integer.parseInt(item[11]), Integer.parseInt(item[10]));
            }
            if(item[14].equalsIgnoreCase("Bow") ||
                    item[14].equalsIgnoreCase("BowPowerI") ||
                    item[14].equalsIgnoreCase("BowPowerIPunchI")) {
                BuyBow(Player, item[14], Integer.parseInt(item[11]), Integer.parseInt(item[10]));
            }
            if(item[14].equalsIgnoreCase("SpeedII") ||
                    item[14].equalsIgnoreCase("JumpV") ||
                    item[14].equalsIgnoreCase("Invisibility")){
                BuyPotion(Player, item[14], Integer.parseInt(item[11]), Integer.parseInt(item[10]));
            }
            // The purchase message names the config key in field 14, not the display name.
            Player.sendMessage(u.getMessage("YouPurchase").replaceAll("%item%", item[14]));
            // Wool takes the team's data value instead of field 10, so each team receives its own
            // wool.
            if(item[14].equalsIgnoreCase("Wool"))
            Player.getInventory().addItem(new ItemBuilder(u.getMaterial(Integer.parseInt(item[9])))
                    .setAmount(Integer.parseInt(item[11]))
                    .setData((byte) getWoolByTeam(pt))
                    .addItemFlag(ItemFlag.HIDE_ATTRIBUTES)
                    .setUnbreakable(true).getItem());
            else if(!item[14].equalsIgnoreCase("StoneSword") &&
                    !item[14].equalsIgnoreCase("IronSword")&&
                    !item[14].equalsIgnoreCase("DiamondSword") &&
                    !item[14].equalsIgnoreCase("Stick") &&
                    !item[14].equalsIgnoreCase("Bow") &&
                    !item[14].equalsIgnoreCase("BowPowerI") &&
                    !item[14].equalsIgnoreCase("BowPowerIPunchI") &&
                    !item[14].equalsIgnoreCase("SpeedII") &&
                    !item[14].equalsIgnoreCase("JumpV") &&
                    !item[14].equalsIgnoreCase("Invisibility"))
                Player.getInventory().addItem(new ItemBuilder(u.getMaterial(Integer.parseInt(item[9])))
                        .setAmount(Integer.parseInt(item[11]))
                        .setData((byte) Integer.parseInt(item[10]))
                        .addItemFlag(ItemFlag.HIDE_ATTRIBUTES)
                        .setUnbreakable(true).getItem());
            // The item area is redrawn so names and lores reflect the resources just spent.
            CreateShop(Player.getOpenInventory().getTopInventory(), JucatorManager.getOpenedShop(), Player);
        }
        else{
            // For armor, or when the player had a free slot, the failure was missing resources:
            // getCost(item[12]) names the material and getNeed gives the shortfall. Otherwise the
            // inventory was full, and canBuy has already closed the window.
            if((item[14].equalsIgnoreCase("ChainArmor") ||
                    item[14].equalsIgnoreCase("IronArmor") ||
                    item[14].equalsIgnoreCase("DiamondArmor")) ||
                     hasAvailableSlot(Player))
                        Player.sendMessage(u.getMessage("NoHaveResourceToUnlockItem").replaceAll("%cost%", getCost(item[12]))
                            .replaceAll("%need%", Integer.toString(getNeed(Player, item[12], Integer.parseInt(item[13])))));
            else
                Player.sendMessage(u.getMessage("InventoryIsFull"));
        }
    }
    /**
     * Turns the open window into the picking view. All 54 slots are emptied, the chosen item is
     * shown in slot 4, the favorites grid is drawn below it, and the title changes. Setting ATQB
     * as the opened shop is left to the caller.
     */
    public void createAddingInQuickBuy(Player Player, ItemStack item){
        Inventory inv = Player.getOpenInventory().getTopInventory();
        for(int i = 0; i <= 53; i++)
            inv.setItem(i, null);
        inv.setItem(4, item);
        CreateShop(inv ,ShopType.QuickBuy, Player);
        plugin.iT.sendInventoryTitle(Player, "&8Adding to Quick Buy...".replaceAll("&", "§"));
    }
    /**
     * Puts item at the favorites position of inventory slot Slot and saves it. Slot must be a grid
     * slot: getFavoriteIndex returns -1 otherwise and the array write throws, which is why both
     * callers check getFavoriteIndex first.
     */
    public void addItemToQuickBuy(PlayerManager JucatorManager, String item, int Slot){
        // Flattens favorites 0 to size-1 into a comma list such as "Blocks#19,glass#0,...". The
        // keys are read as that range.
        String favorite = "";
        HashMap<Integer, String> Actualfav = JucatorManager.getFav();
        for(int i = 0; i < Actualfav.size(); i++){
            favorite += Actualfav.get(i) + ",";
        }
        // Drops the trailing comma. The favorites must not be empty here, or the substring length
        // would be negative.
        favorite = favorite.substring(0, favorite.length() - 1);
        // Any earlier copy of the item becomes glass#0, so an item sits in only one cell. For
        // example, adding "Melee#19" while cell 3 holds it empties cell 3 before the new cell is
        // set.
        favorite = favorite.replaceAll(item,"glass#0");
        String[] fav = favorite.split(",");
        // The target cell is then written. When item is glass#0, this simply empties the cell.
        fav[getFavoriteIndex(Slot)] = item;
        Actualfav = new HashMap<>();
        favorite = "";
        for (int i = 0; i < fav.length; i++) {
            Actualfav.put(i, fav[i]);
            favorite += fav[i] + ",";
        }
        favorite = favorite.substring(0, favorite.length() - 1);
        JucatorManager.setFav(Actualfav);
        // The list is stored under Players.<uuid>.QuickMenu and written to disk at once. A failed
        // save is only printed, and the in-memory favorites stay changed.
        plugin.StatsConfiguration.set("Players." + JucatorManager.getPlayer().getUniqueId() + ".QuickMenu", favorite);
        try {
            plugin.StatsConfiguration.save(plugin.Stats);
        } catch (IOException e) {
            e.printStackTrace();
        }
        JucatorManager.getPlayer().playSound(JucatorManager.getPlayer().getLocation(), Sounds.BLOCK_NOTE_PLING.toSound(), 1, 1);
    }
    /**
     * Redraws the eight category buttons straight from the QuickBuy menu file rather than from
     * Inventories, using its Items.<category> names and description lists.
     */
    public void CreateQuickBuy(Inventory Inv) {
        FileConfiguration inv = plugin.files.getMenu("QuickBuy");
        Inv.setItem(0, new ItemBuilder(Material.NETHER_STAR)
                .addItemFlag(ItemFlag.HIDE_ATTRIBUTES)
                .setDisplayName(inv.getString("Items.QuickBuy.Name"))
                .getItem());

        Inv.setItem(1, new ItemBuilder(Material.HARD_CLAY)
                .addItemFlag(ItemFlag.HIDE_ATTRIBUTES)
                .setLores(inv.getStringList("Items.Blocks.Description"))
                .setDisplayName(inv.getString("Items.Blocks.Name"))
                .getItem());
        Inv.setItem(2, new ItemBuilder(Material.GOLD_SWORD)
                .addItemFlag(ItemFlag.HIDE_ATTRIBUTES)
                .setLores(inv.getStringList("Items.Melee.Description"))
                .setDisplayName(inv.getString("Items.Melee.Name"))
                .getItem());
        Inv.setItem(3, new ItemBuilder(Material.CHAINMAIL_BOOTS)
                .addItemFlag(ItemFlag.HIDE_ATTRIBUTES)
                .setLores(inv.getStringList("Items.Armor.Description"))
                .setDisplayName(inv.getString("Items.Armor.Name"))
                .getItem());
        Inv.setItem(4, new ItemBuilder(Material.STONE_PICKAXE)
                .addItemFlag(ItemFlag.HIDE_ATTRIBUTES)
                .setLores(inv.getStringList("Items.Tools.Description"))
                .setDisplayName(inv.getString("Items.Tools.Name"))
                .getItem());
        Inv.setItem(5, new ItemBuilder(Material.BOW)
                .addItemFlag(ItemFlag.HIDE_ATTRIBUTES)
                .setLores(inv.getStringList("Items.Ranged.Description"))
                .setDisplayName(inv.getString("Items.Ranged.Name"))
                .getItem());
        Inv.setItem(6, new ItemBuilder(u.getMaterial(379))
                .addItemFlag(ItemFlag.HIDE_ATTRIBUTES, ItemFlag.HIDE_POTION_EFFECTS)
                .setLores(inv.getStringList("Items.Potions.Description"))
                .setDisplayName(inv.getString("Items.Potions.Name"))
                .getItem());
        Inv.setItem(7, new ItemBuilder(Material.TNT)
                .addItemFlag(ItemFlag.HIDE_ATTRIBUTES)
                .setLores(inv.getStringList("Items.Utility.Description"))
                .setDisplayName(inv.getString("Items.Utility.Name"))
                .getItem()
        );
    }
    /**
     * Returns true when any of slots 0–35 is empty. Slots above 35 are not examined.
     */
    public boolean hasAvailableSlot(Player Player) {
        Inventory inv = Player.getInventory();
        for(int i = 0; i <= 35; i++)
            if(inv.getItem(i) == null)
                return true;
        return false;
    }
    /**
     * Tool variant: with a free slot it returns true. With a full inventory, a pickaxe or axe
     * above tier 0 still counts, matching BuyTools, which swaps a held tool in place. A first
     * pickaxe or axe into a full inventory closes the window and returns false, and any other name
     * returns true.
     */
    public boolean hasAvailableSlot(Player Player, String tool) {
        Inventory inv = Player.getInventory();
        boolean has = false;
        for(int i = 0; i <= 35; i++)
            if(inv.getItem(i) == null)
                has = true;
        if(!has) {
            if (tool.equalsIgnoreCase("Pickaxe") && getPlayerManager(Player).getPickaxeTier() <= 0) {
                Player.closeInventory();
                has = false;
            } else if (tool.equalsIgnoreCase("Axe") && getPlayerManager(Player).getAxeTier() <= 0) {
                Player.closeInventory();
                has = false;
            } else has = true;
        }
        return has;
    }
    /**
     * Matches the open window's title, stripped of colors, against the eight menu titles ignoring
     * case. The picking view's title is not among them.
     */
    public boolean isShopOpen(Player Player){
        String Title = ChatColor.stripColor(Player.getOpenInventory().getTitle());
        if(Title.equalsIgnoreCase(getShopTitle("QuickBuy")) ||
                Title.equalsIgnoreCase(getShopTitle("Blocks")) ||
                Title.equalsIgnoreCase(getShopTitle("Melee")) ||
                Title.equalsIgnoreCase(getShopTitle("Armor")) ||
                Title.equalsIgnoreCase(getShopTitle("Tools")) ||
                Title.equalsIgnoreCase(getShopTitle("Ranged")) ||
                Title.equalsIgnoreCase(getShopTitle("Potions")) ||
                Title.equalsIgnoreCase(getShopTitle("Utility")))
            return true;
        return false;
    }
    /**
     * Ends every line with "#" and turns & into §. The trailing "#" vanishes when readers split on
     * "#", and an empty list returns "".
     */
    public String ArrayToString(List<String> list){
       String string = "";
        for(String i : list)
          string += i + "#";
        return string.replaceAll("&", "§");
    }
    /**
     * Returns the divider cell under each category button, the button slot plus 9. Utility and any
     * other type, ATQB included, fall to 16.
     */
    int getSlotShop(ShopType shopType) {
        if(shopType == ShopType.QuickBuy)
            return 9;
        if(shopType == ShopType.Blocks)
            return 10;
        if(shopType == ShopType.Melee)
            return 11;
        if(shopType == ShopType.Armor)
            return 12;
        if(shopType == ShopType.Tools)
            return 13;
        if(shopType == ShopType.Ranged)
            return 14;
        if(shopType == ShopType.Potions)
            return 15;
        return 16;
    }
    /**
     * Empties slots 18–44, the item area. The buttons, the divider row and the bottom row 45–53
     * are kept.
     */
    public void clear(Inventory Inv){
        for(int i = 18; i < 45; i++)
            Inv.setItem(i, null);
    }
    /**
     * Picks which of the four names fits: 0 affordable favorite, 1 affordable, 2 unaffordable
     * favorite, 3 unaffordable. where is "true" to force favorite, or "Menu#slot" with the
     * config's 1-based slot lowered by one to match favorite entries. For example, "Blocks#5"
     * checks the favorites for "Blocks#4".
     */
    public int getItemName(Player Player, int cost, int amountCost, String where){
        boolean fav = false;
        if(where.equalsIgnoreCase("true"))
            fav = true;
        else {
            int Slot = Integer.parseInt(where.split("#")[1]);
            Slot--;
            if (getPlayerManager(Player).getFav().containsValue(where.split("#")[0] + "#" + Slot))
                fav = true;
        }
        // containsAtLeast compares against a plain stack of the cost material, so only similar
        // stacks of that material are counted.
        if(Player.getInventory().containsAtLeast(new ItemStack(u.getMaterial(cost)), amountCost) && !fav)
            return 1;
        if(!Player.getInventory().containsAtLeast(new ItemStack(u.getMaterial(cost)), amountCost) && !fav)
            return 3;
        if(Player.getInventory().containsAtLeast(new ItemStack(u.getMaterial(cost)), amountCost) && fav)
            return 0;
        if(!Player.getInventory().containsAtLeast(new ItemStack(u.getMaterial(cost)), amountCost) && fav)
            return 2;
        return 0;
    }
    /**
     * Lores sit four fields after their names, so the result is 4 to 7.
     */
    public int getItemLore(Player Player, int cost, int amountCost, String where){
        return  getItemName(Player, cost, amountCost, where) + 4;
    }
    /**
     * Builds cost text from ItemStack.toString(), which reads "ItemStack{TYPE x 1}" for a fresh
     * stack. substring(10) drops the prefix and the last five characters drop " x 1}". Underscores
     * then become spaces, the first letter is raised, and "ingot" is removed. For example, type
     * GOLD_INGOT with amount 3 gives "3 Gold ", with a trailing space.
     */
    public String getCost(int id, int amountCost) {
        ItemStack Material = new ItemStack(u.getMaterial(id));
        return Integer.toString(amountCost) + " " + capitalize(Material.toString().substring(10).substring(0, Material.toString().substring(10).length() - 5).replaceAll("_", " ").toLowerCase()).replaceAll("ingot", "");
    }
    /**
     * Raises the first character only. An empty string would throw here.
     */
    private String capitalize(final String line) {
        return Character.toUpperCase(line.charAt(0)) + line.substring(1);
    }
    /**
     * Returns null when the player is in no arena. The callers in this class use the result
     * directly, so the shop must only be used by arena players.
     */
    public PlayerManager getPlayerManager(Player player){
        if(getArena(player) == null)
            return null;
        return getArena(player).getPlayers().get(player);
    }
    /**
     * Linear search over plugin.Arene; the first arena holding the player wins. getPlayerManager
     * calls this twice per lookup.
     */
    public ArenaManager getArena(Player player) {
        for (ArenaManager am : plugin.Arene.values())
            if (am.getPlayers().containsKey(player))
                return am;
        return null;
    }
    /**
     * Maps a menu name, ignoring case, to its item table. Any other name, including QuickBuy and
     * ATQB, gets Utility.
     */
    public HashMap<String, String> getHashByName(String name){
        if(name.equalsIgnoreCase("Armor"))
            return Armor;
        if(name.equalsIgnoreCase("Melee"))
            return Melee;
        if(name.equalsIgnoreCase("Blocks"))
            return Blocks;
        if(name.equalsIgnoreCase("Potions"))
            return Potions;
        if(name.equalsIgnoreCase("Ranged"))
            return Ranged;
        if(name.equalsIgnoreCase("Tools"))
            return Tools;
        else return Utility;

    }
    /**
     * Maps favorite index 0–20 to a 7×3 grid at slots 19–25, 28–34 and 37–43, leaving the outer
     * columns free. Returns -1 for any other index. getFavoriteIndex is the inverse, e.g. 7 and 28.
     */
    public int getFavoriteSlot(int i){
        if(i == 0) return 19;
        if(i == 1) return 20;
        if(i == 2) return 21;
        if(i == 3) return 22;
        if(i == 4) return 23;
        if(i == 5) return 24;
        if(i == 6) return 25;

        if(i == 7) return 28;
        if(i == 8) return 29;
        if(i == 9) return 30;
        if(i == 10) return 31;
        if(i == 11) return 32;
        if(i == 12) return 33;
        if(i == 13) return 34;

        if(i == 14) return 37;
        if(i == 15) return 38;
        if(i == 16) return 39;
        if(i == 17) return 40;
        if(i == 18) return 41;
        if(i == 19) return 42;
        if(i == 20) return 43;
        return -1;
    }
    /**
     * Armor skips the free-slot check. If resources suffice it returns true, and for items other
     * than armor, Pickaxe and Axe it plays a sound and takes amountCost of the cost material now.
     * Those three are charged by BuyArmor or BuyTools after their tier checks.
     */
    public boolean canBuy(Player Player, int costMaterial, int amountCost, String ItemName){
        if((ItemName.equalsIgnoreCase("ChainArmor") ||
                ItemName.equalsIgnoreCase("IronArmor") ||
                ItemName.equalsIgnoreCase("DiamondArmor")) ||
                hasAvailableSlot(Player)
                ) {
            if (Player.getInventory().containsAtLeast(new ItemStack(u.getMaterial(costMaterial)), amountCost)) {
                if(!ItemName.equalsIgnoreCase("ChainArmor") &&
                        !ItemName.equalsIgnoreCase("IronArmor") &&
                        !ItemName.equalsIgnoreCase("DiamondArmor") &&
                        !ItemName.equalsIgnoreCase("Pickaxe") &&
                        !ItemName.equalsIgnoreCase("Axe")) {
                    Player.playSound(Player.getLocation(), Sounds.BLOCK_NOTE_HARP.toSound(), 1f, 1f);
                    Player.getInventory().removeItem(new ItemStack(u.getMaterial(costMaterial), amountCost));
                }
                return true;
            } else {
                // With too few resources, a low note plays and nothing is taken.
                Player.playSound(Player.getLocation(), Sounds.BLOCK_NOTE_BASS.toSound(), 1f, 1f);
                return false;
            }
        }
        // With no free slot for a non-armor item, the window closes and Click then reports a full
        // inventory.
        Player.closeInventory();
        return false;

    }


    /**
     * Applied to e.getSlot() values. The -1 for clicks outside the grid is what the checks in
     * Click turn into an early return.
     */
    public int getFavoriteIndex(int i){
        if(i == 19) return 0;
        if(i == 20) return 1;
        if(i == 21) return 2;
        if(i == 22) return 3;
        if(i == 23) return 4;
        if(i == 24) return 5;
        if(i == 25) return 6;

        if(i == 28) return 7;
        if(i == 29) return 8;
        if(i == 30) return 9;
        if(i == 31) return 10;
        if(i == 32) return 11;
        if(i == 33) return 12;
        if(i == 34) return 13;

        if(i == 37) return 14;
        if(i == 38) return 15;
        if(i == 39) return 16;
        if(i == 40) return 17;
        if(i == 41) return 18;
        if(i == 42) return 19;
        if(i == 43) return 20;
        return -1;
    }
    /**
     * Returns the data value per team used for wool and team-colored items. An unlisted team gets
     * 0, the same as WHITE.
     */
    private int getWoolByTeam(PlayerTeam Team) {
        if(Team.equals(PlayerTeam.RED))
            return 14;
        if(Team.equals(PlayerTeam.BLUE))
            return 11;
        if(Team.equals(PlayerTeam.GREEN))
            return 5;
        if(Team.equals(PlayerTeam.YELLOW))
            return 4;
        if(Team.equals(PlayerTeam.AQUA))
            return 9;
        if(Team.equals(PlayerTeam.WHITE))
            return 0;
        if(Team.equals(PlayerTeam.PINK))
            return 6;
        if(Team.equals(PlayerTeam.GRAY))
            return 7;
        return 0;
    }
    /**
     * Returns the material name without an amount, for the missing-resources message, using the
     * same string handling as the other getCost.
     */
    public String getCost(String materialID) {
        ItemStack Material = new ItemStack(u.getMaterial(Integer.parseInt(materialID)));
        return capitalize(Material.toString().substring(10).substring(0, Material.toString().substring(10).length() - 5).replaceAll("_", " ").toLowerCase()).replaceAll("ingot", "");
    }

    /**
     * Returns the shortfall, cost minus the amount held. For example, cost 4 with 1 held gives 3.
     */
    public int getNeed(Player Player, String material, int amountCost) {
        return amountCost - ObtineCantitateaUnuiItem(Player, new ItemStack(u.getMaterial(Integer.parseInt(material))));
    }
    /**
     * Sums stack amounts over every slot of the player's inventory whose type matches, ignoring
     * data and meta.
     */
    public int ObtineCantitateaUnuiItem(Player Player, ItemStack id) {
        int c = 0;
        for (int i = 0; i < Player.getInventory().getSize(); i++) {
            if (Player.getInventory().getItem(i) != null)
                if (Player.getInventory().getItem(i).getType().equals(id.getType()))
                    c += Player.getInventory().getItem(i).getAmount();
        }
        return c;
    }

    String getItemBySlotAndMenu(Player Player, String Menu, int Slot) {
        if(Menu.equalsIgnoreCase("ATQB"))
            return "ATQB";
        HashMap<String, String> Hash = getHashByName(Menu);
        // The Shears slot falls through to the generic search below, since its record is a plain
        // one.
        if(Menu.equalsIgnoreCase("Tools") && !Integer.toString(Slot + 1).equalsIgnoreCase(Hash.get("Shears").split("@@")[8])){
            if(Slot + 1 == Integer.parseInt(Tools.get("Pickaxe").split("##")[5]))
                return Tools.get("Pickaxe").split("##")[getPlayerManager(Player).getPickaxeTier()];
            else if(Slot + 1 == Integer.parseInt(Tools.get("Axe").split("##")[5]))
                return Tools.get("Axe").split("##")[getPlayerManager(Player).getAxeTier()];
        }
        if(Menu.equalsIgnoreCase("glass"))
            return "glass@@0";
        // Favorite entries point at another menu and slot, so the lookup recurses with that pair.
        // The slot must be in the quick-buy grid, otherwise getFavoriteIndex gives -1 and the entry
        // is null.
        if(Menu.equalsIgnoreCase("QuickBuy")) {
            HashMap<Integer, String> fav = getPlayerManager(Player).getFav();
            String[]s = fav.get(getFavoriteIndex(Slot)).split("#");
            if(s[0].equalsIgnoreCase("glass"))
                return s[0] + "@@" + s[1];
            return getItemBySlotAndMenu(Player, s[0], Integer.parseInt(s[1]));
        }
        // Field 8 is compared as text with Slot + 1. For example, clicked slot 19 matches a config
        // Slot of 20.
        for(String Item : Hash.values())
            if (Item.split("@@")[8].equalsIgnoreCase(Integer.toString(Slot+1)))
                return Item;
        return "null@@null";
    }
    /**
     * Converts & to § first so stripColor removes the codes, leaving the bare title that
     * isShopOpen compares.
     */
    String getShopTitle(String name){
        return ChatColor.stripColor(Inventories.get(name).get("Name")[0].replace("&","§"));
    }
    /**
     * Reverse lookup returning the key whose whole record equals Content, ignoring case, or ""
     * when none does.
     */
    public String getItemByContent(ShopType ShopType, String Content){
        HashMap<String, String> c = getHashByName(ShopType.toString());
        for(String Item : c.keySet())
            if(c.get(Item).equalsIgnoreCase(Content))
                return Item;
        return "";
    }
    /**
     * Armor only upgrades. NORMALA can go to any set, ChainArmor to Iron or Diamond, IronArmor to
     * Diamond, and DiamondArmor to nothing. The cost is taken only when upgraded is set, so a
     * refused or unlisted case charges nothing.
     */
    public void BuyArmor(Player Player, PlayerManager pm, ArenaManager am, PlayerTeam pt, String ItemName, int costMaterial, int amountCost){
        // The switch compares getArmura exactly, so the stored set name must be one of these
        // labels in this case, unlike the ignore-case checks on ItemName.
        String armura = pm.getArmura();
        boolean upgraded = false;
        switch (armura){
            case "ChainArmor":
                if(!ItemName.equalsIgnoreCase("ChainArmor")) {
                    pm.setArmura(ItemName);
                    am.setArmor(pm, pt, false);
                    upgraded = true;
                }
                else{
                    // Refused purchases return before the charge with their own message and sound.
                    // Click adds no second message for armor.
                    Player.sendMessage(u.getMessage("AlreadyPurchaseItem"));
                    Player.playSound(Player.getLocation(), Sounds.ENTITY_ENDERMAN_TELEPORT.toSound(), 1,1);
                    return;
                }
                break;
            case "IronArmor":
                if(ItemName.equalsIgnoreCase("DiamondArmor")) {
                    pm.setArmura(ItemName);
                    am.setArmor(pm, pt, false);
                    upgraded = true;
                }
                else if(ItemName.equalsIgnoreCase("IronArmor")){
                    Player.sendMessage(u.getMessage("AlreadyPurchaseItem"));
                    Player.playSound(Player.getLocation(), Sounds.ENTITY_ENDERMAN_TELEPORT.toSound(), 1,1);
                    return;
                }
                else if(ItemName.equalsIgnoreCase("ChainArmor")){
                    Player.sendMessage(u.getMessage("HaveAHigherTierItem"));
                    Player.playSound(Player.getLocation(), Sounds.ENTITY_ENDERMAN_TELEPORT.toSound(), 1,1);
                    return;
                }
                break;
            case "DiamondArmor":
                if(ItemName.equalsIgnoreCase("DiamondArmor")){
                    Player.sendMessage(u.getMessage("AlreadyPurchaseItem"));
                    Player.playSound(Player.getLocation(), Sounds.ENTITY_ENDERMAN_TELEPORT.toSound(), 1,1);
                    return;
                }else{
                    Player.sendMessage(u.getMessage("HaveAHigherTierItem"));
                    Player.playSound(Player.getLocation(), Sounds.ENTITY_ENDERMAN_TELEPORT.toSound(), 1,1);
                    return;
                }
            // NORMALA, the state with no bought set, accepts any armor name.
            case "NORMALA":
                pm.setArmura(ItemName);
                am.setArmor(pm, pt, false);
                upgraded = true;
                break;
        }
        if(upgraded) {
            Player.sendMessage(u.getMessage("YouPurchase").replaceAll("%item%", ItemName));
            Player.playSound(Player.getLocation(), Sounds.BLOCK_NOTE_HARP.toSound(), 1f, 1f);
            Player.getInventory().removeItem(new ItemStack(u.getMaterial(costMaterial), amountCost));
        }
    }
    /**
     * Raises the pickaxe or axe tier by one, up to 4. It swaps the first matching tool in slots
     * 0–35 for the new tier's item, or adds the item if none is found, then charges and reports
     * the new tier. For example, tier 2 becomes 3 and the message reads "Pickaxe §6Tier 3".
     */
    public void BuyTools(Player Player, PlayerManager pm, String ItemName, int costMaterial, int amountCost) {
        if(ItemName.equalsIgnoreCase("Pickaxe")){
            if(pm.getPickaxeTier() >= 4) {
                Player.sendMessage(u.getMessage("AlreadyPurchaseItem"));
                Player.playSound(Player.getLocation(), Sounds.ENTITY_ENDERMAN_TELEPORT.toSound(), 1,1);
                return;
            }
                // The tier is raised before the item is built, so getPickaxeAndAxeByTier receives
                // the new tier.
                pm.setPickaxeTier(pm.getPickaxeTier() + 1);
                boolean found = false;
                int Slot = 0;
                ItemStack[] iteme = Player.getInventory().getContents();
                // Any pickaxe material counts, so the held pickaxe is replaced in its slot rather
                // than a second one being added.
                for (int i = 0; i <= 35; i++)
                    if (iteme[i] != null) {
                        if (iteme[i].getType() == Material.IRON_PICKAXE ||
                                iteme[i].getType() == Material.WOOD_PICKAXE ||
                                iteme[i].getType() == Material.STONE_PICKAXE ||
                                iteme[i].getType() == Material.DIAMOND_PICKAXE ||
                                iteme[i].getType() == Material.GOLD_PICKAXE) {
                            found = true;
                            Slot = i;
                            break;
                        }
                    }
                if (found)
                    Player.getInventory().setItem(Slot, u.getPickaxeAndAxeByTier("Pickaxe", pm.getPickaxeTier()));
                else Player.getInventory().addItem(u.getPickaxeAndAxeByTier("Pickaxe", pm.getPickaxeTier()));
            // The cost is taken here, since canBuy skipped charging for tools.
            Player.getInventory().removeItem(new ItemStack(u.getMaterial(costMaterial), amountCost));
            Player.sendMessage(u.getMessage("YouPurchase").replaceAll("%item%", ItemName + " &6Tier ".replaceAll("&", "§") + Integer.toString(pm.getPickaxeTier())));
            Player.playSound(Player.getLocation(), Sounds.BLOCK_NOTE_HARP.toSound(), 1f, 1f);
        }
        // The axe follows the pickaxe path with its own tier and materials.
        if(ItemName.equalsIgnoreCase("Axe")) {
            if(pm.getAxeTier() >= 4) {
                Player.sendMessage(u.getMessage("AlreadyPurchaseItem"));
                Player.playSound(Player.getLocation(), Sounds.ENTITY_ENDERMAN_TELEPORT.toSound(), 1,1);
                return;
            }
            pm.setAxeTier(pm.getAxeTier() + 1);
            boolean found = false;
            int Slot = 0;
            ItemStack[] iteme = Player.getInventory().getContents();
            for (int i = 0; i <= 35; i++)
                if (iteme[i] != null) {
                    if (iteme[i].getType() == Material.IRON_AXE ||
                            iteme[i].getType() == Material.WOOD_AXE ||
                            iteme[i].getType() == Material.STONE_AXE ||
                            iteme[i].getType() == Material.DIAMOND_AXE ||
                            iteme[i].getType() == Material.GOLD_AXE) {
                        found = true;
                        Slot = i;
                        break;
                    }
                }
            if (found)
                Player.getInventory().setItem(Slot, u.getPickaxeAndAxeByTier("Axe", pm.getAxeTier()));
            else Player.getInventory().addItem(u.getPickaxeAndAxeByTier("Axe", pm.getAxeTier()));
            Player.getInventory().removeItem(new ItemStack(u.getMaterial(costMaterial), amountCost));
            Player.sendMessage(u.getMessage("YouPurchase").replaceAll("%item%", ItemName + " &6Tier ".replaceAll("&", "§") + Integer.toString(pm.getAxeTier())));
            Player.playSound(Player.getLocation(), Sounds.BLOCK_NOTE_HARP.toSound(), 1f, 1f);

        }
    }
    public void BuyArms(Player Player, TeamManager tm, String ItemName, int material, int AmountGive, int Data) {
        if(ItemName.equalsIgnoreCase("Stick")) {
            ItemStack i = new ItemStack(u.getMaterial(material), AmountGive, (short)Data);
            ItemMeta it = i.getItemMeta();
            it.setUnbreakable(true);
            it.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
            it.addEnchant(Enchantment.KNOCKBACK, 1, true);
            i.setItemMeta(it);
            Player.getInventory().addItem(i);
        }
        else if (!ItemName.equalsIgnoreCase("Stick")) {
            // Replacing the wooden sword keeps the new sword in the same slot.
            if (Player.getInventory().contains(Material.WOOD_SWORD)) {
                ItemStack[] iteme = Player.getInventory().getContents();
                int Slot = 0;
                for (int r = 0; r <= iteme.length; r++) {
                    if (Player.getInventory().getContents()[r] != null)
                        if (Player.getInventory().getContents()[r].getType().equals(Material.WOOD_SWORD)) {
                            Slot = r;
                            break;
                        }
                }
                ItemStack s = new ItemStack(u.getMaterial(material), AmountGive, (short)Data);
                ItemMeta sm = s.getItemMeta();
                sm.setUnbreakable(true);
                sm.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
                if (tm.isSharpenedSwords())
                    sm.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
                s.setItemMeta(sm);
                Player.getInventory().setItem(Slot, s);
                return;
            }
            ItemStack s = new ItemStack(u.getMaterial(material), AmountGive, (short)Data);
            ItemMeta sm = s.getItemMeta();
            sm.setUnbreakable(true);
            sm.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
            if (tm.isSharpenedSwords())
                sm.addEnchant(Enchantment.DAMAGE_ALL, 1, true);
            s.setItemMeta(sm);
            Player.getInventory().addItem(s);
        }
    }
    public void BuyBow(Player Player, String ItemName, int amount, int Data){
        ItemBuilder Item = new ItemBuilder(Material.BOW).
                setAmount(amount).
                setData((byte) Data).
                setUnbreakable(true).
                addItemFlag(ItemFlag.HIDE_ATTRIBUTES).
                addItemFlag(ItemFlag.HIDE_UNBREAKABLE);
        if(ItemName.equalsIgnoreCase("BowPowerI"))
            Item.addEnchant(Enchantment.ARROW_DAMAGE, 1);
        if(ItemName.equalsIgnoreCase("BowPowerIPunchI"))
            Item.addEnchant(Enchantment.ARROW_DAMAGE, 1).addEnchant(Enchantment.ARROW_KNOCKBACK, 1);
        Player.getInventory().addItem(Item.getItem());
    }
    /**
     * The bottle's display name is the config key, such as SpeedII, and its data comes from field
     * 10.
     */
    public void BuyPotion(Player Player, String ItemName, int amount, int Data){
        ItemBuilder Item = new ItemBuilder(u.getMaterial(373)).
                setAmount(amount).
                setData((byte) Data).
                addItemFlag(ItemFlag.HIDE_ATTRIBUTES);
        // The meta is taken from a built stack, renamed and set back on the builder, so the final
        // getItem carries the name.
        ItemMeta meta = Item.getItem().getItemMeta();
        meta.setDisplayName(ItemName);
        Item.setMeta(meta);
        Player.getInventory().addItem(Item.getItem());
    }
}
