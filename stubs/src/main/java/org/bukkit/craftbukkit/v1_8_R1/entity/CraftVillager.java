// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.craftbukkit.v1_8_R1.entity;

public class CraftVillager extends CraftEntity implements org.bukkit.entity.Villager {
    // Behaviour inherited from standin.StandInEntity.
}
