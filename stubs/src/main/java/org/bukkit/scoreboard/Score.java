// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.scoreboard;

public interface Score {

    int getScore();

    void setScore(int score);

    boolean isScoreSet();
}
