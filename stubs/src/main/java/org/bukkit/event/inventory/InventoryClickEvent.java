// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.event.inventory;

import org.bukkit.Material;
import org.bukkit.event.HandlerList;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;

/** A click on a raw (window) slot of the view; the view maps it to an inventory and slot. -999 is outside. */
public class InventoryClickEvent extends InventoryInteractEvent {
    private static final HandlerList handlers = new HandlerList();

    public static HandlerList getHandlerList() {
        return handlers;
    }

    private final ClickType click;
    private final Inventory clickedInventory;
    private final int whichSlot;
    private ItemStack cursor;

    public InventoryClickEvent(InventoryView view, int rawSlot, ClickType click) {
        super(view);
        this.click = click;
        this.clickedInventory = view.getInventory(rawSlot);
        this.whichSlot = view.convertSlot(rawSlot);
    }

    /** The slot index inside the clicked inventory. */
    public int getSlot() {
        return whichSlot;
    }

    /** Null for a click outside the window. */
    public Inventory getClickedInventory() {
        return clickedInventory;
    }

    public ClickType getClick() {
        return click;
    }

    public boolean isShiftClick() {
        return click.isShiftClick();
    }

    /** Null outside the window, an AIR stack for an empty slot, otherwise the live stack in the slot. */
    public ItemStack getCurrentItem() {
        if (clickedInventory == null) {
            return null;
        }
        ItemStack item = clickedInventory.getItem(whichSlot);
        return item == null ? new ItemStack(Material.AIR) : item;
    }

    /** The stack held on the cursor; AIR when nothing is held. */
    public ItemStack getCursor() {
        return cursor == null ? new ItemStack(Material.AIR) : cursor;
    }

    public void setCursor(ItemStack stack) {
        this.cursor = stack;
    }
}
