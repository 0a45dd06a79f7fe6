// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package net.minecraft.server.v1_8_R3;

import standin.nms.TitlePacket;

public class PacketPlayOutTitle extends TitlePacket implements Packet<PacketListener> {

    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text) {
        this(action, text, -1, -1, -1);
    }

    /** fadeIn, stay and fadeOut are in ticks; they matter for TIMES. */
    public PacketPlayOutTitle(EnumTitleAction action, IChatBaseComponent text, int fadeIn, int stay, int fadeOut) {
        super(action, text, fadeIn, stay, fadeOut);
    }

    public static enum EnumTitleAction {
        TITLE, SUBTITLE, TIMES
    }
}
