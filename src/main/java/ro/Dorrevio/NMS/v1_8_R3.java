/*
 * Implements the NMS interface against the v1_8_R3 server internals, casting Bukkit objects to
 * their CraftBukkit classes to reach the underlying server handles. Most methods build raw packets
 * and write them to a single player's connection, so NPCs and titles exist only on that client and
 * never in the server world. The NPC methods store each spawned entity id in the NPC object, and
 * PacketPlayOutEntityDestroy can later build a removal packet from that id. inject adds a Netty
 * handler that passes every decoded inbound packet to a PacketReader. The remaining methods change
 * world or entity state directly: freezing entities, setting up holograms by reflection and
 * clearing beds.
 */
package ro.Dorrevio.NMS;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.v1_8_R3.EntityPlayer;
import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.MinecraftServer;
import net.minecraft.server.v1_8_R3.NBTTagCompound;
import net.minecraft.server.v1_8_R3.Packet;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityEquipment;
import net.minecraft.server.v1_8_R3.PacketPlayOutEntityHeadRotation;
import net.minecraft.server.v1_8_R3.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_8_R3.PacketPlayOutTitle;
import net.minecraft.server.v1_8_R3.PlayerConnection;
import net.minecraft.server.v1_8_R3.PlayerInteractManager;
import net.minecraft.server.v1_8_R3.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.CraftServer;
import org.bukkit.craftbukkit.v1_8_R3.CraftWorld;
import org.bukkit.craftbukkit.v1_8_R3.command.ColouredConsoleSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftArrow;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_8_R3.inventory.CraftItemStack;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Bed;

import ro.Dorrevio.NPCManager.NPC;
import ro.Dorrevio.NPCManager.PacketReader;
import ro.Dorrevio.NPCManager.PlayerSkin;
import ro.Dorrevio.Team.PlayerTeam;
import ro.Dorrevio.Team.TeamManager;

public class v1_8_R3 implements NMS {

    @Override
    public PacketPlayOutEntityDestroy PacketPlayOutEntityDestroy(int ID) {
        // Wraps the single id in a one-element array, giving a packet that removes exactly that
        // one entity from the receiving client.
        return new PacketPlayOutEntityDestroy(new int[] { ID });
    }

    @Override
    public void sendPacket(Player Jucator, Object packet) {

        ((CraftPlayer) Jucator).getHandle().playerConnection
                .sendPacket((net.minecraft.server.v1_8_R3.Packet<?>) packet);

    }

    public EntityPlayer getHandle(Player Jucator) {

        return ((CraftPlayer) Jucator).getHandle();
    }

    @Override
    public boolean isCraftArrow(Entity entity) {
        // Checks the CraftBukkit implementation class, not the Bukkit Arrow interface.
        if (entity instanceof CraftArrow)
            return true;
        else
            return false;

    }

    @Override
    public boolean isInstanceofConsoleSender(CommandSender sender) {
        // Matches only the coloured console sender class. Any other console or command-block
        // sender gives false.
        if (sender instanceof ColouredConsoleSender)
            return true;
        return false;
    }

    @Override
    public MinecraftServer getServer(Server server) {

        return ((CraftServer) server).getServer();
    }

