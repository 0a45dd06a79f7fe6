/*
 * Reads coordinates from the plugin's main config once, at construction, and turns them into
 * Bukkit Location objects held in two public maps. NPC join points are grouped under each child
 * key of "NPCJoin" and then by an integer index. Leaderboard and main-lobby points go into one
 * flat map under fixed names. Nothing is read again afterwards, so config changes only show up in
 * a new instance.
 */
package ro.Dorrevio.Utile;

import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;

import ro.Dorrevio.BedWars.Main;

public class Locations {
  public Main plugin;
  public Utile u;
  /**
   * Keys are "ToggleMode", "Level", "Kills", "WinsAndLootsChests" and "Hub", each present only if
   * its config path exists.
   */
  public HashMap<String, Location> Locations;
  
  /**
   * Outer key is a child key of the "NPCJoin" section; inner key is the numeric child key under
   * it.
   */
  public HashMap<String, HashMap<Integer, Location>> NPCJoinLocations;
  FileConfiguration fileConfiguration;

  
  
  public Locations(Main plugin){
	  this.plugin=plugin;
	  this.Locations=new HashMap<>();
	  this.NPCJoinLocations = new HashMap<>();
	  fileConfiguration=plugin.getConfig();
	  
	  if(fileConfiguration.contains("NPCJoin")){
		  for(String s:fileConfiguration.getConfigurationSection("NPCJoin").getKeys(false)){
			  HashMap<Integer, Location> joinLocations = new HashMap<>();
			  for(String x:fileConfiguration.getConfigurationSection("NPCJoin."+s).getKeys(false)){
				  // Each child key must parse as an integer, so "NPCJoin.Solo.1" gives index 1. A
				  // key such as "a" throws NumberFormatException and aborts the constructor.
				  int index = Integer.valueOf(x);
				  // getWorld returns null when no world has that name, so the Location then has no
				  // world. Missing yaw or pitch reads as 0.
				  Location location = new Location(plugin.getServer().getWorld(fileConfiguration.getString("NPCJoin."+s+"."+x+".Location.World")),fileConfiguration.getDouble("NPCJoin."+s+"."+x+".Location.X"), fileConfiguration.getDouble("NPCJoin."+s+"."+x+".Location.Y"), fileConfiguration.getDouble("NPCJoin."+s+"."+x+".Location.Z"), (float)fileConfiguration.getDouble("NPCJoin."+s+"."+x+".Location.Yaw"),(float)fileConfiguration.getDouble("NPCJoin."+s+"."+x+".Location.Pitch"));
				  joinLocations.put(index, location);
			  }
			  NPCJoinLocations.put(s, joinLocations);
		  }
	  }
	  
	  
	  // Y is lowered by 1.5, so a stored Y of 65.0 becomes 63.5. No yaw or pitch is read for
	  // leaderboards.
	  if(fileConfiguration.contains("LeaderBoard.ToggleMode"))
		  Locations.put("ToggleMode", new Location(plugin.getServer().getWorld(fileConfiguration.getString("LeaderBoard.ToggleMode.World")),fileConfiguration.getDouble("LeaderBoard.ToggleMode.X"),fileConfiguration.getDouble("LeaderBoard.ToggleMode.Y")-1.5,fileConfiguration.getDouble("LeaderBoard.ToggleMode.Z")));
	  
	  if(fileConfiguration.contains("LeaderBoard.Level"))
		  Locations.put("Level", new Location(plugin.getServer().getWorld(fileConfiguration.getString("LeaderBoard.Level.World")),fileConfiguration.getDouble("LeaderBoard.Level.X"),fileConfiguration.getDouble("LeaderBoard.Level.Y"),fileConfiguration.getDouble("LeaderBoard.Level.Z")));
	  
	  if(fileConfiguration.contains("LeaderBoard.Kills"))
		  Locations.put("Kills", new Location(plugin.getServer().getWorld(fileConfiguration.getString("LeaderBoard.Kills.World")),fileConfiguration.getDouble("LeaderBoard.Kills.X"),fileConfiguration.getDouble("LeaderBoard.Kills.Y"),fileConfiguration.getDouble("LeaderBoard.Kills.Z")));
   
	  if(fileConfiguration.contains("LeaderBoard.WinsAndLootsChests"))
		  Locations.put("WinsAndLootsChests", new Location(plugin.getServer().getWorld(fileConfiguration.getString("LeaderBoard.WinsAndLootsChests.World")),fileConfiguration.getDouble("LeaderBoard.WinsAndLootsChests.X"),fileConfiguration.getDouble("LeaderBoard.WinsAndLootsChests.Y"),fileConfiguration.getDouble("LeaderBoard.WinsAndLootsChests.Z")));

	  
	  // Stored under "Hub" rather than "MainLobby", and unlike the leaderboards it keeps yaw and
	  // pitch.
	  if(fileConfiguration.contains("MainLobby"))
		  Locations.put("Hub", new Location(plugin.getServer().getWorld(fileConfiguration.getString("MainLobby.World")), fileConfiguration.getDouble("MainLobby.X"), fileConfiguration.getDouble("MainLobby.Y"), fileConfiguration.getDouble("MainLobby.Z"), (float)fileConfiguration.getDouble("MainLobby.Yaw"), (float)fileConfiguration.getDouble("MainLobby.Pitch")));
  }

	
}
