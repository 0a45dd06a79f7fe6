// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin.nms;

/** Shared part of net.minecraft.server.<v>.MinecraftServer: the Bukkit server it belongs to. */
public class NmsServer {

    public NmsServer(org.bukkit.Server server) {
    }
}
