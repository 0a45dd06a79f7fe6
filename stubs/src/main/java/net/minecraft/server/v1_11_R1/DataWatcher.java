// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package net.minecraft.server.v1_11_R1;

import standin.nms.NmsDataWatcher;

public class DataWatcher extends NmsDataWatcher {

    public DataWatcher(Entity entity) {
        super(entity);
    }

    public <T> void set(DataWatcherObject<T> key, T value) {
        put(key.a(), value);
    }
}
