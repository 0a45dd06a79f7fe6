// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.inventory;

import java.util.HashMap;
import java.util.ListIterator;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

public interface Inventory extends Iterable<ItemStack> {
    int getSize();

    String getName();

    String getTitle();

    InventoryType getType();

    ItemStack getItem(int index);

    void setItem(int index, ItemStack item);

    HashMap<Integer, ItemStack> addItem(ItemStack... items);

    HashMap<Integer, ItemStack> removeItem(ItemStack... items);

    ItemStack[] getContents();

    void setContents(ItemStack[] items);

    boolean contains(Material material);

    boolean contains(Material material, int amount);

    boolean containsAtLeast(ItemStack item, int amount);

    int first(Material material);

    void remove(Material material);

    void remove(ItemStack item);

    void clear(int index);

    void clear();

    ListIterator<ItemStack> iterator();
}
