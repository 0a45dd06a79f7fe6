/*
 * Routes player clicks on tagged entities to menus and leaderboard toggles. Right-click, precise
 * right-click and melee hits each read metadata tags on the clicked entity. Join-mode tags open a
 * join menu only when plugin.Version equals v1_8_R1. Shop or UpgradeShop tags open the item shop
 * or the team upgrade menu for a living, in-game player. The precise right-click and hit handlers
 * first pass the entity to Statistics, which cycles the leaderboard mode or metric stored per
 * player UUID in plugin.StatsConfiguration and redraws that player's leaderboard displays.
 */
package ro.Dorrevio.Evenimente;

import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;

import ro.Dorrevio.BedWars.Main;
import ro.Dorrevio.Inventare.Inventare;
import ro.Dorrevio.Player.PlayerManager;
import ro.Dorrevio.Team.TeamManager;
import ro.Dorrevio.Utile.Shop;
import ro.Dorrevio.Utile.Utile;

public class NPCEvent extends EventsUtile implements Listener{
	
	private Main plugin;
	private Utile u;

	public NPCEvent(Main plugin)
	{
		super(plugin);
		this.plugin=plugin;
		// u is copied from plugin.utile when the listener is built, so plugin.utile must already
		// be set at that point or u stays null.
		u=plugin.utile;
	}
	
	@EventHandler
	public void RightClickNPC(PlayerInteractEntityEvent event){
		if(!(event.getPlayer() instanceof Player))
		{
			return;
		}
		Player Jucator=event.getPlayer();
		// Join-mode tags are matched only when the version string equals v1_8_R1; on any other
		// version they are ignored here and the click falls through to the shop checks.
		if(plugin.Version.equalsIgnoreCase("v1_8_R1"))
		{	
			// The tags are tested in a fixed order, so an entity carrying several join tags opens
			// only the first match; each match cancels the interaction and returns.
			if(event.getRightClicked().hasMetadata("_3v3v3v3"))
			{
				u.CreeazaJoinInventory(Inventare.JoinType._3v3v3v3, Jucator);
				event.setCancelled(true);
				return;
			}else if(event.getRightClicked().hasMetadata("_4v4v4v4"))
			{
				u.CreeazaJoinInventory(Inventare.JoinType._4v4v4v4, Jucator);
				event.setCancelled(true);
				return;
			}else if(event.getRightClicked().hasMetadata("Solo"))
			{
				u.CreeazaJoinInventory(Inventare.JoinType.Solo, Jucator);
				event.setCancelled(true);
				return;
			}else if(event.getRightClicked().hasMetadata("Double"))
			{
				u.CreeazaJoinInventory(Inventare.JoinType.Double, Jucator);
				event.setCancelled(true);
				return;
			}
		}
		// The guard stops only players with neither an arena nor a team, and it leaves their click
		// uncancelled; if either lookup is non-null, getPlayerManager is reached.
		if(getArena(Jucator)==null&&getTeam(Jucator)==null)
		{
			return;
		}
		PlayerManager JucatorManager=getPlayerManager(Jucator);
		// An arena or team player who is dead or not in the running game has the click cancelled,
		// so shop entities cannot be used in that state.
		if(JucatorManager.isDead()||!JucatorManager.isInGame())
		{
			event.setCancelled(true);
			return;
		}
		if(!JucatorManager.isDead() && JucatorManager.isInGame())
		{
			if(event.getRightClicked().hasMetadata("Shop"))
			{
				event.setCancelled(true);
				// A Shop tag opens the QuickBuy page of the shared plugin.Shop instance for this
				// player.
				plugin.Shop.openInventory(Jucator,Shop.ShopType.QuickBuy);
				return;
			}else if(event.getRightClicked().hasMetadata("UpgradeShop"))
			{
				event.setCancelled(true);
				TeamManager TeamManager=JucatorManager.getTeamManager();
				// The upgrade menu is built anew on each click from the clicker's TeamManager and
				// PlayerManager.
				new Inventare(Jucator, Inventare.Type.UpgradeShop, TeamManager, JucatorManager,plugin).open();
				return;
			}
		}
	}
	
	@EventHandler
	public void RightClickNPC2(PlayerInteractAtEntityEvent event){
		Player Jucator=event.getPlayer();
		// Statistics runs first and for every entity, whether or not the player is in an arena; it
		// acts only on entities tagged for a leaderboard toggle.
		Statistics(Jucator, event.getRightClicked());
		// This handler deals only with the join tags; shop tags are handled by RightClickNPC and
		// LeftClickNPC.
		if(plugin.Version.equalsIgnoreCase("v1_8_R1"))
		{	
			if(event.getRightClicked().hasMetadata("_3v3v3v3"))
			{
				u.CreeazaJoinInventory(Inventare.JoinType._3v3v3v3, Jucator);
				event.setCancelled(true);
				return;
			}else if(event.getRightClicked().hasMetadata("_4v4v4v4"))
			{
				u.CreeazaJoinInventory(Inventare.JoinType._4v4v4v4, Jucator);
				event.setCancelled(true);
				return;
			}else if(event.getRightClicked().hasMetadata("Solo"))
			{
				u.CreeazaJoinInventory(Inventare.JoinType.Solo, Jucator);
				event.setCancelled(true);
				return;
			}else if(event.getRightClicked().hasMetadata("Double"))
			{
				u.CreeazaJoinInventory(Inventare.JoinType.Double, Jucator);
				event.setCancelled(true);
				return;
			}
		}
	}
	
