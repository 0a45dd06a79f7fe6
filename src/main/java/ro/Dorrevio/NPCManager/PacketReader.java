/*
 * Holds per-player state and watches that player's incoming packets for clicks on their NPCs.
 * inject hands the reader to plugin.nms, and uninject removes the pipeline handler named
 * "PacketInjector" from channel. readPacket matches a use-entity packet's entity id against the
 * NPCs listed for this player in plugin.NPCC and opens the join inventory of the JoinType whose
 * list holds the match. The remaining fields hold party, hologram and arena state behind plain
 * accessors.
 */
package ro.Dorrevio.NPCManager;

import io.netty.channel.Channel;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Location;
import org.bukkit.entity.Player;

import ro.Dorrevio.Arena.ArenaManager;
import ro.Dorrevio.BedWars.Main;
import ro.Dorrevio.Inventare.Inventare;
import ro.Dorrevio.Utile.Hologram;
import ro.Dorrevio.Utile.Utile;

public class PacketReader {
	
	Main plugin;
	Utile u;
	public int Level;
	public Player jucator;
	/**
	 * uninject dereferences this and nothing in this class assigns it, so it must be set before
	 * uninject runs.
	 */
	public Channel channel;
	/**
	 * Parity counter for INTERACT_AT packets; starting at 1 makes the first one handled.
	 */
	int index = 1;
	private boolean openInventory;
	private boolean isInParty;
	private boolean isOwner;
	private boolean AllInvite;
	private boolean Mute;
	private Player Party;
	private ArrayList<Player> Players = new ArrayList<>();
	private HashMap<Player,HashMap<Integer,Integer>> Requests = new HashMap<>();
	private Hologram statistics;
	private NPC StatisticsNPC;
	public ArenaManager rejoin;
	public Hologram LeaderBoardMode;
	public Hologram Kills;
	public Hologram WinsAndLootChests;
	public Hologram LevelHologram;
	public boolean scheduler;
	public int time;
	public boolean AlwaysFlying;
	public Location Pos1,Pos2;
	/**
	 * The helper is taken from plugin.utile at construction, so plugin.utile must already be set
	 * when a reader is created.
	 */
	public PacketReader(Main plugin,Player jucator) {
		this.plugin = plugin;
		this.u = plugin.utile;
		this.jucator = jucator;
		this.isInParty = false;
		this.isOwner = true;
		this.AllInvite = false;
		this.Mute = false;
		this.setOpenInventory(false);
	}
	public void inject() {
		plugin.nms.inject(this);
	}
	
	public void uninject() {
		// Netty's remove by name throws if no handler has that name, hence the lookup first.
		if(channel.pipeline().get("PacketInjector") != null)
			channel.pipeline().remove("PacketInjector");
	}
	
	/**
	 * Matches the packet by simple class name, ignoring case, and reads the fields "a" (entity id)
	 * and "action" through reflection, so those field names must exist on the packet class.
	 */
	public void readPacket(Object packet) {
		if(packet.getClass().getSimpleName().equalsIgnoreCase("PacketPlayInUseEntity")) {
			int id = (Integer) getValue(packet, "a");
			String use = getValue(packet,"action").toString();
			if(use.equalsIgnoreCase("ATTACK")) {
				
				// Left click: searches each JoinType's NPC list and opens the inventory for the
				// first NPC whose id matches, returning at once so at most one inventory opens.
				if(plugin.NPCC.containsKey(jucator)) {
					if(!plugin.NPCC.get(jucator).isEmpty()) {
						for(Inventare.JoinType type : plugin.NPCC.get(jucator).keySet()) {
							for (NPC npc : plugin.NPCC.get(jucator).get(type))
								if (npc.getID() == id) {
									u.CreeazaJoinInventory(type, jucator);
									return;
								}
						}
					}
				}
				
			}else if(use.equalsIgnoreCase("INTERACT_AT")) {
				// the interaction packet arrives twice, only every second one is handled
				index++;
				// index is shared across all entities: 1→2 handled, 2→3 skipped, 3→4 handled, so
				// an odd number of INTERACT_AT packets shifts which ones count.
				if(index % 2 == 0) {
					if(plugin.NPCC.containsKey(jucator)) {
						if(!plugin.NPCC.get(jucator).isEmpty()) {
								for(Inventare.JoinType type : plugin.NPCC.get(jucator).keySet()) {
									for(NPC npc : plugin.NPCC.get(jucator).get(type))
										if(npc.getID() == id) {
											u.CreeazaJoinInventory(type, jucator);
											return;
										}
							}
						}
					}
				}
			}
			
		}
	}
	
	/**
	 * Looks only at fields declared on the object's own class, not its superclasses; any exception
	 * is swallowed and the field is left unchanged.
	 */
	public void setValue(Object obj,String name,Object value) {
		try {
			Field field = obj.getClass().getDeclaredField(name);
			field.setAccessible(true);
			field.set(obj, value);
		}catch(Exception e) {}
	}
	
	/**
	 * Returns null on any failure, including a field absent from the runtime class or declared
	 * only in a superclass.
	 */
	public Object getValue(Object obj,String name) {
		try {
			Field field = obj.getClass().getDeclaredField(name);
			field.setAccessible(true);
			return field.get(obj);
		}catch(Exception e) {}
		return null;
	}
	
	public boolean isInParty() {
		return isInParty;
	}
	public void setIsInParty(boolean isInParty) {
		this.isInParty = isInParty;
	}
	/**
	 * Returns the list itself, so changes made by callers show up in this reader.
	 */
	public ArrayList<Player> getPlayers() {
		return Players;
	}
	public void setPlayers(ArrayList<Player> players) {
		Players = players;
	}
	public boolean isOwner() {
		return isOwner;
	}
	public void setOwner(boolean isOwner) {
		this.isOwner = isOwner;
	}

	public HashMap<Player,HashMap<Integer,Integer>> getRequests() {
		return Requests;
	}

	public void setRequests(HashMap<Player,HashMap<Integer,Integer>> requests) {
		Requests = requests;
	}
	public Player getParty() {
		return Party;
	}

	public void setParty(Player party) {
		Party = party;
	}
	public boolean isAllInvite() {
		return AllInvite;
	}

	public void setAllInvite(boolean allInvite) {
		AllInvite = allInvite;
	}

	public boolean isMute() {
		return Mute;
	}
	public void setMute(boolean mute) {
		Mute = mute;
	}
	public boolean isOpenInventory() {
		return openInventory;
	}
	public void setOpenInventory(boolean openInventory) {
		this.openInventory = openInventory;
	}
	public Hologram getStatistics() {
		return statistics;
	}
	public void setStatistics(Hologram statistics) {
		this.statistics = statistics;
	}
	public NPC getStatisticsNPC() {
		return StatisticsNPC;
	}
	public void setStatisticsNPC(NPC statisticsNPC) {
		StatisticsNPC = statisticsNPC;
	}
}
