// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.craftbukkit.v1_9_R1;

import net.minecraft.server.v1_9_R1.MinecraftServer;

import standin.StandInServer;

public class CraftServer extends StandInServer {

    private MinecraftServer console;

    public MinecraftServer getServer() {
        if (console == null)
            console = new MinecraftServer(this);
        return console;
    }
}
