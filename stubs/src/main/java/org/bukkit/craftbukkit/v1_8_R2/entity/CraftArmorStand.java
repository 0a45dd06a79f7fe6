// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.craftbukkit.v1_8_R2.entity;

public class CraftArmorStand extends CraftEntity implements org.bukkit.entity.ArmorStand {
    // Behaviour inherited from standin.StandInEntity.
}
