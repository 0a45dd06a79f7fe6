// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package net.minecraft.server.v1_9_R2;

/** Index of a watched value and the serializer of its type. */
public class DataWatcherObject<T> {

    private final int index;

    public DataWatcherObject(int index, DataWatcherSerializer<T> serializer) {
        this.index = index;
    }

    public int a() {
        return index;
    }
}
