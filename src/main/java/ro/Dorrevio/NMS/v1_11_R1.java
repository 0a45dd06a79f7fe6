/*
 * Adapts plugin calls to one server version's internals by unwrapping Bukkit objects to their
 * internal handles. Most methods either send protocol packets to one player's connection or change
 * blocks and entities directly. NPCs exist only for the viewing player: an internal player entity
 * is built but never added to the world, and only that player is told it spawned. Its entity id is
 * stored in the given NPC holder, so the packet from PacketPlayOutEntityDestroy can later remove
 * it. inject hooks a player's network pipeline so inbound packets reach a PacketReader; the
 * reader's jucator must be set first, and inject fills in its channel field.
 */
package ro.Dorrevio.NMS;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageDecoder;

import java.lang.reflect.Method;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.v1_11_R1.DataWatcherObject;
import net.minecraft.server.v1_11_R1.DataWatcherRegistry;
import net.minecraft.server.v1_11_R1.EntityPlayer;
import net.minecraft.server.v1_11_R1.EnumItemSlot;
import net.minecraft.server.v1_11_R1.IChatBaseComponent;
import net.minecraft.server.v1_11_R1.MinecraftServer;
import net.minecraft.server.v1_11_R1.NBTTagCompound;
import net.minecraft.server.v1_11_R1.Packet;
import net.minecraft.server.v1_11_R1.PacketPlayOutEntityDestroy;
import net.minecraft.server.v1_11_R1.PacketPlayOutEntityEquipment;
import net.minecraft.server.v1_11_R1.PacketPlayOutEntityHeadRotation;
import net.minecraft.server.v1_11_R1.PacketPlayOutNamedEntitySpawn;
import net.minecraft.server.v1_11_R1.PacketPlayOutPlayerInfo;
import net.minecraft.server.v1_11_R1.PacketPlayOutTitle;
import net.minecraft.server.v1_11_R1.PlayerConnection;
import net.minecraft.server.v1_11_R1.PlayerInteractManager;
import net.minecraft.server.v1_11_R1.WorldServer;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_11_R1.CraftServer;
import org.bukkit.craftbukkit.v1_11_R1.CraftWorld;
import org.bukkit.craftbukkit.v1_11_R1.command.ColouredConsoleSender;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftArrow;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftEntity;
import org.bukkit.craftbukkit.v1_11_R1.entity.CraftPlayer;
import org.bukkit.craftbukkit.v1_11_R1.inventory.CraftItemStack;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.material.Bed;

import ro.Dorrevio.NPCManager.NPC;
import ro.Dorrevio.NPCManager.PacketReader;
import ro.Dorrevio.NPCManager.PlayerSkin;
import ro.Dorrevio.Team.PlayerTeam;
import ro.Dorrevio.Team.TeamManager;

public class v1_11_R1 implements NMS {

