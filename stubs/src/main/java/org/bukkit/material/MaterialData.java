// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.material;

import org.bukkit.Material;

// A material plus its legacy data byte.
public class MaterialData implements Cloneable {
    private final Material type;
    private byte data;

    public MaterialData(Material type, byte data) {
        this.type = type;
        this.data = data;
    }

    @Deprecated
    public byte getData() {
        return data;
    }

    @Deprecated
    public void setData(byte data) {
        this.data = data;
    }

    public Material getItemType() {
        return type;
    }

    @Override
    public MaterialData clone() {
        return new MaterialData(type, data);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MaterialData && ((MaterialData) o).type == type && ((MaterialData) o).data == data;
    }

    @Override
    public int hashCode() {
        return (type == null ? -1 : type.hashCode()) << 8 ^ data;
    }

    @Override
    public String toString() {
        return type + "(" + data + ")";
    }
}
