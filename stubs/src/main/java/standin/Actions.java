// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Creature;
import org.bukkit.entity.Damageable;
import org.bukkit.entity.Egg;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.entity.Snowball;
import org.bukkit.entity.TNTPrimed;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.entity.EntityExplodeEvent;
import org.bukkit.event.entity.EntityTargetEvent;
import org.bukkit.event.entity.FoodLevelChangeEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.entity.ProjectileHitEvent;
import org.bukkit.event.entity.ProjectileLaunchEvent;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerBedEnterEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerEggThrowEvent;
import org.bukkit.event.player.PlayerInteractAtEntityEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerItemConsumeEvent;
import org.bukkit.event.player.PlayerItemDamageEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerSwapHandItemsEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.util.Vector;

/**
 * The controls: what a client (or the world) does, fired as the real events through the plug-in
 * manager, with the result applied when no handler cancelled it, as a server would.
 * No physics beyond stepping projectiles, counting down TNT fuses and item pick-up delays.
 */
public final class Actions {

    private Actions() {
    }

    static StandInServer server() {
        return StandInPlayer.server();
    }

    /** Fires an event through the plug-in manager and returns it. */
    public static <T extends Event> T call(T event) {
        server().getPluginManager().callEvent(event);
        return event;
    }

    static void broadcast(String message) {
        if (message == null || message.isEmpty()) {
            return;
        }
        for (Player p : server().getOnlinePlayers()) {
            p.sendMessage(message);
        }
        server().log(message);
    }

    static boolean isEmpty(ItemStack item) {
        return item == null || item.getType() == Material.AIR || item.getAmount() <= 0;
    }

