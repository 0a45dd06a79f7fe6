// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
    String getOwner();

    boolean setOwner(String owner);

    SkullMeta clone();
}
