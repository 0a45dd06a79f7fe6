// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin.nms;

/** Shared part of net.minecraft.server.<v>.ItemStack: a copy of the Bukkit stack it was made from. */
public class NmsItemStack {

    private final org.bukkit.inventory.ItemStack copy;

    public NmsItemStack(org.bukkit.inventory.ItemStack from) {
        this.copy = from == null ? null : from.clone();
    }

    @Override
    public String toString() {
        return copy == null ? "empty" : copy.toString();
    }
}
