// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.scoreboard;

import java.util.Set;

import org.bukkit.entity.OfflinePlayer;

public interface Team {
    String getName();

    String getDisplayName();

    void setDisplayName(String displayName);

    String getPrefix();

    void setPrefix(String prefix);

    String getSuffix();

    Set<String> getEntries();

    int getSize();

    Scoreboard getScoreboard();

    void addEntry(String entry);

    boolean removeEntry(String entry);

    boolean hasEntry(String entry);

    @Deprecated
    void addPlayer(OfflinePlayer player);

    @Deprecated
    boolean removePlayer(OfflinePlayer player);

    void unregister();
}
