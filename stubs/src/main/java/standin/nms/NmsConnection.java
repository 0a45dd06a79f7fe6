// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin.nms;

import standin.StandInPlayer;

/** Shared part of PlayerConnection: a sent packet reaches the StandInPlayer the connection belongs to. */
public class NmsConnection {

    private final NmsEntity player;

    public NmsConnection(NmsEntity player) {
        this.player = player;
    }

    protected void deliver(Object packet) {
        if (packet == null)
            throw new NullPointerException("packet");
        Object viewer = player == null ? null : player.getBukkitEntity();
        if (viewer instanceof StandInPlayer)
            ((StandInPlayer) viewer).receivePacket(packet);
    }
}
