package ro.Dorrevio.FilesManager;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import ro.Dorrevio.BedWars.Main;

/**
 * Handles the plugin's configuration files: saving them back to disk, creating missing
 * files and folders, and locating or loading files and arena or menu configurations
 * from the plugin data folder.
 */
public class FilesManager {
	public FileConfiguration fc = null, _3V3V3V3Or4V4V4V4 = null, SoloOrDouble = null, LobbyWait = null, 
            Hub = null, QuickBuy = null, Blocks = null, Utility = null, Melee = null, Armor = null, Tools = null,
            Ranged = null, Potions = null, UpgradeShop = null, Traps = null, SpectatorSettings = null, Stats = null,
            Items = null, Messages = null;
	Main plugin;
	
	/**
	 * Keys are case-insensitive, and an unknown key does nothing. The matching field must already
	 * be loaded, since only IOException is caught.
	 */
	public void saveScoreboards(String t){
		if(t.equalsIgnoreCase("s&d")){
			try {
            SoloOrDouble.save(new File(plugin.getDataFolder() + File.separator + "Scoreboards", "SoloOrDouble.yml"));
            } catch (IOException e) {
            e.printStackTrace();
            } 
		}
		else if(t.equalsIgnoreCase("3&4")){
			try {
   	     _3V3V3V3Or4V4V4V4.save(new File(plugin.getDataFolder() + File.separator + "Scoreboards", "3V3V3V3Or4V4V4V4.yml"));
			} catch (IOException e) {
   				e.printStackTrace();
			} 
		}
		else if(t.equalsIgnoreCase("lw")){
			try {
   	     LobbyWait.save(new File(plugin.getDataFolder() + File.separator + "Scoreboards", "LobbyWait.yml"));
			} catch (IOException e) {
   				e.printStackTrace();
			} 
		}
	}
	
	/**
	 * Each key saves one field to its own file. Most go to "Inventare", Hub goes to "Scoreboards",
	 * and Stats, Items and Messages go to the data folder root. Save failures are printed, not
	 * rethrown.
	 */
	public void saveFile(String t) {
          if(t.equalsIgnoreCase("qb")){
              try {
              QuickBuy.save(new File(plugin.getDataFolder() + File.separator + "Inventare", "QuickBuy.yml"));
              } catch (IOException e) {
              e.printStackTrace();
              } 
          }
          
          if(t.equalsIgnoreCase("b")){
              try {
              Blocks.save(new File(plugin.getDataFolder() + File.separator + "Inventare", "Blocks.yml"));
              } catch (IOException e) {
              e.printStackTrace();
              } 
          }
          
          if(t.equalsIgnoreCase("u")){
              try {
              Utility.save(new File(plugin.getDataFolder() + File.separator + "Inventare", "Utility.yml"));
              } catch (IOException e) {
              e.printStackTrace();
              } 
          }
          
          if(t.equalsIgnoreCase("m")){
              try {
              Melee.save(new File(plugin.getDataFolder() + File.separator + "Inventare", "Melee.yml"));
              } catch (IOException e) {
              e.printStackTrace();
              } 
          }
          
          if(t.equalsIgnoreCase("a")){
              try {
              Armor.save(new File(plugin.getDataFolder() + File.separator + "Inventare", "Armor.yml"));
              } catch (IOException e) {
              e.printStackTrace();
              } 
          }
          
          if(t.equalsIgnoreCase("t")){
              try {
              Tools.save(new File(plugin.getDataFolder() + File.separator + "Inventare", "Tools.yml"));
              } catch (IOException e) {
              e.printStackTrace();
              } 
          }
          
          if(t.equalsIgnoreCase("r")){
              try {
              Ranged.save(new File(plugin.getDataFolder() + File.separator + "Inventare", "Ranged.yml"));
              } catch (IOException e) {
              e.printStackTrace();
              } 
          }
          
          if(t.equalsIgnoreCase("p")){
              try {
              Potions.save(new File(plugin.getDataFolder() + File.separator + "Inventare", "Potions.yml"));
              } catch (IOException e) {
              e.printStackTrace();
              } 
          }
          
        if (t.equalsIgnoreCase("Stats")) {
            try {
            Stats.save(new File(plugin.getDataFolder(), "Stats.yml"));
            } catch (IOException e) {
            e.printStackTrace();
            } 
        }
        
        if (t.equalsIgnoreCase("Items")) {
            try {
            Items.save(new File(plugin.getDataFolder(), "Items.yml"));
            } catch (IOException e) {
            e.printStackTrace();
            } 
        }
        
        if (t.equalsIgnoreCase("UpgradeShop")) {
            try {
            UpgradeShop.save(new File(plugin.getDataFolder() + File.separator + "Inventare", "UpgradeShop.yml"));
            } catch (IOException e) {
            e.printStackTrace();
            } 
        }
        
        if (t.equalsIgnoreCase("Traps")) {
            try {
            Traps.save(new File(plugin.getDataFolder() + File.separator + "Inventare", "Traps.yml"));
            } catch (IOException e) {
            e.printStackTrace();
            } 
        }
        
        if (t.equalsIgnoreCase("SpectatorSettings")) {
            try {
            SpectatorSettings.save(new File(plugin.getDataFolder() + File.separator + "Inventare", "SpectatorSettings.yml"));
            } catch (IOException e) {
            e.printStackTrace();
            } 
        }
        
            if (t.equalsIgnoreCase("Hub")) {
            try {
            Hub.save(new File(plugin.getDataFolder() + File.separator + "Scoreboards", "Hub.yml"));
            } catch (IOException e) {
            e.printStackTrace();
            } 
        }
            
            if (t.equalsIgnoreCase("Messages")) {
            try {
            Messages.save(new File(plugin.getDataFolder(), "Messages.yml"));
            } catch (IOException e) {
            e.printStackTrace();
            } 
        }
	}
	
