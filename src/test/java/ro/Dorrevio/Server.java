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