	@Override
	public PacketPlayOutEntityDestroy PacketPlayOutEntityDestroy(int ID) {
		// Wraps the single id in a one-element array, so the resulting packet removes only that
		// entity from the client that receives it.
		return new PacketPlayOutEntityDestroy(new int[] {ID});
	}
	/**
	 * The packet must be an internal Packet instance, such as the destroy packet built above; any
	 * other object fails the cast with a ClassCastException.
	 */
	@Override
	public void sendPacket(Player Jucator,Object packet) {
		((CraftPlayer)Jucator).getHandle().playerConnection.sendPacket(((Packet<?>)packet));	
	}
	public EntityPlayer getHandle(Player Jucator) {
		return ((CraftPlayer)Jucator).getHandle();
	}
	@Override
	public boolean isCraftArrow(Entity e) {
		if(e instanceof CraftArrow)
			return true;
		return false;
	}
	@Override
	public boolean isInstanceofConsoleSender(CommandSender sender) {
		if(sender instanceof ColouredConsoleSender)
			return true;
		return false;
	}
	@Override
	public MinecraftServer getServer(Server s) {
		return  ((CraftServer)s).getServer();
	}
	/**
	 * Spawns a nameless player entity, seen only by jucator, at l; nume is stored on the holder
	 * but never shown. Every NPC from this method uses the same fixed UUID and an empty profile
	 * name.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void NPC(Player jucator, Location l, String nume, NPC npcHolder) {
		npcHolder.setNume(nume);
		World world=l.getWorld();
		MinecraftServer server = ((CraftServer) Bukkit.getServer()).getServer();
		WorldServer worldServer = ((CraftWorld) world).getHandle();
		GameProfile gameProfile = new GameProfile(UUID.fromString("8667ba71-b85a-4004-af54-457a9734eed7"),"");
		
        EntityPlayer npc = new EntityPlayer(server, worldServer, gameProfile, new PlayerInteractManager(worldServer));
        npc.setLocation(l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
        npc.setCustomNameVisible(false);
        npc.setCustomNameVisible(false);
        
        PlayerConnection connection = ((CraftPlayer) jucator).getHandle().playerConnection;
        // The player-info entry is added before the spawn packet and removed right after it, so
        // the client can resolve the profile while spawning but the NPC never stays in the tab
        // list.
        connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER,npc));

        connection.sendPacket(new PacketPlayOutNamedEntitySpawn(npc));
        connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER,npc));
        npcHolder.setID(npc.getId());
        // Yaw in degrees is scaled to the protocol's 256-step angle byte: yaw 90 gives 64, and yaw
        // 270 gives 192, which the byte cast wraps to -64.
        connection.sendPacket(new 	PacketPlayOutEntityHeadRotation(npc,(byte)(l.getYaw() * 256.0F / 360.0F)));
		
	}
	/**
	 * Uses the same spawn sequence as the other NPC method, but with the caller's UUID, the skin
	 * looked up by jucator's name and a paper item in the main hand. It also adds a second, named
	 * profile entry to the tab list.
	 */
	@SuppressWarnings("deprecation")
	@Override
	public void NPC(Player jucator,Location l, String nume,UUID uuid,NPC npcHolder) {
		npcHolder.setNume(nume);
		World world=l.getWorld();
		MinecraftServer server = ((CraftServer) Bukkit.getServer()).getServer();
        WorldServer worldServer = ((CraftWorld) world).getHandle();
        // The returned array is read as texture value at index 0 and signature at index 1, and
        // both are copied into the textures property of both profiles below.
        String[] skin=new PlayerSkin().getFromName(jucator.getName());
		GameProfile gameProfile = new GameProfile(uuid,"");
		        
		gameProfile.getProperties().put("textures", new Property("textures", skin[0], skin[1]));

        EntityPlayer npc = new EntityPlayer(server, worldServer, gameProfile, new PlayerInteractManager(worldServer));
        npc.setLocation(l.getX(), l.getY(), l.getZ(), l.getYaw(), l.getPitch());
        // Writes 0xFF, all eight bits set, into the byte-typed data watcher entry at index 13
        // before the spawn packet below reads the entity.
        npc.getDataWatcher().set(new DataWatcherObject<Byte>(13, DataWatcherRegistry.a), new Byte((byte) (0xFF)));
        // The equipment packet is built here but sent last, after the spawn, so the client already
        // knows the entity id it refers to.
        PacketPlayOutEntityEquipment equip = new PacketPlayOutEntityEquipment(npc.getId(),
          EnumItemSlot.MAINHAND, CraftItemStack.asNMSCopy(new ItemStack(Material.PAPER)));
        npc.setCustomNameVisible(false);
        npc.setCustomNameVisible(false);
        
        PlayerConnection connection = ((CraftPlayer) jucator).getHandle().playerConnection;
        connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER,npc));
        connection.sendPacket(new PacketPlayOutNamedEntitySpawn(npc));
        connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.REMOVE_PLAYER,npc));
        npcHolder.setID(npc.getId());
        connection.sendPacket(new 	PacketPlayOutEntityHeadRotation(npc,(byte)(l.getYaw() * 256.0F / 360.0F)));
		connection.sendPacket(equip);
       
        // a named profile with the same skin is added to the player's tab list
        gameProfile = new GameProfile(uuid,jucator.getName());
		gameProfile.getProperties().put("textures", new Property("textures", skin[0], skin[1]));
		
		// This second entity only carries the info packet: it is neither spawned nor removed from
		// the list, so the player's name and skin stay in the tab list.
		npc = new EntityPlayer(server, worldServer, gameProfile, new PlayerInteractManager(worldServer));
		        
        connection.sendPacket(new PacketPlayOutPlayerInfo(PacketPlayOutPlayerInfo.EnumPlayerInfoAction.ADD_PLAYER,npc));
	}
	/**
	 * Inserts a decoder right after the channel's existing "decoder" handler, so it sees each
	 * inbound message once it has become a Packet.
	 */
	@Override
	public void inject(final PacketReader packetReader) {
		CraftPlayer c=(CraftPlayer)  packetReader.jucator;
		packetReader.channel=c.getHandle().playerConnection.networkManager.channel;
		packetReader.channel.pipeline().addAfter("decoder", "PacketInjector",  new MessageToMessageDecoder<Packet<?>>() {
	           @Override
	           
	           protected void decode(ChannelHandlerContext context, Packet<?> packet, List<Object> out) throws Exception {
	                // The packet is passed on unchanged before the reader sees it, so the server
	                // still processes every packet; without this line all inbound traffic for the
	                // player would be swallowed.
	                out.add(packet);
	                packetReader.readPacket(packet);
	           }
	       });
	}
	/**
	 * Sets NoAI and Silent to 1 in an NBT compound exchanged with the entity's handle: one handle
	 * call fills the compound, the two keys are edited, then the other call receives it.
	 */
	@Override
	public void freezeEntity(Entity entity) {
		net.minecraft.server.v1_11_R1.Entity nmsEntity = ((CraftEntity) entity).getHandle();
		NBTTagCompound tag = new NBTTagCompound();
		nmsEntity.c(tag);
		tag.setByte("NoAI", (byte) 1);
		tag.setByte("Silent", (byte) 1);
		nmsEntity.f(tag);
	}
	
	@Override
	public void colorBed(Location location,PlayerTeam team) {
	}
	/**
	 * Sends the timing packet first, then the subtitle, then the title. A null title or subtitle
	 * is skipped, but the timing packet is always sent, with fadeIn, stay and fadeOut passed
	 * straight in.
	 */
	@Override
	public void sendTitle(Player player, String title,String subtitle, int fadeIn, int stay, int fadeOut) {

		PlayerConnection playerConnection = ((CraftPlayer) player).getHandle().playerConnection;

        PacketPlayOutTitle times = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TIMES,null, fadeIn, stay, fadeOut);

        
        playerConnection.sendPacket(times);

        if (subtitle != null) {
        subtitle = ChatColor.translateAlternateColorCodes('&', subtitle);
        // After '&' colour codes are translated, the text is embedded in a JSON text object.
        // Backslashes are escaped before quotes so the escapes added for quotes are not doubled,
        // e.g. say "hi" becomes say \"hi\".
        IChatBaseComponent subtitleJSON = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + subtitle.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
        PacketPlayOutTitle subtitlePacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.SUBTITLE, subtitleJSON);

        playerConnection.sendPacket(subtitlePacket);}

        if (title != null) {

            title = ChatColor.translateAlternateColorCodes('&', title);
            IChatBaseComponent titleJSON = IChatBaseComponent.ChatSerializer.a("{\"text\": \"" + title.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
            PacketPlayOutTitle titlePacket = new PacketPlayOutTitle(PacketPlayOutTitle.EnumTitleAction.TITLE, titleJSON);

          playerConnection.sendPacket(titlePacket);
        }
		
	}
	/**
	 * Configures an entity-like object by reflection. All five public methods are looked up before
	 * any is invoked, so an object lacking one throws NoSuchMethodException before it is changed;
	 * errors raised during invocation propagate to the caller.
	 */
	@Override
	public void configureHologram(Object object,String text, Location spawnLocation) throws Exception {
		Method setCustomName = (object.getClass().getMethod("setCustomName",String.class));
		Method setCustomNameVisible = (object.getClass().getMethod("setCustomNameVisible",Boolean.TYPE));
		Method setNoGravity = (object.getClass().getMethod("setNoGravity",Boolean.TYPE));
		Method setLocation = (object.getClass().getMethod("setLocation",Double.TYPE,Double.TYPE,Double.TYPE,Float.TYPE,Float.TYPE));
		Method setInvisible = (object.getClass().getMethod("setInvisible",Boolean.TYPE));
		setCustomName.invoke(object,text);
		setCustomNameVisible.invoke(object,true);
		setNoGravity.invoke(object,true);
		// Location.add changes the caller's spawnLocation itself, so it is raised by 0.4 for the
		// caller too (y 64.0 becomes 64.4); yaw and pitch are set to zero.
		spawnLocation.add(0,0.4d,0);
		setLocation.invoke(object,spawnLocation.getX(),spawnLocation.getY(),spawnLocation.getZ(), (float)0, (float)0);
		setInvisible.invoke(object,true);
	}
	/**
	 * Finds bed blocks on the bed location's y level within a 6 by 6 square, and when at least two
	 * are found, turns the first two into air.
	 */
	@Override
	public void removeBed(TeamManager team) {
		Location l=team.getBedLocation();
		World world=l.getWorld();
		int x=l.getBlock().getX();
		int y=l.getBlock().getY();
		int z=l.getBlock().getZ();
		// Negative coordinates are moved one lower before the scan window is built: x -5 becomes
		// -6, giving columns -9 to -4 rather than -8 to -3.
		if(x<0)x--;
		if(y<0)y--;
		if(z<0)z--;
			// The array holds up to 36 entries, one per scanned column; found beds are packed from
			// index 0 in scan order, with x as the outer loop and z as the inner.
			Location[] beds = new Location[6 * 6];
			int index=0;
	        for (int i = x - 3; i <= x + 2; i++){
                for (int j = z - 3; j <= z + 2; j++){
                    if (world.getBlockAt(new Location(world, i, y, j)).getType().equals(Material.BED_BLOCK)) {
                            beds[index] = new Location(world, i, y, j);
                            index++;
                    }
                }
            }
            // Acts only when at least two bed blocks were found. If either of the first two is a
            // head, both states are set to air and force-updated; if both are heads, the removal
            // simply runs twice.
            if (beds[0] != null && beds[1] != null) {
            	Bed bed1=(Bed) world.getBlockAt(beds[0]).getState().getData();
        		Bed bed2=(Bed) world.getBlockAt(beds[1]).getState().getData();
        		Block block1=beds[0].getBlock();
	        	Block block2=beds[1].getBlock();
	        	BlockState blockState1 = block1.getState();
	        	BlockState blockState2 = block2.getState();
	        	if (bed1.isHeadOfBed()){
	        		blockState1.setType(Material.AIR);
        			blockState2.setType(Material.AIR);
        			blockState2.update(true);
                    blockState1.update(true);
	        	}
	        	if (bed2.isHeadOfBed()){
	        		blockState2.setType(Material.AIR);
                    blockState1.setType(Material.AIR);
                    blockState1.update(true);
                    blockState2.update(true);
	        	}
            }
	}
	
}
