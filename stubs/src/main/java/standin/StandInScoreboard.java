// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

// Name limits are those of 1.12 (objective/team names 16, display names 32, prefix/suffix 16, entries 40).
public class StandInScoreboard implements Scoreboard {
    final Map<String, StandInObjective> objectives = new LinkedHashMap<String, StandInObjective>();
    final Map<String, StandInTeam> teams = new LinkedHashMap<String, StandInTeam>();
    final Map<DisplaySlot, StandInObjective> slots = new EnumMap<DisplaySlot, StandInObjective>(DisplaySlot.class);

    static void checkLength(String what, String value, int limit) {
        if (value == null) {
            throw new IllegalArgumentException(what + " cannot be null");
        }
        if (value.length() > limit) {
            throw new IllegalArgumentException(what + " '" + value + "' is longer than the limit of " + limit + " characters");
        }
    }

    @Override
    public Objective registerNewObjective(String name, String criteria) {
        checkLength("Objective name", name, 16);
        if (criteria == null) {
            throw new IllegalArgumentException("Criteria cannot be null");
        }
        if (objectives.containsKey(name)) {
            throw new IllegalArgumentException("An objective of name '" + name + "' already exists");
        }
        StandInObjective o = new StandInObjective(this, name, criteria);
        objectives.put(name, o);
        return o;
    }

    @Override
    public Objective getObjective(String name) {
        // A null name gives null in this stub; CraftScoreboard rejects it with
        // IllegalArgumentException.
        return objectives.get(name);
    }

    @Override
    public Objective getObjective(DisplaySlot slot) {
        return slots.get(slot);
    }

    @Override
    public void resetScores(String entry) {
        // A null entry removes nothing here, while CraftScoreboard throws IllegalArgumentException
        // for it.
        for (StandInObjective o : objectives.values()) {
            o.scores.remove(entry);
        }
    }

    @Override
    public Set<String> getEntries() {
        Set<String> out = new LinkedHashSet<String>();
        for (StandInObjective o : objectives.values()) {
            out.addAll(o.scores.keySet());
        }
        return out;
    }

    @Override
    public Team registerNewTeam(String name) {
        checkLength("Team name", name, 16);
        if (teams.containsKey(name)) {
            throw new IllegalArgumentException("Team name '" + name + "' is already in use");
        }
        StandInTeam t = new StandInTeam(this, name);
        teams.put(name, t);
        return t;
    }

    @Override
    public Team getTeam(String name) {
        // A null name gives null in this stub, unlike CraftScoreboard, which throws
        // IllegalArgumentException.
        return teams.get(name);
    }

    public Team getEntryTeam(String entry) {
        // A null entry gives null here; CraftScoreboard rejects it with IllegalArgumentException.
        for (StandInTeam t : teams.values()) {
            if (t.entries.contains(entry)) {
                return t;
            }
        }
        return null;
    }

    @Override
    public void clearSlot(DisplaySlot slot) {
        slots.remove(slot);
    }

    // What the client shows in the sidebar: the title, then up to 15 lines by score (highest first,
    // ties by entry name); an entry in a team shows as prefix + entry + suffix.
    public List<String> sidebarLines() {
        List<String> lines = new ArrayList<String>();
        StandInObjective o = slots.get(DisplaySlot.SIDEBAR);
        if (o == null) {
            return lines;
        }
        lines.add(o.getDisplayName());
        List<Map.Entry<String, Integer>> entries = new ArrayList<Map.Entry<String, Integer>>(o.scores.entrySet());
        Collections.sort(entries, new Comparator<Map.Entry<String, Integer>>() {
            public int compare(Map.Entry<String, Integer> a, Map.Entry<String, Integer> b) {
                int c = Integer.compare(b.getValue(), a.getValue());
                return c != 0 ? c : a.getKey().compareTo(b.getKey());
            }
        });
        for (int i = 0; i < entries.size() && i < 15; i++) {
            String entry = entries.get(i).getKey();
            Team t = getEntryTeam(entry);
            lines.add(t == null ? entry : t.getPrefix() + entry + t.getSuffix());
        }
        return lines;
    }

    @Override
    public String toString() {
        return "Scoreboard{objectives=" + objectives.keySet() + ", teams=" + teams.keySet() + "}";
    }
}
