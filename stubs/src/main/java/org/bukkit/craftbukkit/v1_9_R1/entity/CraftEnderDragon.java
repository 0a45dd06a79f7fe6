// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.craftbukkit.v1_9_R1.entity;

public class CraftEnderDragon extends CraftEntity implements org.bukkit.entity.EnderDragon {
    // Behaviour inherited from standin.StandInEntity.
}
