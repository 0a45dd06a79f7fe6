// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin.nms;

/** Shared part of net.minecraft.server.<v>.World: the Bukkit world it belongs to. */
public class NmsWorld {

    private final org.bukkit.World world;

    public NmsWorld(org.bukkit.World world) {
        this.world = world;
    }

    @Override
    public String toString() {
        return "WorldServer{" + (world == null ? "?" : world.getName()) + "}";
    }
}
