/*
 * Clears a quitting player's state: removes them from their arena, disbands a party they own, and
 * drops their entries from plugin.Players and plugin.NPCC. Players with no plugin.Players entry
 * are skipped, because the party checks read that entry.
 */
package ro.Dorrevio.Evenimente;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

import ro.Dorrevio.Arena.ArenaManager;
import ro.Dorrevio.BedWars.Main;
import ro.Dorrevio.Utile.Utile;

public class LeaveEvent extends EventsUtile implements Listener {
    private Main plugin;
    private Utile u;
    public LeaveEvent(Main plugin){
        super(plugin);
        this.plugin=plugin;
        u=plugin.utile;
    }

    @EventHandler
    public void onLeave(PlayerQuitEvent event) {
        event.setQuitMessage("");
        if (!plugin.Players.containsKey(event.getPlayer()))
            return;
        Player Jucator = event.getPlayer();
        // Either an arena or a team is enough to enter; the arena found is asked to remove the
        // player.
        if(getArena(Jucator)!=null||getTeam(Jucator)!=null)
        {
            ArenaManager arenaManager = getArena(Jucator);
            arenaManager.removePlayer(Jucator);
        }
        // When the party owner leaves, every member is told and left without a party, '&' codes
        // are turned into '§' colours, and the member and request lists are cleared.
        if(plugin.Players.get(Jucator).isInParty()&&plugin.Players.get(Jucator).isOwner())
        {
            // Each member's entry is reset to no party with owner set to true, the same state the
            // leader is given just after.
            for(Player jucator : plugin.Players.get(Jucator).getPlayers())
            {
                jucator.sendMessage("&cThis party was closed because the leader left the game!".replaceAll("&","§"));
                plugin.Players.get(jucator).setIsInParty(false);
                plugin.Players.get(jucator).setOwner(true);
                plugin.Players.get(jucator).setParty(null);
            }
            plugin.Players.get(Jucator).getPlayers().clear();
            plugin.Players.get(Jucator).setIsInParty(false);
            plugin.Players.get(Jucator).setOwner(true);
            plugin.Players.get(Jucator).setParty(null);
            plugin.Players.get(Jucator).getRequests().clear();
        }
        // Both map entries are removed last, so the session can still be read during the party
        // cleanup above.
        plugin.Players.remove(Jucator);
        plugin.NPCC.remove(Jucator);
    }
}
