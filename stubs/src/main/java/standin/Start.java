// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.inventory.ClickType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

/*
 * Runs the stand-in server in the current folder:
 *   java -Dstandin.version=v1_12_R1 -jar standin-server-1.0.jar [world names...]   (default world: "world")
 * loads and enables plugins/*.jar, then reads one action per line from standard input:
 *   join NAME | quit NAME
 *   NAME /command args | console /command args      (/reload disables and loads the plug-ins anew)
 *   NAME chat TEXT
 *   NAME click SLOT [left|right|shift]   raw slot of the open view: top inventory first, then storage 9-35, then
 *                                        hotbar 0-8; no window open: 5-8 armour, 9-35, 36-44 hotbar, 45 off-hand; -999 outside
 *   NAME close | NAME hold SLOT | NAME sneak | NAME drop [all] | NAME consume | NAME swap | NAME respawn
 *   NAME use [X Y Z]          right-click in the air or on a block      NAME leftclick [X Y Z]
 *   NAME interact ENTITYID    right-click an entity (unknown ids = packet NPCs, through the channel)
 *   NAME hit ENTITYID | NAME pickup ENTITYID | NAME damagedby ENTITYID AMOUNT | NAME damage CAUSE AMOUNT
 *   NAME place X Y Z | NAME break X Y Z | NAME move X Y Z [WORLD] | NAME look YAW PITCH
 *   NAME throw egg|snowball
 *   target ENTITYID NAME | explode ENTITYID | tick N
 *   setblock WORLD X Y Z MATERIAL [DATA] | give NAME MATERIAL [AMOUNT [DATA]]
 *   show NAME | entities [WORLD] | stop
 * Everything a player is shown is printed as "[NAME] ..." (chat, actionbar, sound, window, packet, kick...).
 */
public final class Start {

    private final StandInServer server;

    public Start(StandInServer server) {
        this.server = server;
    }

