/*
 * Replaces normal chat with per-context formats: the event is always cancelled and the text is
 * resent through Utile messages to a chosen audience. Players outside arenas talk only to others
 * outside arenas. Waiting, starting or ending arenas share one arena-wide chat. During a game,
 * alive players reach only their team, while dead or inactive players reach only each other.
 */
package ro.Dorrevio.Evenimente;

import java.util.regex.Matcher;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

import ro.Dorrevio.Arena.ArenaManager;
import ro.Dorrevio.Arena.StatusArena;
import ro.Dorrevio.BedWars.Main;
import ro.Dorrevio.Player.PlayerManager;
import ro.Dorrevio.Utile.Utile;

public class ChatEvent extends EventsUtile implements Listener{

	private Main plugin;
	private Utile u;
	
	public ChatEvent(Main plugin)
	{
		super(plugin);
		this.plugin = plugin;
		this.u = plugin.utile;
	}
	
	@EventHandler
	public void onChat(AsyncPlayerChatEvent e)
	{
		Player Jucator = e.getPlayer();
		// Cancelled first, so for any arena status not handled below the message reaches nobody.
		e.setCancelled(true);
		
		// chat text is used as a literal replacement, so '$' and '\' stay as typed
		String message = Matcher.quoteReplacement(e.getMessage());
		
		if(getArena(Jucator) == null)
		{
			for(Player jucator : plugin.getServer().getOnlinePlayers())
			{
				if(getArena(jucator) == null)
				{
					// Needs the sender in plugin.Players; a missing entry would throw while the
					// message is built.
					jucator.sendMessage(u.getMessage("LobbyChat").replaceAll("%level%", Integer.toString(plugin.Players.get(Jucator).Level)).replaceAll("%player%", Jucator.getDisplayName()).replaceAll("%message%", message));
				}
			}
			return;
		}
		else
		{
			ArenaManager arena = getArena(Jucator);
			
			if(arena.getStatus().equals(StatusArena.WAITING) || arena.getStatus().equals(StatusArena.BEGIN) || arena.getStatus().equals(StatusArena.ENDING))
			{
				this.sendMessageToAllPlayersInArena(arena, u.getMessage("LobbyWaitChat").replaceAll("%player%", Jucator.getDisplayName()).replaceAll("%message%", message));
			}
			if(arena.getStatus().equals(StatusArena.IN_GAME))
			{
				if(arena.getPlayers().get(Jucator).isDead() == true || arena.getPlayers().get(Jucator).isInGame() == false)
				{
					// Spectator text goes to every player in the arena who is dead or not in game,
					// the sender included.
					for (PlayerManager jucator : arena.getPlayers().values())
					{
						if (jucator.isDead() == false && jucator.isInGame())
						{
							continue;
						}
						
						jucator.getPlayer().sendMessage(u.getMessage("SpectatorChat").replaceAll("%player%", Jucator.getDisplayName()).replaceAll("%message%", message));
					}
				}
				else
				{
					// Alive players reach only their own team, with their level and team name
					// filled into the InGameChat format.
					u.sendMessageToAllPlayersInTeam(arena, arena.getPlayers().get(Jucator).getTeam(), u.getMessage("InGameChat").replaceAll("%level%", Integer.toString(this.plugin.Players.get(Jucator).Level)).replaceAll("%team%", getTeam(arena.getPlayers().get(Jucator).getTeam())).replaceAll("%player%", Jucator.getDisplayName()).replaceAll("%message%", message));
					return;
				}
			}
		}
	}
}
