// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package net.minecraft.server.v1_13_R1;

import standin.nms.OpenWindowPacket;

public class PacketPlayOutOpenWindow extends OpenWindowPacket implements Packet<PacketListener> {

    public PacketPlayOutOpenWindow(int windowId, String windowType, IChatBaseComponent title, int slots) {
        super(windowId, windowType, title, slots);
    }
}
