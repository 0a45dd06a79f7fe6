// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package net.minecraft.server.v1_9_R2;

import standin.nms.DestroyPacket;

public class PacketPlayOutEntityDestroy extends DestroyPacket implements Packet<PacketListener> {

    public PacketPlayOutEntityDestroy(int... ids) {
        super(ids);
    }
}
