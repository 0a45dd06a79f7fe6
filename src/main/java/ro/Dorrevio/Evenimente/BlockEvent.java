/*
 * Guards block breaking and placing for players inside a BedWars arena. Both handlers look up the
 * player's arena and team through the EventsUtile helpers. They cancel the event during the
 * WAITING or BEGIN status and for dead or not-in-game players. Placed blocks are recorded in the
 * arena's placed-block set, and the break handler uses that set to allow breaking only
 * player-placed blocks, plus enemy beds.
 */
package ro.Dorrevio.Evenimente;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.util.Vector;

import ro.Dorrevio.Arena.ArenaManager;
import ro.Dorrevio.Arena.StatusArena;
import ro.Dorrevio.BedWars.Main;
import ro.Dorrevio.Player.PlayerManager;
import ro.Dorrevio.Team.PlayerTeam;
import ro.Dorrevio.Team.TeamManager;
import ro.Dorrevio.Utile.Sounds;
import ro.Dorrevio.Utile.Utile;

public class BlockEvent extends EventsUtile implements Listener{
	
	private Main plugin;
	private Utile u;
	
	public BlockEvent(Main plugin)
	{
		super(plugin);
		this.plugin = plugin;
		this.u = plugin.utile;
	}
	
	@SuppressWarnings("deprecation")
	@EventHandler
	public void onBreakBlocks(BlockBreakEvent e)
	{
		Player Jucator = e.getPlayer();
		
		// Players with neither an arena nor a team are ignored, leaving the event untouched.
		if(getArena(Jucator) == null && getTeam(Jucator) == null)
		{
			return;
		}
		else
		{
			PlayerManager JucatorManager = getPlayerManager(Jucator);
			ArenaManager arenaManager = getArena(Jucator);
			
			// Resets the held item's durability on every break, even before the status checks, so
			// tools do not wear down. Wool, clay and glass keep their colour in that value.
			if(Jucator.getItemInHand().getType().getMaxDurability() > 0)
			Jucator.getItemInHand().setDurability((short) 0);
			Jucator.updateInventory();
			
			if(arenaManager.getStatus().equals(StatusArena.WAITING) || arenaManager.getStatus().equals(StatusArena.BEGIN))
			{
				e.setCancelled(true);
				return;
			}
			
			PlayerTeam team = getTeam(Jucator);
			
			if(!JucatorManager.isInGame() || JucatorManager.isDead())
			{
				e.setCancelled(true);
				return;
			}
			
			// Blocks recorded by onPlaceBlocks or by an egg launch break normally. Every other
			// block is protected, except beds.
			if(!arenaManager.getPlacedBlocks().contains(e.getBlock().getLocation()))
			{
				if(e.getBlock().getType().equals(Material.BED) || e.getBlock().getType().equals(Material.BED_BLOCK))
				{
					Block block = e.getBlock();
					
					// A bed carries the owning team's name as 'Team' metadata, read back with
					// PlayerTeam.valueOf. A bed without that metadata is neither cancelled nor
					// announced.
					if(block.hasMetadata("Team"))
					{
						String teamBed = (String) block.getMetadata("Team").get(0).value();
						
						if(team.equals(PlayerTeam.valueOf(teamBed)))
						{
							e.setCancelled(true);
							Jucator.sendMessage(u.getMessage("DestroyYourBed"));
							return;
						}
						else
						{
							// Every arena player hears the dragon growl. Members of the bed's team
							// get the personal message and title, and everyone else gets the
							// team-named broadcast. Both messages name the breaker through
							// getPlayerByTeam.
							TeamManager teamManagerBed = arenaManager.getTeams().get(PlayerTeam.valueOf(teamBed));
							
							for(Player jucator : arenaManager.getPlayers().keySet())
							{
								if(arenaManager.getPlayers().get(jucator).getTeamManager().equals(teamManagerBed))
								{
									jucator.sendMessage(u.getMessage("YourBedHasDestroyed").replaceAll("%player%", this.getPlayerByTeam(Jucator, team.toString())));
									u.sendTitle(jucator, u.getMessage("BedDestroyedTitle"), u.getMessage("BedDestroyedSubTitle"), 20, 20, 20);
								}
								else
								{
									jucator.sendMessage(u.getMessage("BedHasDestroyed").replaceAll("%team%", this.getTeamBed(teamBed)).replaceAll("%player%", this.getPlayerByTeam(Jucator, team.toString())));
								}
								
								jucator.playSound(jucator.getLocation(), Sounds.ENTITY_ENDERDRAGON_GROWL.toSound(), 1.0f, 1.0f);
							}

							// The normal break is cancelled and the bed is taken away by removeBed
							// instead. The team's bed flag is then cleared and the breaker's bed
							// count goes up by one.
							e.setCancelled(true);
							u.removeBed(teamManagerBed);
							teamManagerBed.setBed(false);
							
							JucatorManager.setBedsBroken(JucatorManager.getBedsBroken() + 1);
						}
					}
				}
				else
				{
					e.setCancelled(true);
					Jucator.sendMessage(u.getMessage("NoBreakBlocks"));
					return;
				}
			}
		}
	}
	
