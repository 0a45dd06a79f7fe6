// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin.nms;

import java.util.Arrays;

/** PacketPlayOutEntityDestroy: the ids of the entities the client forgets. */
public abstract class DestroyPacket extends NmsPacket {

    private final int[] ids;

    protected DestroyPacket(int... ids) {
        this.ids = ids == null ? new int[0] : ids.clone();
    }

    @Override
    protected String content() {
        return Arrays.toString(ids);
    }
}
