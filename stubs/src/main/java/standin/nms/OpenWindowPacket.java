// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin.nms;

/** PacketPlayOutOpenWindow: opens (or retitles) a window on the client. */
public abstract class OpenWindowPacket extends NmsPacket {

    private final int windowId;
    private final String type;
    private final String title;
    private final int slots;

    protected OpenWindowPacket(int windowId, String type, ChatText title, int slots) {
        this.windowId = windowId;
        this.type = type;
        this.title = TextHolder.textOf(title);
        this.slots = slots;
    }

    @Override
    protected String content() {
        return "id=" + windowId + " type=" + type + " slots=" + slots + " title=" + title;
    }
}
