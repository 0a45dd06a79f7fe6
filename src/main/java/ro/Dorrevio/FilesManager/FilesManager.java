/*
 * Keeps the plugin's YAML configuration in public FileConfiguration fields, writes default content
 * for it, and finds, loads and saves YAML files under the plugin data folder. The constructor
 * loads the scoreboard, menu, item and message files from fixed paths and registers the eight
 * category menus in Meniuri. CreeazaFisierele then creates the folders, and for each file missing
 * on disk it sets default keys on the matching field and writes it through saveFile or
 * saveScoreboards, chosen by a short string key. getFile fills the shared f and fc fields, which
 * saveArena later writes back into the Arene folder.
 */
package ro.Dorrevio.FilesManager;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import ro.Dorrevio.BedWars.Main;

/**
 * Holds the configuration file fields, looks up a named YAML file within the
 * plugin's data folder, and loads the menu and scoreboard configurations when
 * the manager is created.
 * CreeazaFisierele writes each default YAML file with its default keys when it is missing.
 * Messages.yml, Stats.yml and Items.yml sit at the root of the plugin data folder. Scoreboard
 * layouts go under Scoreboards and menu layouts under Inventare. The class also saves the
 * files back to disk, creates missing files and folders, and locates or loads files and arena
 * or menu configurations from the plugin data folder.
 */
public class FilesManager  {

    /**
     * Maps eight shop menu names (QuickBuy, Blocks, Utility, Melee, Armor, Tools, Ranged, Potions)
     * to the same FileConfiguration objects held in the fields below. The constructor fills it as
     * its last step. The map stores references, not copies, so defaults that CreeazaFisierele
     * later sets on a field can be read through the map as well. UpgradeShop, Traps and
     * SpectatorSettings are loaded but are not put in the map, so looking them up by name here
     * returns null. The keys are ordinary case-sensitive HashMap keys, unlike the equalsIgnoreCase
     * keys that saveFile accepts.
     */
    public HashMap<String, FileConfiguration> Meniuri = new HashMap<>();

    /**
     * The file most recently located by getFile. A getFile call that finds nothing leaves it
     * unchanged, so after a failed lookup it still points at whatever an earlier call found, or
     * stays null if no call has succeeded yet.
     */
    public File f = null;
    /**
     * The configuration that getFile loads from f, and the object that saveArena writes to disk.
     * It starts as null and changes only when getFile finds a file. A caller therefore has to run
     * getFile before editing fc and calling saveArena, or the save has nothing to write.
     */
    public FileConfiguration fc = null;
    public FileConfiguration ArenaFc = null;

    /**
     * Path of the Arene folder under the data folder. The constructor only builds this path.
     * CreeazaFisierele creates the folder through CreeazaFolder("Arene"), and creeazaArena,
     * getArena and saveArena build their own paths into the same folder rather than reading this
     * field.
     */
    public File Arena    = null;

    /**
     * A Java identifier cannot start with a digit, so the field for 3V3V3V3Or4V4V4V4.yml has a
     * leading underscore. The file name and the name passed to creeazaFisier keep the plain form.
     * Every configuration field except Schematics is loaded by the constructor, before
     * CreeazaFisierele runs. CreeazaFisierele only reaches a field inside the block whose file
     * was missing, and leaves it untouched when the file already exists.
     */
    public FileConfiguration _3V3V3V3Or4V4V4V4 = null;
    /**
     * Scoreboard layouts read from the Scoreboards folder. SoloOrDouble, _3V3V3V3Or4V4V4V4 and
     * LobbyWait are written back by saveScoreboards under the keys s&d, 3&4 and lw. Hub is written
     * by saveFile("Hub"), because saveScoreboards has no branch for it.
     */
    public FileConfiguration SoloOrDouble      = null;
    public FileConfiguration LobbyWait         = null;
    public FileConfiguration Hub               = null;

    /**
     * Shop menu layouts read from the Inventare folder. CreeazaFisierele fills them with defaults
     * when their file is missing. saveFile writes the eight category menus under the keys qb, b,
     * u, m, a, t, r and p, and writes UpgradeShop, Traps and SpectatorSettings under their full
     * names.
     */
    public FileConfiguration QuickBuy = null;
    public FileConfiguration Blocks   = null;
    public FileConfiguration Utility  = null;
    public FileConfiguration Melee    = null;
    public FileConfiguration Armor    = null;
    public FileConfiguration Tools    = null;
    public FileConfiguration Ranged   = null;
    public FileConfiguration Potions  = null;
    public FileConfiguration UpgradeShop = null;
    public FileConfiguration Traps    = null;
    public FileConfiguration SpectatorSettings = null;

    /**
     * Unlike the other configuration fields, Stats is not read from disk by this class. The
     * constructor copies whatever Main holds in StatsConfiguration, and saveFile("Stats") writes
     * that object to Stats.yml at the data folder root.
     */
    public FileConfiguration Stats    = null;
    /**
     * Items and Messages sit at the data folder root rather than in a subfolder. For that reason
     * CreeazaFisierele passes a null folder to creeazaFisier for both of them.
     */
    public FileConfiguration Items    = null;
    public FileConfiguration Messages = null;
    public FileConfiguration Schematics;
    /**
     * Set by the constructor. CreeazaFisierele needs it, since every existence check calls
     * getDataFolder on it.
     */
     Main plugin;


   /**
    * Locates fisier.yml, loads it into f and fc, and returns this so a caller can go on to fc or
    * to saveArena. The search runs in three steps: the data folder root; then each entry of the
    * data folder, one level deep, stopping at the first hit; then fisier taken as a literal path
    * under the data folder with no extension added. Example: getFile("Hub") misses the root, and
    * the loop then finds Scoreboards/Hub.yml. If none of the three steps finds a file, f and fc
    * keep their earlier values.
    */
   public FilesManager getFile(String fisier)
   {
       // The root is checked first, so a file at the root takes priority over a file with the same
       // name in a subfolder. For example, a root Messages.yml is the one loaded even if some
       // first-level folder also holds a Messages.yml.
       if(new File(plugin.getDataFolder(), fisier + ".yml").exists())
       {
           f = new File(plugin.getDataFolder(), fisier + ".yml");
           fc = YamlConfiguration.loadConfiguration(f);
       }
       else
       {
           // This loop needs the data folder to exist as a directory, because File.list returns
           // null otherwise and the for-each would then throw. The list comes back in no
           // guaranteed order, so if two subfolders both hold fisier.yml, which one gets loaded is
           // not fixed. Plain files also appear in the list; for them the child path never exists,
           // and the loop moves on.
           for(String s : plugin.getDataFolder().list())
               if(new File(plugin.getDataFolder() + File.separator + s, fisier + ".yml").exists())
               {
                   f = new File(plugin.getDataFolder() + File.separator + s, fisier + ".yml");
                   fc = YamlConfiguration.loadConfiguration(f);

                   // Returns as soon as a subfolder match is loaded. The literal-path fallback
                   // below therefore runs only when neither the root nor any first-level folder
                   // holds the file.
                   return FilesManager.this;
               }
           // The last fallback treats fisier as a path below the data folder and does not append
           // .yml. Example: getFile("Arene" + File.separator + "x.yml") fails the root check and
           // the loop, because both look for "x.yml.yml", and this step then finds Arene/x.yml.
           if(new File(plugin.getDataFolder() + File.separator + fisier).exists())
           {
               f = new File(plugin.getDataFolder() + File.separator + fisier);
               fc = YamlConfiguration.loadConfiguration(f);
           }
       }
       // Reached after a root hit, after the fallback, and also when nothing matched. The return
       // value is this in every case, so a caller cannot tell from it whether f and fc were
       // refreshed.
       return this;
   }

