// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin.nms;

/** Shared part of the chat components: they hold plain text. */
public interface ChatText {

    String getText();
}
