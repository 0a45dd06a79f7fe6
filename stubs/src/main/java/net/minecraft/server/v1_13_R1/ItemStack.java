// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package net.minecraft.server.v1_13_R1;

import standin.nms.NmsItemStack;

/** Server-side item stack (made by CraftItemStack.asNMSCopy). */
public class ItemStack extends NmsItemStack {

    public ItemStack(org.bukkit.inventory.ItemStack from) {
        super(from);
    }
}
