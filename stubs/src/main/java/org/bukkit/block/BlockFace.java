// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.block;

// A side of a block.
public enum BlockFace {
}
