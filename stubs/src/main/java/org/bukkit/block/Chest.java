// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.block;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

public interface Chest extends BlockState, InventoryHolder {
    Inventory getInventory();
    Inventory getBlockInventory();
}
