// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package net.minecraft.server.v1_8_R2;

import standin.nms.EquipmentPacket;

public class PacketPlayOutEntityEquipment extends EquipmentPacket implements Packet<PacketListener> {

    /** Slot 0 is the held item, 1-4 the armour from boots to helmet. */
    public PacketPlayOutEntityEquipment(int entityId, int slot, ItemStack item) {
        super(entityId, slotName(slot), item);
    }
}
