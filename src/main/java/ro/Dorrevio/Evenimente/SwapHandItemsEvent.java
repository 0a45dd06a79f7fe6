/*
 * Cancels main-hand and off-hand swapping for any player whose getArena or getTeam lookup is
 * non-null.
 */
package ro.Dorrevio.Evenimente;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;

import ro.Dorrevio.BedWars.Main;
import ro.Dorrevio.Utile.Utile;

public class SwapHandItemsEvent extends EventsUtile implements Listener{

	private Main plugin;
	private Utile u;

	public SwapHandItemsEvent(Main plugin)
	{
		super(plugin);
		this.plugin=plugin;
		u=plugin.utile;
	}
	
	@EventHandler
	public void onSwapItem(PlayerSwapHandItemsEvent event){
		Player Jucator=event.getPlayer();
		// Players with neither an arena nor a team keep normal swapping.
		if(getArena(Jucator)==null && getTeam(Jucator)==null)
		{
			return;
		}
		event.setCancelled(true);
	}
}
