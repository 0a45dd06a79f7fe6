/*
 * Bridges the plugin's NMS interface to the internals of one server build by casting Bukkit
 * objects to their CraftBukkit classes and working on the handles underneath. Most methods act on
 * a single viewer: they build internal packets and write them straight to that player's
 * connection, so fake players, titles and destroy packets exist only on that client. The NPC
 * methods store the name and entity id they announced in the passed NPC record. inject adds a
 * decoder to the player's network pipeline so a PacketReader sees each inbound packet. The other
 * methods edit entity NBT, set up hologram objects by reflection, or clear a team's bed blocks.
 */
package ro.Dorrevio.NMS;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.v1_9_R2.DataWatcherObject;
import net.minecraft.server.v1_9_R2.DataWatcherRegistry;
import net.minecraft.server.v1_9_R2.EntityPlayer;
import net.minecraft.server.v1_9_R2.EnumItemSlot;
import net.minecraft.server.v1_9_R2.IChatBaseComponent;
import net.minecraft.server.v1_9_R2.MinecraftServer;
import net.minecraft.server.v1_9_R2.NBTTagCompound;
import net.minecraft.server.v1_9_R2.Packet;
import net.minecraft.server.v1_9_R2.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_9_R2.PacketPlayOutEntityEquipment;
import net.minecraft.server.v1_9_R2.PacketPlayOutEntityHeadRotation;
import net.minecraft.server.v1_9_R2.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_9_R2.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_9_R2.PacketPlayOutTitle;
import net.minecraft.server.v1_9_R2.PlayerConnection;
import net.minecraft.server.v1_9_R2.PlayerInteractManager;
import net.minecraft.server.v1_9_R2.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_9_R2.CraftServer;
import org.bukkit.craftbukkit.v1_9_R2.CraftWorld;
import org.bukkit.craftbukkit.v1_9_R2.command.ColouredConsoleSender;
import org.bukkit.craftbukkit.v1_9_R2.entity.CraftArrow;
import org.bukkit.craftbukkit.v1_9_R2.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_9_R2.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_9_R2.inventory.CraftItemStack;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Bed;

import ro.Dorrevio.NPCManager.NPC;
import ro.Dorrevio.NPCManager.PacketReader;
import ro.Dorrevio.NPCManager.PlayerSkin;
import ro.Dorrevio.Team.PlayerTeam;
import ro.Dorrevio.Team.TeamManager;

public class v1_9_R2 implements NMS
{
	@Override
	public PacketPlayOutEntityDestroy PacketPlayOutEntityDestroy(int ID)
	{
		// Wraps the one id in a one-element array, the form this packet's constructor takes.
		return new PacketPlayOutEntityDestroy(new int[] { ID });
	}

	@Override
	public void sendPacket(Player Jucator, Object packet)
	{
		((CraftPlayer) Jucator).getHandle().playerConnection.sendPacket((Packet<?>) packet);
	}

	public EntityPlayer getHandle(Player Jucator)
	{
		return ((CraftPlayer) Jucator).getHandle();
	}

	@Override
	public boolean isCraftArrow(Entity e)
	{
		// Only CraftArrow instances give true; a null entity fails instanceof and gives false.
		if (e instanceof CraftArrow)
		{
			return true;
		}
		return false;
	}

	@Override
	public boolean isInstanceofConsoleSender(CommandSender sender)
	{
		// Only the coloured console sender matches; any other sender, or null, gives false.
		if (sender instanceof ColouredConsoleSender)
		{
			return true;
		} else
		{
			return false;
		}
	}

	@Override
	public MinecraftServer getServer(Server s)
	{
		return ((CraftServer) s).getServer();
	}

