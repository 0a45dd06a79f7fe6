// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.craftbukkit.v1_10_R1.entity;

public class CraftFirework extends CraftEntity implements org.bukkit.entity.Firework {
    // Behaviour inherited from standin.StandInEntity.
}
