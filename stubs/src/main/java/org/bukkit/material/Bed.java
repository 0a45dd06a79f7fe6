// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.material;

import org.bukkit.Material;

// Bed block data: bits 0-1 facing, bit 3 (0x8) head of the bed.
public class Bed extends MaterialData {
    @Deprecated
    public Bed(Material type, byte data) {
        super(type, data);
    }

    public boolean isHeadOfBed() {
        return (getData() & 0x8) != 0;
    }

    @Override
    public Bed clone() {
        return new Bed(getItemType(), getData());
    }

    @Override
    public String toString() {
        return (isHeadOfBed() ? "HEAD" : "FOOT") + " of " + super.toString();
    }
}
