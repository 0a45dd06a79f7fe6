// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package net.minecraft.server.v1_8_R1;

import com.mojang.authlib.GameProfile;

public class EntityHuman extends EntityLiving {

    /** Window the player has open; CraftPlayer.getHandle() keeps its id in step with the player. */
    public Container activeContainer = new Container(0);

    public EntityHuman(World world, GameProfile profile) {
        super(world);
        this.profile = profile;
    }

    public GameProfile getProfile() {
        return profile;
    }
}
