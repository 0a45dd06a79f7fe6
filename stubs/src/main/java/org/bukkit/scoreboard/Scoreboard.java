// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.scoreboard;

import java.util.Set;

public interface Scoreboard {
    Objective registerNewObjective(String name, String criteria);

    Objective getObjective(String name);

    Objective getObjective(DisplaySlot slot);

    void resetScores(String entry);

    Set<String> getEntries();

    Team registerNewTeam(String name);

    Team getTeam(String name);

    void clearSlot(DisplaySlot slot);
}