    @Override
    public void NPC(Player jucator, Location location, String nume, ro.Dorrevio.NPCManager.NPC npcData) {
        // The name is stored on npcData before any packet is built. The entity gets a fixed UUID
        // and an empty profile name, so every NPC spawned this way shares that UUID.
        npcData.setNume(nume);
        World world = location.getWorld();
        MinecraftServer mcServer = ((CraftServer) Bukkit.getServer()).getServer();
        WorldServer mcWorld = ((CraftWorld) world).getHandle();
        GameProfile prf = new GameProfile(UUID.fromString("8667ba71-b85a-4004-af54-457a9734eed7"), "");
        EntityPlayer cNPC = new EntityPlayer(mcServer, mcWorld, prf, new PlayerInteractManager(mcWorld));
        cNPC.setLocation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
        cNPC.setCustomName(nume);
        // The EntityPlayer is never added to the world, so only the packets below make it visible,
        // and only to jucator.
        cNPC.setCustomNameVisible(false);

        cNPC.setCustomNameVisible(false);
        final PlayerConnection connection = ((CraftPlayer) jucator).getHandle().playerConnection;
        // The client needs a player-info entry before it can spawn a named entity. The entry is
        // removed right after the spawn so the NPC stays visible but does not remain in the tab
        // list.
        connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, cNPC));
        connection.sendPacket(new PacketPlayOutNamedEntitySpawn(cNPC));
        connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER, cNPC));
        // Keeps the client-side entity id so a later destroy packet can target this NPC.
        npcData.setID(cNPC.getId());
        // Yaw is packed into a byte of 256 steps per turn, for example 90 degrees gives 90 * 256 /
        // 360 = 64. 270 gives 192, which the byte cast wraps to -64.
        connection.sendPacket(new PacketPlayOutEntityHeadRotation(cNPC,
                (byte) (location.getYaw() * 256.0F / 360.0F)));
    }

    @Override
    public void NPC(Player jucator, Location location, String nume, UUID uuid, NPC npcData) {
        npcData.setNume(nume);
        World world = location.getWorld();
        MinecraftServer mcServer = ((CraftServer) Bukkit.getServer()).getServer();
        WorldServer mcWorld = ((CraftWorld) world).getHandle();
        // The skin comes from the viewing player's own name, not from nume. Index 0 holds the
        // texture value and index 1 the signature, the same layout getFromPlayer returns.
        String[] skinData = new PlayerSkin().getFromName(jucator.getName()); // 0-texture 1-signature
        GameProfile prf = new GameProfile(uuid, "");
        prf.getProperties().put("textures", new Property("textures", skinData[0], skinData[1]));
        EntityPlayer cNPC = new EntityPlayer(mcServer, mcWorld, prf, new PlayerInteractManager(mcWorld));
        cNPC.setLocation(location.getX(), location.getY(), location.getZ(), location.getYaw(), location.getPitch());
        // Sets data-watcher slot 13 to a byte with every bit set, as the existing comment marks it
        // a skin-part value.
        cNPC.getDataWatcher().add(13, Byte.valueOf((byte) -1)); // SkinPart
        // Built before the spawn but sent after it, so the client already knows the entity id when
        // the equipment arrives. Slot 0 receives a paper item.
        PacketPlayOutEntityEquipment hand = new PacketPlayOutEntityEquipment(cNPC.getId(), 0, CraftItemStack.asNMSCopy(new ItemStack(Material.PAPER)));
        cNPC.setCustomName(nume);
        cNPC.setCustomNameVisible(false);

        cNPC.setCustomNameVisible(false);
        final PlayerConnection connection = ((CraftPlayer) jucator).getHandle().playerConnection;
        connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, cNPC));
        connection.sendPacket(new PacketPlayOutNamedEntitySpawn(cNPC));
        connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER, cNPC));
        npcData.setID(cNPC.getId());
        connection.sendPacket(new PacketPlayOutEntityHeadRotation(cNPC,
                (byte) (location.getYaw() * 256.0F / 360.0F)));
        connection.sendPacket(hand);
          
        // A second EntityPlayer is created with the same UUID and skin but the player's name. Only
        // an ADD_PLAYER for it is sent, with no spawn and no REMOVE_PLAYER, and npcData keeps the
        // id of the first entity.
        prf = new GameProfile(uuid, jucator.getName());
        prf.getProperties().put("textures", new Property("textures", skinData[0], skinData[1]));
        cNPC = new EntityPlayer(mcServer, mcWorld, prf, new PlayerInteractManager(mcWorld));
        connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, cNPC));
    }

    @Override
    public void inject(PacketReader reader) {
        CraftPlayer cPlayer = (CraftPlayer) reader.jucator;
        // The player's Netty channel is kept on the reader so that other code can reach the same
        // pipeline.
        reader.channel = cPlayer.getHandle().playerConnection.networkManager.channel;
        // Placing the handler after "decoder" means it receives decoded Packet objects rather than
        // bytes. Netty rejects a duplicate handler name, so a second inject on the same channel
        // throws.
        reader.channel.pipeline().addAfter("decoder", "PacketInjector", new MessageToMessageDecoder<Packet<?>>() {
            @Override
            protected void decode(ChannelHandlerContext context, Packet<?> packet, List<Object> out) throws Exception {
                // The packet is forwarded first and unchanged, so the server still handles it.
                // readPacket runs on the channel's event-loop thread, not on the main server
                // thread.
                out.add(packet);
                reader.readPacket(packet);
            }

        });
    }

    @SuppressWarnings("deprecation")
    @Override
    public void freezeEntity(Entity entity) {
        net.minecraft.server.v1_8_R3.Entity nmsEn = ((CraftEntity) entity).getHandle();
        NBTTagCompound compound = new NBTTagCompound();
        // The order matters: the entity is passed to c with the compound, the two flags are set to
        // 1, and the compound is then passed to f. Setting the flags before c or skipping f would
        // lose them.
        nmsEn.c(compound);
        compound.setByte("NoAI", (byte) 1);
        compound.setByte("Silent", (byte) 1);
        nmsEn.f(compound);

    }

    @Override
    public void sendTitle(Player player, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        PlayerConnection connection = ((CraftPlayer) player).getHandle().playerConnection;
        // The timing values are sent first, in ticks, before any text packet.
        PacketPlayOutTitle pTimes = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, null, fadeIn, stay, fadeOut);
        connection.sendPacket(pTimes);
        if (subtitle != null) {
            subtitle = ChatColor.translateAlternateColorCodes('&', subtitle);
            // escape the text so it stays a single JSON string value
            String escapedSubtitle = subtitle.replace("\\", "\\\\").replace("\"", "\\\"");
            // The JSON string is handed to ChatSerializer.a to get the component that the title
            // packet carries.
            IChatBaseComponent component = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + escapedSubtitle + "\"}");
            // The subtitle packet goes before the title packet when both are given. A null
            // argument simply skips that packet.
            PacketPlayOutTitle pSubTitle = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, component);
            connection.sendPacket(pSubTitle);
        }
        if (title != null) {
            title = ChatColor.translateAlternateColorCodes('&', title);
            String escapedTitle = title.replace("\\", "\\\\").replace("\"", "\\\"");
            IChatBaseComponent component = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + escapedTitle + "\"}");
            PacketPlayOutTitle pTitle = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, component);
            connection.sendPacket(pTitle);

        }

    }

    @Override
    public void configureHologram(Object entityObject, String text, Location location) throws Exception {
        // getMethod finds public methods, including inherited ones, on the runtime class. All five
        // lookups run before any invoke, so a missing method throws NoSuchMethodException before
        // the entity is changed.
        final Method setCustomNameMethod = entityObject.getClass().getMethod("setCustomName", String.class);
        final Method setCustomNameVisibleMethod = entityObject.getClass().getMethod("setCustomNameVisible",
                Boolean.TYPE);
        final Method setNoGravityMethod = entityObject.getClass().getMethod("setGravity",
                Boolean.TYPE);
        final Method setLocationMethod = entityObject.getClass().getMethod("setLocation",
                double.class, double.class, double.class, float.class, float.class);
        final Method setInvisibleMethod = entityObject.getClass().getMethod("setInvisible",
                Boolean.TYPE);
        setCustomNameMethod.invoke(entityObject, text);
        setCustomNameVisibleMethod.invoke(entityObject, true);
        setNoGravityMethod.invoke(entityObject, true);
        // Location.add changes the caller's Location in place, so the caller sees its y value
        // raised by 0.4 after this call.
        location.add(0, 0.4, 0);
        // Yaw and pitch are always set to zero, whatever the passed Location holds.
        setLocationMethod.invoke(entityObject, location.getX(),
                location.getY(), location.getZ(), 0.0F, 0.0F);
        setInvisibleMethod.invoke(entityObject, true);

    }

    @Override
    public void removeBed(TeamManager team) {
        Location l = team.getBedLocation();
        World world = l.getWorld();
        int x = l.getBlock().getX();
        int y = l.getBlock().getY();
        int z = l.getBlock().getZ();
        // Each negative block coordinate is lowered by one more. For a bed at x=10, z=-5 the scan
        // covers x 7..12 and z -9..-4.
        if (x < 0)
            x--;
        if (y < 0)
            y--;
        if (z < 0)
            z--;

        // 36 slots match the 6 by 6 scan, which searches only the bed's own y level. Found bed
        // blocks are stored in scan order, x first and then z.
        Location[] loc = new Location[6 * 6];
        int index = 0;
        for (int i = x - 3; i <= x + 2; i++) {
            for (int j = z - 3; j <= z + 2; j++) {
                if (world.getBlockAt(new Location(world, i, y, j)).getType().equals(Material.BED_BLOCK)) {
                    loc[index] = new Location(world, i, y, j);
                    index++;
                }
            }

        }

        // Only the first two bed blocks found are used. With fewer than two nothing changes.
        if (loc[0] != null && loc[1] != null) {
            Bed bed1 = (Bed) world.getBlockAt(loc[0]).getState().getData();
            Bed bed2 = (Bed) world.getBlockAt(loc[1]).getState().getData();
            Block b1 = loc[0].getBlock();
            Block b2 = loc[1].getBlock();

            BlockState s1 = b1.getState();
            BlockState s2 = b2.getState();

            // Both halves are set to AIR in either case, and which half is the head only decides
            // the update order. update(true) forces the change even if the block type changed
            // since the state was read. If neither block reads as a head, nothing is removed.
            if (bed1.isHeadOfBed()) {

                s1.setType(Material.AIR);
                s2.setType(Material.AIR);
                s2.update(true);
                s1.update(true);

            }

            if (bed2.isHeadOfBed()) {
                s2.setType(Material.AIR);
                s1.setType(Material.AIR);
                s1.update(true);
                s2.update(true);

            }
        }

    }

    public String[] getFromPlayer(org.bukkit.entity.Player playerBukkit) {

        try {
            final net.minecraft.server.v1_8_R3.EntityPlayer playerNMS = ((CraftPlayer) playerBukkit).getHandle();
            final GameProfile profile = playerNMS.getProfile();
            // Takes the first textures property of the player's profile. If there is none,
            // iterator().next() throws, and the catch below handles it like any other failure.
            final Property property = profile.getProperties().get("textures").iterator().next();
            final String texture = property.getValue();
            final String signature = property.getSignature();
            return new String[] { texture, signature };
        } catch (Exception e) {

            // Any exception gives a fixed texture and signature pair, so callers always receive a
            // two-element array.
            return new String[] { "eyJ0aW1lc3RhbXAiOjE1MTkyNDg2NTgxNTUsInByb2ZpbGVJZCI6ImU5MzM5MDIxZTc2MzRlZTM4ZmRhNDUyYzgzMDQ2ZTQ3IiwicHJvZmlsZU5hbWUiOiJKYXZhSXNMaWZlIiwidGV4dHVyZXMiOnsiU0tJTiI6eyJ1cmwiOiJodHRwOi8vdGV4dHVyZXMubWluZWNyYWZ0Lm5ldC90ZXh0dXJlLzEzM2ZkNTZlZTZjOTZkZDFmZDUxMTk0NTlmYTYzMjJiYTRiMjI3OTg4OGY4ZjU5NDU4N2RmNWVhNTM2ZTcifX19"
                    , "LONxTEfFcWUOk5FMnMA+qBV8HRfWC5x1bLlMixzT64Htfkfv1hCoG75Ye+QEOP4barK8V0qwe6VPBtEYBW3fB1DlxJe7q2hR2NLW72rZZlUZZY95ydYfjeaKQdfgdlJ9exovudJljkBFj0AnyqarEROjIYNpEQqssCjgvtZ1ca29OKft5uvzMLbbS2izgUuO8jSUV5yH1XRZgaimWSQhgiCsRxLEmay3vNNjLHPlEa43BY+goeuPKUNz8DWSIPfCWWIqf+Lg9o0RUAzXPrZld0TJfqWrxRRcaYLbqeN/QoxUB1R+G7DYCYr56r+NBEs34ksbZA+YNcWdOaBH1Cfr+K5ZsAAcukaqLp9dWqhsvX5ZIL/pUJNkZRKf3RVHPqwAbIY4tuIYntvnYTjggYWisAqBLT0Pf+YWE+S52WR4R/dh1BjH1auAimICGjO10g/WJWJ1t1zn4RJbh+/VFLf6HNAIcSc0PdVWq2XC6fxduIUXCU4K7e0tlB7UxDJ1cX2S8RUzN5sMovbaydzHPPAGfZvsC5zyNw+z54sItyXPxmnYOfEGdt542V+ayNkmcVr667ciCz2VBk9ZSoBcl32EBozb9eKKfz5bvzIazA1KmZctQmyursmnEvTURcJwqiVVaf/QFQH1BxzRI8CTudOfGnNcWtI2qgMXYoU31C5VZTo=" };
        }
    }

    @Override
	public void colorBed(Location location, PlayerTeam team) {
        
    }
}
