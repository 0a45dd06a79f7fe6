// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.entity;

public interface Damageable extends Entity {
    double getHealth();
    void setHealth(double health);
}
