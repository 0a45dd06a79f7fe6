// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin.nms;

/** Base of every versioned packet: toString() gives the packet kind and its content. */
public abstract class NmsPacket {

    /** Kind, e.g. "Title" for PacketPlayOutTitle. */
    public String kind() {
        String n = getClass().getSimpleName();
        if (n.startsWith("PacketPlayOut"))
            return n.substring(13);
        if (n.startsWith("PacketPlayIn"))
            return n.substring(12);
        return n;
    }

    protected abstract String content();

    @Override
    public String toString() {
        String c = content();
        return c == null || c.isEmpty() ? kind() : kind() + " " + c;
    }
}
