// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.inventory;

public interface CraftingInventory extends Inventory {

    void setResult(ItemStack item);

}
