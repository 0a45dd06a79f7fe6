package ro.Dorrevio.NPCManager;

/**
 * Base class of NPC. NPC uses none of its members; the reflection helpers the plug-in needs live
 * in PacketReader (setValue/getValue) and in the NMS bridges.
 */
public class Reflections {

}
