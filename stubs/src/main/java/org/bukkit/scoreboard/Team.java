// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.scoreboard;

public interface Team {
    String getPrefix();

    void setPrefix(String prefix);

    String getSuffix();

    void addEntry(String entry);

    boolean hasEntry(String entry);

    void unregister();
}
