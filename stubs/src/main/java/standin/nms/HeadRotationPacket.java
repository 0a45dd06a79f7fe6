// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin.nms;

/** PacketPlayOutEntityHeadRotation: yaw as a byte of 256 steps per turn. */
public abstract class HeadRotationPacket extends NmsPacket {

    private final int id;
    private final byte yaw;

    protected HeadRotationPacket(NmsEntity entity, byte yaw) {
        this.id = entity.getId();
        this.yaw = yaw;
    }

    @Override
    protected String content() {
        return "id=" + id + " yaw=" + yaw;
    }
}
