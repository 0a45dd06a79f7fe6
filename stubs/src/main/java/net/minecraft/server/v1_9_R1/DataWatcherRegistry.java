// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package net.minecraft.server.v1_9_R1;

public class DataWatcherRegistry {

    /** Serializer of byte values. */
    public static final DataWatcherSerializer<Byte> a = new DataWatcherSerializer<Byte>() {
        @Override
        public String toString() {
            return "byte";
        }
    };
}