	@EventHandler
	public void LeftClickNPC(EntityDamageByEntityEvent event){
		if(!(event.getDamager() instanceof Player))
		{
			return;
		}
		Player Jucator=(Player)event.getDamager();
		// Every hit by a player also goes through Statistics, so leaderboard toggles respond to
		// left clicks as well as right clicks.
		Statistics(Jucator, event.getEntity());
		if(plugin.Version.equalsIgnoreCase("v1_8_R1"))
		{	
			// On this path join tags count only on armor stands; the damage is zeroed and the
			// event cancelled so the stand is not hurt.
			if(event.getEntity() instanceof ArmorStand)
			{
				if(event.getEntity().hasMetadata("_3v3v3v3"))
				{
					u.CreeazaJoinInventory(Inventare.JoinType._3v3v3v3, Jucator);
					event.setDamage(0.0D);
					event.setCancelled(true);
					return;
				}else if(event.getEntity().hasMetadata("_4v4v4v4"))
				{
					u.CreeazaJoinInventory(Inventare.JoinType._4v4v4v4, Jucator);
					event.setDamage(0.0D);
					event.setCancelled(true);
					return;
				}else if(event.getEntity().hasMetadata("Solo"))
				{
					u.CreeazaJoinInventory(Inventare.JoinType.Solo, Jucator);
					event.setDamage(0.0D);
					event.setCancelled(true);
					return;
				}else if(event.getEntity().hasMetadata("Double"))
				{
					u.CreeazaJoinInventory(Inventare.JoinType.Double, Jucator);
					event.setDamage(0.0D);
					event.setCancelled(true);
					return;
				}
			}
		}
		// Same arena/team guard and alive, in-game check as RightClickNPC, so hitting a shop
		// entity opens the same menus as right-clicking it.
		if(getArena(Jucator)==null&&getTeam(Jucator)==null)
		{
			return;
		}
		PlayerManager JucatorManager=getPlayerManager(Jucator);
		if(JucatorManager.isDead()||!JucatorManager.isInGame())
		{
			event.setCancelled(true);
			return;
		}
		if(!JucatorManager.isDead() && JucatorManager.isInGame())
		{
			if(event.getEntity().hasMetadata("Shop"))
			{
				event.setCancelled(true);
				plugin.Shop.openInventory(Jucator,Shop.ShopType.QuickBuy);
				return;
			}else if(event.getEntity().hasMetadata("UpgradeShop"))
			{
				event.setCancelled(true);
				TeamManager TeamManager=JucatorManager.getTeamManager();
				new Inventare(Jucator, Inventare.Type.UpgradeShop, TeamManager, JucatorManager,plugin).open();
				return;
			}
		}
	}
	
