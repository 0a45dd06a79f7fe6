// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package net.minecraft.server.v1_10_R1;

import standin.nms.HeadRotationPacket;

public class PacketPlayOutEntityHeadRotation extends HeadRotationPacket implements Packet<PacketListener> {

    public PacketPlayOutEntityHeadRotation(Entity entity, byte yaw) {
        super(entity, yaw);
    }
}
