// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.material.MaterialData;

public interface BlockState {
    void setType(Material type);
    MaterialData getData();
    boolean update();
    boolean update(boolean force);
    boolean update(boolean force, boolean applyPhysics);
}
