// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin;

import org.bukkit.scoreboard.Score;

// A handle on one entry of an objective; the value lives in the objective.
public class StandInScore implements Score {
    private final StandInObjective objective;
    private final String entry;

    StandInScore(StandInObjective objective, String entry) {
        this.objective = objective;
        this.entry = entry;
    }

    @Override
    public int getScore() {
        objective.check();
        Integer v = objective.scores.get(entry);
        return v == null ? 0 : v;
    }

    @Override
    public void setScore(int score) {
        objective.check();
        objective.scores.put(entry, score);
    }

    @Override
    public boolean isScoreSet() {
        objective.check();
        return objective.scores.containsKey(entry);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof StandInScore && ((StandInScore) o).objective == objective
                && ((StandInScore) o).entry.equals(entry);
    }

    @Override
    public int hashCode() {
        return objective.hashCode() * 31 + entry.hashCode();
    }
}
