// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.craftbukkit.v1_12_R1.entity;

import net.minecraft.server.v1_12_R1.Entity;

import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;

import standin.StandInEntity;

public class CraftEntity extends StandInEntity {

    private Entity handle;

    /** The server-side entity, made on first use; it reads id and location from this entity. */
    public Entity getHandle() {
        if (handle == null) {
            org.bukkit.World w = getWorld();
            handle = new Entity(w instanceof CraftWorld ? ((CraftWorld) w).getHandle() : null);
            handle.bindTo(this);
        }
        return handle;
    }
}
