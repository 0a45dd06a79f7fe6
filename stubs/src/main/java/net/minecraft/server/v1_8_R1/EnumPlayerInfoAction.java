// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package net.minecraft.server.v1_8_R1;

/** Top-level in this version (nested in PacketPlayOutPlayerInfo later). */
public enum EnumPlayerInfoAction {
    ADD_PLAYER, REMOVE_PLAYER
}
