// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit;

// 1.9-1.12 names only.
public enum Sound {
    BLOCK_CHEST_CLOSE,
    BLOCK_CHEST_OPEN,
    BLOCK_NOTE_BASS,
    BLOCK_NOTE_HARP,
    BLOCK_NOTE_HAT,
    BLOCK_NOTE_PLING,
    BLOCK_STONE_BUTTON_CLICK_ON,
    ENTITY_ENDERDRAGON_GROWL,
    ENTITY_ENDERMAN_TELEPORT,
    ENTITY_GENERIC_EXPLODE
}
