package ro.Dorrevio.Scoreboard;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;

import ro.Dorrevio.Arena.ArenaManager;
import ro.Dorrevio.Arena.ArenaType;
import ro.Dorrevio.Arena.StatusArena;
import ro.Dorrevio.BedWars.Main;
import ro.Dorrevio.Player.PlayerManager;
import ro.Dorrevio.Team.PlayerTeam;
import ro.Dorrevio.Team.TeamManager;

/**
 * One player's own scoreboard while in an arena: the waiting-lobby sidebar (type null) or the
 * match sidebar of the arena type. The sidebar objective is named "test", because UpdateTask
 * renames it every tick; ArenaManager adds its teams and the "htab" objective to the same board.
 */
public class ScoreboardAPI {

	public Scoreboard board;
	private Main plugin;
	/**
	 * Null for the waiting lobby.
	 */
	private ArenaType type;
	/**
	 * Scoreboards/<fisier>.yml gives the lines (through Message) and the properties.
	 */
	private String fisier;
	/**
	 * The entry shown for each line, top line first, so a changed line can be taken off.
	 */
	private List<String> afisate = new ArrayList<>();

	public ScoreboardAPI(Player jucator, ArenaType type, ArenaManager arena, Main plugin) {
		this.plugin = plugin;
		this.type = type;
		if (type == null) {
			fisier = "LobbyWait";
		} else if (type.equals(ArenaType.SOLO) || type.equals(ArenaType.DOUBLE)) {
			fisier = "SoloOrDouble";
		} else {
			fisier = "3V3V3V3Or4V4V4V4";
		}
		board = plugin.getServer().getScoreboardManager().getNewScoreboard();
		Objective objective = board.registerNewObjective("test", "dummy");
		// UpdateTask replaces this name on the next tick with the animated Title.Scoreboard line.
		String nume = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder() + File.separator + "Scoreboards", fisier + ".yml")).getString("Name", "&e&lBED WARS");
		objective.setDisplayName(nume.replaceAll("&", "§"));
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		updateTextPlayer(jucator, arena);
		jucator.setScoreboard(board);
	}

	/**
	 * Fills the placeholders again and changes the sidebar lines whose text changed. Called every
	 * second by UpdateTask and on every join to the waiting lobby.
	 */
	public void updateTextPlayer(Player jucator, ArenaManager arena) {
		Objective objective = board.getObjective("test");
		if (objective == null) {
			objective = board.registerNewObjective("test", "dummy");
		}
		// A player who left had the sidebar cleared from this board; ReJoin shows the board again.
		if (objective.getDisplaySlot() != DisplaySlot.SIDEBAR) {
			objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		}
		List<String> continut = plugin.m.getScoreboardContent(fisier);
		List<String> linii = new ArrayList<>();
		for (int i = 0; i < continut.size(); i++) {
			String linie = type == null ? lobbyLine(continut.get(i), arena) : gameLine(continut.get(i), jucator, arena);
			linii.add(unic(linie, i));
		}
		// Lines no longer shown (or shown with other text) are taken off first.
		for (int i = 0; i < afisate.size(); i++) {
			if (i >= linii.size() || !afisate.get(i).equals(linii.get(i))) {
				board.resetScores(afisate.get(i));
			}
		}
		// The top line gets the highest score; the sidebar sorts by score, highest first.
		for (int i = 0; i < linii.size(); i++) {
			objective.getScore(linii.get(i)).setScore(linii.size() - i);
		}
		afisate = linii;
	}

	private String lobbyLine(String linie, ArenaManager arena) {
		String status;
		if (arena.getStatus().equals(StatusArena.BEGIN)) {
			status = plugin.m.getScoreboardProperties("LobbyWait", "Status.Begin").replace("%time%", Integer.toString(arena.LobbyCooldown));
		} else {
			status = plugin.m.getScoreboardProperties("LobbyWait", "Status.Waiting");
		}
		return linie.replace("%arena_name%", arena.getName())
				.replace("%online_players%", Integer.toString(arena.getPlayersCount()))
				.replace("%max_players%", Integer.toString(arena.getMaxPlayers()))
				.replace("%arena_status%", status)
				.replace("%mode%", getMode(arena.getType()));
	}

	private String gameLine(String linie, Player jucator, ArenaManager arena) {
		PlayerManager player = arena.getPlayers().get(jucator);
		if (linie.contains("%date%")) {
			Calendar c = Calendar.getInstance();
			String data = plugin.m.getScoreboardProperties(fisier, "DateTimeFormat")
					.replace("%day%", String.format("%02d", c.get(Calendar.DAY_OF_MONTH)))
					.replace("%month%", String.format("%02d", c.get(Calendar.MONTH) + 1))
					.replace("%year%", String.format("%02d", c.get(Calendar.YEAR) % 100));
			linie = linie.replace("%date%", data);
		}
		linie = linie.replace("%events%", getEvent(arena))
				.replace("%time%", String.format("%d:%02d", Math.max(arena.GameEventsCooldown, 0) / 60, Math.max(arena.GameEventsCooldown, 0) % 60));
		for (PlayerTeam team : PlayerTeam.values()) {
			String cheie = "%" + team.toString().toLowerCase() + "_status%";
			if (linie.contains(cheie)) {
				linie = linie.replace(cheie, getStatus(team, player, arena));
			}
		}
		return linie.replace("%kills%", Integer.toString(player == null ? 0 : player.getKills()))
				.replace("%final_kills%", Integer.toString(player == null ? 0 : player.getFinalKills()))
				.replace("%beds_broken%", Integer.toString(player == null ? 0 : player.getBedsBroken()));
	}

	/**
	 * A team out of the game (or not in this mode) shows TeamEliminated, a team with its bed
	 * TeamBedNotBroken, otherwise TeamBedBroken with its players alive; "You" marks the player's
	 * own team.
	 */
	private String getStatus(PlayerTeam team, PlayerManager player, ArenaManager arena) {
		TeamManager t = arena.getTeams().get(team);
		String status;
		if (t == null || !t.isAlive()) {
			status = plugin.m.getScoreboardProperties(fisier, "TeamEliminated");
		} else if (t.isBed()) {
			status = plugin.m.getScoreboardProperties(fisier, "TeamBedNotBroken");
		} else {
			status = plugin.m.getScoreboardProperties(fisier, "TeamBedBroken").replace("%players_alive%", Integer.toString(t.getPlayers()));
		}
		if (player != null && team.equals(player.getTeam())) {
			status += plugin.m.getScoreboardProperties(fisier, "You");
		}
		return status;
	}

	/**
	 * The event the countdown leads to.
	 */
	private String getEvent(ArenaManager arena) {
		switch (arena.NextGameEvent) {
		case DiamondII:
			return "Diamond II";
		case EmeraldII:
			return "Emerald II";
		case DiamondIII:
			return "Diamond III";
		case EmeraldIII:
			return "Emerald III";
		case BedGone:
			return "Bed Gone";
		case SuddenDeath:
			return "Sudden Death";
		case GameEnd:
			return "Game End";
		default:
			return "";
		}
	}

	private String getMode(ArenaType type) {
		switch (type) {
		case SOLO:
			return "Solo";
		case DOUBLE:
			return "Doubles";
		case _3V3V3V3:
			return "3v3v3v3";
		case _4V4V4V4:
			return "4v4v4v4";
		default:
			return "";
		}
	}

	/**
	 * Sidebar entries must differ, and several lines are the same " ". A colour code per line
	 * number at the end keeps each entry unique without showing anything; the text is cut so the
	 * entry stays within 40 characters.
	 */
	private String unic(String linie, int index) {
		String sufix = "§" + "0123456789abcdef".charAt(index % 16) + (index >= 16 ? "§r" : "");
		if (linie.length() + sufix.length() > 40) {
			linie = linie.substring(0, 40 - sufix.length());
			// a colour code cut in half would swallow the first character of the suffix
			if (linie.endsWith("§")) {
				linie = linie.substring(0, linie.length() - 1);
			}
		}
		return linie + sufix;
	}
}
