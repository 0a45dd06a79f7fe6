/*
 * Bridges the NMS interface to the 1_12_R1 server build by casting Bukkit objects to their
 * CraftBukkit types to reach the underlying server objects, mostly to send packets to a single
 * player's connection. The NPC methods build an EntityPlayer that is never added to the world; it
 * exists only for the viewer through the player-info and spawn packets, and its id and name are
 * stored in the given NPC object. inject puts a pass-through decoder into a player's netty
 * pipeline so a PacketReader sees each incoming packet. The remaining methods send titles, set
 * entity NBT flags, configure hologram entities by reflection, and remove or recolor team beds.
 */
package ro.Dorrevio.NMS;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.v1_12_R1.DataWatcherObject;
import net.minecraft.server.v1_12_R1.DataWatcherRegistry;
import net.minecraft.server.v1_12_R1.EntityPlayer;
import net.minecraft.server.v1_12_R1.EnumItemSlot;
import net.minecraft.server.v1_12_R1.IChatBaseComponent;
import net.minecraft.server.v1_12_R1.MinecraftServer;
import net.minecraft.server.v1_12_R1.NBTTagCompound;
import net.minecraft.server.v1_12_R1.Packet;
import net.minecraft.server.v1_12_R1.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_12_R1.PacketPlayOutEntityEquipment;
import net.minecraft.server.v1_12_R1.PacketPlayOutEntityHeadRotation;
import net.minecraft.server.v1_12_R1.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_12_R1.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_12_R1.PacketPlayOutTitle;
import net.minecraft.server.v1_12_R1.PlayerConnection;
import net.minecraft.server.v1_12_R1.PlayerInteractManager;
import net.minecraft.server.v1_12_R1.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.bukkit.craftbukkit.v1_12_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_12_R1.command.ColouredConsoleSender;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftArrow;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_12_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_12_R1.inventory.CraftItemStack;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Bed;

import ro.Dorrevio.NPCManager.NPC;
import ro.Dorrevio.NPCManager.PacketReader;
import ro.Dorrevio.NPCManager.PlayerSkin;
import ro.Dorrevio.Team.PlayerTeam;
import ro.Dorrevio.Team.TeamManager;

public class v1_12_R1 implements NMS {

    @Override
    public PacketPlayOutEntityDestroy PacketPlayOutEntityDestroy(int ID) {
        // Wraps the single id in a one-element array, so the packet destroys exactly one entity on
        // the client.
        return new PacketPlayOutEntityDestroy(new int[]{ID});
    }

    @Override
    public void sendPacket(Player Jucator, Object packet) {
        (((CraftPlayer) Jucator).getHandle()).playerConnection.sendPacket((Packet<?>) packet);
    }

    @Override
    public boolean isCraftArrow(Entity e) {
        // Only the CraftBukkit arrow wrapper matches; the method is equivalent to returning the
        // instanceof test.
        if (e instanceof CraftArrow) {
            return true;
        }
        return false;
    }


    @Override
    public boolean isInstanceofConsoleSender(CommandSender sender) {
        // Only the coloured console sender class counts, so any other console sender
        // implementation returns false.
        if (sender instanceof ColouredConsoleSender) {
            return true;
        }
        return false;
    }

    @Override
    public MinecraftServer getServer(Server s) {
        return ((CraftServer) s).getServer();
    }


    public EntityPlayer getHandle(Player Jucator) {
        return ((CraftPlayer) Jucator).getHandle();
    }

