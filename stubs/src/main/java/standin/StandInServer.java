// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;

// The server: worlds, online players, the plug-in manager, scheduler, scoreboards and console.
// The versioned org.bukkit.craftbukkit.<v>.CraftServer extends it (so the plug-in can read the
// version from the package name).
public abstract class StandInServer implements Server {
    private static int lastEntityId;

    private String version;
    private File root;
    private final Map<String, StandInWorld> worlds = new LinkedHashMap<String, StandInWorld>();
    private final List<StandInPlayer> players = new ArrayList<StandInPlayer>();
    private final List<Runnable> tickHooks = new ArrayList<Runnable>();
    private StandInPluginManager pluginManager;
    private StandInScheduler scheduler;
    private StandInScoreboardManager scoreboardManager;
    private StandInConsole console;
    public final List<String> consoleLines = new ArrayList<String>();

    // Creates org.bukkit.craftbukkit.<version>.CraftServer and installs it as Bukkit's server.
    public static StandInServer start(String version, File root) {
        StandInServer server;
        try {
            server = (StandInServer) Class.forName("org.bukkit.craftbukkit." + version + ".CraftServer")
                    .getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No stand-in server for version " + version, e);
        }
        server.version = version;
        server.root = root;
        Bukkit.setServer(server);
        server.pluginManager = new StandInPluginManager();
        server.scheduler = new StandInScheduler();
        server.scoreboardManager = new StandInScoreboardManager();
        return server;
    }

    // One id counter for Bukkit entities and NMS entities (NPCs, holograms).
    public static int nextEntityId() {
        return ++lastEntityId;
    }

    public String getVersion() {
        return version;
    }

    public File getRoot() {
        return root;
    }

    // Instantiates org.bukkit.craftbukkit.<version>.<relativeClassName> by its no-arg constructor.
    @SuppressWarnings("unchecked")
    public <T> T newVersioned(String relativeClassName) {
        String name = "org.bukkit.craftbukkit." + version + "." + relativeClassName;
        try {
            return (T) Class.forName(name).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + name, e);
        }
    }

    // Prints a console line and keeps it.
    public void log(String line) {
        consoleLines.add(line);
        System.out.println(line);
    }

    // ------------------------------------------------------------- worlds

    public StandInWorld createWorld(String name) {
        StandInWorld world = newVersioned("CraftWorld");
        world.init(this, name);
        worlds.put(name, world);
        return world;
    }

    public StandInWorld getWorld(String name) {
        return worlds.get(name);
    }

    public List<World> getWorlds() {
        return new ArrayList<World>(worlds.values());
    }

    // ------------------------------------------------------------- players

    // A new online player at the first world's spawn (no join event: the join control fires it).
    public StandInPlayer addPlayer(String name) {
        StandInPlayer player = newVersioned("entity.CraftPlayer");
        UUID uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        player.init(name, uuid);
        player.setUniqueId(uuid);
        StandInWorld world = worlds.isEmpty() ? createWorld("world") : worlds.values().iterator().next();
        world.addEntity(player, world.getSpawnLocation());
        players.add(player);
        return player;
    }

    public void removePlayer(StandInPlayer player) {
        players.remove(player);
        if (player.getStandInWorld() != null) {
            player.getStandInWorld().removeEntity(player);
        }
    }

    // A snapshot in join order, so players can be kicked while the caller goes through it.
    public List<StandInPlayer> getOnlinePlayers() {
        return new ArrayList<StandInPlayer>(players);
    }

    public StandInPlayer getPlayerExact(String name) {
        for (StandInPlayer p : players) {
            if (p.getName().equalsIgnoreCase(name)) {
                return p;
            }
        }
        return null;
    }

    // The exact name (case ignored) first, else the single closest online name starting with it.
    public StandInPlayer getPlayer(String name) {
        for (StandInPlayer p : players) {
            if (p.getName().equals(name)) {
                return p;
            }
        }
        StandInPlayer found = getPlayerExact(name);
        if (found != null) {
            return found;
        }
        String lower = name.toLowerCase();
        int best = Integer.MAX_VALUE;
        for (StandInPlayer p : players) {
            if (p.getName().toLowerCase().startsWith(lower)) {
                int delta = p.getName().length() - lower.length();
                if (delta < best) {
                    found = p;
                    best = delta;
                }
            }
        }
        return found;
    }

    // ------------------------------------------------------------- plug-ins, commands, scheduler

    public StandInPluginManager getPluginManager() {
        return pluginManager;
    }

    public StandInScheduler getScheduler() {
        return scheduler;
    }

    public StandInScoreboardManager getScoreboardManager() {
        return scoreboardManager;
    }

    public StandInConsole getConsoleSender() {
        if (console == null) {
            console = newVersioned("command.ColouredConsoleSender");
        }
        return console;
    }

    public PluginCommand getPluginCommand(String name) {
        return pluginManager.getCommand(name);
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        return pluginManager.dispatchCommand(sender, commandLine);
    }

    public Inventory createInventory(InventoryHolder owner, int size, String title) {
        return new StandInInventory(owner, size, title, InventoryType.CHEST);
    }

    // ------------------------------------------------------------- time

    // Per-tick work besides the scheduler (e.g. moving thrown projectiles).
    public void addTickHook(Runnable hook) {
        tickHooks.add(hook);
    }

    // Runs n server ticks: the scheduler's due tasks first, then the tick hooks.
    public void tick(int n) {
        for (int i = 0; i < n; i++) {
            scheduler.tick();
            for (Runnable hook : new ArrayList<Runnable>(tickHooks)) {
                hook.run();
            }
        }
    }

    @Override
    public String toString() {
        return "CraftServer{" + version + "}";
    }
}
