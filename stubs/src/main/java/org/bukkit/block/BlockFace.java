// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.block;

// A side of a block, with the step to the neighbouring block on that side.
public enum BlockFace {
    ;

    private final int modX, modY, modZ;

    BlockFace(int modX, int modY, int modZ) {
        this.modX = modX;
        this.modY = modY;
        this.modZ = modZ;
    }

    public int getModX() {
        return modX;
    }

    public int getModY() {
        return modY;
    }

    public int getModZ() {
        return modZ;
    }
}
