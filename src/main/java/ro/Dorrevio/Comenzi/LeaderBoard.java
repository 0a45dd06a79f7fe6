/*
 * Handles the /LeaderBoard (or /lb) command for players by storing their current position as the
 * spawn point of one of four leaderboard holograms in the plugin config. The subcommand picks the
 * config section: ToggleMode, Level, Kills or WinsAndLootsChests. Each branch writes X, Y and Z as
 * doubles plus the world name, saves the config, and tells the player to reload so the new spot is
 * read. Anything else, including no argument, prints the help list.
 */
package ro.Dorrevio.Comenzi;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

import ro.Dorrevio.BedWars.Main;
import ro.Dorrevio.Utile.Utile;

public class LeaderBoard implements CommandExecutor
{

	private Main plugin;
	private Utile u;
	
	/**
	 * Reads plugin.utile once here, so the plugin must have its utile field assigned before this
	 * executor is built; a later change to that field is not seen.
	 */
	public LeaderBoard (Main plugin)
	{
		this.plugin = plugin;
		this.u = plugin.utile;
	}
	
	/**
	 * Returns true for every handled player call; returning false lets Bukkit show the command's
	 * usage text.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		if(!(sender instanceof Player))
		{
			// Colour codes are written with '&' and turned into the section sign by replaceAll,
			// which swaps every '&' in the string.
			sender.sendMessage("&4You can not enter this command from the console!".replaceAll("&", "§"));
			return false;
		}
		
		Player Jucator = (Player)sender;
		
		// A different command name skips every branch and falls to the final return false.
		if(cmd.getName().equalsIgnoreCase("LeaderBoard") || cmd.getName().equalsIgnoreCase("lb"))
		{
			// Help is shown for no argument, for 'help', or for any word that is not one of the
			// four subcommands, so a typo such as 'setlvl' lists usage. Testing args.length first
			// keeps args[0] from throwing on an empty array.
			if(args.length == 0 || args[0].equalsIgnoreCase("help") || (!(args[0].equalsIgnoreCase("settogglemode")) && !(args[0].equalsIgnoreCase("setlevel")) && !(args[0].equalsIgnoreCase("setkills")) && !(args[0].equalsIgnoreCase("setwinsandlootschests"))))
			{
				sender.sendMessage("&e \u2022 &6/LeaderBoard settogglemode &f- &7to set the location where spawn Toggle Mode Hologram.".replaceAll("&", "§"));
				sender.sendMessage("&e \u2022 &6/LeaderBoard setlevel &f- &7to set the location where spawn Level Leather Board Hologram.".replaceAll("&", "§"));
				sender.sendMessage("&e \u2022 &6/LeaderBoard setkills &f- &7to set the location where spawn Kills".replaceAll("&", "§") + "&FinalKills Leather Board Hologram.");
				sender.sendMessage("&e \u2022 &6/LeaderBoard setwinsandlootschests &f- &7to set the location where spawn Bed Destroyed and Loot Chests Leather Board Hologram.".replaceAll("&", "§"));
				return true;
			}
			else if(args[0].equalsIgnoreCase("settogglemode"))
			{
				FileConfiguration Configuration = plugin.getConfig();
				
				// Stores the raw player position, not the block position, and no yaw or pitch;
				// standing at 10.7, 64.0, -3.2 stores exactly those values.
				Configuration.set("LeaderBoard.ToggleMode.X", Jucator.getLocation().getX());
				Configuration.set("LeaderBoard.ToggleMode.Y", Jucator.getLocation().getY());
				Configuration.set("LeaderBoard.ToggleMode.Z", Jucator.getLocation().getZ());
				Configuration.set("LeaderBoard.ToggleMode.World", Jucator.getLocation().getWorld().getName());
				
				// Writes the in-memory config to the plugin's config file so the location survives
				// a restart.
				plugin.saveConfig();
				
				Jucator.sendMessage("&aLeaderBoard Toggle Mode Location has been set successfully!".replaceAll("&", "§"));
				Jucator.sendMessage("&aType \"/reload\" to reload!".replaceAll("&", "§"));
				return true;
			}
			else if(args[0].equalsIgnoreCase("setlevel"))
			{
				FileConfiguration Configuration = plugin.getConfig();
				
				Configuration.set("LeaderBoard.Level.X", Jucator.getLocation().getX());
				Configuration.set("LeaderBoard.Level.Y", Jucator.getLocation().getY());
				Configuration.set("LeaderBoard.Level.Z", Jucator.getLocation().getZ());
				Configuration.set("LeaderBoard.Level.World", Jucator.getLocation().getWorld().getName());
				
				plugin.saveConfig();
				
				Jucator.sendMessage("&aLeaderBoard Level Location has been set successfully!".replaceAll("&", "§"));
				Jucator.sendMessage("&aType \"/reload\" to reload!".replaceAll("&", "§"));
				return true;
			}
			else if(args[0].equalsIgnoreCase("setkills"))
			{
				FileConfiguration Configuration = plugin.getConfig();
				
				Configuration.set("LeaderBoard.Kills.X", Jucator.getLocation().getX());
				Configuration.set("LeaderBoard.Kills.Y", Jucator.getLocation().getY());
				Configuration.set("LeaderBoard.Kills.Z", Jucator.getLocation().getZ());
				Configuration.set("LeaderBoard.Kills.World", Jucator.getLocation().getWorld().getName());
				
				plugin.saveConfig();
				
				Jucator.sendMessage("&aLeaderBoard Kills Location has been set successfully!".replaceAll("&", "§"));
				Jucator.sendMessage("&aType \"/reload\" to reload!".replaceAll("&", "§"));
				return true;
			}
			else if(args[0].equalsIgnoreCase("setwinsandlootschests"))
			{
				FileConfiguration Configuration = plugin.getConfig();
				
				Configuration.set("LeaderBoard.WinsAndLootsChests.X", Jucator.getLocation().getX());
				Configuration.set("LeaderBoard.WinsAndLootsChests.Y", Jucator.getLocation().getY());
				Configuration.set("LeaderBoard.WinsAndLootsChests.Z", Jucator.getLocation().getZ());
				Configuration.set("LeaderBoard.WinsAndLootsChests.World", Jucator.getLocation().getWorld().getName());
				
				plugin.saveConfig();
				
				Jucator.sendMessage("&aLeaderBoard Wins And Loots Chests Location has been set successfully!".replaceAll("&", "§"));
				Jucator.sendMessage("&aType \"/reload\" to reload!".replaceAll("&", "§"));
				return true;
			}
		}
		
		return false;
	}
}
