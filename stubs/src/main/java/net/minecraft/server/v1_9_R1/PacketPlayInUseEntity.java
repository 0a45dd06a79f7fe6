// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package net.minecraft.server.v1_9_R1;

import standin.nms.UseEntityPacket;

/** A click on an entity, sent by the client. The plug-in reads the fields a and action by reflection. */
public class PacketPlayInUseEntity extends UseEntityPacket implements Packet<PacketListener> {

    private int a;
    private EnumEntityUseAction action;

    public PacketPlayInUseEntity(int entityId, EnumEntityUseAction action) {
        this.a = entityId;
        this.action = action;
    }

    @Override
    public int getEntityId() {
        return a;
    }

    @Override
    public EnumEntityUseAction getAction() {
        return action;
    }

    public static enum EnumEntityUseAction {
        INTERACT, ATTACK, INTERACT_AT
    }
}