	@Override
	public void NPC(Player jucator, Location l, String nume, NPC npcData)
	{
		npcData.setNume(nume);
		World world = l.getWorld();
		MinecraftServer server = ((CraftServer) Bukkit.getServer()).getServer();
		WorldServer worldServer = ((CraftWorld) world).getHandle();
		// Every NPC from this overload shares this fixed UUID and an empty profile name.
		GameProfile gameProfile = new GameProfile(UUID.fromString("8667ba71-b85a-4004-af54-457a9734eed7"), "");
		// The entity is never added to the world; it exists only through the packets sent to
		// jucator.
		EntityPlayer npc = new EntityPlayer(server, worldServer, gameProfile, new PlayerInteractManager(worldServer));
		npc.setLocation(l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
		npc.setCustomName(nume);
		npc.setCustomNameVisible(false);
		npc.setCustomNameVisible(false);
		PlayerConnection connection = ((CraftPlayer) jucator).getHandle().playerConnection;
		// ADD_PLAYER goes before the spawn so the client already has the profile for the named
		// entity; REMOVE_PLAYER follows so the entry leaves the player list.
		connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, npc));
		connection.sendPacket(new PacketPlayOutNamedEntitySpawn(npc));
		connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER, npc));
		// The id is assigned when the entity is built, so recording it after the packets still
		// matches what the client was sent.
		npcData.setID(npc.getId());
		// Yaw in degrees becomes 256 steps per turn: 90 gives 64, 180 gives 128, and 270 gives
		// 192, which the byte cast stores as -64.
		connection.sendPacket(new PacketPlayOutEntityHeadRotation(npc, (byte) (l.getYaw() * 256.0F / 360.0F)));
	}

	@Override
	public void NPC(Player jucator, Location l, String nume, UUID uuid, NPC npcData)
	{

		npcData.setNume(nume);
		World world = l.getWorld();
		MinecraftServer server = ((CraftServer) Bukkit.getServer()).getServer();
		WorldServer worldServer = ((CraftWorld) world).getHandle();
		// The skin comes from the viewer's own name; skin[0] is the texture value and skin[1] its
		// signature, so a result with fewer than two entries throws.
		String[] skin = new PlayerSkin().getFromName(jucator.getName());
		GameProfile gameProfile = new GameProfile(uuid, "");
		gameProfile.getProperties().put("textures", new Property("textures", skin[0], skin[1]));
		EntityPlayer npc = new EntityPlayer(server, worldServer, gameProfile, new PlayerInteractManager(worldServer));
		npc.setLocation(l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
		// Index 13 holds the displayed skin parts; all bits set shows every layer
		npc.getDataWatcher().set(new DataWatcherObject<Byte>(13, DataWatcherRegistry.a), (byte) -1);
		// The equipment packet uses the npc's id and is sent only after the spawn, once the client
		// has the entity.
		PacketPlayOutEntityEquipment hand = new PacketPlayOutEntityEquipment(npc.getId(), EnumItemSlot.MAINHAND,
			CraftItemStack.asNMSCopy(new ItemStack(Material.PAPER)));
		npc.setCustomName(nume);
		npc.setCustomNameVisible(false);
		npc.setCustomNameVisible(false);
		PlayerConnection connection = ((CraftPlayer) jucator).getHandle().playerConnection;
		connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, npc));
		connection.sendPacket(new PacketPlayOutNamedEntitySpawn(npc));
		connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER, npc));
		npcData.setID(npc.getId());
		connection.sendPacket(new PacketPlayOutEntityHeadRotation(npc, (byte) (l.getYaw() * 256.0F / 360.0F)));
		connection.sendPacket(hand);

		// A second entity with the same uuid but the viewer's name gets only an ADD_PLAYER packet,
		// with no spawn and no removal.
		gameProfile = new GameProfile(uuid, jucator.getName());
		gameProfile.getProperties().put("textures", new Property("textures", skin[0], skin[1]));

		npc = new EntityPlayer(server, worldServer, gameProfile, new PlayerInteractManager(worldServer));
		connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, npc));

	}

	@Override
	public void inject(PacketReader reader)
	{
		CraftPlayer cPlayer = (CraftPlayer) reader.jucator;
		// The channel is stored on the reader as well as used here.
		reader.channel = cPlayer.getHandle().playerConnection.networkManager.channel;
		// Placed after the handler named "decoder", so it receives decoded Packet objects rather
		// than bytes; Netty rejects a second handler with the same name, so a second inject on the
		// same channel throws.
		reader.channel.pipeline().addAfter("decoder", "PacketInjector", new MessageToMessageDecoder<Packet<?>>()
		{
			@Override
			protected void decode(ChannelHandlerContext channelHandlerContext, Packet<?> packet, List<Object> list)
				throws Exception
			{
				// Adding the packet to the output list passes it on unchanged, so the server still
				// handles it and the reader only observes.
				list.add(packet);
				reader.readPacket(packet);
			}
		});
	}

	@Override
	public void freezeEntity(Entity e)
	{
		net.minecraft.server.v1_9_R2.Entity nmsEntity = ((CraftEntity) e).getHandle();
		// Save the entity's NBT, set NoAI and Silent, then load it back
		NBTTagCompound tag = new NBTTagCompound();
		nmsEntity.c(tag);
		tag.setByte("NoAI", (byte) 1);
		tag.setByte("Silent", (byte) 1);
		nmsEntity.f(tag);
	}

	@Override
	public void sendTitle(Player jucator, String title, String subtitle, int fadeIn, int stay, int fadeOut)
	{
		PlayerConnection playerConnection = ((CraftPlayer) jucator).getHandle().playerConnection;
		// The TIMES packet is always sent first, even when title and subtitle are both null.
		PacketPlayOutTitle p = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES, null, fadeIn, stay, fadeOut);
		playerConnection.sendPacket(p);

		// Each text has its & codes translated, is escaped, then wrapped as a JSON text object:
		// Say "hi" becomes {"text": "Say \"hi\""}. The subtitle is sent before the title.
		if (subtitle != null)
		{
			subtitle = ChatColor.translateAlternateColorCodes('&', subtitle);

			IChatBaseComponent subtitleComponent = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + escapeJson(subtitle) + "\"}");
			p = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, subtitleComponent);
			playerConnection.sendPacket(p);

		}
		if (title != null)
		{
			title = ChatColor.translateAlternateColorCodes('&', title);

			IChatBaseComponent titleComponent = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + escapeJson(title) + "\"}");
			p = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, titleComponent);
			playerConnection.sendPacket(p);
		}
	}

	// Escapes backslashes and quotes so the text stays a single JSON string
	private static String escapeJson(String text)
	{
		// Backslashes must be doubled first; in the other order the backslash added before a quote
		// would be doubled too, so a"b would become a\\"b and the string would end early.
		return text.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	@Override
	public void configureHologram(Object hologram, String name, Location location) throws Exception
	{
		// getMethod also finds inherited public methods; if any name is missing,
		// NoSuchMethodException reaches the caller through the throws clause before any setter
		// runs.
		Method setCustomName = hologram.getClass().getMethod("setCustomName", String.class);
		Method setCustomNameVisible = hologram.getClass().getMethod("setCustomNameVisible", boolean.class);
		Method setNoGravity = hologram.getClass().getMethod("setGravity", boolean.class);
		Method setLocation = hologram.getClass().getMethod("setLocation", double.class, double.class, double.class, float.class, float.class);
		Method setInvisible = hologram.getClass().getMethod("setInvisible", boolean.class);
		setCustomName.invoke(hologram, name);
		setCustomNameVisible.invoke(hologram, true);
		setNoGravity.invoke(hologram, true);
		// Location.add changes the caller's object in place, so the caller's location is also
		// raised by 0.4.
		location.add(0, 0.4, 0);
		setLocation.invoke(hologram, location.getX(), location.getY(), location.getZ(), 0.0F, 0.0F);
		setInvisible.invoke(hologram, true);
	}

	@Override
	public void colorBed(Location location, PlayerTeam team)
	{

	}

	@Override
	public void removeBed(TeamManager manager)
	{
		final Location l = manager.getBedLocation();
		World bedWorld = l.getWorld();

		// Block coordinates are integers; any negative one is lowered by one more before the scan.
		int x = l.getBlock().getX();
		int y = l.getBlock().getY();
		int z = l.getBlock().getZ();

		// For x = 5 the scan covers 2 to 7; for x = -5 it becomes -6 and covers -9 to -4.
		if (x < 0)
			x--;
		if (y < 0)
			y--;
		if (z < 0)
			z--;

		// 36 slots exactly fit the 6 by 6 scan at a single height, so index cannot overflow.
		Location beds[] = new Location[6 * 6];
		int index = 0;
		Bed bed1, bed2;
		Block bl1, bl2;
		BlockState bs1, bs2;

		// Collect the bed blocks around the team's bed location
		for (int i = x - 3; i <= x + 2; i++)
		{
			for (int j = z - 3; j <= z + 2; j++)
			{
				// Only the layer at height y is searched, and every world call needs the bed
				// location to have a world.
				if (bedWorld.getBlockAt(new Location(bedWorld, i, y, j)).getType().equals(Material.BED_BLOCK))
				{
					beds[index] = new Location(bedWorld, i, y, j);
					index++;
				}
			}
		}
		// At least two bed blocks are needed; only the first two in scan order, x first and then
		// z, are taken, and any further bed blocks stay in place.
		if (beds[0] != null && beds[1] != null)
		{
			bed1 = (Bed) bedWorld.getBlockAt(beds[0]).getState().getData();
			bed2 = (Bed) bedWorld.getBlockAt(beds[1]).getState().getData();
			bl1 = beds[0].getBlock();
			bl2 = beds[1].getBlock();
			bs1 = bl1.getState();
			bs2 = bl2.getState();

			// Whichever of the two is the head, both blocks become AIR, and update(true) forces
			// the change. The non-head block is written first, then the head.
			if (bed1.isHeadOfBed())
			{
				bs1.setType(Material.AIR);
				bs2.setType(Material.AIR);
				bs2.update(true);
				bs1.update(true);
			}
			if (bed2.isHeadOfBed())
			{
				bs2.setType(Material.AIR);
				bs1.setType(Material.AIR);
				bs1.update(true);
				bs2.update(true);
			}
		}
	}
}