   /**
    * Stores the plugin and loads each configuration field from its fixed path before anything else
    * uses it. YamlConfiguration.loadConfiguration returns an empty configuration for a missing
    * file, so on a first run these fields are empty, non-null objects that CreeazaFisierele later
    * fills and saves. The constructor creates no files or folders itself; that is left to
    * CreeazaFisierele.
    */
   public FilesManager(Main plugin)
   {
       // Must be assigned before the lines below, because each path they build starts from
       // plugin.getDataFolder().
       this.plugin = plugin;
       // Paths are built by joining the data folder and the folder name with File.separator, then
       // adding the file name as a child. CreeazaFisierele, saveFile and saveScoreboards build the
       // same strings separately, so renaming a folder or file means changing it in each of those
       // places as well as here.
       _3V3V3V3Or4V4V4V4 = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Scoreboards", "3V3V3V3Or4V4V4V4.yml"));
       SoloOrDouble      = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Scoreboards", "SoloOrDouble.yml"));
       LobbyWait         = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Scoreboards", "LobbyWait.yml"));
       Hub               = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Scoreboards", "Hub.yml"));

       // These eight category menus come from Inventare and are the ones later registered in
       // Meniuri. Each load gives its own object, so the menus share no state.
       QuickBuy = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Inventare", "QuickBuy.yml"));
       Blocks   = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Inventare", "Blocks.yml"));
       Utility  = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Inventare", "Utility.yml"));
       Melee    = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Inventare", "Melee.yml"));
       Armor    = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Inventare", "Armor.yml"));
       Tools    = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Inventare", "Tools.yml"));
       Ranged   = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Inventare", "Ranged.yml"));
       Potions  = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Inventare", "Potions.yml"));

       // Copied from Main instead of loaded from disk. The field holds whatever StatsConfiguration
       // referred to at construction time, and null if Main had not set it by then.
       Stats    = plugin.StatsConfiguration;
       // Items.yml is read from the data folder root, with no subfolder in the path.
       Items    = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "Items.yml"));

       // Builds the Arene path only. Nothing checks whether the folder exists here, and nothing
       // creates it.
       Arena = new File(plugin.getDataFolder() + File.separator + "Arene");
       // UpgradeShop, Traps and SpectatorSettings come from Inventare like the category menus, but
       // they are not added to Meniuri below.
       UpgradeShop = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Inventare", "UpgradeShop.yml"));
       Traps    = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Inventare", "Traps.yml"));
       SpectatorSettings = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Inventare", "SpectatorSettings.yml"));
       // Messages.yml is read from the data folder root, the same path that CreeazaFisierele
       // checks and saveFile("Messages") writes.
       Messages = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "Messages.yml"));
       // Registers the eight category menus by name. The entries point to the field objects
       // themselves, so later set calls on a field show up through the map, and the reverse is
       // also true.
       Meniuri.put("QuickBuy", QuickBuy);
       Meniuri.put("Blocks", Blocks);
       Meniuri.put("Utility", Utility);
       Meniuri.put("Melee", Melee);
       Meniuri.put("Armor", Armor);
       Meniuri.put("Tools", Tools);
       Meniuri.put("Ranged", Ranged);
       Meniuri.put("Potions", Potions);
   }

    // Creates the default folders and writes every default file that does not exist yet
    public void CreeazaFisierele(){

        // Folders are created before any file. For a non-null folder, creeazaFisier looks the
        // folder up among the data folder's entries, and while the folder is absent it writes
        // nothing. Schematics is created here even though no default file goes into it.
        CreeazaFolder("Arene");
        CreeazaFolder("Scoreboards");
        CreeazaFolder("Inventare");
        CreeazaFolder("Schematics");

        // The check uses the same root path as creeazaFisier(null, "Messages") and
        // saveFile("Messages"), so all three refer to one file.
        if(!new File(plugin.getDataFolder() , "Messages.yml").exists()){

            // The set calls below go through the Messages field, which the constructor has already
            // loaded; creeazaFisier only writes the empty file. A null folder matches the check
            // above, which looks at the data folder root.
            creeazaFisier(null , "Messages");

            // Message.* keys hold single chat lines. Percent-delimited tokens such as %player%,
            // %onlinePlayers% and %maxPlayers% are stored as literal text, and this class
            // substitutes none of them. Ampersand colour codes such as &7 and &e are also stored
            // raw; nothing here translates them.
            Messages.set("Message.Join", "&7%player% &ehas joined (&b%onlinePlayers%&e/&b%maxPlayers%&e)!");
            Messages.set("Message.Leave", "&7%player% &ehas quit!");
            Messages.set("Message.AlreadyInArena", "&cYou are already in an arena!");
            Messages.set("Message.ArenaIsInGame", "&cThis arena is in game!");
            Messages.set("Message.ArenaIsFull", "&cThis arena is full!");
            Messages.set("Message.NotInAnArena", "&cyou are not in an arena!");
            Messages.set("Message.PlayerDisconnect", "%player% &7disconnected.");
            Messages.set("Message.PlayerReConnect", "%player% &7reconnected.");
            // The singular and plural forms are separate keys, GameStartSingular and
            // GameStartPlural, with the same %seconds% token. The file holds both texts, and the
            // choice between them is made outside this class.
            Messages.set("Message.GameStartSingular", "&eThe game starts in &c%seconds% &esecond!");
            Messages.set("Message.GameStartPlural", "&eThe game starts in &c%seconds% &eseconds!");
            Messages.set("Message.GameStartCancelled", "&cWe don't have enough players! Start cancelled.");

            // Multi-line messages are stored as a List of strings under a single key. The first
            // and last entries are the same escaped line and frame the text between them. An entry
            // holding one space keeps a visually empty row in the list, which an entry holding an
            // empty string would also do.
            List<String> GameStart = new ArrayList<>();
            GameStart.add("&a\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac");
            GameStart.add("&f&lBedWars");
            GameStart.add(" ");
            GameStart.add("&e&lProtect your bed and destroy the enemy beds.");
            GameStart.add("&e&lUpgrade yourself and your team by collecting");
            GameStart.add("&e&lIron, Gold, Emerald and Diamondfrom generators");
            GameStart.add("&e&lto access powerful upgrades.");
            GameStart.add(" ");
            GameStart.add("&a\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac");
            Messages.set("Message.GameStart", GameStart);

            // The "5 minutes" here is only part of the text. No value in this class links it to a
            // timer.
            Messages.set("Message.BedGoneWarning", "&cAll beds will be destroyed in 5 minutes!");
            Messages.set("Message.DieCooldownSingular", "&eYou will respawn in &c%seconds% &esecond!");
            Messages.set("Message.DieCooldownPlural", "&eYou will respawn in &c%seconds% &eseconds!");
            Messages.set("Message.Respawned", "&eYou have respawned!");

            // GameEnd holds %win% and three ranked rows. Each row pairs a name token with a kills
            // token, for example %firstKiller% with %firstKillerKills%, which makes six ranking
            // tokens plus %win%.
            List<String> GameEnd = new ArrayList<>();
            GameEnd.add("&a\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac");
            GameEnd.add("&f&lBedWars");
            GameEnd.add(" ");
            GameEnd.add("%win%");
            GameEnd.add(" ");
            GameEnd.add("&e&l1st Killer &7- %firstKiller% &7- %firstKillerKills%");
            GameEnd.add("&6&l2nd Killer &7- %secondKiller% &7- %secondKillerKills%");
            GameEnd.add("&c&l3rd Killer &7- %thirdKiller% &7- %thirdKillerKills%");
            GameEnd.add(" ");
            GameEnd.add("&a\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac\u25ac");
            Messages.set("Message.GameEnd", GameEnd);

            // The leading and inner spaces are part of each stored string and are saved with it.
            // The list has four entries: a heading, the current and next level line, a bar with an
            // escaped fill character, and the level-up line.
            List<String> LevelUP = new ArrayList<>();
            LevelUP.add("          &bBedwars Experience");
            LevelUP.add("    &bLevel %curentLevel%                                           &bLevel %nextLevel%");
            LevelUP.add("&8[&b\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0\u25a0&8]");
            LevelUP.add("               &bLEVEL UP! You are now Level %nextLevel%&b!");
            Messages.set("Message.LevelUP", LevelUP);

            // TeamRemove puts a single-space entry before and after the elimination line, so the
            // stored list has three entries.
            List<String> TeamRemove = new ArrayList<>();
            TeamRemove.add(" ");
            TeamRemove.add("&f&lTEAM ELIMINATED > %team% Team &chas been eliminated!");
            TeamRemove.add(" ");
            Messages.set("Message.TeamRemove", TeamRemove);

            // Generator lines are stored as nested keys Line1, Line2 and Line3 under one section
            // per generator type rather than as a list, so each line has its own path. Both
            // sections use the same %tier% and %seconds% tokens.
            Messages.set("Message.EmeraldGeneratorLines.Line1", "&eTier &c%tier%");
            Messages.set("Message.EmeraldGeneratorLines.Line2", "&2&lEmerald");
            Messages.set("Message.EmeraldGeneratorLines.Line3", "&eSpawns in &c%seconds% &eseconds");
            Messages.set("Message.DiamondGeneratorLines.Line1", "&eTier &c%tier%");
            Messages.set("Message.DiamondGeneratorLines.Line2", "&b&lDiamond");
            Messages.set("Message.DiamondGeneratorLines.Line3", "&eSpawns in &c%seconds% &eseconds");

            // The upgrade announcements use %tier%. The shop error texts below use %item%, %cost%
            // and %need%, the last of these in NoHaveResourceToUnlockItem only.
            Messages.set("Message.DiamondUpgradeEvent", "&bDiamond Generators &ehave been upgraded to Tier &c%tier%");
            Messages.set("Message.EmeraldUpgradeEvent", "&2Emerald Generators &ehave been upgraded to Tier &c%tier%");
            Messages.set("Message.BedGoneEvent", "&c&lAll beds have been destroyed!");
            Messages.set("Message.TrapQueueFull", "&cTrap queue full!");
            Messages.set("Message.AlreadyUnlockUpgrade", "&cYou already unlocked this upgrade!");
            Messages.set("Message.NoHaveResourceToUnlockUpgrade", "&cYou don't have enough resources to unlock this upgrade!");
            Messages.set("Message.AlreadyPurchaseItem", "&cYou've already purchased this item!");
            Messages.set("Message.YouPurchase", "&aYou purchased &6%item%");
            Messages.set("Message.NoHaveResourceToUnlockItem", "&cYou don't have enough %cost%&c! Need %need% &cmore!");
            Messages.set("Message.InventoryIsFull", "&cPurchase Failed! Your inventory is full!");
            Messages.set("Message.HaveAHigherTierItem", "&cYou already have a higher tier item.");
            Messages.set("Message.NoAllBedsBroken", "&cNot all enemy beds are destroyed yet!");

            // NoGameRejoin is a two-entry list, unlike the single-string shop messages around it,
            // so it must be read as a list.
            List<String> NoGameRejoin = new ArrayList<>();
            NoGameRejoin.add("&cNo game to rejoin. This usually happens when the last game");
            NoGameRejoin.add("&cyou played has already ended and is nothing to worry about.");
            Messages.set("Message.NoGameRejoin", NoGameRejoin);

            // The bed and block messages are single strings. YourBedHasDestroyed and
            // BedHasDestroyed both carry %player%, and only BedHasDestroyed adds %team%.
            Messages.set("Message.DestroyYourBed", "&cYou can't destroy your own bed!");
            Messages.set("Message.YourBedHasDestroyed", "&f&lBED DESTRUCTION >  &7Your bed was destroyed by %player%&7!");
            Messages.set("Message.BedHasDestroyed", "&f&lBED DESTRUCTION > %team% &7was destroyed by %player%&7!");
            Messages.set("Message.NoBreakBlocks", "&cYou can't break blocks here!");
            Messages.set("Message.NoPlaceBlocks", "&cYou can't place blocks here!");
            Messages.set("Message.CreatureFight", "&aYour creature will fight for you for %seconds% seconds.");
            Messages.set("Message.TrapSetOff", "&c&l%trap% Trap was set off!");
            Messages.set("Message.AlarmTrapSetOff", "&c&lAlarm trap set off by &7&l%player% &c&lfrom %team% &c&lteam!");
            Messages.set("Message.TrackingTarget", "&fTracking: &l%target% &f- Distance: &a&l%distance%&a&lm");
            Messages.set("Message.TrackingNoTarget", "&c&lNo players alive!");

            // Title.* is a second top-level section next to Message, so one key name can appear in
            // both with different text. Example: Message.GameStartCancelled and
            // Title.GameStartCancelled both exist, and so do Message.Respawned and
            // Title.Respawned.
            Messages.set("Title.GameStartTitle", "%seconds%");
            Messages.set("Title.GameStartCancelled", "&cWaiting for more players...");
            Messages.set("Title.PlayerDieTitle", "&cYOU DIED!");
            Messages.set("Title.PlayerDieSubTitleSingular", "&eYou will respawn in &c%seconds% &esecond!");
            Messages.set("Title.PlayerDieSubTitlePlural", "&eYou will respawn in &c%seconds% &eseconds!");
            Messages.set("Title.Respawned", "&aRESPAWNED!");
            Messages.set("Title.Victory", "&6&lVICTORY!");
            Messages.set("Title.GameOver", "&c&lGAME OVER!");
            Messages.set("Title.ExitingSpectatorMode", "&eExiting Spectator mode");
            Messages.set("Title.BedGoneEventTitle", "&cBED DESTROYED!");
            Messages.set("Title.BedGoneEventSubTitle", "&fAll beds have been destroyed!");
            Messages.set("Title.BedDestroyedTitle", "BED DESTROYED!");
            Messages.set("Title.BedDestroyedSubTitle", "&fYou will no longer respawn!");
            Messages.set("Title.SpectatingTitle", "&aSpectating &7%player%");
            Messages.set("Title.SpectatingSubTitle", "&aLEFT CLICK for menu   &cSNEAK to exit");
            Messages.set("Title.TrapTriggered", "&cTRAP TRIGGERED!");
            Messages.set("Title.TrapSetOffSubTitle", "&fYour %trap% has been set off!");
            Messages.set("Title.AlarmTrapTitle", "&c&lALARM!!!");
            Messages.set("Title.AlarmTrapSubTitle", "&fAlarm trap set off by %team% &fteam!");

            // Thirteen strings are stored in order as one list under Title.Scoreboard. Across the
            // entries the colour codes move one letter at a time through the words, and the last
            // three entries alternate between two whole-word colourings.
            List<String> ScoreboardTitles = new ArrayList<>();
            ScoreboardTitles.add("&f&lBED WARS");
            ScoreboardTitles.add("&e&lB&f&lED WARS");
            ScoreboardTitles.add("&6&lB&e&lE&f&lD WARS");
            ScoreboardTitles.add("&e&lB&6&lE&e&lD &f&lWARS");
            ScoreboardTitles.add("&lB&e&lE&6&lD &e&lW&f&lARS");
            ScoreboardTitles.add("&lBE&e&lD &6&lW&e&lA&f&lRS");
            ScoreboardTitles.add("&lBED &e&lW&6&lA&e&lR&f&lS");
            ScoreboardTitles.add("&lBED W&e&lA&6&lR&e&lS");
            ScoreboardTitles.add("&lBED WA&e&lR&6&lS");
            ScoreboardTitles.add("&lBED WAR&e&lS");
            ScoreboardTitles.add("&e&lBED WARS");
            ScoreboardTitles.add("&f&lBED WARS");
            ScoreboardTitles.add("&e&lBED WARS");
            Messages.set("Title.Scoreboard", ScoreboardTitles);

            // The chat formats carry tokens for level, team, player and message. The star
            // character after %level% is a literal part of the stored string.
            Messages.set("ChatFormat.LobbyWaitChat", "%player% &7%message%");
            Messages.set("ChatFormat.InGameChat", "&7[%level%✫&7] %team% &7%player% &7%message%");
            Messages.set("ChatFormat.ShoutMessage", "&6[SHOUT] %team% &7%player%&f: %message%");
            Messages.set("ChatFormat.SpectatorChat", "&7[SPECTATOR] %player% &7%message%");
            Messages.set("ChatFormat.LobbyChat", "&7[%level%✫&7] %player% %message%");

            // NPCFormat uses separate keys Line1, Line2 and Line3 instead of a list, with %mode%,
            // %version% and %players% tokens.
            Messages.set("NPCFormat.Line1", "&e&lCLICK TO PLAY");
            Messages.set("NPCFormat.Line2", "&b%mode%&7[%version%]");
            Messages.set("NPCFormat.Line3", "&e&l%players% Players");

            // creeazaFisier left an empty Messages.yml. This save replaces it with every key set
            // above, and it comes last so the file holds the full set.
            saveFile("Messages");
        }

        // Hub.yml sits in Scoreboards. Its defaults are only a Name and a Continut list of body
        // lines.
        if(!new File(plugin.getDataFolder() +File.separator+"Scoreboards"  , "Hub.yml").exists()){

            // The folder is named Scoreboards, and creeazaFisier finds it among the data folder
            // entries with a case-insensitive match.
            creeazaFisier("Scoreboards" , "Hub");

            Hub.set("Name", "&e&lBED WARS");
            List<String> Continut = new ArrayList<>();
            Continut.add(" ");
            Continut.add("&fYour Level: &7%level%✫");
            Continut.add(" ");
            Continut.add("&fProgress: &b%progress%&7/&a%max_progress%");
            Continut.add("&8[%progress_bar%&8]");
            Continut.add(" ");
            Continut.add("&fLoot Chests: &6%loot_chests%");
            Continut.add(" ");
            Continut.add("&fCoins: &a%coins%");
            Continut.add(" ");
            Continut.add("&fTotal Kills: &a%total_kills%");
            Continut.add("&fTotal Wins: &a%total_wins%");
            Continut.add(" ");
            Continut.add("&ewww.hypixel.net");
            // Continut is the key for the body lines in each scoreboard file written here: Hub,
            // 3V3V3V3Or4V4V4V4, SoloOrDouble and LobbyWait.
            Hub.set("Continut",Continut);
            // Saved through saveFile, which has a Hub branch; saveScoreboards has none.
            saveFile("Hub");
        }

        // Stats.yml is created and saved with no keys, so a first run leaves an empty file. The
        // Stats field holds it.
        if(!new File(plugin.getDataFolder(), "Stats.yml").exists()){
            creeazaFisier(null , "Stats");
            saveFile("Stats");
        }

        // Rows is 4, which gives 36 slots in nine-wide rows. The five speed items take slots 12 to
        // 16, one each. The five toggle groups take slots 21 to 25, nine higher, which puts each
        // toggle directly under one speed item.
        if(!new File(plugin.getDataFolder() + File.separator + "Inventare", "SpectatorSettings.yml").exists()){

            creeazaFisier("Inventare" , "SpectatorSettings");

            // Name and Rows sit at the top level; the items sit under the Items section.
            SpectatorSettings.set("Name", "&8Spectator Settings");
            SpectatorSettings.set("Rows", 4);
            // A simple item has Name, Description (a list), Message, Material, Data and Slot keys.
            // Material and Data are stored as plain integers.
            SpectatorSettings.set("Items.NoSpeed.Name", "&aNo Speed");
            List<String> NoSpeedLore = new ArrayList<>();
            NoSpeedLore.add("&7Click to remove speed!");
            SpectatorSettings.set("Items.NoSpeed.Description", NoSpeedLore);
            SpectatorSettings.set("Items.NoSpeed.Message", "&cYou no longer have any speed effects!");
            SpectatorSettings.set("Items.NoSpeed.Material", 301);
            SpectatorSettings.set("Items.NoSpeed.Data", 0);
            SpectatorSettings.set("Items.NoSpeed.Slot", 12);

            SpectatorSettings.set("Items.SpeedI.Name", "&aSpeed I");
            List<String> SpeedILore = new ArrayList<>();
            SpeedILore.add("&7Click to add Speed I!");
            SpectatorSettings.set("Items.SpeedI.Description", SpeedILore);
            SpectatorSettings.set("Items.SpeedI.Message", "&aYou now have Speed I!");
            // SpeedI to SpeedIV store the same Material and Data numbers and differ only in text
            // and Slot. In the stored layout, the key and the slot are what tell them apart.
            SpectatorSettings.set("Items.SpeedI.Material", 305);
            SpectatorSettings.set("Items.SpeedI.Data", 0);
            SpectatorSettings.set("Items.SpeedI.Slot", 13);

            SpectatorSettings.set("Items.SpeedII.Name", "&aSpeed II");
            List<String> SpeedIILore = new ArrayList<>();
            SpeedIILore.add("&7Click to add Speed II!");
            SpectatorSettings.set("Items.SpeedII.Description", SpeedIILore);
            SpectatorSettings.set("Items.SpeedII.Message", "&aYou now have Speed II!");
            SpectatorSettings.set("Items.SpeedII.Material", 305);
            SpectatorSettings.set("Items.SpeedII.Data", 0);
            SpectatorSettings.set("Items.SpeedII.Slot", 14);

            SpectatorSettings.set("Items.SpeedIII.Name", "&aSpeed III");
            List<String> SpeedIIILore = new ArrayList<>();
            SpeedIIILore.add("&7Click to add Speed III!");
            SpectatorSettings.set("Items.SpeedIII.Description", SpeedIIILore);
            SpectatorSettings.set("Items.SpeedIII.Message", "&aYou now have Speed III!");
            SpectatorSettings.set("Items.SpeedIII.Material", 305);
            SpectatorSettings.set("Items.SpeedIII.Data", 0);
            SpectatorSettings.set("Items.SpeedIII.Slot", 15);

            SpectatorSettings.set("Items.SpeedIV.Name", "&aSpeed IV");
            List<String> SpeedIVLore = new ArrayList<>();
            SpeedIVLore.add("&7Click to add Speed IV!");
            SpectatorSettings.set("Items.SpeedIV.Description", SpeedIVLore);
            SpectatorSettings.set("Items.SpeedIV.Message", "&aYou now have Speed IV!");
            SpectatorSettings.set("Items.SpeedIV.Material", 305);
            SpectatorSettings.set("Items.SpeedIV.Data", 0);
            SpectatorSettings.set("Items.SpeedIV.Slot", 16);

            // A toggle has Enable and Disable subsections, each with its own name, description,
            // message, material and data. One Slot sits at group level and serves both states, for
            // example Items.AutoTeleport.Slot = 21.
            SpectatorSettings.set("Items.AutoTeleport.Enable.Name", "&aEnable Auto Teleport");
            List<String> AutoTeleportEnableLore = new ArrayList<>();
            AutoTeleportEnableLore.add("&7Click to enable Auto Teleport!");
            SpectatorSettings.set("Items.AutoTeleport.Enable.Description", AutoTeleportEnableLore);
            SpectatorSettings.set("Items.AutoTeleport.Enable.Message", "&aOnce you select a player using your compass, it will auto teleport you to them!");
            SpectatorSettings.set("Items.AutoTeleport.Enable.Material", 345);
            SpectatorSettings.set("Items.AutoTeleport.Enable.Data", 0);

            SpectatorSettings.set("Items.AutoTeleport.Disable.Name", "&cDisable Auto Teleport");
            List<String> AutoTeleportDisableLore = new ArrayList<>();
            AutoTeleportDisableLore.add("&7Click to disable Teleport!");
            SpectatorSettings.set("Items.AutoTeleport.Disable.Description", AutoTeleportDisableLore);
            SpectatorSettings.set("Items.AutoTeleport.Disable.Message", "&cYou will no longer auto teleport to targets!");
            SpectatorSettings.set("Items.AutoTeleport.Disable.Material", 345);
            SpectatorSettings.set("Items.AutoTeleport.Disable.Data", 0);
            // This group-level slot sits beside the Enable and Disable sections, not inside them,
            // so it is read from Items.AutoTeleport.Slot.
            SpectatorSettings.set("Items.AutoTeleport.Slot", 21);

            SpectatorSettings.set("Items.NightVision.Enable.Name", "&aEnable Night Vision");
            List<String> NightVisionEnableLore = new ArrayList<>();
            NightVisionEnableLore.add("&7Click to enable night vision!");
            SpectatorSettings.set("Items.NightVision.Enable.Description", NightVisionEnableLore);
            SpectatorSettings.set("Items.NightVision.Enable.Message", "&aYou now have night vision!");
            SpectatorSettings.set("Items.NightVision.Enable.Material", 381);
            SpectatorSettings.set("Items.NightVision.Enable.Data", 0);

            SpectatorSettings.set("Items.NightVision.Disable.Name", "&cDisable Night Vision");
            List<String> NightVisionDisableLore = new ArrayList<>();
            NightVisionDisableLore.add("&7Click to disable night vision!");
            SpectatorSettings.set("Items.NightVision.Disable.Description", NightVisionDisableLore);
            SpectatorSettings.set("Items.NightVision.Disable.Message", "&cYou no longer have night vision!");
            // Here the Enable and Disable states store different Material numbers. AutoTeleport,
            // FirstPerson and AlwaysFlying store one number for both states.
            SpectatorSettings.set("Items.NightVision.Disable.Material", 368);
            SpectatorSettings.set("Items.NightVision.Disable.Data", 0);
            SpectatorSettings.set("Items.NightVision.Slot", 22);

            // The FirstPerson Enable and Disable descriptions are identical six-line lists; only
            // the names and messages differ between the two states.
            SpectatorSettings.set("Items.FirstPerson.Enable.Name", "&aEnable First Person");
            List<String> FirstPersonEnableLore = new ArrayList<>();
            FirstPersonEnableLore.add("&7Click to enable first");
            FirstPersonEnableLore.add("&7person spectating when using!");
            FirstPersonEnableLore.add("&7the compass!");
            FirstPersonEnableLore.add("&7You can also right-click a");
            FirstPersonEnableLore.add("&7player to spectate them in");
            FirstPersonEnableLore.add("&7first person.");
            SpectatorSettings.set("Items.FirstPerson.Enable.Description", FirstPersonEnableLore);
            SpectatorSettings.set("Items.FirstPerson.Enable.Message", "&aYou will now by default use First Person sepctating!");
            SpectatorSettings.set("Items.FirstPerson.Enable.Material", 347);
            SpectatorSettings.set("Items.FirstPerson.Enable.Data", 0);

            SpectatorSettings.set("Items.FirstPerson.Disable.Name", "&cDisable First Person");
            List<String> FirstPersonDisableLore = new ArrayList<>();
            FirstPersonDisableLore.add("&7Click to disable first");
            FirstPersonDisableLore.add("&7person spectating when using!");
            FirstPersonDisableLore.add("&7the compass!");
            FirstPersonDisableLore.add("&7You can also right-click a");
            FirstPersonDisableLore.add("&7player to spectate them in");
            FirstPersonDisableLore.add("&7first person.");
            SpectatorSettings.set("Items.FirstPerson.Disable.Description", FirstPersonDisableLore);
            SpectatorSettings.set("Items.FirstPerson.Disable.Message", "&cYou will now by default use Third Person sepctating!");
            SpectatorSettings.set("Items.FirstPerson.Disable.Material", 347);
            SpectatorSettings.set("Items.FirstPerson.Disable.Data", 0);
            SpectatorSettings.set("Items.FirstPerson.Slot", 23);

            // Spectators follows the same Enable/Disable shape, with its group slot set to 24.
            SpectatorSettings.set("Items.Spectators.Enable.Name", "&aShow Spectators");
            List<String> SpectatorsEnableLore = new ArrayList<>();
            SpectatorsEnableLore.add("&7Click to show other spectators!");
            SpectatorSettings.set("Items.Spectators.Enable.Description", SpectatorsEnableLore);
            SpectatorSettings.set("Items.Spectators.Enable.Message", "&aYou can now see other spectators!");
            SpectatorSettings.set("Items.Spectators.Enable.Material", 348);
            SpectatorSettings.set("Items.Spectators.Enable.Data", 0);

            SpectatorSettings.set("Items.Spectators.Disable.Name", "&cHide Spectators");
            List<String> SpectatorsDisableLore = new ArrayList<>();
            SpectatorsDisableLore.add("&7Click to hide other spectators!");
            SpectatorSettings.set("Items.Spectators.Disable.Description", SpectatorsDisableLore);
            SpectatorSettings.set("Items.Spectators.Disable.Message", "&cYou can no longer see other spectators!");
            // As with NightVision, the two Spectators states store different Material numbers.
            SpectatorSettings.set("Items.Spectators.Disable.Material", 331);
            SpectatorSettings.set("Items.Spectators.Disable.Data", 0);
            SpectatorSettings.set("Items.Spectators.Slot", 24);

            // AlwaysFlying is the fifth toggle; its group slot of 25 ends the row that starts at
            // 21.
            SpectatorSettings.set("Items.AlwaysFlying.Enable.Name", "&aEnable Always Flying");
            List<String> AlwaysFlyingEnableLore = new ArrayList<>();
            AlwaysFlyingEnableLore.add("&7Click to enable always flying!");
            SpectatorSettings.set("Items.AlwaysFlying.Enable.Description", AlwaysFlyingEnableLore);
            SpectatorSettings.set("Items.AlwaysFlying.Enable.Message", "&aYou are no longer able to stop flying!");
            SpectatorSettings.set("Items.AlwaysFlying.Enable.Material", 288);
            SpectatorSettings.set("Items.AlwaysFlying.Enable.Data", 0);

            SpectatorSettings.set("Items.AlwaysFlying.Disable.Name", "&cDisable Always Flying");
            List<String> AlwaysFlyingDisableLore = new ArrayList<>();
            AlwaysFlyingDisableLore.add("&7Click to disable always flying!");
            SpectatorSettings.set("Items.AlwaysFlying.Disable.Description", AlwaysFlyingDisableLore);
            SpectatorSettings.set("Items.AlwaysFlying.Disable.Message", "&aYou are now longer able to stop flying!");
            SpectatorSettings.set("Items.AlwaysFlying.Disable.Material", 288);
            SpectatorSettings.set("Items.AlwaysFlying.Disable.Data", 0);
            SpectatorSettings.set("Items.AlwaysFlying.Slot", 25);

            // Writes the menu to Inventare/SpectatorSettings.yml through saveFile's
            // SpectatorSettings branch.
            saveFile("SpectatorSettings");
        }

        // Rows is 3, which gives 27 slots. The four traps sit at 11 to 14, and Back at 23, nine
        // higher than MinerFatigueTrap's 14, which puts it directly below that trap.
        if(!new File(plugin.getDataFolder() + File.separator + "Inventare", "Traps.yml").exists()){

            creeazaFisier("Inventare" , "Traps");

            // Traps is the configuration field here. No local variable in this block uses that
            // name.
            Traps.set("Name", "&8Queue a trap");
            Traps.set("Rows", 3);

            // Each trap stores a CanBuy and a CanNotBuy pair of Name and Status, and one shared
            // Description. The description's last entry is the %status% token, and the two Status
            // strings are the texts stored for that position.
            Traps.set("Items.ItsATrap.CanBuy.Name", "&eIt's a trap!");
            Traps.set("Items.ItsATrap.CanBuy.Status", "&eClick to purchase!");
            Traps.set("Items.ItsATrap.CanNotBuy.Name", "&cIt's a trap!");
            Traps.set("Items.ItsATrap.CanNotBuy.Status", "&cYou don't have enough Diamonds!");
            List<String> ItsATrapLore = new ArrayList<>();
            ItsATrapLore.add("&7Inflicts Blindness and Slowness");
            ItsATrapLore.add("&7for 5 seconds.");
            ItsATrapLore.add(" ");
            ItsATrapLore.add("&7Cost: &b%cost%");
            ItsATrapLore.add(" ");
            ItsATrapLore.add("%status%");
            Traps.set("Items.ItsATrap.Description", ItsATrapLore);
            Traps.set("Items.ItsATrap.Material", 131);
            Traps.set("Items.ItsATrap.Data", 0);
            Traps.set("Items.ItsATrap.Slot", 11);

            Traps.set("Items.CounterOffensiveTrap.CanBuy.Name", "&eCounter-Offensive Trap");
            Traps.set("Items.CounterOffensiveTrap.CanBuy.Status", "&eClick to purchase!");
            Traps.set("Items.CounterOffensiveTrap.CanNotBuy.Name", "&cCounter-Offensive Trap");
            Traps.set("Items.CounterOffensiveTrap.CanNotBuy.Status", "&cYou don't have enough Diamonds!");
            List<String> CounterOffensiveTrapLore = new ArrayList<>();
            CounterOffensiveTrapLore.add("&7Grants Speed I for 15 seconds to");
            CounterOffensiveTrapLore.add("&7allied players near your base.");
            CounterOffensiveTrapLore.add(" ");
            CounterOffensiveTrapLore.add("&7Cost: &b%cost%");
            CounterOffensiveTrapLore.add(" ");
            CounterOffensiveTrapLore.add("%status%");
            Traps.set("Items.CounterOffensiveTrap.Description", CounterOffensiveTrapLore);
            Traps.set("Items.CounterOffensiveTrap.Material", 288);
            Traps.set("Items.CounterOffensiveTrap.Data", 0);
            Traps.set("Items.CounterOffensiveTrap.Slot", 12);

            Traps.set("Items.AlarmTrap.CanBuy.Name", "&eAlarm Trap");
            Traps.set("Items.AlarmTrap.CanBuy.Status", "&eClick to purchase!");
            Traps.set("Items.AlarmTrap.CanNotBuy.Name", "&cAlarm Trap");
            Traps.set("Items.AlarmTrap.CanNotBuy.Status", "&cYou don't have enough Diamonds!");
            List<String> AlarmTrapLore = new ArrayList<>();
            AlarmTrapLore.add("&7Reveals invisible players as");
            AlarmTrapLore.add("&7well as their name and team.");
            AlarmTrapLore.add(" ");
            AlarmTrapLore.add("&7Cost: &b%cost%");
            AlarmTrapLore.add(" ");
            AlarmTrapLore.add("%status%");
            Traps.set("Items.AlarmTrap.Description", AlarmTrapLore);
            Traps.set("Items.AlarmTrap.Material", 76);
            Traps.set("Items.AlarmTrap.Data", 0);
            Traps.set("Items.AlarmTrap.Slot", 13);

            Traps.set("Items.MinerFatigueTrap.CanBuy.Name", "&eMiner Fatigue Trap");
            Traps.set("Items.MinerFatigueTrap.CanBuy.Status", "&eClick to purchase!");
            Traps.set("Items.MinerFatigueTrap.CanNotBuy.Name", "&cMiner Fatigue Trap");
            Traps.set("Items.MinerFatigueTrap.CanNotBuy.Status", "&cYou don't have enough Diamonds!");
            List<String> MinerFatigueTrapLore = new ArrayList<>();
            MinerFatigueTrapLore.add("&7Inflict Mining Fatigue for 10");
            MinerFatigueTrapLore.add("&7seconds.");
            MinerFatigueTrapLore.add(" ");
            MinerFatigueTrapLore.add("&7Cost: &b%cost%");
            MinerFatigueTrapLore.add(" ");
            MinerFatigueTrapLore.add("%status%");
            Traps.set("Items.MinerFatigueTrap.Description", MinerFatigueTrapLore);
            Traps.set("Items.MinerFatigueTrap.Material", 257);
            Traps.set("Items.MinerFatigueTrap.Data", 0);
            Traps.set("Items.MinerFatigueTrap.Slot", 14);

            // Back has a single Name, Description, Material, Data and Slot. It has none of the
            // CanBuy/CanNotBuy states.
            Traps.set("Items.Back.Name", "&aGo Back");
            List<String> Back = new ArrayList<>();
            Back.add("&7To Upgrades and Traps");
            Traps.set("Items.Back.Description", Back);
            Traps.set("Items.Back.Material", 262);
            Traps.set("Items.Back.Data", 0);
            Traps.set("Items.Back.Slot", 23);

            // TrapsDescription stores only the first two effect lines of each trap's Description,
            // without the cost and status lines. The entries sit in a separate section under the
            // same trap names.
            List<String> ItsATrap = new ArrayList<>();
            ItsATrap.add("&7Inflicts Blindness and Slowness");
            ItsATrap.add("&7for 5 seconds.");
            Traps.set("TrapsDescription.ItsATrap", ItsATrap);

            List<String> CounterOffensiveTrap = new ArrayList<>();
            CounterOffensiveTrap.add("&7Grants Speed I for 15 seconds to");
            CounterOffensiveTrap.add("&7allied players near your base.");
            Traps.set("TrapsDescription.CounterOffensiveTrap", CounterOffensiveTrap);

            List<String> AlarmTrap = new ArrayList<>();
            AlarmTrap.add("&7Reveals invisible players as");
            AlarmTrap.add("&7well as their name and team.");
            Traps.set("TrapsDescription.AlarmTrap", AlarmTrap);

            List<String> MinerFatigueTrap = new ArrayList<>();
            MinerFatigueTrap.add("&7Inflict Mining Fatigue for 10");
            MinerFatigueTrap.add("&7seconds.");
            Traps.set("TrapsDescription.MinerFatigueTrap", MinerFatigueTrap);

            // Writes the menu to Inventare/Traps.yml through saveFile's Traps branch.
            saveFile("Traps");
        }

        // UpgradeShop.yml goes into Inventare. The seven main entries take slots 11 to 17 in
        // order, and the trap queue uses 31 to 33.
        if(!new File(plugin.getDataFolder() + File.separator + "Inventare", "UpgradeShop.yml").exists()){

            creeazaFisier("Inventare" , "UpgradeShop");

                /*
                    Sharpened Swords
                    Reinforced Armor
                    Maniac Miner
                    Iron Forge
                    Heal Pool
                    Dragon Buff
                    Traps
                 */

            UpgradeShop.set("Name","&8Upgrades and Traps");
            // Rows is 5, which gives 45 slots, one row fewer than the six-row category menus.
            UpgradeShop.set("Rows",5);
            //Sharpened Swords
            UpgradeShop.set("Items.SharpenedSwords.CanBuy.Name","&eSharpened Swords");
            // A single-tier upgrade has three states, CanBuy, CanNotBuy and Unlock, and each state
            // has its own Name and Status. Its AmountCost is one number, 8 here, and its
            // Description has one %cost% token.
            UpgradeShop.set("Items.SharpenedSwords.CanNotBuy.Name","&cSharpened Swords");
            UpgradeShop.set("Items.SharpenedSwords.Unlock.Name","&aSharpened Swords");

            UpgradeShop.set("Items.SharpenedSwords.CanBuy.Status","&eClick to purchase!");
            UpgradeShop.set("Items.SharpenedSwords.CanNotBuy.Status","&cYou don't have enough Diamonds!");
            UpgradeShop.set("Items.SharpenedSwords.Unlock.Status","&aUNLOCKED");
            List<String> SharpenedSwordsLore = new ArrayList<>();
            SharpenedSwordsLore.add("&7Your team permanently gains");
            SharpenedSwordsLore.add("&7Sharpness I on all swords and");
            SharpenedSwordsLore.add("&7axes!");
            SharpenedSwordsLore.add(" ");
            SharpenedSwordsLore.add("&7Cost: &b%cost%");
            SharpenedSwordsLore.add(" ");
            SharpenedSwordsLore.add("%status%");
            UpgradeShop.set("Items.SharpenedSwords.Description",SharpenedSwordsLore);
            UpgradeShop.set("Items.SharpenedSwords.CostMaterial",264);
            UpgradeShop.set("Items.SharpenedSwords.AmountCost",8);
            UpgradeShop.set("Items.SharpenedSwords.Material",267);
            UpgradeShop.set("Items.SharpenedSwords.Data",0);
            UpgradeShop.set("Items.SharpenedSwords.Slot",11);
            //Reinforced Armor

            UpgradeShop.set("Items.ReinforcedArmor.CanBuy.Name.TierI","&eReinforced Armor I");
            // A tiered upgrade stores CanBuy and CanNotBuy names per tier under Name.TierI to
            // TierIV, but one Status per state. Unlock has a single Name with no tier in it.
            UpgradeShop.set("Items.ReinforcedArmor.CanBuy.Name.TierII","&eReinforced Armor II");
            UpgradeShop.set("Items.ReinforcedArmor.CanBuy.Name.TierIII","&eReinforced Armor III");
            UpgradeShop.set("Items.ReinforcedArmor.CanBuy.Name.TierIV","&eReinforced Armor IV");
            UpgradeShop.set("Items.ReinforcedArmor.CanBuy.Status","&eClick to purchase!");
            UpgradeShop.set("Items.ReinforcedArmor.CanNotBuy.Name.TierI","&cReinforced Armor I");
            UpgradeShop.set("Items.ReinforcedArmor.CanNotBuy.Name.TierII","&cReinforced Armor II");
            UpgradeShop.set("Items.ReinforcedArmor.CanNotBuy.Name.TierIII","&cReinforced Armor III");
            UpgradeShop.set("Items.ReinforcedArmor.CanNotBuy.Name.TierIV","&cReinforced Armor IV");
            UpgradeShop.set("Items.ReinforcedArmor.CanNotBuy.Status","&cYou don't have enough Diamonds!");
            UpgradeShop.set("Items.ReinforcedArmor.Unlock.Name","&aReinforced Armor");
            UpgradeShop.set("Items.ReinforcedArmor.Unlock.Status","&aUNLOCKED");
            // Each tier has two description lines, TierBuy and TierNotBuy, which differ in colour
            // prefix. Each line carries its own %costTierN% token, and the lore below refers to
            // these lines as %tier1% to %tier4%.
            UpgradeShop.set("Items.ReinforcedArmor.TierBuy.I","&aTier 1: Protection I&7, &b%costTier1%");
            UpgradeShop.set("Items.ReinforcedArmor.TierBuy.II","&aTier 2: Protection II&7, &b%costTier2%");
            UpgradeShop.set("Items.ReinforcedArmor.TierBuy.III","&aTier 3: Protection III&7, &b%costTier3%");
            UpgradeShop.set("Items.ReinforcedArmor.TierBuy.IV","&aTier 4: Protection IV&7, &b%costTier4%");
            UpgradeShop.set("Items.ReinforcedArmor.TierNotBuy.I","&7Tier 1: Protection I, &b%costTier1%");
            UpgradeShop.set("Items.ReinforcedArmor.TierNotBuy.II","&7Tier 2: Protection II, &b%costTier2%");
            UpgradeShop.set("Items.ReinforcedArmor.TierNotBuy.III","&7Tier 3: Protection III, &b%costTier3%");
            UpgradeShop.set("Items.ReinforcedArmor.TierNotBuy.IV","&7Tier 4: Protection IV, &b%costTier4%");
            List<String> ReinforcedArmorLore = new ArrayList<>();
            ReinforcedArmorLore.add("&7Your team permanently gains");
            ReinforcedArmorLore.add("&7Protection on all armor pieces!");
            ReinforcedArmorLore.add(" ");
            ReinforcedArmorLore.add("%tier1%");
            ReinforcedArmorLore.add("%tier2%");
            ReinforcedArmorLore.add("%tier3%");
            ReinforcedArmorLore.add("%tier4%");
            ReinforcedArmorLore.add(" ");
            ReinforcedArmorLore.add("%status%");
            UpgradeShop.set("Items.ReinforcedArmor.Description",ReinforcedArmorLore);
            UpgradeShop.set("Items.ReinforcedArmor.CostMaterial",264);
            // AmountCost is a section here, with Tier1 to Tier4 set to 5, 10, 20 and 30, while
            // single-tier upgrades store one number. Reading
            // Items.ReinforcedArmor.AmountCost.Tier3 gives 20, and AmountCost on its own is a
            // section rather than a number.
            UpgradeShop.set("Items.ReinforcedArmor.AmountCost.Tier1",5);
            UpgradeShop.set("Items.ReinforcedArmor.AmountCost.Tier2",10);
            UpgradeShop.set("Items.ReinforcedArmor.AmountCost.Tier3",20);
            UpgradeShop.set("Items.ReinforcedArmor.AmountCost.Tier4",30);
            UpgradeShop.set("Items.ReinforcedArmor.Material",307);
            UpgradeShop.set("Items.ReinforcedArmor.Data",0);
            UpgradeShop.set("Items.ReinforcedArmor.Slot",12);
            //Maniac Miner
            UpgradeShop.set("Items.ManiacMiner.CanBuy.Name.TierI","&eManiac Miner I");
            // ManiacMiner has two tiers, so its names, tier lines, lore tokens and AmountCost
            // entries stop at II or Tier2. Tier costs are 4 and 6.
            UpgradeShop.set("Items.ManiacMiner.CanBuy.Name.TierII","&eManiac Miner II");
            UpgradeShop.set("Items.ManiacMiner.CanBuy.Status","&eClick to purchase!");
            UpgradeShop.set("Items.ManiacMiner.CanNotBuy.Name.TierI","&cManiac Miner I");
            UpgradeShop.set("Items.ManiacMiner.CanNotBuy.Name.TierII","&cManiac Miner II");
            UpgradeShop.set("Items.ManiacMiner.CanNotBuy.Status","&cYou don't have enough Diamonds!");
            UpgradeShop.set("Items.ManiacMiner.Unlock.Name","&aManiac Miner");
            UpgradeShop.set("Items.ManiacMiner.Unlock.Status","&aUNLOCKED");
            UpgradeShop.set("Items.ManiacMiner.TierBuy.I","&aTier 1: Haste I&7, &b%costTier1%");
            UpgradeShop.set("Items.ManiacMiner.TierBuy.II","&aTier 2: Haste II&7, &b%costTier2%");
            UpgradeShop.set("Items.ManiacMiner.TierNotBuy.I","&7Tier 1: Haste I, &b%costTier1%");
            UpgradeShop.set("Items.ManiacMiner.TierNotBuy.II","&7Tier 2: Haste II, &b%costTier2%");
            List<String> ManiacMinerLore = new ArrayList<>();
            ManiacMinerLore.add("&7All players on your team");
            ManiacMinerLore.add("&7permanently gain Haste.");
            ManiacMinerLore.add(" ");
            ManiacMinerLore.add("%tier1%");
            ManiacMinerLore.add("%tier2%");
            ManiacMinerLore.add(" ");
            ManiacMinerLore.add("%status%");
            UpgradeShop.set("Items.ManiacMiner.Description",ManiacMinerLore);
            UpgradeShop.set("Items.ManiacMiner.CostMaterial",264);
            UpgradeShop.set("Items.ManiacMiner.AmountCost.Tier1",4);
            UpgradeShop.set("Items.ManiacMiner.AmountCost.Tier2",6);
            UpgradeShop.set("Items.ManiacMiner.Material",285);
            UpgradeShop.set("Items.ManiacMiner.Data",0);
            UpgradeShop.set("Items.ManiacMiner.Slot",13);
            //Iron Forge
            UpgradeShop.set("Items.IronForge.CanBuy.Name.TierI","&eIron Forge I");
            // IronForge has four tiers, with AmountCost Tier1 to Tier4 set to 4, 8, 12 and 16,
            // each four more than the one before.
            UpgradeShop.set("Items.IronForge.CanBuy.Name.TierII","&eIron Forge II");
            UpgradeShop.set("Items.IronForge.CanBuy.Name.TierIII","&eIron Forge III");
            UpgradeShop.set("Items.IronForge.CanBuy.Name.TierIV","&eIron Forge IV");
            UpgradeShop.set("Items.IronForge.CanBuy.Status","&eClick to purchase!");
            UpgradeShop.set("Items.IronForge.CanNotBuy.Name.TierI","&cIron Forge I");
            UpgradeShop.set("Items.IronForge.CanNotBuy.Name.TierII","&cIron Forge II");
            UpgradeShop.set("Items.IronForge.CanNotBuy.Name.TierIII","&cIron Forge III");
            UpgradeShop.set("Items.IronForge.CanNotBuy.Name.TierIV","&cIron Forge IV");
            UpgradeShop.set("Items.IronForge.CanNotBuy.Status","&cYou don't have enough Diamonds!");
            UpgradeShop.set("Items.IronForge.Unlock.Name","&aIron Forge");
            UpgradeShop.set("Items.IronForge.Unlock.Status","&aUNLOCKED");
            UpgradeShop.set("Items.IronForge.TierBuy.I","&aTier 1: +50% Resources&7, &b%costTier1%");
            UpgradeShop.set("Items.IronForge.TierBuy.II","&aTier 2: +100% Resources&7, &b%costTier2%");
            UpgradeShop.set("Items.IronForge.TierBuy.III","&aTier 3: Spawn emeralds&7, &b%costTier3%");
            UpgradeShop.set("Items.IronForge.TierBuy.IV","&aTier 4: +200% Resources&7, &b%costTier4%");
            UpgradeShop.set("Items.IronForge.TierNotBuy.I","&7Tier 1: +50% Resources, &b%costTier1%");
            UpgradeShop.set("Items.IronForge.TierNotBuy.II","&7Tier 2: +100% Resources, &b%costTier2%");
            UpgradeShop.set("Items.IronForge.TierNotBuy.III","&7Tier 3: Spawn emeralds, &b%costTier3%");
            UpgradeShop.set("Items.IronForge.TierNotBuy.IV","&7Tier 4: +200% Resources, &b%costTier4%");
            List<String> IronForgeLore = new ArrayList<>();
            IronForgeLore.add("&7Upgrade resource spawning on");
            IronForgeLore.add("&7your island.");
            IronForgeLore.add(" ");
            IronForgeLore.add("%tier1%");
            IronForgeLore.add("%tier2%");
            IronForgeLore.add("%tier3%");
            IronForgeLore.add("%tier4%");
            IronForgeLore.add(" ");
            IronForgeLore.add("%status%");
            UpgradeShop.set("Items.IronForge.Description",IronForgeLore);
            UpgradeShop.set("Items.IronForge.CostMaterial",264);
            UpgradeShop.set("Items.IronForge.AmountCost.Tier1",4);
            UpgradeShop.set("Items.IronForge.AmountCost.Tier2",8);
            UpgradeShop.set("Items.IronForge.AmountCost.Tier3",12);
            UpgradeShop.set("Items.IronForge.AmountCost.Tier4",16);
            UpgradeShop.set("Items.IronForge.Material",61);
            UpgradeShop.set("Items.IronForge.Data",0);
            UpgradeShop.set("Items.IronForge.Slot",14);
            //Heal Pool
            UpgradeShop.set("Items.HealPool.CanBuy.Name" ,"&eHeal Pool");
            // HealPool is single-tier again, so AmountCost goes back to one number, 3.
            UpgradeShop.set("Items.HealPool.CanBuy.Status","&eClick to purchase!");
            UpgradeShop.set("Items.HealPool.CanNotBuy.Name","&cHeal Pool");
            UpgradeShop.set("Items.HealPool.CanNotBuy.Status","&cYou don't have enough Diamonds!");
            UpgradeShop.set("Items.HealPool.Unlock.Name","&aHeal Pool");
            UpgradeShop.set("Items.HealPool.Unlock.Status","&aUNLOCKED");
            List<String> HealPoolLore = new ArrayList<>();
            HealPoolLore.add("&7Creates a Regeneration field");
            HealPoolLore.add("&7around your base.");
            HealPoolLore.add(" ");
            HealPoolLore.add("&7Cost: &b%cost%");
            HealPoolLore.add(" ");
            HealPoolLore.add("%status%");
            UpgradeShop.set("Items.HealPool.Description",HealPoolLore);
            UpgradeShop.set("Items.HealPool.CostMaterial",264);
            UpgradeShop.set("Items.HealPool.AmountCost",3);
            UpgradeShop.set("Items.HealPool.Material",138);
            UpgradeShop.set("Items.HealPool.Data",0);
            UpgradeShop.set("Items.HealPool.Slot",15);
            //Dragon Buff
            UpgradeShop.set("Items.DragonBuff.CanBuy.Name" ,"&eDragon Buff");
            // DragonBuff follows the HealPool shape, with one AmountCost of 5 and slot 16.
            UpgradeShop.set("Items.DragonBuff.CanBuy.Status","&eClick to purchase!");
            UpgradeShop.set("Items.DragonBuff.CanNotBuy.Name","&cDragon Buff");
            UpgradeShop.set("Items.DragonBuff.CanNotBuy.Status","&cYou don't have enough Diamonds!");
            UpgradeShop.set("Items.DragonBuff.Unlock.Name","&aDragon Buff");
            UpgradeShop.set("Items.DragonBuff.Unlock.Status","&aUNLOCKED");
            List<String> DragonBuffLore = new ArrayList<>();
            DragonBuffLore.add("&7Your team will have 2 dragons");
            DragonBuffLore.add("&7instead of 1 during deathmatch!");
            DragonBuffLore.add(" ");
            DragonBuffLore.add("&7Cost: &b%cost%");
            DragonBuffLore.add(" ");
            DragonBuffLore.add("%status%");
            UpgradeShop.set("Items.DragonBuff.Description",DragonBuffLore);
            UpgradeShop.set("Items.DragonBuff.CostMaterial",264);
            UpgradeShop.set("Items.DragonBuff.AmountCost",5);
            UpgradeShop.set("Items.DragonBuff.Material",122);
            UpgradeShop.set("Items.DragonBuff.Data",0);
            UpgradeShop.set("Items.DragonBuff.Slot",16);
            //Traps
            UpgradeShop.set("Items.Traps.Name" ,"&eBuy a Trap");
            // The Traps entry has no CanBuy, CanNotBuy or cost. Its Status has two texts,
            // TrapNotFull and TrapFull, and the entry sits at slot 17 next to DragonBuff.
            UpgradeShop.set("Items.Traps.Status.TrapNotFull","&eClick to browse!");
            UpgradeShop.set("Items.Traps.Status.TrapFull","&cTrap queue full!");
            List<String> TrapsLore = new ArrayList<>();
            TrapsLore.add("&7Purchased traps will be");
            TrapsLore.add("&7queued on the right.");
            TrapsLore.add(" ");
            TrapsLore.add("%status%");
            UpgradeShop.set("Items.Traps.Description",TrapsLore);
            UpgradeShop.set("Items.Traps.Material",334);
            UpgradeShop.set("Items.Traps.Data",0);
            UpgradeShop.set("Items.Traps.Slot",17);

            // Purchasable and Categories1-style separators are written without a Slot key, so this
            // file gives them no position.
            UpgradeShop.set("Items.Purchasable.Name" ,"&8↑ &7Purchasable");
            List<String> PurchasableLore = new ArrayList<>();
            PurchasableLore.add("&8↓ &7Traps Queue");
            UpgradeShop.set("Items.Purchasable.Description",PurchasableLore);
            UpgradeShop.set("Items.Purchasable.Material",160);
            UpgradeShop.set("Items.Purchasable.Data",7);

            // Three numbered queue entries with their own names and slots, 31, 32 and 33. The
            // Material, Data, description lists and colour prefixes below sit once at Items.Trap
            // level and are shared by the three entries.
            UpgradeShop.set("Items.Trap.1.Name","Trap #1: %trap%");
            UpgradeShop.set("Items.Trap.2.Name","Trap #2: %trap%");
            UpgradeShop.set("Items.Trap.3.Name","Trap #3: %trap%");
            UpgradeShop.set("Items.Trap.1.Slot",31);
            UpgradeShop.set("Items.Trap.2.Slot",32);
            UpgradeShop.set("Items.Trap.3.Slot",33);
            UpgradeShop.set("Items.Trap.NoTrapName","&cNo Trap!");
            // ColorTrap and ColorNoTrap hold only colour prefixes; they are stored apart from the
            // names that carry %trap%.
            UpgradeShop.set("Items.Trap.ColorTrap","&a");
            UpgradeShop.set("Items.Trap.ColorNoTrap","&c");
            List<String> NoTrapLore = new ArrayList<>();
            NoTrapLore.add("&7The first enemy to walk");
            NoTrapLore.add("&7into your base will trigger");
            NoTrapLore.add("&7this trap!");
            NoTrapLore.add(" ");
            NoTrapLore.add("&7Purchasing a trap will");
            NoTrapLore.add("&7queue it here. Its cost");
            NoTrapLore.add("&7will scale based on the");
            NoTrapLore.add("&7number of traps queued.");
            NoTrapLore.add(" ");
            // The NoTrap description ends with the %costNextTrap% token. The Trap description ends
            // with a %player% line instead.
            NoTrapLore.add("&7Next trap: &b%costNextTrap%");
            UpgradeShop.set("Items.Trap.Description.NoTrap",NoTrapLore);

            List<String> TrapLore = new ArrayList<>();
            TrapLore.add(" ");
            TrapLore.add("&7The first enemy to walk");
            TrapLore.add("&7into your base will trigger");
            TrapLore.add("&7this trap!");
            TrapLore.add(" ");
            TrapLore.add("&7Queued  by: %player%");
            UpgradeShop.set("Items.Trap.Description.Trap" ,TrapLore);

            // A single Material and Data pair at Items.Trap level covers all three queue entries.
            UpgradeShop.set("Items.Trap.Material", 95);
            UpgradeShop.set("Items.Trap.Data", 8);

            // Writes the menu to Inventare/UpgradeShop.yml through saveFile's UpgradeShop branch.
            saveFile("UpgradeShop");
        }

        // Items.yml sits at the data folder root, so the folder argument to creeazaFisier is null.
        if(!new File(plugin.getDataFolder(), "Items.yml").exists()){

            creeazaFisier(null , "Items");

            // Each item has Name, Description, Material, Data and Slot; LeaveLobby adds two
            // message lists.
            Items.set("Items.Teleporter.Name", "&a&lTeleporter &7(Right Click)");
            List<String> Teleporter = new ArrayList<>();
            Teleporter.add("&7Right-Click to spectate players!");
            Items.set("Items.Teleporter.Description", Teleporter);
            Items.set("Items.Teleporter.Material", 345);
            Items.set("Items.Teleporter.Data", 0);
            Items.set("Items.Teleporter.Slot", 1);

            Items.set("Items.SpectatorSettings.Name", "&b&lSpectator Settings &7(Right Click)");
            // This local list has the same name as the SpectatorSettings field and hides it for
            // the rest of this block. Inside the block, SpectatorSettings means this list, not the
            // menu configuration.
            List<String> SpectatorSettings = new ArrayList<>();
            SpectatorSettings.add("&7Right-Click to change your spectator settings!");
            Items.set("Items.SpectatorSettings.Description", SpectatorSettings);
            Items.set("Items.SpectatorSettings.Material", 404);
            Items.set("Items.SpectatorSettings.Data", 0);
            Items.set("Items.SpectatorSettings.Slot", 5);

            Items.set("Items.PlayAgain.Name", "&b&lPlay Again &7(Right Click)");
            List<String> PlayAgain = new ArrayList<>();
            PlayAgain.add("&7Right-Click to play another game!");
            Items.set("Items.PlayAgain.Description", PlayAgain);
            Items.set("Items.PlayAgain.Material", 339);
            Items.set("Items.PlayAgain.Data", 0);
            Items.set("Items.PlayAgain.Slot", 8);

            Items.set("Items.LeaveLobby.Name", "&c&lReturn to Lobby &7(Right Click)");
            List<String> LeaveLobby = new ArrayList<>();
            LeaveLobby.add("&7Right-Click to leave to the lobby!");
            Items.set("Items.LeaveLobby.Description", LeaveLobby);
            Items.set("Items.LeaveLobby.Material", 355);
            Items.set("Items.LeaveLobby.Data", 14);
            Items.set("Items.LeaveLobby.Slot", 9);

            // ClickMessage and ClickAgainMessage are lists. The "3 seconds" is text only and is
            // not tied to a value in this class.
            List<String> ClickMessage = new ArrayList<>();
            ClickMessage.add("&a&lTeleporting you to the lobby in 3 seconds...");
            ClickMessage.add("&a&lRight-Click again to cancel the teleport!");
            Items.set("Items.LeaveLobby.ClickMessage", ClickMessage);

            List<String> ClickAgainMessage = new ArrayList<>();
            ClickAgainMessage.add("&c&lTeleport cancelled!");
            Items.set("Items.LeaveLobby.ClickAgainMessage", ClickAgainMessage);

            // The Compass description is a list holding one empty string, not an empty list.
            Items.set("Items.Compass.Name", "&aCompass &7(Right Click)");
            List<String> CompassLore = new ArrayList<>();
            CompassLore.add("");
            Items.set("Items.Compass.Description", CompassLore);
            Items.set("Items.Compass.Material", 345);
            Items.set("Items.Compass.Data", 0);
            Items.set("Items.Compass.Slot", 9);

            // Writes Items.yml at the data folder root through saveFile's Items branch.
            saveFile("Items");
        }

        // The field name starts with an underscore, but the file name, the creeazaFisier argument
        // and the save path all use the plain name.
        if(!new File(plugin.getDataFolder() +File.separator+"Scoreboards",  "3V3V3V3Or4V4V4V4.yml").exists()){

            creeazaFisier("Scoreboards" , "3V3V3V3Or4V4V4V4");
            //Name,DateTimeFormat,TeamBedBroken,TeamEliminated,TeamBedNotBroken,You,Continut
            _3V3V3V3Or4V4V4V4.set("Name", "&e&lBED WARS");

            // DateTimeFormat stores %day%, %month% and %year% as a pattern. The Continut list
            // refers to the result as %date%.
            _3V3V3V3Or4V4V4V4.set("DateTimeFormat", "&7%day%/%month%/%year%");

            // Three status texts for a team line: TeamBedBroken carries %players_alive%, while
            // TeamEliminated and TeamBedNotBroken are fixed marks.
            _3V3V3V3Or4V4V4V4.set("TeamBedBroken", "&a%players_alive%");
            _3V3V3V3Or4V4V4V4.set("TeamEliminated", "&c✘");
            _3V3V3V3Or4V4V4V4.set("TeamBedNotBroken", "&a✔");

            // You keeps its leading space as part of the stored string.
            _3V3V3V3Or4V4V4V4.set("You", " &7YOU");

            // The body lists four teams, each with a %colour_status% token, for example
            // %red_status%.
            List<String> Continut = new ArrayList<>();
            Continut.add("&7%date%");
            Continut.add(" ");
            Continut.add("%events% in &a%time%");
            Continut.add(" ");
            Continut.add("&c&lR &fRed: %red_status%");
            Continut.add("&9&lB &fBlue: %blue_status%");
            Continut.add("&a&lG &fGreen: %green_status%");
            Continut.add("&e&lY &fYellow: %yellow_status%");
            Continut.add(" ");
            Continut.add("&fKills: &a%kills%");
            Continut.add("&fFinal Kills: &a%final_kills%");
            Continut.add("&fBeds Broken: &a%beds_broken%");
            Continut.add(" ");
            Continut.add("&ewww.hypixel.net");
            _3V3V3V3Or4V4V4V4.set("Continut",Continut);
            // The key 3&4 is matched with equalsIgnoreCase in saveScoreboards and writes
            // Scoreboards/3V3V3V3Or4V4V4V4.yml.
            saveScoreboards("3&4");
            Continut.clear();

        }

        // SoloOrDouble stores the same top-level keys as 3V3V3V3Or4V4V4V4, but its body lists
        // eight teams instead of four.
        if(!new File(plugin.getDataFolder() +File.separator+"Scoreboards"  , "SoloOrDouble.yml").exists()){

            creeazaFisier("Scoreboards" , "SoloOrDouble");
            //Name,DateTimeFormat,TeamBedBroken,TeamEliminated,TeamBedNotBroken,You,Continut
            SoloOrDouble.set("Name", "&e&lBED WARS");

            SoloOrDouble.set("DateTimeFormat", "&7%day%/%month%/%year%");

            SoloOrDouble.set("TeamBedBroken", "&a%players_alive%");
            SoloOrDouble.set("TeamEliminated", "&c✘");
            SoloOrDouble.set("TeamBedNotBroken", "&a✔");

            SoloOrDouble.set("You", " &7YOU");

            // This Continut is a new local list that belongs to this block. It is not the one
            // built in the 3V3V3V3Or4V4V4V4 block.
            List<String> Continut = new ArrayList<>();
            Continut.add("&7%date%");
            Continut.add(" ");
            Continut.add("%events% in &a%time%");
            Continut.add(" ");
            Continut.add("&c&lR &fRed: %red_status%");
            Continut.add("&9&lB &fBlue: %blue_status%");
            Continut.add("&a&lG &fGreen: %green_status%");
            Continut.add("&e&lY &fYellow: %yellow_status%");
            // The four extra team lines, aqua, white, pink and gray, follow the same %name_status%
            // token pattern as the first four.
            Continut.add("&b&lA &fAqua: %aqua_status%");
            Continut.add("&f&lW &fWhite: %white_status%");
            Continut.add("&d&lP &fPink: %pink_status%");
            Continut.add("&8&lS &fGray: %gray_status%");
            Continut.add(" ");
            Continut.add("&ewww.hypixel.net");
            SoloOrDouble.set("Continut",Continut);
            // The key s&d selects the SoloOrDouble branch of saveScoreboards.
            saveScoreboards("s&d");
            Continut.clear();

        }

        // LobbyWait stores no team status keys. Instead it has Status.Waiting and Status.Begin,
        // and the body shows the chosen text through %arena_status%.
        if(!new File(plugin.getDataFolder() +File.separator+"Scoreboards"  , "LobbyWait.yml").exists()){

            creeazaFisier("Scoreboards" , "LobbyWait");
            // Name comes first, then the two Status texts, then the Continut list.
            LobbyWait.set("Name", "&e&lBED WARS");
            LobbyWait.set("Status.Waiting", "&fWaiting for players...");
            LobbyWait.set("Status.Begin", "&fStarting in: &a%time%s");
            // Body lines with %arena_name%, %online_players%, %max_players% and %mode% tokens; the
            // other lines are fixed text.
            List<String> Continut = new ArrayList<>();
            Continut.add(" ");
            Continut.add("&fMap: &a%arena_name%");
            Continut.add("&fPlayers: &a%online_players%/%max_players%");
            Continut.add(" ");
            Continut.add("%arena_status%");
            Continut.add(" ");
            Continut.add("&fMode: &a%mode%");
            Continut.add("&fVersion: &71.5");
            Continut.add(" ");
            Continut.add("&fServer: &aBedWars");
            Continut.add(" ");
            Continut.add("&ewww.hypixel.net");
            LobbyWait.set("Continut",Continut);
            // The key lw selects the LobbyWait branch of saveScoreboards.
            saveScoreboards("lw");
            Continut.clear();

        }

        // These lists are declared outside the QuickBuy block, and the "Click to view!" and other
        // lines are added only inside it. The Blocks block reuses BlocksContinut to
        // UtilityContinut, so Blocks' tab descriptions get text only when QuickBuy.yml was written
        // in the same run; otherwise they are saved as empty lists.
        List<String> BlocksContinut = new ArrayList<>();
        List<String> MeleeContinut = new ArrayList<>();
        List<String> ArmorContinut = new ArrayList<>();
        List<String> ToolsContinut = new ArrayList<>();
        List<String> RangedContinut = new ArrayList<>();
        List<String> PotionsContinut = new ArrayList<>();
        List<String> UtilityContinut = new ArrayList<>();
        List<String> CategoriesContinut = new ArrayList<>();
        List<String> EmptySlot = new ArrayList<>();
        List<String> HotbarManager = new ArrayList<>();

        // The QuickBuy menu has 6 rows, which gives 54 slots. The seven category tabs take slots 2
        // to 8, after the QuickBuy tab at 1.
        if(!new File(plugin.getDataFolder() + File.separator + "Inventare", "QuickBuy.yml").exists()){

            // creeazaFisier finds Inventare among the data folder's entries with a
            // case-insensitive match and writes an empty QuickBuy.yml there.
            creeazaFisier("Inventare" , "QuickBuy");

            QuickBuy.set("Name", "&7Quick Buy");
            QuickBuy.set("Rows" , 6);

            // In this menu the QuickBuy tab has no Description key. In the other category menus
            // the same tab gets a "Click to view!" list.
            QuickBuy.set("Items.QuickBuy.Name", "&bQuick Buy");
            QuickBuy.set("Items.QuickBuy.Material", 399);
            QuickBuy.set("Items.QuickBuy.Data", 0);
            QuickBuy.set("Items.QuickBuy.Slot", 1);

            // Each tab's description list comes from the outer lists declared above, so the Blocks
            // block can write the same lists.
            QuickBuy.set("Items.Blocks.Name", "&aBlocks");
            BlocksContinut.add("&eClick to view!");
            QuickBuy.set("Items.Blocks.Description", BlocksContinut);
            QuickBuy.set("Items.Blocks.Material", 172);
            QuickBuy.set("Items.Blocks.Data", 0);
            QuickBuy.set("Items.Blocks.Slot", 2);


            QuickBuy.set("Items.Melee.Name", "&aMelee");
            MeleeContinut.add("&eClick to view!");
            QuickBuy.set("Items.Melee.Description", MeleeContinut);
            QuickBuy.set("Items.Melee.Material", 283);
            QuickBuy.set("Items.Melee.Data", 0);
            QuickBuy.set("Items.Melee.Slot", 3);
            
            QuickBuy.set("Items.Armor.Name", "&aArmor");
            ArmorContinut.add("&eClick to view!");
            QuickBuy.set("Items.Armor.Description", ArmorContinut);
            QuickBuy.set("Items.Armor.Material", 305);
            QuickBuy.set("Items.Armor.Data", 0);
            QuickBuy.set("Items.Armor.Slot", 4);
            
            QuickBuy.set("Items.Tools.Name", "&aTools");
            ToolsContinut.add("&eClick to view!");
            QuickBuy.set("Items.Tools.Description", ToolsContinut);
            QuickBuy.set("Items.Tools.Material", 274);
            QuickBuy.set("Items.Tools.Data", 0);
            QuickBuy.set("Items.Tools.Slot", 5);
            
            QuickBuy.set("Items.Ranged.Name", "&aRanged");
            RangedContinut.add("&eClick to view!");
            QuickBuy.set("Items.Ranged.Description", RangedContinut);
            QuickBuy.set("Items.Ranged.Material", 261);
            QuickBuy.set("Items.Ranged.Data", 0);
            QuickBuy.set("Items.Ranged.Slot", 6);
            
            QuickBuy.set("Items.Potions.Name", "&aPotions");
            PotionsContinut.add("&eClick to view!");
            QuickBuy.set("Items.Potions.Description", PotionsContinut);
            QuickBuy.set("Items.Potions.Material", 379);
            QuickBuy.set("Items.Potions.Data", 0);
            QuickBuy.set("Items.Potions.Slot", 7);
            
            QuickBuy.set("Items.Utility.Name", "&aUtility");
            UtilityContinut.add("&eClick to view!");
            QuickBuy.set("Items.Utility.Description", UtilityContinut);
            QuickBuy.set("Items.Utility.Material", 46);
            QuickBuy.set("Items.Utility.Data", 0);
            QuickBuy.set("Items.Utility.Slot", 8);


            // Categories sits nine slots after the QuickBuy tab, 1 + 9 = 10. The other menus
            // follow the same rule: Blocks tab 2 gives 11, and Utility tab 8 gives 17.
            QuickBuy.set("Items.Categories.Name", "&8↑ &7Categories");
            CategoriesContinut.add("&8↓ &7Items");
            QuickBuy.set("Items.Categories.Description", CategoriesContinut);
            QuickBuy.set("Items.Categories.Material", 160);
            QuickBuy.set("Items.Categories.Data", 13);
            QuickBuy.set("Items.Categories.Slot", 10);

            // Categories1 matches Categories except for its Data number, and it has no Slot key.
            QuickBuy.set("Items.Categories1.Name", "&8↑ &7Categories");
            List<String> Categories1 =  new ArrayList<>();
            Categories1.add("&8↓ &7Items");
            QuickBuy.set("Items.Categories1.Description", Categories1);
            QuickBuy.set("Items.Categories1.Material", 160);
            QuickBuy.set("Items.Categories1.Data", 7);

            // EmptySlot has no Slot key; its three-line description is the only text stored for
            // it.
            QuickBuy.set("Items.EmptySlot.Name", "&cEmpty slot!");
            EmptySlot.add("&7This is a quick Buy Slot!");
            EmptySlot.add("&bSneak Click &7any item in");
            EmptySlot.add("&7the shop to add it here.");
            QuickBuy.set("Items.EmptySlot.Description", EmptySlot);
            QuickBuy.set("Items.EmptySlot.Material", 160);
            QuickBuy.set("Items.EmptySlot.Data", 14);

            // HotbarManager has a four-line description ending with a click prompt.
            QuickBuy.set("Items.HotbarManager.Name", "&aHotbar Manager");
            HotbarManager.add("&7Edit preferred slots for");
            HotbarManager.add("&7your items per category.");
            HotbarManager.add(" ");
            HotbarManager.add("&eClick to edit!");
            QuickBuy.set("Items.HotbarManager.Description", HotbarManager);
            QuickBuy.set("Items.HotbarManager.Material", 377);
            QuickBuy.set("Items.HotbarManager.Data", 0);
            // 54 equals Rows 6 times nine slots per row.
            QuickBuy.set("Items.HotbarManager.Slot", 54);

            // qb is the saveFile key for Inventare/QuickBuy.yml.
            saveFile("qb");
        }

        // The Blocks menu. Its shop items fill slots 20 to 26, one per block type, seven in all.
        if(!new File(plugin.getDataFolder() + File.separator + "Inventare", "Blocks.yml").exists()){

            creeazaFisier("Inventare" , "Blocks");

            Blocks.set("Name","&8Blocks");
            Blocks.set("Rows",6);

            Blocks.set("Items.QuickBuy.Name","&bQuick Buy");
            // This local list has the same name as the QuickBuy field and hides it for the rest of
            // this block, so QuickBuy here means the list. The Utility, Melee, Armor, Tools,
            // Ranged and Potions blocks each declare the same local name.
            List<String> QuickBuy = new ArrayList<>();
            QuickBuy.add("&eClick to view!");
            Blocks.set("Items.QuickBuy.Description", QuickBuy);
            Blocks.set("Items.QuickBuy.Material",399);
            Blocks.set("Items.QuickBuy.Data",0);
            Blocks.set("Items.QuickBuy.Slot",1);

            Blocks.set("Items.Blocks.Name","&aBlocks");
            // Uses the outer BlocksContinut that the QuickBuy block filled. If QuickBuy.yml
            // already existed, this list is empty when it is written.
            Blocks.set("Items.Blocks.Description",BlocksContinut);
            Blocks.set("Items.Blocks.Material",172);
            Blocks.set("Items.Blocks.Data",0);
            Blocks.set("Items.Blocks.Slot",2);


            Blocks.set("Items.Melee.Name","&aMelee");
            Blocks.set("Items.Melee.Description",MeleeContinut);
            Blocks.set("Items.Melee.Material",283);
            Blocks.set("Items.Melee.Data",0);
            Blocks.set("Items.Melee.Slot",3);

            Blocks.set("Items.Armor.Name","&aArmor");
            Blocks.set("Items.Armor.Description",ArmorContinut);
            Blocks.set("Items.Armor.Material",305);
            Blocks.set("Items.Armor.Data",0);
            Blocks.set("Items.Armor.Slot",4);

            Blocks.set("Items.Tools.Name","&aTools");
            Blocks.set("Items.Tools.Description",ToolsContinut);
            Blocks.set("Items.Tools.Material",274);
            Blocks.set("Items.Tools.Data",0);
            Blocks.set("Items.Tools.Slot",5);

            Blocks.set("Items.Ranged.Name","&aRanged");
            Blocks.set("Items.Ranged.Description",RangedContinut);
            Blocks.set("Items.Ranged.Material",261);
            Blocks.set("Items.Ranged.Data",0);
            Blocks.set("Items.Ranged.Slot",6);

            Blocks.set("Items.Potions.Name","&aPotions");
            Blocks.set("Items.Potions.Description",PotionsContinut);
            Blocks.set("Items.Potions.Material",379);
            Blocks.set("Items.Potions.Data",0);
            Blocks.set("Items.Potions.Slot",7);

            Blocks.set("Items.Utility.Name","&aUtility");
            Blocks.set("Items.Utility.Description",UtilityContinut);
            Blocks.set("Items.Utility.Material",46);
            Blocks.set("Items.Utility.Data",0);
            Blocks.set("Items.Utility.Slot",8);


            // Categories gets a fresh local list here, unlike the tab descriptions above. Its slot
            // 11 equals the Blocks tab slot 2 plus 9.
            Blocks.set("Items.Categories.Name", "&8↑ &7Categories");
            List<String> CategoriesContinut1 = new ArrayList<>();
            CategoriesContinut1.add("&8↓ &7Items");
            Blocks.set("Items.Categories.Description", CategoriesContinut1);
            Blocks.set("Items.Categories.Material", 160);
            Blocks.set("Items.Categories.Data", 13);
            Blocks.set("Items.Categories.Slot", 11);

            Blocks.set("Items.Categories1.Name", "&8⬆ &7Categories");
            List<String> Categories1 =  new ArrayList<>();
            Categories1.add("&8↓ &7Items");
            Blocks.set("Items.Categories1.Description", Categories1);
            Blocks.set("Items.Categories1.Material", 160);
            Blocks.set("Items.Categories1.Data", 7);


            // A shop item stores four Name and Description pairs under CanBuy or CanNotBuy, then
            // IsInQuickMenu or IsNotInQuickMenu. CanNotBuy names start with &c instead of &a. The
            // IsNotInQuickMenu lists add a "Sneak Click" line before the last entry, and CanNotBuy
            // lists end with a shortage line instead of the purchase prompt.
            Blocks.set("Items.Wool.CanBuy.IsInQuickMenu.Name", "&aWool");
            List<String> WoolCanBuy = new ArrayList<>();
            WoolCanBuy.add("&7Cost &f%cost%");
            WoolCanBuy.add("");
            WoolCanBuy.add("&7Great for bridging across");
            WoolCanBuy.add("&7islands. Turns into your team's");
            WoolCanBuy.add("&7color.");
            WoolCanBuy.add("");
            WoolCanBuy.add("&eClick to purchase!");
            Blocks.set("Items.Wool.CanBuy.IsInQuickMenu.Description", WoolCanBuy);
            // Each of the four variants is a separate list object, because the last one or two
            // entries differ between them.
            Blocks.set("Items.Wool.CanBuy.IsNotInQuickMenu.Name", "&aWool");
            List<String> WoolCanBuy1 = new ArrayList<>();
            WoolCanBuy1.add("&7Cost &f%cost%");
            WoolCanBuy1.add("");
            WoolCanBuy1.add("&7Great for bridging across");
            WoolCanBuy1.add("&7islands. Turns into your team's");
            WoolCanBuy1.add("&7color.");
            WoolCanBuy1.add("");
            WoolCanBuy1.add("&bSneak Click to add to Quick Buy!");
            WoolCanBuy1.add("&eClick to purchase!");
            Blocks.set("Items.Wool.CanBuy.IsNotInQuickMenu.Description", WoolCanBuy1);
            Blocks.set("Items.Wool.CanNotBuy.IsInQuickMenu.Name", "&cWool");
            List<String> WoolCanNotBuy = new ArrayList<>();
            WoolCanNotBuy.add("&7Cost &f%cost%");
            WoolCanNotBuy.add("");
            WoolCanNotBuy.add("&7Great for bridging across");
            WoolCanNotBuy.add("&7islands. Turns into your team's");
            WoolCanNotBuy.add("&7color.");
            WoolCanNotBuy.add("");
            WoolCanNotBuy.add("&cYou don't have enough Iron!");
            Blocks.set("Items.Wool.CanNotBuy.IsInQuickMenu.Description", WoolCanNotBuy);
            Blocks.set("Items.Wool.CanNotBuy.IsNotInQuickMenu.Name", "&cWool");
            List<String> WoolCanNotBuy1 = new ArrayList<>();
            WoolCanNotBuy1.add("&7Cost &f%cost%");
            WoolCanNotBuy1.add("");
            WoolCanNotBuy1.add("&7Great for bridging across");
            WoolCanNotBuy1.add("&7islands. Turns into your team's");
            WoolCanNotBuy1.add("&7color.");
            WoolCanNotBuy1.add("");
            WoolCanNotBuy1.add("&bSneak Click to add to Quick Buy!");
            WoolCanNotBuy1.add("&cYou don't have enough Iron!");
            Blocks.set("Items.Wool.CanNotBuy.IsNotInQuickMenu.Description", WoolCanNotBuy1);
            // CostMaterial and AmountCost describe the price, and AmountGive the stack handed out.
            // For Wool the defaults are 4 and 16 at slot 20. The cost colour, CostMaterial and the
            // shortage text are set separately for each item, so changing what an item costs means
            // changing all three.
            Blocks.set("Items.Wool.CostMaterial", 265);
            Blocks.set("Items.Wool.AmountCost", 4);
            Blocks.set("Items.Wool.Material",35);
            Blocks.set("Items.Wool.Data",0);
            Blocks.set("Items.Wool.AmountGive", 16);
            Blocks.set("Items.Wool.Slot",20);
            

            // HardenedClay: AmountCost 12 and AmountGive 16, at slot 21.
            Blocks.set("Items.HardenedClay.CanBuy.IsInQuickMenu.Name", "&aHardened Clay");
            List<String> HardenedClayCanBuy = new ArrayList<>();
            HardenedClayCanBuy.add("&7Cost &f%cost%");
            HardenedClayCanBuy.add(" ");
            HardenedClayCanBuy.add("&7Basic block to defend tour bed.");
            HardenedClayCanBuy.add(" ");
            HardenedClayCanBuy.add("&eClick to purchase!");
            Blocks.set("Items.HardenedClay.CanBuy.IsInQuickMenu.Description", HardenedClayCanBuy);
            Blocks.set("Items.HardenedClay.CanBuy.IsNotInQuickMenu.Name", "&aHardened Clay");
            List<String> HardenedClayCanBuy1 = new ArrayList<>();
            HardenedClayCanBuy1.add("&7Cost &f%cost%");
            HardenedClayCanBuy1.add(" ");
            HardenedClayCanBuy1.add("&7Basic block to defend tour bed.");
            HardenedClayCanBuy1.add(" ");
            HardenedClayCanBuy1.add("&bSneak Click to add to Quick Buy!");
            HardenedClayCanBuy1.add("&eClick to purchase!");
            Blocks.set("Items.HardenedClay.CanBuy.IsNotInQuickMenu.Description", HardenedClayCanBuy1);
            Blocks.set("Items.HardenedClay.CanNotBuy.IsInQuickMenu.Name", "&cHardened Clay");
            List<String> HardenedClayCanNotBuy = new ArrayList<>();
            HardenedClayCanNotBuy.add("&7Cost &f%cost%");
            HardenedClayCanNotBuy.add(" ");
            HardenedClayCanNotBuy.add("&7Basic block to defend tour bed.");
            HardenedClayCanNotBuy.add(" ");
            HardenedClayCanNotBuy.add("&cYou don't have enough Iron!");
            Blocks.set("Items.HardenedClay.CanNotBuy.IsInQuickMenu.Description", HardenedClayCanNotBuy);
            Blocks.set("Items.HardenedClay.CanNotBuy.IsNotInQuickMenu.Name", "&cHardened Clay");
            List<String> HardenedClayCanNotBuy1 = new ArrayList<>();
            HardenedClayCanNotBuy1.add("&7Cost &f%cost%");
            HardenedClayCanNotBuy1.add(" ");
            HardenedClayCanNotBuy1.add("&7Basic block to defend tour bed.");
            HardenedClayCanNotBuy1.add(" ");
            HardenedClayCanNotBuy1.add("&bSneak Click to add to Quick Buy!");
            HardenedClayCanNotBuy1.add("&cYou don't have enough Iron!");
            Blocks.set("Items.HardenedClay.CanNotBuy.IsNotInQuickMenu.Description", HardenedClayCanNotBuy1);
            Blocks.set("Items.HardenedClay.CostMaterial", 265);
            Blocks.set("Items.HardenedClay.AmountCost", 12);
            Blocks.set("Items.HardenedClay.Material",172);
            Blocks.set("Items.HardenedClay.Data",0);
            Blocks.set("Items.HardenedClay.AmountGive", 16);
            Blocks.set("Items.HardenedClay.Slot",21);
            

            // The key contains a hyphen. Configuration paths are split only on dots, so
            // Items.Blast-ProofGlass is a single section name. Defaults are AmountCost 12 and
            // AmountGive 4, at slot 22.
            Blocks.set("Items.Blast-ProofGlass.CanBuy.IsInQuickMenu.Name", "&aBlast-Proof Glass");
            List<String> BlastProofGlassCanBuy = new ArrayList<>();
            BlastProofGlassCanBuy.add("&7Cost &f%cost%");
            BlastProofGlassCanBuy.add(" ");
            BlastProofGlassCanBuy.add("&7Immune to explosion");
            BlastProofGlassCanBuy.add(" ");
            BlastProofGlassCanBuy.add("&eClick to purchase!");
            Blocks.set("Items.Blast-ProofGlass.CanBuy.IsInQuickMenu.Description", BlastProofGlassCanBuy);
            Blocks.set("Items.Blast-ProofGlass.CanBuy.IsNotInQuickMenu.Name", "&aBlast-Proof Glass");
            List<String> BlastProofGlassCanBuy1 = new ArrayList<>();
            BlastProofGlassCanBuy1.add("&7Cost &f%cost%");
            BlastProofGlassCanBuy1.add(" ");
            BlastProofGlassCanBuy1.add("&7Immune to explosion");
            BlastProofGlassCanBuy1.add(" ");
            BlastProofGlassCanBuy1.add("&bSneak Click to add to Quick Buy!");
            BlastProofGlassCanBuy1.add("&eClick to purchase!");
            Blocks.set("Items.Blast-ProofGlass.CanBuy.IsNotInQuickMenu.Description", BlastProofGlassCanBuy1);
            Blocks.set("Items.Blast-ProofGlass.CanNotBuy.IsInQuickMenu.Name", "&cBlast-Proof Glass");
            List<String> BlastProofGlassCanNotBuy = new ArrayList<>();
            BlastProofGlassCanNotBuy.add("&7Cost &f%cost%");
            BlastProofGlassCanNotBuy.add(" ");
            BlastProofGlassCanNotBuy.add("&7Immune to explosion");
            BlastProofGlassCanNotBuy.add(" ");
            BlastProofGlassCanNotBuy.add("&cYou don't have enough Iron!");
            Blocks.set("Items.Blast-ProofGlass.CanNotBuy.IsInQuickMenu.Description", BlastProofGlassCanNotBuy);
            Blocks.set("Items.Blast-ProofGlass.CanNotBuy.IsNotInQuickMenu.Name", "&cBlast-Proof Glass");
            List<String> BlastProofGlassCanNotBuy1 = new ArrayList<>();
            BlastProofGlassCanNotBuy1.add("&7Cost &f%cost%");
            BlastProofGlassCanNotBuy1.add(" ");
            BlastProofGlassCanNotBuy1.add("&7Immune to explosion");
            BlastProofGlassCanNotBuy1.add(" ");
            BlastProofGlassCanNotBuy1.add("&bSneak Click to add to Quick Buy!");
            BlastProofGlassCanNotBuy1.add("&cYou don't have enough Iron!");
            Blocks.set("Items.Blast-ProofGlass.CanNotBuy.IsNotInQuickMenu.Description", BlastProofGlassCanNotBuy1);
            Blocks.set("Items.Blast-ProofGlass.CostMaterial", 265);
            Blocks.set("Items.Blast-ProofGlass.AmountCost", 12);
            Blocks.set("Items.Blast-ProofGlass.Material",20);
            Blocks.set("Items.Blast-ProofGlass.Data",0);
            Blocks.set("Items.Blast-ProofGlass.AmountGive", 4);
            Blocks.set("Items.Blast-ProofGlass.Slot",22);
            

            // EndStone: AmountCost 24 and AmountGive 12, at slot 23.
            Blocks.set("Items.EndStone.CanBuy.IsInQuickMenu.Name", "&aEnd Stone");
            List<String> EndStoneCanBuy = new ArrayList<>();
            EndStoneCanBuy.add("&7Cost &f%cost%");
            EndStoneCanBuy.add(" ");
            EndStoneCanBuy.add("&7Solid blocks to defend your bed.");
            EndStoneCanBuy.add(" ");
            EndStoneCanBuy.add("&eClick to purchase!");
            Blocks.set("Items.EndStone.CanBuy.IsInQuickMenu.Description", EndStoneCanBuy);
            Blocks.set("Items.EndStone.CanBuy.IsNotInQuickMenu.Name", "&aEnd Stone");
            List<String> EndStoneCanBuy1 = new ArrayList<>();
            EndStoneCanBuy1.add("&7Cost &f%cost%");
            EndStoneCanBuy1.add(" ");
            EndStoneCanBuy1.add("&7Solid blocks to defend your bed.");
            EndStoneCanBuy1.add(" ");
            EndStoneCanBuy1.add("&bSneak Click to add to Quick Buy!");
            EndStoneCanBuy1.add("&eClick to purchase!");
            Blocks.set("Items.EndStone.CanBuy.IsNotInQuickMenu.Description", EndStoneCanBuy1);
            Blocks.set("Items.EndStone.CanNotBuy.IsInQuickMenu.Name", "&cEnd Stone");
            List<String> EndStoneCanNotBuy = new ArrayList<>();
            EndStoneCanNotBuy.add("&7Cost &f%cost%");
            EndStoneCanNotBuy.add(" ");
            EndStoneCanNotBuy.add("&7Solid blocks to defend your bed.");
            EndStoneCanNotBuy.add(" ");
            EndStoneCanNotBuy.add("&cYou don't have enough Iron!");
            Blocks.set("Items.EndStone.CanNotBuy.IsInQuickMenu.Description", EndStoneCanNotBuy);
            Blocks.set("Items.EndStone.CanNotBuy.IsNotInQuickMenu.Name", "&cEnd Stone");
            List<String> EndStoneCanNotBuy1 = new ArrayList<>();
            EndStoneCanNotBuy1.add("&7Cost &f%cost%");
            EndStoneCanNotBuy1.add(" ");
            EndStoneCanNotBuy1.add("&7Solid blocks to defend your bed.");
            EndStoneCanNotBuy1.add(" ");
            EndStoneCanNotBuy1.add("&bSneak Click to add to Quick Buy!");
            EndStoneCanNotBuy1.add("&cYou don't have enough Iron!");
            Blocks.set("Items.EndStone.CanNotBuy.IsNotInQuickMenu.Description", EndStoneCanNotBuy1);
            Blocks.set("Items.EndStone.CostMaterial", 265);
            Blocks.set("Items.EndStone.AmountCost", 24);
            Blocks.set("Items.EndStone.Material",121);
            Blocks.set("Items.EndStone.Data",0);
            Blocks.set("Items.EndStone.AmountGive", 12);
            Blocks.set("Items.EndStone.Slot",23);

            // Ladder: AmountCost 4 and AmountGive 16, at slot 24.
            Blocks.set("Items.Ladder.CanBuy.IsInQuickMenu.Name", "&aLadder");
            List<String> LadderCanBuy = new ArrayList<>();
            LadderCanBuy.add("&7Cost &f%cost%");
            LadderCanBuy.add(" ");
            LadderCanBuy.add("&7Useful to save cats stuck in");
            LadderCanBuy.add("&7trees.");
            LadderCanBuy.add(" ");
            LadderCanBuy.add("&eClick to purchase!");
            Blocks.set("Items.Ladder.CanBuy.IsInQuickMenu.Description", LadderCanBuy);
            Blocks.set("Items.Ladder.CanBuy.IsNotInQuickMenu.Name", "&aLadder");
            List<String> LadderCanBuy1 = new ArrayList<>();
            LadderCanBuy1.add("&7Cost &f%cost%");
            LadderCanBuy1.add(" ");
            LadderCanBuy1.add("&7Useful to save cats stuck in");
            LadderCanBuy1.add("&7trees.");
            LadderCanBuy1.add(" ");
            LadderCanBuy1.add("&bSneak Click to add to Quick Buy!");
            LadderCanBuy1.add("&eClick to purchase!");
            Blocks.set("Items.Ladder.CanBuy.IsNotInQuickMenu.Description", LadderCanBuy1);
            Blocks.set("Items.Ladder.CanNotBuy.IsInQuickMenu.Name", "&cLadder");
            List<String> LadderCanNotBuy = new ArrayList<>();
            LadderCanNotBuy.add("&7Cost &f%cost%");
            LadderCanNotBuy.add(" ");
            LadderCanNotBuy.add("&7Useful to save cats stuck in");
            LadderCanNotBuy.add("&7trees.");
            LadderCanNotBuy.add(" ");
            LadderCanNotBuy.add("&cYou don't have enough Iron!");
            Blocks.set("Items.Ladder.CanNotBuy.IsInQuickMenu.Description", LadderCanNotBuy);
            Blocks.set("Items.Ladder.CanNotBuy.IsNotInQuickMenu.Name", "&cLadder");
            List<String> LadderCanNotBuy1 = new ArrayList<>();
            LadderCanNotBuy1.add("&7Cost &f%cost%");
            LadderCanNotBuy1.add(" ");
            LadderCanNotBuy1.add("&7Useful to save cats stuck in");
            LadderCanNotBuy1.add("&7trees.");
            LadderCanNotBuy1.add(" ");
            LadderCanNotBuy1.add("&bSneak Click to add to Quick Buy!");
            LadderCanNotBuy1.add("&cYou don't have enough Iron!");
            Blocks.set("Items.Ladder.CanNotBuy.IsNotInQuickMenu.Description", LadderCanNotBuy1);
            Blocks.set("Items.Ladder.CostMaterial", 265);
            Blocks.set("Items.Ladder.AmountCost", 4);
            Blocks.set("Items.Ladder.Material",65);
            Blocks.set("Items.Ladder.Data",0);
            Blocks.set("Items.Ladder.AmountGive", 16);
            Blocks.set("Items.Ladder.Slot",24);

            // The cost line uses a different colour code and the shortage text names a different
            // resource, and these change together with CostMaterial below.
            Blocks.set("Items.OakWoodPlanks.CanBuy.IsInQuickMenu.Name", "&aOak Wood Planks");
            List<String> OakWoodPlanksCanBuy1 = new ArrayList<>();
            OakWoodPlanksCanBuy1.add("&7Cost &6%cost%");
            OakWoodPlanksCanBuy1.add(" ");
            OakWoodPlanksCanBuy1.add("&7Good blocks to defend tour bed.");
            OakWoodPlanksCanBuy1.add("&7Strong against pickaxes.");
            OakWoodPlanksCanBuy1.add(" ");
            OakWoodPlanksCanBuy1.add("&eClick to purchase!");
            Blocks.set("Items.OakWoodPlanks.CanBuy.IsInQuickMenu.Description", OakWoodPlanksCanBuy1);
            Blocks.set("Items.OakWoodPlanks.CanBuy.IsNotInQuickMenu.Name", "&aOak Wood Planks");
            List<String> OakWoodPlanksCanBuy11 = new ArrayList<>();
            OakWoodPlanksCanBuy11.add("&7Cost &6%cost%");
            OakWoodPlanksCanBuy11.add(" ");
            OakWoodPlanksCanBuy11.add("&7Good blocks to defend tour bed.");
            OakWoodPlanksCanBuy11.add("&7Strong against pickaxes.");
            OakWoodPlanksCanBuy11.add(" ");
            OakWoodPlanksCanBuy11.add("&bSneak Click to add to Quick Buy!");
            OakWoodPlanksCanBuy11.add("&eClick to purchase!");
            Blocks.set("Items.OakWoodPlanks.CanBuy.IsNotInQuickMenu.Description", OakWoodPlanksCanBuy11);
            Blocks.set("Items.OakWoodPlanks.CanNotBuy.IsInQuickMenu.Name", "&cOak Wood Planks");
            List<String> OakWoodPlanksCanNotBuy1 = new ArrayList<>();
            OakWoodPlanksCanNotBuy1.add("&7Cost &6%cost%");
            OakWoodPlanksCanNotBuy1.add(" ");
            OakWoodPlanksCanNotBuy1.add("&7Good blocks to defend tour bed.");
            OakWoodPlanksCanNotBuy1.add("&7Strong against pickaxes.");
            OakWoodPlanksCanNotBuy1.add(" ");
            OakWoodPlanksCanNotBuy1.add("&cYou don't have enough Gold!");
            Blocks.set("Items.OakWoodPlanks.CanNotBuy.IsInQuickMenu.Description", OakWoodPlanksCanNotBuy1);
            Blocks.set("Items.OakWoodPlanks.CanNotBuy.IsNotInQuickMenu.Name", "&cOak Wood Planks");
            List<String> OakWoodPlanksCanNotBuy11 = new ArrayList<>();
            OakWoodPlanksCanNotBuy11.add("&7Cost &6%cost%");
            OakWoodPlanksCanNotBuy11.add(" ");
            OakWoodPlanksCanNotBuy11.add("&7Good blocks to defend tour bed.");
            OakWoodPlanksCanNotBuy11.add("&7Strong against pickaxes.");
            OakWoodPlanksCanNotBuy11.add(" ");
            OakWoodPlanksCanNotBuy11.add("&bSneak Click to add to Quick Buy!");
            OakWoodPlanksCanNotBuy11.add("&cYou don't have enough Gold!");
            Blocks.set("Items.OakWoodPlanks.CanNotBuy.IsNotInQuickMenu.Description", OakWoodPlanksCanNotBuy11);
            // OakWoodPlanks: AmountCost 4 and AmountGive 16, at slot 25.
            Blocks.set("Items.OakWoodPlanks.CostMaterial", 266);
            Blocks.set("Items.OakWoodPlanks.AmountCost", 4);
            Blocks.set("Items.OakWoodPlanks.Material",5);
            Blocks.set("Items.OakWoodPlanks.Data",0);
            Blocks.set("Items.OakWoodPlanks.AmountGive", 16);
            Blocks.set("Items.OakWoodPlanks.Slot",25);

            // Obsidian, the seventh item, takes slot 26: AmountCost 4 and AmountGive 4, which
            // closes the 20 to 26 run.
            Blocks.set("Items.Obsidian.CanBuy.IsInQuickMenu.Name", "&aObsidian");
            List<String> ObsidianCanBuy = new ArrayList<>();
            ObsidianCanBuy.add("&7Cost &2%cost%");
            ObsidianCanBuy.add(" ");
            ObsidianCanBuy.add("&7Extreme protection for your bed.");
            ObsidianCanBuy.add(" ");
            ObsidianCanBuy.add("&eClick to purchase!");
            Blocks.set("Items.Obsidian.CanBuy.IsInQuickMenu.Description", ObsidianCanBuy);
            Blocks.set("Items.Obsidian.CanBuy.IsNotInQuickMenu.Name", "&aObsidian");
            List<String> ObsidianCanBuy1 = new ArrayList<>();
            ObsidianCanBuy1.add("&7Cost &2%cost%");
            ObsidianCanBuy1.add(" ");
            ObsidianCanBuy1.add("&7Extreme protection for your bed.");
            ObsidianCanBuy1.add(" ");
            ObsidianCanBuy1.add("&bSneak Click to add to Quick Buy!");
            ObsidianCanBuy1.add("&eClick to purchase!");
            Blocks.set("Items.Obsidian.CanBuy.IsNotInQuickMenu.Description", ObsidianCanBuy1);
            Blocks.set("Items.Obsidian.CanNotBuy.IsInQuickMenu.Name", "&cObsidian");
            List<String> ObsidianCanNotBuy = new ArrayList<>();
            ObsidianCanNotBuy.add("&7Cost &2%cost%");
            ObsidianCanNotBuy.add(" ");
            ObsidianCanNotBuy.add("&7Extreme protection for your bed.");
            ObsidianCanNotBuy.add(" ");
            ObsidianCanNotBuy.add("&cYou don't have enough Emerald!");
            Blocks.set("Items.Obsidian.CanNotBuy.IsInQuickMenu.Description", ObsidianCanNotBuy);
            Blocks.set("Items.Obsidian.CanNotBuy.IsNotInQuickMenu.Name", "&cObsidian");
            List<String> ObsidianCanNotBuy1 = new ArrayList<>();
            ObsidianCanNotBuy1.add("&7Cost &2%cost%");
            ObsidianCanNotBuy1.add(" ");
            ObsidianCanNotBuy1.add("&7Extreme protection for your bed.");
            ObsidianCanNotBuy1.add(" ");
            ObsidianCanNotBuy1.add("&bSneak Click to add to Quick Buy!");
            ObsidianCanNotBuy1.add("&cYou don't have enough Emerald!");
            Blocks.set("Items.Obsidian.CanNotBuy.IsNotInQuickMenu.Description", ObsidianCanNotBuy1);
            Blocks.set("Items.Obsidian.CostMaterial", 388);
            Blocks.set("Items.Obsidian.AmountCost", 4);
            Blocks.set("Items.Obsidian.Material",49);
            Blocks.set("Items.Obsidian.Data",0);
            Blocks.set("Items.Obsidian.AmountGive", 4);
            Blocks.set("Items.Obsidian.Slot",26);

            // b is the saveFile key for Inventare/Blocks.yml.
            saveFile("b");
        }

        // The Utility menu. Its items fill slots 20 to 26, then continue at 29, 30 and 31, nine
        // slots after the first three of the row above.
        if(!new File(plugin.getDataFolder() + File.separator + "Inventare", "Utility.yml").exists()){

            creeazaFisier("Inventare" , "Utility");

            Utility.set("Name","&8Utility");
            Utility.set("Rows",6);

            Utility.set("Items.QuickBuy.Name","&bQuick Buy");
            // This is a local QuickBuy list that hides the field. The tab lists in this block are
            // new locals with a 1 suffix, so this menu does not depend on the QuickBuy block
            // having run.
            List<String> QuickBuy = new ArrayList<>();
            QuickBuy.add("&eClick to view!");
            Utility.set("Items.QuickBuy.Description", QuickBuy);
            Utility.set("Items.QuickBuy.Material",399);
            Utility.set("Items.QuickBuy.Data",0);
            Utility.set("Items.QuickBuy.Slot",1);

            Utility.set("Items.Blocks.Name","&aBlocks");
            List<String> BlocksContinut1 = new ArrayList<>();
            BlocksContinut1.add("&eClick to view!");
            Utility.set("Items.Blocks.Description",BlocksContinut1);
            Utility.set("Items.Blocks.Material",172);
            Utility.set("Items.Blocks.Data",0);
            Utility.set("Items.Blocks.Slot",2);


            Utility.set("Items.Melee.Name","&aMelee");
            List<String> MeleeContinut1 = new ArrayList<>();
            MeleeContinut1.add("&eClick to view!");
            Utility.set("Items.Melee.Description",MeleeContinut1);
            Utility.set("Items.Melee.Material",283);
            Utility.set("Items.Melee.Data",0);
            Utility.set("Items.Melee.Slot",3);

            Utility.set("Items.Armor.Name","&aArmor");
            List<String> ArmorContinut1 = new ArrayList<>();
            ArmorContinut1.add("&eClick to view!");
            Utility.set("Items.Armor.Description",ArmorContinut1);
            Utility.set("Items.Armor.Material",305);
            Utility.set("Items.Armor.Data",0);
            Utility.set("Items.Armor.Slot",4);

            Utility.set("Items.Tools.Name","&aTools");
            List<String> ToolsContinut1 = new ArrayList<>();
            ToolsContinut1.add("&eClick to view!");
            Utility.set("Items.Tools.Description",ToolsContinut1);
            Utility.set("Items.Tools.Material",274);
            Utility.set("Items.Tools.Data",0);
            Utility.set("Items.Tools.Slot",5);

            Utility.set("Items.Ranged.Name","&aRanged");
            List<String> RangedContinut1 =new ArrayList<>();
            RangedContinut1.add("&eClick to view!");
            Utility.set("Items.Ranged.Description",RangedContinut1);
            Utility.set("Items.Ranged.Material",261);
            Utility.set("Items.Ranged.Data",0);
            Utility.set("Items.Ranged.Slot",6);

            Utility.set("Items.Potions.Name","&aPotions");
            List<String> PotionsContinut1 =new ArrayList<>();
            PotionsContinut1.add("&eClick to view!");
            Utility.set("Items.Potions.Description",PotionsContinut1);
            Utility.set("Items.Potions.Material",379);
            Utility.set("Items.Potions.Data",0);
            Utility.set("Items.Potions.Slot",7);

            Utility.set("Items.Utility.Name","&aUtility");
            List<String> UtilityContinut1 =new ArrayList<>();
            UtilityContinut1.add("&eClick to view!");
            Utility.set("Items.Utility.Description",UtilityContinut1);
            Utility.set("Items.Utility.Material",46);
            Utility.set("Items.Utility.Data",0);
            Utility.set("Items.Utility.Slot",8);


            // Categories slot 17 equals the Utility tab slot 8 plus 9.
            Utility.set("Items.Categories.Name", "&8↑ &7Categories");
            List<String> CategoriesContinut1 = new ArrayList<>();
            CategoriesContinut1.add("&8↓ &7Items");
            Utility.set("Items.Categories.Description", CategoriesContinut1);
            Utility.set("Items.Categories.Material", 160);
            Utility.set("Items.Categories.Data", 13);
            Utility.set("Items.Categories.Slot", 17);

            Utility.set("Items.Categories1.Name", "&8↑ &7Categories");
            List<String> Categories1 =  new ArrayList<>();
            Categories1.add("&8↓ &7Items");
            Utility.set("Items.Categories1.Description", Categories1);
            Utility.set("Items.Categories1.Material", 160);
            Utility.set("Items.Categories1.Data", 7);


            // GoldenApple: AmountCost 3 and AmountGive 1, at slot 20.
            Utility.set("Items.GoldenApple.CanBuy.IsInQuickMenu.Name", "&aGolden Apple");
            List<String> GoldenAppleCanBuy = new ArrayList<>();
            GoldenAppleCanBuy.add("&7Cost &6%cost%");
            GoldenAppleCanBuy.add(" ");
            GoldenAppleCanBuy.add("&7Well-rounded healing.");
            GoldenAppleCanBuy.add(" ");
            GoldenAppleCanBuy.add("&eClick to purchase!");
            Utility.set("Items.GoldenApple.CanBuy.IsInQuickMenu.Description", GoldenAppleCanBuy);
            Utility.set("Items.GoldenApple.CanBuy.IsNotInQuickMenu.Name", "&aGolden Apple");
            List<String> GoldenAppleCanBuy1 = new ArrayList<>();
            GoldenAppleCanBuy1.add("&7Cost &6%cost%");
            GoldenAppleCanBuy1.add(" ");
            GoldenAppleCanBuy1.add("&7Well-rounded healing.");
            GoldenAppleCanBuy1.add(" ");
            GoldenAppleCanBuy1.add("&bSneak Click to add to Quick Buy!");
            GoldenAppleCanBuy1.add("&eClick to purchase!");
            Utility.set("Items.GoldenApple.CanBuy.IsNotInQuickMenu.Description", GoldenAppleCanBuy1);
            Utility.set("Items.GoldenApple.CanNotBuy.IsInQuickMenu.Name", "&cGolden Apple");
            List<String> GoldenAppleCanNotBuy = new ArrayList<>();
            GoldenAppleCanNotBuy.add("&7Cost &6%cost%");
            GoldenAppleCanNotBuy.add(" ");
            GoldenAppleCanNotBuy.add("&7Well-rounded healing.");
            GoldenAppleCanNotBuy.add(" ");
            GoldenAppleCanNotBuy.add("&cYou don't have enough Gold!");
            Utility.set("Items.GoldenApple.CanNotBuy.IsInQuickMenu.Description", GoldenAppleCanNotBuy);
            Utility.set("Items.GoldenApple.CanNotBuy.IsNotInQuickMenu.Name", "&cGolden Apple");
            List<String> GoldenAppleCanNotBuy1 = new ArrayList<>();
            GoldenAppleCanNotBuy1.add("&7Cost &6%cost%");
            GoldenAppleCanNotBuy1.add(" ");
            GoldenAppleCanNotBuy1.add("&7Well-rounded healing.");
            GoldenAppleCanNotBuy1.add(" ");
            GoldenAppleCanNotBuy1.add("&bSneak Click to add to Quick Buy!");
            GoldenAppleCanNotBuy1.add("&cYou don't have enough Gold!");
            Utility.set("Items.GoldenApple.CanNotBuy.IsNotInQuickMenu.Description", GoldenAppleCanNotBuy1);
            Utility.set("Items.GoldenApple.CostMaterial", 266);
            Utility.set("Items.GoldenApple.AmountCost", 3);
            Utility.set("Items.GoldenApple.Material",322);
            Utility.set("Items.GoldenApple.Data",0);
            Utility.set("Items.GoldenApple.AmountGive", 1);
            Utility.set("Items.GoldenApple.Slot",20);

            // Bedbug: AmountCost 40 and AmountGive 1, at slot 21.
            Utility.set("Items.Bedbug.CanBuy.IsInQuickMenu.Name", "&aBedbug");
            List<String> BedbugCanBuy = new ArrayList<>();
            BedbugCanBuy.add("&7Cost &f%cost%");
            BedbugCanBuy.add(" ");
            BedbugCanBuy.add("&7Spawns silverfish where the");
            BedbugCanBuy.add("&7snowball lands to distract your");
            BedbugCanBuy.add("&7enemies.");
            BedbugCanBuy.add(" ");
            BedbugCanBuy.add("&eClick to purchase!");
            Utility.set("Items.Bedbug.CanBuy.IsInQuickMenu.Description", BedbugCanBuy);
            Utility.set("Items.Bedbug.CanBuy.IsNotInQuickMenu.Name", "&aBedbug");
            List<String> BedbugCanBuy1 = new ArrayList<>();
            BedbugCanBuy1.add("&7Cost &f%cost%");
            BedbugCanBuy1.add(" ");
            BedbugCanBuy1.add("&7Spawns silverfish where the");
            BedbugCanBuy1.add("&7snowball lands to distract your");
            BedbugCanBuy1.add("&7enemies.");
            BedbugCanBuy1.add(" ");
            BedbugCanBuy1.add("&bSneak Click to add to Quick Buy!");
            BedbugCanBuy1.add("&eClick to purchase!");
            Utility.set("Items.Bedbug.CanBuy.IsNotInQuickMenu.Description", BedbugCanBuy1);
            Utility.set("Items.Bedbug.CanNotBuy.IsInQuickMenu.Name", "&cBedbug");
            List<String> BedbugCanNotBuy = new ArrayList<>();
            BedbugCanNotBuy.add("&7Cost &f%cost%");
            BedbugCanNotBuy.add(" ");
            BedbugCanNotBuy.add("&7Spawns silverfish where the");
            BedbugCanNotBuy.add("&7snowball lands to distract your");
            BedbugCanNotBuy.add("&7enemies.");
            BedbugCanNotBuy.add(" ");
            BedbugCanNotBuy.add("&cYou don't have enough Iron!");
            Utility.set("Items.Bedbug.CanNotBuy.IsInQuickMenu.Description", BedbugCanNotBuy);
            Utility.set("Items.Bedbug.CanNotBuy.IsNotInQuickMenu.Name", "&cBedbug");
            List<String> BedbugCanNotBuy1 = new ArrayList<>();
            BedbugCanNotBuy1.add("&7Cost &f%cost%");
            BedbugCanNotBuy1.add(" ");
            BedbugCanNotBuy1.add("&7Spawns silverfish where the");
            BedbugCanNotBuy1.add("&7snowball lands to distract your");
            BedbugCanNotBuy1.add("&7enemies.");
            BedbugCanNotBuy1.add(" ");
            BedbugCanNotBuy1.add("&bSneak Click to add to Quick Buy!");
            BedbugCanNotBuy1.add("&cYou don't have enough Iron!");
            Utility.set("Items.Bedbug.CanNotBuy.IsNotInQuickMenu.Description", BedbugCanNotBuy1);
            Utility.set("Items.Bedbug.CostMaterial", 265);
            Utility.set("Items.Bedbug.AmountCost", 40);
            Utility.set("Items.Bedbug.Material",332);
            Utility.set("Items.Bedbug.Data",0);
            Utility.set("Items.Bedbug.AmountGive", 1);
            Utility.set("Items.Bedbug.Slot",21);

            // DreamDefender's description is the same two-part text in each of its four variants.
            Utility.set("Items.DreamDefender.CanBuy.IsInQuickMenu.Name", "&aDream Defender");
            List<String> DreamDefenderCanBuy = new ArrayList<>();
            DreamDefenderCanBuy.add("&7Cost &f%cost%");
            DreamDefenderCanBuy.add(" ");
            DreamDefenderCanBuy.add("&7Iron Golem to help defend your");
            DreamDefenderCanBuy.add("&7base.");
            DreamDefenderCanBuy.add(" ");
            DreamDefenderCanBuy.add("&eClick to purchase!");
            Utility.set("Items.DreamDefender.CanBuy.IsInQuickMenu.Description", DreamDefenderCanBuy);
            Utility.set("Items.DreamDefender.CanBuy.IsNotInQuickMenu.Name", "&aDream Defender");
            List<String> DreamDefenderCanBuy1 = new ArrayList<>();
            DreamDefenderCanBuy1.add("&7Cost &f%cost%");
            DreamDefenderCanBuy1.add(" ");
            DreamDefenderCanBuy1.add("&7Iron Golem to help defend your");
            DreamDefenderCanBuy1.add("&7base.");
            DreamDefenderCanBuy1.add(" ");
            DreamDefenderCanBuy1.add("&bSneak Click to add to Quick Buy!");
            DreamDefenderCanBuy1.add("&eClick to purchase!");
            Utility.set("Items.DreamDefender.CanBuy.IsNotInQuickMenu.Description", DreamDefenderCanBuy1);
            Utility.set("Items.DreamDefender.CanNotBuy.IsInQuickMenu.Name", "&cDream Defender");
            List<String> DreamDefenderCanNotBuy = new ArrayList<>();
            DreamDefenderCanNotBuy.add("&7Cost &f%cost%");
            DreamDefenderCanNotBuy.add(" ");
            DreamDefenderCanNotBuy.add("&7Iron Golem to help defend your");
            DreamDefenderCanNotBuy.add("&7base.");
            DreamDefenderCanNotBuy.add(" ");
            DreamDefenderCanNotBuy.add("&cYou don't have enough Iron!");
            Utility.set("Items.DreamDefender.CanNotBuy.IsInQuickMenu.Description", DreamDefenderCanNotBuy);
            Utility.set("Items.DreamDefender.CanNotBuy.IsNotInQuickMenu.Name", "&cDream Defender");
            List<String> DreamDefenderCanNotBuy1 = new ArrayList<>();
            DreamDefenderCanNotBuy1.add("&7Cost &f%cost%");
            DreamDefenderCanNotBuy1.add(" ");
            DreamDefenderCanNotBuy1.add("&7Iron Golem to help defend your");
            DreamDefenderCanNotBuy1.add("&7base.");
            DreamDefenderCanNotBuy1.add(" ");
            DreamDefenderCanNotBuy1.add("&bSneak Click to add to Quick Buy!");
            DreamDefenderCanNotBuy1.add("&cYou don't have enough Iron!");
            Utility.set("Items.DreamDefender.CanNotBuy.IsNotInQuickMenu.Description", DreamDefenderCanNotBuy1);
            Utility.set("Items.DreamDefender.CostMaterial", 265);
            // 120 is the largest AmountCost written anywhere in CreeazaFisierele.
            Utility.set("Items.DreamDefender.AmountCost", 120);
            Utility.set("Items.DreamDefender.Material",383);
            Utility.set("Items.DreamDefender.Data",0);
            Utility.set("Items.DreamDefender.AmountGive", 1);
            Utility.set("Items.DreamDefender.Slot",22);

            // Fireball: AmountCost 40 and AmountGive 1, at slot 23.
            Utility.set("Items.Fireball.CanBuy.IsInQuickMenu.Name", "&aFireball");
            List<String> FireballCanBuy = new ArrayList<>();
            FireballCanBuy.add("&7Cost &f%cost%");
            FireballCanBuy.add(" ");
            FireballCanBuy.add("&7Right-click to launch! Great to");
            FireballCanBuy.add("&7knock back enemies walking on");
            FireballCanBuy.add("&7thin bridges.");
            FireballCanBuy.add(" ");
            FireballCanBuy.add("&eClick to purchase!");
            Utility.set("Items.Fireball.CanBuy.IsInQuickMenu.Description", FireballCanBuy);
            Utility.set("Items.Fireball.CanBuy.IsNotInQuickMenu.Name", "&aFireball");
            List<String> FireballCanBuy1 = new ArrayList<>();
            FireballCanBuy1.add("&7Cost &f%cost%");
            FireballCanBuy1.add(" ");
            FireballCanBuy1.add("&7Right-click to launch! Great to");
            FireballCanBuy1.add("&7knock back enemies walking on");
            FireballCanBuy1.add("&7thin bridges.");
            FireballCanBuy1.add(" ");
            FireballCanBuy1.add("&bSneak Click to add to Quick Buy!");
            FireballCanBuy1.add("&eClick to purchase!");
            Utility.set("Items.Fireball.CanBuy.IsNotInQuickMenu.Description", FireballCanBuy1);
            Utility.set("Items.Fireball.CanNotBuy.IsInQuickMenu.Name", "&cFireball");
            List<String> FireballCanNotBuy = new ArrayList<>();
            FireballCanNotBuy.add("&7Cost &f%cost%");
            FireballCanNotBuy.add(" ");
            FireballCanNotBuy.add("&7Right-click to launch! Great to");
            FireballCanNotBuy.add("&7knock back enemies walking on");
            FireballCanNotBuy.add("&7thin bridges.");
            FireballCanNotBuy.add(" ");
            FireballCanNotBuy.add("&cYou don't have enough Iron!");
            Utility.set("Items.Fireball.CanNotBuy.IsInQuickMenu.Description", FireballCanNotBuy);
            Utility.set("Items.Fireball.CanNotBuy.IsNotInQuickMenu.Name", "&cFireball");
            List<String> FireballCanNotBuy1 = new ArrayList<>();
            FireballCanNotBuy1.add("&7Cost &f%cost%");
            FireballCanNotBuy1.add(" ");
            FireballCanNotBuy1.add("&7Right-click to launch! Great to");
            FireballCanNotBuy1.add("&7knock back enemies walking on");
            FireballCanNotBuy1.add("&7thin bridges.");
            FireballCanNotBuy1.add(" ");
            FireballCanNotBuy1.add("&bSneak Click to add to Quick Buy!");
            FireballCanNotBuy1.add("&cYou don't have enough Iron!");
            Utility.set("Items.Fireball.CanNotBuy.IsNotInQuickMenu.Description", FireballCanNotBuy1);
            Utility.set("Items.Fireball.CostMaterial", 265);
            Utility.set("Items.Fireball.AmountCost", 40);
            Utility.set("Items.Fireball.Material",385);
            Utility.set("Items.Fireball.Data",0);
            Utility.set("Items.Fireball.AmountGive", 1);
            Utility.set("Items.Fireball.Slot",23);

            // TNT: AmountCost 8 and AmountGive 1, at slot 24.
            Utility.set("Items.TNT.CanBuy.IsInQuickMenu.Name", "&aTNT");
            List<String> TNTCanBuy1 = new ArrayList<>();
            TNTCanBuy1.add("&7Cost &6%cost%");
            TNTCanBuy1.add(" ");
            TNTCanBuy1.add("&7Instantly ignites, appropriate");
            TNTCanBuy1.add("&7to explode things!");
            TNTCanBuy1.add(" ");
            TNTCanBuy1.add("&eClick to purchase!");
            Utility.set("Items.TNT.CanBuy.IsInQuickMenu.Description", TNTCanBuy1);
            Utility.set("Items.TNT.CanBuy.IsNotInQuickMenu.Name", "&aTNT");
            List<String> TNTCanBuy11 = new ArrayList<>();
            TNTCanBuy11.add("&7Cost &6%cost%");
            TNTCanBuy11.add(" ");
            TNTCanBuy11.add("&7Instantly ignites, appropriate");
            TNTCanBuy11.add("&7to explode things!");
            TNTCanBuy11.add(" ");
            TNTCanBuy11.add("&bSneak Click to add to Quick Buy!");
            TNTCanBuy11.add("&eClick to purchase!");
            Utility.set("Items.TNT.CanBuy.IsNotInQuickMenu.Description", TNTCanBuy11);
            Utility.set("Items.TNT.CanNotBuy.IsInQuickMenu.Name", "&cTNT");
            List<String> TNTCanNotBuy1 = new ArrayList<>();
            TNTCanNotBuy1.add("&7Cost &6%cost%");
            TNTCanNotBuy1.add(" ");
            TNTCanNotBuy1.add("&7Instantly ignites, appropriate");
            TNTCanNotBuy1.add("&7to explode things!");
            TNTCanNotBuy1.add(" ");
            TNTCanNotBuy1.add("&cYou don't have enough Gold!");
            Utility.set("Items.TNT.CanNotBuy.IsInQuickMenu.Description", TNTCanNotBuy1);
            Utility.set("Items.TNT.CanNotBuy.IsNotInQuickMenu.Name", "&cTNT");
            List<String> TNTCanNotBuy11 = new ArrayList<>();
            TNTCanNotBuy11.add("&7Cost &6%cost%");
            TNTCanNotBuy11.add(" ");
            TNTCanNotBuy11.add("&7Instantly ignites, appropriate");
            TNTCanNotBuy11.add("&7to explode things!");
            TNTCanNotBuy11.add(" ");
            TNTCanNotBuy11.add("&bSneak Click to add to Quick Buy!");
            TNTCanNotBuy11.add("&cYou don't have enough Gold!");
            Utility.set("Items.TNT.CanNotBuy.IsNotInQuickMenu.Description", TNTCanNotBuy11);
            Utility.set("Items.TNT.CostMaterial", 266);
            Utility.set("Items.TNT.AmountCost", 8);
            Utility.set("Items.TNT.Material",46);
            Utility.set("Items.TNT.Data",0);
            Utility.set("Items.TNT.AmountGive", 1);
            Utility.set("Items.TNT.Slot",24);

            // EnderPearl: AmountCost 4 and AmountGive 1, at slot 25.
            Utility.set("Items.EnderPearl.CanBuy.IsInQuickMenu.Name", "&aEnder Pearl");
            List<String> EnderPearlCanBuy1 = new ArrayList<>();
            EnderPearlCanBuy1.add("&7Cost &2%cost%");
            EnderPearlCanBuy1.add(" ");
            EnderPearlCanBuy1.add("&7The quickest way to invade enemy");
            EnderPearlCanBuy1.add("&7bases.");
            EnderPearlCanBuy1.add(" ");
            EnderPearlCanBuy1.add("&eClick to purchase!");
            Utility.set("Items.EnderPearl.CanBuy.IsInQuickMenu.Description", EnderPearlCanBuy1);
            Utility.set("Items.EnderPearl.CanBuy.IsNotInQuickMenu.Name", "&aEnder Pearl");
            List<String> EnderPearlCanBuy11 = new ArrayList<>();
            EnderPearlCanBuy11.add("&7Cost &2%cost%");
            EnderPearlCanBuy11.add(" ");
            EnderPearlCanBuy11.add("&7The quickest way to invade enemy");
            EnderPearlCanBuy11.add("&7bases.");
            EnderPearlCanBuy11.add(" ");
            EnderPearlCanBuy11.add("&bSneak Click to add to Quick Buy!");
            EnderPearlCanBuy11.add("&eClick to purchase!");
            Utility.set("Items.EnderPearl.CanBuy.IsNotInQuickMenu.Description", EnderPearlCanBuy11);
            Utility.set("Items.EnderPearl.CanNotBuy.IsInQuickMenu.Name", "&cEnder Pearl");
            List<String> EnderPearlCanNotBuy1 = new ArrayList<>();
            EnderPearlCanNotBuy1.add("&7Cost &2%cost%");
            EnderPearlCanNotBuy1.add(" ");
            EnderPearlCanNotBuy1.add("&7The quickest way to invade enemy");
            EnderPearlCanNotBuy1.add("&7bases.");
            EnderPearlCanNotBuy1.add(" ");
            EnderPearlCanNotBuy1.add("&cYou don't have enough Emerald!");
            Utility.set("Items.EnderPearl.CanNotBuy.IsInQuickMenu.Description", EnderPearlCanNotBuy1);
            Utility.set("Items.EnderPearl.CanNotBuy.IsNotInQuickMenu.Name", "&cEnder Pearl");
            List<String> EnderPearlCanNotBuy11 = new ArrayList<>();
            EnderPearlCanNotBuy11.add("&7Cost &2%cost%");
            EnderPearlCanNotBuy11.add(" ");
            EnderPearlCanNotBuy11.add("&7The quickest way to invade enemy");
            EnderPearlCanNotBuy11.add("&7bases.");
            EnderPearlCanNotBuy11.add(" ");
            EnderPearlCanNotBuy11.add("&bSneak Click to add to Quick Buy!");
            EnderPearlCanNotBuy11.add("&cYou don't have enough Emerald!");
            Utility.set("Items.EnderPearl.CanNotBuy.IsNotInQuickMenu.Description", EnderPearlCanNotBuy11);
            Utility.set("Items.EnderPearl.CostMaterial", 388);
            Utility.set("Items.EnderPearl.AmountCost", 4);
            Utility.set("Items.EnderPearl.Material",368);
            Utility.set("Items.EnderPearl.Data",0);
            Utility.set("Items.EnderPearl.AmountGive", 1);
            Utility.set("Items.EnderPearl.Slot",25);

            Utility.set("Items.WaterBucket.CanBuy.IsInQuickMenu.Name", "&aWater Bucket");
            List<String> WaterBucketCanBuy1 = new ArrayList<>();
            WaterBucketCanBuy1.add("&7Cost &6%cost%");
            WaterBucketCanBuy1.add(" ");
            WaterBucketCanBuy1.add("&7Great to slow down approaching");
            WaterBucketCanBuy1.add("&7enemies. Can also protect");
            WaterBucketCanBuy1.add("&7against TNT.");
            WaterBucketCanBuy1.add(" ");
            WaterBucketCanBuy1.add("&eClick to purchase!");
            Utility.set("Items.WaterBucket.CanBuy.IsInQuickMenu.Description", WaterBucketCanBuy1);
            Utility.set("Items.WaterBucket.CanBuy.IsNotInQuickMenu.Name", "&aWater Bucket");
            List<String> WaterBucketCanBuy11 = new ArrayList<>();
            WaterBucketCanBuy11.add("&7Cost &6%cost%");
            WaterBucketCanBuy11.add(" ");
            WaterBucketCanBuy11.add("&7Great to slow down approaching");
            WaterBucketCanBuy11.add("&7enemies. Can also protect");
            WaterBucketCanBuy11.add("&7against TNT.");
            WaterBucketCanBuy11.add(" ");
            WaterBucketCanBuy11.add("&bSneak Click to add to Quick Buy!");
            WaterBucketCanBuy11.add("&eClick to purchase!");
            Utility.set("Items.WaterBucket.CanBuy.IsNotInQuickMenu.Description", WaterBucketCanBuy11);
            Utility.set("Items.WaterBucket.CanNotBuy.IsInQuickMenu.Name", "&cWater Bucket");
            List<String> WaterBucketCanNotBuy1 = new ArrayList<>();
            WaterBucketCanNotBuy1.add("&7Cost &6%cost%");
            WaterBucketCanNotBuy1.add(" ");
            WaterBucketCanNotBuy1.add("&7Great to slow down approaching");
            WaterBucketCanNotBuy1.add("&7enemies. Can also protect");
            WaterBucketCanNotBuy1.add("&7against TNT.");
            WaterBucketCanNotBuy1.add(" ");
            WaterBucketCanNotBuy1.add("&cYou don't have enough Gold!");
            Utility.set("Items.WaterBucket.CanNotBuy.IsInQuickMenu.Description", WaterBucketCanNotBuy1);
            Utility.set("Items.WaterBucket.CanNotBuy.IsNotInQuickMenu.Name", "&cWater Bucket");
            List<String> WaterBucketCanNotBuy11 = new ArrayList<>();
            WaterBucketCanNotBuy11.add("&7Cost &6%cost%");
            WaterBucketCanNotBuy11.add(" ");
            WaterBucketCanNotBuy11.add("&7Great to slow down approaching");
            WaterBucketCanNotBuy11.add("&7enemies. Can also protect");
            WaterBucketCanNotBuy11.add("&7against TNT.");
            WaterBucketCanNotBuy11.add(" ");
            WaterBucketCanNotBuy11.add("&bSneak Click to add to Quick Buy!");
            WaterBucketCanNotBuy11.add("&cYou don't have enough Gold!");
            Utility.set("Items.WaterBucket.CanNotBuy.IsNotInQuickMenu.Description", WaterBucketCanNotBuy11);
            Utility.set("Items.WaterBucket.CostMaterial", 266);
            Utility.set("Items.WaterBucket.AmountCost", 8);
            Utility.set("Items.WaterBucket.Material",326);
            Utility.set("Items.WaterBucket.Data",0);
            Utility.set("Items.WaterBucket.AmountGive", 1);
            Utility.set("Items.WaterBucket.Slot",26);

            // BridgeEgg opens the second item row.
            Utility.set("Items.BridgeEgg.CanBuy.IsInQuickMenu.Name", "&aBridge Egg");
            List<String> BridgeEggCanBuy1 = new ArrayList<>();
            BridgeEggCanBuy1.add("&7Cost &2%cost%");
            BridgeEggCanBuy1.add(" ");
            BridgeEggCanBuy1.add("&7This egg creates a bridge in its");
            BridgeEggCanBuy1.add("&7trail after begin thrown.");
            BridgeEggCanBuy1.add(" ");
            BridgeEggCanBuy1.add("&eClick to purchase!");
            Utility.set("Items.BridgeEgg.CanBuy.IsInQuickMenu.Description", BridgeEggCanBuy1);
            Utility.set("Items.BridgeEgg.CanBuy.IsNotInQuickMenu.Name", "&aBridge Egg");
            List<String> BridgeEggCanBuy11 = new ArrayList<>();
            BridgeEggCanBuy11.add("&7Cost &2%cost%");
            BridgeEggCanBuy11.add(" ");
            BridgeEggCanBuy11.add("&7This egg creates a bridge in its");
            BridgeEggCanBuy11.add("&7trail after begin thrown.");
            BridgeEggCanBuy11.add(" ");
            BridgeEggCanBuy11.add("&bSneak Click to add to Quick Buy!");
            BridgeEggCanBuy11.add("&eClick to purchase!");
            Utility.set("Items.BridgeEgg.CanBuy.IsNotInQuickMenu.Description", BridgeEggCanBuy11);
            Utility.set("Items.BridgeEgg.CanNotBuy.IsInQuickMenu.Name", "&cBridge Egg");
            List<String> BridgeEggCanNotBuy1 = new ArrayList<>();
            BridgeEggCanNotBuy1.add("&7Cost &2%cost%");
            BridgeEggCanNotBuy1.add(" ");
            BridgeEggCanNotBuy1.add("&7This egg creates a bridge in its");
            BridgeEggCanNotBuy1.add("&7trail after begin thrown.");
            BridgeEggCanNotBuy1.add(" ");
            BridgeEggCanNotBuy1.add("&cYou don't have enough Emerald!");
            Utility.set("Items.BridgeEgg.CanNotBuy.IsInQuickMenu.Description", BridgeEggCanNotBuy1);
            Utility.set("Items.BridgeEgg.CanNotBuy.IsNotInQuickMenu.Name", "&cBridge Egg");
            List<String> BridgeEggCanNotBuy11 = new ArrayList<>();
            BridgeEggCanNotBuy11.add("&7Cost &2%cost%");
            BridgeEggCanNotBuy11.add(" ");
            BridgeEggCanNotBuy11.add("&7This egg creates a bridge in its");
            BridgeEggCanNotBuy11.add("&7trail after begin thrown.");
            BridgeEggCanNotBuy11.add(" ");
            BridgeEggCanNotBuy11.add("&bSneak Click to add to Quick Buy!");
            BridgeEggCanNotBuy11.add("&cYou don't have enough Emerald!");
            Utility.set("Items.BridgeEgg.CanNotBuy.IsNotInQuickMenu.Description", BridgeEggCanNotBuy11);
            Utility.set("Items.BridgeEgg.CostMaterial", 388);
            Utility.set("Items.BridgeEgg.AmountCost", 2);
            Utility.set("Items.BridgeEgg.Material",344);
            Utility.set("Items.BridgeEgg.Data",0);
            Utility.set("Items.BridgeEgg.AmountGive", 1);
            // 29 = 20 + 9, which places BridgeEgg directly under GoldenApple.
            Utility.set("Items.BridgeEgg.Slot",29);

            Utility.set("Items.MagicMilk.CanBuy.IsInQuickMenu.Name", "&aMagic Milk");
            List<String> MagicMilkCanBuy1 = new ArrayList<>();
            MagicMilkCanBuy1.add("&7Cost &6%cost%");
            MagicMilkCanBuy1.add(" ");
            MagicMilkCanBuy1.add("&7Avoid triggering traps for 60");
            MagicMilkCanBuy1.add("&7seconds after consuming.");
            MagicMilkCanBuy1.add(" ");
            MagicMilkCanBuy1.add("&eClick to purchase!");
            Utility.set("Items.MagicMilk.CanBuy.IsInQuickMenu.Description", MagicMilkCanBuy1);
            Utility.set("Items.MagicMilk.CanBuy.IsNotInQuickMenu.Name", "&aMagic Milk");
            List<String> MagicMilkCanBuy11 = new ArrayList<>();
            MagicMilkCanBuy11.add("&7Cost &6%cost%");
            MagicMilkCanBuy11.add(" ");
            MagicMilkCanBuy11.add("&7Avoid triggering traps for 60");
            MagicMilkCanBuy11.add("&7seconds after consuming.");
            MagicMilkCanBuy11.add(" ");
            MagicMilkCanBuy11.add("&bSneak Click to add to Quick Buy!");
            MagicMilkCanBuy11.add("&eClick to purchase!");
            Utility.set("Items.MagicMilk.CanBuy.IsNotInQuickMenu.Description", MagicMilkCanBuy11);
            Utility.set("Items.MagicMilk.CanNotBuy.IsInQuickMenu.Name", "&cMagic Milk");
            List<String> MagicMilkCanNotBuy1 = new ArrayList<>();
            MagicMilkCanNotBuy1.add("&7Cost &6%cost%");
            MagicMilkCanNotBuy1.add(" ");
            MagicMilkCanNotBuy1.add("&7Avoid triggering traps for 60");
            MagicMilkCanNotBuy1.add("&7seconds after consuming.");
            MagicMilkCanNotBuy1.add(" ");
            MagicMilkCanNotBuy1.add("&cYou don't have enough Gold!");
            Utility.set("Items.MagicMilk.CanNotBuy.IsInQuickMenu.Description", MagicMilkCanNotBuy1);
            Utility.set("Items.MagicMilk.CanNotBuy.IsNotInQuickMenu.Name", "&cMagic Milk");
            List<String> MagicMilkCanNotBuy11 = new ArrayList<>();
            MagicMilkCanNotBuy11.add("&7Cost &6%cost%");
            MagicMilkCanNotBuy11.add(" ");
            MagicMilkCanNotBuy11.add("&7Avoid triggering traps for 60");
            MagicMilkCanNotBuy11.add("&7seconds after consuming.");
            MagicMilkCanNotBuy11.add(" ");
            MagicMilkCanNotBuy11.add("&bSneak Click to add to Quick Buy!");
            MagicMilkCanNotBuy11.add("&cYou don't have enough Gold!");
            Utility.set("Items.MagicMilk.CanNotBuy.IsNotInQuickMenu.Description", MagicMilkCanNotBuy11);
            Utility.set("Items.MagicMilk.CostMaterial", 266);
            Utility.set("Items.MagicMilk.AmountCost", 4);
            Utility.set("Items.MagicMilk.Material",335);
            Utility.set("Items.MagicMilk.Data",0);
            Utility.set("Items.MagicMilk.AmountGive", 1);
            Utility.set("Items.MagicMilk.Slot",30);

            // Sponge: AmountCost 6 and AmountGive 4, at slot 31, the last Utility item.
            Utility.set("Items.Sponge.CanBuy.IsInQuickMenu.Name", "&aSponge");
            List<String> SpongeCanBuy1 = new ArrayList<>();
            SpongeCanBuy1.add("&7Cost &6%cost%");
            SpongeCanBuy1.add(" ");
            SpongeCanBuy1.add("&7Great for soaking up water.");
            SpongeCanBuy1.add(" ");
            SpongeCanBuy1.add("&eClick to purchase!");
            Utility.set("Items.Sponge.CanBuy.IsInQuickMenu.Description", SpongeCanBuy1);
            Utility.set("Items.Sponge.CanBuy.IsNotInQuickMenu.Name", "&aSponge");
            List<String> SpongeCanBuy11 = new ArrayList<>();
            SpongeCanBuy11.add("&7Cost &6%cost%");
            SpongeCanBuy11.add(" ");
            SpongeCanBuy11.add("&7Great for soaking up water.");
            SpongeCanBuy11.add(" ");
            SpongeCanBuy11.add("&bSneak Click to add to Quick Buy!");
            SpongeCanBuy11.add("&eClick to purchase!");
            Utility.set("Items.Sponge.CanBuy.IsNotInQuickMenu.Description", SpongeCanBuy11);
            Utility.set("Items.Sponge.CanNotBuy.IsInQuickMenu.Name", "&cSponge");
            List<String> SpongeCanNotBuy1 = new ArrayList<>();
            SpongeCanNotBuy1.add("&7Cost &6%cost%");
            SpongeCanNotBuy1.add(" ");
            SpongeCanNotBuy1.add("&7Great for soaking up water.");
            SpongeCanNotBuy1.add(" ");
            SpongeCanNotBuy1.add("&cYou don't have enough Gold!");
            Utility.set("Items.Sponge.CanNotBuy.IsInQuickMenu.Description", SpongeCanNotBuy1);
            Utility.set("Items.Sponge.CanNotBuy.IsNotInQuickMenu.Name", "&cSponge");
            List<String> SpongeCanNotBuy11 = new ArrayList<>();
            SpongeCanNotBuy11.add("&7Cost &6%cost%");
            SpongeCanNotBuy11.add(" ");
            SpongeCanNotBuy11.add("&7Great for soaking up water.");
            SpongeCanNotBuy11.add(" ");
            SpongeCanNotBuy11.add("&bSneak Click to add to Quick Buy!");
            SpongeCanNotBuy11.add("&cYou don't have enough Gold!");
            Utility.set("Items.Sponge.CanNotBuy.IsNotInQuickMenu.Description", SpongeCanNotBuy11);
            Utility.set("Items.Sponge.CostMaterial", 266);
            Utility.set("Items.Sponge.AmountCost", 6);
            Utility.set("Items.Sponge.Material",19);
            Utility.set("Items.Sponge.Data",0);
            Utility.set("Items.Sponge.AmountGive", 4);
            Utility.set("Items.Sponge.Slot",31);

            // u is the saveFile key for Inventare/Utility.yml.
            saveFile("u");
        }

        // The Melee menu, with four items at slots 20 to 23.
        if(!new File(plugin.getDataFolder() + File.separator + "Inventare", "Melee.yml").exists()){

            creeazaFisier("Inventare" , "Melee");

            Melee.set("Name","&8Melee");
            Melee.set("Rows",6);

            Melee.set("Items.QuickBuy.Name","&bQuick Buy");
            // This local list hides the QuickBuy field inside this block.
            List<String> QuickBuy = new ArrayList<>();
            QuickBuy.add("&eClick to view!");
            Melee.set("Items.QuickBuy.Description", QuickBuy);
            Melee.set("Items.QuickBuy.Material",399);
            Melee.set("Items.QuickBuy.Data",0);
            Melee.set("Items.QuickBuy.Slot",1);

            Melee.set("Items.Blocks.Name","&aBlocks");
            List<String> BlocksContinut2 = new ArrayList<>();
            BlocksContinut2.add("&eClick to view!");
            Melee.set("Items.Blocks.Description",BlocksContinut2);
            Melee.set("Items.Blocks.Material",172);
            Melee.set("Items.Blocks.Data",0);
            Melee.set("Items.Blocks.Slot",2);


            Melee.set("Items.Melee.Name","&aMelee");
            List<String> MeleeContinut2 = new ArrayList<>();
            MeleeContinut2.add("&eClick to view!");
            Melee.set("Items.Melee.Description",MeleeContinut2);
            Melee.set("Items.Melee.Material",283);
            Melee.set("Items.Melee.Data",0);
            Melee.set("Items.Melee.Slot",3);

            Melee.set("Items.Armor.Name","&aArmor");
            List<String> ArmorContinut2 = new ArrayList<>();
            ArmorContinut2.add("&eClick to view!");
            Melee.set("Items.Armor.Description",ArmorContinut2);
            Melee.set("Items.Armor.Material",305);
            Melee.set("Items.Armor.Data",0);
            Melee.set("Items.Armor.Slot",4);

            Melee.set("Items.Tools.Name","&aTools");
            List<String> ToolsContinut2 = new ArrayList<>();
            ToolsContinut2.add("&eClick to view!");
            Melee.set("Items.Tools.Description",ToolsContinut2);
            Melee.set("Items.Tools.Material",274);
            Melee.set("Items.Tools.Data",0);
            Melee.set("Items.Tools.Slot",5);

            Melee.set("Items.Ranged.Name","&aRanged");
            List<String> RangedContinut2 =new ArrayList<>();
            RangedContinut2.add("&eClick to view!");
            Melee.set("Items.Ranged.Description",RangedContinut2);
            Melee.set("Items.Ranged.Material",261);
            Melee.set("Items.Ranged.Data",0);
            Melee.set("Items.Ranged.Slot",6);

            Melee.set("Items.Potions.Name","&aPotions");
            List<String> PotionsContinut2 =new ArrayList<>();
            PotionsContinut2.add("&eClick to view!");
            Melee.set("Items.Potions.Description",PotionsContinut2);
            Melee.set("Items.Potions.Material",379);
            Melee.set("Items.Potions.Data",0);
            Melee.set("Items.Potions.Slot",7);

            Melee.set("Items.Utility.Name","&aUtility");
            List<String> UtilityContinut2 =new ArrayList<>();
            UtilityContinut2.add("&eClick to view!");
            Melee.set("Items.Utility.Description",UtilityContinut2);
            Melee.set("Items.Utility.Material",46);
            Melee.set("Items.Utility.Data",0);
            Melee.set("Items.Utility.Slot",8);


            // Categories slot 12 equals the Melee tab slot 3 plus 9.
            Melee.set("Items.Categories.Name", "&8↑ &7Categories");
            List<String> CategoriesContinut2 = new ArrayList<>();
            CategoriesContinut2.add("&8↓ &7Items");
            Melee.set("Items.Categories.Description", CategoriesContinut2);
            Melee.set("Items.Categories.Material", 160);
            Melee.set("Items.Categories.Data", 13);
            Melee.set("Items.Categories.Slot", 12);

            Melee.set("Items.Categories1.Name", "&8↑ &7Categories");
            List<String> Categories1 =  new ArrayList<>();
            Categories1.add("&8↓ &7Items");
            Melee.set("Items.Categories1.Description", Categories1);
            Melee.set("Items.Categories1.Material", 160);
            Melee.set("Items.Categories1.Data", 7);


            // The Melee descriptions are short: a cost line, a blank entry, an optional "Sneak
            // Click" line, then the prompt or the shortage line.
            Melee.set("Items.StoneSword.CanBuy.IsInQuickMenu.Name", "&aStone Sword");
            List<String> StoneSwordCanBuy1 = new ArrayList<>();
            StoneSwordCanBuy1.add("&7Cost &f%cost%");
            StoneSwordCanBuy1.add(" ");
            StoneSwordCanBuy1.add("&eClick to purchase!");
            Melee.set("Items.StoneSword.CanBuy.IsInQuickMenu.Description", StoneSwordCanBuy1);
            Melee.set("Items.StoneSword.CanBuy.IsNotInQuickMenu.Name", "&aStone Sword");
            List<String> StoneSwordCanBuy11 = new ArrayList<>();
            StoneSwordCanBuy11.add("&7Cost &f%cost%");
            StoneSwordCanBuy11.add(" ");
            StoneSwordCanBuy11.add("&bSneak Click to add to Quick Buy!");
            StoneSwordCanBuy11.add("&eClick to purchase!");
            Melee.set("Items.StoneSword.CanBuy.IsNotInQuickMenu.Description", StoneSwordCanBuy11);
            Melee.set("Items.StoneSword.CanNotBuy.IsInQuickMenu.Name", "&cStone Sword");
            List<String> StoneSwordCanNotBuy1 = new ArrayList<>();
            StoneSwordCanNotBuy1.add("&7Cost &f%cost%");
            StoneSwordCanNotBuy1.add(" ");
            StoneSwordCanNotBuy1.add("&cYou don't have enough Iron!");
            Melee.set("Items.StoneSword.CanNotBuy.IsInQuickMenu.Description", StoneSwordCanNotBuy1);
            Melee.set("Items.StoneSword.CanNotBuy.IsNotInQuickMenu.Name", "&cStone Sword");
            List<String> StoneSwordCanNotBuy11 = new ArrayList<>();
            StoneSwordCanNotBuy11.add("&7Cost &f%cost%");
            StoneSwordCanNotBuy11.add(" ");
            StoneSwordCanNotBuy11.add("&bSneak Click to add to Quick Buy!");
            StoneSwordCanNotBuy11.add("&cYou don't have enough Iron!");
            Melee.set("Items.StoneSword.CanNotBuy.IsNotInQuickMenu.Description", StoneSwordCanNotBuy11);
            Melee.set("Items.StoneSword.CostMaterial", 265);
            Melee.set("Items.StoneSword.AmountCost", 10);
            Melee.set("Items.StoneSword.Material",272);
            Melee.set("Items.StoneSword.Data",0);
            Melee.set("Items.StoneSword.AmountGive", 1);
            Melee.set("Items.StoneSword.Slot",20);


            // IronSword: AmountCost 7 and AmountGive 1, at slot 21.
            Melee.set("Items.IronSword.CanBuy.IsInQuickMenu.Name", "&aIron Sword");
            List<String> IronSwordCanBuy1 = new ArrayList<>();
            IronSwordCanBuy1.add("&7Cost &6%cost%");
            IronSwordCanBuy1.add(" ");
            IronSwordCanBuy1.add("&eClick to purchase!");
            Melee.set("Items.IronSword.CanBuy.IsInQuickMenu.Description", IronSwordCanBuy1);
            Melee.set("Items.IronSword.CanBuy.IsNotInQuickMenu.Name", "&aIron Sword");
            List<String> IronSwordCanBuy11 = new ArrayList<>();
            IronSwordCanBuy11.add("&7Cost &6%cost%");
            IronSwordCanBuy11.add(" ");
            IronSwordCanBuy11.add("&bSneak Click to add to Quick Buy!");
            IronSwordCanBuy11.add("&eClick to purchase!");
            Melee.set("Items.IronSword.CanBuy.IsNotInQuickMenu.Description", IronSwordCanBuy11);
            Melee.set("Items.IronSword.CanNotBuy.IsInQuickMenu.Name", "&cIron Sword");
            List<String> IronSwordCanNotBuy1 = new ArrayList<>();
            IronSwordCanNotBuy1.add("&7Cost &6%cost%");
            IronSwordCanNotBuy1.add(" ");
            IronSwordCanNotBuy1.add("&cYou don't have enough Gold!");
            Melee.set("Items.IronSword.CanNotBuy.IsInQuickMenu.Description", IronSwordCanNotBuy1);
            Melee.set("Items.IronSword.CanNotBuy.IsNotInQuickMenu.Name", "&cIron Sword");
            List<String> IronSwordCanNotBuy11 = new ArrayList<>();
            IronSwordCanNotBuy11.add("&7Cost &6%cost%");
            IronSwordCanNotBuy11.add(" ");
            IronSwordCanNotBuy11.add("&bSneak Click to add to Quick Buy!");
            IronSwordCanNotBuy11.add("&cYou don't have enough Gold!");
            Melee.set("Items.IronSword.CanNotBuy.IsNotInQuickMenu.Description", IronSwordCanNotBuy11);
            Melee.set("Items.IronSword.CostMaterial", 266);
            Melee.set("Items.IronSword.AmountCost", 7);
            Melee.set("Items.IronSword.Material",267);
            Melee.set("Items.IronSword.Data",0);
            Melee.set("Items.IronSword.AmountGive", 1);
            Melee.set("Items.IronSword.Slot",21);


            // DiamondSword: AmountCost 3 and AmountGive 1, at slot 22.
            Melee.set("Items.DiamondSword.CanBuy.IsInQuickMenu.Name", "&aDiamond Sword");
            List<String> DiamondSwordCanBuy1 = new ArrayList<>();
            DiamondSwordCanBuy1.add("&7Cost &2%cost%");
            DiamondSwordCanBuy1.add(" ");
            DiamondSwordCanBuy1.add("&eClick to purchase!");
            Melee.set("Items.DiamondSword.CanBuy.IsInQuickMenu.Description", DiamondSwordCanBuy1);
            Melee.set("Items.DiamondSword.CanBuy.IsNotInQuickMenu.Name", "&aDiamond Sword");
            List<String> DiamondSwordCanBuy11 = new ArrayList<>();
            DiamondSwordCanBuy11.add("&7Cost &2%cost%");
            DiamondSwordCanBuy11.add(" ");
            DiamondSwordCanBuy11.add("&bSneak Click to add to Quick Buy!");
            DiamondSwordCanBuy11.add("&eClick to purchase!");
            Melee.set("Items.DiamondSword.CanBuy.IsNotInQuickMenu.Description", DiamondSwordCanBuy11);
            Melee.set("Items.DiamondSword.CanNotBuy.IsInQuickMenu.Name", "&cDiamond Sword");
            List<String> DiamondSwordCanNotBuy1 = new ArrayList<>();
            DiamondSwordCanNotBuy1.add("&7Cost &2%cost%");
            DiamondSwordCanNotBuy1.add(" ");
            DiamondSwordCanNotBuy1.add("&cYou don't have enough Emerald!");
            Melee.set("Items.DiamondSword.CanNotBuy.IsInQuickMenu.Description", DiamondSwordCanNotBuy1);
            Melee.set("Items.DiamondSword.CanNotBuy.IsNotInQuickMenu.Name", "&cDiamond Sword");
            List<String> DiamondSwordCanNotBuy11 = new ArrayList<>();
            DiamondSwordCanNotBuy11.add("&7Cost &2%cost%");
            DiamondSwordCanNotBuy11.add(" ");
            DiamondSwordCanNotBuy11.add("&bSneak Click to add to Quick Buy!");
            DiamondSwordCanNotBuy11.add("&cYou don't have enough Emerald!");
            Melee.set("Items.DiamondSword.CanNotBuy.IsNotInQuickMenu.Description", DiamondSwordCanNotBuy11);
            Melee.set("Items.DiamondSword.CostMaterial", 388);
            Melee.set("Items.DiamondSword.AmountCost", 3);
            Melee.set("Items.DiamondSword.Material",276);
            Melee.set("Items.DiamondSword.Data",0);
            Melee.set("Items.DiamondSword.AmountGive", 1);
            Melee.set("Items.DiamondSword.Slot",22);

            // The enchantment appears only in the display name; no enchantment key is written.
            Melee.set("Items.Stick.CanBuy.IsInQuickMenu.Name", "&aStick (Knockback I)");
            List<String> StickCanBuy1 = new ArrayList<>();
            StickCanBuy1.add("&7Cost &6%cost%");
            StickCanBuy1.add(" ");
            StickCanBuy1.add("&eClick to purchase!");
            Melee.set("Items.Stick.CanBuy.IsInQuickMenu.Description", StickCanBuy1);
            Melee.set("Items.Stick.CanBuy.IsNotInQuickMenu.Name", "&aStick (Knockback I)");
            List<String> StickCanBuy11 = new ArrayList<>();
            StickCanBuy11.add("&7Cost &6%cost%");
            StickCanBuy11.add(" ");
            StickCanBuy11.add("&bSneak Click to add to Quick Buy!");
            StickCanBuy11.add("&eClick to purchase!");
            Melee.set("Items.Stick.CanBuy.IsNotInQuickMenu.Description", StickCanBuy11);
            Melee.set("Items.Stick.CanNotBuy.IsInQuickMenu.Name", "&cStick (Knockback I)");
            List<String> StickCanNotBuy1 = new ArrayList<>();
            StickCanNotBuy1.add("&7Cost &6%cost%");
            StickCanNotBuy1.add(" ");
            StickCanNotBuy1.add("&cYou don't have enough Gold!");
            Melee.set("Items.Stick.CanNotBuy.IsInQuickMenu.Description", StickCanNotBuy1);
            Melee.set("Items.Stick.CanNotBuy.IsNotInQuickMenu.Name", "&cStick (Knockback I)");
            List<String> StickCanNotBuy11 = new ArrayList<>();
            StickCanNotBuy11.add("&7Cost &6%cost%");
            StickCanNotBuy11.add(" ");
            StickCanNotBuy11.add("&bSneak Click to add to Quick Buy!");
            StickCanNotBuy11.add("&cYou don't have enough Gold!");
            Melee.set("Items.Stick.CanNotBuy.IsNotInQuickMenu.Description", StickCanNotBuy11);
            Melee.set("Items.Stick.CostMaterial", 266);
            Melee.set("Items.Stick.AmountCost", 10);
            Melee.set("Items.Stick.Material",280);
            Melee.set("Items.Stick.Data",0);
            Melee.set("Items.Stick.AmountGive", 1);
            Melee.set("Items.Stick.Slot",23);

            // m is the saveFile key for Inventare/Melee.yml.
            saveFile("m");
        }

        // The Armor menu, with three items at slots 20 to 22 and AmountCost 40, 12 and 6.
        if(!new File(plugin.getDataFolder() + File.separator + "Inventare", "Armor.yml").exists()){

            creeazaFisier("Inventare" , "Armor");

            Armor.set("Name","&8Armor");
            Armor.set("Rows",6);

            Armor.set("Items.QuickBuy.Name","&bQuick Buy");
            // A local QuickBuy list hides the field for this block.
            List<String> QuickBuy = new ArrayList<>();
            QuickBuy.add("&eClick to view!");
            Armor.set("Items.QuickBuy.Description", QuickBuy);
            Armor.set("Items.QuickBuy.Material",399);
            Armor.set("Items.QuickBuy.Data",0);
            Armor.set("Items.QuickBuy.Slot",1);

            Armor.set("Items.Blocks.Name","&aBlocks");
            List<String> BlocksContinut3 = new ArrayList<>();
            BlocksContinut3.add("&eClick to view!");
            Armor.set("Items.Blocks.Description",BlocksContinut3);
            Armor.set("Items.Blocks.Material",172);
            Armor.set("Items.Blocks.Data",0);
            Armor.set("Items.Blocks.Slot",2);


            Armor.set("Items.Melee.Name","&aMelee");
            List<String> MeleeContinut3 = new ArrayList<>();
            MeleeContinut3.add("&eClick to view!");
            Armor.set("Items.Melee.Description",MeleeContinut3);
            Armor.set("Items.Melee.Material",283);
            Armor.set("Items.Melee.Data",0);
            Armor.set("Items.Melee.Slot",3);

            Armor.set("Items.Armor.Name","&aArmor");
            List<String> ArmorContinut3 = new ArrayList<>();
            ArmorContinut3.add("&eClick to view!");
            Armor.set("Items.Armor.Description",ArmorContinut3);
            Armor.set("Items.Armor.Material",305);
            Armor.set("Items.Armor.Data",0);
            Armor.set("Items.Armor.Slot",4);

            Armor.set("Items.Tools.Name","&aTools");
            List<String> ToolsContinut3 = new ArrayList<>();
            ToolsContinut3.add("&eClick to view!");
            Armor.set("Items.Tools.Description",ToolsContinut3);
            Armor.set("Items.Tools.Material",274);
            Armor.set("Items.Tools.Data",0);
            Armor.set("Items.Tools.Slot",5);

            Armor.set("Items.Ranged.Name","&aRanged");
            List<String> RangedContinut3 =new ArrayList<>();
            RangedContinut3.add("&eClick to view!");
            Armor.set("Items.Ranged.Description",RangedContinut3);
            Armor.set("Items.Ranged.Material",261);
            Armor.set("Items.Ranged.Data",0);
            Armor.set("Items.Ranged.Slot",6);

            Armor.set("Items.Potions.Name","&aPotions");
            List<String> PotionsContinut3 =new ArrayList<>();
            PotionsContinut3.add("&eClick to view!");
            Armor.set("Items.Potions.Description",PotionsContinut3);
            Armor.set("Items.Potions.Material",379);
            Armor.set("Items.Potions.Data",0);
            Armor.set("Items.Potions.Slot",7);

            Armor.set("Items.Utility.Name","&aUtility");
            List<String> UtilityContinut3 =new ArrayList<>();
            UtilityContinut3.add("&eClick to view!");
            Armor.set("Items.Utility.Description",UtilityContinut3);
            Armor.set("Items.Utility.Material",46);
            Armor.set("Items.Utility.Data",0);
            Armor.set("Items.Utility.Slot",8);


            // Categories slot 13 equals the Armor tab slot 4 plus 9.
            Armor.set("Items.Categories.Name", "&8↑ &7Categories");
            List<String> CategoriesContinut3 = new ArrayList<>();
            CategoriesContinut3.add("&8↓ &7Items");
            Armor.set("Items.Categories.Description", CategoriesContinut3);
            Armor.set("Items.Categories.Material", 160);
            Armor.set("Items.Categories.Data", 13);
            Armor.set("Items.Categories.Slot", 13);


            Armor.set("Items.Categories1.Name", "&8↑ &7Categories");
            List<String> Categories1 =  new ArrayList<>();
            Categories1.add("&8↓ &7Items");
            Armor.set("Items.Categories1.Description", Categories1);
            Armor.set("Items.Categories1.Material", 160);
            Armor.set("Items.Categories1.Data", 7);

            // "Permanent" is only part of the name text here; no key in this file stores that
            // property.
            Armor.set("Items.ChainArmor.CanBuy.IsInQuickMenu.Name", "&aPermanent Chainmail Armor");
            List<String> ChainArmorCanBuy1 = new ArrayList<>();
            ChainArmorCanBuy1.add("&7Cost &f%cost%");
            ChainArmorCanBuy1.add(" ");
            ChainArmorCanBuy1.add("&eClick to purchase!");
            Armor.set("Items.ChainArmor.CanBuy.IsInQuickMenu.Description", ChainArmorCanBuy1);
            Armor.set("Items.ChainArmor.CanBuy.IsNotInQuickMenu.Name", "&aPermanent Chainmail Armor");
            List<String> ChainArmorCanBuy11 = new ArrayList<>();
            ChainArmorCanBuy11.add("&7Cost &f%cost%");
            ChainArmorCanBuy11.add(" ");
            ChainArmorCanBuy11.add("&bSneak Click to add to Quick Buy!");
            ChainArmorCanBuy11.add("&eClick to purchase!");
            Armor.set("Items.ChainArmor.CanBuy.IsNotInQuickMenu.Description", ChainArmorCanBuy11);
            Armor.set("Items.ChainArmor.CanNotBuy.IsInQuickMenu.Name", "&cPermanent Chainmail Armor");
            List<String> ChainArmorCanNotBuy1 = new ArrayList<>();
            ChainArmorCanNotBuy1.add("&7Cost &f%cost%");
            ChainArmorCanNotBuy1.add(" ");
            ChainArmorCanNotBuy1.add("&cYou don't have enough Iron!");
            Armor.set("Items.ChainArmor.CanNotBuy.IsInQuickMenu.Description", ChainArmorCanNotBuy1);
            Armor.set("Items.ChainArmor.CanNotBuy.IsNotInQuickMenu.Name", "&cPermanent Chainmail Armor");
            List<String> ChainArmorCanNotBuy11 = new ArrayList<>();
            ChainArmorCanNotBuy11.add("&7Cost &f%cost%");
            ChainArmorCanNotBuy11.add(" ");
            ChainArmorCanNotBuy11.add("&bSneak Click to add to Quick Buy!");
            ChainArmorCanNotBuy11.add("&cYou don't have enough Iron!");
            Armor.set("Items.ChainArmor.CanNotBuy.IsNotInQuickMenu.Description", ChainArmorCanNotBuy11);
            Armor.set("Items.ChainArmor.CostMaterial", 265);
            Armor.set("Items.ChainArmor.AmountCost", 40);
            Armor.set("Items.ChainArmor.Material",305);
            Armor.set("Items.ChainArmor.Data",0);
            Armor.set("Items.ChainArmor.AmountGive", 1);
            Armor.set("Items.ChainArmor.Slot",20);

            // IronArmor: AmountCost 12 and AmountGive 1, at slot 21.
            Armor.set("Items.IronArmor.CanBuy.IsInQuickMenu.Name", "&aPermanent Iron Armor");
            List<String> IronArmorCanBuy1 = new ArrayList<>();
            IronArmorCanBuy1.add("&7Cost &6%cost%");
            IronArmorCanBuy1.add(" ");
            IronArmorCanBuy1.add("&eClick to purchase!");
            Armor.set("Items.IronArmor.CanBuy.IsInQuickMenu.Description", IronArmorCanBuy1);
            Armor.set("Items.IronArmor.CanBuy.IsNotInQuickMenu.Name", "&aPermanent Iron Armor");
            List<String> IronArmorCanBuy11 = new ArrayList<>();
            IronArmorCanBuy11.add("&7Cost &6%cost%");
            IronArmorCanBuy11.add(" ");
            IronArmorCanBuy11.add("&bSneak Click to add to Quick Buy!");
            IronArmorCanBuy11.add("&eClick to purchase!");
            Armor.set("Items.IronArmor.CanBuy.IsNotInQuickMenu.Description", IronArmorCanBuy11);
            Armor.set("Items.IronArmor.CanNotBuy.IsInQuickMenu.Name", "&cPermanent Iron Armor");
            List<String> IronArmorCanNotBuy1 = new ArrayList<>();
            IronArmorCanNotBuy1.add("&7Cost &6%cost%");
            IronArmorCanNotBuy1.add(" ");
            IronArmorCanNotBuy1.add("&cYou don't have enough Gold!");
            Armor.set("Items.IronArmor.CanNotBuy.IsInQuickMenu.Description", IronArmorCanNotBuy1);
            Armor.set("Items.IronArmor.CanNotBuy.IsNotInQuickMenu.Name", "&cPermanent Iron Armor");
            List<String> IronArmorCanNotBuy11 = new ArrayList<>();
            IronArmorCanNotBuy11.add("&7Cost &6%cost%");
            IronArmorCanNotBuy11.add(" ");
            IronArmorCanNotBuy11.add("&bSneak Click to add to Quick Buy!");
            IronArmorCanNotBuy11.add("&cYou don't have enough Gold!");
            Armor.set("Items.IronArmor.CanNotBuy.IsNotInQuickMenu.Description", IronArmorCanNotBuy11);
            Armor.set("Items.IronArmor.CostMaterial", 266);
            Armor.set("Items.IronArmor.AmountCost", 12);
            Armor.set("Items.IronArmor.Material",309);
            Armor.set("Items.IronArmor.Data",0);
            Armor.set("Items.IronArmor.AmountGive", 1);
            Armor.set("Items.IronArmor.Slot",21);

            // DiamondArmor: AmountCost 6 and AmountGive 1, at slot 22.
            Armor.set("Items.DiamondArmor.CanBuy.IsInQuickMenu.Name", "&aPermanent Diamond Armor");
            List<String> DiamondArmorCanBuy1 = new ArrayList<>();
            DiamondArmorCanBuy1.add("&7Cost &2%cost%");
            DiamondArmorCanBuy1.add(" ");
            DiamondArmorCanBuy1.add("&eClick to purchase!");
            Armor.set("Items.DiamondArmor.CanBuy.IsInQuickMenu.Description", DiamondArmorCanBuy1);
            Armor.set("Items.DiamondArmor.CanBuy.IsNotInQuickMenu.Name", "&aPermanent Diamond Armor");
            List<String> DiamondArmorCanBuy11 = new ArrayList<>();
            DiamondArmorCanBuy11.add("&7Cost &2%cost%");
            DiamondArmorCanBuy11.add(" ");
            DiamondArmorCanBuy11.add("&bSneak Click to add to Quick Buy!");
            DiamondArmorCanBuy11.add("&eClick to purchase!");
            Armor.set("Items.DiamondArmor.CanBuy.IsNotInQuickMenu.Description", DiamondArmorCanBuy11);
            Armor.set("Items.DiamondArmor.CanNotBuy.IsInQuickMenu.Name", "&cPermanent Diamond Armor");
            List<String> DiamondArmorCanNotBuy1 = new ArrayList<>();
            DiamondArmorCanNotBuy1.add("&7Cost &2%cost%");
            DiamondArmorCanNotBuy1.add(" ");
            DiamondArmorCanNotBuy1.add("&cYou don't have enough Emerald!");
            Armor.set("Items.DiamondArmor.CanNotBuy.IsInQuickMenu.Description", DiamondArmorCanNotBuy1);
            Armor.set("Items.DiamondArmor.CanNotBuy.IsNotInQuickMenu.Name", "&cPermanent Diamond Armor");
            List<String> DiamondArmorCanNotBuy11 = new ArrayList<>();
            DiamondArmorCanNotBuy11.add("&7Cost &2%cost%");
            DiamondArmorCanNotBuy11.add(" ");
            DiamondArmorCanNotBuy11.add("&bSneak Click to add to Quick Buy!");
            DiamondArmorCanNotBuy11.add("&cYou don't have enough Emerald!");
            Armor.set("Items.DiamondArmor.CanNotBuy.IsNotInQuickMenu.Description", DiamondArmorCanNotBuy11);
            Armor.set("Items.DiamondArmor.CostMaterial", 388);
            Armor.set("Items.DiamondArmor.AmountCost", 6);
            Armor.set("Items.DiamondArmor.Material",313);
            Armor.set("Items.DiamondArmor.Data",0);
            Armor.set("Items.DiamondArmor.AmountGive", 1);
            Armor.set("Items.DiamondArmor.Slot",22);

            // a is the saveFile key for Inventare/Armor.yml.
            saveFile("a");
        }

        // The Tools menu: Shears at 20, a tiered Pickaxe at 21, and a tiered Axe at 22.
        if(!new File(plugin.getDataFolder() + File.separator + "Inventare", "Tools.yml").exists()){

            creeazaFisier("Inventare" , "Tools");

            Tools.set("Name","&8Tools");
            Tools.set("Rows",6);

            Tools.set("Items.QuickBuy.Name","&bQuick Buy");
            // A local QuickBuy list hides the field for this block.
            List<String> QuickBuy = new ArrayList<>();
            QuickBuy.add("&eClick to view!");
            Tools.set("Items.QuickBuy.Description", QuickBuy);
            Tools.set("Items.QuickBuy.Material",399);
            Tools.set("Items.QuickBuy.Data",0);
            Tools.set("Items.QuickBuy.Slot",1);

            Tools.set("Items.Blocks.Name","&aBlocks");
            List<String> BlocksContinut4 = new ArrayList<>();
            BlocksContinut4.add("&eClick to view!");
            Tools.set("Items.Blocks.Description",BlocksContinut4);
            Tools.set("Items.Blocks.Material",172);
            Tools.set("Items.Blocks.Data",0);
            Tools.set("Items.Blocks.Slot",2);


            Tools.set("Items.Melee.Name","&aMelee");
            List<String> MeleeContinut4 = new ArrayList<>();
            MeleeContinut4.add("&eClick to view!");
            Tools.set("Items.Melee.Description",MeleeContinut4);
            Tools.set("Items.Melee.Material",283);
            Tools.set("Items.Melee.Data",0);
            Tools.set("Items.Melee.Slot",3);

            Tools.set("Items.Armor.Name","&aArmor");
            List<String> ArmorContinut4 = new ArrayList<>();
            ArmorContinut4.add("&eClick to view!");
            Tools.set("Items.Armor.Description",ArmorContinut4);
            Tools.set("Items.Armor.Material",305);
            Tools.set("Items.Armor.Data",0);
            Tools.set("Items.Armor.Slot",4);

            Tools.set("Items.Tools.Name","&aTools");
            List<String> ToolsContinut4 = new ArrayList<>();
            ToolsContinut4.add("&eClick to view!");
            Tools.set("Items.Tools.Description",ToolsContinut4);
            Tools.set("Items.Tools.Material",274);
            Tools.set("Items.Tools.Data",0);
            Tools.set("Items.Tools.Slot",5);

            Tools.set("Items.Ranged.Name","&aRanged");
            List<String> RangedContinut4 =new ArrayList<>();
            RangedContinut4.add("&eClick to view!");
            Tools.set("Items.Ranged.Description",RangedContinut4);
            Tools.set("Items.Ranged.Material",261);
            Tools.set("Items.Ranged.Data",0);
            Tools.set("Items.Ranged.Slot",6);

            Tools.set("Items.Potions.Name","&aPotions");
            List<String> PotionsContinut4 =new ArrayList<>();
            PotionsContinut4.add("&eClick to view!");
            Tools.set("Items.Potions.Description",PotionsContinut4);
            Tools.set("Items.Potions.Material",379);
            Tools.set("Items.Potions.Data",0);
            Tools.set("Items.Potions.Slot",7);

            Tools.set("Items.Utility.Name","&aUtility");
            List<String> UtilityContinut4 =new ArrayList<>();
            UtilityContinut4.add("&eClick to view!");
            Tools.set("Items.Utility.Description",UtilityContinut4);
            Tools.set("Items.Utility.Material",46);
            Tools.set("Items.Utility.Data",0);
            Tools.set("Items.Utility.Slot",8);


            // Categories slot 14 equals the Tools tab slot 5 plus 9.
            Tools.set("Items.Categories.Name", "&8↑ &7Categories");
            List<String> CategoriesContinut4 = new ArrayList<>();
            CategoriesContinut4.add("&8↓ &7Items");
            Tools.set("Items.Categories.Description", CategoriesContinut4);
            Tools.set("Items.Categories.Material", 160);
            Tools.set("Items.Categories.Data", 13);
            Tools.set("Items.Categories.Slot", 14);

            Tools.set("Items.Categories1.Name", "&8↑ &7Categories");
            List<String> Categories1 =  new ArrayList<>();
            Categories1.add("&8↓ &7Items");
            Tools.set("Items.Categories1.Description", Categories1);
            Tools.set("Items.Categories1.Material", 160);
            Tools.set("Items.Categories1.Data", 7);


            // Shears: AmountCost 20 and AmountGive 1, at slot 20.
            Tools.set("Items.Shears.CanBuy.IsInQuickMenu.Name", "&aPermanent Shears");
            List<String> ShearsCanBuy1 = new ArrayList<>();
            ShearsCanBuy1.add("&7Cost &f%cost%");
            ShearsCanBuy1.add(" ");
            ShearsCanBuy1.add("&7Great to get rid of wool. You");
            ShearsCanBuy1.add("&7will always spawn with these");
            ShearsCanBuy1.add("&7shears.");
            ShearsCanBuy1.add(" ");
            ShearsCanBuy1.add("&eClick to purchase!");
            Tools.set("Items.Shears.CanBuy.IsInQuickMenu.Description", ShearsCanBuy1);
            Tools.set("Items.Shears.CanBuy.IsNotInQuickMenu.Name", "&aPermanent Shears");
            List<String> ShearsCanBuy11 = new ArrayList<>();
            ShearsCanBuy11.add("&7Cost &f%cost%");
            ShearsCanBuy11.add(" ");
            ShearsCanBuy11.add("&7Great to get rid of wool. You");
            ShearsCanBuy11.add("&7will always spawn with these");
            ShearsCanBuy11.add("&7shears.");
            ShearsCanBuy11.add(" ");
            ShearsCanBuy11.add("&bSneak Click to add to Quick Buy!");
            ShearsCanBuy11.add("&eClick to purchase!");
            Tools.set("Items.Shears.CanBuy.IsNotInQuickMenu.Description", ShearsCanBuy11);
            Tools.set("Items.Shears.CanNotBuy.IsInQuickMenu.Name", "&cPermanent Shears");
            List<String> ShearsCanNotBuy1 = new ArrayList<>();
            ShearsCanNotBuy1.add("&7Cost &f%cost%");
            ShearsCanNotBuy1.add(" ");
            ShearsCanNotBuy1.add("&7Great to get rid of wool. You");
            ShearsCanNotBuy1.add("&7will always spawn with these");
            ShearsCanNotBuy1.add("&7shears.");
            ShearsCanNotBuy1.add(" ");
            ShearsCanNotBuy1.add("&cYou don't have enough Iron!");
            Tools.set("Items.Shears.CanNotBuy.IsInQuickMenu.Description", ShearsCanNotBuy1);
            Tools.set("Items.Shears.CanNotBuy.IsNotInQuickMenu.Name", "&cPermanent Shears");
            List<String> ShearsCanNotBuy11 = new ArrayList<>();
            ShearsCanNotBuy11.add("&7Cost &f%cost%");
            ShearsCanNotBuy11.add(" ");
            ShearsCanNotBuy11.add("&7Great to get rid of wool. You");
            ShearsCanNotBuy11.add("&7will always spawn with these");
            ShearsCanNotBuy11.add("&7shears.");
            ShearsCanNotBuy11.add(" ");
            ShearsCanNotBuy11.add("&bSneak Click to add to Quick Buy!");
            ShearsCanNotBuy11.add("&cYou don't have enough Iron!");
            Tools.set("Items.Shears.CanNotBuy.IsNotInQuickMenu.Description", ShearsCanNotBuy11);
            Tools.set("Items.Shears.CostMaterial", 265);
            Tools.set("Items.Shears.AmountCost", 20);
            Tools.set("Items.Shears.Material",359);
            Tools.set("Items.Shears.Data",0);
            Tools.set("Items.Shears.AmountGive", 1);
            Tools.set("Items.Shears.Slot",20);

            //Pickaxe
            Tools.set("Items.Pickaxe.TierI.CanBuy.IsInQuickMenu.Name", "&aWooden Pickaxe (Efficiency I)");
            // Tiered tools add a TierI to TierIV level between the item key and CanBuy/CanNotBuy.
            // Each tier has its own four text variants, CostMaterial, AmountCost, Material, Data
            // and AmountGive, but no Slot of its own.
            List<String> PickaxeTierICanBuy1 = new ArrayList<>();
            PickaxeTierICanBuy1.add("&7Cost: &f%cost%");
            PickaxeTierICanBuy1.add("&7Tier: &eI");
            PickaxeTierICanBuy1.add(" ");
            PickaxeTierICanBuy1.add("&7This is a upgradable item.");
            PickaxeTierICanBuy1.add("&7It will lose 1 tier upon");
            PickaxeTierICanBuy1.add("&7death!");
            PickaxeTierICanBuy1.add(" ");
            PickaxeTierICanBuy1.add("&7You will permanently");
            PickaxeTierICanBuy1.add("&7respawn with at least the");
            PickaxeTierICanBuy1.add("&7lowest tier.");
            PickaxeTierICanBuy1.add(" ");
            PickaxeTierICanBuy1.add("&eClick to purchase!");
            Tools.set("Items.Pickaxe.TierI.CanBuy.IsInQuickMenu.Description", PickaxeTierICanBuy1);
            Tools.set("Items.Pickaxe.TierI.CanBuy.IsNotInQuickMenu.Name", "&aWooden Pickaxe (Efficiency I)");
            List<String> PickaxeTierICanBuy11 = new ArrayList<>();
            PickaxeTierICanBuy11.add("&7Cost: &f%cost%");
            PickaxeTierICanBuy11.add("&7Tier: &eI");
            PickaxeTierICanBuy11.add(" ");
            PickaxeTierICanBuy11.add("&7This is a upgradable item.");
            PickaxeTierICanBuy11.add("&7It will lose 1 tier upon");
            PickaxeTierICanBuy11.add("&7death!");
            PickaxeTierICanBuy11.add(" ");
            PickaxeTierICanBuy11.add("&7You will permanently");
            PickaxeTierICanBuy11.add("&7respawn with at least the");
            PickaxeTierICanBuy11.add("&7lowest tier.");
            PickaxeTierICanBuy11.add(" ");
            PickaxeTierICanBuy11.add("&bSneak Click to add to Quick Buy!");
            PickaxeTierICanBuy11.add("&eClick to purchase!");
            Tools.set("Items.Pickaxe.TierI.CanBuy.IsNotInQuickMenu.Description", PickaxeTierICanBuy11);
            Tools.set("Items.Pickaxe.TierI.CanNotBuy.IsInQuickMenu.Name", "&cWooden Pickaxe (Efficiency I)");
            List<String> PickaxeTierICanNotBuy1 = new ArrayList<>();
            PickaxeTierICanNotBuy1.add("&7Cost: &f%cost%");
            PickaxeTierICanNotBuy1.add("&7Tier: &eI");
            PickaxeTierICanNotBuy1.add(" ");
            PickaxeTierICanNotBuy1.add("&7This is a upgradable item.");
            PickaxeTierICanNotBuy1.add("&7It will lose 1 tier upon");
            PickaxeTierICanNotBuy1.add("&7death!");
            PickaxeTierICanNotBuy1.add(" ");
            PickaxeTierICanNotBuy1.add("&7You will permanently");
            PickaxeTierICanNotBuy1.add("&7respawn with at least the");
            PickaxeTierICanNotBuy1.add("&7lowest tier.");
            PickaxeTierICanNotBuy1.add(" ");
            PickaxeTierICanNotBuy1.add("&cYou don't have enough Iron!");
            Tools.set("Items.Pickaxe.TierI.CanNotBuy.IsInQuickMenu.Description", PickaxeTierICanNotBuy1);
            Tools.set("Items.Pickaxe.TierI.CanNotBuy.IsNotInQuickMenu.Name", "&cWooden Pickaxe (Efficiency I)");
            List<String> PickaxeTierICanNotBuy11 = new ArrayList<>();
            PickaxeTierICanNotBuy11.add("&7Cost: &f%cost%");
            PickaxeTierICanNotBuy11.add("&7Tier: &eI");
            PickaxeTierICanNotBuy11.add(" ");
            PickaxeTierICanNotBuy11.add("&7This is a upgradable item.");
            PickaxeTierICanNotBuy11.add("&7It will lose 1 tier upon");
            PickaxeTierICanNotBuy11.add("&7death!");
            PickaxeTierICanNotBuy11.add(" ");
            PickaxeTierICanNotBuy11.add("&7You will permanently");
            PickaxeTierICanNotBuy11.add("&7respawn with at least the");
            PickaxeTierICanNotBuy11.add("&7lowest tier.");
            PickaxeTierICanNotBuy11.add(" ");
            PickaxeTierICanNotBuy11.add("&bSneak Click to add to Quick Buy!");
            PickaxeTierICanNotBuy11.add("&cYou don't have enough Iron!");
            Tools.set("Items.Pickaxe.TierI.CanNotBuy.IsNotInQuickMenu.Description", PickaxeTierICanNotBuy11);
            // Pickaxe tier costs are 10, 10, 3 and 6 across TierI to TierIV.
            Tools.set("Items.Pickaxe.TierI.CostMaterial", 265);
            Tools.set("Items.Pickaxe.TierI.AmountCost", 10);
            Tools.set("Items.Pickaxe.TierI.Material",270);
            Tools.set("Items.Pickaxe.TierI.Data",0);
            Tools.set("Items.Pickaxe.TierI.AmountGive", 1);

            Tools.set("Items.Pickaxe.TierII.CanBuy.IsInQuickMenu.Name", "&aIron Pickaxe (Efficiency II)");
            List<String> PickaxeTierIICanBuy1 = new ArrayList<>();
            PickaxeTierIICanBuy1.add("&7Cost: &f%cost%");
            PickaxeTierIICanBuy1.add("&7Tier: &eII");
            PickaxeTierIICanBuy1.add(" ");
            PickaxeTierIICanBuy1.add("&7This is a upgradable item.");
            PickaxeTierIICanBuy1.add("&7It will lose 1 tier upon");
            PickaxeTierIICanBuy1.add("&7death!");
            PickaxeTierIICanBuy1.add(" ");
            PickaxeTierIICanBuy1.add("&7You will permanently");
            PickaxeTierIICanBuy1.add("&7respawn with at least the");
            PickaxeTierIICanBuy1.add("&7lowest tier.");
            PickaxeTierIICanBuy1.add(" ");
            PickaxeTierIICanBuy1.add("&eClick to purchase!");
            Tools.set("Items.Pickaxe.TierII.CanBuy.IsInQuickMenu.Description", PickaxeTierIICanBuy1);
            Tools.set("Items.Pickaxe.TierII.CanBuy.IsNotInQuickMenu.Name", "&aIron Pickaxe (Efficiency II)");
            List<String> PickaxeTierIICanBuy11 = new ArrayList<>();
            PickaxeTierIICanBuy11.add("&7Cost: &f%cost%");
            PickaxeTierIICanBuy11.add("&7Tier: &eII");
            PickaxeTierIICanBuy11.add(" ");
            PickaxeTierIICanBuy11.add("&7This is a upgradable item.");
            PickaxeTierIICanBuy11.add("&7It will lose 1 tier upon");
            PickaxeTierIICanBuy11.add("&7death!");
            PickaxeTierIICanBuy11.add(" ");
            PickaxeTierIICanBuy11.add("&7You will permanently");
            PickaxeTierIICanBuy11.add("&7respawn with at least the");
            PickaxeTierIICanBuy11.add("&7lowest tier.");
            PickaxeTierIICanBuy11.add(" ");
            PickaxeTierIICanBuy11.add("&bSneak Click to add to Quick Buy!");
            PickaxeTierIICanBuy11.add("&eClick to purchase!");
            Tools.set("Items.Pickaxe.TierII.CanBuy.IsNotInQuickMenu.Description", PickaxeTierIICanBuy11);
            Tools.set("Items.Pickaxe.TierII.CanNotBuy.IsInQuickMenu.Name", "&cIron Pickaxe (Efficiency II)");
            List<String> PickaxeTierIICanNotBuy1 = new ArrayList<>();
            PickaxeTierIICanNotBuy1.add("&7Cost: &f%cost%");
            PickaxeTierIICanNotBuy1.add("&7Tier: &eII");
            PickaxeTierIICanNotBuy1.add(" ");
            PickaxeTierIICanNotBuy1.add("&7This is a upgradable item.");
            PickaxeTierIICanNotBuy1.add("&7It will lose 1 tier upon");
            PickaxeTierIICanNotBuy1.add("&7death!");
            PickaxeTierIICanNotBuy1.add(" ");
            PickaxeTierIICanNotBuy1.add("&7You will permanently");
            PickaxeTierIICanNotBuy1.add("&7respawn with at least the");
            PickaxeTierIICanNotBuy1.add("&7lowest tier.");
            PickaxeTierIICanNotBuy1.add(" ");
            PickaxeTierIICanNotBuy1.add("&cYou don't have enough Iron!");
            Tools.set("Items.Pickaxe.TierII.CanNotBuy.IsInQuickMenu.Description", PickaxeTierIICanNotBuy1);
            Tools.set("Items.Pickaxe.TierII.CanNotBuy.IsNotInQuickMenu.Name", "&cIron Pickaxe (Efficiency II)");
            List<String> PickaxeTierIICanNotBuy11 = new ArrayList<>();
            PickaxeTierIICanNotBuy11.add("&7Cost: &f%cost%");
            PickaxeTierIICanNotBuy11.add("&7Tier: &eII");
            PickaxeTierIICanNotBuy11.add(" ");
            PickaxeTierIICanNotBuy11.add("&7This is a upgradable item.");
            PickaxeTierIICanNotBuy11.add("&7It will lose 1 tier upon");
            PickaxeTierIICanNotBuy11.add("&7death!");
            PickaxeTierIICanNotBuy11.add(" ");
            PickaxeTierIICanNotBuy11.add("&7You will permanently");
            PickaxeTierIICanNotBuy11.add("&7respawn with at least the");
            PickaxeTierIICanNotBuy11.add("&7lowest tier.");
            PickaxeTierIICanNotBuy11.add(" ");
            PickaxeTierIICanNotBuy11.add("&bSneak Click to add to Quick Buy!");
            PickaxeTierIICanNotBuy11.add("&cYou don't have enough Iron!");
            Tools.set("Items.Pickaxe.TierII.CanNotBuy.IsNotInQuickMenu.Description", PickaxeTierIICanNotBuy11);
            Tools.set("Items.Pickaxe.TierII.CostMaterial", 265);
            Tools.set("Items.Pickaxe.TierII.AmountCost", 10);
            Tools.set("Items.Pickaxe.TierII.Material",257);
            Tools.set("Items.Pickaxe.TierII.Data",0);
            Tools.set("Items.Pickaxe.TierII.AmountGive", 1);

            // From TierIII on, the cost line uses a different colour code, and the shortage text
            // and CostMaterial change with it.
            Tools.set("Items.Pickaxe.TierIII.CanBuy.IsInQuickMenu.Name", "&aGold Pickaxe (Efficiency III, Sharpness II)");
            List<String> PickaxeTierIIICanBuy1 = new ArrayList<>();
            PickaxeTierIIICanBuy1.add("&7Cost: &6%cost%");
            PickaxeTierIIICanBuy1.add("&7Tier: &eIII");
            PickaxeTierIIICanBuy1.add(" ");
            PickaxeTierIIICanBuy1.add("&7This is a upgradable item.");
            PickaxeTierIIICanBuy1.add("&7It will lose 1 tier upon");
            PickaxeTierIIICanBuy1.add("&7death!");
            PickaxeTierIIICanBuy1.add(" ");
            PickaxeTierIIICanBuy1.add("&7You will permanently");
            PickaxeTierIIICanBuy1.add("&7respawn with at least the");
            PickaxeTierIIICanBuy1.add("&7lowest tier.");
            PickaxeTierIIICanBuy1.add(" ");
            PickaxeTierIIICanBuy1.add("&eClick to purchase!");
            Tools.set("Items.Pickaxe.TierIII.CanBuy.IsInQuickMenu.Description", PickaxeTierIIICanBuy1);
            Tools.set("Items.Pickaxe.TierIII.CanBuy.IsNotInQuickMenu.Name", "&aGold Pickaxe (Efficiency III, Sharpness II)");
            List<String> PickaxeTierIIICanBuy11 = new ArrayList<>();
            PickaxeTierIIICanBuy11.add("&7Cost: &6%cost%");
            PickaxeTierIIICanBuy11.add("&7Tier: &eIII");
            PickaxeTierIIICanBuy11.add(" ");
            PickaxeTierIIICanBuy11.add("&7This is a upgradable item.");
            PickaxeTierIIICanBuy11.add("&7It will lose 1 tier upon");
            PickaxeTierIIICanBuy11.add("&7death!");
            PickaxeTierIIICanBuy11.add(" ");
            PickaxeTierIIICanBuy11.add("&7You will permanently");
            PickaxeTierIIICanBuy11.add("&7respawn with at least the");
            PickaxeTierIIICanBuy11.add("&7lowest tier.");
            PickaxeTierIIICanBuy11.add(" ");
            PickaxeTierIIICanBuy11.add("&bSneak Click to add to Quick Buy!");
            PickaxeTierIIICanBuy11.add("&eClick to purchase!");
            Tools.set("Items.Pickaxe.TierIII.CanBuy.IsNotInQuickMenu.Description", PickaxeTierIIICanBuy11);
            Tools.set("Items.Pickaxe.TierIII.CanNotBuy.IsInQuickMenu.Name", "&cGold Pickaxe (Efficiency III, Sharpness II)");
            List<String> PickaxeTierIIICanNotBuy1 = new ArrayList<>();
            PickaxeTierIIICanNotBuy1.add("&7Cost: &6%cost%");
            PickaxeTierIIICanNotBuy1.add("&7Tier: &eIII");
            PickaxeTierIIICanNotBuy1.add(" ");
            PickaxeTierIIICanNotBuy1.add("&7This is a upgradable item.");
            PickaxeTierIIICanNotBuy1.add("&7It will lose 1 tier upon");
            PickaxeTierIIICanNotBuy1.add("&7death!");
            PickaxeTierIIICanNotBuy1.add(" ");
            PickaxeTierIIICanNotBuy1.add("&7You will permanently");
            PickaxeTierIIICanNotBuy1.add("&7respawn with at least the");
            PickaxeTierIIICanNotBuy1.add("&7lowest tier.");
            PickaxeTierIIICanNotBuy1.add(" ");
            PickaxeTierIIICanNotBuy1.add("&cYou don't have enough Gold!");
            Tools.set("Items.Pickaxe.TierIII.CanNotBuy.IsInQuickMenu.Description", PickaxeTierIIICanNotBuy1);
            Tools.set("Items.Pickaxe.TierIII.CanNotBuy.IsNotInQuickMenu.Name", "&cGold Pickaxe (Efficiency III, Sharpness II)");
            List<String> PickaxeTierIIICanNotBuy11 = new ArrayList<>();
            PickaxeTierIIICanNotBuy11.add("&7Cost: &6%cost%");
            PickaxeTierIIICanNotBuy11.add("&7Tier: &eIII");
            PickaxeTierIIICanNotBuy11.add(" ");
            PickaxeTierIIICanNotBuy11.add("&7This is a upgradable item.");
            PickaxeTierIIICanNotBuy11.add("&7It will lose 1 tier upon");
            PickaxeTierIIICanNotBuy11.add("&7death!");
            PickaxeTierIIICanNotBuy11.add(" ");
            PickaxeTierIIICanNotBuy11.add("&7You will permanently");
            PickaxeTierIIICanNotBuy11.add("&7respawn with at least the");
            PickaxeTierIIICanNotBuy11.add("&7lowest tier.");
            PickaxeTierIIICanNotBuy11.add(" ");
            PickaxeTierIIICanNotBuy11.add("&bSneak Click to add to Quick Buy!");
            PickaxeTierIIICanNotBuy11.add("&cYou don't have enough Gold!");
            Tools.set("Items.Pickaxe.TierIII.CanNotBuy.IsNotInQuickMenu.Description", PickaxeTierIIICanNotBuy11);
            // TierIII's AmountCost of 3 is lower than TierII's 10 because it sits alongside a
            // different CostMaterial.
            Tools.set("Items.Pickaxe.TierIII.CostMaterial", 266);
            Tools.set("Items.Pickaxe.TierIII.AmountCost", 3);
            Tools.set("Items.Pickaxe.TierIII.Material",285);
            Tools.set("Items.Pickaxe.TierIII.Data",0);
            Tools.set("Items.Pickaxe.TierIII.AmountGive", 1);

            Tools.set("Items.Pickaxe.TierIV.CanBuy.IsInQuickMenu.Name", "&aDiamond Pickaxe (Efficiency III)");
            List<String> PickaxeTierIVCanBuy1 = new ArrayList<>();
            PickaxeTierIVCanBuy1.add("&7Cost: &6%cost%");
            PickaxeTierIVCanBuy1.add("&7Tier: &eIV");
            PickaxeTierIVCanBuy1.add(" ");
            PickaxeTierIVCanBuy1.add("&7This is a upgradable item.");
            PickaxeTierIVCanBuy1.add("&7It will lose 1 tier upon");
            PickaxeTierIVCanBuy1.add("&7death!");
            PickaxeTierIVCanBuy1.add(" ");
            PickaxeTierIVCanBuy1.add("&7You will permanently");
            PickaxeTierIVCanBuy1.add("&7respawn with at least the");
            PickaxeTierIVCanBuy1.add("&7lowest tier.");
            PickaxeTierIVCanBuy1.add(" ");
            PickaxeTierIVCanBuy1.add("&eClick to purchase!");
            Tools.set("Items.Pickaxe.TierIV.CanBuy.IsInQuickMenu.Description", PickaxeTierIVCanBuy1);
            Tools.set("Items.Pickaxe.TierIV.CanBuy.IsNotInQuickMenu.Name", "&aDiamond Pickaxe (Efficiency III)");
            List<String> PickaxeTierIVCanBuy11 = new ArrayList<>();
            PickaxeTierIVCanBuy11.add("&7Cost: &6%cost%");
            PickaxeTierIVCanBuy11.add("&7Tier: &eIV");
            PickaxeTierIVCanBuy11.add(" ");
            PickaxeTierIVCanBuy11.add("&7This is a upgradable item.");
            PickaxeTierIVCanBuy11.add("&7It will lose 1 tier upon");
            PickaxeTierIVCanBuy11.add("&7death!");
            PickaxeTierIVCanBuy11.add(" ");
            PickaxeTierIVCanBuy11.add("&7You will permanently");
            PickaxeTierIVCanBuy11.add("&7respawn with at least the");
            PickaxeTierIVCanBuy11.add("&7lowest tier.");
            PickaxeTierIVCanBuy11.add(" ");
            PickaxeTierIVCanBuy11.add("&bSneak Click to add to Quick Buy!");
            PickaxeTierIVCanBuy11.add("&eClick to purchase!");
            Tools.set("Items.Pickaxe.TierIV.CanBuy.IsNotInQuickMenu.Description", PickaxeTierIVCanBuy11);
            Tools.set("Items.Pickaxe.TierIV.CanNotBuy.IsInQuickMenu.Name", "&cDiamond Pickaxe (Efficiency III)");
            List<String> PickaxeTierIVCanNotBuy1 = new ArrayList<>();
            PickaxeTierIVCanNotBuy1.add("&7Cost: &6%cost%");
            PickaxeTierIVCanNotBuy1.add("&7Tier: &eIV");
            PickaxeTierIVCanNotBuy1.add(" ");
            PickaxeTierIVCanNotBuy1.add("&7This is a upgradable item.");
            PickaxeTierIVCanNotBuy1.add("&7It will lose 1 tier upon");
            PickaxeTierIVCanNotBuy1.add("&7death!");
            PickaxeTierIVCanNotBuy1.add(" ");
            PickaxeTierIVCanNotBuy1.add("&7You will permanently");
            PickaxeTierIVCanNotBuy1.add("&7respawn with at least the");
            PickaxeTierIVCanNotBuy1.add("&7lowest tier.");
            PickaxeTierIVCanNotBuy1.add(" ");
            PickaxeTierIVCanNotBuy1.add("&cYou don't have enough Gold!");
            Tools.set("Items.Pickaxe.TierIV.CanNotBuy.IsInQuickMenu.Description", PickaxeTierIVCanNotBuy1);
            Tools.set("Items.Pickaxe.TierIV.CanNotBuy.IsNotInQuickMenu.Name", "&cDiamond Pickaxe (Efficiency III)");
            List<String> PickaxeTierIVCanNotBuy11 = new ArrayList<>();
            PickaxeTierIVCanNotBuy11.add("&7Cost: &6%cost%");
            PickaxeTierIVCanNotBuy11.add("&7Tier: &eIV");
            PickaxeTierIVCanNotBuy11.add(" ");
            PickaxeTierIVCanNotBuy11.add("&7This is a upgradable item.");
            PickaxeTierIVCanNotBuy11.add("&7It will lose 1 tier upon");
            PickaxeTierIVCanNotBuy11.add("&7death!");
            PickaxeTierIVCanNotBuy11.add(" ");
            PickaxeTierIVCanNotBuy11.add("&7You will permanently");
            PickaxeTierIVCanNotBuy11.add("&7respawn with at least the");
            PickaxeTierIVCanNotBuy11.add("&7lowest tier.");
            PickaxeTierIVCanNotBuy11.add(" ");
            PickaxeTierIVCanNotBuy11.add("&bSneak Click to add to Quick Buy!");
            PickaxeTierIVCanNotBuy11.add("&cYou don't have enough Gold!");
            Tools.set("Items.Pickaxe.TierIV.CanNotBuy.IsNotInQuickMenu.Description", PickaxeTierIVCanNotBuy11);
            Tools.set("Items.Pickaxe.TierIV.CostMaterial", 266);
            Tools.set("Items.Pickaxe.TierIV.AmountCost", 6);
            Tools.set("Items.Pickaxe.TierIV.Material",278);
            Tools.set("Items.Pickaxe.TierIV.Data",0);
            Tools.set("Items.Pickaxe.TierIV.AmountGive", 1);

            // A single Slot at Items.Pickaxe level covers all four tiers, so one slot holds
            // whichever tier is shown.
            Tools.set("Items.Pickaxe.Slot", 21);

            //Axe
            Tools.set("Items.Axe.TierI.CanBuy.IsInQuickMenu.Name", "&aWooden Axe (Efficiency I)");
            // The Axe uses the same tier layout and the same tier costs as the Pickaxe, 10, 10, 3
            // and 6.
            List<String> AxeTierICanBuy1 = new ArrayList<>();
            AxeTierICanBuy1.add("&7Cost: &f%cost%");
            AxeTierICanBuy1.add("&7Tier: &eI");
            AxeTierICanBuy1.add(" ");
            AxeTierICanBuy1.add("&7This is a upgradable item.");
            AxeTierICanBuy1.add("&7It will lose 1 tier upon");
            AxeTierICanBuy1.add("&7death!");
            AxeTierICanBuy1.add(" ");
            AxeTierICanBuy1.add("&7You will permanently");
            AxeTierICanBuy1.add("&7respawn with at least the");
            AxeTierICanBuy1.add("&7lowest tier.");
            AxeTierICanBuy1.add(" ");
            AxeTierICanBuy1.add("&eClick to purchase!");
            Tools.set("Items.Axe.TierI.CanBuy.IsInQuickMenu.Description", AxeTierICanBuy1);
            Tools.set("Items.Axe.TierI.CanBuy.IsNotInQuickMenu.Name", "&aWooden Axe (Efficiency I)");
            List<String> AxeTierICanBuy11 = new ArrayList<>();
            AxeTierICanBuy11.add("&7Cost: &f%cost%");
            AxeTierICanBuy11.add("&7Tier: &eI");
            AxeTierICanBuy11.add(" ");
            AxeTierICanBuy11.add("&7This is a upgradable item.");
            AxeTierICanBuy11.add("&7It will lose 1 tier upon");
            AxeTierICanBuy11.add("&7death!");
            AxeTierICanBuy11.add(" ");
            AxeTierICanBuy11.add("&7You will permanently");
            AxeTierICanBuy11.add("&7respawn with at least the");
            AxeTierICanBuy11.add("&7lowest tier.");
            AxeTierICanBuy11.add(" ");
            AxeTierICanBuy11.add("&bSneak Click to add to Quick Buy!");
            AxeTierICanBuy11.add("&eClick to purchase!");
            Tools.set("Items.Axe.TierI.CanBuy.IsNotInQuickMenu.Description", AxeTierICanBuy11);
            Tools.set("Items.Axe.TierI.CanNotBuy.IsInQuickMenu.Name", "&cWooden Axe (Efficiency I)");
            List<String> AxeTierICanNotBuy1 = new ArrayList<>();
            AxeTierICanNotBuy1.add("&7Cost: &f%cost%");
            AxeTierICanNotBuy1.add("&7Tier: &eI");
            AxeTierICanNotBuy1.add(" ");
            AxeTierICanNotBuy1.add("&7This is a upgradable item.");
            AxeTierICanNotBuy1.add("&7It will lose 1 tier upon");
            AxeTierICanNotBuy1.add("&7death!");
            AxeTierICanNotBuy1.add(" ");
            AxeTierICanNotBuy1.add("&7You will permanently");
            AxeTierICanNotBuy1.add("&7respawn with at least the");
            AxeTierICanNotBuy1.add("&7lowest tier.");
            AxeTierICanNotBuy1.add(" ");
            AxeTierICanNotBuy1.add("&cYou don't have enough Iron!");
            Tools.set("Items.Axe.TierI.CanNotBuy.IsInQuickMenu.Description", AxeTierICanNotBuy1);
            Tools.set("Items.Axe.TierI.CanNotBuy.IsNotInQuickMenu.Name", "&cWooden Axe (Efficiency I)");
            List<String> AxeTierICanNotBuy11 = new ArrayList<>();
            AxeTierICanNotBuy11.add("&7Cost: &f%cost%");
            AxeTierICanNotBuy11.add("&7Tier: &eI");
            AxeTierICanNotBuy11.add(" ");
            AxeTierICanNotBuy11.add("&7This is a upgradable item.");
            AxeTierICanNotBuy11.add("&7It will lose 1 tier upon");
            AxeTierICanNotBuy11.add("&7death!");
            AxeTierICanNotBuy11.add(" ");
            AxeTierICanNotBuy11.add("&7You will permanently");
            AxeTierICanNotBuy11.add("&7respawn with at least the");
            AxeTierICanNotBuy11.add("&7lowest tier.");
            AxeTierICanNotBuy11.add(" ");
            AxeTierICanNotBuy11.add("&bSneak Click to add to Quick Buy!");
            AxeTierICanNotBuy11.add("&cYou don't have enough Iron!");
            Tools.set("Items.Axe.TierI.CanNotBuy.IsNotInQuickMenu.Description", AxeTierICanNotBuy11);
            Tools.set("Items.Axe.TierI.CostMaterial", 265);
            Tools.set("Items.Axe.TierI.AmountCost", 10);
            Tools.set("Items.Axe.TierI.Material",271);
            Tools.set("Items.Axe.TierI.Data",0);
            Tools.set("Items.Axe.TierI.AmountGive", 1);

            Tools.set("Items.Axe.TierII.CanBuy.IsInQuickMenu.Name", "&aStone Axe (Efficiency I)");
            List<String> AxeTierIICanBuy1 = new ArrayList<>();
            AxeTierIICanBuy1.add("&7Cost: &f%cost%");
            // TierII to TierIV add an "Upgraded" line, so their descriptions have thirteen entries
            // where TierI has twelve.
            AxeTierIICanBuy1.add("&7Upgraded: &eSharpness I");
            AxeTierIICanBuy1.add("&7Tier: &eII");
            AxeTierIICanBuy1.add(" ");
            AxeTierIICanBuy1.add("&7This is a upgradable item.");
            AxeTierIICanBuy1.add("&7It will lose 1 tier upon");
            AxeTierIICanBuy1.add("&7death!");
            AxeTierIICanBuy1.add(" ");
            AxeTierIICanBuy1.add("&7You will permanently");
            AxeTierIICanBuy1.add("&7respawn with at least the");
            AxeTierIICanBuy1.add("&7lowest tier.");
            AxeTierIICanBuy1.add(" ");
            AxeTierIICanBuy1.add("&eClick to purchase!");
            Tools.set("Items.Axe.TierII.CanBuy.IsInQuickMenu.Description", AxeTierIICanBuy1);
            Tools.set("Items.Axe.TierII.CanBuy.IsNotInQuickMenu.Name", "&aStone Axe (Efficiency I)");
            List<String> AxeTierIICanBuy11 = new ArrayList<>();
            AxeTierIICanBuy11.add("&7Cost: &f%cost%");
            AxeTierIICanBuy11.add("&7Upgraded: &eSharpness I");
            AxeTierIICanBuy11.add("&7Tier: &eII");
            AxeTierIICanBuy11.add(" ");
            AxeTierIICanBuy11.add("&7This is a upgradable item.");
            AxeTierIICanBuy11.add("&7It will lose 1 tier upon");
            AxeTierIICanBuy11.add("&7death!");
            AxeTierIICanBuy11.add(" ");
            AxeTierIICanBuy11.add("&7You will permanently");
            AxeTierIICanBuy11.add("&7respawn with at least the");
            AxeTierIICanBuy11.add("&7lowest tier.");
            AxeTierIICanBuy11.add(" ");
            AxeTierIICanBuy11.add("&bSneak Click to add to Quick Buy!");
            AxeTierIICanBuy11.add("&eClick to purchase!");
            Tools.set("Items.Axe.TierII.CanBuy.IsNotInQuickMenu.Description", AxeTierIICanBuy11);
            Tools.set("Items.Axe.TierII.CanNotBuy.IsInQuickMenu.Name", "&cStone Axe (Efficiency I)");
            List<String> AxeTierIICanNotBuy1 = new ArrayList<>();
            AxeTierIICanNotBuy1.add("&7Cost: &f%cost%");
            AxeTierIICanNotBuy1.add("&7Upgraded: &eSharpness I");
            AxeTierIICanNotBuy1.add("&7Tier: &eII");
            AxeTierIICanNotBuy1.add(" ");
            AxeTierIICanNotBuy1.add("&7This is a upgradable item.");
            AxeTierIICanNotBuy1.add("&7It will lose 1 tier upon");
            AxeTierIICanNotBuy1.add("&7death!");
            AxeTierIICanNotBuy1.add(" ");
            AxeTierIICanNotBuy1.add("&7You will permanently");
            AxeTierIICanNotBuy1.add("&7respawn with at least the");
            AxeTierIICanNotBuy1.add("&7lowest tier.");
            AxeTierIICanNotBuy1.add(" ");
            AxeTierIICanNotBuy1.add("&cYou don't have enough Iron!");
            Tools.set("Items.Axe.TierII.CanNotBuy.IsInQuickMenu.Description", AxeTierIICanNotBuy1);
            Tools.set("Items.Axe.TierII.CanNotBuy.IsNotInQuickMenu.Name", "&cStone Axe (Efficiency I)");
            List<String> AxeTierIICanNotBuy11 = new ArrayList<>();
            AxeTierIICanNotBuy11.add("&7Cost: &f%cost%");
            AxeTierIICanNotBuy11.add("&7Upgraded: &eSharpness I");
            AxeTierIICanNotBuy11.add("&7Tier: &eII");
            AxeTierIICanNotBuy11.add(" ");
            AxeTierIICanNotBuy11.add("&7This is a upgradable item.");
            AxeTierIICanNotBuy11.add("&7It will lose 1 tier upon");
            AxeTierIICanNotBuy11.add("&7death!");
            AxeTierIICanNotBuy11.add(" ");
            AxeTierIICanNotBuy11.add("&7You will permanently");
            AxeTierIICanNotBuy11.add("&7respawn with at least the");
            AxeTierIICanNotBuy11.add("&7lowest tier.");
            AxeTierIICanNotBuy11.add(" ");
            AxeTierIICanNotBuy11.add("&bSneak Click to add to Quick Buy!");
            AxeTierIICanNotBuy11.add("&cYou don't have enough Iron!");
            Tools.set("Items.Axe.TierII.CanNotBuy.IsNotInQuickMenu.Description", AxeTierIICanNotBuy11);
            Tools.set("Items.Axe.TierII.CostMaterial", 265);
            Tools.set("Items.Axe.TierII.AmountCost", 10);
            Tools.set("Items.Axe.TierII.Material",275);
            Tools.set("Items.Axe.TierII.Data",0);
            Tools.set("Items.Axe.TierII.AmountGive", 1);

            Tools.set("Items.Axe.TierIII.CanBuy.IsInQuickMenu.Name", "&aIron Axe (Efficiency II)");
            List<String> AxeTierIIICanBuy1 = new ArrayList<>();
            AxeTierIIICanBuy1.add("&7Cost: &6%cost%");
            AxeTierIIICanBuy1.add("&7Upgraded: &eSharpness I");
            AxeTierIIICanBuy1.add("&7Tier: &eIII");
            AxeTierIIICanBuy1.add(" ");
            AxeTierIIICanBuy1.add("&7This is a upgradable item.");
            AxeTierIIICanBuy1.add("&7It will lose 1 tier upon");
            AxeTierIIICanBuy1.add("&7death!");
            AxeTierIIICanBuy1.add(" ");
            AxeTierIIICanBuy1.add("&7You will permanently");
            AxeTierIIICanBuy1.add("&7respawn with at least the");
            AxeTierIIICanBuy1.add("&7lowest tier.");
            AxeTierIIICanBuy1.add(" ");
            AxeTierIIICanBuy1.add("&eClick to purchase!");
            Tools.set("Items.Axe.TierIII.CanBuy.IsInQuickMenu.Description", AxeTierIIICanBuy1);
            Tools.set("Items.Axe.TierIII.CanBuy.IsNotInQuickMenu.Name", "&aIron Axe (Efficiency II)");
            List<String> AxeTierIIICanBuy11 = new ArrayList<>();
            AxeTierIIICanBuy11.add("&7Cost: &6%cost%");
            AxeTierIIICanBuy11.add("&7Upgraded: &eSharpness I");
            AxeTierIIICanBuy11.add("&7Tier: &eIII");
            AxeTierIIICanBuy11.add(" ");
            AxeTierIIICanBuy11.add("&7This is a upgradable item.");
            AxeTierIIICanBuy11.add("&7It will lose 1 tier upon");
            AxeTierIIICanBuy11.add("&7death!");
            AxeTierIIICanBuy11.add(" ");
            AxeTierIIICanBuy11.add("&7You will permanently");
            AxeTierIIICanBuy11.add("&7respawn with at least the");
            AxeTierIIICanBuy11.add("&7lowest tier.");
            AxeTierIIICanBuy11.add(" ");
            AxeTierIIICanBuy11.add("&bSneak Click to add to Quick Buy!");
            AxeTierIIICanBuy11.add("&eClick to purchase!");
            Tools.set("Items.Axe.TierIII.CanBuy.IsNotInQuickMenu.Description", AxeTierIIICanBuy11);
            Tools.set("Items.Axe.TierIII.CanNotBuy.IsInQuickMenu.Name", "&cIron Axe (Efficiency II)");
            List<String> AxeTierIIICanNotBuy1 = new ArrayList<>();
            AxeTierIIICanNotBuy1.add("&7Cost: &6%cost%");
            AxeTierIIICanNotBuy1.add("&7Upgraded: &eSharpness I");
            AxeTierIIICanNotBuy1.add("&7Tier: &eIII");
            AxeTierIIICanNotBuy1.add(" ");
            AxeTierIIICanNotBuy1.add("&7This is a upgradable item.");
            AxeTierIIICanNotBuy1.add("&7It will lose 1 tier upon");
            AxeTierIIICanNotBuy1.add("&7death!");
            AxeTierIIICanNotBuy1.add(" ");
            AxeTierIIICanNotBuy1.add("&7You will permanently");
            AxeTierIIICanNotBuy1.add("&7respawn with at least the");
            AxeTierIIICanNotBuy1.add("&7lowest tier.");
            AxeTierIIICanNotBuy1.add(" ");
            AxeTierIIICanNotBuy1.add("&cYou don't have enough Gold!");
            Tools.set("Items.Axe.TierIII.CanNotBuy.IsInQuickMenu.Description", AxeTierIIICanNotBuy1);
            Tools.set("Items.Axe.TierIII.CanNotBuy.IsNotInQuickMenu.Name", "&cIron Axe (Efficiency II)");
            List<String> AxeTierIIICanNotBuy11 = new ArrayList<>();
            AxeTierIIICanNotBuy11.add("&7Cost: &6%cost%");
            AxeTierIIICanNotBuy11.add("&7Upgraded: &eSharpness I");
            AxeTierIIICanNotBuy11.add("&7Tier: &eIII");
            AxeTierIIICanNotBuy11.add(" ");
            AxeTierIIICanNotBuy11.add("&7This is a upgradable item.");
            AxeTierIIICanNotBuy11.add("&7It will lose 1 tier upon");
            AxeTierIIICanNotBuy11.add("&7death!");
            AxeTierIIICanNotBuy11.add(" ");
            AxeTierIIICanNotBuy11.add("&7You will permanently");
            AxeTierIIICanNotBuy11.add("&7respawn with at least the");
            AxeTierIIICanNotBuy11.add("&7lowest tier.");
            AxeTierIIICanNotBuy11.add(" ");
            AxeTierIIICanNotBuy11.add("&bSneak Click to add to Quick Buy!");
            AxeTierIIICanNotBuy11.add("&cYou don't have enough Gold!");
            Tools.set("Items.Axe.TierIII.CanNotBuy.IsNotInQuickMenu.Description", AxeTierIIICanNotBuy11);
            Tools.set("Items.Axe.TierIII.CostMaterial", 266);
            Tools.set("Items.Axe.TierIII.AmountCost", 3);
            Tools.set("Items.Axe.TierIII.Material",258);
            Tools.set("Items.Axe.TierIII.Data",0);
            Tools.set("Items.Axe.TierIII.AmountGive", 1);

            Tools.set("Items.Axe.TierIV.CanBuy.IsInQuickMenu.Name", "&aDiamond Axe (Efficiency III)");
            List<String> AxeTierIVCanBuy1 = new ArrayList<>();
            AxeTierIVCanBuy1.add("&7Cost: &6%cost%");
            AxeTierIVCanBuy1.add("&7Upgraded: &eSharpness I");
            AxeTierIVCanBuy1.add("&7Tier: &eIV");
            AxeTierIVCanBuy1.add(" ");
            AxeTierIVCanBuy1.add("&7This is a upgradable item.");
            AxeTierIVCanBuy1.add("&7It will lose 1 tier upon");
            AxeTierIVCanBuy1.add("&7death!");
            AxeTierIVCanBuy1.add(" ");
            AxeTierIVCanBuy1.add("&7You will permanently");
            AxeTierIVCanBuy1.add("&7respawn with at least the");
            AxeTierIVCanBuy1.add("&7lowest tier.");
            AxeTierIVCanBuy1.add(" ");
            AxeTierIVCanBuy1.add("&eClick to purchase!");
            Tools.set("Items.Axe.TierIV.CanBuy.IsInQuickMenu.Description", AxeTierIVCanBuy1);
            Tools.set("Items.Axe.TierIV.CanBuy.IsNotInQuickMenu.Name", "&aDiamond Axe (Efficiency III)");
            List<String> AxeTierIVCanBuy11 = new ArrayList<>();
            AxeTierIVCanBuy11.add("&7Cost: &6%cost%");
            AxeTierIVCanBuy11.add("&7Upgraded: &eSharpness I");
            AxeTierIVCanBuy11.add("&7Tier: &eIV");
            AxeTierIVCanBuy11.add(" ");
            AxeTierIVCanBuy11.add("&7This is a upgradable item.");
            AxeTierIVCanBuy11.add("&7It will lose 1 tier upon");
            AxeTierIVCanBuy11.add("&7death!");
            AxeTierIVCanBuy11.add(" ");
            AxeTierIVCanBuy11.add("&7You will permanently");
            AxeTierIVCanBuy11.add("&7respawn with at least the");
            AxeTierIVCanBuy11.add("&7lowest tier.");
            AxeTierIVCanBuy11.add(" ");
            AxeTierIVCanBuy11.add("&bSneak Click to add to Quick Buy!");
            AxeTierIVCanBuy11.add("&eClick to purchase!");
            Tools.set("Items.Axe.TierIV.CanBuy.IsNotInQuickMenu.Description", AxeTierIVCanBuy11);
            Tools.set("Items.Axe.TierIV.CanNotBuy.IsInQuickMenu.Name", "&cDiamond Axe (Efficiency III)");
            List<String> AxeTierIVCanNotBuy1 = new ArrayList<>();
            AxeTierIVCanNotBuy1.add("&7Cost: &6%cost%");
            AxeTierIVCanNotBuy1.add("&7Upgraded: &eSharpness I");
            AxeTierIVCanNotBuy1.add("&7Tier: &eIV");
            AxeTierIVCanNotBuy1.add(" ");
            AxeTierIVCanNotBuy1.add("&7This is a upgradable item.");
            AxeTierIVCanNotBuy1.add("&7It will lose 1 tier upon");
            AxeTierIVCanNotBuy1.add("&7death!");
            AxeTierIVCanNotBuy1.add(" ");
            AxeTierIVCanNotBuy1.add("&7You will permanently");
            AxeTierIVCanNotBuy1.add("&7respawn with at least the");
            AxeTierIVCanNotBuy1.add("&7lowest tier.");
            AxeTierIVCanNotBuy1.add(" ");
            AxeTierIVCanNotBuy1.add("&cYou don't have enough Gold!");
            Tools.set("Items.Axe.TierIV.CanNotBuy.IsInQuickMenu.Description", AxeTierIVCanNotBuy1);
            Tools.set("Items.Axe.TierIV.CanNotBuy.IsNotInQuickMenu.Name", "&cDiamond Axe (Efficiency III)");
            List<String> AxeTierIVCanNotBuy11 = new ArrayList<>();
            AxeTierIVCanNotBuy11.add("&7Cost: &6%cost%");
            AxeTierIVCanNotBuy11.add("&7Upgraded: &eSharpness I");
            AxeTierIVCanNotBuy11.add("&7Tier: &eIV");
            AxeTierIVCanNotBuy11.add(" ");
            AxeTierIVCanNotBuy11.add("&7This is a upgradable item.");
            AxeTierIVCanNotBuy11.add("&7It will lose 1 tier upon");
            AxeTierIVCanNotBuy11.add("&7death!");
            AxeTierIVCanNotBuy11.add(" ");
            AxeTierIVCanNotBuy11.add("&7You will permanently");
            AxeTierIVCanNotBuy11.add("&7respawn with at least the");
            AxeTierIVCanNotBuy11.add("&7lowest tier.");
            AxeTierIVCanNotBuy11.add(" ");
            AxeTierIVCanNotBuy11.add("&bSneak Click to add to Quick Buy!");
            AxeTierIVCanNotBuy11.add("&cYou don't have enough Gold!");
            Tools.set("Items.Axe.TierIV.CanNotBuy.IsNotInQuickMenu.Description", AxeTierIVCanNotBuy11);
            Tools.set("Items.Axe.TierIV.CostMaterial", 266);
            Tools.set("Items.Axe.TierIV.AmountCost", 6);
            Tools.set("Items.Axe.TierIV.Material",279);
            Tools.set("Items.Axe.TierIV.Data",0);
            Tools.set("Items.Axe.TierIV.AmountGive", 1);

            // A single Slot at Items.Axe level, 22, covers all four axe tiers.
            Tools.set("Items.Axe.Slot", 22);
            // t is the saveFile key for Inventare/Tools.yml.
            saveFile("t");
        }

        // The Ranged menu, with four items at slots 20 to 23.
        if(!new File(plugin.getDataFolder() + File.separator + "Inventare", "Ranged.yml").exists()){


            creeazaFisier("Inventare" , "Ranged");

            Ranged.set("Name","&8Ranged");
            Ranged.set("Rows",6);

            Ranged.set("Items.QuickBuy.Name","&bQuick Buy");
            // A local QuickBuy list hides the field for this block.
            List<String> QuickBuy = new ArrayList<>();
            QuickBuy.add("&eClick to view!");
            Ranged.set("Items.QuickBuy.Description", QuickBuy);
            Ranged.set("Items.QuickBuy.Material",399);
            Ranged.set("Items.QuickBuy.Data",0);
            Ranged.set("Items.QuickBuy.Slot",1);

            Ranged.set("Items.Blocks.Name","&aBlocks");
            List<String> BlocksContinut5 = new ArrayList<>();
            BlocksContinut5.add("&eClick to view!");
            Ranged.set("Items.Blocks.Description",BlocksContinut5);
            Ranged.set("Items.Blocks.Material",172);
            Ranged.set("Items.Blocks.Data",0);
            Ranged.set("Items.Blocks.Slot",2);


            Ranged.set("Items.Melee.Name","&aMelee");
            List<String> MeleeContinut5 = new ArrayList<>();
            MeleeContinut5.add("&eClick to view!");
            Ranged.set("Items.Melee.Description",MeleeContinut5);
            Ranged.set("Items.Melee.Material",283);
            Ranged.set("Items.Melee.Data",0);
            Ranged.set("Items.Melee.Slot",3);

            Ranged.set("Items.Armor.Name","&aArmor");
            List<String> ArmorContinut5 = new ArrayList<>();
            ArmorContinut5.add("&eClick to view!");
            Ranged.set("Items.Armor.Description",ArmorContinut5);
            Ranged.set("Items.Armor.Material",305);
            Ranged.set("Items.Armor.Data",0);
            Ranged.set("Items.Armor.Slot",4);

            Ranged.set("Items.Tools.Name","&aTools");
            List<String> ToolsContinut5 = new ArrayList<>();
            ToolsContinut5.add("&eClick to view!");
            Ranged.set("Items.Tools.Description",ToolsContinut5);
            Ranged.set("Items.Tools.Material",274);
            Ranged.set("Items.Tools.Data",0);
            Ranged.set("Items.Tools.Slot",5);

            Ranged.set("Items.Ranged.Name","&aRanged");
            List<String> RangedContinut5 =new ArrayList<>();
            RangedContinut5.add("&eClick to view!");
            Ranged.set("Items.Ranged.Description",RangedContinut5);
            Ranged.set("Items.Ranged.Material",261);
            Ranged.set("Items.Ranged.Data",0);
            Ranged.set("Items.Ranged.Slot",6);

            Ranged.set("Items.Potions.Name","&aPotions");
            List<String> PotionsContinut5 =new ArrayList<>();
            PotionsContinut5.add("&eClick to view!");
            Ranged.set("Items.Potions.Description",PotionsContinut5);
            Ranged.set("Items.Potions.Material",379);
            Ranged.set("Items.Potions.Data",0);
            Ranged.set("Items.Potions.Slot",7);

            Ranged.set("Items.Utility.Name","&aUtility");
            List<String> UtilityContinut5 =new ArrayList<>();
            UtilityContinut5.add("&eClick to view!");
            Ranged.set("Items.Utility.Description",UtilityContinut5);
            Ranged.set("Items.Utility.Material",46);
            Ranged.set("Items.Utility.Data",0);
            Ranged.set("Items.Utility.Slot",8);


            // Categories slot 15 equals the Ranged tab slot 6 plus 9.
            Ranged.set("Items.Categories.Name", "&8↑ &7Categories");
            List<String> CategoriesContinut5 = new ArrayList<>();
            CategoriesContinut5.add("&8↓ &7Items");
            Ranged.set("Items.Categories.Description", CategoriesContinut5);
            Ranged.set("Items.Categories.Material", 160);
            Ranged.set("Items.Categories.Data", 13);
            Ranged.set("Items.Categories.Slot", 15);

            Ranged.set("Items.Categories1.Name", "&8↑ &7Categories");
            List<String> Categories1 =  new ArrayList<>();
            Categories1.add("&8↓ &7Items");
            Ranged.set("Items.Categories1.Description", Categories1);
            Ranged.set("Items.Categories1.Material", 160);
            Ranged.set("Items.Categories1.Data", 7);


            // Arrow: AmountCost 2 and AmountGive 8, at slot 20. Here the variant lists carry
            // suffixes 1 and 2 rather than 1 and 11.
            Ranged.set("Items.Arrow.CanBuy.IsInQuickMenu.Name", "&aArrow");
            List<String> ArrowCanBuy1 = new ArrayList<>();
            ArrowCanBuy1.add("&7Cost &6%cost%");
            ArrowCanBuy1.add(" ");
            ArrowCanBuy1.add("&eClick to purchase!");
            Ranged.set("Items.Arrow.CanBuy.IsInQuickMenu.Description", ArrowCanBuy1);
            Ranged.set("Items.Arrow.CanBuy.IsNotInQuickMenu.Name", "&aArrow");
            List<String> ArrowCanBuy2 = new ArrayList<>();
            ArrowCanBuy2.add("&7Cost &6%cost%");
            ArrowCanBuy2.add(" ");
            ArrowCanBuy2.add("&bSneak Click to add to Quick Buy!");
            ArrowCanBuy2.add("&eClick to purchase!");
            Ranged.set("Items.Arrow.CanBuy.IsNotInQuickMenu.Description", ArrowCanBuy2);
            Ranged.set("Items.Arrow.CanNotBuy.IsInQuickMenu.Name", "&cArrow");
            List<String> ArrowCanNotBuy1 = new ArrayList<>();
            ArrowCanNotBuy1.add("&7Cost &6%cost%");
            ArrowCanNotBuy1.add(" ");
            ArrowCanNotBuy1.add("&cYou don't have enough Gold!");
            Ranged.set("Items.Arrow.CanNotBuy.IsInQuickMenu.Description", ArrowCanNotBuy1);
            Ranged.set("Items.Arrow.CanNotBuy.IsNotInQuickMenu.Name", "&cArrow");
            List<String> ArrowCanNotBuy2 = new ArrayList<>();
            ArrowCanNotBuy2.add("&7Cost &6%cost%");
            ArrowCanNotBuy2.add(" ");
            ArrowCanNotBuy2.add("&bSneak Click to add to Quick Buy!");
            ArrowCanNotBuy2.add("&cYou don't have enough Gold!");
            Ranged.set("Items.Arrow.CanNotBuy.IsNotInQuickMenu.Description", ArrowCanNotBuy2);
            Ranged.set("Items.Arrow.CostMaterial", 266);
            Ranged.set("Items.Arrow.AmountCost", 2);
            Ranged.set("Items.Arrow.Material",262);
            Ranged.set("Items.Arrow.Data",0);
            Ranged.set("Items.Arrow.AmountGive", 8);
            Ranged.set("Items.Arrow.Slot",20);

            // Bow, BowPowerI and BowPowerIPunchI store the same Material and Data numbers, so in
            // this file only the key, name, cost and slot tell them apart.
            Ranged.set("Items.Bow.CanBuy.IsInQuickMenu.Name", "&aBow");
            List<String> BowCanBuy1 = new ArrayList<>();
            BowCanBuy1.add("&7Cost &6%cost%");
            BowCanBuy1.add(" ");
            BowCanBuy1.add("&eClick to purchase!");
            Ranged.set("Items.Bow.CanBuy.IsInQuickMenu.Description", BowCanBuy1);
            Ranged.set("Items.Bow.CanBuy.IsNotInQuickMenu.Name", "&aBow");
            List<String> BowCanBuy2 = new ArrayList<>();
            BowCanBuy2.add("&7Cost &6%cost%");
            BowCanBuy2.add(" ");
            BowCanBuy2.add("&bSneak Click to add to Quick Buy!");
            BowCanBuy2.add("&eClick to purchase!");
            Ranged.set("Items.Bow.CanBuy.IsNotInQuickMenu.Description", BowCanBuy2);
            Ranged.set("Items.Bow.CanNotBuy.IsInQuickMenu.Name", "&cBow");
            List<String> BowCanNotBuy1 = new ArrayList<>();
            BowCanNotBuy1.add("&7Cost &6%cost%");
            BowCanNotBuy1.add(" ");
            BowCanNotBuy1.add("&cYou don't have enough Gold!");
            Ranged.set("Items.Bow.CanNotBuy.IsInQuickMenu.Description", BowCanNotBuy1);
            Ranged.set("Items.Bow.CanNotBuy.IsNotInQuickMenu.Name", "&cBow");
            List<String> BowCanNotBuy2 = new ArrayList<>();
            BowCanNotBuy2.add("&7Cost &6%cost%");
            BowCanNotBuy2.add(" ");
            BowCanNotBuy2.add("&bSneak Click to add to Quick Buy!");
            BowCanNotBuy2.add("&cYou don't have enough Gold!");
            Ranged.set("Items.Bow.CanNotBuy.IsNotInQuickMenu.Description", BowCanNotBuy2);
            Ranged.set("Items.Bow.CostMaterial", 266);
            Ranged.set("Items.Bow.AmountCost", 12);
            Ranged.set("Items.Bow.Material",261);
            Ranged.set("Items.Bow.Data",0);
            Ranged.set("Items.Bow.AmountGive", 1);
            Ranged.set("Items.Bow.Slot",21);

            // BowPowerI: AmountCost 24 and AmountGive 1, at slot 22.
            Ranged.set("Items.BowPowerI.CanBuy.IsInQuickMenu.Name", "&aBow (Power I)");
            List<String> BowPowerICanBuy1 = new ArrayList<>();
            BowPowerICanBuy1.add("&7Cost &6%cost%");
            BowPowerICanBuy1.add(" ");
            BowPowerICanBuy1.add("&eClick to purchase!");
            Ranged.set("Items.BowPowerI.CanBuy.IsInQuickMenu.Description", BowPowerICanBuy1);
            Ranged.set("Items.BowPowerI.CanBuy.IsNotInQuickMenu.Name", "&aBow (Power I)");
            List<String> BowPowerICanBuy2 = new ArrayList<>();
            BowPowerICanBuy2.add("&7Cost &6%cost%");
            BowPowerICanBuy2.add(" ");
            BowPowerICanBuy2.add("&bSneak Click to add to Quick Buy!");
            BowPowerICanBuy2.add("&eClick to purchase!");
            Ranged.set("Items.BowPowerI.CanBuy.IsNotInQuickMenu.Description", BowPowerICanBuy2);
            Ranged.set("Items.BowPowerI.CanNotBuy.IsInQuickMenu.Name", "&cBow (Power I)");
            List<String> BowPowerICanNotBuy1 = new ArrayList<>();
            BowPowerICanNotBuy1.add("&7Cost &6%cost%");
            BowPowerICanNotBuy1.add(" ");
            BowPowerICanNotBuy1.add("&cYou don't have enough Gold!");
            Ranged.set("Items.BowPowerI.CanNotBuy.IsInQuickMenu.Description", BowPowerICanNotBuy1);
            Ranged.set("Items.BowPowerI.CanNotBuy.IsNotInQuickMenu.Name", "&cBow (Power I)");
            List<String> BowPowerICanNotBuy2 = new ArrayList<>();
            BowPowerICanNotBuy2.add("&7Cost &6%cost%");
            BowPowerICanNotBuy2.add(" ");
            BowPowerICanNotBuy2.add("&bSneak Click to add to Quick Buy!");
            BowPowerICanNotBuy2.add("&cYou don't have enough Gold!");
            Ranged.set("Items.BowPowerI.CanNotBuy.IsNotInQuickMenu.Description", BowPowerICanNotBuy2);
            Ranged.set("Items.BowPowerI.CostMaterial", 266);
            Ranged.set("Items.BowPowerI.AmountCost", 24);
            Ranged.set("Items.BowPowerI.Material",261);
            Ranged.set("Items.BowPowerI.Data",0);
            Ranged.set("Items.BowPowerI.AmountGive", 1);
            Ranged.set("Items.BowPowerI.Slot",22);

            // BowPowerIPunchI: AmountCost 6 and AmountGive 1, at slot 23.
            Ranged.set("Items.BowPowerIPunchI.CanBuy.IsInQuickMenu.Name", "&aBow (Power I, Punch I)");
            List<String> BowPowerIPunchICanBuy1 = new ArrayList<>();
            BowPowerIPunchICanBuy1.add("&7Cost &2%cost%");
            BowPowerIPunchICanBuy1.add(" ");
            BowPowerIPunchICanBuy1.add("&eClick to purchase!");
            Ranged.set("Items.BowPowerIPunchI.CanBuy.IsInQuickMenu.Description", BowPowerIPunchICanBuy1);
            Ranged.set("Items.BowPowerIPunchI.CanBuy.IsNotInQuickMenu.Name", "&aBow (Power I, Punch I)");
            List<String> BowPowerIPunchICanBuy2 = new ArrayList<>();
            BowPowerIPunchICanBuy2.add("&7Cost &2%cost%");
            BowPowerIPunchICanBuy2.add(" ");
            BowPowerIPunchICanBuy2.add("&bSneak Click to add to Quick Buy!");
            BowPowerIPunchICanBuy2.add("&eClick to purchase!");
            Ranged.set("Items.BowPowerIPunchI.CanBuy.IsNotInQuickMenu.Description", BowPowerIPunchICanBuy2);
            Ranged.set("Items.BowPowerIPunchI.CanNotBuy.IsInQuickMenu.Name", "&cBow (Power I, Punch I)");
            List<String> BowPowerIPunchICanNotBuy1 = new ArrayList<>();
            BowPowerIPunchICanNotBuy1.add("&7Cost &2%cost%");
            BowPowerIPunchICanNotBuy1.add(" ");
            BowPowerIPunchICanNotBuy1.add("&cYou don't have enough Emerald!");
            Ranged.set("Items.BowPowerIPunchI.CanNotBuy.IsInQuickMenu.Description", BowPowerIPunchICanNotBuy1);
            Ranged.set("Items.BowPowerIPunchI.CanNotBuy.IsNotInQuickMenu.Name", "&cBow (Power I, Punch I)");
            List<String> BowPowerIPunchICanNotBuy2 = new ArrayList<>();
            BowPowerIPunchICanNotBuy2.add("&7Cost &2%cost%");
            BowPowerIPunchICanNotBuy2.add(" ");
            BowPowerIPunchICanNotBuy2.add("&bSneak Click to add to Quick Buy!");
            BowPowerIPunchICanNotBuy2.add("&cYou don't have enough Emerald!");
            Ranged.set("Items.BowPowerIPunchI.CanNotBuy.IsNotInQuickMenu.Description", BowPowerIPunchICanNotBuy2);
            Ranged.set("Items.BowPowerIPunchI.CostMaterial", 388);
            Ranged.set("Items.BowPowerIPunchI.AmountCost", 6);
            Ranged.set("Items.BowPowerIPunchI.Material",261);
            Ranged.set("Items.BowPowerIPunchI.Data",0);
            Ranged.set("Items.BowPowerIPunchI.AmountGive", 1);
            Ranged.set("Items.BowPowerIPunchI.Slot",23);

            // r is the saveFile key for Inventare/Ranged.yml.
            saveFile("r");
        }

        // The Potions menu, with three items at slots 20 to 22.
        if(!new File(plugin.getDataFolder() + File.separator + "Inventare", "Potions.yml").exists()){

            creeazaFisier("Inventare" , "Potions");

            Potions.set("Name","&8Potions");
            Potions.set("Rows",6);

            Potions.set("Items.QuickBuy.Name","&bQuick Buy");
            // A local QuickBuy list hides the field for this block.
            List<String> QuickBuy = new ArrayList<>();
            QuickBuy.add("&eClick to view!");
            Potions.set("Items.QuickBuy.Description", QuickBuy);
            Potions.set("Items.QuickBuy.Material",399);
            Potions.set("Items.QuickBuy.Data",0);
            Potions.set("Items.QuickBuy.Slot",1);

            Potions.set("Items.Blocks.Name","&aBlocks");
            List<String> BlocksContinut6 = new ArrayList<>();
            BlocksContinut6.add("&eClick to view!");
            Potions.set("Items.Blocks.Description",BlocksContinut6);
            Potions.set("Items.Blocks.Material",172);
            Potions.set("Items.Blocks.Data",0);
            Potions.set("Items.Blocks.Slot",2);


            Potions.set("Items.Melee.Name","&aMelee");
            List<String> MeleeContinut6 = new ArrayList<>();
            MeleeContinut6.add("&eClick to view!");
            Potions.set("Items.Melee.Description",MeleeContinut6);
            Potions.set("Items.Melee.Material",283);
            Potions.set("Items.Melee.Data",0);
            Potions.set("Items.Melee.Slot",3);

            Potions.set("Items.Armor.Name","&aArmor");
            List<String> ArmorContinut6 = new ArrayList<>();
            ArmorContinut6.add("&eClick to view!");
            Potions.set("Items.Armor.Description",ArmorContinut6);
            Potions.set("Items.Armor.Material",305);
            Potions.set("Items.Armor.Data",0);
            Potions.set("Items.Armor.Slot",4);

            Potions.set("Items.Tools.Name","&aTools");
            List<String> ToolsContinut6 = new ArrayList<>();
            ToolsContinut6.add("&eClick to view!");
            Potions.set("Items.Tools.Description",ToolsContinut6);
            Potions.set("Items.Tools.Material",274);
            Potions.set("Items.Tools.Data",0);
            Potions.set("Items.Tools.Slot",5);

            Potions.set("Items.Ranged.Name","&aRanged");
            List<String> RangedContinut6 =new ArrayList<>();
            RangedContinut6.add("&eClick to view!");
            Potions.set("Items.Ranged.Description",RangedContinut6);
            Potions.set("Items.Ranged.Material",261);
            Potions.set("Items.Ranged.Data",0);
            Potions.set("Items.Ranged.Slot",6);

            Potions.set("Items.Potions.Name","&aPotions");
            List<String> PotionsContinut6 =new ArrayList<>();
            PotionsContinut6.add("&eClick to view!");
            Potions.set("Items.Potions.Description",PotionsContinut6);
            Potions.set("Items.Potions.Material",379);
            Potions.set("Items.Potions.Data",0);
            Potions.set("Items.Potions.Slot",7);

            Potions.set("Items.Utility.Name","&aUtility");
            List<String> UtilityContinut6 =new ArrayList<>();
            UtilityContinut6.add("&eClick to view!");
            Potions.set("Items.Utility.Description",UtilityContinut6);
            Potions.set("Items.Utility.Material",46);
            Potions.set("Items.Utility.Data",0);
            Potions.set("Items.Utility.Slot",8);


            // Categories slot 16 equals the Potions tab slot 7 plus 9.
            Potions.set("Items.Categories.Name", "&8↑ &7Categories");
            List<String> CategoriesContinut6 = new ArrayList<>();
            CategoriesContinut6.add("&8↓ &7Items");
            Potions.set("Items.Categories.Description", CategoriesContinut6);
            Potions.set("Items.Categories.Material", 160);
            Potions.set("Items.Categories.Data", 13);
            Potions.set("Items.Categories.Slot", 16);

            Potions.set("Items.Categories1.Name", "&8↑ &7Categories");
            List<String> Categories1 =  new ArrayList<>();
            Categories1.add("&8↓ &7Items");
            Potions.set("Items.Categories1.Description", Categories1);
            Potions.set("Items.Categories1.Material", 160);
            Potions.set("Items.Categories1.Data", 7);

            // The effect and its duration appear only in the name and description text, for
            // example "(0:45)". No duration or effect key is written.
            Potions.set("Items.SpeedII.CanBuy.IsInQuickMenu.Name", "&aSpeed II Potion (45 seconds)");
            List<String> SpeedIICanBuy1 = new ArrayList<>();
            SpeedIICanBuy1.add("&7Cost &2%cost%");
            SpeedIICanBuy1.add(" ");
            SpeedIICanBuy1.add("&9Speed II (0:45)");
            SpeedIICanBuy1.add(" ");
            SpeedIICanBuy1.add("&eClick to purchase!");
            Potions.set("Items.SpeedII.CanBuy.IsInQuickMenu.Description", SpeedIICanBuy1);
            Potions.set("Items.SpeedII.CanBuy.IsNotInQuickMenu.Name", "&aSpeed II Potion (45 seconds)");
            List<String> SpeedIICanBuy2 = new ArrayList<>();
            SpeedIICanBuy2.add("&7Cost &2%cost%");
            SpeedIICanBuy2.add(" ");
            SpeedIICanBuy2.add("&9Speed II (0:45)");
            SpeedIICanBuy2.add(" ");
            SpeedIICanBuy2.add("&bSneak Click to add to Quick Buy!");
            SpeedIICanBuy2.add("&eClick to purchase!");
            Potions.set("Items.SpeedII.CanBuy.IsNotInQuickMenu.Description", SpeedIICanBuy2);
            Potions.set("Items.SpeedII.CanNotBuy.IsInQuickMenu.Name", "&cSpeed II Potion (45 seconds)");
            List<String> SpeedIICanNotBuy1 = new ArrayList<>();
            SpeedIICanNotBuy1.add("&7Cost &2%cost%");
            SpeedIICanNotBuy1.add(" ");
            SpeedIICanNotBuy1.add("&9Speed II (0:45)");
            SpeedIICanNotBuy1.add(" ");
            SpeedIICanNotBuy1.add("&cYou don't have enough Emerald!");
            Potions.set("Items.SpeedII.CanNotBuy.IsInQuickMenu.Description", SpeedIICanNotBuy1);
            Potions.set("Items.SpeedII.CanNotBuy.IsNotInQuickMenu.Name", "&cSpeed II Potion (45 seconds)");
            List<String> SpeedIICanNotBuy2 = new ArrayList<>();
            SpeedIICanNotBuy2.add("&7Cost &2%cost%");
            SpeedIICanNotBuy2.add(" ");
            SpeedIICanNotBuy2.add("&9Speed II (0:45)");
            SpeedIICanNotBuy2.add(" ");
            SpeedIICanNotBuy2.add("&bSneak Click to add to Quick Buy!");
            SpeedIICanNotBuy2.add("&cYou don't have enough Emerald!");
            Potions.set("Items.SpeedII.CanNotBuy.IsNotInQuickMenu.Description", SpeedIICanNotBuy2);
            Potions.set("Items.SpeedII.CostMaterial", 388);
            Potions.set("Items.SpeedII.AmountCost", 1);
            // The three potions store the same Material and Data numbers, so the key is what
            // separates them.
            Potions.set("Items.SpeedII.Material",373);
            Potions.set("Items.SpeedII.Data",0);
            Potions.set("Items.SpeedII.AmountGive", 1);
            Potions.set("Items.SpeedII.Slot",20);

            Potions.set("Items.JumpV.CanBuy.IsInQuickMenu.Name", "&aJump V Potion (45 seconds)");
            List<String> JumpVCanBuy1 = new ArrayList<>();
            JumpVCanBuy1.add("&7Cost &2%cost%");
            JumpVCanBuy1.add(" ");
            JumpVCanBuy1.add("&9Jump Boost V (0:45)");
            JumpVCanBuy1.add(" ");
            JumpVCanBuy1.add("&eClick to purchase!");
            Potions.set("Items.JumpV.CanBuy.IsInQuickMenu.Description", JumpVCanBuy1);
            Potions.set("Items.JumpV.CanBuy.IsNotInQuickMenu.Name", "&aJump V Potion (45 seconds)");
            List<String> JumpVCanBuy2 = new ArrayList<>();
            JumpVCanBuy2.add("&7Cost &2%cost%");
            JumpVCanBuy2.add(" ");
            JumpVCanBuy2.add("&9Jump Boost V (0:45)");
            JumpVCanBuy2.add(" ");
            JumpVCanBuy2.add("&bSneak Click to add to Quick Buy!");
            JumpVCanBuy2.add("&eClick to purchase!");
            Potions.set("Items.JumpV.CanBuy.IsNotInQuickMenu.Description", JumpVCanBuy2);
            Potions.set("Items.JumpV.CanNotBuy.IsInQuickMenu.Name", "&cJump V Potion (45 seconds)");
            List<String> JumpVCanNotBuy1 = new ArrayList<>();
            JumpVCanNotBuy1.add("&7Cost &2%cost%");
            JumpVCanNotBuy1.add(" ");
            JumpVCanNotBuy1.add("&9Jump Boost V (0:45)");
            JumpVCanNotBuy1.add(" ");
            JumpVCanNotBuy1.add("&cYou don't have enough Emerald!");
            Potions.set("Items.JumpV.CanNotBuy.IsInQuickMenu.Description", JumpVCanNotBuy1);
            Potions.set("Items.JumpV.CanNotBuy.IsNotInQuickMenu.Name", "&cJump V Potion (45 seconds)");
            List<String> JumpVCanNotBuy2 = new ArrayList<>();
            JumpVCanNotBuy2.add("&7Cost &2%cost%");
            JumpVCanNotBuy2.add(" ");
            JumpVCanNotBuy2.add("&9Jump Boost V (0:45)");
            JumpVCanNotBuy2.add(" ");
            JumpVCanNotBuy2.add("&bSneak Click to add to Quick Buy!");
            JumpVCanNotBuy2.add("&cYou don't have enough Emerald!");
            Potions.set("Items.JumpV.CanNotBuy.IsNotInQuickMenu.Description", JumpVCanNotBuy2);
            Potions.set("Items.JumpV.CostMaterial", 388);
            Potions.set("Items.JumpV.AmountCost", 1);
            Potions.set("Items.JumpV.Material",373);
            Potions.set("Items.JumpV.Data",0);
            Potions.set("Items.JumpV.AmountGive", 1);
            Potions.set("Items.JumpV.Slot",21);

            // Invisibility: AmountCost 2 and AmountGive 1, at slot 22.
            Potions.set("Items.Invisibility.CanBuy.IsInQuickMenu.Name", "&aInvisibility Potion (30 seconds)");
            List<String> InvisibilityCanBuy1 = new ArrayList<>();
            InvisibilityCanBuy1.add("&7Cost &2%cost%");
            InvisibilityCanBuy1.add(" ");
            InvisibilityCanBuy1.add("&9Complete Invisibility (0:30)");
            InvisibilityCanBuy1.add(" ");
            InvisibilityCanBuy1.add("&eClick to purchase!");
            Potions.set("Items.Invisibility.CanBuy.IsInQuickMenu.Description", InvisibilityCanBuy1);
            Potions.set("Items.Invisibility.CanBuy.IsNotInQuickMenu.Name", "&aInvisibility Potion (30 seconds)");
            List<String> InvisibilityCanBuy2 = new ArrayList<>();
            InvisibilityCanBuy2.add("&7Cost &2%cost%");
            InvisibilityCanBuy2.add(" ");
            InvisibilityCanBuy2.add("&9Complete Invisibility (0:30)");
            InvisibilityCanBuy2.add(" ");
            InvisibilityCanBuy2.add("&bSneak Click to add to Quick Buy!");
            InvisibilityCanBuy2.add("&eClick to purchase!");
            Potions.set("Items.Invisibility.CanBuy.IsNotInQuickMenu.Description", InvisibilityCanBuy2);
            Potions.set("Items.Invisibility.CanNotBuy.IsInQuickMenu.Name", "&cInvisibility Potion (30 seconds)");
            List<String> InvisibilityCanNotBuy1 = new ArrayList<>();
            InvisibilityCanNotBuy1.add("&7Cost &2%cost%");
            InvisibilityCanNotBuy1.add(" ");
            InvisibilityCanNotBuy1.add("&9Complete Invisibility (0:30)");
            InvisibilityCanNotBuy1.add(" ");
            InvisibilityCanNotBuy1.add("&cYou don't have enough Emerald!");
            Potions.set("Items.Invisibility.CanNotBuy.IsInQuickMenu.Description", InvisibilityCanNotBuy1);
            Potions.set("Items.Invisibility.CanNotBuy.IsNotInQuickMenu.Name", "&cInvisibility Potion (30 seconds)");
            List<String> InvisibilityCanNotBuy2 = new ArrayList<>();
            InvisibilityCanNotBuy2.add("&7Cost &2%cost%");
            InvisibilityCanNotBuy2.add(" ");
            InvisibilityCanNotBuy2.add("&9Complete Invisibility (0:30)");
            InvisibilityCanNotBuy2.add(" ");
            InvisibilityCanNotBuy2.add("&bSneak Click to add to Quick Buy!");
            InvisibilityCanNotBuy2.add("&cYou don't have enough Emerald!");
            Potions.set("Items.Invisibility.CanNotBuy.IsNotInQuickMenu.Description", InvisibilityCanNotBuy2);
            Potions.set("Items.Invisibility.CostMaterial", 388);
            Potions.set("Items.Invisibility.AmountCost", 2);
            Potions.set("Items.Invisibility.Material",373);
            Potions.set("Items.Invisibility.Data",0);
            Potions.set("Items.Invisibility.AmountGive", 1);
            Potions.set("Items.Invisibility.Slot",22);
            // p is the saveFile key for Inventare/Potions.yml.
            saveFile("p");
        }

    }
	
	/**
	 * Writes one scoreboard field to its fixed path in Scoreboards. The key is matched with
	 * equalsIgnoreCase, so "S&D" works like "s&d". The branches form an else-if chain over s&d,
	 * 3&4 and lw, so at most one file is written per call, and any other key, including "Hub",
	 * writes nothing.
	 */
	public void saveScoreboards(String key){
		// s&d writes SoloOrDouble. An IOException is printed and not rethrown, so the method
		// returns normally either way.
		if(key.equalsIgnoreCase("s&d")){
			try {
            SoloOrDouble.save(new File(plugin.getDataFolder() + File.separator + "Scoreboards", "SoloOrDouble.yml"));
            } catch (IOException e) {
            e.printStackTrace();
            } 
		}
		else if(key.equalsIgnoreCase("3&4")){
			// 3&4 writes the underscore-prefixed field to the file whose name has no underscore.
			try {
   	     _3V3V3V3Or4V4V4V4.save(new File(plugin.getDataFolder() + File.separator + "Scoreboards", "3V3V3V3Or4V4V4V4.yml"));
			} catch (IOException e) {
   				e.printStackTrace();
			} 
		}
		else if(key.equalsIgnoreCase("lw")){
			try {
   	     LobbyWait.save(new File(plugin.getDataFolder() + File.separator + "Scoreboards", "LobbyWait.yml"));
			} catch (IOException e) {
   				e.printStackTrace();
			} 
		}
	}
	
	/**
	 * Writes one configuration field to its fixed path, chosen by key with equalsIgnoreCase. The
	 * branches are separate if statements, but the fifteen keys differ from each other ignoring
	 * case, so at most one branch matches. Example: saveFile("QB") writes Inventare/QuickBuy.yml.
	 * An unknown key writes nothing.
	 */
	public void saveFile(String key) {
          // The eight category menus use one- or two-letter keys. Each branch saves to the same
          // path the constructor loaded from.
          if(key.equalsIgnoreCase("qb")){
              try {
              QuickBuy.save(new File(plugin.getDataFolder() + File.separator + "Inventare", "QuickBuy.yml"));
              } catch (IOException e) {
              e.printStackTrace();
              } 
          }
          
          // A failure in any branch is printed by its own catch block, and the method still
          // returns normally.
          if(key.equalsIgnoreCase("b")){
              try {
              Blocks.save(new File(plugin.getDataFolder() + File.separator + "Inventare", "Blocks.yml"));
              } catch (IOException e) {
              e.printStackTrace();
              } 
          }
          
          if(key.equalsIgnoreCase("u")){
              try {
              Utility.save(new File(plugin.getDataFolder() + File.separator + "Inventare", "Utility.yml"));
              } catch (IOException e) {
              e.printStackTrace();
              } 
          }
          
          if(key.equalsIgnoreCase("m")){
              try {
              Melee.save(new File(plugin.getDataFolder() + File.separator + "Inventare", "Melee.yml"));
              } catch (IOException e) {
              e.printStackTrace();
              } 
          }
          
          if(key.equalsIgnoreCase("a")){
              try {
              Armor.save(new File(plugin.getDataFolder() + File.separator + "Inventare", "Armor.yml"));
              } catch (IOException e) {
              e.printStackTrace();
              } 
          }
          
          if(key.equalsIgnoreCase("t")){
              try {
              Tools.save(new File(plugin.getDataFolder() + File.separator + "Inventare", "Tools.yml"));
              } catch (IOException e) {
              e.printStackTrace();
              } 
          }
          
          if(key.equalsIgnoreCase("r")){
              try {
              Ranged.save(new File(plugin.getDataFolder() + File.separator + "Inventare", "Ranged.yml"));
              } catch (IOException e) {
              e.printStackTrace();
              } 
          }
          
          if(key.equalsIgnoreCase("p")){
              try {
              Potions.save(new File(plugin.getDataFolder() + File.separator + "Inventare", "Potions.yml"));
              } catch (IOException e) {
              e.printStackTrace();
              } 
          }
          
        // Stats is written to the data folder root. The object written is the one copied from Main
        // in the constructor.
        if (key.equalsIgnoreCase("Stats")) {
            try {
            Stats.save(new File(plugin.getDataFolder(), "Stats.yml"));
            } catch (IOException e) {
            e.printStackTrace();
            } 
        }
        
        // Items.yml also goes to the data folder root, matching the path the constructor loaded.
        if (key.equalsIgnoreCase("Items")) {
            try {
            Items.save(new File(plugin.getDataFolder(), "Items.yml"));
            } catch (IOException e) {
            e.printStackTrace();
            } 
        }
        
        // UpgradeShop, Traps and SpectatorSettings use their full names as keys and save into
        // Inventare.
        if (key.equalsIgnoreCase("UpgradeShop")) {
            try {
            UpgradeShop.save(new File(plugin.getDataFolder() + File.separator + "Inventare", "UpgradeShop.yml"));
            } catch (IOException e) {
            e.printStackTrace();
            } 
        }
        
        if (key.equalsIgnoreCase("Traps")) {
            try {
            Traps.save(new File(plugin.getDataFolder() + File.separator + "Inventare", "Traps.yml"));
            } catch (IOException e) {
            e.printStackTrace();
            } 
        }
        
        if (key.equalsIgnoreCase("SpectatorSettings")) {
            try {
            SpectatorSettings.save(new File(plugin.getDataFolder() + File.separator + "Inventare", "SpectatorSettings.yml"));
            } catch (IOException e) {
            e.printStackTrace();
            } 
        }
        
            // Hub goes to Scoreboards through this method; saveScoreboards does not handle it.
            if (key.equalsIgnoreCase("Hub")) {
            try {
            Hub.save(new File(plugin.getDataFolder() + File.separator + "Scoreboards", "Hub.yml"));
            } catch (IOException e) {
            e.printStackTrace();
            } 
        }
            
            // Messages goes to the root path that CreeazaFisierele checks before writing the
            // defaults.
            if (key.equalsIgnoreCase("Messages")) {
            try {
            Messages.save(new File(plugin.getDataFolder(), "Messages.yml"));
            } catch (IOException e) {
            e.printStackTrace();
            } 
        }
	}
	
	/**
	 * Creates a single folder directly under the data folder when nothing exists at that path yet.
	 */
	private void CreeazaFolder(String nume)
	{
		if(!new File(plugin.getDataFolder() + File.separator + nume).exists()){
			File Folder = new File(plugin.getDataFolder() + File.separator + nume);
			if (!Folder.exists()) {
				// mkdir creates one level only, so the data folder itself must already exist for
				// this call to create anything.
				Folder.mkdir();

			}
		}
	}
	
	/**
	 * Pentru a pune un fisier in folder setati folder != null
	 */
	public void creeazaFisier(String folder, String fisier) {
            // With a folder given, the folder name is matched case-insensitively against the data
            // folder's entries, and the file is written into the entry under its on-disk spelling.
            // For example, creeazaFisier("inventare", "Traps") writes Inventare/Traps.yml. If no
            // entry matches, nothing is written.
            if(folder != null){
                // Needs the data folder to exist, since File.list returns null otherwise. An
                // existing file with the same name is left untouched.
                for(String s : plugin.getDataFolder().list())
		if(s.equalsIgnoreCase(folder) && !new File(plugin.getDataFolder() + File.separator + s, fisier + ".yml").exists()){
				try {
					// Loading a path that does not exist yields an empty configuration. Saving
					// that configuration leaves an empty file, which the caller's later save fills
					// with its keys.
					YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + s, fisier + ".yml")).save(new File(plugin.getDataFolder() + File.separator + s, fisier + ".yml"));
				} catch (IOException e) {
					e.printStackTrace();
                                        return;
				}
				// Stops at the first matching folder, so at most one file is written per call.
				return;
		}
            }
            else {
                // A null folder writes at the data folder root, which is where Messages, Stats and
                // Items go.
                if(!new File(plugin.getDataFolder(), fisier + ".yml").exists()){
                    try {
                        YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), fisier + ".yml")).save(new File(plugin.getDataFolder(), fisier + ".yml"));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
		
	}
	
	/**
	 * Reports whether anything exists at nume under the data folder. The result is true for a
	 * plain file as well as for a directory.
	 */
	public boolean existaFolder(String nume)
	{
		if(new File(plugin.getDataFolder() + File.separator + nume).exists())
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Same search as getFile without the literal-path fallback: the root first, then each
	 * first-level entry. It returns true at the first hit and loads nothing.
	 */
	public boolean existaFisier(String nume)
	{
		if(new File(plugin.getDataFolder(), nume + ".yml").exists()){
			return true;
		}
			// Requires the data folder to exist, because list() returns null otherwise.
			for(String s : plugin.getDataFolder().list())
			if(new File(plugin.getDataFolder() + File.separator + s, nume + ".yml").exists()){
				return true;
				
			}
			return false;
			
	}
	
	/**
	 * Returns the path under the data folder when something exists there, and null otherwise, so
	 * callers check the result before using it.
	 */
	public File getFolder(String nume)
	{
		if(new File(plugin.getDataFolder() + File.separator + nume).exists())
		{
			return new File(plugin.getDataFolder() + File.separator + nume);
		}
		return null;
	}

	
	/**
	 * Creates an empty arena file in Arene. Creation is skipped when a file with that name exists
	 * at the root or in any first-level folder, not only in Arene. For example,
	 * creeazaArena("Hub") writes nothing while Scoreboards/Hub.yml exists.
	 */
	public void creeazaArena(String nume)
	{
		if(!existaFisier(nume)){
				try {
					// createNewFile needs the Arene folder to exist. An IOException is printed and
					// the method returns normally.
					new File(plugin.getDataFolder() + File.separator + "Arene", nume + ".yml").createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
	}
	
	/**
	 * Loads the arena file fresh on each call. A missing file gives an empty configuration rather
	 * than null. Changes made to the returned object are separate from fc, so saveArena does not
	 * write them.
	 */
	public FileConfiguration getArena(String nume)
	{
		return YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Arene", nume + ".yml"));
	}
	
	/**
	 * The path that saveArena writes to; the same form as the path getArena reads.
	 */
	private File getFileArena(String nume)
	{
		return new File(plugin.getDataFolder() + File.separator + "Arene", nume + ".yml");
	}
	
	/**
	 * Searches the root, then each first-level entry, and returns a newly loaded configuration for
	 * the first hit, or null when nothing matches. The returned object is separate from the cached
	 * fields, so sets on it do not reach, for example, the Messages field.
	 */
	public FileConfiguration getFileConfiguration(String nume)
	{
            // The root comes first, as in getFile and existaFisier, so a root file takes priority
            // over a subfolder file with the same name.
            if(new File(plugin.getDataFolder(), nume + ".yml").exists()) return YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), nume + ".yml"));
		for(String s : plugin.getDataFolder().list())
			if(new File(plugin.getDataFolder() + File.separator + s, nume + ".yml").exists())
				return YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + s, nume + ".yml"));
		// Reached only when neither the root nor any first-level entry holds nume.yml.
		return null;
	}
	
	
	/**
	 * Writes the fc field to Arene/nume.yml, whatever file fc was loaded from. The expected order
	 * is getFile(nume), then edits on fc, then saveArena(nume). For example, getFile("Map1") loads
	 * Arene/Map1.yml, and saveArena("Map1") writes it back. Any exception, including one from a
	 * null fc, is caught and printed.
	 */
	public void saveArena(String nume)
	{
		try {
			// If fc came from a different file, that content is written here under the arena's
			// name.
			fc.save(getFileArena(nume));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads Inventare/menu.yml from disk on each call and returns null when the file is absent.
	 * Unlike the menu fields and Meniuri, it reflects changes saved to the file since the
	 * constructor ran.
	 */
	public FileConfiguration getMenu(String menu)
	{
		// Only the Inventare folder is searched; a menu at the root or in another folder is not
		// found.
		if(new File(plugin.getDataFolder() + File.separator + "Inventare", menu + ".yml").exists()) return YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Inventare", menu + ".yml"));
		else return null; 
	}
	
}
