/*
 * Two move handlers for arena players. One treats falling to Y -60 or lower as a void death. The
 * other refreshes region tracking through the helper. The first runs when the player has an arena
 * or a team, and the second only when both exist.
 */
package ro.Dorrevio.Evenimente;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;

import ro.Dorrevio.Arena.ArenaManager;
import ro.Dorrevio.BedWars.Main;
import ro.Dorrevio.Player.PlayerManager;
import ro.Dorrevio.Utile.Utile;

public class MoveEvent extends EventsUtile implements Listener{
    private Main plugin;
    private Utile u;
    public MoveEvent(Main plugin){
        super(plugin);
        this.plugin=plugin;
        u=plugin.utile;
    }
    @EventHandler
    public void onPlayerMove(PlayerMoveEvent event){
        Player Jucator = event.getPlayer();
        if(getArena(Jucator)==null&&getTeam(Jucator)==null)
            return;
        PlayerManager JucatorManager= getPlayerManager(Jucator);
        ArenaManager arenaManager = getArena(Jucator);
        // At Y -60 or lower, a living in-game player dies with cause VOID through PlayerDie.
        // Anyone else there is teleported to the arena's spectator spawn; for example, a dead
        // player at Y -61 is teleported.
        if(Jucator.getLocation().getY()<=-60)
        {
            if(JucatorManager.isInGame()&&!JucatorManager.isDead())
                PlayerDie(Jucator, EntityDamageEvent.DamageCause.VOID,arenaManager,JucatorManager);
            else
                Jucator.teleport(arenaManager.getSpectatorSpawn());
        }
    }
    @EventHandler
    public void onMove(PlayerMoveEvent event){
        Player Jucator = event.getPlayer();
        if(getArena(Jucator)==null||getTeam(Jucator)==null)
            return;
        PlayerManager JucatorManager= getPlayerManager(Jucator);
        ArenaManager arenaManager = getArena(Jucator);
        // Region tracking runs only for living in-game players.
        if(JucatorManager.isInGame()&&!JucatorManager.isDead())
            u.getRegion(JucatorManager,arenaManager);


    }
}
