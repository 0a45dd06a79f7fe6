// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package net.minecraft.server.v1_12_R1;

import standin.nms.EquipmentPacket;

public class PacketPlayOutEntityEquipment extends EquipmentPacket implements Packet<PacketListener> {

    public PacketPlayOutEntityEquipment(int entityId, EnumItemSlot slot, ItemStack item) {
        super(entityId, slot.name(), item);
    }
}
