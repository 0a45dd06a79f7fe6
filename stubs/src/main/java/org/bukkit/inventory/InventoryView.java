// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.inventory;

import org.bukkit.entity.HumanEntity;
import org.bukkit.event.inventory.InventoryType;

// An open window: the top inventory over the player's own inventory.
public abstract class InventoryView {
    public static final int OUTSIDE = -999;

    public abstract Inventory getTopInventory();

    public abstract Inventory getBottomInventory();

    public abstract HumanEntity getPlayer();

    public abstract InventoryType getType();

    public String getTitle() {
        return getTopInventory().getTitle();
    }

    // The inventory that a raw (window) slot belongs to; null outside the window.
    public Inventory getInventory(int rawSlot) {
        if (rawSlot == OUTSIDE || rawSlot < 0) {
            return null;
        }
        return rawSlot < getTopInventory().getSize() ? getTopInventory() : getBottomInventory();
    }

    // Raw window slot -> slot index in the inventory it belongs to.
    // Player window (crafting): 0 result, 1-4 grid, 5-8 armour (helmet first), 9-35 storage, 36-44 hotbar, 45 off-hand.
    // Other windows: top slots first, then storage rows (player slots 9-35), then the hotbar (0-8).
    public int convertSlot(int rawSlot) {
        int top = getTopInventory().getSize();
        if (rawSlot < top) {
            return rawSlot;
        }
        if (getType() == InventoryType.CRAFTING) {
            if (rawSlot <= 8) {
                return 39 - (rawSlot - 5);
            }
            if (rawSlot <= 35) {
                return rawSlot;
            }
            return rawSlot == 45 ? 40 : rawSlot - 36;
        }
        int slot = rawSlot - top;
        return slot < 27 ? slot + 9 : slot - 27;
    }
}