    public static void main(String[] args) throws IOException {
        String version = System.getProperty("standin.version", "v1_12_R1");
        StandInServer server = StandInServer.start(version, new File(".").getAbsoluteFile());
        if (args.length == 0) {
            server.createWorld("world");
        }
        for (String name : args) {
            server.createWorld(name);
        }
        Actions.installTickHook(server);
        Actions.loadPlugins(server);
        server.log("Stand-in server " + version + " ready; type actions, 'stop' to end.");
        Start start = new Start(server);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        String line;
        while ((line = in.readLine()) != null) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            if (line.equals("stop")) {
                break;
            }
            try {
                start.run(line);
            } catch (Throwable e) {
                System.out.println("! " + e);
                e.printStackTrace(System.out);
            }
        }
        server.getPluginManager().disablePlugins();
        server.log("Stopped.");
    }

    /** Runs one action line. */
    public void run(String line) {
        String[] w = line.split("\\s+");
        String first = w[0];
        if (first.equals("join")) {
            Actions.join(w[1]);
        } else if (first.equals("quit")) {
            Actions.quit(player(w[1]));
        } else if (first.equals("tick")) {
            server.tick(w.length > 1 ? Integer.parseInt(w[1]) : 1);
        } else if (first.equals("setblock")) {
            World world = world(w[1]);
            Block b = world.getBlockAt(i(w[2]), i(w[3]), i(w[4]));
            b.setType(material(w[5]));
            b.setData((byte) (w.length > 6 ? Integer.parseInt(w[6]) : 0));
        } else if (first.equals("give")) {
            int amount = w.length > 3 ? Integer.parseInt(w[3]) : 1;
            short data = (short) (w.length > 4 ? Integer.parseInt(w[4]) : 0);
            player(w[1]).getInventory().addItem(new ItemStack(material(w[2]), amount, data));
        } else if (first.equals("show")) {
            show(player(w[1]));
        } else if (first.equals("entities")) {
            entities(w.length > 1 ? world(w[1]) : null);
        } else if (first.equals("target")) {
            Actions.target(entity(w[1]), player(w[2]));
        } else if (first.equals("explode")) {
            Actions.explode(entity(w[1]), w.length > 2 ? Double.parseDouble(w[2]) : 3);
        } else if (first.equals("console")) {
            String rest = line.substring(first.length()).trim();
            Actions.command(server.getConsoleSender(), rest);
        } else {
            playerAction(player(first), w, line.substring(first.length()).trim());
        }
    }

    private void playerAction(StandInPlayer p, String[] w, String rest) {
        if (rest.startsWith("/")) {
            Actions.command(p, rest);
            return;
        }
        String a = w[1];
        if (a.equals("chat")) {
            Actions.chat(p, rest.substring(4).trim());
        } else if (a.equals("click")) {
            ClickType type = ClickType.LEFT;
            if (w.length > 3) {
                type = w[3].equals("right") ? ClickType.RIGHT : w[3].startsWith("shift") ? ClickType.SHIFT_LEFT : ClickType.LEFT;
            }
            Actions.click(p, i(w[2]), type);
        } else if (a.equals("close")) {
            Actions.close(p);
        } else if (a.equals("hold")) {
            Actions.hold(p, i(w[2]));
        } else if (a.equals("use")) {
            Actions.use(p, w.length > 4 ? block(p, w, 2) : null);
        } else if (a.equals("leftclick")) {
            Actions.leftClick(p, w.length > 4 ? block(p, w, 2) : null);
        } else if (a.equals("interact")) {
            Actions.interact(p, i(w[2]));
        } else if (a.equals("hit")) {
            Actions.hit(p, i(w[2]));
        } else if (a.equals("place")) {
            Actions.place(p, block(p, w, 2));
        } else if (a.equals("break")) {
            Actions.breakBlock(p, block(p, w, 2));
        } else if (a.equals("move")) {
            Location l = p.getLocation();
            World world = w.length > 5 ? world(w[5]) : l.getWorld();
            Actions.move(p, new Location(world, d(w[2]), d(w[3]), d(w[4]), l.getYaw(), l.getPitch()));
        } else if (a.equals("look")) {
            Location l = p.getLocation();
            l.setYaw(Float.parseFloat(w[2]));
            l.setPitch(Float.parseFloat(w[3]));
            Actions.move(p, l);
        } else if (a.equals("sneak")) {
            Actions.sneak(p);
        } else if (a.equals("drop")) {
            Actions.drop(p, w.length > 2 && w[2].equals("all"));
        } else if (a.equals("pickup")) {
            Entity e = entity(w[2]);
            if (!(e instanceof Item)) {
                throw new IllegalArgumentException("entity " + w[2] + " is not an item");
            }
            Actions.pickup(p, (Item) e);
        } else if (a.equals("consume")) {
            Actions.consume(p);
        } else if (a.equals("swap")) {
            Actions.swapHands(p);
        } else if (a.equals("respawn")) {
            p.respawn();
        } else if (a.equals("throw")) {
            Actions.throwProjectile(p, w[2].equalsIgnoreCase("egg"));
        } else if (a.equals("damage")) {
            DamageCause cause = Actions.cause(w[2]);
            if (cause == null) {
                throw new IllegalArgumentException("unknown cause " + w[2]);
            }
            Actions.damage(p, cause, d(w[3]));
        } else if (a.equals("damagedby")) {
            Actions.damagedBy(p, entity(w[2]), d(w[3]));
        } else {
            throw new IllegalArgumentException("unknown action: " + a);
        }
    }

    // ------------------------------------------------------------------ look-ups

    private StandInPlayer player(String name) {
        Player p = server.getPlayer(name);
        if (!(p instanceof StandInPlayer)) {
            throw new IllegalArgumentException("no online player " + name);
        }
        return (StandInPlayer) p;
    }

    private World world(String name) {
        World w = server.getWorld(name);
        if (w == null) {
            throw new IllegalArgumentException("no world " + name);
        }
        return w;
    }

    private Entity entity(String id) {
        Entity e = Actions.entity(i(id));
        if (e == null) {
            throw new IllegalArgumentException("no entity " + id);
        }
        return e;
    }

    private static Block block(StandInPlayer p, String[] w, int from) {
        return p.getWorld().getBlockAt(i(w[from]), i(w[from + 1]), i(w[from + 2]));
    }

    private static Material material(String name) {
        Material m;
        if (name.matches("\\d+")) {
            m = Material.getMaterial(Integer.parseInt(name));
        } else {
            m = Actions.material(name.toUpperCase());
        }
        if (m == null) {
            throw new IllegalArgumentException("unknown material " + name);
        }
        return m;
    }

    private static int i(String s) {
        return (int) Math.floor(Double.parseDouble(s));
    }

    private static double d(String s) {
        return Double.parseDouble(s);
    }

    // ------------------------------------------------------------------ show, entities

    private void show(StandInPlayer p) {
        Location l = p.getLocation();
        out(p.getName() + " (id " + p.getEntityId() + ") at " + l.getWorld().getName() + " "
                + fmt(l.getX()) + " " + fmt(l.getY()) + " " + fmt(l.getZ()) + " yaw " + fmt(l.getYaw()) + " pitch " + fmt(l.getPitch())
                + ", " + p.getGameMode() + ", health " + fmt(p.getHealth()) + ", food " + p.getFoodLevel()
                + (p.isDead() ? ", DEAD" : "") + (p.isFlying() ? ", flying" : "") + (p.isSneaking() ? ", sneaking" : ""));
        out("  tab name: " + p.getPlayerListName() + "   display name: " + p.getDisplayName());
        StringBuilder fx = new StringBuilder();
        for (PotionEffect e : p.getActivePotionEffects()) {
            fx.append(' ').append(e.getType().getName()).append('/').append(e.getAmplifier());
        }
        if (fx.length() > 0) {
            out("  effects:" + fx);
        }
        out("  inventory (held slot " + p.getInventory().getHeldItemSlot() + "):" + items(p.getInventory()));
        if (p.cursorOrNull() != null) {
            out("  cursor: " + p.cursorOrNull());
        }
        if (p.hasWindowOpen()) {
            InventoryView view = p.getOpenInventory();
            out("  window " + p.getWindowId() + " \"" + view.getTitle() + "\" (" + view.getTopInventory().getSize()
                    + " slots):" + items(view.getTopInventory()));
        } else {
            out("  no window open");
        }
        for (String s : sidebar(p)) {
            out("  sidebar: " + s);
        }
    }

    private static String items(Inventory inv) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < inv.getSize(); i++) {
            ItemStack item = inv.getItem(i);
            if (item == null) {
                continue;
            }
            b.append("\n    ").append(i).append(": ").append(item.getType()).append(" x").append(item.getAmount());
            if (item.getDurability() != 0) {
                b.append(" data ").append(item.getDurability());
            }
            if (item.hasItemMeta() && item.getItemMeta().hasDisplayName()) {
                b.append(" \"").append(item.getItemMeta().getDisplayName()).append("\"");
            }
        }
        return b.length() == 0 ? " empty" : b.toString();
    }

    @SuppressWarnings("unchecked")
    private static List<String> sidebar(StandInPlayer p) {
        try {
            Method m = p.getScoreboard().getClass().getMethod("sidebarLines");
            return (List<String>) m.invoke(p.getScoreboard());
        } catch (Exception e) {
            return java.util.Collections.emptyList();
        }
    }

    private void entities(World only) {
        for (World w : server.getWorlds()) {
            if (only != null && w != only) {
                continue;
            }
            for (Entity e : w.getEntities()) {
                Location l = e.getLocation();
                String name = e.getCustomName() != null ? "\"" + e.getCustomName() + "\"" : e.getName();
                String extra = e instanceof Item ? " " + ((Item) e).getItemStack() : "";
                out(e.getEntityId() + " " + e.getType() + " " + name + extra + " at " + w.getName() + " "
                        + fmt(l.getX()) + " " + fmt(l.getY()) + " " + fmt(l.getZ()));
            }
        }
    }

    private static String fmt(double v) {
        if (v == Math.rint(v)) {
            return String.valueOf((long) v);
        }
        return String.format(java.util.Locale.ROOT, "%.2f", v);
    }

    private void out(String s) {
        System.out.println(s);
    }
}
