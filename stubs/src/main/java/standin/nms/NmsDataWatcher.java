// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin.nms;

import java.util.Map;
import java.util.TreeMap;

/** Entity data watcher: values by index. */
public class NmsDataWatcher {

    private final Map<Integer, Object> values = new TreeMap<Integer, Object>();

    public NmsDataWatcher(NmsEntity owner) {
    }

    protected void put(int index, Object value) {
        values.put(Integer.valueOf(index), value);
    }

    public Map<Integer, Object> entries() {
        return values;
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
