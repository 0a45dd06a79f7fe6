/*
 * Declares the version-specific operations the plugin needs from server internals, so callers work
 * with Bukkit types and pass packets and server handles as plain Object, which an implementation
 * such as v1_10_R1 casts back to its own classes.
 */
package ro.Dorrevio.NMS;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;

import ro.Dorrevio.NPCManager.NPC;
import ro.Dorrevio.NPCManager.PacketReader;
import ro.Dorrevio.Team.PlayerTeam;
import ro.Dorrevio.Team.TeamManager;

public interface NMS {

	public Object PacketPlayOutEntityDestroy(int ID);

	public void sendPacket(Player Jucator, Object packet);

	public boolean isCraftArrow(Entity e);

	public boolean isInstanceofConsoleSender(CommandSender sender);

	public Object getServer(Server s);

	public void NPC(Player jucator, Location l, String nume, UUID uuid, NPC NPC);

	public void NPC(Player jucator, Location l, String nume, NPC NPC);

	/**
	 * Hooks the reader's player connection so that inbound packets reach the reader.
	 */
	public void inject(PacketReader reader);

	public void freezeEntity(Entity entity);

	public void sendTitle(Player player, String title, String subtitle, int fadeIn, int stay, int fadeOut);

	public void configureHologram(Object entityObject, String text, Location location) throws Exception;

	public void removeBed(TeamManager team);

	public void colorBed(Location location, PlayerTeam playerTeam);

}
