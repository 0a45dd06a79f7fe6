// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package net.minecraft.server.v1_9_R1;

public class PlayerInteractManager {

    public PlayerInteractManager(World world) {
    }
}
