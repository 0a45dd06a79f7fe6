// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.block;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.metadata.Metadatable;

public interface Block extends Metadatable {
    int getX();
    int getY();
    int getZ();
    World getWorld();
    Location getLocation();
    Material getType();
    void setType(Material type);
    @Deprecated
    byte getData();
    @Deprecated
    void setData(byte data);
    @Deprecated
    void setData(byte data, boolean applyPhysics);
    @Deprecated
    boolean setTypeIdAndData(int type, byte data, boolean applyPhysics);
    Block getRelative(int modX, int modY, int modZ);
    BlockState getState();
}
