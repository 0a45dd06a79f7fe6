/*
 * Routes inventory clicks through three Bukkit handlers. The first two act only for players tied
 * to an arena or a team. The first serves the item shop hand-off, the lobby and spectator hotbar
 * items, and the upgrade shop, trap, teleporter and spectator-settings menus. The second keeps
 * tools out of chests and drives the compass tracker and quick-chat menus. The third serves the
 * Play Bed Wars menu and the paged arena menus, which it recognises by title. PlayerManager links
 * the clicks: the menu type recorded when a menu opens decides which branch handles the next
 * click, and team upgrades are stored on TeamManager.
 */
package ro.Dorrevio.Evenimente;

import java.util.ArrayList;
import java.util.Iterator;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

import ro.Dorrevio.Arena.ArenaManager;
import ro.Dorrevio.Arena.ArenaType;
import ro.Dorrevio.Arena.Trap;
import ro.Dorrevio.BedWars.Main;
import ro.Dorrevio.FilesManager.FilesManager;
import ro.Dorrevio.Inventare.Inventare;
import ro.Dorrevio.Player.PlayerManager;
import ro.Dorrevio.Team.PlayerTeam;
import ro.Dorrevio.Team.TeamManager;
import ro.Dorrevio.Utile.Sounds;
import ro.Dorrevio.Utile.Utile;

/**
 * Registered as a Bukkit listener; helpers called without a receiver, such as getArena, getTeam,
 * getPlayerManager, ClickItemLeave, getEnemyTracker and JoinRandomInArena, come from EventsUtile,
 * which is built from the same plugin. None of the three handlers sets ignoreCancelled, so each
 * runs for every click even after another handler has cancelled it.
 */
public class ClickInventoryEvent extends EventsUtile implements Listener {

    /**
     * Plugin root, used for the item shop, the arena menu pages, the player map, the Stats file
     * and the arena registry.
     */
    private Main plugin;
    /**
     * Cached from plugin.utile at construction, so this listener keeps using that instance for
     * menus, messages, config files and material lookups.
     */
    private Utile u;

    public ClickInventoryEvent(Main plugin) {
        // The same plugin goes to EventsUtile, so the inherited lookups and this class work on one
        // plugin instance.
        super(plugin);
        this.plugin = plugin;
        this.u = plugin.utile;
    }

