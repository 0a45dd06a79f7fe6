// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.inventory;

public enum ItemFlag {
    HIDE_ENCHANTS,
    HIDE_ATTRIBUTES,
    HIDE_UNBREAKABLE,
    HIDE_POTION_EFFECTS
}
