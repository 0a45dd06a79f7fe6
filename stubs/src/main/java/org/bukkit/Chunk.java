// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit;

import org.bukkit.block.Block;

public interface Chunk {
    int getX();
    int getZ();
    World getWorld();
    Block getBlock(int x, int y, int z);
    boolean isLoaded();
    boolean load();
    boolean load(boolean generate);
}
