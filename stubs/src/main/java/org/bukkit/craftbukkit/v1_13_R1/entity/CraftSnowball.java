// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.craftbukkit.v1_13_R1.entity;

public class CraftSnowball extends CraftEntity implements org.bukkit.entity.Snowball {
    // Behaviour inherited from standin.StandInEntity.
}
