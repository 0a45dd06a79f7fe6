/*
 * Implements the NMS interface against the v1_13_R1 server internals by casting Bukkit objects to
 * their CraftBukkit types and working on the underlying handles. Most methods build vanilla
 * packets and write them straight to one player's connection, so the NPCs and titles they produce
 * exist only on that client and are never added to the server world. inject goes the other way: it
 * puts a Netty decoder into a player's channel so each incoming packet also reaches a
 * PacketReader. The class keeps no fields, so the methods can be called in any order.
 */
package ro.Dorrevio.NMS;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.v1_13_R1.ChatMessage;
import net.minecraft.server.v1_13_R1.DataWatcherObject;
import net.minecraft.server.v1_13_R1.DataWatcherRegistry;
import net.minecraft.server.v1_13_R1.EntityPlayer;
import net.minecraft.server.v1_13_R1.EnumItemSlot;
import net.minecraft.server.v1_13_R1.IChatBaseComponent;
import net.minecraft.server.v1_13_R1.MinecraftServer;
import net.minecraft.server.v1_13_R1.NBTTagCompound;
import net.minecraft.server.v1_13_R1.Packet;
import net.minecraft.server.v1_13_R1.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_13_R1.PacketPlayOutEntityEquipment;
import net.minecraft.server.v1_13_R1.PacketPlayOutEntityHeadRotation;
import net.minecraft.server.v1_13_R1.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_13_R1.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_13_R1.PacketPlayOutTitle;
import net.minecraft.server.v1_13_R1.PlayerConnection;
import net.minecraft.server.v1_13_R1.PlayerInteractManager;
import net.minecraft.server.v1_13_R1.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_13_R1.CraftServer;
import org.bukkit.craftbukkit.v1_13_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_13_R1.command.ColouredConsoleSender;
import org.bukkit.craftbukkit.v1_13_R1.entity.CraftArrow;
import org.bukkit.craftbukkit.v1_13_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_13_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_13_R1.inventory.CraftItemStack;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Bed;

import ro.Dorrevio.NPCManager.NPC;
import ro.Dorrevio.NPCManager.PacketReader;
import ro.Dorrevio.Team.PlayerTeam;
import ro.Dorrevio.Team.TeamManager;

public class v1_13_R1 implements NMS {

	@Override
	public PacketPlayOutEntityDestroy PacketPlayOutEntityDestroy(int ID) {
		// Wraps the single entity id in the one-element array the packet constructor expects.
		return new PacketPlayOutEntityDestroy(new int[] { ID });
	}

	/**
	 * Throws ClassCastException if the player is not a CraftPlayer or the object is not a vanilla
	 * Packet.
	 */
	@Override
	public void sendPacket(Player Jucator, Object packet) {
		((CraftPlayer) Jucator).getHandle().playerConnection.sendPacket((Packet<?>) packet);
	}

	public EntityPlayer getHandle(Player Jucator) {
		return ((CraftPlayer) Jucator).getHandle();
	}

	@Override
	public boolean isCraftArrow(Entity e) {
		if (e instanceof CraftArrow)
			return true;
		return false;
	}

	@Override
	public boolean isInstanceofConsoleSender(CommandSender sender) {
		// Only the coloured console sender matches, so any other sender returns false, including
		// other console implementations.
		if (sender instanceof ColouredConsoleSender)
			return true;
		return false;
	}

	@Override
	public MinecraftServer getServer(Server s) {
		return ((CraftServer) s).getServer();
	}

