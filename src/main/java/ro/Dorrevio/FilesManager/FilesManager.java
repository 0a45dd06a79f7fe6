package ro.Dorrevio.FilesManager;

import java.io.File;
import java.util.HashMap;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import ro.Dorrevio.BedWars.Main;

/**
 * Holds the configuration file fields, looks up a named YAML file within the
 * plugin's data folder, and loads the menu and scoreboard configurations when
 * the manager is created.
 */
public class FilesManager  {

    public HashMap<String, FileConfiguration> Meniuri = new HashMap<>();

    public File f = null;
    public FileConfiguration fc = null;
    public FileConfiguration ArenaFc = null;

    public File Arena    = null;

    public FileConfiguration _3V3V3V3Or4V4V4V4 = null;
    public FileConfiguration SoloOrDouble      = null;
    public FileConfiguration LobbyWait         = null;
    public FileConfiguration Hub               = null;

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

    public FileConfiguration Stats    = null;
    public FileConfiguration Items    = null;
    public FileConfiguration Messages = null;
    public FileConfiguration Schematics;
     Main plugin;


   public FilesManager getFile(String fisier)
   {
       // Lookup order is "<fisier>.yml" in the data folder root, then that name one level down
       // under each data folder entry, then "fisier" taken literally in the root. The first hit
       // wins.
       if(new File(plugin.getDataFolder(), fisier + ".yml").exists())
       {
           f = new File(plugin.getDataFolder(), fisier + ".yml");
           fc = YamlConfiguration.loadConfiguration(f);
       }
       else
       {
           // Entries come in whatever order list() gives, so if two subfolders hold the same name,
           // which one loads is not fixed. Plain files never match because nothing exists beneath
           // them.
           for(String s : plugin.getDataFolder().list())
               if(new File(plugin.getDataFolder() + File.separator + s, fisier + ".yml").exists())
               {
                   f = new File(plugin.getDataFolder() + File.separator + s, fisier + ".yml");
                   fc = YamlConfiguration.loadConfiguration(f);

                   return FilesManager.this;
               }
           // This catches names that already carry their extension. For example, "Stats.yml"
           // resolves here after both ".yml"-appended searches fail.
           if(new File(plugin.getDataFolder() + File.separator + fisier).exists())
           {
               f = new File(plugin.getDataFolder() + File.separator + fisier);
               fc = YamlConfiguration.loadConfiguration(f);
           }
       }
       // If nothing matched, f and fc keep the previous lookup's values. Callers read the result
       // from those fields.
       return this;
   }

   public FilesManager(Main plugin)
   {
       this.plugin = plugin;
       // Each file is read once, so later edits on disk are not seen by this manager. A missing
       // file yields an empty configuration, not null.
       _3V3V3V3Or4V4V4V4 = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Scoreboards", "3V3V3V3Or4V4V4V4.yml"));
       SoloOrDouble      = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Scoreboards", "SoloOrDouble.yml"));
       LobbyWait         = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Scoreboards", "LobbyWait.yml"));
       Hub               = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Scoreboards", "Hub.yml"));

       QuickBuy = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Inventare", "QuickBuy.yml"));
       Blocks   = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Inventare", "Blocks.yml"));
       Utility  = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Inventare", "Utility.yml"));
       Melee    = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Inventare", "Melee.yml"));
       Armor    = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Inventare", "Armor.yml"));
       Tools    = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Inventare", "Tools.yml"));
       Ranged   = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Inventare", "Ranged.yml"));
       Potions  = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Inventare", "Potions.yml"));

       Stats    = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "Stats.yml"));
       Items    = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "Items.yml"));

       // Only the arenas directory handle is kept here; its files are not loaded.
       Arena = new File(plugin.getDataFolder() + File.separator + "Arene");
       UpgradeShop = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Inventare", "UpgradeShop.yml"));
       Traps    = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Inventare", "Traps.yml"));
       SpectatorSettings = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Inventare", "SpectatorSettings.yml"));
       Messages = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "Messages.yml"));
       // Only the eight shop category menus go in, keyed by file base name. UpgradeShop, Traps and
       // SpectatorSettings are reached only through their fields.
       Meniuri.put("QuickBuy", QuickBuy);
       Meniuri.put("Blocks", Blocks);
       Meniuri.put("Utility", Utility);
       Meniuri.put("Melee", Melee);
       Meniuri.put("Armor", Armor);
       Meniuri.put("Tools", Tools);
       Meniuri.put("Ranged", Ranged);
       Meniuri.put("Potions", Potions);
   }

}
