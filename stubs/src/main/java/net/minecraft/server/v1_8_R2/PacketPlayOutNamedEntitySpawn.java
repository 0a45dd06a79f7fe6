// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package net.minecraft.server.v1_8_R2;

import standin.nms.SpawnPacket;

public class PacketPlayOutNamedEntitySpawn extends SpawnPacket implements Packet<PacketListener> {

    public PacketPlayOutNamedEntitySpawn(EntityHuman human) {
        super(human, human.getDataWatcher());
    }
}
