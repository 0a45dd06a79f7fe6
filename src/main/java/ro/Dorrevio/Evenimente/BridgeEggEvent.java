/*
 * Tracks eggs and snowballs thrown by arena players. Right-clicking with an egg marks the player's
 * UUID in the arena's thrown-egg set. The launch event that follows moves that mark onto the egg
 * entity: it registers the egg in the arena's pathways map with wool and adds its launch point to
 * the placed blocks. When the egg lands it is dropped from the map, and a landing snowball spawns
 * a silverfish for its shooter.
 */
package ro.Dorrevio.Evenimente;

import org.bukkit.Material;
import org.bukkit.entity.Egg;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

import ro.Dorrevio.Arena.ArenaManager;
import ro.Dorrevio.BedWars.Main;
import ro.Dorrevio.Utile.Utile;

public class BridgeEggEvent extends EventsUtile implements Listener{

	private Main plugin;
	private Utile u;
	
	public BridgeEggEvent(Main plugin)
	{
		super(plugin);
		this.plugin = plugin;
		this.u = plugin.utile;
	}
	
	/**
	 * Fires for any interaction with an egg in hand, not only a throw, so the UUID can stay in the
	 * set until that player's next egg launch.
	 */
	@EventHandler
	public void onThrow (PlayerInteractEvent e)
	{
		Player Jucator = e.getPlayer();
		
		if(getArena(Jucator) == null && getTeam(Jucator) == null)
		{
			return;
		}
		else
		{
			ArenaManager arenaManager = getArena(Jucator);
			
			if(e.getItem() == null)
			{
				return;
			}
			
			ItemStack stack = e.getItem();
			
			if(stack.getType().equals(Material.EGG))
			{
				arenaManager.getThrownEggs().add(e.getPlayer().getUniqueId());
			}
			else
			{
				return;
			}
		}
	}
	
	@EventHandler
	public void onHit(ProjectileHitEvent e)
	{
		if(e.getEntity().getShooter() instanceof Player)
		{
			Player Jucator = (Player) e.getEntity().getShooter();
			
			if(!(e.getEntity().getShooter() instanceof Player))
			{
				return;
			}
			else
			{
				if(getArena(Jucator) == null && getTeam(Jucator) == null)
				{
					return;
				}
				else
				{
					
					ArenaManager arenaManager = getArena(Jucator);
					
					if(e.getEntity() instanceof Egg)
					{
						if(e.getEntity() instanceof Egg)
						{
							Egg egg = (Egg) e.getEntity();
							
							// Removing the egg on impact ends its entry in pathways, so the map
							// keeps only eggs still in flight.
							if(arenaManager.getPathways().containsKey(egg))
							{
								arenaManager.getPathways().remove(egg);
							}
						}
					}
					
					Projectile projectile = e.getEntity();
					
					if (projectile instanceof Snowball)
					{
						Snowball snowball = (Snowball) projectile;
						
						if (snowball.getShooter() instanceof Player)
						{
							final Player shooter = (Player) snowball.getShooter();
							// The silverfish spawns where the snowball landed, tied to the
							// shooter. The 15.0 seconds in the message is fixed text, not read
							// from spawnSilverFish.
							arenaManager.spawnSilverFish (snowball.getLocation(), shooter);
							Jucator.sendMessage(u.getMessage("CreatureFight").replaceAll("%seconds%", "15.0"));
						}
					}
				}
			}
		}
		else
		{
			if(e.getEntity().getShooter() instanceof EnderDragon)
			{
				
			}
		}
	}
	
	@EventHandler
	public void onLaunch(ProjectileLaunchEvent e)
	{
		if(e.getEntity().getShooter() instanceof Player)
		{
			Player Jucator = (Player) e.getEntity().getShooter();
			
			if(getArena(Jucator) == null && getTeam(Jucator) == null)
			{
				return;
			}
			else
			{
				ArenaManager arenaManager = getArena(Jucator);
				
				if(e.getEntity() instanceof Egg)
				{
					if(e.getEntity() instanceof Egg)
					{
						Egg egg = (Egg) e.getEntity();
						
						if(egg.getShooter() instanceof Player)
						{						
							// The mark needs the interact event to arrive before the launch event.
							// Eggs launched without a mark are ignored, and each mark is used
							// once.
							if(arenaManager.getThrownEggs().contains(Jucator.getUniqueId()))
							{
								arenaManager.getThrownEggs().remove(Jucator.getUniqueId());
								arenaManager.getPathways().put(egg, Material.WOOL);
								// Adds the launch location to placedBlocks, so a block there
								// counts as player-placed and may be broken.
								arenaManager.getPlacedBlocks().add(e.getEntity().getLocation());
							}
							else
							{
								return;
							}
						}							
					}
				}
			}
		}
		else
		{
			// Any ender dragon projectile is cancelled at launch, inside an arena or not.
			if(e.getEntity().getShooter() instanceof EnderDragon)
			{
				e.setCancelled(true);
			}
		}
	}
}
