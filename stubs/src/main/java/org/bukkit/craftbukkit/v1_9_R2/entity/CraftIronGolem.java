// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.craftbukkit.v1_9_R2.entity;

public class CraftIronGolem extends CraftEntity implements org.bukkit.entity.IronGolem {
    // Behaviour inherited from standin.StandInEntity.
}
