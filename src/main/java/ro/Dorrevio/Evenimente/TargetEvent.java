/*
 * Keeps team-owned iron golems and silverfish from targeting allies. When either mob targets a
 * player, the arena's irongolem or silverfish map gives the mob's owner, and the event is
 * cancelled if that owner and the target share a team. When a golem and a silverfish target each
 * other, both must carry Time metadata. They are then held back if their arenas differ or their
 * owners share a team.
 */
package ro.Dorrevio.Evenimente;

import org.bukkit.entity.IronGolem;
import org.bukkit.entity.Player;
import org.bukkit.entity.Silverfish;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityTargetEvent;

import ro.Dorrevio.Arena.ArenaManager;
import ro.Dorrevio.BedWars.Main;
import ro.Dorrevio.Player.PlayerManager;
import ro.Dorrevio.Utile.Utile;

public class TargetEvent extends EventsUtile implements Listener{
	
	private Main plugin;
	private Utile u;

	public TargetEvent(Main plugin)
	{
		super(plugin);
		this.plugin=plugin;
		u=plugin.utile;
	}
	
	@EventHandler
	public void onTarget(EntityTargetEvent event){
		if(event.getTarget() instanceof Player && event.getEntity() instanceof IronGolem)
		{
			Object Target=event.getTarget();
			Object Attacker=event.getEntity();
			if(getArena((Player)Target)==null)
			{
				// A target outside any arena returns at once, which also skips the later checks.
				return;
			}
			ArenaManager arenaManager=getArena((Player)Target);
			PlayerManager TargetManager=getPlayerManager((Player)Target);
			IronGolem golem=(IronGolem)Attacker;
			// Only living, in-game targets whose golem has an owner in the arena's Players map
			// reach the team test; otherwise the golem may target them.
			if(TargetManager.isInGame() && !TargetManager.isDead() && arenaManager.Players.containsKey(arenaManager.irongolem.get(golem)))
			{
				// The irongolem map gives the golem's owner. If the owner's team matches the
				// target's team, targeting is cancelled. A golem with no owner in the arena targets
				// freely.
				if(arenaManager.Players.get(arenaManager.irongolem.get(golem)).getTeam().equals(arenaManager.Players.get(Target).getTeam()))
				{
					event.setCancelled(true);
					return;
				}
			}
		}
		if(event.getTarget() instanceof Player && event.getEntity() instanceof Silverfish)
		{
			Object Target=event.getTarget();
			Object Attacker=event.getEntity();
			if(getArena((Player)Target)==null)
			{
				return;
			}
			ArenaManager arenaManager=getArena((Player)Target);
			PlayerManager TargetManager=getPlayerManager((Player)Target);
			Silverfish silverfish=(Silverfish)Attacker;
			// Same owner and team check for silverfish, using the arena's silverfish map.
			if(TargetManager.isInGame() && !TargetManager.isDead() && arenaManager.Players.containsKey(arenaManager.silverfish.get(silverfish)))
			{
				if(arenaManager.Players.get(arenaManager.silverfish.get(silverfish)).getTeam().equals(arenaManager.Players.get(Target).getTeam()))
				{
					event.setCancelled(true);
					return;
				}
			}
		}
		// Covers golem and silverfish targeting each other in either direction; the casts below
		// decide which mob is target and which attacker.
		if(event.getTarget() instanceof Silverfish && event.getEntity() instanceof IronGolem || 
		   event.getTarget() instanceof IronGolem && event.getEntity() instanceof Silverfish)
		{
			Object Target=event.getTarget();
			Object Attacker=event.getEntity();
			Silverfish silverfish=null;
			IronGolem golem = null;
			if(event.getTarget() instanceof Silverfish && event.getEntity() instanceof IronGolem)
			{
				 silverfish=(Silverfish)Target;
				 golem=(IronGolem)Attacker;
			}
			
			if(event.getTarget() instanceof IronGolem && event.getEntity() instanceof Silverfish)
			{
				 silverfish=(Silverfish)Attacker;
				 golem=(IronGolem)Target;
			}
			// Mobs lacking Time metadata on either side are not filtered.
			if(golem.hasMetadata("Time") && silverfish.hasMetadata("Time"))
			{
				ArenaManager sfArena=u.getArenaBySilverFish(silverfish), gArena=u.getArenaByGolem(golem);
				if(sfArena==null||gArena==null)
				{
					return;
				}
				// Mobs from different arenas are kept from targeting each other.
				if(!sfArena.equals(gArena))
				{
					event.setCancelled(true);
					return;
				}
				// Both owners are looked up in the shared arena; mobs of the same team do not
				// target each other.
				if(sfArena.Players.get(sfArena.irongolem.get(golem)).getTeam().equals(sfArena.Players.get(sfArena.silverfish.get(silverfish)).getTeam()))
				{
					event.setCancelled(true);
					return;
				}
			}
			
		}
	}

}
