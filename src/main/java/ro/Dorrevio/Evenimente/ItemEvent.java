/*
 * Controls item drops and pickups for players who have an arena or a team, using the arena status
 * and the player's manager state to decide what is allowed. Both handlers ignore players with
 * neither, and cancel everything while the arena is WAITING or BEGIN. After an allowed drop, a
 * wooden sword is handed back if the inventory holds no sword of the checked kinds. On pickup the
 * handler swaps swords, blocks dead players, deletes one flower type and shares generator
 * resources with nearby players. Both handlers read the team's sharpened-swords flag to decide on
 * the Sharpness enchant.
 */
package ro.Dorrevio.Evenimente;

import java.util.ArrayList;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ro.Dorrevio.Arena.ArenaManager;
import ro.Dorrevio.Arena.ArenaType;
import ro.Dorrevio.Arena.StatusArena;
import ro.Dorrevio.BedWars.Main;
import ro.Dorrevio.Player.PlayerManager;
import ro.Dorrevio.Team.TeamManager;
import ro.Dorrevio.Utile.Utile;

public class ItemEvent extends EventsUtile implements Listener{
    private Main plugin;
    /**
     * Helper taken from the plugin at construction, used by the pickup handler for the generator
     * proximity checks.
     */
    private Utile u;
    public ItemEvent(Main plugin){
        super(plugin);
        this.plugin=plugin;
        u=plugin.utile;
    }
    @EventHandler
    public void onItemDrop(PlayerDropItemEvent event){

        Player Jucator = event.getPlayer();
        if(getArena(Jucator)==null&&getTeam(Jucator)==null)
            return;
        PlayerManager JucatorManager= getPlayerManager(Jucator);
        ArenaManager arenaManager = getArena(Jucator);
        TeamManager TeamManager=JucatorManager.getTeamManager();
        // No item may leave the inventory before the match is running.
        if(arenaManager.getStatus().equals(StatusArena.WAITING)||arenaManager.getStatus().equals(StatusArena.BEGIN))
        {
            event.setCancelled(true);
            return;
        }
        // Players not marked in game, or marked dead, cannot drop items either.
        if(!JucatorManager.isInGame()||JucatorManager.isDead())
        {
            event.setCancelled(true);
            return;
        }
        // Drops of these type ids are cancelled; the item goes back, so no replacement sword.
        int typeId = event.getItemDrop().getItemStack().getTypeId();
        if(typeId==268||typeId==257||typeId==270||typeId==274||typeId==278||typeId==285||
                typeId==271||typeId==286||typeId==275||typeId==258||typeId==279||typeId==345)
        {
            event.setCancelled(true);
            return;
        }
        // Two passes over the contents: the first looks for WOOD_SWORD, the second for iron,
        // stone, diamond or gold. Finding either ends the handler with nothing added. Empty slots
        // come back as null and are skipped.
        ItemStack[] iteme = Jucator.getInventory().getContents();
        boolean woodSword=false;
        boolean otherSword=false;
        for(int i=0;i<iteme.length;i++)
        {
            if(iteme[i]==null)
                continue;
            if(iteme[i].getType().equals(Material.WOOD_SWORD))
                woodSword=true;

        }
        for(int i=0;i<iteme.length;i++)
        {
            if(iteme[i]==null)
                continue;
            if(iteme[i].getType().equals(Material.IRON_SWORD)||iteme[i].getType().equals(Material.STONE_SWORD)||
                    iteme[i].getType().equals(Material.DIAMOND_SWORD)||iteme[i].getType().equals(Material.GOLD_SWORD))
                otherSword=true;
        }
        if(woodSword||otherSword)
            return;
        // The replacement is unbreakable, with attributes and the unbreakable tag hidden. It gets
        // Sharpness (DAMAGE_ALL) level 1 when the team has sharpened swords, and the true argument
        // lets the level ignore the normal cap.
        ItemStack sabie = new ItemStack(Material.WOOD_SWORD);
        ItemMeta meta = sabie.getItemMeta();
        meta.setUnbreakable(true);
        meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
        if(TeamManager.isSharpenedSwords())
            meta.addEnchant(Enchantment.DAMAGE_ALL,1,true);
        meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
        sabie.setItemMeta(meta);
        // Puts the sword in the first empty slot from 0 to 35. For example, if slots 0 to 4 are
        // full and 5 is empty, it goes to 5. If all 36 are full, the i==35 branch overwrites slot
        // 0.
        for(int i=0;i<=35;i++)
        {
            if(Jucator.getInventory().getItem(i)==null) {
                Jucator.getInventory().setItem(i,sabie);
                return;
            }
            if(i==35) {
                Jucator.getInventory().setItem(0,sabie);
                return;
            }
        }

    }
    /**
     * Runs on each pickup attempt; the checks below apply in order after the status and in-game
     * gates.
     */
    @EventHandler
    public void onPickupItem(PlayerPickupItemEvent event){
        Player Jucator = event.getPlayer();
        if(getArena(Jucator)==null&&getTeam(Jucator)==null)
            return;
        PlayerManager JucatorManager= getPlayerManager(Jucator);
        ArenaManager arenaManager = getArena(Jucator);
        TeamManager TeamManager=JucatorManager.getTeamManager();
        if(arenaManager.getStatus().equals(StatusArena.WAITING)||arenaManager.getStatus().equals(StatusArena.BEGIN))
        {
            event.setCancelled(true);
            return;
        }
        if(!JucatorManager.isInGame())
        {
            event.setCancelled(true);
            return;
        }
        // Scans slots 0 to 35 for a stack with type id 268; for a living player the first such
        // stack ends the loop. If the picked stack has one of the four listed ids, every
        // WOOD_SWORD stack is removed. The picked stack also gets Sharpness 1 when the team has
        // sharpened swords.
        ItemStack[] iteme = Jucator.getInventory().getContents();
        for(int i=0;i<=35;i++)
        {
            if(iteme[i]==null)
                continue;
            if(iteme[i].getTypeId()==268 && !JucatorManager.isDead())
            {
                if(event.getItem().getItemStack().getTypeId()==267||event.getItem().getItemStack().getTypeId()==272||
                        event.getItem().getItemStack().getTypeId()==276||event.getItem().getItemStack().getTypeId()==283)
                {
                    Jucator.getInventory().remove(Material.WOOD_SWORD);
                    if(TeamManager.isSharpenedSwords())
                        event.getItem().getItemStack().addEnchantment(Enchantment.DAMAGE_ALL,1);
                }

            break;
            }
        }
        // The sword swap above is only for living players, so a dead player keeps the wooden
        // sword.
        if(JucatorManager.isDead())
            event.setCancelled(true);
        // The pickup is cancelled and the item entity is removed from the world, so nobody can
        // collect it.
        if(event.getItem().getItemStack().getType()==Material.RED_ROSE)
        {
            event.setCancelled(true);
            event.getItem().remove();
        }
        if(event.getItem().getItemStack().getType()==Material.IRON_INGOT||
                event.getItem().getItemStack().getType()==Material.GOLD_INGOT||
                event.getItem().getItemStack().getType()==Material.EMERALD)
        {

            // SOLO and DOUBLE arenas use the team's first generator, and the two four-team types
            // use the second.
            Location generator=null;
            if(arenaManager.getType().equals(ArenaType.SOLO)||arenaManager.getType().equals(ArenaType.DOUBLE))
                generator=TeamManager.getItemGenerator();
            if(arenaManager.getType().equals(ArenaType._3V3V3V3)||arenaManager.getType().equals(ArenaType._4V4V4V4))
                generator=TeamManager.getItemGenerator2();
            // The picker must be within 3 blocks on each axis of that generator, and the helper
            // must return a non-empty list. Each listed player then gets the picked stack through
            // addItem, and the pickup itself is not cancelled.
            if(u.isNearToCoordinate(Jucator,generator,3,3,3)&&
                    !u.getNearbyPlayer(JucatorManager,arenaManager,generator,3,3,3).isEmpty())
            {
                // The list is fetched again here rather than reused from the check above.
                ArrayList<Player> players =u.getNearbyPlayer(JucatorManager,arenaManager,generator,3,3,3);
                for(Player jucator: players)
                {
                    jucator.getInventory().addItem(event.getItem().getItemStack());
                }
                return;
            }
        }

    }
}
