// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.craftbukkit.v1_8_R1;

import net.minecraft.server.v1_8_R1.WorldServer;

import standin.StandInWorld;

public class CraftWorld extends StandInWorld {

    private WorldServer handle;

    public WorldServer getHandle() {
        if (handle == null)
            handle = new WorldServer(this);
        return handle;
    }
}
