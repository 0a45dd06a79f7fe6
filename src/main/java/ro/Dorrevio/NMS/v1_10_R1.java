/*
 * Implements NMS against the 1_10_R1 server internals by casting Bukkit objects to their
 * CraftBukkit classes and working on the underlying handles. The fake players are built as server
 * player entities that are not added to the world here; they appear to one viewer through packets
 * sent on that viewer's connection, and the NPC object receives their name and entity ID. Packet
 * interception inserts a decoder into the player's Netty pipeline that hands each inbound packet
 * to the reader. Titles, holograms, entity freezing and bed removal act directly on handles or
 * blocks.
 */
package ro.Dorrevio.NMS;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.v1_10_R1.DataWatcherObject;
import net.minecraft.server.v1_10_R1.DataWatcherRegistry;
import net.minecraft.server.v1_10_R1.EntityPlayer;
import net.minecraft.server.v1_10_R1.EnumItemSlot;
import net.minecraft.server.v1_10_R1.IChatBaseComponent;
import net.minecraft.server.v1_10_R1.MinecraftServer;
import net.minecraft.server.v1_10_R1.NBTTagCompound;
import net.minecraft.server.v1_10_R1.Packet;
import net.minecraft.server.v1_10_R1.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_10_R1.PacketPlayOutEntityEquipment;
import net.minecraft.server.v1_10_R1.PacketPlayOutEntityHeadRotation;
import net.minecraft.server.v1_10_R1.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_10_R1.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_10_R1.PacketPlayOutTitle;
import net.minecraft.server.v1_10_R1.PlayerConnection;
import net.minecraft.server.v1_10_R1.PlayerInteractManager;
import net.minecraft.server.v1_10_R1.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.BlockState;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_10_R1.CraftServer;
import org.bukkit.craftbukkit.v1_10_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_10_R1.command.ColouredConsoleSender;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftArrow;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_10_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_10_R1.inventory.CraftItemStack;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Bed;

import ro.Dorrevio.NPCManager.NPC;
import ro.Dorrevio.NPCManager.PacketReader;
import ro.Dorrevio.NPCManager.PlayerSkin;
import ro.Dorrevio.Team.PlayerTeam;
import ro.Dorrevio.Team.TeamManager;

public class v1_10_R1 implements NMS {

	/**
	 * Narrows the return type to the NMS destroy packet, so the result can be passed straight to
	 * sendPacket.
	 */
	@Override
	public PacketPlayOutEntityDestroy PacketPlayOutEntityDestroy(int ID) {
		return new PacketPlayOutEntityDestroy(ID);
	}
	
	/**
	 * Both casts are unchecked: a Player that is not a CraftPlayer, or a packet that is not an NMS
	 * Packet, throws ClassCastException.
	 */
	@Override
	public void sendPacket(Player Jucator, Object packet) {
		((CraftPlayer) Jucator).getHandle().playerConnection.sendPacket((Packet<?>) packet);
	}
	
	public EntityPlayer getHandle(Player Jucator){
		return ((CraftPlayer) Jucator).getHandle();
	};
	
	@Override
	public boolean isCraftArrow(Entity e) {
		if(e instanceof CraftArrow) {
			return true;
		} return false;
	}
	@Override
	public boolean isInstanceofConsoleSender(CommandSender sender) {
		if(sender instanceof ColouredConsoleSender) {
			return true;
		} return false;
	}
	@Override
	public MinecraftServer getServer(Server s) {
		return ((CraftServer) s).getServer();
	}

	/**
	 * Stores the channel on the reader, then inserts a handler named PacketInjector right after
	 * the pipeline's decoder, so it sees packets already decoded into NMS objects. Netty rejects a
	 * second handler with the same name, so injecting the same player twice throws.
	 */
	@Override
	public void inject(final PacketReader reader) {
		CraftPlayer cPlayer = (CraftPlayer) reader.jucator;
		reader.channel = cPlayer.getHandle().playerConnection.networkManager.channel;
		reader.channel.pipeline().addAfter("decoder", "PacketInjector", new MessageToMessageDecoder<Packet<?>>() {

			@Override
			protected void decode(ChannelHandlerContext context, Packet<?> packet, List<Object> out) throws Exception {
				// Adding the packet to out passes it on down the pipeline; without this the server
				// would never receive it.
				out.add(packet);
				reader.readPacket(packet);
			}
		});
	}

