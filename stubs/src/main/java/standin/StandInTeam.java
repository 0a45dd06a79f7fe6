// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.scoreboard.Team;

public class StandInTeam implements Team {
    private final StandInScoreboard board;
    private final String name;
    private String prefix = "";
    private String suffix = "";
    private boolean registered = true;
    final Set<String> entries = new LinkedHashSet<String>();

    StandInTeam(StandInScoreboard board, String name) {
        this.board = board;
        this.name = name;
    }

    private void check() {
        if (!registered) {
            throw new IllegalStateException("Unregistered scoreboard component");
        }
    }

    @Override
    public String getPrefix() {
        check();
        return prefix;
    }

    @Override
    public void setPrefix(String prefix) {
        StandInScoreboard.checkLength("Prefix", prefix, 16);
        check();
        this.prefix = prefix;
    }

    @Override
    public String getSuffix() {
        check();
        return suffix;
    }

    // An entry belongs to at most one team of a scoreboard.
    @Override
    public void addEntry(String entry) {
        // A null entry is stored in this stub, while CraftTeam rejects null with
        // IllegalArgumentException before joining the team.
        check();
        for (StandInTeam t : board.teams.values()) {
            t.entries.remove(entry);
        }
        entries.add(entry);
    }

    @Override
    public boolean hasEntry(String entry) {
        check();
        return entries.contains(entry);
    }

    @Override
    public void unregister() {
        check();
        registered = false;
        board.teams.remove(name);
    }

    @Override
    public String toString() {
        return "Team{" + name + " prefix='" + prefix + "' entries=" + entries + "}";
    }
}
