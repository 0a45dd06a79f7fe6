/*
 * Models a fake player entity shown to one viewer, holding that viewer, an entity id, location,
 * name and profile; despawn sends a destroy packet for the stored id to the stored viewer through
 * plugin.nms.
 */
package ro.Dorrevio.NPCManager;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import ro.Dorrevio.BedWars.Main;

public class NPC extends Reflections{
	Player jucator;
	@SuppressWarnings("unused")
	private int entityID;
	@SuppressWarnings("unused")
	private Location locatie;
	@SuppressWarnings("unused")
	private GameProfile gameProfile;
	
	public void setID(int id) {
		this.entityID = id;
	}
	
	public int getID() {
		return entityID;
	}
	
	private String Nume;
	
	public NPC(Player jucator, String Nume,Location l,Main plugin) {
		this.jucator = jucator;
		// Math.random()*1000 lies in [0,1000), so the ceiling plus 2000 gives an id of at most
		// 3000, e.g. 0.4567 → 456.7 → 457 → 2457.
		this.entityID = (int)Math.ceil((Math.random()*1000))+2000;
		this.locatie = l;
		this.Nume = Nume;
		// Every NPC built by this constructor gets the same fixed profile UUID; only the name
		// differs.
		this.gameProfile = new GameProfile(UUID.fromString("8667ba71-b85a-4004-af54-457a9734eed7"),Nume);
	}
	
	
	public void despawn(Main plugin) {
		Object packet = plugin.nms.PacketPlayOutEntityDestroy(entityID);
		plugin.nms.sendPacket(jucator, packet);
	}
	
	/**
	 * The player is kept for despawn. The rest of the setup is left to plugin.nms, which is handed
	 * this instance to fill in.
	 */
	public NPC(Player p, Location l,String Nume,Main plugin) {
		this.jucator = p;
		plugin.nms.NPC(p, l,Nume, this);
	}
	/**
	 * Same as the constructor above, except that the caller chooses the profile UUID, which is
	 * passed on to plugin.nms.
	 */
	public NPC(Player p, Location l,String Nume,UUID uuid,Main plugin) {
		this.jucator = p;
		plugin.nms.NPC(p, l,Nume,uuid, this);
	}


	public String getNume() {
		return Nume;
	}


	public void setNume(String nume) {
		Nume = nume;
	}
}
