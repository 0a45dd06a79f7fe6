// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin.nms;

import java.util.ArrayList;
import java.util.List;

/** PacketPlayOutPlayerInfo: a tab-list action for the profiles of the given players. */
public abstract class PlayerInfoPacket extends NmsPacket {

    private final String action;
    private final List<String> entries = new ArrayList<String>();

    protected PlayerInfoPacket(Enum<?> action, NmsEntity... players) {
        this.action = action == null ? "null" : action.name();
        if (players != null)
            for (NmsEntity p : players) {
                if (p == null || p.profile() == null)
                    entries.add(String.valueOf(p));
                else
                    entries.add("name=" + p.profile().getName() + " uuid=" + p.profile().getId());
            }
    }

    @Override
    protected String content() {
        StringBuilder sb = new StringBuilder(action);
        for (String e : entries)
            sb.append(' ').append(e);
        return sb.toString();
    }
}