    @Override
    @SuppressWarnings("deprecation")
    public void NPC(Player jucator, Location l, String nume, NPC npcInfo) {
        // The name is recorded on npcInfo before any packet is sent; the id is filled in only
        // after the spawn packet.
        npcInfo.setNume(nume);
        World world = l.getWorld();
        MinecraftServer server = ((CraftServer)Bukkit.getServer()).getServer();
        WorldServer worldServer = ((CraftWorld) world).getHandle();
        // Every NPC made by this overload shares this fixed profile UUID and an empty profile
        // name.
        GameProfile gameProfile = new GameProfile(UUID.fromString("8667ba71-b85a-4004-af54-457a9734eed7"), "");
        EntityPlayer npc = new EntityPlayer(server, worldServer, gameProfile, new PlayerInteractManager(worldServer));
        npc.setLocation(l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
        npc.setCustomName(nume);
        npc.setCustomNameVisible(false);
        npc.setCustomNameVisible(false);
        PlayerConnection connection = ((CraftPlayer) jucator).getHandle().playerConnection;
        // The spawn packet refers to the profile that ADD_PLAYER registers on the viewer's client,
        // so it must come first; REMOVE_PLAYER then drops that player-list entry again.
        connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, npc));
        connection.sendPacket(new PacketPlayOutNamedEntitySpawn(npc));
        connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER, npc));
        // Storing the id lets later packets, such as the destroy packet from
        // PacketPlayOutEntityDestroy, address this client-side entity.
        npcInfo.setID(npc.getId());
        // Yaw in degrees becomes 1/256 turns: 90 gives 90*256/360 = 64; 270 gives 192, which the
        // byte cast turns into -64, the same angle.
        connection.sendPacket(new PacketPlayOutEntityHeadRotation(npc, (byte) (l.getYaw() *256.0F/ 360.0F)));
    }

    @Override
    public void NPC(Player jucator, Location l, String nume, UUID uuid, NPC npcInfo) {
        npcInfo.setNume(nume);
        World world = l.getWorld();
        MinecraftServer server = ((CraftServer)Bukkit.getServer()).getServer();
        WorldServer worldServer = ((CraftWorld) world).getHandle();
        // The skin is looked up by the viewing player's name, not by nume. skinData[0] is used as
        // the texture value and skinData[1] as its signature.
        String[] skinData = new PlayerSkin().getFromName(jucator.getName());
        // Unlike the other overload, the caller chooses the UUID, so distinct NPCs can carry
        // distinct profiles.
        GameProfile gameProfile = new GameProfile(uuid, "");
        gameProfile.getProperties().put("textures", new Property("textures", skinData[0], skinData[1]));
        EntityPlayer npc = new EntityPlayer(server, worldServer, gameProfile, new PlayerInteractManager(worldServer));
        npc.setLocation(l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
        // enable every skin layer
        npc.getDataWatcher().set(new DataWatcherObject<>(13, DataWatcherRegistry.a), (byte) 255);
        // Built before spawning because it only needs the id; it is sent after the spawn so the
        // entity exists on the client, showing paper in the main hand.
        PacketPlayOutEntityEquipment hand = new PacketPlayOutEntityEquipment(npc.getId(), EnumItemSlot.MAINHAND, CraftItemStack.asNMSCopy(new ItemStack(Material.PAPER)));
        npc.setCustomName(nume);
        npc.setCustomNameVisible(false);
        npc.setCustomNameVisible(false);
        PlayerConnection connection = ((CraftPlayer) jucator).getHandle().playerConnection;
        connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, npc));
        connection.sendPacket(new PacketPlayOutNamedEntitySpawn(npc));
        connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER, npc));
        npcInfo.setID(npc.getId());
        connection.sendPacket(new PacketPlayOutEntityHeadRotation(npc, (byte) (l.getYaw() *256.0F/ 360.0F)));
        connection.sendPacket(hand);
        // A second profile with the same UUID but the viewer's name and the same skin is built
        // into a new EntityPlayer that is never spawned; only its ADD_PLAYER packet is sent,
        // leaving a player-list entry for that UUID.
        gameProfile = new GameProfile(uuid, jucator.getName());
        gameProfile.getProperties().put("textures", new Property("textures", skinData[0], skinData[1]));
        npc = new EntityPlayer(server, worldServer, gameProfile, new PlayerInteractManager(worldServer));
        connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, npc));
    }

    @Override
    public void inject(PacketReader reader) {
        // reader.jucator must be a CraftPlayer; the channel is stored on the reader before the
        // handler is added.
        CraftPlayer cPlayer = (CraftPlayer) reader.jucator;
        reader.channel = cPlayer.getHandle().playerConnection.networkManager.channel;
        // passes every decoded packet on unchanged and lets the reader inspect it
        reader.channel.pipeline().addAfter("decoder", "PacketInjector", new MessageToMessageDecoder<Packet<?>>() {
            @Override
            protected void decode(ChannelHandlerContext context, Packet<?> packet, List<Object> out) throws Exception {
                // The packet is forwarded unchanged, and readPacket runs on the channel's netty
                // event loop thread, not the server main thread.
                out.add(packet);
                reader.readPacket(packet);
            }
        });
    }

    @Override
    public void freezeEntity(Entity entity) {
        net.minecraft.server.v1_12_R1.Entity handle = ((CraftEntity) entity).getHandle();
        NBTTagCompound tag = new NBTTagCompound();
        // The flags are written into the tag between the call to c and the call to f, both with
        // the same tag object.
        handle.c(tag);
        tag.setByte("NoAI", (byte) 1);
        tag.setByte("Silent", (byte) 1);
        handle.f(tag);
    }

    @Override
    public void sendTitle(Player player, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
        PlayerConnection connection = ((CraftPlayer) player).getHandle().playerConnection;
        // Sent even when title and subtitle are both null; fadeIn, stay and fadeOut are in ticks.
        // The subtitle goes out before the title.
        PacketPlayOutTitle timesPacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, null, fadeIn, stay, fadeOut);
        connection.sendPacket(timesPacket);
        if (subtitle != null) {
            // '&' codes become section-sign color codes before the text is put into the JSON, so
            // the color survives in the component.
            subtitle = ChatColor.translateAlternateColorCodes('&', subtitle);
            IChatBaseComponent component = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + escapeJson(subtitle) + "\"}");
            PacketPlayOutTitle subtitlePacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, component);
            connection.sendPacket(subtitlePacket);
        }
        if (title != null) {
            title = ChatColor.translateAlternateColorCodes('&', title);
            IChatBaseComponent component = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + escapeJson(title) + "\"}");
            PacketPlayOutTitle titlePacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, component);
            connection.sendPacket(titlePacket);
        }
    }

    private static String escapeJson(String text) {
        // Backslashes are doubled before quotes are escaped, so the backslashes added for quotes
        // are not doubled again: a"b\ becomes a\"b\\.
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    @Override
    public void configureHologram(Object entityObject, String text, Location location) throws Exception {
        // getMethod finds public methods, inherited ones included; a missing method throws
        // NoSuchMethodException out of this method.
        Method setCustomName = entityObject.getClass().getMethod("setCustomName", String.class);
        Method setCustomNameVisible = entityObject.getClass().getMethod("setCustomNameVisible", boolean.class);
        Method setNoGravity = entityObject.getClass().getMethod("setNoGravity", boolean.class);
        Method setLocation = entityObject.getClass().getMethod("setLocation", double.class, double.class, double.class, float.class, float.class);
        Method setInvisible = entityObject.getClass().getMethod("setInvisible", boolean.class);

        setCustomName.invoke(entityObject, text);
        setCustomNameVisible.invoke(entityObject, true);
        setNoGravity.invoke(entityObject, true);
        // Location.add changes the caller's Location in place, so the caller's object is left 0.4
        // blocks higher after the call.
        location.add(0, 0.4, 0);
        setLocation.invoke(entityObject, location.getX(), location.getY(), location.getZ(), 0.0F, 0.0F);
        setInvisible.invoke(entityObject, true);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void removeBed(TeamManager team) {
        Location l = team.getBedLocation();
        World world = l.getWorld();
        int x = l.getBlock().getX();
        int y = l.getBlock().getY();
        int z = l.getBlock().getZ();
        // Each negative coordinate is moved one further down, so a block x of -5 becomes -6 and
        // its neighbors are checked at -5 and -7.
        if (x < 0) {
            x--;
        }
        if (y < 0) {
            y--;
        }
        if (z < 0) {
            z--;
        }
        Location l1 = new Location(world, x + 1, y, z);
        Location l2 = new Location(world, x - 1, y, z);
        Location l3 = new Location(world, x, y, z + 1);
        Location l4 = new Location(world, x, y, z - 1);
        Location b1 = null, b2 = null;
        // Later checks overwrite earlier ones, so if several neighbors are bed blocks, the last
        // match in the order l1, l2, l3, l4 becomes b1.
        if (world.getBlockAt(l1).getType().equals(Material.BED_BLOCK)) {
            b1 = l1;
        }
        if (world.getBlockAt(l2).getType().equals(Material.BED_BLOCK)) {
            b1 = l2;
        }
        if (world.getBlockAt(l3).getType().equals(Material.BED_BLOCK)) {
            b1 = l3;
        }
        if (world.getBlockAt(l4).getType().equals(Material.BED_BLOCK)) {
            b1 = l4;
        }
        // b2 is never null, so only finding a bed neighbor decides whether anything is removed.
        b2 = new Location(world, x, y, z);
        if (b1 != null && b2 != null) {
            // Both blocks' data must be Bed, otherwise these casts throw ClassCastException.
            Bed bed1 = (Bed) world.getBlockAt(b1).getState().getData();
            Bed bed2 = (Bed) world.getBlockAt(b2).getState().getData();
            Block bl1 = b1.getBlock();
            Block bl2 = b2.getBlock();
            BlockState bs1 = bl1.getState();
            BlockState bs2 = bl2.getState();
            // Both halves are cleared as soon as either half reports being the head; if neither
            // does, nothing changes.
            if (bed1.isHeadOfBed()) {
                bs1.setType(Material.AIR);
                bs2.setType(Material.AIR);
            }
            if (bed2.isHeadOfBed()) {
                bs2.setType(Material.AIR);
                bs1.setType(Material.AIR);
            }
            // Forced updates apply the AIR type even though the stored state's type no longer
            // matches the block in the world.
            bs1.update(true);
            bs2.update(true);
        }
    }

    @Override
    public void colorBed(Location location, PlayerTeam team) {
        // Scans a 7x7 area at the same height, 49 blocks, around a clone, so the caller's location
        // is not moved.
        for (int i = -3; i <= 3; i++) {
            for (int j = -3; j <= 3; j++) {
                BlockState blockState = location.clone().add(i, 0, j).getBlock().getState();
                // This is the block-state Bed, not the material Bed that removeBed uses; update()
                // here is not forced.
                if (blockState instanceof org.bukkit.block.Bed) {
                    ((org.bukkit.block.Bed) blockState).setColor(getDyeColor(team));
                    blockState.update();
                }
            }
        }
    }
    public static DyeColor getDyeColor(PlayerTeam team) {
        // A null team makes the switch throw NullPointerException; AQUA maps to LIGHT_BLUE.
        DyeColor dyeColor;
        switch (team) {
            case BLUE:
                dyeColor = DyeColor.BLUE;
                break;
            case GREEN:
                dyeColor = DyeColor.GREEN;
                break;
            case YELLOW:
                dyeColor = DyeColor.YELLOW;
                break;
            case AQUA:
                dyeColor = DyeColor.LIGHT_BLUE;
                break;
            case WHITE:
                dyeColor = DyeColor.WHITE;
                break;
            case PINK:
                dyeColor = DyeColor.PINK;
                break;
            case GRAY:
                dyeColor = DyeColor.GRAY;
                break;
            default:
                // Any team not listed above, whatever its name, is colored red.
                dyeColor = DyeColor.valueOf("RED");
                break;
        }

        return dyeColor;
    }
}
