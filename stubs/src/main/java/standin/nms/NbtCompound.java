// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin.nms;

import java.util.LinkedHashMap;
import java.util.Map;

/** NBT compound as an ordered map of key to value (Byte, Integer, String...). */
public class NbtCompound {

    protected final Map<String, Object> values = new LinkedHashMap<String, Object>();

    public void setByte(String key, byte value) {
        values.put(key, Byte.valueOf(value));
    }

    public byte getByte(String key) {
        Object v = values.get(key);
        return v instanceof Number ? ((Number) v).byteValue() : 0;
    }

    public void setString(String key, String value) {
        values.put(key, value);
    }

    public String getString(String key) {
        Object v = values.get(key);
        return v == null ? "" : v.toString();
    }

    public void setBoolean(String key, boolean value) {
        setByte(key, (byte) (value ? 1 : 0));
    }

    public boolean getBoolean(String key) {
        return getByte(key) != 0;
    }

    public boolean hasKey(String key) {
        return values.containsKey(key);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("{");
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (sb.length() > 1)
                sb.append(',');
            sb.append(e.getKey()).append(':').append(e.getValue());
            if (e.getValue() instanceof Byte)
                sb.append('b');
        }
        return sb.append('}').toString();
    }
}
