// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin.nms;

/** Shared part of net.minecraft.server.<v>.Container: the window id. */
public class NmsContainer {

    public int windowId;

    public NmsContainer(int windowId) {
        this.windowId = windowId;
    }
}