	/**
	 * Applies at most one toggle, chosen by the first matching tag in the order ToggleMode, Kills,
	 * WinsAndLootsChests; entities with none of these tags are ignored.
	 */
	public void Statistics(Player Jucator,Entity entity)
	{
		if(entity.hasMetadata("ToggleMode"))
		{
			FileConfiguration Stats=plugin.StatsConfiguration;
			// The six leaderboard modes in cycle order; each toggle moves to the entry after the
			// current one.
			String[] Modes={"All Modes","Solo","Doubles","Teams","3v3v3v3","4v4v4v4"};
			// getModeLeaderBoard turns the stored mode name into a number, and one is added to
			// step forward; a result of 6 wraps to 0, so a lookup giving 5 moves the player to All
			// Modes.
			int index=u.getModeLeaderBoard(plugin.StatsConfiguration.getString("Players." + Jucator.getUniqueId() + ".LeaderBoard.Mode"))+1;
			if(index==6)
			{
				index=0;
			}
			// The new mode is written under Players.<uuid>.LeaderBoard.Mode and saved to
			// plugin.Stats at once; a failed save only prints the stack trace and the change stays
			// in memory.
			plugin.StatsConfiguration.set("Players." + Jucator.getUniqueId() + ".LeaderBoard.Mode", Modes[index]);
			
			try
			{
				plugin.StatsConfiguration.save(plugin.Stats);
			}catch(IOException e)
			{
				e.printStackTrace();
			}
			
			if(plugin.getConfig().contains("LeaderBoard.ToggleMode"))
			{
				// The toggle display shows the mode two steps ahead, then the next mode, then the
				// current one in bold green, wrapping around the six entries; for index 4 the
				// lines read All Modes, 4v4v4v4, 3v3v3v3.
				plugin.Players.get(Jucator).LeaderBoardMode.setLines( "&7".replace("&", "§")
																	 +Modes[(index==4?0:(index==5?1:index+2))],
																	"&7".replace("&", "§") + Modes[(index==5?0:index+1)],
																	"&a&l".replace("&", "§") + Modes[index],
																	"&b&nClick to toggle!".replace("&", "§"));
				// removeFrom, remove and resetLocation run before displayTo, the same order used
				// on the Kills and WinsAndLootChests displays before addTop rebuilds them.
				plugin.Players.get(Jucator).LeaderBoardMode.removeFrom(Jucator);
				plugin.Players.get(Jucator).LeaderBoardMode.remove();
				plugin.Players.get(Jucator).LeaderBoardMode.resetLocation();
				plugin.Players.get(Jucator).LeaderBoardMode.displayTo(Jucator);
			}
			
			if(plugin.getConfig().contains("LeaderBoard.Kills"))
			{
				plugin.Players.get(Jucator).Kills.removeFrom(Jucator);
				plugin.Players.get(Jucator).Kills.remove();
				plugin.Players.get(Jucator).Kills.resetLocation();
				// The kills board keeps its stored metric and is rebuilt for the newly chosen
				// mode.
				u.addTop(Jucator, "KillsAndFinalKills", Stats.getString("Players." + Jucator.getUniqueId() + ".LeaderBoard.Kills"), Modes[index]);
			}
			
			if(plugin.getConfig().contains("LeaderBoard.WinsAndLootsChests"))
			{
				plugin.Players.get(Jucator).WinsAndLootChests.removeFrom(Jucator);
				plugin.Players.get(Jucator).WinsAndLootChests.remove();
				plugin.Players.get(Jucator).WinsAndLootChests.resetLocation();
				u.addTop(Jucator, "WinsAndLootsChests", Stats.getString("Players." + Jucator.getUniqueId() + ".LeaderBoard.WinsAndLootsChests"), Modes[index]);
			}
			
			
			// Colour codes are written with & and replaced by the section sign that Minecraft chat
			// formatting uses.
			Jucator.sendMessage((("&aYou have toggled the leaderboards to show &b&l".replaceAll("&", "§")) + Modes[index]+" &apositions!".replaceAll("&", "§")));
		}else if(entity.hasMetadata("Kills"))
		{
			plugin.Players.get(Jucator).Kills.removeFrom(Jucator);
			plugin.Players.get(Jucator).Kills.remove();
			plugin.Players.get(Jucator).Kills.resetLocation();
			FileConfiguration Stats=plugin.StatsConfiguration;
			String type="";
			// Kills and FinalKills swap on each click, compared without regard to case; the board
			// is then rebuilt with the new metric under the player's current mode.
			if(Stats.getString("Players." + Jucator.getUniqueId() + ".LeaderBoard.Kills").equalsIgnoreCase("Kills"))
			{
				type="FinalKills";
			}else if(Stats.getString("Players." + Jucator.getUniqueId() + ".LeaderBoard.Kills").equalsIgnoreCase("FinalKills"))
			{
				type="Kills";
			}
			
			Stats.set("Players." + Jucator.getUniqueId() + ".LeaderBoard.Kills",type);
			u.addTop(Jucator, "KillsAndFinalKills", type, Stats.getString("Players." + Jucator.getUniqueId() + ".LeaderBoard.Mode"));
			Jucator.sendMessage((("&aYou have toggled the leaderboards to show &b&l".replaceAll("&", "§")) + type+" &apositions!".replaceAll("&", "§")));
		}else if(entity.hasMetadata("WinsAndLootsChests"))
		{
			plugin.Players.get(Jucator).WinsAndLootChests.removeFrom(Jucator);
			plugin.Players.get(Jucator).WinsAndLootChests.remove();
			plugin.Players.get(Jucator).WinsAndLootChests.resetLocation();
			FileConfiguration Stats=plugin.StatsConfiguration;
			String type="";
			// The same swap for the wins board, between Wins and LootChests, rebuilt under the
			// player's current mode.
			if(Stats.getString("Players." + Jucator.getUniqueId() + ".LeaderBoard.WinsAndLootsChests").equalsIgnoreCase("Wins"))
			{
				type="LootChests";
			}else if(Stats.getString("Players." + Jucator.getUniqueId() + ".LeaderBoard.WinsAndLootsChests").equalsIgnoreCase("LootChests"))
			{
				type="Wins";
			}
			
			Stats.set("Players." + Jucator.getUniqueId() + ".LeaderBoard.WinsAndLootsChests",type);
			u.addTop(Jucator, "WinsAndLootsChests", type, Stats.getString("Players." + Jucator.getUniqueId() + ".LeaderBoard.Mode"));
			Jucator.sendMessage((("&aYou have toggled the leaderboards to show &b&l".replaceAll("&", "§")) + type+" &apositions!".replaceAll("&", "§")));
		}
		
	}
}
