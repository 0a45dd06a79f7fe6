// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package net.minecraft.server.v1_9_R1;

import standin.nms.NmsServer;

/** Handle of the CraftServer. */
public class MinecraftServer extends NmsServer {

    public MinecraftServer(org.bukkit.Server server) {
        super(server);
    }
}
