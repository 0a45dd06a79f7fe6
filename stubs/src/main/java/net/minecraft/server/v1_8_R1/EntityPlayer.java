// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package net.minecraft.server.v1_8_R1;

import com.mojang.authlib.GameProfile;

/** A player entity; an NPC built by the plug-in has no connection (playerConnection stays null). */
public class EntityPlayer extends EntityHuman {

    public PlayerConnection playerConnection;

    public EntityPlayer(MinecraftServer server, WorldServer world, GameProfile profile, PlayerInteractManager manager) {
        super(world, profile);
    }
}