    static Material material(String name) {
        try {
            return Material.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static DamageCause cause(String name) {
        try {
            return DamageCause.valueOf(name.toUpperCase());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    static boolean v18() {
        return server().getVersion().startsWith("v1_8");
    }

    // ------------------------------------------------------------------ plug-ins

    /** Loads every plugins/*.jar, then enables them all, as a server start does. */
    public static void loadPlugins(StandInServer server) {
        File folder = new File(server.getRoot(), "plugins");
        File[] jars = folder.listFiles();
        if (Actions.class.getClassLoader().getResource("plugin.yml") != null) {
            // Tests: the plug-in under test is on the class path.
            server.getPluginManager().enablePlugin(server.getPluginManager().loadPluginFromClassPath());
            return;
        }
        if (jars == null) {
            server.log("No plugins folder at " + folder);
            return;
        }
        Arrays.sort(jars);
        List<Plugin> loaded = new ArrayList<Plugin>();
        for (File jar : jars) {
            if (!jar.isFile() || !jar.getName().endsWith(".jar")) {
                continue;
            }
            try {
                Plugin plugin = server.getPluginManager().loadPlugin(jar);
                if (plugin != null) {
                    loaded.add(plugin);
                }
            } catch (Throwable e) {
                server.log("Could not load " + jar.getName() + ": " + e);
                e.printStackTrace();
            }
        }
        for (Plugin plugin : loaded) {
            try {
                server.getPluginManager().enablePlugin(plugin);
            } catch (Throwable e) {
                server.log("Error enabling " + plugin.getName() + ": " + e);
                e.printStackTrace();
            }
        }
    }

    /** /reload: disables every plug-in, forgets them and loads the jars anew. */
    public static void reload(CommandSender sender) {
        StandInServer server = server();
        server.getPluginManager().disablePlugins();
        server.getPluginManager().clearPlugins();
        loadPlugins(server);
        if (!(sender instanceof Player) || ((Player) sender).isOnline()) {
            sender.sendMessage("\u00a7aReload complete.");
        } else {
            server.log("Reload complete.");
        }
    }

    // ------------------------------------------------------------------ join, quit, chat, commands

    /** A client connects: the player is added, then PlayerJoinEvent fires and its message is broadcast. */
    public static StandInPlayer join(String name) {
        StandInServer server = server();
        installTickHook(server);
        StandInPlayer old = server.getPlayerExact(name);
        if (old != null) {
            old.kickPlayer("You logged in from another location");
        }
        StandInPlayer p = server.addPlayer(name);
        PlayerJoinEvent event = call(new PlayerJoinEvent(p, "\u00a7e" + name + " joined the game"));
        broadcast(event.getJoinMessage());
        return p;
    }

    /** A client disconnects: its window closes, PlayerQuitEvent fires, then the player is removed. */
    public static void quit(StandInPlayer p) {
        if (!p.isOnline()) {
            return;
        }
        p.closeWindow(true);
        PlayerQuitEvent event = call(new PlayerQuitEvent(p, "\u00a7e" + p.getName() + " left the game"));
        server().removePlayer(p);
        broadcast(event.getQuitMessage());
    }

    /** Chat line typed by the client; a line starting with '/' is a command. */
    public static void chat(StandInPlayer p, String message) {
        if (message.startsWith("/")) {
            command(p, message);
            return;
        }
        Set<Player> recipients = new LinkedHashSet<Player>(server().getOnlinePlayers());
        // Fired on the calling thread although flagged asynchronous, unlike a real server, which
        // fires a client's chat off the main thread.
        AsyncPlayerChatEvent event = call(new AsyncPlayerChatEvent(true, p, message, recipients));
        if (event.isCancelled()) {
            return;
        }
        String line = String.format(event.getFormat(), event.getPlayer().getDisplayName(), event.getMessage());
        for (Player r : event.getRecipients()) {
            r.sendMessage(line);
        }
        server().log(line);
    }

    /** "/name args" by a player or the console; "/reload" reloads the plug-ins. */
    public static boolean command(CommandSender sender, String line) {
        String cmd = line.startsWith("/") ? line.substring(1) : line;
        server().log(sender.getName() + " issued server command: /" + cmd);
        if (cmd.trim().equalsIgnoreCase("reload")) {
            reload(sender);
            return true;
        }
        return server().dispatchCommand(sender, cmd);
    }

    // ------------------------------------------------------------------ inventory windows

    /**
     * A click on a raw slot of the open view (top inventory first, then storage 9-35, then hotbar 0-8;
     * with no window open: 0-4 crafting, 5-8 armour, 9-35, 36-44 hotbar, 45 off-hand; -999 outside).
     */
    public static void click(StandInPlayer p, int rawSlot, ClickType type) {
        InventoryView view = p.getOpenInventory();
        InventoryClickEvent event = new InventoryClickEvent(view, rawSlot, type);
        event.setCursor(p.cursorOrNull());
        call(event);
        if (event.isCancelled()) {
            return;
        }
        // A handler may have closed or replaced the window; then the click has nothing left to act on.
        if (p.getOpenInventory() != view) {
            return;
        }
        Inventory clicked = event.getClickedInventory();
        if (clicked == null) {
            // Outside the window: the cursor stack is dropped.
            ItemStack cursor = p.cursorOrNull();
            if (cursor != null) {
                p.setItemOnCursor(null);
                p.getWorld().dropItem(p.getEyeLocation(), cursor);
            }
            return;
        }
        applyClick(p, view, clicked, event.getSlot(), type);
    }

    private static void applyClick(StandInPlayer p, InventoryView view, Inventory clicked, int slot, ClickType type) {
        ItemStack current = clicked.getItem(slot);
        ItemStack cursor = p.cursorOrNull();
        if (type.isShiftClick()) {
            if (isEmpty(current)) {
                return;
            }
            Inventory other = clicked == view.getTopInventory() ? view.getBottomInventory() : view.getTopInventory();
            if (other == null || !p.hasWindowOpen()) {
                return; // no plain destination for a shift-click inside the player's own inventory
            }
            Map<Integer, ItemStack> left = other.addItem(current.clone());
            if (left.isEmpty()) {
                clicked.setItem(slot, null);
            } else {
                current.setAmount(left.values().iterator().next().getAmount());
            }
            return;
        }
        // Every item stacks to 64 here, whatever its type; a real server caps eggs, snowballs and
        // ender pearls at 16 and tools at 1, so merges it would refuse succeed here.
        int max = 64;
        if (type == ClickType.LEFT) {
            if (cursor == null) {
                if (!isEmpty(current)) {
                    p.setItemOnCursor(current.clone());
                    clicked.setItem(slot, null);
                }
            } else if (isEmpty(current)) {
                clicked.setItem(slot, cursor);
                p.setItemOnCursor(null);
            } else if (current.isSimilar(cursor)) {
                int moved = Math.min(max - current.getAmount(), cursor.getAmount());
                current.setAmount(current.getAmount() + moved);
                cursor.setAmount(cursor.getAmount() - moved);
                if (cursor.getAmount() <= 0) {
                    p.setItemOnCursor(null);
                }
            } else {
                ItemStack taken = current.clone();
                clicked.setItem(slot, cursor);
                p.setItemOnCursor(taken);
            }
        } else {
            if (cursor == null) {
                if (!isEmpty(current)) {
                    int half = (current.getAmount() + 1) / 2;
                    ItemStack taken = current.clone();
                    taken.setAmount(half);
                    p.setItemOnCursor(taken);
                    if (current.getAmount() - half <= 0) {
                        clicked.setItem(slot, null);
                    } else {
                        current.setAmount(current.getAmount() - half);
                    }
                }
            } else if (isEmpty(current) || (current.isSimilar(cursor) && current.getAmount() < max)) {
                if (isEmpty(current)) {
                    ItemStack one = cursor.clone();
                    one.setAmount(1);
                    clicked.setItem(slot, one);
                } else {
                    current.setAmount(current.getAmount() + 1);
                }
                cursor.setAmount(cursor.getAmount() - 1);
                if (cursor.getAmount() <= 0) {
                    p.setItemOnCursor(null);
                }
            }
        }
    }

    /** The client closes its window (InventoryCloseEvent fires). */
    public static void close(StandInPlayer p) {
        p.closeWindow(true);
    }

    /** Selects a hotbar slot (0-8). The plug-in does not listen to PlayerItemHeldEvent. */
    public static void hold(StandInPlayer p, int slot) {
        p.getInventory().setHeldItemSlot(slot);
    }

    // ------------------------------------------------------------------ using items and blocks

    static ItemStack held(StandInPlayer p) {
        ItemStack item = p.getInventory().getItemInHand();
        return isEmpty(item) ? null : item;
    }

    static void takeOneHeld(StandInPlayer p) {
        if (p.getGameMode() == GameMode.CREATIVE) {
            return;
        }
        ItemStack item = held(p);
        if (item == null) {
            return;
        }
        if (item.getAmount() <= 1) {
            p.getInventory().setItemInHand(null);
        } else {
            item.setAmount(item.getAmount() - 1);
        }
    }

    /**
     * Right-click with the held item, in the air (block null) or on a block. When not cancelled:
     * eggs and snowballs are thrown, a chest opens, a bed is entered.
     */
    public static void use(StandInPlayer p, Block block) {
        ItemStack item = held(p);
        if (block == null && item == null) {
            return; // the client sends nothing for an empty hand in the air
        }
        PlayerInteractEvent event = call(new PlayerInteractEvent(p, block == null ? Action.RIGHT_CLICK_AIR
                : Action.RIGHT_CLICK_BLOCK, item, block, null));
        if (event.isCancelled()) {
            return;
        }
        if (block != null && !p.isSneaking()) {
            Material type = block.getType();
            if (type == Material.CHEST) {
                BlockState state = block.getState();
                if (state instanceof Chest) {
                    p.openInventory(((Chest) state).getInventory());
                    return;
                }
            } else if (type == material("ENDER_CHEST")) {
                p.openInventory(p.getEnderChest());
                return;
            } else if (type == Material.BED_BLOCK) {
                PlayerBedEnterEvent bed = call(new PlayerBedEnterEvent(p, block));
                if (!bed.isCancelled()) {
                    p.see("bed enter");
                }
                return;
            }
        }
        ItemStack now = held(p);
        if (now != null && (now.getType() == Material.EGG || now.getType() == Material.SNOW_BALL)) {
            Class<? extends Projectile> kind = now.getType() == Material.EGG ? Egg.class : Snowball.class;
            if (launch(p, kind) != null) {
                takeOneHeld(p);
            }
        } else if (now != null && now.getType() == Material.BOW
                && p.getInventory().contains(Material.ARROW)) {
            // A fully drawn bow: one arrow leaves at full speed.
            Arrow arrow = launch(p, Arrow.class);
            // Only ProjectileLaunchEvent fires for the arrow; a real server fires
            // EntityShootBowEvent too. Launch gives speed 1.5, and the doubling makes it 3.
            if (arrow != null) {
                arrow.setVelocity(arrow.getVelocity().multiply(2));
                wear(p, now, 1);
                if (p.getGameMode() != GameMode.CREATIVE) {
                    p.getInventory().removeItem(new ItemStack(Material.ARROW, 1));
                }
            }
        }
    }

    /** Left-click in the air (block null) or on a block. */
    public static void leftClick(StandInPlayer p, Block block) {
        call(new PlayerInteractEvent(p, block == null ? Action.LEFT_CLICK_AIR : Action.LEFT_CLICK_BLOCK,
                held(p), block, null));
    }

    /**
     * Throws an egg or snowball. With that item in hand it is a right-click in the air (interact
     * event first, one item used); otherwise the projectile is launched directly.
     */
    public static Projectile throwProjectile(StandInPlayer p, boolean egg) {
        ItemStack item = held(p);
        Material wanted = egg ? Material.EGG : Material.SNOW_BALL;
        if (item != null && item.getType() == wanted) {
            int before = countEntities();
            use(p, null);
            return before == countEntities() ? null : lastLaunched;
        }
        if (egg) {
            return launch(p, Egg.class);
        }
        return launch(p, Snowball.class);
    }

    private static Projectile lastLaunched;

    private static int countEntities() {
        int n = 0;
        for (World w : server().getWorlds()) {
            n += w.getEntities().size();
        }
        return n;
    }

    /** Spawns a projectile at the eyes moving along the look direction; ProjectileLaunchEvent may cancel it. */
    public static <T extends Projectile> T launch(StandInPlayer p, Class<T> kind) {
        installTickHook(server());
        Location eye = p.getEyeLocation();
        T projectile = p.getWorld().spawn(eye, kind);
        projectile.setShooter(p);
        projectile.setVelocity(eye.getDirection().multiply(1.5));
        ProjectileLaunchEvent event = call(new ProjectileLaunchEvent(projectile));
        if (event.isCancelled()) {
            projectile.remove();
            return null;
        }
        lastLaunched = projectile;
        return projectile;
    }

    /** Places the held block at x y z against the block below it. */
    public static void place(StandInPlayer p, Block block) {
        ItemStack item = held(p);
        if (item == null || !item.getType().isBlock()) {
            server().log("(" + p.getName() + " holds nothing placeable)");
            return;
        }
        Block against = block.getRelative(0, -1, 0);
        PlayerInteractEvent interact = call(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, item, against, null));
        if (interact.isCancelled()) {
            return;
        }
        item = held(p);
        if (item == null || !item.getType().isBlock()) {
            return;
        }
        BlockState replaced = block.getState();
        Material oldType = block.getType();
        byte oldData = block.getData();
        // The block is set first and put back when a handler cancels, as the server does.
        block.setType(item.getType());
        block.setData((byte) item.getDurability());
        BlockPlaceEvent event = call(new BlockPlaceEvent(block, replaced, against, item, p, true));
        if (event.isCancelled() || !event.canBuild()) {
            block.setType(oldType);
            block.setData(oldData);
            return;
        }
        takeOneHeld(p);
    }

    /** Breaks the block at x y z (left-click on it first, then BlockBreakEvent; AIR when not cancelled). */
    public static void breakBlock(StandInPlayer p, Block block) {
        if (block.getType() == Material.AIR) {
            return;
        }
        PlayerInteractEvent interact = call(new PlayerInteractEvent(p, Action.LEFT_CLICK_BLOCK, held(p), block, null));
        if (interact.isCancelled()) {
            return;
        }
        BlockBreakEvent event = call(new BlockBreakEvent(block, p));
        if (event.isCancelled()) {
            return;
        }
        // The block disappears without dropping its item, unlike mining in survival on a real
        // server. The tool then wears by 2 for a sword and by 1 for anything else.
        block.setType(Material.AIR);
        ItemStack tool = held(p);
        if (tool != null) {
            wear(p, tool, tool.getType().name().endsWith("_SWORD") ? 2 : 1);
        }
    }

    // ------------------------------------------------------------------ movement

    /** Moves the player; PlayerMoveEvent may cancel (back to the start) or change the destination. */
    public static void move(StandInPlayer p, Location to) {
        Location from = p.getLocation();
        if (to.getWorld() == null) {
            to.setWorld(from.getWorld());
        }
        Location target = to.clone();
        p.teleport(target);
        PlayerMoveEvent event = call(new PlayerMoveEvent(p, from, target));
        if (event.isCancelled()) {
            p.teleport(from);
        } else if (!event.getTo().equals(target)) {
            p.teleport(event.getTo());
        }
    }

    /** Toggles sneaking (no listener for PlayerToggleSneakEvent in the plug-in). */
    public static void sneak(StandInPlayer p) {
        p.setSneaking(!p.isSneaking());
    }

    // ------------------------------------------------------------------ items on the ground

    /** Drops one of the held item (the whole stack when all); the Item entity is removed again if cancelled. */
    public static Item drop(StandInPlayer p, boolean all) {
        ItemStack item = held(p);
        if (item == null) {
            return null;
        }
        ItemStack dropped = item.clone();
        if (all || item.getAmount() <= 1) {
            p.getInventory().setItemInHand(null);
        } else {
            dropped.setAmount(1);
            item.setAmount(item.getAmount() - 1);
        }
        Location at = p.getEyeLocation().subtract(0, 0.3, 0);
        Item entity = p.getWorld().dropItem(at, dropped);
        entity.setPickupDelay(40);
        entity.setVelocity(at.getDirection().multiply(0.3));
        PlayerDropItemEvent event = call(new PlayerDropItemEvent(p, entity));
        if (event.isCancelled()) {
            // The item stays where it was: back in the held slot.
            entity.remove();
            ItemStack now = held(p);
            if (now == null) {
                p.getInventory().setItemInHand(entity.getItemStack());
            } else if (now.isSimilar(dropped)) {
                now.setAmount(now.getAmount() + dropped.getAmount());
            } else {
                p.getInventory().addItem(entity.getItemStack());
            }
            return null;
        }
        return entity;
    }

    /** Picks up an Item entity: PlayerPickupItemEvent, then the stack goes into the inventory. */
    public static boolean pickup(StandInPlayer p, Item item) {
        if (!item.isValid()) {
            return false;
        }
        // The pick-up delay is not checked here, so an item dropped a moment ago can be picked up
        // at once, and the remaining count given to the event is always 0.
        PlayerPickupItemEvent event = call(new PlayerPickupItemEvent(p, item, 0));
        if (event.isCancelled() || !item.isValid()) {
            return false;
        }
        Map<Integer, ItemStack> left = p.getInventory().addItem(item.getItemStack().clone());
        if (left.isEmpty()) {
            item.remove();
        } else {
            ItemStack rest = item.getItemStack();
            rest.setAmount(left.values().iterator().next().getAmount());
            item.setItemStack(rest);
        }
        return true;
    }

    /** Eats or drinks the held item: PlayerItemConsumeEvent, then food, milk and potion results. */
    public static void consume(StandInPlayer p) {
        ItemStack item = held(p);
        if (item == null) {
            return;
        }
        PlayerItemConsumeEvent event = call(new PlayerItemConsumeEvent(p, item.clone()));
        if (event.isCancelled()) {
            return;
        }
        Material type = item.getType();
        if (type == Material.MILK_BUCKET) {
            for (org.bukkit.potion.PotionEffect e : p.getActivePotionEffects()) {
                p.removePotionEffect(e.getType());
            }
            replaceHeld(p, material("BUCKET"));
        } else if (type == Material.POTION) {
            replaceHeld(p, material("GLASS_BOTTLE"));
        } else {
            // Every food restores 4 points with no saturation, and a potion gives no effects,
            // unlike a real server, where both depend on the item; from 18 the level is capped at
            // 20.
            int level = Math.min(20, p.getFoodLevel() + 4);
            FoodLevelChangeEvent food = call(new FoodLevelChangeEvent(p, level));
            if (!food.isCancelled()) {
                p.setFoodLevel(food.getFoodLevel());
            }
            takeOneHeld(p);
        }
    }

    private static void replaceHeld(StandInPlayer p, Material type) {
        if (p.getGameMode() == GameMode.CREATIVE) {
            return;
        }
        takeOneHeld(p);
        if (type != null) {
            ItemStack rest = held(p);
            if (rest == null) {
                p.getInventory().setItemInHand(new ItemStack(type));
            } else {
                p.getInventory().addItem(new ItemStack(type));
            }
        }
    }

    /** Swaps main and off hand (1.9+): PlayerSwapHandItemsEvent gives the items after the swap. */
    public static void swapHands(StandInPlayer p) {
        if (v18()) {
            server().log("(no off hand before 1.9)");
            return;
        }
        PlayerInventory inv = p.getInventory();
        ItemStack main = inv.getItemInHand();
        ItemStack off = inv.getItem(40);
        PlayerSwapHandItemsEvent event = call(new PlayerSwapHandItemsEvent(p, off, main));
        if (event.isCancelled()) {
            return;
        }
        ItemStack newMain = event.getMainHandItem();
        ItemStack newOff = event.getOffHandItem();
        inv.setItemInHand(isEmpty(newMain) ? null : newMain);
        inv.setItem(40, isEmpty(newOff) ? null : newOff);
    }

    // ------------------------------------------------------------------ entities: interact, damage, death

    /** Finds an entity (players included) by id in every world, or null. */
    public static Entity entity(int id) {
        for (World w : server().getWorlds()) {
            for (Entity e : w.getEntities()) {
                if (e.getEntityId() == id) {
                    return e;
                }
            }
        }
        for (Player p : server().getOnlinePlayers()) {
            if (p.getEntityId() == id) {
                return p;
            }
        }
        return null;
    }

    /**
     * Right-click on an entity. A client sends INTERACT_AT and INTERACT, once per hand from 1.9 on
     * (so twice), once on 1.8; ids the server does not know (packet NPCs) go through the channel.
     */
    public static void interact(StandInPlayer p, int id) {
        int hands = v18() ? 1 : 2;
        Entity target = entity(id);
        for (int i = 0; i < hands; i++) {
            if (target == null) {
                p.useEntity(id, "INTERACT_AT");
                p.useEntity(id, "INTERACT");
                continue;
            }
            Location at = target.getLocation();
            // The clicked position is the player's feet relative to the target, not a point on the
            // target's hitbox as a real client sends.
            Vector position = p.getLocation().toVector().subtract(at.toVector());
            call(new PlayerInteractAtEntityEvent(p, target, position));
            call(new PlayerInteractEntityEvent(p, target));
        }
    }

    /** Attack with the held item: EntityDamageByEntityEvent, damage applied when not cancelled. */
    public static void hit(StandInPlayer p, int id) {
        if (p.isDead()) {
            return;
        }
        Entity target = entity(id);
        if (target == null) {
            p.useEntity(id, "ATTACK");
            return;
        }
        if (p.getGameMode() == GameMode.SPECTATOR || target == p) {
            return; // a spectator's click does not attack
        }
        ItemStack weapon = held(p);
        damagedBy(target, p, attackDamage(weapon));
        if (weapon != null) {
            String n = weapon.getType().name();
            wear(p, weapon, n.endsWith("_SWORD") ? 1 : 2);
        }
    }

    static double attackDamage(ItemStack item) {
        if (item == null) {
            return 1;
        }
        String n = item.getType().name();
        if (n.endsWith("_SWORD")) {
            return n.startsWith("WOOD") || n.startsWith("GOLD") ? 4 : n.startsWith("STONE") ? 5
                    : n.startsWith("IRON") ? 6 : 7;
        }
        if (n.endsWith("_AXE")) {
            return n.startsWith("WOOD") || n.startsWith("GOLD") ? 3 : n.startsWith("STONE") ? 4
                    : n.startsWith("IRON") ? 5 : 6;
        }
        return 1;
    }

    static boolean wears(ItemStack item) {
        if (item == null) {
            return false;
        }
        String n = item.getType().name();
        return n.endsWith("_SWORD") || n.endsWith("_AXE") || n.endsWith("_PICKAXE") || n.endsWith("_SPADE")
                || n.endsWith("_HOE") || n.equals("BOW") || n.equals("SHEARS") || n.endsWith("_HELMET")
                || n.endsWith("_CHESTPLATE") || n.endsWith("_LEGGINGS") || n.endsWith("_BOOTS");
    }

    /** A tool, weapon or armour piece loses durability: PlayerItemDamageEvent, applied when not cancelled. */
    static void wear(StandInPlayer p, ItemStack item, int amount) {
        if (!wears(item) || p.getGameMode() == GameMode.CREATIVE
                || (item.hasItemMeta() && item.getItemMeta().isUnbreakable())) {
            return;
        }
        PlayerItemDamageEvent event = call(new PlayerItemDamageEvent(p, item, amount));
        if (!event.isCancelled() && event.getDamage() > 0) {
            // Durability only grows: a tool past its maximum never breaks and no
            // PlayerItemBreakEvent fires, unlike a real server.
            item.setDurability((short) (item.getDurability() + event.getDamage()));
        }
    }

    /** Players in creative or spectator mode take no damage, except from the void. */
    static boolean invulnerable(Entity victim, DamageCause cause) {
        if (!(victim instanceof Player) || cause == DamageCause.VOID) {
            return false;
        }
        GameMode mode = ((Player) victim).getGameMode();
        return mode == GameMode.CREATIVE || mode == GameMode.SPECTATOR;
    }

    /** Damage by a cause (EntityDamageEvent). */
    public static void damage(Entity victim, DamageCause cause, double amount) {
        if (cause == null || victim.isDead() || invulnerable(victim, cause)) {
            return;
        }
        EntityDamageEvent event = call(new EntityDamageEvent(victim, cause, amount));
        if (!event.isCancelled()) {
            applyDamage(victim, event, null);
        }
    }

    /** Damage by another entity (EntityDamageByEntityEvent; a projectile gives cause PROJECTILE). */
    public static void damagedBy(Entity victim, Entity damager, double amount) {
        DamageCause cause = damager instanceof Projectile ? DamageCause.PROJECTILE : DamageCause.ENTITY_ATTACK;
        if (victim.isDead() || invulnerable(victim, cause)) {
            return;
        }
        EntityDamageByEntityEvent event = call(new EntityDamageByEntityEvent(damager, victim, cause, amount));
        if (event.isCancelled()) {
            return;
        }
        Player killer = null;
        if (damager instanceof Player) {
            killer = (Player) damager;
        } else if (damager instanceof Projectile && ((Projectile) damager).getShooter() instanceof Player) {
            killer = (Player) ((Projectile) damager).getShooter();
        }
        applyDamage(victim, event, killer);
    }

    private static void applyDamage(Entity victim, EntityDamageEvent event, Player killer) {
        victim.setLastDamageCause(event);
        if (victim instanceof org.bukkit.entity.ArmorStand) {
            victim.remove(); // a struck armour stand breaks
            return;
        }
        if (!(victim instanceof Damageable)) {
            return;
        }
        Damageable d = (Damageable) victim;
        // The full event damage is subtracted; armour wears but reduces nothing, unlike a real
        // server. For example, a player at 20 hit with a diamond sword (7) is left at 13.
        double left = Math.max(0, d.getHealth() - event.getDamage());
        if (victim instanceof StandInPlayer) {
            StandInPlayer p = (StandInPlayer) victim;
            if (killer != null) {
                p.setKiller(killer);
            }
            if (event.getCause() == DamageCause.ENTITY_ATTACK || event.getCause() == DamageCause.PROJECTILE) {
                for (ItemStack armour : p.getInventory().getArmorContents()) {
                    if (!isEmpty(armour)) {
                        wear(p, armour, Math.max(1, (int) (event.getDamage() / 4)));
                    }
                }
            }
            if (left <= 0) {
                p.setHealthQuietly(0);
                die(p);
            } else {
                p.setHealthQuietly(left);
                if (event.getDamage() > 0) {
                    p.see("health " + left);
                }
            }
            return;
        }
        if (left <= 0) {
            if (victim instanceof StandInEntity && killer != null) {
                ((StandInEntity) victim).setKiller(killer);
            }
            d.setHealth(0);
            if (victim instanceof LivingEntity) {
                // Mobs die with an empty drop list here, unlike a real server, which fills it with
                // their loot.
                call(new EntityDeathEvent((LivingEntity) victim, new ArrayList<ItemStack>()));
            }
            victim.remove();
        } else {
            d.setHealth(left);
        }
    }

    /**
     * The player dies: PlayerDeathEvent (drops = the inventory; a handler may respawn the player at
     * once), the death message is broadcast, the drops fall and the inventory empties.
     */
    public static void die(StandInPlayer p) {
        if (p.isDead()) {
            return;
        }
        p.setHealthQuietly(0);
        p.setDead(true);
        Location where = p.getLocation();
        List<ItemStack> drops = new ArrayList<ItemStack>();
        for (ItemStack item : p.getInventory().getContents()) {
            if (!isEmpty(item)) {
                drops.add(item);
            }
        }
        int life = p.life();
        // The dropped experience is always 0 here, whatever the player's level, unlike a real
        // server.
        PlayerDeathEvent event = call(new PlayerDeathEvent(p, drops, 0, deathMessage(p)));
        broadcast(event.getDeathMessage());
        for (ItemStack item : event.getDrops()) {
            if (!isEmpty(item)) {
                where.getWorld().dropItemNaturally(where, item.clone());
            }
        }
        if (p.life() == life) {
            // Still the same life (no respawn inside the event): the inventory is gone.
            p.getInventory().clear();
            p.closeWindow(false);
        }
    }

    static String deathMessage(StandInPlayer p) {
        EntityDamageEvent last = p.getLastDamageCause();
        String name = p.getName();
        if (last == null) {
            return name + " died";
        }
        if (last instanceof EntityDamageByEntityEvent) {
            Entity damager = ((EntityDamageByEntityEvent) last).getDamager();
            if (damager instanceof Projectile && ((Projectile) damager).getShooter() instanceof Entity) {
                return name + " was shot by " + ((Entity) ((Projectile) damager).getShooter()).getName();
            }
            return name + " was slain by " + damager.getName();
        }
        if (last.getCause() == DamageCause.VOID) {
            return name + " fell out of the world";
        }
        if (last.getCause() == DamageCause.FALL) {
            return name + " hit the ground too hard";
        }
        return name + " died";
    }

    /** A mob picks a player as its target: EntityTargetEvent, then the creature's target is set. */
    public static void target(Entity mob, Player player) {
        EntityTargetEvent event = call(new EntityTargetEvent(mob, player, EntityTargetEvent.TargetReason.CLOSEST_PLAYER));
        if (event.isCancelled()) {
            return;
        }
        if (mob instanceof Creature) {
            Entity t = event.getTarget();
            ((Creature) mob).setTarget(t instanceof LivingEntity ? (LivingEntity) t : null);
        }
    }

    /** An entity explodes: EntityExplodeEvent with the non-air blocks in a sphere; they become AIR when not cancelled. */
    public static void explode(Entity source, double radius) {
        Location c = source.getLocation();
        World w = c.getWorld();
        List<Block> blocks = new ArrayList<Block>();
        int r = (int) Math.ceil(radius);
        for (int x = -r; x <= r; x++) {
            for (int y = -r; y <= r; y++) {
                for (int z = -r; z <= r; z++) {
                    if (x * x + y * y + z * z > radius * radius) {
                        continue;
                    }
                    Block b = w.getBlockAt(c.getBlockX() + x, c.getBlockY() + y, c.getBlockZ() + z);
                    if (b.getType() != Material.AIR && b.getType() != material("BEDROCK")) {
                        blocks.add(b);
                    }
                }
            }
        }
        // Only blocks are affected: no entity is damaged or pushed by the blast, unlike a real
        // server.
        EntityExplodeEvent event = call(new EntityExplodeEvent(source, c, blocks, 0.3f));
        if (!(source instanceof Player)) {
            source.remove();
        }
        if (event.isCancelled()) {
            return;
        }
        for (Block b : event.blockList()) {
            b.setType(Material.AIR);
        }
    }

    // ------------------------------------------------------------------ the per-tick hook

    private static final Map<StandInServer, Boolean> HOOKED = new IdentityHashMap<StandInServer, Boolean>();
    private static final Map<Entity, Integer> FLIGHT = new IdentityHashMap<Entity, Integer>();

    /** Once per server: every tick projectiles fly, TNT fuses burn and item pick-up delays run down. */
    public static void installTickHook(final StandInServer server) {
        if (HOOKED.containsKey(server)) {
            return;
        }
        HOOKED.put(server, Boolean.TRUE);
        server.addTickHook(new Runnable() {
            public void run() {
                if (Actions.server() == server) {
                    tickWorlds(server);
                }
            }
        });
    }

    static void tickWorlds(StandInServer server) {
        for (World w : server.getWorlds()) {
            for (Entity e : w.getEntities()) {
                if (!e.isValid()) {
                    continue;
                }
                if (e instanceof Projectile) {
                    stepProjectile((Projectile) e);
                } else if (e instanceof TNTPrimed) {
                    TNTPrimed tnt = (TNTPrimed) e;
                    int fuse = tnt.getFuseTicks() - 1;
                    tnt.setFuseTicks(Math.max(0, fuse));
                    if (fuse <= 0) {
                        explode(tnt, 4);
                    }
                } else if (e instanceof Item) {
                    Item item = (Item) e;
                    if (item.getPickupDelay() > 0) {
                        item.setPickupDelay(item.getPickupDelay() - 1);
                    }
                }
            }
        }
    }

    /**
     * Moves a projectile one tick along its velocity (gravity for thrown things, none for fireballs),
     * checking for a player or a non-air block on the way; a hit fires ProjectileHitEvent (and for an
     * egg PlayerEggThrowEvent; a fireball explodes).
     */
    static void stepProjectile(Projectile pr) {
        Vector v = pr.getVelocity();
        if (v.getX() == 0 && v.getY() == 0 && v.getZ() == 0) {
            return;
        }
        Integer age = FLIGHT.get(pr);
        age = age == null ? 1 : age + 1;
        FLIGHT.put(pr, age);
        Location from = pr.getLocation();
        World w = from.getWorld();
        int steps = Math.max(1, (int) Math.ceil(v.length() / 0.25));
        for (int i = 1; i <= steps; i++) {
            Location at = from.clone().add(v.clone().multiply((double) i / steps));
            Entity hitEntity = entityAt(pr, at, age);
            Block block = w.getBlockAt(at.getBlockX(), at.getBlockY(), at.getBlockZ());
            if (hitEntity != null || block.getType() != Material.AIR) {
                pr.teleport(at);
                hit(pr, hitEntity, hitEntity == null ? block : null);
                return;
            }
        }
        Location to = from.clone().add(v);
        pr.teleport(to);
        if (!(pr instanceof Fireball)) {
            pr.setVelocity(v.multiply(0.99).setY(v.getY() - 0.03));
        }
        if (to.getY() < 0 || age > 1200) {
            FLIGHT.remove(pr);
            pr.remove();
        }
    }

    private static Entity entityAt(Projectile pr, Location at, int age) {
        // Only online players are tested, so mobs, armour stands and other entities are never
        // struck by a projectile here.
        for (Player p : server().getOnlinePlayers()) {
            if (p.getWorld() != at.getWorld() || p.isDead() || p.getGameMode() == GameMode.SPECTATOR) {
                continue;
            }
            if (p == pr.getShooter() && age < 5) {
                continue;
            }
            Location l = p.getLocation();
            if (Math.abs(l.getX() - at.getX()) <= 0.4 && Math.abs(l.getZ() - at.getZ()) <= 0.4
                    && at.getY() >= l.getY() && at.getY() <= l.getY() + 1.8) {
                return p;
            }
        }
        return null;
    }

    private static void hit(Projectile pr, Entity hitEntity, Block hitBlock) {
        FLIGHT.remove(pr);
        call(new ProjectileHitEvent(pr, hitEntity, hitBlock));
        if (hitEntity != null) {
            double dmg = pr instanceof Egg || pr instanceof Snowball ? 0 : pr instanceof Fireball ? 6 : 4;
            damagedBy(hitEntity, pr, dmg);
        }
        if (pr instanceof Egg && pr.getShooter() instanceof Player) {
            // Eggs never hatch here unless a handler asks for it.
            EntityType chicken = null;
            try {
                chicken = EntityType.valueOf("CHICKEN");
            } catch (IllegalArgumentException e) {
                chicken = null;
            }
            call(new PlayerEggThrowEvent((Player) pr.getShooter(), (Egg) pr, false, (byte) 1, chicken));
        }
        if (pr instanceof Fireball) {
            explode(pr, 1);
            return;
        }
        pr.remove();
    }
}
