/*
 * Turns off or replaces ordinary game mechanics for players linked to an arena or team. Eating and
 * drinking are cancelled and swapped for hand-applied potion and milk effects, while crafting,
 * hunger, sleeping and egg hatching are disabled. Rain and thunder are cancelled in every world,
 * and explosions may break only blocks recorded as placed in the arena of their world. The player
 * handlers check membership through getArena and getTeam before acting.
 */
package ro.Dorrevio.Evenimente;

import org.bukkit.Effect;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.CreatureSpawnEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.inventory.PrepareItemCraftEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.weather.ThunderChangeEvent;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import ro.Dorrevio.BedWars.Main;
import ro.Dorrevio.Player.PlayerManager;
import ro.Dorrevio.Utile.Utile;

public class OthersEvents extends EventsUtile implements Listener{
	
	
	private Main plugin;
	private Utile u;

	public OthersEvents(Main plugin)
	{
		super(plugin);
		this.plugin=plugin;
		u=plugin.utile;
	}
	
	@EventHandler
	public void onConsume(PlayerItemConsumeEvent event){
		Player Jucator=event.getPlayer();
		// Unlike most handlers here, this one needs both an arena and a team; the vanilla consume
		// is then always cancelled and any effects are applied by hand below.
		if(getArena(Jucator)==null||getTeam(Jucator)==null)
		{
			return;
		}
		event.setCancelled(true);
		PlayerManager JucatorManager=getPlayerManager(Jucator);
		if(!JucatorManager.isInGame() || JucatorManager.isDead())
		{
			event.setCancelled(true);
			return;
		}
		if(event.getItem().getType()==Material.POTION)
		{
			 ItemStack item=event.getItem();
		     // A potion without item meta stops here with the consume already cancelled, so it
		     // stays in the hand.
		     if(!item.hasItemMeta())return;
		     if(item.getItemMeta().getDisplayName().contains("Invisibility"))
		     {
		    	JucatorManager.setInvisibility(true);
		 		u.getInvisibility(JucatorManager);
		     }
		     if(item.getItemMeta().getDisplayName().contains("JumpV"))
		     {
		        // 900 ticks is 45 seconds at 20 ticks per second; amplifier 4 gives Jump Boost V,
		        // and amplifier 1 below gives Speed II.
		        Jucator.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 900, 4));
		     }
		     if(item.getItemMeta().getDisplayName().contains("SpeedII"))
		     {
		        Jucator.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 900, 1));
		     }
		     // Because the consume was cancelled, the potion is removed by clearing the held slot
		     // instead.
		     Jucator.getInventory().setItem(Jucator.getInventory().getHeldItemSlot(), null);
		}
		if(event.getItem().getType()==Material.MILK_BUCKET)
		{
			// The flag is read twice: when magic milk is already on, the cooldown is set to 60;
			// when it is off, the first drink only switches it on and sets no cooldown.
			if(JucatorManager.isMagicMilk())
			{
				JucatorManager.setMagicMilkCooldown(60);
			}
			if(!JucatorManager.isMagicMilk())
			{
				JucatorManager.setMagicMilk(true);
			}
			Jucator.getInventory().setItem(Jucator.getInventory().getHeldItemSlot(), null);
		}
	}
	
	@EventHandler
	public void craftItem(PrepareItemCraftEvent event){
		if(event.getView().getPlayer() instanceof Player)
		{
			Player Jucator=(Player)event.getView().getPlayer();
			if(getArena(Jucator)==null && getTeam(Jucator)==null)
			{
				return;
			}
			// Setting the result to air leaves nothing to take from the grid, which blocks
			// crafting for arena or team players.
			event.getInventory().setResult(new ItemStack(Material.AIR));
		}
	}
	
	@EventHandler
	public void onWeatherChangeHub(WeatherChangeEvent event){
		// Only changes to rain are cancelled, so clearing weather still goes through; the
		// HIGHEST-priority handler below makes the same check.
		if (event.toWeatherState())
		{
			event.setCancelled(true);
		}
		
	}
	
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onWeatherChange(WeatherChangeEvent e){
		boolean rain=e.toWeatherState();
		if(rain)
		{
			e.setCancelled(true);
		}
	}
	
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onThunderChange(ThunderChangeEvent e){
		boolean storm=e.toThunderState();
		if(storm)
		{
			e.setCancelled(true);
		}
	}
	
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onFoodLevelChange(FoodLevelChangeEvent e){
		if(e.getEntity() instanceof Player)
		{
			Player Jucator=(Player)e.getEntity();
			if(getArena(Jucator)==null&&getTeam(Jucator)==null)
			{
				return;
			}
			// Every food level change is cancelled, gains as well as losses, so hunger stays
			// fixed.
			e.setCancelled(true);
		}
	}
	
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPlayerBedEnter(PlayerBedEnterEvent e){
		Player Jucator=e.getPlayer();
		if(getArena(Jucator)==null&&getTeam(Jucator)==null)
		{
			return;
		}
		// Sleeping is refused for any player with an arena or a team.
		e.setCancelled(true);
	}
	
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onSpawnMobHub(CreatureSpawnEvent event){
		if(event.getEntityType()==EntityType.ARMOR_STAND)
		{
			return;
		}
		CreatureSpawnEvent.SpawnReason reason=event.getSpawnReason();
		if(reason==CreatureSpawnEvent.SpawnReason.CUSTOM)
		{
			return;
		}
	}
	
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onExplode(EntityExplodeEvent event){
		// Each exploded block must be in the placed-block set of the arena for its world; any
		// other block cancels the event, but blocks this loop has already cleared stay air.
		for(Block block : event.blockList())
		{
			if(!getArenaByWorld(block.getWorld()).getPlacedBlocks().contains(block.getLocation()))
			{
				event.setCancelled(true);
			}else
			{
				// Placed blocks are broken by hand: dropped as one item with their data value, set
				// to air, then given an explosion effect and sound.
				block.getWorld().dropItemNaturally(block.getLocation(), new ItemStack(block.getType(), 1, block.getData()));
	      	    block.setType(Material.AIR);
	      	    block.getWorld().spigot().playEffect(block.getLocation(), Effect.EXPLOSION_HUGE);
	      	    block.getWorld().playSound(block.getLocation(), Sound.ENTITY_GENERIC_EXPLODE, 1F, 1F);
			}
		}
	}
	
	@EventHandler(priority=EventPriority.HIGHEST)
	public void onPlayerEggThrowEvent(PlayerEggThrowEvent event){
		Player Jucator=event.getPlayer();
		if(getArena(Jucator)!=null&&getTeam(Jucator)!=null)
		{
			// Eggs thrown by players with both an arena and a team never hatch chickens.
			event.setHatching(false);
			return;
		}
	}
	

}
