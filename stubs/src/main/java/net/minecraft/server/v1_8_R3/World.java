// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package net.minecraft.server.v1_8_R3;

import standin.nms.NmsWorld;

public class World extends NmsWorld {

    public World(org.bukkit.World world) {
        super(world);
    }
}
