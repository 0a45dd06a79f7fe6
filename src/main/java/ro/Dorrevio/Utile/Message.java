/*
 * Loads Messages.yml, four scoreboard files under a Scoreboards folder and Items.yml during
 * construction, turning '&' into '§' in most values, and keeps the results in maps that the
 * getters read. Keys from the Message, Title and ChatFormat sections share one namespace, so a
 * duplicate key in a later section replaces an earlier one. The getters return null for unknown
 * keys, while the scoreboard getters throw for an unknown scoreboard name.
 */
package ro.Dorrevio.Utile;

import java.io.File;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import ro.Dorrevio.BedWars.Main;

public class Message {

	public HashMap<String,String> messages;
	/**
	 * Private, read through getList.
	 */
	private HashMap<String,List<String>> StringLists;
	public HashMap<String,HashMap<String, String>> scoreboard;
	public Main plugin;

	public Message(Main plugin) {
		this.plugin = plugin;
		messages = new HashMap<String, String>();
		StringLists = new HashMap<String, List<String>>();
		scoreboard = new HashMap<String, HashMap<String, String>>();

		FileConfiguration config = YamlConfiguration.loadConfiguration(new File(getPlugin().getDataFolder(), "Messages.yml"));

		for (String section : new String[] { "Message", "Title", "ChatFormat" }) {
			// Each of the three sections must exist, or getKeys is called on null. Names are
			// matched ignoring case but stored as written, and lookups are case-sensitive.
			for (String s : config.getConfigurationSection(section).getKeys(false))
				if (s.equalsIgnoreCase("GameStart") || s.equalsIgnoreCase("GameEnd") || s.equalsIgnoreCase("LevelUP") || s.equalsIgnoreCase("TeamRemove") || s.equalsIgnoreCase("NoGameRejoin") || s.equalsIgnoreCase("Scoreboard"))
					StringLists.put(s, config.getStringList(section + "." + s));
				else if (s.equalsIgnoreCase("EmeraldGeneratorLines") || s.equalsIgnoreCase("DiamondGeneratorLines")) {
					if (s.equalsIgnoreCase("EmeraldGeneratorLines") || s.equalsIgnoreCase("DiamondGeneratorLines")) {
						// Generator lines are stored flattened, e.g.
						// "EmeraldGeneratorLines.Line2".
						messages.put(s + ".Line1", config.getString(section + "." + s + ".Line1").replaceAll("&", "§"));
						messages.put(s + ".Line2", config.getString(section + "." + s + ".Line2").replaceAll("&", "§"));
						messages.put(s + ".Line3", config.getString(section + "." + s + ".Line3").replaceAll("&", "§"));	
					}
				} else
					messages.put(s, config.getString(section + "." + s).replaceAll("&", "§"));
		}

		for (String s : new String[] { "3V3V3V3Or4V4V4V4", "Hub", "LobbyWait", "SoloOrDouble" }) {
			// Resolves to <dataFolder>/Scoreboards/<name>.yml, e.g. Scoreboards/Hub.yml.
			FileConfiguration scoreBoardConfig = YamlConfiguration.loadConfiguration(new File(getPlugin().getDataFolder() + File.separator + "Scoreboards", s + ".yml"));
			String content = "";
			HashMap<String, String> score = new HashMap<String, String>();
			// lines are joined with "##" and split again in getScoreboardContent
			for (String x : scoreBoardConfig.getStringList("Continut"))
				content += x + "##";
			// Removes the trailing "##": ["A","B"] gives "A##B##" and then "A##B". An empty
			// "Continut" list makes substring(0, -2) throw.
			content = content.substring(0, content.length() - 2).replaceAll("&", "§");
			score.put("Continut", content);
			if (s.equalsIgnoreCase("LobbyWait")) {
				score.put("Status.Waiting", scoreBoardConfig.getString("Status.Waiting").replaceAll("&", "§"));
				score.put("Status.Begin", scoreBoardConfig.getString("Status.Begin").replaceAll("&", "§"));
			}

			if (s.equalsIgnoreCase("3V3V3V3Or4V4V4V4") || s.equalsIgnoreCase("SoloOrDouble")) {
				score.put("DateTimeFormat", scoreBoardConfig.getString("DateTimeFormat").replaceAll("&", "§"));
				score.put("TeamBedBroken", scoreBoardConfig.getString("TeamBedBroken").replaceAll("&", "§"));
				score.put("TeamEliminated", scoreBoardConfig.getString("TeamEliminated").replaceAll("&", "§"));
				score.put("TeamBedNotBroken", scoreBoardConfig.getString("TeamBedNotBroken").replaceAll("&", "§"));
			}
			// Only the two in-game scoreboards carry a "You" entry.
			if(!s.equalsIgnoreCase("Hub") && !s.equalsIgnoreCase("LobbyWait")) score.put("You", scoreBoardConfig.getString("You").replaceAll("&", "§"));
			scoreboard.put(s, score);
		}

		// NPC format lines are stored under bare "Line1" to "Line3" keys, without '&' translation.
		messages.put("Line1", config.getString("NPCFormat.Line1"));
		messages.put("Line2", config.getString("NPCFormat.Line2"));
		messages.put("Line3", config.getString("NPCFormat.Line3"));
		// Read from the plugin's main config, not from Messages.yml.
		if(plugin.getConfig().contains("StatisticsNPC")) messages.put("StatisticsNPC", plugin.getConfig().getString("StatisticsNPC"));
		
		// The same variable now points at Items.yml, after Messages.yml is no longer needed.
		config = YamlConfiguration.loadConfiguration(new File(getPlugin().getDataFolder(), "Items.yml"));
		StringLists.put("ClickMessage", config.getStringList("Items.LeaveLobby.ClickMessage"));
		StringLists.put("ClickAgainMessage", config.getStringList("Items.LeaveLobby.ClickAgainMessage"));
	}

	public Message getMessages() {
		return plugin.m;
	}

	public List<String> getScoreboardContent(String Scoreboard) {
		// Splitting on "##" restores the stored lines, so a line that itself contains "##" comes
		// back as two lines. Arrays.asList gives a fixed-size list, so add and remove throw.
		return Arrays.asList(scoreboard.get(Scoreboard).get("Continut").split("##"));
	}

	public String getScoreboardProperties(String Scoreboard, String properties) {
		return scoreboard.get(Scoreboard).get(properties);
	}

	public String getMessages(String message) {
		return messages.get(message);
	}

	public List<String> getList(String StringList) {
		return StringLists.get(StringList);
	}

	private Main getPlugin() {
		return plugin;
	}

}
