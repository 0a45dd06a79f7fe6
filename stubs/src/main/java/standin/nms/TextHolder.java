// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin.nms;

/** Base of ChatComponentText and ChatMessage. */
public class TextHolder implements ChatText {

    private final String text;

    public TextHolder(String text) {
        this.text = text == null ? "" : text;
    }

    /** A translation key with %s (or %1$s) placeholders filled from the arguments. */
    public static String format(String key, Object... args) {
        // Unlike the server's ChatMessage, which looks the key up in its language table before
        // formatting, this stub fills the placeholders straight into the key text.
        if (key == null)
            return "";
        if (args == null || args.length == 0)
            return key;
        StringBuilder sb = new StringBuilder();
        int next = 0;
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            if (c == '%' && i + 1 < key.length()) {
                char d = key.charAt(i + 1);
                if (d == 's') {
                    sb.append(next < args.length ? textOf(args[next++]) : "");
                    i++;
                    continue;
                }
                if (Character.isDigit(d) && i + 3 < key.length() && key.charAt(i + 2) == '$' && key.charAt(i + 3) == 's') {
                    int n = d - '1';
                    sb.append(n >= 0 && n < args.length ? textOf(args[n]) : "");
                    i += 3;
                    continue;
                }
                if (d == '%') {
                    sb.append('%');
                    i++;
                    continue;
                }
            }
            sb.append(c);
        }
        return sb.toString();
    }

    private static String textOf(Object o) {
        return o instanceof ChatText ? ((ChatText) o).getText() : String.valueOf(o);
    }

    public static String textOf(ChatText c) {
        return c == null ? null : c.getText();
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
