// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.entity;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

/**
 * Declares only part of Bukkit's Player interface, so player classes here provide just these
 * members.
 */
public interface Player extends HumanEntity, OfflinePlayer, CommandSender {
    String getDisplayName();
    String getPlayerListName();
    void setPlayerListName(String name);
    void kickPlayer(String reason);
    void updateInventory();
    void playSound(Location location, Sound sound, float volume, float pitch);
    void playEffect(Location location, Effect effect, int data);
    Scoreboard getScoreboard();
    void setScoreboard(Scoreboard scoreboard);
    void setFoodLevel(int level);
    void setAllowFlight(boolean flight);
    void setFlying(boolean value);
    boolean isSneaking();
    void setSpectatorTarget(Entity entity);
    void hidePlayer(Player player);
    void showPlayer(Player player);
    Spigot spigot();

    // The implementation (standin.StandInPlayer) returns a subclass that does the work.
    class Spigot {
        public void respawn() {
            throw new UnsupportedOperationException("not implemented");
        }

        public void sendMessage(BaseComponent component) {
            throw new UnsupportedOperationException("not implemented");
        }

        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            throw new UnsupportedOperationException("not implemented");
        }
    }
}
