// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package net.minecraft.server.v1_11_R1;

/** Marker of this version's packets; T is the listener that handles them. */
public interface Packet<T extends PacketListener> {
}
