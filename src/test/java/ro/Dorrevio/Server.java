package ro.Dorrevio;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import ro.Dorrevio.BedWars.Main;
import standin.Actions;
import standin.StandInPlayer;
import standin.StandInServer;
import standin.Start;

/**
 * The plug-in as the stand-in server loads it (its plugin.yml from the class path), driven by the
 * start's action lines, as a player or admin would act.
 */
public class Server {

	public final StandInServer server;
	private final Start start;

	public Server() {
		this("v1_12_R1");
	}

	public Server(String version) {
		File root;
		try {
			root = Files.createTempDirectory("bedwars").toFile();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		server = StandInServer.start(version, root);
		server.createWorld("world");
		Actions.installTickHook(server);
		Actions.loadPlugins(server);
		start = new Start(server);
	}

	/** Runs action lines (see standin.Start), e.g. "join Ana", "Ana /party invite Bob", "tick 20". */
	public Server run(String... lines) {
		for (String line : lines) {
			start.run(line);
		}
		return this;
	}

	/**
	 * Sets up a small solo arena (MinPlayers 2) in "world" with /bw as player Admin, adds a solo
	 * join NPC at 0.5 64 5.5 and reloads, so the arena is loaded. Waiting lobby spawn 0.5 64 0.5,
	 * spectators 0.5 70 0.5, build region -30 60 -10 to 30 80 10; BLUE spawn -19.5 64 0.5 with its
	 * bed foot at -22 64 0 (head -23), RED spawn 20.5 64 0.5 with its bed foot at 22 64 0 (head 23).
	 * The other teams are left unset (nobody plays on them). A joining player is shown the join
	 * NPC as "packet NamedEntitySpawn id=N name=Solo"; "P interact N" opens "Play Bed Wars", whose
	 * slot 12 joins the arena.
	 */
	public Server arena(String name) {
		return run("join Admin", "Admin /bw create " + name + " solo 2", "Admin /bw setlobby " + name,
				"Admin move 0.5 70 0.5", "Admin /bw setspectator " + name,
				"Admin move 20.5 64 0.5", "Admin /bw setspawn " + name + " RED",
				"Admin move 22.5 64 0.5", "Admin look 270 0", "Admin /bw setbed " + name + " RED",
				"Admin move -19.5 64 0.5", "Admin /bw setspawn " + name + " BLUE",
				"Admin move -21.5 64 0.5", "Admin look 90 0", "Admin /bw setbed " + name + " BLUE",
				"Admin move -30 60 -10", "Admin /bw pos1", "Admin move 30 80 10", "Admin /bw pos2",
				"Admin /bw setregion " + name, "Admin move 0.5 64 5.5", "Admin look 180 0",
				"Admin /bw setnpc solo", "console /reload");
	}

	/** The id of the join NPC the player was last shown (from its NamedEntitySpawn packet line). */
	public int npc(String name) {
		int id = -1;
		for (String line : player(name).seen) {
			java.util.regex.Matcher m = java.util.regex.Pattern.compile("NamedEntitySpawn id=(\\d+)").matcher(line);
			if (m.find()) {
				id = Integer.parseInt(m.group(1));
			}
		}
		return id;
	}

	public StandInPlayer player(String name) {
		return (StandInPlayer) server.getPlayerExact(name);
	}

	public Main plugin() {
		return (Main) server.getPluginManager().getPlugin("BedWars");
	}

	/** The lines a player has seen so far, then forgets them. */
	public List<String> seen(String name) {
		List<String> lines = new ArrayList<String>(player(name).seen);
		player(name).seen.clear();
		return lines;
	}

	/** Whether one of the lines the player has seen contains the text (colour codes removed). */
	public boolean saw(String name, String text) {
		for (String line : player(name).seen) {
			if (line.replaceAll("\u00a7.", "").contains(text)) {
				return true;
			}
		}
		return false;
	}

	public boolean console(String text) {
		for (String line : server.consoleLines) {
			if (line.replaceAll("\u00a7.", "").contains(text)) {
				return true;
			}
		}
		return false;
	}

	/** A file of the plug-in's data folder, as it is on disk now. */
	public FileConfiguration file(String path) {
		return YamlConfiguration.loadConfiguration(new File(server.getRoot(), "plugins/BedWars/" + path));
	}

	public void stop() {
		server.getPluginManager().disablePlugins();
	}
}