	@Override
	public void NPC(Player jucator, Location l, String nume, NPC npcData) {
		npcData.setNume(nume);
		World world = l.getWorld();
		MinecraftServer server = ((CraftServer) Bukkit.getServer()).getServer();
		WorldServer WorldServer = ((CraftWorld) world).getHandle();
		// A fixed UUID with an empty name, so every NPC made by this overload shares one profile
		// identity.
		GameProfile gameProfile = new GameProfile(UUID.fromString("8667ba71-b85a-4004-af54-457a9734eed7"), "");
		EntityPlayer npc = new EntityPlayer(server, WorldServer, gameProfile, new PlayerInteractManager(WorldServer));
		npc.setLocation(l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
		npc.setCustomNameVisible(false);
		npc.setCustomNameVisible(false);
		PlayerConnection connection = ((CraftPlayer) jucator).getHandle().playerConnection;
		// ADD_PLAYER must come before the spawn so the client already knows the profile the spawn
		// packet refers to. REMOVE_PLAYER afterwards takes that profile back out of the tab list
		// while the spawned entity stays.
		connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, npc));
		connection.sendPacket(new PacketPlayOutNamedEntitySpawn(npc));
		connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER, npc));
		npcData.setID(npc.getId());
		connection.sendPacket(
				new PacketPlayOutEntityHeadRotation(npc, (byte) (l.getYaw() * 256.0F / 360.0F)));

	}

	@Override
	public void NPC(Player jucator, Location l, String nume, UUID uuid, NPC npcData) {
		npcData.setNume(nume);
		World world = l.getWorld();
		MinecraftServer server = ((CraftServer) Bukkit.getServer()).getServer();
		WorldServer WorldServer = ((CraftWorld) world).getHandle();
		// Index 0 is the texture value and index 1 is its signature. Both go into the property
		// together.
		String[] skinData = getFromPlayer(jucator);
		GameProfile gameProfile = new GameProfile(uuid, "");
		gameProfile.getProperties().put("textures", new Property("textures", skinData[0], skinData[1]));
		EntityPlayer npc = new EntityPlayer(server, WorldServer, gameProfile, new PlayerInteractManager(WorldServer));
		npc.setLocation(l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
		// Sets watcher entry 13 to a byte with all bits set (-1). It must be set before the spawn
		// packet is built so the spawn carries it.
		npc.getDataWatcher().set(new DataWatcherObject<>(13, DataWatcherRegistry.a), new Byte((byte) -1));
		// This is built with the id of the first EntityPlayer, which is the entity that is spawned
		// and whose id is stored in npcData.
		PacketPlayOutEntityEquipment hand = new PacketPlayOutEntityEquipment(npc.getId(), EnumItemSlot.MAINHAND,
				CraftItemStack.asNMSCopy(new ItemStack(Material.PAPER)));
		npc.setCustomNameVisible(true);
		PlayerConnection connection = ((CraftPlayer) jucator).getHandle().playerConnection;
		connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, npc));
		connection.sendPacket(new PacketPlayOutNamedEntitySpawn(npc));
		connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER, npc));
		npcData.setID(npc.getId());
		connection.sendPacket(
				new PacketPlayOutEntityHeadRotation(npc, (byte) (l.getYaw() * 256.0F / 360.0F)));
		// Equipment is sent only after the spawn, once the client has the entity the id points to.
		connection.sendPacket(hand);
		// re-add a profile carrying the player's name and skin to the tab list
		gameProfile = new GameProfile(uuid, jucator.getName());
		gameProfile.getProperties().put("textures", new Property("textures", skinData[0], skinData[1]));
		// This second EntityPlayer is never spawned. It only carries the named profile for the
		// ADD_PLAYER packet, and npcData keeps the first entity's id.
		npc = new EntityPlayer(server, WorldServer, gameProfile, new PlayerInteractManager(WorldServer));
		connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER, npc));
	}

	/**
	 * Returns the value and signature of the first "textures" property on the player's profile.
	 * Any exception falls back to a fixed pair. This covers a profile with no such property, where
	 * iterator().next() throws, and a player that is not a CraftPlayer.
	 */
	public String[] getFromPlayer(Player playerBukkit) {
		try {
			EntityPlayer playerNMS = ((CraftPlayer) playerBukkit).getHandle();
			GameProfile profile = playerNMS.getProfile();
			Property property = profile.getProperties().get("textures").iterator().next();
			String texture = property.getValue();
			String signature = property.getSignature();
			return new String[] { texture, signature };
		} catch (Exception e) {
			return new String[] {
					"eyJ0aW1lc3RhbXAiOjE1MTkyNDg2NTgxNTUsInByb2ZpbGVJZCI6ImU5MzM5MDIxZTc2MzRlZTM4ZmRhNDUyYzgzMDQ2ZTQ3IiwicHJvZmlsZU5hbWUiOiJKYXZhSXNMaWZlIiwidGV4dHVyZXMiOnsiU0tJTiI6eyJ1cmwiOiJodHRwOi8vdGV4dHVyZXMubWluZWNyYWZ0Lm5ldC90ZXh0dXJlLzEzM2ZkNTZlZTZjOTZkZDFmZDUxMTk0NTlmYTYzMjJiYTRiMjI3OTg4OGY4ZjU5NDU4N2RmNWVhNTM2ZTcifX19",
					"LONxTEfFcWUOk5FMnMA+qBV8HRfWC5x1bLlMixzT64Htfkfv1hCoG75Ye+QEOP4barK8V0qwe6VPBtEYBW3fB1DlxJe7q2hR2NLW72rZZlUZZY95ydYfjeaKQdfgdlJ9exovudJljkBFj0AnyqarEROjIYNpEQqssCjgvtZ1ca29OKft5uvzMLbbS2izgUuO8jSUV5yH1XRZgaimWSQhgiCsRxLEmay3vNNjLHPlEa43BY+goeuPKUNz8DWSIPfCWWIqf+Lg9o0RUAzXPrZld0TJfqWrxRRcaYLbqeN/QoxUB1R+G7DYCYr56r+NBEs34ksbZA+YNcWdOaBH1Cfr+K5ZsAAcukaqLp9dWqhsvX5ZIL/pUJNkZRKf3RVHPqwAbIY4tuIYntvnYTjggYWisAqBLT0Pf+YWE+S52WR4R/dh1BjH1auAimICGjO10g/WJWJ1t1zn4RJbh+/VFLf6HNAIcSc0PdVWq2XC6fxduIUXCU4K7e0tlB7UxDJ1cX2S8RUzN5sMovbaydzHPPAGfZvsC5zyNw+z54sItyXPxmnYOfEGdt542V+ayNkmcVr667ciCz2VBk9ZSoBcl32EBozb9eKKfz5bvzIazA1KmZctQmyursmnEvTURcJwqiVVaf/QFQH1BxzRI8CTudOfGnNcWtI2qgMXYoU31C5VZTo=" };
		}
	}

	@Override
	public void inject(PacketReader packetReader) {
		CraftPlayer cPlayer = (CraftPlayer) packetReader.jucator;
		// Keeps the channel on the reader so the handler can be reached again through it.
		packetReader.channel = cPlayer.getHandle().playerConnection.networkManager.channel;
		// Placed right after the vanilla "decoder", so the handler sees packets that are already
		// decoded. Netty refuses a second handler with the same name, so injecting the same
		// channel twice throws.
		packetReader.channel.pipeline().addAfter("decoder", "PacketInjector", new MessageToMessageDecoder<Packet<?>>() {

			@Override
			protected void decode(ChannelHandlerContext context, Packet<?> packet, List<Object> out)
					throws Exception {
				// The packet is passed on before readPacket runs, so the server still processes it
				// even if the reader throws. The reader is called on the Netty I/O thread, not the
				// main server thread.
				out.add(packet);
				packetReader.readPacket(packet);
			}

		});
	}

	@Override
	public void freezeEntity(org.bukkit.entity.Entity entity) {
		net.minecraft.server.v1_13_R1.Entity nmsEntity = ((CraftEntity) entity).getHandle();
		NBTTagCompound tag = new NBTTagCompound();
		// The entity's data is read into the tag through c. NoAI and Silent are then set to 1, and
		// the tag is handed back through f.
		nmsEntity.c(tag);
		tag.setByte("NoAI", (byte) 1);
		tag.setByte("Silent", (byte) 1);
		nmsEntity.f(tag);
	}

	@Override
	public void sendTitle(Player player, String title, String subtitle, int fadeIn, int stay,
			int fadeOut) {
		PlayerConnection connection = ((CraftPlayer) player).getHandle().playerConnection;
		// The timing packet always goes first, even when both texts are null. The other values are
		// passed as ticks.
		PacketPlayOutTitle timesPacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES,
				null, fadeIn, stay, fadeOut);
		connection.sendPacket(timesPacket);
		if (subtitle != null) {
			// Turns '&' colour codes into section-sign codes before the text is put into JSON.
			subtitle = ChatColor.translateAlternateColorCodes('&', subtitle);
			IChatBaseComponent component = IChatBaseComponent.ChatSerializer
					.a(new StringBuilder().append("{\"text\": \"").append(escapeJson(subtitle)).append("\"}").toString());
			PacketPlayOutTitle subtitlePacket = new PacketPlayOutTitle(
					PacketPlayOutTitle.EnumTitleAction.SUBTITLE, component);
			connection.sendPacket(subtitlePacket);
		}
		if (title != null) {
			title = ChatColor.translateAlternateColorCodes('&', title);
			IChatBaseComponent component = IChatBaseComponent.ChatSerializer
					.a(new StringBuilder().append("{\"text\": \"").append(escapeJson(title)).append("\"}").toString());
			PacketPlayOutTitle titlePacket = new PacketPlayOutTitle(
					PacketPlayOutTitle.EnumTitleAction.TITLE, component);
			connection.sendPacket(titlePacket);
		}
	}

	// escapes backslashes and quotes so the text stays a single JSON string value
	private static String escapeJson(String text) {
		// Backslashes must be doubled first. Otherwise the backslash added before each quote would
		// be doubled too, and a"b would become a\\"b instead of a\"b.
		return text.replace("\\", "\\\\").replace("\"", "\\\"");
	}

	@Override
	public void configureHologram(Object entityObject, String text, Location location) throws Exception {
		// Methods are looked up by public name and signature on the runtime class.
		// NoSuchMethodException is thrown before anything is changed if any one of them is
		// missing.
		Method setCustomName = entityObject.getClass().getMethod("setCustomName", IChatBaseComponent.class);
		Method setCustomNameVisible = entityObject.getClass().getMethod("setCustomNameVisible", boolean.class);
		Method setNoGravity = entityObject.getClass().getMethod("setNoGravity", boolean.class);
		Method setLocation = entityObject.getClass().getMethod("setLocation", double.class, double.class, double.class,
				float.class, float.class);
		Method setInvisible = entityObject.getClass().getMethod("setInvisible", boolean.class);

		ChatMessage message = new ChatMessage(text, new Object[0]);
		setCustomName.invoke(entityObject, message);
		setCustomNameVisible.invoke(entityObject, true);
		setNoGravity.invoke(entityObject, true);
		// Location.add changes the caller's Location, so the caller sees it moved 0.4 higher. The
		// entity is then placed there with yaw and pitch 0.
		location.add(0.0, .4, 0.0);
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
		if (x < 0)
			x--;
		if (y < 0)
			y--;
		if (z < 0)
			z--;

		Location l1 = new Location(world, x + 1, y, z);
		Location l2 = new Location(world, x - 1, y, z);
		Location l3 = new Location(world, x, y, z + 1);
		Location l4 = new Location(world, x, y, z - 1);

		// find the other half of the bed among the four horizontal neighbours
		Location b1 = null, b2 = null;
		if (world.getBlockAt(l1).getType().equals(Material.BED_BLOCK))
			b1 = l1;
		if (world.getBlockAt(l2).getType().equals(Material.BED_BLOCK))
			b1 = l2;
		if (world.getBlockAt(l3).getType().equals(Material.BED_BLOCK))
			b1 = l3;
		if (world.getBlockAt(l4).getType().equals(Material.BED_BLOCK))
			b1 = l4;
		b2 = new Location(world, x, y, z);

		if (b1 == null || b2 == null)
			return;

		// Both halves are read as legacy Bed material data to tell which one is the head.
		Bed bed1 = (Bed) world.getBlockAt(b1).getState().getData();
		Bed bed2 = (Bed) world.getBlockAt(b2).getState().getData();

		Block bl1 = b1.getBlock();
		Block bl2 = b2.getBlock();

		BlockState bs1 = bl1.getState();
		BlockState bs2 = bl2.getState();

		// If either half is the head, both states are set to air. If neither is, both states are
		// written back unchanged.
		if (bed1.isHeadOfBed()) {
			bs1.setType(Material.AIR);
			bs2.setType(Material.AIR);
		}

		if (bed2.isHeadOfBed()) {
			bs2.setType(Material.AIR);
			bs1.setType(Material.AIR);
		}

		// update(true) forces the stored type onto the block even if the block has changed since
		// its state was taken.
		bs1.update(true);
		bs2.update(true);
	}

	@Override
	public void colorBed(Location location, PlayerTeam team) {
	}

}
