// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin.nms;

/** PacketPlayOutTitle: TIMES carries the three timings, TITLE/SUBTITLE a text. */
public abstract class TitlePacket extends NmsPacket {

    private final String action;
    private final String text;
    private final int fadeIn, stay, fadeOut;

    protected TitlePacket(Enum<?> action, ChatText text, int fadeIn, int stay, int fadeOut) {
        this.action = action == null ? "null" : action.name();
        this.text = TextHolder.textOf(text);
        this.fadeIn = fadeIn;
        this.stay = stay;
        this.fadeOut = fadeOut;
    }

    @Override
    protected String content() {
        if (action.equals("TIMES"))
            return action + " " + fadeIn + " " + stay + " " + fadeOut;
        return text == null ? action : action + " " + text;
    }
}