    /**
     * Control passes in a fixed order. First, an open item shop takes any click outside the bottom
     * inventory. Then clicks in the player's own inventory are matched against the hotbar items.
     * Only after that does the tracked menu type pick the upgrade, trap, teleporter or
     * spectator-settings branch. Every branch that acts cancels the event, so menu items cannot be
     * taken out.
     */
    @EventHandler
    public void onClickInventory(InventoryClickEvent event) {
        final Player Jucator = (Player) event.getWhoClicked();
        // Clicks on empty slots, where the current item is null, are ignored by this handler.
        if (event.getCurrentItem() == null)
            return;

        // The handler continues when either lookup succeeds; only a player with neither an arena
        // nor a team is left alone here.
        if (getArena(Jucator) == null && getTeam(Jucator) == null)
            return;

        final PlayerManager JucatorManager = getPlayerManager(Jucator);
        final ArenaManager arenaManager = getArena(Jucator);
        // Purchases change teamManager, which comes from the player's manager, while broadcasts
        // and teammate checks use team, which comes from the inherited lookup.
        final TeamManager teamManager = JucatorManager.getTeamManager();
        final PlayerTeam team = getTeam(Jucator);

        // While the item shop is open, any click outside the bottom (player) half of the view is
        // cancelled and handed to plugin.Shop.Click with the raw slot, and nothing else in this
        // handler runs.
        if (plugin.Shop.isShopOpen(Jucator) && event.getClickedInventory() != Jucator.getOpenInventory().getBottomInventory()) {
            event.setCancelled(true);
            plugin.Shop.Click(event, Jucator, event.getSlot());
            return;
        }

        // Clicks in the player's own inventory are matched against items built by u.getItems for
        // each key. The match uses full ItemStack equality, so a stack with a different amount or
        // meta does not match. This block always returns, so own-inventory clicks never reach the
        // menu branches below.
        if (event.getClickedInventory().equals(Jucator.getInventory())) {
            if (event.getCurrentItem().equals(u.getItems(Jucator, "Teleporter", "g"))) {
                event.setCancelled(true);
                // Builds the teleporter menu, then records Players as the opened type, so the next
                // click in it goes to the Players branch further down.
                u.Players(Jucator, arenaManager, JucatorManager);
                JucatorManager.setOpenedInventory(Inventare.Type.Players);
                return;
            }
            if (event.getCurrentItem().equals(u.getItems(Jucator, "SpectatorSettings", "g"))) {
                // Called with null here and with the clicked item key in the settings branch
                // below; the opened type is then set so later clicks route to the
                // SpectatorSettings branch.
                u.SpectatorSettings(JucatorManager, null);
                event.setCancelled(true);
                JucatorManager.setOpenedInventory(Inventare.Type.SpectatorSettings);
                return;
            }
            if (event.getCurrentItem().equals(u.getItems(Jucator, "LeaveLobby", "g"))) {
                ClickItemLeave(JucatorManager);
                event.setCancelled(true);
                // updateInventory resyncs the client view after the cancelled click, so the client
                // does not keep showing the item as moved.
                Jucator.updateInventory();
                return;
            }
            if (event.getCurrentItem().equals(u.getItems(Jucator, "PlayAgain", "g"))) {
                event.setCancelled(true);
                // Opens page 0 of the arena pages for the type of the player's current arena;
                // further paging is handled in onClickInventoryV3, which recognises those pages by
                // title.
                Jucator.openInventory(plugin.ArenaMenu.get(arenaManager.getType()).get(0));
                return;
            }
            // Slots 36 to 40 of the player's own inventory are locked whatever they hold; any
            // other own-inventory click is left to proceed normally.
            if (event.getSlot() == 36 || event.getSlot() == 37 || event.getSlot() == 38 || event.getSlot() == 39 || event.getSlot() == 40) {
                event.setCancelled(true);
                return;
            }
            return;
        }
        // Without a tracked plugin menu there is nothing more to do in this handler.
        if (JucatorManager.getOpenedInventory() == null)
            return;
        if (event.getClickedInventory() != null) {
            // Upgrade shop branch. Config slots are 1-based and event slots 0-based, hence the -1
            // on every lookup: a configured Slot of 12 matches event slot 11.
            if (JucatorManager.getOpenedInventory().equals(Inventare.Type.UpgradeShop) && event.getClickedInventory() != Jucator.getInventory()) {
                event.setCancelled(true);

                // The UpgradeShop configuration is fetched again on each click, so slot and price
                // edits are picked up from whatever u.getFileConfiguration returns at that time.
                FileConfiguration fc = u.getFileConfiguration("UpgradeShop");
                // The Traps entry is checked before the general loop and returns, so it never
                // reaches the upgrade handling. The trap menu opens only while the team has fewer
                // than 3 traps; at 3 the TrapQueueFull message is sent instead.
                if (event.getSlot() == fc.getInt("Items.Traps.Slot")-1) {
                    if (teamManager.getTraps() < 3) {
                        new Inventare(Jucator, Inventare.Type.Traps, teamManager, JucatorManager, plugin).open();
                    } else {
                        Jucator.sendMessage(u.getMessage("TrapQueueFull"));
                    }
                    return;
                }

                // Each key under Items is compared by slot. Keys matching none of the named
                // upgrades below fall through, and the click does nothing beyond the cancel.
                for (String item : fc.getConfigurationSection("Items").getKeys(false)) {
                    if (event.getSlot() == fc.getInt("Items." + item + ".Slot")-1) {

                        // One-time upgrades: itemUnlock ends up equal to the team flag for the
                        // clicked key, and a set flag refuses the purchase before any payment.
                        if (item.equalsIgnoreCase("SharpenedSwords") || item.equalsIgnoreCase("HealPool") || item.equalsIgnoreCase("DragonBuff")) {
                            boolean itemUnlock = false;
                            if (item.equalsIgnoreCase("SharpenedSwords")) {
                                if (teamManager.isSharpenedSwords()) {
                                    itemUnlock = true;
                                } else if (!teamManager.isSharpenedSwords()) {
                                    itemUnlock = false;
                                }
                            }
                            if (item.equalsIgnoreCase("HealPool")) {
                                if (teamManager.isHealPool()) {
                                    itemUnlock = true;
                                } else if (!teamManager.isHealPool()) {
                                    itemUnlock = false;
                                }
                            }
                            if (item.equalsIgnoreCase("DragonBuff")) {
                                if (teamManager.isDragonBuff()) {
                                    itemUnlock = true;
                                } else if (!teamManager.isDragonBuff()) {
                                    itemUnlock = false;
                                }
                            }
                            if (itemUnlock) {
                                Jucator.sendMessage(u.getMessage("AlreadyUnlockUpgrade"));
                                Jucator.playSound(Jucator.getLocation(), Sounds.ENTITY_ENDERMAN_TELEPORT.toSound(), 1, 1);
                                return;
                            }
                            // Payment is the material whose id is in CostMaterial, converted by
                            // u.getMaterial, in the count AmountCost. containsAtLeast sums all
                            // matching stacks, so the price may be spread over several slots. The
                            // check comes first because removeItem takes whatever it can find
                            // without failing on a shortfall.
                            if (Jucator.getInventory().containsAtLeast(new ItemStack(u.getMaterial(fc.getInt("Items." + item + ".CostMaterial"))), fc.getInt("Items." + item + ".AmountCost"))) {
                                Jucator.getInventory().removeItem(new ItemStack(u.getMaterial(fc.getInt("Items." + item + ".CostMaterial")), fc.getInt("Items." + item + ".AmountCost")));
                                if (item.equalsIgnoreCase("SharpenedSwords")) {
                                    // The flag is stored on the team. The loop after it only
                                    // changes the living, in-game members of the buyer's team at
                                    // this moment.
                                    teamManager.setSharpenedSwords(true);
                                    for (PlayerManager jucator : arenaManager.getPlayers().values()) {
                                        if (jucator.getTeam().equals(team) && !jucator.isDead() && jucator.isInGame()) {
                                            Player player = jucator.getPlayer();
                                            for (int i = 0; i <= Jucator.getInventory().getSize(); i++) {
                                                // Any of the five sword types found in a teammate's
                                                // slots gets Sharpness I, which is DAMAGE_ALL at
                                                // level 1.
                                                if (player.getInventory().getItem(i) != null && (player.getInventory().getItem(i).getType() == Material.IRON_SWORD || player.getInventory().getItem(i).getType() == Material.WOOD_SWORD || player.getInventory().getItem(i).getType() == Material.STONE_SWORD || player.getInventory().getItem(i).getType() == Material.DIAMOND_SWORD || player.getInventory().getItem(i).getType() == Material.GOLD_SWORD)) {
                                                    player.getInventory().getItem(i).addEnchantment(Enchantment.DAMAGE_ALL, 1);
                                                }
                                            }
                                        }
                                    }
                                }
                                if (item.equalsIgnoreCase("HealPool")) {
                                    // Heal pool gives regeneration at amplifier 0 for 9999999
                                    // ticks to teammates whose truncated coordinates lie strictly
                                    // inside the team's min/max box. For example, with min x 10
                                    // and max x 20, a player at x 15.7 counts as 15 and qualifies,
                                    // while one at x 10.4 counts as 10 and does not. Players
                                    // outside the box at purchase time get nothing here.
                                    teamManager.setHealPool(true);
                                    for (PlayerManager jucator : arenaManager.getPlayers().values()) {
                                        Player player = jucator.getPlayer();
                                        if (jucator.getTeam().equals(team) && !jucator.isDead() && jucator.isInGame()) {
                                            int x = (int) player.getLocation().getX();
                                            int y = (int) player.getLocation().getY();
                                            int z = (int) player.getLocation().getZ();
                                            Location locatieMinima = teamManager.getLocatieMinima();
                                            Location locatieMaxima = teamManager.getLocatieMaxima();
                                            if (x > locatieMinima.getX() && x < locatieMaxima.getX() && y > locatieMinima.getY() && y < locatieMaxima.getY() && z > locatieMinima.getZ() && z < locatieMaxima.getZ()) {
                                                player.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 9999999, 0));
                                            }
                                        }
                                    }
                                }
                                if (item.equalsIgnoreCase("DragonBuff")) {
                                    // Dragon buff only sets the team flag; nothing else changes in
                                    // this handler.
                                    teamManager.setDragonBuff(true);
                                }
                                Jucator.playSound(Jucator.getLocation(), Sounds.BLOCK_NOTE_PLING.toSound(), 1, 1);
                                // Each message turns & into § so the colour codes render, with the
                                // buyer's name between the coloured fragments. Only the three
                                // one-time keys reach this point, so one of the branches always
                                // fills the text.
                                String buyMessage = "";
                                if (item.equalsIgnoreCase("SharpenedSwords")) {
                                    buyMessage = "&a".replaceAll("&", "§") + Jucator.getName() + " &apurchased &6Sharpened Swords".replaceAll("&", "§");
                                }
                                if (item.equalsIgnoreCase("HealPool")) {
                                    buyMessage = "&a".replaceAll("&", "§") + Jucator.getName() + " &apurchased &6Heal Pool".replaceAll("&", "§");
                                }
                                if (item.equalsIgnoreCase("DragonBuff")) {
                                    buyMessage = "&a".replaceAll("&", "§") + Jucator.getName() + " &apurchased &6Dragon Buff".replaceAll("&", "§");
                                }
                                u.sendMessageToAllPlayersInTeam(arenaManager, team, buyMessage);
                                // Reopening the upgrade shop rebuilds it from the team's updated
                                // state.
                                new Inventare(Jucator, Inventare.Type.UpgradeShop, teamManager, JucatorManager, plugin).open();
                                return;
                            } else {
                                // Not enough resources: nothing is removed and the team flag stays
                                // as it was.
                                Jucator.sendMessage(u.getMessage("NoHaveResourceToUnlockUpgrade"));
                                Jucator.playSound(Jucator.getLocation(), Sounds.ENTITY_ENDERMAN_TELEPORT.toSound(), 1, 1);
                                return;
                            }

                        }
                        // Tiered upgrades. tier is the team's current level and limita the
                        // maximum: 4 for ReinforcedArmor and IronForge, 2 for ManiacMiner. The
                        // price is read from AmountCost.Tier<n> for the next level n = tier + 1.
                        // For example, an IronForge at tier 1 reads AmountCost.Tier2 and, if paid,
                        // becomes tier 2.
                        if (item.equalsIgnoreCase("ReinforcedArmor") || item.equalsIgnoreCase("IronForge") || item.equalsIgnoreCase("ManiacMiner")) {
                            int tier = 0;
                            int limita = 4;
                            if (item.equalsIgnoreCase("ManiacMiner")) {
                                limita = 2;
                            }
                            if (item.equalsIgnoreCase("ReinforcedArmor")) {
                                tier = teamManager.getReinforcedArmor();
                            }
                            if (item.equalsIgnoreCase("IronForge")) {
                                tier = teamManager.getIronForge();
                            }
                            if (item.equalsIgnoreCase("ManiacMiner")) {
                                tier = teamManager.getManiacMiner();
                            }
                            // Only a tier below the maximum can be bought. At tier == limita the
                            // AlreadyUnlockUpgrade message is sent; a tier above limita matches
                            // neither branch, and the click does nothing.
                            if (tier < limita) {
                                if (Jucator.getInventory().containsAtLeast(new ItemStack(u.getMaterial(fc.getInt("Items." + item + ".CostMaterial"))), fc.getInt("Items." + item + ".AmountCost.Tier" + Integer.toString(tier + 1)))) {
                                    Jucator.getInventory().removeItem(new ItemStack(u.getMaterial(fc.getInt("Items." + item + ".CostMaterial")), fc.getInt("Items." + item + ".AmountCost.Tier" + Integer.toString(tier + 1))));
                                    if (item.equalsIgnoreCase("ReinforcedArmor")) {
                                        teamManager.setReinforcedArmor(tier + 1);
                                        for (PlayerManager jucator : arenaManager.getPlayers().values()) {
                                            Player player = jucator.getPlayer();
                                            if (jucator.getTeam().equals(team) && !jucator.isDead() && jucator.isInGame()) {
                                                // Each living, in-game teammate gets their armour
                                                // set to the new level through
                                                // u.setPlayerProtectionOnArmor.
                                                u.setPlayerProtectionOnArmor(player, tier + 1);
                                            }
                                        }
                                    }
                                    if (item.equalsIgnoreCase("IronForge")) {
                                        teamManager.setIronForge(tier + 1);
                                    }
                                    if (item.equalsIgnoreCase("ManiacMiner")) {
                                        teamManager.setManiacMiner(tier + 1);
                                        for (PlayerManager jucator : arenaManager.getPlayers().values()) {
                                            Player player = jucator.getPlayer();
                                            if (jucator.getTeam().equals(team) && !jucator.isDead() && jucator.isInGame()) {
                                                // The old Haste is removed first, so the new level
                                                // applies even though an effect of that type is
                                                // already active. The amplifier is the old tier
                                                // because amplifiers are zero-based: buying level 1
                                                // from tier 0 gives amplifier 0 (Haste I), and level
                                                // 2 gives amplifier 1 (Haste II).
                                                player.removePotionEffect(PotionEffectType.FAST_DIGGING);
                                                player.addPotionEffect(new PotionEffect(PotionEffectType.FAST_DIGGING, 9999999, tier));
                                            }
                                        }
                                    }
                                    Jucator.playSound(Jucator.getLocation(), Sounds.BLOCK_NOTE_PLING.toSound(), 1, 1);
                                    String buyMessage = "";
                                    if (item.equalsIgnoreCase("ReinforcedArmor")) {
                                        // The announcement ends with the new level passed through
                                        // CifreArabeToRomane.
                                        buyMessage = "&a".replaceAll("&", "§") + Jucator.getName() + " &apurchased &6Reinforced Armor ".replaceAll("&", "§") +"&6".replaceAll("&", "§") + CifreArabeToRomane(tier + 1);
                                    }
                                    if (item.equalsIgnoreCase("IronForge")) {
                                        buyMessage = "&a".replaceAll("&", "§") + Jucator.getName() + " &apurchased &6Iron Forge ".replaceAll("&", "§") + "&6".replaceAll("&", "§") + CifreArabeToRomane(tier + 1);
                                    }
                                    if (item.equalsIgnoreCase("ManiacMiner")) {
                                        buyMessage = "&a".replaceAll("&", "§") + Jucator.getName() + " &apurchased &6Maniac Miner ".replaceAll("&", "§") + "&6".replaceAll("&", "§") + CifreArabeToRomane(tier + 1);
                                    }
                                    // The message goes to the buyer's team only, and the shop
                                    // reopens so the new tier is rebuilt into it.
                                    u.sendMessageToAllPlayersInTeam(arenaManager, team, buyMessage);
                                    new Inventare(Jucator, Inventare.Type.UpgradeShop, teamManager, JucatorManager, plugin).open();
                                    return;
                                } else {
                                    Jucator.sendMessage(u.getMessage("NoHaveResourceToUnlockUpgrade"));
                                    Jucator.playSound(Jucator.getLocation(), Sounds.ENTITY_ENDERMAN_TELEPORT.toSound(), 1, 1);
                                    return;
                                }
                            } else if (tier == limita) {
                                Jucator.sendMessage(u.getMessage("AlreadyUnlockUpgrade"));
                                Jucator.playSound(Jucator.getLocation(), Sounds.ENTITY_ENDERMAN_TELEPORT.toSound(), 1, 1);
                                return;
                            }
                        }
                    }
                }
            } else if (JucatorManager.getOpenedInventory().equals(Inventare.Type.Traps) && event.getClickedInventory() != Jucator.getInventory()) {
                // Trap menu. Its Back entry returns to the upgrade shop, and its slots are 1-based
                // in config, as in the upgrade shop.
                FileConfiguration fc = u.getFileConfiguration("Traps");
                event.setCancelled(true);
                if (event.getSlot() == fc.getInt("Items.Back.Slot")-1) {
                    new Inventare(Jucator, Inventare.Type.UpgradeShop, teamManager, JucatorManager, plugin).open();
                    return;
                }
                for (String item : fc.getConfigurationSection("Items").getKeys(false)) {
                    if (event.getSlot() == fc.getInt("Items." + item + ".Slot")-1) {
                        // The price depends on how many traps the team already holds: 0 costs 1, 1
                        // costs 2 and 2 costs 4. It is paid in material 264, the id that the
                        // resource menu below pairs with DIAMOND.
                        int cost = 0;
                        int traps = teamManager.getTraps();
                        if (traps == 0) {
                            cost = 1;
                        }
                        if (traps == 1) {
                            cost = 2;
                        }
                        if (traps == 2) {
                            cost = 4;
                        }
                        if (Jucator.getInventory().containsAtLeast(new ItemStack(u.getMaterial(264)), cost)) {
                            // The count is raised before the arrays are written, so the new trap
                            // and its buyer's name go to the index equal to the new count. For
                            // example, buying from a count of 0 writes index 1.
                            teamManager.setTraps(traps + 1);
                            Jucator.getInventory().removeItem(new ItemStack(u.getMaterial(264), cost));
                            String buy = "";
                            // buy holds the display name for the team announcement; a key with no
                            // branch leaves it empty.
                            if (item.equalsIgnoreCase("ItsATrap")) {
                                buy = "It's a Trap!";
                            }
                            if (item.equalsIgnoreCase("CounterOffensiveTrap")) {
                                buy = "Counter-Offensive Trap";
                            }
                            if (item.equalsIgnoreCase("AlarmTrap")) {
                                buy = "Alarm Trap";
                            }
                            if (item.equalsIgnoreCase("MinerFatigueTrap")) {
                                buy = "Miner Fatigue Trap";
                            }

                            // Trap.valueOf uses the config key as the enum constant name. Every
                            // key under Items other than Back must therefore match a Trap constant
                            // exactly, case included, or valueOf throws IllegalArgumentException.
                            teamManager.getTrap()[teamManager.getTraps()] = Trap.valueOf(item);
                            teamManager.getOwners()[teamManager.getTraps()] = Jucator.getName();

                            Jucator.playSound(Jucator.getLocation(), Sounds.BLOCK_NOTE_PLING.toSound(), 1, 1);
                            u.sendMessageToAllPlayersInTeam(arenaManager, team, "&a".replaceAll("&", "§") + Jucator.getName() + " &apurchased &6".replaceAll("&", "§") + buy);
                            new Inventare(Jucator, Inventare.Type.UpgradeShop, teamManager, JucatorManager, plugin).open();
                            return;
                        } else {
                            Jucator.sendMessage(u.getMessage("NoHaveResourceToUnlockUpgrade"));
                            Jucator.playSound(Jucator.getLocation(), Sounds.ENTITY_ENDERMAN_TELEPORT.toSound(), 1, 1);
                            return;
                        }
                    }
                }

            } else if (JucatorManager.getOpenedInventory().equals(Inventare.Type.Players) && event.getClickedInventory() != Jucator.getInventory()) {
                // Teleporter menu: entries are player heads, and a click on anything without
                // SkullMeta is ignored.
                event.setCancelled(true);
                if (event.getCurrentItem() != null) {
                    if (!(event.getCurrentItem().getItemMeta() instanceof SkullMeta))
                        return;
                    SkullMeta meta = (SkullMeta) event.getCurrentItem().getItemMeta();
                    // getPlayer returns null when no online player matches the skull owner's name;
                    // a left click then only closes the menu.
                    Player target = plugin.getServer().getPlayer(meta.getOwner());
                    // Right click only sends a placeholder message. Like every other skull click,
                    // it ends with the menu closed.
                    if (event.getClick().equals(ClickType.RIGHT)) {
                        Jucator.sendMessage("&cComing Soon!".replaceAll("&","§"));
                    }
                    if (event.getClick().equals(ClickType.LEFT) && target != null) {
                        // The FirstPerson setting, stored per UUID in the Stats file, chooses
                        // between spectating through the target and a plain teleport. In first
                        // person, the target is also stored on the manager, the player is switched
                        // to spectator mode, and a title with the target's name is sent with the
                        // timing values 20, 20, 20.
                        if (plugin.files.Stats.getBoolean("Players." + Jucator.getUniqueId() + ".SpectatorSettings.FirstPerson")) {
                            JucatorManager.setTarget(target);
                            Jucator.setGameMode(GameMode.SPECTATOR);
                            Jucator.setSpectatorTarget(target);
                            u.sendTitle(Jucator, u.getMessage("SpectatingTitle").replaceAll("%player%", target.getName()), u.getMessage("SpectatingSubTitle"), 20, 20, 20);
                        } else {
                            Jucator.teleport(target);
                        }
                    }
                    Jucator.closeInventory();
                }
                return;
            } else if (JucatorManager.getOpenedInventory().equals(Inventare.Type.SpectatorSettings) && event.getClickedInventory() != Jucator.getInventory()) {
                // Settings are written into the Stats configuration under
                // Players.<uuid>.SpectatorSettings and saved through FilesManager.
                event.setCancelled(true);
                FileConfiguration SpectatorSettings = u.getFileConfiguration("SpectatorSettings");
                FilesManager fm = plugin.files;
                FileConfiguration Stats = fm.Stats;

                for (String item : SpectatorSettings.getConfigurationSection("Items").getKeys(false)) {
                    if (event.getSlot() == SpectatorSettings.getInt("Items." + item + ".Slot")-1) {
                        // Speed entries are exclusive: any Speed effect is removed first, then
                        // level n is applied as amplifier n - 1 and n is stored. For example,
                        // SpeedIII adds SPEED at amplifier 2 for 999999 ticks and stores 3, while
                        // NoSpeed stores 0 and adds nothing. These entries then reach the shared
                        // save, message and close below.
                        if (item.equalsIgnoreCase("NoSpeed") || item.equalsIgnoreCase("SpeedI") || item.equalsIgnoreCase("SpeedII") || item.equalsIgnoreCase("SpeedIII") || item.equalsIgnoreCase("SpeedIV")) {
                            Jucator.removePotionEffect(PotionEffectType.SPEED);
                            if (item.equalsIgnoreCase("NoSpeed")) {
                                Stats.set("Players." + Jucator.getUniqueId() + ".SpectatorSettings.Speed", 0);
                            }
                            if (item.equalsIgnoreCase("SpeedI")) {
                                Jucator.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 999999, 0));
                                Stats.set("Players." + Jucator.getUniqueId() + ".SpectatorSettings.Speed", 1);
                            }
                            if (item.equalsIgnoreCase("SpeedII")) {
                                Jucator.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 999999, 1));
                                Stats.set("Players." + Jucator.getUniqueId() + ".SpectatorSettings.Speed", 2);
                            }
                            if (item.equalsIgnoreCase("SpeedIII")) {
                                Jucator.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 999999, 2));
                                Stats.set("Players." + Jucator.getUniqueId() + ".SpectatorSettings.Speed", 3);
                            }
                            if (item.equalsIgnoreCase("SpeedIV")) {
                                Jucator.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 999999, 3));
                                Stats.set("Players." + Jucator.getUniqueId() + ".SpectatorSettings.Speed", 4);
                            }
                        } else {
                            // Other entries are boolean toggles: the stored value is flipped and
                            // saved at once. A missing value reads as false, so the first click
                            // stores true.
                            u.SpectatorSettings(JucatorManager, item);
                            if (Stats.getBoolean("Players." + Jucator.getUniqueId() + ".SpectatorSettings." + item)) {
                                Stats.set("Players." + Jucator.getUniqueId() + ".SpectatorSettings." + item, false);
                            } else {
                                Stats.set("Players." + Jucator.getUniqueId() + ".SpectatorSettings." + item, true);
                            }
                            fm.saveFile("Stats");
                            // NightVision and Spectators apply the new value immediately. The
                            // strings "s" and "h" are passed to u.hideAndShowSpectators as they
                            // stand.
                            if (item.equalsIgnoreCase("NightVision")) {
                                if (Stats.getBoolean("Players." + Jucator.getUniqueId() + ".SpectatorSettings.NightVision")) {
                                    Jucator.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 999999, 0));
                                } else {
                                    Jucator.removePotionEffect(PotionEffectType.NIGHT_VISION);
                                }
                            } else if (item.equalsIgnoreCase("Spectators")) {
                                if (Stats.getBoolean("Players." + Jucator.getUniqueId() + ".SpectatorSettings.Spectators")) {
                                    u.hideAndShowSpectators(Jucator, arenaManager, "s");
                                } else {
                                    u.hideAndShowSpectators(Jucator, arenaManager, "h");
                                }
                            }
                            Jucator.closeInventory();
                            if (item.equalsIgnoreCase("AlwaysFlying")) {
                                // AlwaysFlying is copied into the player's entry in
                                // plugin.Players, so the stored value and that entry agree.
                                plugin.Players.get(Jucator).AlwaysFlying = Stats.getBoolean("Players." + Jucator.getUniqueId() + ".SpectatorSettings." + item);
                            }
                            // continue skips the shared save, message and close below, which the
                            // toggle already handled; the loop then checks the remaining keys
                            // against the slot.
                            continue;
                        }
                        // Reached only by speed entries: saves the stored level, sends the entry's
                        // Message text with & turned into §, and closes the menu.
                        fm.saveFile("Stats");
                        Jucator.sendMessage(SpectatorSettings.getString("Items." + item + ".Message").replaceAll("&", "§"));
                        Jucator.closeInventory();
                    }
                }
                return;
            } else {
                // Any other tracked menu type is left untouched by this handler.
                return;
            }
        }
    }

    /**
     * Second handler for arena or team players. First it keeps tools and the compass out of
     * chests. Then, if a compass menu is tracked, it runs that menu's step. Each step either sends
     * a team message and clears the tracked type, or opens the next menu and records its type.
     */
    @EventHandler
    public void onClickInventoryV2(InventoryClickEvent event) {
        final Player Jucator = (Player) event.getWhoClicked();

        if (event.getCurrentItem() == null)
            return;
        if (getArena(Jucator) == null && getTeam(Jucator) == null)
            return;

        final PlayerManager JucatorManager = getPlayerManager(Jucator);
        final ArenaManager arenaManager = getArena(Jucator);
        final PlayerTeam team = getTeam(Jucator);

        // Applies while the open view is a chest or ender chest. Two moves are blocked:
        // shift-clicking a listed type out of the player's own inventory, and clicking in the
        // chest with a listed type on the cursor. The list holds the wooden sword, every pickaxe
        // and axe tier, and the compass.
        if (Jucator.getOpenInventory().getType() == InventoryType.CHEST || Jucator.getOpenInventory().getType() == InventoryType.ENDER_CHEST) {
            Inventory clicked = event.getClickedInventory();
            if (event.getClick().isShiftClick() && clicked == event.getWhoClicked().getInventory()) {
                ItemStack clickedOn = event.getCurrentItem();

                if (clickedOn != null) {
                    if (clickedOn.getType().equals(Material.WOOD_SWORD) || clickedOn.getType().equals(Material.IRON_PICKAXE) || clickedOn.getType().equals(Material.WOOD_PICKAXE) || clickedOn.getType().equals(Material.STONE_PICKAXE) || clickedOn.getType().equals(Material.DIAMOND_PICKAXE) || clickedOn.getType().equals(Material.GOLD_PICKAXE) || clickedOn.getType().equals(Material.WOOD_AXE) || clickedOn.getType().equals(Material.GOLD_AXE) || clickedOn.getType().equals(Material.STONE_AXE) || clickedOn.getType().equals(Material.IRON_AXE) || clickedOn.getType().equals(Material.DIAMOND_AXE) || clickedOn.getType().equals(Material.COMPASS)) {
                        event.setCancelled(true);
                    }
                }
            }

            // Here clickedOn is the cursor item, the stack that a click in the chest would place
            // there.
            ItemStack clickedOn = event.getCursor();
            if ((clicked.getType() == InventoryType.CHEST || clicked.getType() == InventoryType.ENDER_CHEST) && clickedOn != null) {
                if (clickedOn.getType().equals(Material.WOOD_SWORD) || clickedOn.getType().equals(Material.IRON_PICKAXE) || clickedOn.getType().equals(Material.WOOD_PICKAXE) || clickedOn.getType().equals(Material.STONE_PICKAXE) || clickedOn.getType().equals(Material.DIAMOND_PICKAXE) || clickedOn.getType().equals(Material.GOLD_PICKAXE) || clickedOn.getType().equals(Material.WOOD_AXE) || clickedOn.getType().equals(Material.GOLD_AXE) || clickedOn.getType().equals(Material.STONE_AXE) || clickedOn.getType().equals(Material.IRON_AXE) || clickedOn.getType().equals(Material.DIAMOND_AXE) || clickedOn.getType().equals(Material.COMPASS)) {
                    event.setCancelled(true);
                }
            }
        }

        // While a secondary menu is tracked, every click is cancelled, including clicks in the
        // player's own inventory, which end there: only the menu's own slots are acted on.
        if (JucatorManager.getOpenedCompassInventory() != null) {
            event.setCancelled(true);
            if (event.getClickedInventory() == Jucator.getInventory())
                return;
            // Hub menu: SOLO arenas offer only the tracker at slot 13, while other types offer
            // quick communications at slot 11 and the tracker at slot 15.
            if (JucatorManager.getOpenedCompassInventory().equals(Inventare.CompassType.TrackerAndCommunication)) {
                if (arenaManager.getType().equals(ArenaType.SOLO)) {
                    if (event.getSlot() == 13) {
                        Jucator.openInventory(getEnemyTracker(arenaManager.getTeams(), JucatorManager));
                        JucatorManager.setOpenedCompassInventory(Inventare.CompassType.EnemyTracker);
                    }
                } else {
                    if (event.getSlot() == 11) {
                        Jucator.openInventory(getQuickCommunications());
                        JucatorManager.setOpenedCompassInventory(Inventare.CompassType.QuickCommunications);
                    }
                    if (event.getSlot() == 15) {
                        Jucator.openInventory(getEnemyTracker(arenaManager.getTeams(), JucatorManager));
                        JucatorManager.setOpenedCompassInventory(Inventare.CompassType.EnemyTracker);
                    }
                }
            } else if (JucatorManager.getOpenedCompassInventory().equals(Inventare.CompassType.QuickCommunications)) {
                event.setCancelled(true);
                if (event.getSlot() == 11) {
                    // Fixed slots send fixed team messages. The check after them closes the menu
                    // and clears the tracked type for those six slots, while slot 40 returns to
                    // the hub.
                    u.sendMessageToAllPlayersInTeam(arenaManager, team, "&a&lTEAM > &7" + Jucator.getName() + "&f: &aHello ( °?°)/");
                }
                if (event.getSlot() == 12) {
                    u.sendMessageToAllPlayersInTeam(arenaManager, team, "&a&lTEAM > &7" + Jucator.getName() + "&f: &aI'm coming back to base!");
                }
                if (event.getSlot() == 20) {
                    u.sendMessageToAllPlayersInTeam(arenaManager, team, "&a&lTEAM > &7" + Jucator.getName() + "&f: &aThank you");
                }
                if (event.getSlot() == 21) {
                    u.sendMessageToAllPlayersInTeam(arenaManager, team, "&a&lTEAM > &7" + Jucator.getName() + "&f: &aGet back to base");
                }
                if (event.getSlot() == 13) {
                    u.sendMessageToAllPlayersInTeam(arenaManager, team, "&a&lTEAM > &7" + Jucator.getName() + "&f: &aI'm defending");
                }
                if (event.getSlot() == 22) {
                    u.sendMessageToAllPlayersInTeam(arenaManager, team, "&a&lTEAM > &7" + Jucator.getName() + "&f: &aPlease defend");
                }
                if (event.getSlot() == 11 || event.getSlot() == 12 || event.getSlot() == 13 || event.getSlot() == 20 || event.getSlot() == 21 || event.getSlot() == 22) {
                    Jucator.closeInventory();
                    JucatorManager.setOpenedCompassInventory(null);
                } else if (event.getSlot() == 40) {
                    Jucator.openInventory(TrackerAndCommunication(arenaManager.getType()));
                    JucatorManager.setOpenedCompassInventory(Inventare.CompassType.TrackerAndCommunication);
                } else if (event.getSlot() == 14 || event.getSlot() == 23) {
                    String s = "";
                    int index = 10;
                    ItemStack t = new ItemStack(Material.WOOL);
                    ItemMeta tMeta = t.getItemMeta();
                    ArrayList<String> Lore = new ArrayList<>();
                    if (event.getSlot() == 14) {
                        s = "&aI'm attacking".replaceAll("&", "§");
                    } else if (event.getSlot() == 23) {
                        s = "&aLet's attack".replaceAll("&", "§");
                    }
                    Inventory SelectOptionAttack = plugin.getServer().createInventory(null, 36, "&8Select an option:".replaceAll("&", "§"));
                    for (PlayerTeam Team : arenaManager.getTeams().keySet()) {
                        // Team != team compares references and leaves out the clicker's own team.
                        if (arenaManager.getTeams().get(Team).isAlive() && Team != team) {
                            t = getWoolByTeam(Team, 1);
                            tMeta = t.getItemMeta();
                            tMeta.setDisplayName(s + " " + getTeamByTeam(Team));
                            Lore.clear();
                            Lore.add("&7Click to send the message: \"".replaceAll("&", "§") + s + " " + getTeamByTeam(Team) + "&7\"".replaceAll("&", "§"));
                            Lore.add("&7to your teammates!".replaceAll("&", "§"));
                            Lore.add(" ".replaceAll("&", "§"));
                            Lore.add("&eClick to send!".replaceAll("&", "§"));
                            tMeta.setLore(Lore);
                            t.setItemMeta(tMeta);
                            SelectOptionAttack.setItem(index, t);
                            index++;
                        }
                    }
                    t = new ItemStack(Material.ARROW);
                    tMeta = t.getItemMeta();
                    tMeta.setDisplayName("&aGo Back".replaceAll("&", "§"));
                    Lore.clear();
                    Lore.add("&7To Quick Communications".replaceAll("&", "§"));
                    tMeta.setLore(Lore);
                    t.setItemMeta(tMeta);
                    SelectOptionAttack.setItem(31, t);
                    Jucator.openInventory(SelectOptionAttack);
                    JucatorManager.setOpenedCompassInventory(Inventare.CompassType.Attack);
                } else if (event.getSlot() == 15 || event.getSlot() == 16 || event.getSlot() == 24) {
                    String s = "";
                    int id = 0;
                    int index = 10;
                    ArrayList<String> Lore = new ArrayList<>();
                    if (event.getSlot() == 15) {
                        s = "&aI'm collecting ".replaceAll("&", "§");
                    }
                    if (event.getSlot() == 16) {
                        s = "&aI have ".replaceAll("&", "§");
                    }
                    if (event.getSlot() == 24) {
                        s = "&aWe need ".replaceAll("&", "§");
                    }
                    Inventory Resources = plugin.getServer().createInventory(null, 36, "&8Select an option:".replaceAll("&", "§"));
                    ItemStack item = new ItemStack(Material.IRON_ORE);
                    ItemMeta itemMeta = item.getItemMeta();
                    String[] items = {"&f&lIRON".replaceAll("&", "§"), "&6&lGOLD".replaceAll("&", "§"), "&b&lDIAMOND".replaceAll("&", "§"), "&2&lEMERALD".replaceAll("&", "§")};
                    for (String i : items) {
                        if (i.equalsIgnoreCase("&f&lIRON".replaceAll("&", "§"))) {
                            id = 265;
                        }
                        if (i.equalsIgnoreCase("&6&lGOLD".replaceAll("&", "§"))) {
                            id = 266;
                        }
                        if (i.equalsIgnoreCase("&b&lDIAMOND".replaceAll("&", "§"))) {
                            id = 264;
                        }
                        if (i.equalsIgnoreCase("&2&lEMERALD".replaceAll("&", "§"))) {
                            id = 388;
                        }
                        // The same ItemStack is retyped on each pass, its meta is fetched fresh
                        // after setType, and it is then set into the next slot.
                        item.setType(u.getMaterial(id));
                        itemMeta = item.getItemMeta();
                        itemMeta.setDisplayName(s + i.replaceAll("&", "§"));
                        Lore.clear();
                        Lore.add("&7Click to send message: \"".replaceAll("&", "§") + s + i.replaceAll("&", "§") + "&7\"".replaceAll("&", "§"));
                        Lore.add("&7to your teammates!".replaceAll("&", "§"));
                        Lore.add(" ".replaceAll("&", "§"));
                        Lore.add("&eClick to send!".replaceAll("&", "§"));
                        itemMeta.setLore(Lore);
                        item.setItemMeta(itemMeta);
                        Resources.setItem(index, item);
                        index += 2;
                    }
                    item = new ItemStack(Material.ARROW);
                    itemMeta = item.getItemMeta();
                    itemMeta.setDisplayName("&aGo Back".replaceAll("&", "§"));
                    Lore.clear();
                    Lore.add("&7To Quick Communications".replaceAll("&", "§"));
                    itemMeta.setLore(Lore);
                    item.setItemMeta(itemMeta);
                    Resources.setItem(31, item);
                    Jucator.openInventory(Resources);
                    JucatorManager.setOpenedCompassInventory(Inventare.CompassType.Resources);
                }
            } else if (JucatorManager.getOpenedCompassInventory().equals(Inventare.CompassType.Attack) || JucatorManager.getOpenedCompassInventory().equals(Inventare.CompassType.Resources)) {
                // Attack and Resources menus: any non-empty slot other than 31 sends its display
                // name as the chat text, so no per-slot table is needed here. Slot 31 holds the Go
                // Back arrow, which returns to quick communications.
                event.setCancelled(true);
                if (event.getSlot() != 31 && !event.getCurrentItem().getType().equals(Material.AIR)) {
                    u.sendMessageToAllPlayersInTeam(arenaManager, team, "&a&lTEAM > &7" + Jucator.getName() + "&f: " + event.getCurrentItem().getItemMeta().getDisplayName());
                    Jucator.closeInventory();
                    JucatorManager.setOpenedCompassInventory(null);
                } else {
                    if (event.getSlot() == 31 && !event.getCurrentItem().getType().equals(Material.AIR)) {
                        Jucator.openInventory(getQuickCommunications());
                        JucatorManager.setOpenedCompassInventory(Inventare.CompassType.QuickCommunications);
                    }
                }
            } else if (JucatorManager.getOpenedCompassInventory().equals(Inventare.CompassType.EnemyTracker)) {
                // Enemy tracker menu: empty slots are ignored, and slot 31 returns to the hub.
                event.setCancelled(true);
                if (event.getCurrentItem().getType().equals(Material.AIR)) {
                    return;
                }
                if (event.getSlot() == 31 && !event.getCurrentItem().getType().equals(Material.AIR)) {
                    Jucator.openInventory(TrackerAndCommunication(arenaManager.getType()));
                    JucatorManager.setOpenedCompassInventory(Inventare.CompassType.TrackerAndCommunication);
                } else {
                    // A tracker can only be bought once every enemy bed is broken, and it costs 2 of
                    // material 388, the id paired with EMERALD above. On either failure the menu
                    // closes and the tracked menu type is cleared, so the next click is not routed
                    // here.
                    if (!isAllBedsBroken(arenaManager, team)) {
                        Jucator.sendMessage(u.getMessage("NoAllBedsBroken"));
                        Jucator.closeInventory();
                        JucatorManager.setOpenedCompassInventory(null);
                        return;
                    }
                    if (isAllBedsBroken(arenaManager, team) && !Jucator.getInventory().containsAtLeast(new ItemStack(u.getMaterial(388)), 2)) {
                        Jucator.sendMessage("&cYou don't have enough Emeralds!".replaceAll("&", "§"));
                        Jucator.closeInventory();
                        JucatorManager.setOpenedCompassInventory(null);
                        return;
                    }
                    // wool data value identifies the tracked team colour
                    int data = event.getCurrentItem().getData().getData();
                    String MessageBuy = "";
                    Jucator.closeInventory();
                    JucatorManager.setOpenedCompassInventory(null);
                    Main.EnemyTracking EnemyTracker = Main.EnemyTracking.NULL;
                    // Wool data values map to tracked colours: 14 RED, 11 BLUE, 5 GREEN, 4 YELLOW,
                    // 9 AQUA, 0 WHITE, 6 PINK and 7 GRAY. Any other value keeps EnemyTracking.NULL
                    // and an empty name.
                    if (data == 14) {
                        EnemyTracker = Main.EnemyTracking.RED;
                        MessageBuy = "&6Red Tracking".replaceAll("&", "§");
                    }
                    if (data == 11) {
                        EnemyTracker = Main.EnemyTracking.BLUE;
                        MessageBuy = "&6Blue Tracking".replaceAll("&", "§");
                    }
                    if (data == 5) {
                        EnemyTracker = Main.EnemyTracking.GREEN;
                        MessageBuy = "&6Green Tracking".replaceAll("&", "§");
                    }
                    if (data == 4) {
                        EnemyTracker = Main.EnemyTracking.YELLOW;
                        MessageBuy = "&6Yellow Tracking".replaceAll("&", "§");
                    }
                    if (data == 9) {
                        EnemyTracker = Main.EnemyTracking.AQUA;
                        MessageBuy = "&6Aqua Tracking".replaceAll("&", "§");
                    }
                    if (data == 0) {
                        EnemyTracker = Main.EnemyTracking.WHITE;
                        MessageBuy = "&6White Tracking".replaceAll("&", "§");
                    }
                    if (data == 6) {
                        EnemyTracker = Main.EnemyTracking.PINK;
                        MessageBuy = "&6Pink Tracking".replaceAll("&", "§");
                    }
                    if (data == 7) {
                        EnemyTracker = Main.EnemyTracking.GRAY;
                        MessageBuy = "&6Gray Tracking".replaceAll("&", "§");
                    }
                    // The tracker is stored on the player manager, and then two of material 388
                    // are removed, which the check above has already confirmed are present.
                    JucatorManager.setEnemyTracker(EnemyTracker);
                    Jucator.getInventory().removeItem(new ItemStack(u.getMaterial(388), 2));
                    Jucator.sendMessage(u.getMessage("YouPurchase").replaceAll("%item%", MessageBuy));
                }
            }
        }
    }


    /**
     * Third handler. It makes no arena or team check, so it also serves lobby players. Menus are
     * recognised by title with & turned into §: the Play Bed Wars menu and the paged arena menus
     * of each mode. A title that matches none of them leaves the click untouched.
     */
    @EventHandler
    public void onClickInventoryV3(InventoryClickEvent event) {
        final Player Jucator = (Player) event.getWhoClicked();
        ArenaType Type = null;

        // Main menu, where every click is cancelled. Slot 14 holds a map selector whose display
        // name picks which mode's arena pages open. Slot 12 holds a quick-join item whose name
        // picks the mode, slot 31 closes the menu and slot 35 rejoins.
        if (event.getInventory().getName().equalsIgnoreCase("&8Play Bed Wars".replaceAll("&", "§"))) {
            event.setCancelled(true);
            if (event.getSlot() == 14 && event.getInventory().getItem(14).getItemMeta().getDisplayName().replaceAll("&", "§").equalsIgnoreCase("&aMap Selector Solo".replaceAll("&", "§"))) {
                Jucator.openInventory(plugin.ArenaMenu.get(ArenaType.SOLO).get(0));
            }
            if (event.getSlot() == 14 && event.getInventory().getItem(14).getItemMeta().getDisplayName().replaceAll("&", "§").equalsIgnoreCase("&aMap Selector Doubles".replaceAll("&", "§"))) {
                Jucator.openInventory(plugin.ArenaMenu.get(ArenaType.DOUBLE).get(0));
            }
            if (event.getSlot() == 14 && event.getInventory().getItem(14).getItemMeta().getDisplayName().replaceAll("&", "§").equalsIgnoreCase("&aMap Selector 3v3v3v3".replaceAll("&", "§"))) {
                Jucator.openInventory(plugin.ArenaMenu.get(ArenaType._3V3V3V3).get(0));
            }
            if (event.getSlot() == 14 && event.getInventory().getItem(14).getItemMeta().getDisplayName().replaceAll("&", "§").equalsIgnoreCase("&aMap Selector 4v4v4v4".replaceAll("&", "§"))) {
                Jucator.openInventory(plugin.ArenaMenu.get(ArenaType._4V4V4V4).get(0));
            }
            if (event.getSlot() == 31) {
                Jucator.closeInventory();
            }
            // Type stays null if the slot 12 name matches none of the four modes, and it is passed
            // to JoinRandomInArena as is.
            if (event.getSlot() == 12) {
                String item = event.getInventory().getItem(12).getItemMeta().getDisplayName().replaceAll("&", "§");
                if (item.equalsIgnoreCase("&aBed Wars Solo".replaceAll("&", "§"))) {
                    Type = ArenaType.SOLO;
                }
                if (item.equalsIgnoreCase("&aBed Wars Doubles".replaceAll("&", "§"))) {
                    Type = ArenaType.DOUBLE;
                }
                if (item.equalsIgnoreCase("&aBed Wars 3v3v3v3".replaceAll("&", "§"))) {
                    Type = ArenaType._3V3V3V3;
                }
                if (item.equalsIgnoreCase("&aBed Wars 4v4v4v4".replaceAll("&", "§"))) {
                    Type = ArenaType._4V4V4V4;
                }
                JoinRandomInArena(Jucator, Type);
            }
            if (event.getSlot() == 35) {
                // Rejoin needs a rejoin record on the player's entry that holds their name.
                // Otherwise each line of the NoGameRejoin list is sent with colours converted, and
                // nothing else happens.
                if (plugin.Players.get(Jucator).rejoin == null || !plugin.Players.get(Jucator).rejoin.getReJoin().containsKey(Jucator.getName())) {
                    for (String message : plugin.m.getList("NoGameRejoin")) {
                        Jucator.sendMessage(message.replaceAll("&", "§"));
                    }
                    return;
                }
                plugin.Players.get(Jucator).rejoin.ReJoin(Jucator);
            }
        } else {
            // Arena pages: the title gives both the arena type, used to find the page list in
            // plugin.ArenaMenu, and the join type, used to rebuild the main menu.
            Inventare.JoinType joinType = null;
            if (event.getInventory().getName().equalsIgnoreCase("&8Bed Wars Solo".replaceAll("&", "§"))) {
                Type = ArenaType.SOLO;
                joinType = Inventare.JoinType.Solo;
            }
            if (event.getInventory().getName().equalsIgnoreCase("&8Bed Wars Doubles".replaceAll("&", "§"))) {
                Type = ArenaType.DOUBLE;
                joinType = Inventare.JoinType.Double;
            }
            if (event.getInventory().getName().equalsIgnoreCase("&8Bed Wars 3v3v3v3".replaceAll("&", "§"))) {
                Type = ArenaType._3V3V3V3;
                joinType = Inventare.JoinType._3v3v3v3;
            }
            if (event.getInventory().getName().equalsIgnoreCase("&8Bed Wars 4v4v4v4".replaceAll("&", "§"))) {
                Type = ArenaType._4V4V4V4;
                joinType = Inventare.JoinType._4v4v4v4;
            }
            if (Type == null || joinType == null)
                return;
            event.setCancelled(true);
            // Navigation needs an item in the slot: 26 moves forward and 49 back. The loop finds
            // the index of the clicked page. For example, on page index 2, slot 49 opens index 1,
            // while on index 0 it calls CreeazaJoinInventory for the mode. Slot 26 opens index +
            // 1, so a next page must exist whenever that slot holds an item.
            if ((event.getSlot() == 26 && event.getInventory().getItem(26) != null) || (event.getSlot() == 49 && event.getInventory().getItem(49) != null)) {
                int index = 0;
                for (Inventory inventar : plugin.ArenaMenu.get(Type)) {
                    if (inventar.equals(event.getInventory())) {
                        if (event.getSlot() == 26) {
                            Jucator.openInventory(plugin.ArenaMenu.get(Type).get(index+1));
                        }
                        if (event.getSlot() == 49) {
                            if (index == 0) {
                                CreeazaJoinInventory(joinType, Jucator);
                            } else {
                                Jucator.openInventory(plugin.ArenaMenu.get(Type).get(index-1));
                            }
                        }
                        return;
                    }
                    index++;
                }
            } else if (event.getSlot() == 39 && event.getInventory().getItem(39) != null) {
                // Slot 39 joins a random arena of this mode, and slot 41 rejoins with the same
                // check as the main menu.
                JoinRandomInArena(Jucator, Type);
            } else if (event.getSlot() == 41 && event.getInventory().getItem(41) != null) {
                if (plugin.Players.get(Jucator).rejoin == null || !plugin.Players.get(Jucator).rejoin.getReJoin().containsKey(Jucator.getName())) {
                    for (String message : plugin.m.getList("NoGameRejoin")) {
                        Jucator.sendMessage(message.replaceAll("&", "§"));
                    }
                    return;
                }
                plugin.Players.get(Jucator).rejoin.ReJoin(Jucator);
            } else {
                // Any other click counts as an arena entry only if it is PAPER. Its
                // colour-stripped display name is the key into plugin.Arene, and the arena found
                // is passed to plugin.JoinArena.
                if (event.getCurrentItem() == null || !event.getCurrentItem().getType().equals(Material.PAPER)) return;
                String arena = ChatColor.stripColor(String.valueOf(event.getCurrentItem().getItemMeta().getDisplayName()));
                plugin.JoinArena(Jucator, plugin.Arene.get(arena));
            }
        }
    }
}
