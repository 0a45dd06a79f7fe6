// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin.nms;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads the chat JSON the bridges build ({"text": "..."}, with \" and \\ escapes) into plain text.
 * A component's text is its "text" (or "translate") value followed by the texts of its "extra" list;
 * a bare JSON string is its own text. Malformed JSON throws IllegalArgumentException.
 */
public final class ChatJson {

    private final String s;
    private int pos;

    private ChatJson(String s) {
        this.s = s;
    }

    public static String textOf(String json) {
        if (json == null)
            throw new IllegalArgumentException("null chat JSON");
        ChatJson p = new ChatJson(json);
        Object value = p.value();
        p.skipSpace();
        if (p.pos != json.length())
            throw p.error("trailing characters");
        return flatten(value);
    }

    @SuppressWarnings("unchecked")
    private static String flatten(Object value) {
        if (value instanceof String)
            return (String) value;
        if (value instanceof List) {
            StringBuilder sb = new StringBuilder();
            for (Object o : (List<Object>) value)
                sb.append(flatten(o));
            return sb.toString();
        }
        if (value instanceof Map) {
            Map<String, Object> m = (Map<String, Object>) value;
            StringBuilder sb = new StringBuilder();
            // A translate key is kept exactly as written and any "with" arguments are dropped.
            // This differs from the game, which shows the translated message with those arguments
            // filled in.
            Object text = m.containsKey("text") ? m.get("text") : m.get("translate");
            if (text != null)
                sb.append(text instanceof String ? (String) text : String.valueOf(text));
            if (m.get("extra") instanceof List)
                sb.append(flatten(m.get("extra")));
            return sb.toString();
        }
        return value == null ? "" : String.valueOf(value);
    }

    private IllegalArgumentException error(String what) {
        return new IllegalArgumentException("Malformed chat JSON (" + what + " at " + pos + "): " + s);
    }

    private void skipSpace() {
        while (pos < s.length() && Character.isWhitespace(s.charAt(pos)))
            pos++;
    }

    private Object value() {
        skipSpace();
        if (pos >= s.length())
            throw error("unexpected end");
        char c = s.charAt(pos);
        if (c == '{')
            return object();
        if (c == '[')
            return array();
        if (c == '"')
            return string();
        int start = pos;
        while (pos < s.length() && ",}] \t\r\n".indexOf(s.charAt(pos)) < 0)
            pos++;
        String word = s.substring(start, pos);
        if (word.equals("true") || word.equals("false"))
            return Boolean.valueOf(word);
        if (word.equals("null"))
            return null;
        try {
            return Double.valueOf(word);
        } catch (NumberFormatException e) {
            throw error("unexpected '" + word + "'");
        }
    }

    private Map<String, Object> object() {
        Map<String, Object> m = new LinkedHashMap<String, Object>();
        pos++;
        skipSpace();
        if (pos < s.length() && s.charAt(pos) == '}') {
            pos++;
            return m;
        }
        while (true) {
            skipSpace();
            if (pos >= s.length() || s.charAt(pos) != '"')
                throw error("expected a key");
            String key = string();
            skipSpace();
            if (pos >= s.length() || s.charAt(pos) != ':')
                throw error("expected ':'");
            pos++;
            m.put(key, value());
            skipSpace();
            if (pos >= s.length())
                throw error("unexpected end");
            char c = s.charAt(pos++);
            if (c == '}')
                return m;
            if (c != ',')
                throw error("expected ',' or '}'");
        }
    }

    private List<Object> array() {
        List<Object> list = new ArrayList<Object>();
        pos++;
        skipSpace();
        if (pos < s.length() && s.charAt(pos) == ']') {
            pos++;
            return list;
        }
        while (true) {
            list.add(value());
            skipSpace();
            if (pos >= s.length())
                throw error("unexpected end");
            char c = s.charAt(pos++);
            if (c == ']')
                return list;
            if (c != ',')
                throw error("expected ',' or ']'");
        }
    }

    private String string() {
        StringBuilder sb = new StringBuilder();
        pos++;
        while (true) {
            if (pos >= s.length())
                throw error("unterminated string");
            char c = s.charAt(pos++);
            if (c == '"')
                return sb.toString();
            if (c != '\\') {
                sb.append(c);
                continue;
            }
            if (pos >= s.length())
                throw error("unterminated escape");
            char e = s.charAt(pos++);
            switch (e) {
            case '"': sb.append('"'); break;
            case '\\': sb.append('\\'); break;
            case '/': sb.append('/'); break;
            case 'b': sb.append('\b'); break;
            case 'f': sb.append('\f'); break;
            case 'n': sb.append('\n'); break;
            case 'r': sb.append('\r'); break;
            case 't': sb.append('\t'); break;
            case 'u':
                if (pos + 4 > s.length())
                    throw error("short \\u escape");
                try {
                    sb.append((char) Integer.parseInt(s.substring(pos, pos + 4), 16));
                } catch (NumberFormatException ex) {
                    throw error("bad \\u escape");
                }
                pos += 4;
                break;
            default:
                throw error("bad escape \\" + e);
            }
        }
    }
}
