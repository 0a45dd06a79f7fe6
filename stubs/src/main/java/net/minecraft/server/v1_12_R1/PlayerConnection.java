// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package net.minecraft.server.v1_12_R1;

import standin.nms.NmsConnection;

/** A packet sent here reaches the stand-in player the connection belongs to. */
public class PlayerConnection extends NmsConnection implements PacketListener {

    public final NetworkManager networkManager;

    public PlayerConnection(MinecraftServer server, NetworkManager networkManager, EntityPlayer player) {
        super(player);
        this.networkManager = networkManager;
        player.playerConnection = this;
    }

    public void sendPacket(Packet<?> packet) {
        deliver(packet);
    }
}
