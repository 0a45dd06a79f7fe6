// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.craftbukkit.v1_13_R1.entity;

import com.mojang.authlib.GameProfile;

import net.minecraft.server.v1_13_R1.EntityPlayer;
import net.minecraft.server.v1_13_R1.MinecraftServer;
import net.minecraft.server.v1_13_R1.NetworkManager;
import net.minecraft.server.v1_13_R1.PacketPlayInUseEntity;
import net.minecraft.server.v1_13_R1.PlayerConnection;
import net.minecraft.server.v1_13_R1.PlayerInteractManager;
import net.minecraft.server.v1_13_R1.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_13_R1.CraftServer;
import org.bukkit.craftbukkit.v1_13_R1.CraftWorld;

import standin.StandInPlayer;

public class CraftPlayer extends StandInPlayer {

    private EntityPlayer handle;

    /**
     * The server-side player, made on first use: packets sent to its playerConnection reach
     * receivePacket, its networkManager holds getChannel(), and activeContainer.windowId is
     * refreshed from getWindowId() on every call.
     */
    public EntityPlayer getHandle() {
        if (handle == null) {
            MinecraftServer server = Bukkit.getServer() instanceof CraftServer ? ((CraftServer) Bukkit.getServer()).getServer() : null;
            org.bukkit.World w = getWorld();
            WorldServer world = w instanceof CraftWorld ? ((CraftWorld) w).getHandle() : null;
            handle = new EntityPlayer(server, world, new GameProfile(getUniqueId(), getName()), new PlayerInteractManager(world));
            handle.bindTo(this);
            new PlayerConnection(server, new NetworkManager(getChannel()), handle);
        }
        handle.activeContainer.windowId = getWindowId();
        return handle;
    }

    @Override
    protected Object newUseEntityPacket(int entityId, String action) {
        return new PacketPlayInUseEntity(entityId, PacketPlayInUseEntity.EnumEntityUseAction.valueOf(action));
    }
}
