// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package net.minecraft.server.v1_9_R2;

import standin.nms.PlayerInfoPacket;

public class PacketPlayOutPlayerInfo extends PlayerInfoPacket implements Packet<PacketListener> {

    public PacketPlayOutPlayerInfo(EnumPlayerInfoAction action, EntityPlayer... players) {
        super(action, players);
    }

    public static enum EnumPlayerInfoAction {
        ADD_PLAYER, REMOVE_PLAYER
    }
}
