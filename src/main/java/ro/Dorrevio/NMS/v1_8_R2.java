/*
 * Adapts the plugin's NMS interface to the v1_8_R2 server internals by casting Bukkit objects to
 * their CraftBukkit classes and working on the server objects or packets behind them. Most methods
 * act through one viewing player's PlayerConnection, so the NPCs and titles built here are sent
 * only to that client, and the shown code never adds the NPC entities to a world. Both NPC methods
 * write the name and the new entity id back into the caller's NPC object, and that id is the kind
 * of value PacketPlayOutEntityDestroy takes. inject hooks a player's Netty pipeline so every
 * inbound packet also reaches PacketReader.readPacket.
 */
package ro.Dorrevio.NMS;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.v1_8_R2.EntityPlayer;
import net.minecraft.server.v1_8_R2.IChatBaseComponent;
import net.minecraft.server.v1_8_R2.MinecraftServer;
import net.minecraft.server.v1_8_R2.NBTTagCompound;
import net.minecraft.server.v1_8_R2.Packet;
import net.minecraft.server.v1_8_R2.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R2.PacketPlayOutEntityEquipment;
import net.minecraft.server.v1_8_R2.PacketPlayOutEntityHeadRotation;
import net.minecraft.server.v1_8_R2.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_8_R2.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_8_R2.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R2.PlayerConnection;
import net.minecraft.server.v1_8_R2.PlayerInteractManager;
import net.minecraft.server.v1_8_R2.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R2.CraftServer;
import org.bukkit.craftbukkit.v1_8_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R2.command.ColouredConsoleSender;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftArrow;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R2.inventory.CraftItemStack;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Bed;

import ro.Dorrevio.NPCManager.NPC;
import ro.Dorrevio.NPCManager.PacketReader;
import ro.Dorrevio.NPCManager.PlayerSkin;
import ro.Dorrevio.Team.PlayerTeam;
import ro.Dorrevio.Team.TeamManager;

public class v1_8_R2 implements NMS {

    @Override
    public PacketPlayOutEntityDestroy PacketPlayOutEntityDestroy(int ID) {
        // Wraps the single id in a one-element array, since the packet takes a list of ids; ID 42
        // builds a packet for [42].
        return new PacketPlayOutEntityDestroy(new int[] {ID});

    }

    /**
     * The Player must be a CraftPlayer and packet a server Packet; otherwise the casts throw
     * ClassCastException.
     */
    @Override
    public void sendPacket(Player Jucator, Object packet) {
        ((CraftPlayer) Jucator).getHandle().playerConnection.sendPacket((Packet) packet);
    }

    /**
     * Returns the server-side player behind a Bukkit player; like the other casts here it works
     * only for CraftPlayer instances.
     */
    public EntityPlayer getHandle(Player Jucator) {
        return ((CraftPlayer) Jucator).getHandle();
    }

    @Override
    public boolean isCraftArrow(org.bukkit.entity.Entity e) {
        // instanceof is false for null, so a null entity yields false rather than an exception.
        if (e instanceof CraftArrow) {
            return true;
        }

        return false;
    }

    @Override
    public boolean isInstanceofConsoleSender(CommandSender sender) {
        // Only the CraftBukkit coloured console sender counts; any other CommandSender, including
        // null, yields false.
        if (sender instanceof ColouredConsoleSender) {
            return true;
        }
        return false;
    }

