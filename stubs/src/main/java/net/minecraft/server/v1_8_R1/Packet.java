// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package net.minecraft.server.v1_8_R1;

/** Marker of this version's packets (not generic in 1.8 R1). */
public interface Packet {
}
