// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package net.minecraft.server.v1_8_R2;

/** Hologram line entity. */
public class EntityArmorStand extends EntityLiving {

    public EntityArmorStand(World world) {
        super(world);
    }

    public void setGravity(boolean gravity) {
        setNoGravityFlag(!gravity);
    }
}