    @Override
    public MinecraftServer getServer(Server server) {

        return ((CraftServer) server).getServer();
    }
    /**
     * Shows a skinless player NPC to one viewer at l; the profile has an empty name and the fixed
     * UUID below, so every NPC from this overload shares that UUID.
     */
    @Override
    public void NPC(Player jucator, Location l, String nume, NPC npcData){
        npcData.setNume(nume);
        World world = l.getWorld();
        MinecraftServer server = ((CraftServer)Bukkit.getServer()).getServer();
        WorldServer worldServer = ((CraftWorld) world).getHandle();

        GameProfile gameProfile = new GameProfile(UUID.fromString("8667ba71-b85a-4004-af54-457a9734eed7"), "");

        // The EntityPlayer is only constructed, not added to worldServer; it supplies the id,
        // profile and position for the packets that follow.
        EntityPlayer npc = new EntityPlayer(server, worldServer, gameProfile, new PlayerInteractManager(worldServer));
        npc.setLocation(l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
        npc.setCustomName(nume);
        npc.setCustomNameVisible(false);
        npc.setCustomNameVisible(false);
        PlayerConnection connection = ((CraftPlayer) jucator).getHandle().playerConnection;


        // ADD_PLAYER goes out before the spawn packet so the client knows the profile the spawned
        // entity refers to; the REMOVE_PLAYER right after drops it from the client's player list
        // while the spawned entity stays.
        connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, npc));
        connection.sendPacket(new PacketPlayOutNamedEntitySpawn(npc));
        connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER, npc));
        // Stores the id assigned by the constructor so the caller can later address this NPC.
        npcData.setID(npc.getId());
        // Head yaw is sent as a byte of 256 steps per turn: yaw 90 gives 90*256/360 = 64, and yaw
        // 270 gives 192, which the cast wraps to -64.
        connection.sendPacket(new PacketPlayOutEntityHeadRotation(npc, (byte)(l.getYaw() * 256 / 360)));

    }
    /**
     * Like the overload above, but uses the given uuid, copies the skin looked up by the viewer's
     * own name and shows paper in the NPC's hand.
     */
    @Override
    public void NPC(Player jucator, Location l, String nume, UUID uuid, NPC npcData){
        npcData.setNume(nume);
        World world = l.getWorld();
        MinecraftServer server = ((CraftServer)Bukkit.getServer()).getServer();
        WorldServer worldServer = ((CraftWorld) world).getHandle();

        // Index 0 is used as the texture value and index 1 as its signature, so getFromName must
        // return at least two entries.
        String[] skinData = new PlayerSkin().getFromName(jucator.getName());
        GameProfile gameProfile = new GameProfile(uuid, "");
        gameProfile.getProperties().put("textures", new Property("textures", skinData[0], skinData[1]));


        EntityPlayer npc = new EntityPlayer(server, worldServer, gameProfile, new PlayerInteractManager(worldServer));
        npc.setLocation(l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
        // Sets a byte watcher value of -1 under index 13 before any packet is built, so the spawn
        // packet carries it.
        npc.getDataWatcher().add(13, Byte.valueOf((byte) -1));
        // Equipment slot 0 gets a copy of a paper stack; the packet is built now but sent last,
        // after the entity has been spawned on the client.
        PacketPlayOutEntityEquipment hand = new PacketPlayOutEntityEquipment(npc.getId(), 0, CraftItemStack.asNMSCopy(new ItemStack(Material.PAPER)));

        npc.setCustomName(nume);
        npc.setCustomNameVisible(false);
        npc.setCustomNameVisible(false);
        PlayerConnection connection = ((CraftPlayer) jucator).getHandle().playerConnection;


        connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, npc));
        connection.sendPacket(new PacketPlayOutNamedEntitySpawn(npc));
        connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER, npc));
        npcData.setID(npc.getId());
        connection.sendPacket(new PacketPlayOutEntityHeadRotation(npc, (byte)(l.getYaw() * 256 / 360)));
        connection.sendPacket(hand);

        // A second EntityPlayer is built with the same uuid and skin but the viewer's name, and
        // only an ADD_PLAYER packet is sent for it; no spawn or REMOVE_PLAYER follows here, and
        // npc no longer refers to the spawned entity after this line.
        gameProfile = new GameProfile(uuid, jucator.getName());
        gameProfile.getProperties().put("textures", new Property("textures", skinData[0], skinData[1]));

        npc = new EntityPlayer(server, worldServer, gameProfile, new PlayerInteractManager(worldServer));

        connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, npc));
    }
    @Override
    public void inject(final PacketReader p) {
        CraftPlayer cPlayer = (CraftPlayer) p.jucator;
        // The value read from the network manager is stored in p.channel and used as the Netty
        // channel whose pipeline is changed below.
        p.channel = cPlayer.getHandle().playerConnection.networkManager.k;
        // Sitting right after the handler named "decoder" means this handler sees decoded Packet
        // objects; Netty's addAfter throws if no "decoder" exists or a "PacketInjector" is already
        // present, so injecting the same channel twice fails.
        p.channel.pipeline().addAfter("decoder", "PacketInjector", new MessageToMessageDecoder<Packet<?>>() {
            @Override
            protected void decode(ChannelHandlerContext context, Packet<?> packet, List<Object> out) throws Exception {
                // The packet is forwarded unchanged before readPacket runs, so the server still
                // receives every packet.
                out.add(packet);
                p.readPacket(packet);
            }
        });
    }
    @Override
    public void colorBed(Location location, PlayerTeam team) {
    }
    /**
     * Round-trips the entity's NBT: tag is filled by c, NoAI and Silent are set to 1, and the
     * whole tag is then handed to f.
     */
    @Override
    public void freezeEntity(org.bukkit.entity.Entity entity) {
        net.minecraft.server.v1_8_R2.Entity nmsEntity = ((CraftEntity) entity).getHandle();
        NBTTagCompound tag = new NBTTagCompound();
        nmsEntity.c(tag);
        tag.setByte("NoAI", (byte) 1);
        tag.setByte("Silent", (byte) 1);
        nmsEntity.f(tag);
    }
    /**
     * Sends the timing packet first, then the subtitle, then the title; a null title or subtitle
     * is skipped, so with both null only the timing is sent.
     */
    @Override
    public void sendTitle(Player player, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        PlayerConnection connection = ((CraftPlayer) player).getHandle().playerConnection;

        PacketPlayOutTitle timesPacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, null, fadeIn, stay, fadeOut);
        connection.sendPacket(timesPacket);

        if (subtitle != null) {
            // '&' codes become section-sign colour codes before the text is embedded in JSON.
            subtitle = ChatColor.translateAlternateColorCodes('&', subtitle);

            // Backslashes are escaped before quotes so the backslashes added for quotes are not
            // doubled; say "hi" becomes say \"hi\" inside {"text": "..."}.
            IChatBaseComponent subtitleJSON = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + subtitle.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
            PacketPlayOutTitle subtitlePacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, subtitleJSON);
            connection.sendPacket(subtitlePacket);
        }

        if (title != null) {
            title = ChatColor.translateAlternateColorCodes('&', title);

            IChatBaseComponent titleJSON = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + title.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
            PacketPlayOutTitle titlePacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, titleJSON);
            connection.sendPacket(titlePacket);
        }
    }

    /**
     * Works on any object that has these public methods; getMethod throws NoSuchMethodException
     * for a missing one before any setter has run.
     */
    @Override
    public void configureHologram(Object armorStandObject, String title, Location location) throws Exception {
        Class<?> armorStandClass = armorStandObject.getClass();
        Method setCustomNameMethod = armorStandClass.getMethod("setCustomName", String.class);
        Method setCustomNameVisibleMethod = armorStandClass.getMethod("setCustomNameVisible", boolean.class);
        Method setNoGravityMethod = armorStandClass.getMethod("setGravity", boolean.class);
        Method setLocationMethod = armorStandClass.getMethod("setLocation", double.class, double.class, double.class, float.class, float.class);
        Method setInvisibleMethod = armorStandClass.getMethod("setInvisible", boolean.class);

        // Configuring the armor stand
        setCustomNameMethod.invoke(armorStandObject, title);
        setCustomNameVisibleMethod.invoke(armorStandObject, true);
        setNoGravityMethod.invoke(armorStandObject, true);
        // Location.add changes the caller's Location in place, so the caller sees it 0.4 higher
        // afterwards, e.g. y 64.0 becomes 64.4; yaw and pitch are set to 0.
        location.add(0, 0.4, 0);
        setLocationMethod.invoke(armorStandObject, location.getX(), location.getY(), location.getZ(), 0f, 0f);
        setInvisibleMethod.invoke(armorStandObject, true);
    }
    /**
     * Removes the team's bed by scanning a 6 by 6 square of blocks at the bed's height and
     * clearing the first two bed blocks found.
     */
    @Override
    public void removeBed(TeamManager team) {
        Location l = team.getBedLocation();
        World world = l.getWorld();
        int x = l.getBlock().getX();
        int y = l.getBlock().getY();
        int z = l.getBlock().getZ();
        // Negative coordinates are shifted down by one before the scan: x = -5 becomes -6, so the
        // scan covers -9 to -4, while x = 5 scans 2 to 7.
        if(x < 0)
            x--;
        if(y < 0)
            y--;
        if(z < 0)
            z--;
        // One slot per scanned block (36), so indexs cannot run past the array; blocks are visited
        // x-major, then z.
        Location[] beds = new Location[6 * 6];
        int indexs = 0;
        for(int i = x - 3; i <= x + 2; i++) {
            for(int j = z - 3; j <= z + 2; j++) {
                if(world.getBlockAt(new Location(world, i, y, j)).getType().equals(Material.BED_BLOCK)) {
                    beds[indexs] = new Location(world, i, y, j);
                    indexs++;
                }

            }
        }

        // With fewer than two bed blocks in the square nothing changes; with more than two only
        // the first two are used.
        if(beds[0] != null && beds[1] != null) {
            Bed bed1 = (Bed) world.getBlockAt(beds[0]).getState().getData();
            Bed bed2 = (Bed) world.getBlockAt(beds[1]).getState().getData();
            Block bl1 = beds[0].getBlock();
            Block bl2 = beds[1].getBlock();
            BlockState bs1 = bl1.getState();
            BlockState bs2 = bl2.getState();
            // If beds[0] is the head, both halves become air, the other half written first;
            // update(true) applies the new type even if the block changed since its state was
            // read.
            if(bed1.isHeadOfBed()) {
                bs1.setType(Material.AIR);
                bs2.setType(Material.AIR);
                bs2.update(true);
                bs1.update(true);
            }
            // Here the head is beds[1], so beds[0] is written first, again clearing the non-head
            // half before the head.
            if(bed2.isHeadOfBed()) {
                bs2.setType(Material.AIR);
                bs1.setType(Material.AIR);
                bs1.update(true);
                bs2.update(true);
            }
        }

    }
    /**
     * Returns the first textures property of the player's profile as value and signature; any
     * exception, such as a non-CraftPlayer argument or a profile without textures where next()
     * throws, returns the fixed pair below instead.
     */
    public String[] getFromPlayer(Player playerBukkit) {
        try {
            EntityPlayer playerNMS = ((CraftPlayer) playerBukkit).getHandle();

            GameProfile profile = playerNMS.getProfile(); // Get GameProfile.

            Property property = profile.getProperties().get("textures").iterator().next(); // Get textures.

            String texture = property.getValue(); // Get base 64 texture data.
            String signature = property.getSignature(); // Get signature.

            return new String[]{texture, signature};
        } catch (Exception e) {
            return new String[]{"eyJ0aW1lc3RhbXAiOjE1MTkyNDg2NTgxNTUsInByb2ZpbGVJZCI6ImU5MzM5MDIxZTc2MzRlZTM4ZmRhNDUyYzgzMDQ2ZTQ3IiwicHJvZmlsZU5hbWUiOiJKYXZhSXNMaWZlIiwidGV4dHVyZXMiOnsiU0tJTiI6eyJ1cmwiOiJodHRwOi8vdGV4dHVyZXMubWluZWNyYWZ0Lm5ldC90ZXh0dXJlLzEzM2ZkNTZlZTZjOTZkZDFmZDUxMTk0NTlmYTYzMjJiYTRiMjI3OTg4OGY4ZjU5NDU4N2RmNWVhNTM2ZTcifX19",  "LONxTEfFcWUOk5FMnMA+qBV8HRfWC5x1bLlMixzT64Htfkfv1hCoG75Ye+QEOP4barK8V0qwe6VPBtEYBW3fB1DlxJe7q2hR2NLW72rZZlUZZY95ydYfjeaKQdfgdlJ9exovudJljkBFj0AnyqarEROjIYNpEQqssCjgvtZ1ca29OKft5uvzMLbbS2izgUuO8jSUV5yH1XRZgaimWSQhgiCsRxLEmay3vNNjLHPlEa43BY+goeuPKUNz8DWSIPfCWWIqf+Lg9o0RUAzXPrZld0TJfqWrxRRcaYLbqeN/QoxUB1R+G7DYCYr56r+NBEs34ksbZA+YNcWdOaBH1Cfr+K5ZsAAcukaqLp9dWqhsvX5ZIL/pUJNkZRKf3RVHPqwAbIY4tuIYntvnYTjggYWisAqBLT0Pf+YWE+S52WR4R/dh1BjH1auAimICGjO10g/WJWJ1t1zn4RJbh+/VFLf6HNAIcSc0PdVWq2XC6fxduIUXCU4K7e0tlB7UxDJ1cX2S8RUzN5sMovbaydzHPPAGfZvsC5zyNw+z54sItyXPxmnYOfEGdt542V+ayNkmcVr667ciCz2VBk9ZSoBcl32EBozb9eKKfz5bvzIazA1KmZctQmyursmnEvTURcJwqiVVaf/QFQH1BxzRI8CTudOfGnNcWtI2qgMXYoU31C5VZTo="};
        }
    }

}
