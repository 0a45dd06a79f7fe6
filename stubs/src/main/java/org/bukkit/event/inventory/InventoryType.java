// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.event.inventory;

public enum InventoryType {
    CHEST(27, "Chest"),
    ENDER_CHEST(27, "Ender Chest"),
    CRAFTING(5, "Crafting"),
    PLAYER(41, "Player");

    private final String title;

    InventoryType(int size, String title) {
        this.title = title;
    }

    public String getDefaultTitle() {
        return title;
    }
}
