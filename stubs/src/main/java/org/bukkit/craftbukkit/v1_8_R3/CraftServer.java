// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.craftbukkit.v1_8_R3;

import net.minecraft.server.v1_8_R3.MinecraftServer;

import standin.StandInServer;

public class CraftServer extends StandInServer {

    private MinecraftServer console;

    public MinecraftServer getServer() {
        if (console == null)
            console = new MinecraftServer(this);
        return console;
    }
}