	private void CreeazaFolder(String nume)
	{
		if(!new File(plugin.getDataFolder() + File.separator + nume).exists()){
			File Folder = new File(plugin.getDataFolder() + File.separator + nume);
			if (!Folder.exists()) {
				// mkdir creates only the last path level, so the data folder must already exist.
				Folder.mkdir();

			}
		}
	}
	
	/**
	 * Pentru a pune un fisier in folder setati folder != null
	 */
	public void creeazaFisier(String folder, String fisier) {
            if(folder != null){
                for(String s : plugin.getDataFolder().list())
		if(s.equalsIgnoreCase(folder) && !new File(plugin.getDataFolder() + File.separator + s, fisier + ".yml").exists()){
				try {
					// Loading a missing file gives an empty configuration, so saving it writes an
					// empty YAML file at that path.
					YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + s, fisier + ".yml")).save(new File(plugin.getDataFolder() + File.separator + s, fisier + ".yml"));
				} catch (IOException e) {
					e.printStackTrace();
                                        return;
				}
				return;
		}
            }
            else {
                // An existing file is never overwritten.
                if(!new File(plugin.getDataFolder(), fisier + ".yml").exists()){
                    try {
                        YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), fisier + ".yml")).save(new File(plugin.getDataFolder(), fisier + ".yml"));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
		
	}
	
	public boolean existaFolder(String nume)
	{
		// True for any existing path, including a plain file.
		if(new File(plugin.getDataFolder() + File.separator + nume).exists())
		{
			return true;
		}
		return false;
	}
	
	public boolean existaFisier(String nume)
	{
		if(new File(plugin.getDataFolder(), nume + ".yml").exists()){
			return true;
		}
			// Only the data folder and one level of subfolders are searched. A match in any
			// subfolder counts, not only in "Arene".
			for(String s : plugin.getDataFolder().list())
			if(new File(plugin.getDataFolder() + File.separator + s, nume + ".yml").exists()){
				return true;
				
			}
			return false;
			
	}
	
	public File getFolder(String nume)
	{
		if(new File(plugin.getDataFolder() + File.separator + nume).exists())
		{
			return new File(plugin.getDataFolder() + File.separator + nume);
		}
		return null;
	}

	
	public void creeazaArena(String nume)
	{
		// An arena is not created when a file with the same name exists anywhere that existaFisier
		// looks, such as a menu file in "Inventare".
		if(!existaFisier(nume)){
				try {
					// createNewFile throws IOException when the "Arene" folder is missing; the
					// exception is only printed.
					new File(plugin.getDataFolder() + File.separator + "Arene", nume + ".yml").createNewFile();
				} catch (IOException e) {
					e.printStackTrace();
				}
		}
	}
	
	public FileConfiguration getArena(String nume)
	{
		// A missing arena file yields an empty configuration rather than null.
		return YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Arene", nume + ".yml"));
	}
	
	private File getFileArena(String nume)
	{
		File f = new File(plugin.getDataFolder() + File.separator + "Arene", nume + ".yml");
		return f;
	}
	
	public FileConfiguration getFileConfiguration(String nume)
	{
            // A file in the data folder itself wins. After that, the first subfolder that holds
            // the file wins, in the order File.list returns, which is unspecified. Returns null
            // when no file is found.
            if(new File(plugin.getDataFolder(), nume + ".yml").exists()) return YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), nume + ".yml"));
		for(String s : plugin.getDataFolder().list())
			if(new File(plugin.getDataFolder() + File.separator + s, nume + ".yml").exists())
				return YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + s, nume + ".yml"));
		return null;
	}
	
	
	public void saveArena(String nume)
	{
		try {
			// This saves the shared fc field, not a configuration loaded by name, so fc must hold
			// this arena's data first. Any exception, including a null fc, is only printed.
			fc.save(getFileArena(nume));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public FileConfiguration getMenu(String menu)
	{
		// Returns null when the menu file is absent, unlike getArena.
		if(new File(plugin.getDataFolder() + File.separator + "Inventare", menu + ".yml").exists()) return YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Inventare", menu + ".yml"));
		else return null; 
	}
	
}
