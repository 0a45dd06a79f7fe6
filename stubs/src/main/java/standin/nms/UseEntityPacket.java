// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin.nms;

/**
 * PacketPlayInUseEntity: the versioned class declares the fields "a" (entity id) and "action" itself,
 * because the plug-in reads them with getDeclaredField.
 */
public abstract class UseEntityPacket extends NmsPacket {

    public abstract int getEntityId();

    public abstract Enum<?> getAction();

    @Override
    protected String content() {
        return "id=" + getEntityId() + " action=" + getAction();
    }
}
