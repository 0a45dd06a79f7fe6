/*
 * Prepares each joining player. On first join it writes a default stats record to the Stats file,
 * and it keeps the stored name current. It then builds the player's PacketReader session, NPCs,
 * scoreboard and leaderboards. The PacketReader is stored in plugin.Players under the Player, and
 * every later step reads it back from that map, so the put must come first. LeaveEvent removes the
 * same entry on quit.
 */
package ro.Dorrevio.Evenimente;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

import ro.Dorrevio.BedWars.Main;
import ro.Dorrevio.NPCManager.PacketReader;
import ro.Dorrevio.Utile.Utile;

public class JoinEvent extends EventsUtile implements Listener{

    private Main plugin;
    private Utile u;
    public JoinEvent(Main plugin){
        super(plugin);
        this.plugin=plugin;
        u=plugin.utile;
    }


    @EventHandler
    public void onJoin(PlayerJoinEvent event)
    {
        // Replaces the default join text with an empty string.
        event.setJoinMessage("");
        Player Jucator =event.getPlayer();
        // A player counts as new when no Players.<uuid> section exists. The full default record is
        // then written and saved once: the QuickMenu string, spectator settings all false with
        // speed 0, and zeroed totals. It also holds counters per mode for Solo, Doubles, 3v3v3v3
        // and 4v4v4v4, plus the leaderboard choices.
        if(!plugin.files.Stats.contains("Players."+Jucator.getUniqueId().toString()))
        {
            // One comma-separated string of entries, each a name and a number joined by '#'.
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".QuickMenu",
                    "Blocks#19,Melee#19,Armor#19,Utility#19,Ranged#20,Potions#19,Utility#23,Blocks#24,Melee#20,Armor#20," +
                            "Utility#22,Ranged#19,Potions#20,Utility#25,glass#0,glass#0,glass#0,glass#0,glass#0,glass#0,glass#0");
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".SpectatorSettings.AutoTeleport",false);
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".SpectatorSettings.NightVision",false);
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".SpectatorSettings.FirstPerson",false);
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".SpectatorSettings.Spectators",false);
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".SpectatorSettings.AlwaysFlying",false);
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".SpectatorSettings.Speed",0);
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".Statistics.Level",0);
            // Stored as a double (0D), unlike the integer counters around it.
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".Statistics.Progress",0D);
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".Statistics.LootChests",0);
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".Statistics.Coins",0);
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".Statistics.TotalKills",0);
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".Statistics.TotalWins",0);
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".Statistics.Name",Jucator.getName());
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".Statistics.Mode.Solo.Kills",0);
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".Statistics.Mode.Solo.FinalKills",0);
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".Statistics.Mode.Solo.Wins",0);
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".Statistics.Mode.Solo.LootChests",0);
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".Statistics.Mode.Doubles.Kills",0);
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".Statistics.Mode.Doubles.FinalKills",0);
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".Statistics.Mode.Doubles.Wins",0);
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".Statistics.Mode.Doubles.LootChests",0);
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".Statistics.Mode.3v3v3v3.Kills",0);
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".Statistics.Mode.3v3v3v3.FinalKills",0);
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".Statistics.Mode.3v3v3v3.Wins",0);
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".Statistics.Mode.3v3v3v3.LootChests",0);
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".Statistics.Mode.4v4v4v4.Kills",0);
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".Statistics.Mode.4v4v4v4.FinalKills",0);
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".Statistics.Mode.4v4v4v4.Wins",0);
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".Statistics.Mode.4v4v4v4.LootChests",0);
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".LeaderBoard.Mode","All Modes");
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".LeaderBoard.Kills","Kills");
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".LeaderBoard.WinsAndLootsChests","Wins");
            plugin.files.saveFile("Stats");
        }
        // Runs on every join. For a record created just above, the names already match. A renamed
        // player has the new name written and saved. The check relies on the Name key being
        // present, which the block above writes for every new record.
        if(!plugin.files.Stats.get("Players."+Jucator.getUniqueId()+".Statistics.Name").equals(Jucator.getName()))
        {
            plugin.files.Stats.set("Players."+Jucator.getUniqueId()+".Statistics.Name",Jucator.getName());
            plugin.files.saveFile("Stats");
        }
        u.setLobbyNPC(Jucator);
        // inject is called on the instance just stored, and the fields below are set on that same
        // instance.
        plugin.Players.put(Jucator,new PacketReader(plugin,Jucator));
        plugin.Players.get(Jucator).inject();
        // A player who left a match in progress can rejoin it from the menus.
        plugin.Players.get(Jucator).rejoin = plugin.getArenaRejoin(Jucator);
        // Copies the saved Level and AlwaysFlying values into the session; for a new player these
        // are the defaults 0 and false.
        plugin.Players.get(Jucator).Level=plugin.files.getFileConfiguration("Stats").
                        getInt("Players."+Jucator.getUniqueId()+".Statistics.Level");
        plugin.Players.get(Jucator).AlwaysFlying=plugin.files.getFileConfiguration("Stats").
                getBoolean("Players."+Jucator.getUniqueId()+".SpectatorSettings.AlwaysFlying");
        // The statistics NPC is added only when the plugin config has a StatisticsNPC entry.
        if(plugin.getConfig().contains("StatisticsNPC"))
            u.addPlayersStatistics(Jucator);
        Jucator.setScoreboard(u.getHub(Jucator));
        u.addLeaderBoards(Jucator);
        // Set last, once the session, scoreboard and leaderboards are in place.
        plugin.Players.get(Jucator).scheduler=true;
    }
}
