// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;

public class StandInObjective implements Objective {
    private final StandInScoreboard board;
    private final String name;
    private String displayName;
    private boolean registered = true;
    final Map<String, Integer> scores = new LinkedHashMap<String, Integer>();

    /**
     * The criteria argument is dropped; Bukkit's objective keeps it and returns it from
     * getCriteria.
     */
    StandInObjective(StandInScoreboard board, String name, String criteria) {
        this.board = board;
        this.name = name;
        this.displayName = name;
    }

    void check() {
        if (!registered) {
            throw new IllegalStateException("Unregistered scoreboard component");
        }
    }

    @Override
    public String getDisplayName() {
        check();
        return displayName;
    }

    @Override
    public void setDisplayName(String displayName) {
        StandInScoreboard.checkLength("Display name", displayName, 32);
        check();
        this.displayName = displayName;
    }

    @Override
    public void unregister() {
        check();
        registered = false;
        board.objectives.remove(name);
        board.slots.values().remove(this);
    }

    // An objective shows in at most one slot; a slot shows at most one objective.
    @Override
    public void setDisplaySlot(DisplaySlot slot) {
        check();
        board.slots.values().remove(this);
        if (slot != null) {
            board.slots.put(slot, this);
        }
    }

    @Override
    public DisplaySlot getDisplaySlot() {
        check();
        for (Map.Entry<DisplaySlot, StandInObjective> e : board.slots.entrySet()) {
            if (e.getValue() == this) {
                return e.getKey();
            }
        }
        return null;
    }

    @Override
    public Score getScore(String entry) {
        StandInScoreboard.checkLength("Score", entry, 40);
        check();
        return new StandInScore(this, entry);
    }

    @Override
    public String toString() {
        return "Objective{" + name + " '" + displayName + "' " + scores + "}";
    }
}
