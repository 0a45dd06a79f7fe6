// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package net.minecraft.server.v1_8_R1;

/** Top-level in this version (nested in PacketPlayInUseEntity later). */
public enum EnumEntityUseAction {
    INTERACT, ATTACK, INTERACT_AT
}
