// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.entity;

public interface TNTPrimed extends Entity {
    int getFuseTicks();
    void setFuseTicks(int ticks);
}
