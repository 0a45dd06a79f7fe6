// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.block;

import org.bukkit.DyeColor;

public interface Bed extends BlockState {
    void setColor(DyeColor color);
}