	/**
	 * Spawns a player-shaped entity that only jucator is sent, with a fixed profile UUID and an
	 * empty profile name, then records the name and entity ID on NPC.
	 */
	@Override
	public void NPC(Player jucator, Location l, String nume, NPC NPC) {
		NPC.setNume(nume);
		World world = l.getWorld();
		MinecraftServer nmsserver = ((CraftServer) Bukkit.getServer()).getServer();
		WorldServer nmsworld = ((CraftWorld) world).getHandle();
		GameProfile gameprofile = new GameProfile(UUID.fromString("8667ba71-b85a-4004-af54-457a9734eed7"), "");

		EntityPlayer npc = new EntityPlayer(nmsserver, nmsworld, gameprofile, new PlayerInteractManager(nmsworld));

		npc.setLocation(l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
		npc.setCustomName(nume);
		npc.setCustomNameVisible(false);

		npc.setCustomNameVisible(false);

		PlayerConnection connection = ((CraftPlayer) jucator).getHandle().playerConnection;

		// The player-info entry is sent before the spawn so the client has the profile when the
		// entity appears, and is then removed so the NPC does not stay in the player list.
		connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, npc));
		connection.sendPacket(new PacketPlayOutNamedEntitySpawn(npc));

		connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER,npc));

		// Later packets, such as PacketPlayOutEntityDestroy, must use this ID to address the NPC.
		NPC.setID(npc.getId());
		// Head yaw is sent as a byte of 256 steps per turn: a yaw of 90 gives 64, and 270 gives
		// 192, which the cast wraps to -64.
		connection.sendPacket(new PacketPlayOutEntityHeadRotation(npc, (byte) (l.getYaw() * 256.0F / 360.0F)));
	}

	/**
	 * Variant with a caller-supplied UUID that applies a looked-up skin and sends paper as the
	 * main-hand item.
	 */
	@Override
	public void NPC(Player jucator, Location l, String nume, UUID uuid, NPC NPC) {
		NPC.setNume(nume);
		World world = l.getWorld();
		MinecraftServer nmsserver = ((CraftServer) Bukkit.getServer()).getServer();
		WorldServer nmsworld = ((CraftWorld) world).getHandle();
		GameProfile gameprofile;
		PlayerSkin skin = new PlayerSkin();
		PacketPlayOutEntityEquipment hand;

		// The skin is looked up by the viewer's name, not by nume; entries 0 and 1 become the
		// texture value and signature, so the array needs at least two elements.
		String[] skinData = skin.getFromName(jucator.getName());
		gameprofile = new GameProfile(uuid, "");
		gameprofile.getProperties().put("textures", new Property("textures", skinData[0], skinData[1]));
		EntityPlayer npc = new EntityPlayer(nmsserver, nmsworld, gameprofile, new PlayerInteractManager(nmsworld));
		npc.setLocation(l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
		npc.getDataWatcher().set(new DataWatcherObject(13, DataWatcherRegistry.a), new Byte((byte) 0xFF));
		hand = new PacketPlayOutEntityEquipment(npc.getId(),  EnumItemSlot.MAINHAND, CraftItemStack.asNMSCopy(new ItemStack(Material.PAPER)));
		npc.setCustomName(nume);
		npc.setCustomNameVisible(false);
		npc.setCustomNameVisible(false);

		PlayerConnection connection = ((CraftPlayer) jucator).getHandle().playerConnection;
		connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, npc));
		connection.sendPacket(new PacketPlayOutNamedEntitySpawn(npc));
		connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER, npc));

		NPC.setID(npc.getId());
		connection.sendPacket(new PacketPlayOutEntityHeadRotation(npc, (byte) (l.getYaw() * 256.0F / 360.0F)));		
		connection.sendPacket(hand);
		 
		// re-add a named profile with the same skin to the player list
		gameprofile = new GameProfile(uuid, jucator.getName());
		gameprofile.getProperties().put("textures", new Property("textures", skinData[0], skinData[1]));

		// This second entity is never spawned; it only carries the named profile in the ADD_PLAYER
		// packet, and no REMOVE_PLAYER follows, so that entry stays in the viewer's player list.
		npc = new EntityPlayer(nmsserver, nmsworld, gameprofile, new PlayerInteractManager(nmsworld));
		connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, npc));
		 
	}

	/**
	 * Writes NoAI and Silent as 1 into a fresh compound between the entity's c and f calls.
	 */
	@Override
	public void freezeEntity(Entity entity) {
		net.minecraft.server.v1_10_R1.Entity nmsEntity = ((CraftEntity) entity).getHandle();
		NBTTagCompound tag = new NBTTagCompound();
		nmsEntity.c(tag);
		tag.setByte("NoAI", ((byte) 1));
		tag.setByte("Silent", ((byte) 1));
		nmsEntity.f(tag);
	}

	/**
	 * A null title or subtitle is skipped; the timing packet is sent first, and the subtitle goes
	 * out before the title.
	 */
	@Override
	public void sendTitle(Player player, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		PlayerConnection connection = ((CraftPlayer) player).getHandle().playerConnection;
		PacketPlayOutTitle timesPacket = new PacketPlayOutTitle(
				PacketPlayOutTitle.EnumTitleAction.TIMES, null, fadeIn, stay,
				fadeOut);
		connection.sendPacket(timesPacket);
		if (subtitle != null) {
			// Ampersand colour codes are translated first; then backslashes are escaped before
			// quotes, so He said "hi" becomes He said \"hi\" and the backslashes added for quotes
			// are not doubled, keeping the text a valid JSON string.
			subtitle = ChatColor.translateAlternateColorCodes('&', subtitle);
			IChatBaseComponent component = IChatBaseComponent.ChatSerializer
					.a("{\"text\": \"" + subtitle.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
			PacketPlayOutTitle subtitlePacket = new PacketPlayOutTitle(
					PacketPlayOutTitle.EnumTitleAction.SUBTITLE,
					component);
			connection.sendPacket(subtitlePacket);
		}
		if (title != null) {
			title = ChatColor.translateAlternateColorCodes('&', title);
			IChatBaseComponent component = IChatBaseComponent.ChatSerializer
					.a("{\"text\": \"" + title.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
			PacketPlayOutTitle titlePacket = new PacketPlayOutTitle(
					PacketPlayOutTitle.EnumTitleAction.TITLE,
					component);
			connection.sendPacket(titlePacket);
		}
	}

	/**
	 * Works through reflection, so any object with these public methods can be configured; a
	 * missing method throws NoSuchMethodException before anything is changed.
	 */
	@Override
	public void configureHologram(Object entityObject, String text, Location location) throws Exception {
		Method setCustomName = entityObject.getClass().getMethod("setCustomName", new Class[] { String.class });
		Method setCustomNameVisible = entityObject.getClass().getMethod("setCustomNameVisible", new Class[] { Boolean.TYPE });
		Method setNoGravity = entityObject.getClass().getMethod("setNoGravity", new Class[] { Boolean.TYPE });
		Method setLocation = entityObject.getClass().getMethod("setLocation",
				new Class[] { Double.TYPE, Double.TYPE, Double.TYPE, Float.TYPE, Float.TYPE });
		Method setInvisible = entityObject.getClass().getMethod("setInvisible", new Class[] { Boolean.TYPE });

		setCustomName.invoke(entityObject, text);
		setCustomNameVisible.invoke(entityObject, true);
		setNoGravity.invoke(entityObject, true);
		// Location.add changes the caller's Location in place: a y of 64.0 becomes 64.4 both for
		// the entity and for the caller afterwards, while yaw and pitch are set to 0.
		location.add(0, 0.4, 0);
		setLocation.invoke(entityObject, location.getX(), location.getY(), location.getZ(), 0f, 0f);

		setInvisible.invoke(entityObject, true);
	}

	/**
	 * Finds the other half of the team's bed next to the stored location and, if either half is
	 * the head, sets both halves to air.
	 */
	@Override
	public void removeBed(TeamManager team) {
		Location l = team.getBedLocation();
		World World = l.getWorld();
		int x = l.getBlock().getX();
		int y = l.getBlock().getY();
		int z = l.getBlock().getZ();

		if (x < 0) {
			x--;
		}
		if (y < 0) {
			y--;
		}
		if (z < 0) {
			z--;
		}

		Location l1 = new Location(World, x + 1, y, z);
		Location l2 = new Location(World, x - 1, y, z);
		Location l3 = new Location(World, x, y, z + 1);
		Location l4 = new Location(World, x, y, z - 1);
		Location b1 = null;
		Location b2 = null;
		// The four horizontal neighbours are checked in order and a later match replaces an
		// earlier one, so the neighbour at z - 1 wins when several are beds.
		if (World.getBlockAt(l1).getType().equals(Material.BED_BLOCK)) {
			b1 = l1;
		}
		if (World.getBlockAt(l2).getType().equals(Material.BED_BLOCK)) {
			b1 = l2;
		}
		if (World.getBlockAt(l3).getType().equals(Material.BED_BLOCK)) {
			b1 = l3;
		}
		if (World.getBlockAt(l4).getType().equals(Material.BED_BLOCK)) {
			b1 = l4;
		}
		b2 = new Location(World, x, y, z);
		if (b1 != null && b2 != null) {
			Bed bed1 = (org.bukkit.material.Bed) World.getBlockAt(b1).getState().getData();
			Bed bed2 = (org.bukkit.material.Bed) World.getBlockAt(b2).getState().getData();
			org.bukkit.block.Block bl1 = b1.getBlock();
			org.bukkit.block.Block bl2 = b2.getBlock();
			BlockState bs1 = bl1.getState();
			BlockState bs2 = bl2.getState();

			if (bed1.isHeadOfBed()) {
				bs1.setType(Material.AIR);
				bs2.setType(Material.AIR);
			}

			if (bed2.isHeadOfBed()) {
				bs2.setType(Material.AIR);
				bs1.setType(Material.AIR);
			}

			// update(true) forces the new type even if the block changed after its state was
			// taken; if neither half is a head, the states are written back unchanged.
			bs1.update(true);
			bs2.update(true);
		}
	}

	@Override
	public void colorBed(Location location, PlayerTeam playerTeam) {
	}
	
}