	@EventHandler
	public void onPlaceBlocks(BlockPlaceEvent e)
	{
		Player Jucator = e.getPlayer();
		World world = Jucator.getWorld();
		
		if(getArena(Jucator) == null && getTeam(Jucator) == null)
		{
			return;
		}
		else
		{
			PlayerManager JucatorManager = getPlayerManager(Jucator);
			ArenaManager arenaManager = getArena(Jucator);
			
			if(arenaManager.getStatus().equals(StatusArena.WAITING) || arenaManager.getStatus().equals(StatusArena.BEGIN))
			{
				e.setCancelled(true);
				return;
			}
			
			if(!JucatorManager.isInGame() || JucatorManager.isDead())
			{
				e.setCancelled(true);
				return;
			}
			
			// Cancels placing a fireball item but does not return, so the bounds checks and the
			// recording below still run.
			if(e.getItemInHand().getType() == Material.FIREBALL)
			{
				e.setCancelled(true);
			}
			
			// Block coordinates are whole numbers, so the casts lose nothing. The check needs pos1
			// to hold the lowest and pos2 the highest X, Y and Z. With pos1 (0,50,0) and pos2
			// (100,120,100), y=120 passes and y=121 is refused.
			int x = (int)e.getBlock().getLocation().getX();
			int y = (int)e.getBlock().getLocation().getY();
			int z = (int)e.getBlock().getLocation().getZ();
			
			Location pos1 = arenaManager.getSchematicPos1();
			Location pos2 = arenaManager.getSchematicPos2();
						
			if(x < pos1.getX() || y < pos1.getY()|| z < pos1.getZ() || x > pos2.getX() || y > pos2.getY()|| z > pos2.getZ())
			{
				e.setCancelled(true);
				Jucator.sendMessage(u.getMessage("NoPlaceBlocks"));
				return;
			}
			else
			{
				// noPlace lists single locations inside the area where building is still refused.
				if(arenaManager.noPlace.contains(e.getBlock().getLocation()))
				{
					e.setCancelled(true);
					Jucator.sendMessage(u.getMessage("NoPlaceBlocks"));
					return;
				}
				else
				{
					// Placed TNT never stays as a block. A primed TNT is spawned at the block
					// centre (the +0.5 offsets) and held still. It gets a 40-tick fuse, two
					// seconds at 20 ticks per second, and the block is set back to air.
					if(e. getBlock().getType() == Material.TNT)
					{
						Block b = e.getBlock();
						
						TNTPrimed tnt = world.spawn(e.getBlock().getLocation().add(0.5, 0.5, 0.5), TNTPrimed.class);
						   
				        tnt.setVelocity(new Vector(0, 0, 0));
				        
				        tnt.setFuseTicks(40);
				        
				        b.getLocation().getBlock().setType(Material.AIR);
					}
				}
			}
			
			// Recording the location here is what lets onBreakBlocks allow it to be broken later;
			// placements that returned early above are not recorded.
			arenaManager.getPlacedBlocks().add(e.getBlock().getLocation());
		}
	}
}
