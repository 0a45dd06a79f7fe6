/*
 * Runs a BedWars minigame as a Bukkit plugin, with this class as the startup and shutdown point
 * and the holder of shared state. On enable it picks a version-specific NMS adapter from the
 * server package name and clears every entity in the loaded worlds. It then registers listeners
 * and commands, loads files, shop and messages, and builds arenas, paged arena menus, join
 * holograms and leaderboard stands. Public maps hold arenas by name, menu pages per ArenaType,
 * three hologram stands per join location and a PacketReader per player. Arenas must load before
 * the menus and holograms, which read them; on disable, NPCs and entities are removed, running
 * arenas reset and players kicked.
 */
package ro.Dorrevio.BedWars;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.metadata.FixedMetadataValue;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scoreboard.Team;

import ro.Dorrevio.Arena.ArenaManager;
import ro.Dorrevio.Arena.ArenaType;
import ro.Dorrevio.Arena.StatusArena;
import ro.Dorrevio.Comenzi.Comenzi;
import ro.Dorrevio.Comenzi.LeaderBoard;
import ro.Dorrevio.Comenzi.Party;
import ro.Dorrevio.Evenimente.BlockEvent;
import ro.Dorrevio.Evenimente.BridgeEggEvent;
import ro.Dorrevio.Evenimente.ChatEvent;
import ro.Dorrevio.Evenimente.ClickInventoryEvent;
import ro.Dorrevio.Evenimente.DamageEvent;
import ro.Dorrevio.Evenimente.DieEvent;
import ro.Dorrevio.Evenimente.InteractEvent;
import ro.Dorrevio.Evenimente.InventoryEvent;
import ro.Dorrevio.Evenimente.ItemEvent;
import ro.Dorrevio.Evenimente.JoinEvent;
import ro.Dorrevio.Evenimente.LeaveEvent;
import ro.Dorrevio.Evenimente.MoveEvent;
import ro.Dorrevio.Evenimente.NPCEvent;
import ro.Dorrevio.Evenimente.OthersEvents;
import ro.Dorrevio.Evenimente.SwapHandItemsEvent;
import ro.Dorrevio.Evenimente.TargetEvent;
import ro.Dorrevio.FilesManager.FilesManager;
import ro.Dorrevio.Inventare.Inventare;
import ro.Dorrevio.NMS.NMS;
import ro.Dorrevio.NMS.v1_10_R1;
import ro.Dorrevio.NMS.v1_11_R1;
import ro.Dorrevio.NMS.v1_12_R1;
import ro.Dorrevio.NMS.v1_13_R1;
import ro.Dorrevio.NMS.v1_8_R1;
import ro.Dorrevio.NMS.v1_8_R2;
import ro.Dorrevio.NMS.v1_8_R3;
import ro.Dorrevio.NMS.v1_9_R1;
import ro.Dorrevio.NMS.v1_9_R2;
import ro.Dorrevio.NPCManager.NPC;
import ro.Dorrevio.NPCManager.PacketReader;
import ro.Dorrevio.Utile.InventoryTitleHelper;
import ro.Dorrevio.Utile.Locations;
import ro.Dorrevio.Utile.Message;
import ro.Dorrevio.Utile.Shop;
import ro.Dorrevio.Utile.Utile;

public class Main
extends JavaPlugin {
    /**
     * Assigned in onEnable once the NMS adapter is chosen, so it is null while the plugin object
     * exists but has not been enabled.
     */
    public static Main instance;
    /**
     * Arena managers keyed by the arena file name minus its last four characters (the ".yml"
     * extension). Because this is a HashMap, the order in which arenas fill the menus and are
     * searched for rejoin follows hash order, not file or creation order.
     */
    public HashMap<String, ArenaManager> Arene;
    public Utile utile;
    public FilesManager files;
    /**
     * Built in onEnable with this plugin as its argument; the reference is kept only in this
     * package-private field.
     */
    UpdateTask task;
    /**
     * Lines of the "LobbyWait" scoreboard, read from the message file once during enable.
     */
    public List<String> Lobby;
    /**
     * Join NPCs per join type and index. onDisable despawns every entry, and nothing in this class
     * adds to the map, so it stays empty unless other code fills it.
     */
    public HashMap<Inventare.JoinType, HashMap<Integer, NPC>> NPCs;
    /**
     * Menu pages per arena type. Each list starts with one 54-slot page, and the last page in the
     * list is always the one that CreeazaInventarele is filling.
     */
    public HashMap<ArenaType, ArrayList<Inventory>> ArenaMenu;
    public HashMap<Player, HashMap<Inventare.JoinType, ArrayList<NPC>>> NPCC;
    /**
     * Join holograms per join type and location index. Each list holds exactly three stands in
     * spawn order, bottom to top: Line3, Line2, Line1. onDisable and RemoveArmorStands remove
     * indices 0, 1 and 2.
     */
    public HashMap<Inventare.JoinType, HashMap<Integer, ArrayList<ArmorStand>>> ArmorStands;
    /**
     * One PacketReader per player. JoinArena reads party membership and ownership from the joining
     * player's entry and dereferences it without a null check, so the entry must exist before a
     * join.
     */
    public HashMap<Player, PacketReader> Players;
    String fs = File.separator;
    /**
     * These two field initialisers run when Bukkit constructs the plugin object, before onEnable
     * and before FilesManager creates any files. Stats.yml and Messages.yml are therefore read
     * from whatever is already in the data folder at that moment, and a missing file gives an
     * empty configuration.
     */
    public File Stats = new File(this.getDataFolder(), "Stats.yml");
    public FileConfiguration StatsConfiguration = YamlConfiguration.loadConfiguration(this.Stats);
    public File Message = new File(this.getDataFolder(), "Messages.yml");
    public FileConfiguration MessageConfiguration = YamlConfiguration.loadConfiguration(this.Message);
    public Shop Shop;
    public InventoryTitleHelper iT;
    /**
     * Five shared items built once in onEnable, in this index order: Teleporter,
     * SpectatorSettings, PlayAgain, LeaveLobby, Compass. Code that reads them by position depends
     * on that order.
     */
    public ArrayList<ItemStack> items;
    public ArrayList<String[]> LevelTop;
    public ArrayList<ArrayList<String[]>> KillsAndFinalKillsTop;
    public ArrayList<ArrayList<String[]>> WinsAndLootsChestsTop;
    /**
     * Nested leaderboard lookup made of three string-keyed map levels above lists of string rows.
     * Only the empty map is created here; utile.UpdateTop runs during enable.
     */
    public HashMap<String, HashMap<String, HashMap<String, ArrayList<String[]>>>> Top = new HashMap<>();
    /**
     * The raw package segment, such as v1_12_R1. onEnable compares it to choose the adapter and to
     * decide which listeners and spawns apply.
     */
    public String Version;
    /**
     * Remains null when the server version matches none of the nine listed packages.
     */
    public NMS nms;
    public ArrayList<org.bukkit.entity.Entity> Entity = new ArrayList<>();
    public Message m;
    public Locations l;
    public HashMap<String, Material> Armors;
    public Team nume;

    /**
     * The order of steps matters. Locations and Message must exist before the leaderboard stands,
     * holograms and villagers read them, and arenas must be loaded before the menus and hologram
     * player counts are built. Any exception thrown along the way aborts the rest of the enable.
     */
    public void onEnable() {
        // server package version, e.g. v1_8_R3
        String version;
        // The CraftBukkit server class lives in a package such as org.bukkit.craftbukkit.v1_8_R3.
        // Splitting on literal dots gives [org, bukkit, craftbukkit, v1_8_R3], so index 3 is the
        // version. A package with fewer than four segments throws ArrayIndexOutOfBoundsException
        // here.
        this.Version = version = Bukkit.getServer().getClass().getPackage().getName().split("\\.")[3];
        // A version outside this chain leaves nms null. The only call onEnable makes on nms is
        // inside the v1_8_R1 branch, where the adapter is always set.
        if (version.equalsIgnoreCase("v1_8_R1")) {
            this.nms = new v1_8_R1();
        } else if (version.equalsIgnoreCase("v1_8_R2")) {
            this.nms = new v1_8_R2();
        } else if (version.equalsIgnoreCase("v1_8_R3")) {
            this.nms = new v1_8_R3();
        } else if (version.equalsIgnoreCase("v1_9_R1")) {
            this.nms = new v1_9_R1();
        } else if (version.equalsIgnoreCase("v1_9_R2")) {
            this.nms = new v1_9_R2();
        } else if (version.equalsIgnoreCase("v1_10_R1")) {
            this.nms = new v1_10_R1();
        } else if (version.equalsIgnoreCase("v1_11_R1")) {
            this.nms = new v1_11_R1();
        } else if (version.equalsIgnoreCase("v1_12_R1")) {
            this.nms = new v1_12_R1();
        } else if (version.equalsIgnoreCase("v1_13_R1")) {
            this.nms = new v1_13_R1();
        }
        // Set before any helper object is constructed, so code run from their constructors can
        // already reach the plugin through the static field.
        instance = this;
        this.utile = new Utile(this);
        // Every map is created new on each enable, so no arena, menu, hologram or player data
        // carries over from a previous enable of the same object.
        this.Arene = new HashMap<>();
        this.NPCs = new HashMap<>();
        this.ArenaMenu = new HashMap<>();
        this.NPCC = new HashMap<>();
        this.ArmorStands = new HashMap<>();
        this.Players = new HashMap<>();
        this.files = new FilesManager(this);
        this.Shop = new Shop(this);
        // Removes every entity in every loaded world, not only ones this plugin spawned. The
        // leaderboard stands, holograms and villagers are all spawned after this sweep.
        for (World w : this.getServer().getWorlds()) {
            for (Entity e : w.getEntities()) {
                e.remove();
            }
        }
        // If the world plugin is installed, it is enabled now through its own loader. Bukkit's
        // Java plugin loader does nothing for a plugin that is already enabled. This lets the
        // worlds it manages be present before arena files and leaderboard locations are read
        // below.
        if (this.getServer().getPluginManager().getPlugin("Multiverse-Core") != null) {
            Bukkit.getPluginManager().getPlugin("Multiverse-Core").getPluginLoader().enablePlugin(Bukkit.getPluginManager().getPlugin("Multiverse-Core"));
        }
        if (this.getServer().getPluginManager().getPlugin("MultiWorld") != null) {
            Bukkit.getPluginManager().getPlugin("MultiWorld").getPluginLoader().enablePlugin(Bukkit.getPluginManager().getPlugin("MultiWorld"));
        }
        // Each listener receives this plugin in its constructor. They are registered before the
        // arenas exist, but events only arrive once enable has returned.
        this.getServer().getPluginManager().registerEvents(new BlockEvent(this), this);
        this.getServer().getPluginManager().registerEvents(new BridgeEggEvent(this), this);
        this.getServer().getPluginManager().registerEvents(new ChatEvent(this), this);
        this.getServer().getPluginManager().registerEvents(new ClickInventoryEvent(this), this);
        this.getServer().getPluginManager().registerEvents(new DamageEvent(this), this);
        this.getServer().getPluginManager().registerEvents(new DieEvent(this), this);
        this.getServer().getPluginManager().registerEvents(new InteractEvent(this), this);
        this.getServer().getPluginManager().registerEvents(new InventoryEvent(this), this);
        this.getServer().getPluginManager().registerEvents(new ItemEvent(this), this);
        this.getServer().getPluginManager().registerEvents(new JoinEvent(this), this);
        this.getServer().getPluginManager().registerEvents(new LeaveEvent(this), this);
        this.getServer().getPluginManager().registerEvents(new MoveEvent(this), this);
        this.getServer().getPluginManager().registerEvents(new NPCEvent(this), this);
        this.getServer().getPluginManager().registerEvents(new OthersEvents(this), this);
        this.getServer().getPluginManager().registerEvents(new TargetEvent(this), this);
        // The three command names each get a separate Comenzi object, so any state held inside a
        // Comenzi instance is not shared between /shout, /BedWars and /bw. The same applies to the
        // three Party instances. getPluginCommand returns null for a command missing from
        // plugin.yml, and the call chain would then throw.
        this.getServer().getPluginCommand("shout").setExecutor(new Comenzi(this));
        this.getServer().getPluginCommand("BedWars").setExecutor(new Comenzi(this));
        this.getServer().getPluginCommand("bw").setExecutor(new Comenzi(this));
        this.getServer().getPluginCommand("Party").setExecutor(new Party(this));
        this.getServer().getPluginCommand("p").setExecutor(new Party(this));
        this.getServer().getPluginCommand("pchat").setExecutor(new Party(this));
        this.getServer().getPluginCommand("LeaderBoard").setExecutor(new LeaderBoard(this));
        // Defaults from the bundled config.yml are copied and saved only when no config file
        // exists yet. An existing file is never rewritten here.
        if (!new File(this.getDataFolder(), "config.yml").exists()) {
            this.getConfig().options().copyDefaults(true);
            this.saveConfig();
        }
        // Locations must be built before spawnStands, CreeazaArmorStand and the v1_8_R1 villager
        // loop, all of which read its NPCJoinLocations.
        this.l = new Locations(this);
        // Files are created before the shop loads, so Shop.load runs against a folder that
        // CreeazaFisierele has just prepared.
        this.files.CreeazaFisierele();
        this.Shop.load();
        this.iT = new InventoryTitleHelper();
        this.m = new Message(this);
        this.task = new UpdateTask(this);
        this.items = new ArrayList<>();
        // Each item is built with a null player and the flag "g"; the result is a shared template,
        // not a per-player item.
        this.items.add(this.utile.getItems(null, "Teleporter", "g"));
        this.items.add(this.utile.getItems(null, "SpectatorSettings", "g"));
        this.items.add(this.utile.getItems(null, "PlayAgain", "g"));
        this.items.add(this.utile.getItems(null, "LeaveLobby", "g"));
        this.items.add(this.utile.getItems(null, "Compass", "g"));
        // The leaderboard stands depend only on config.yml. They are spawned after the entity
        // sweep above, so they last until disable.
        this.spawnStands();
        this.Lobby = this.m.getScoreboardContent("LobbyWait");
        // Arenas have to load before the two following calls. CreeazaInventarele lays out one menu
        // entry per entry in Arene, and CreeazaArmorStand sums arena player counts into the
        // hologram text.
        this.CreeazaArenele();
        this.CreeazaInventarele();
        this.CreeazaArmorStand();
        this.utile.UpdateTop();
        // the off-hand swap event does not exist on 1.8
        if (!(version.equalsIgnoreCase("v1_8_R1") || version.equalsIgnoreCase("v1_8_R2") || version.equalsIgnoreCase("v1_8_R3"))) {
            this.getServer().getPluginManager().registerEvents(new SwapHandItemsEvent(this), this);
        }
        // Only on v1_8_R1 is a villager spawned at every join location. Each one is tagged with
        // metadata whose key and value are the mode name, then frozen through the version adapter,
        // which is guaranteed non-null on this branch.
        if (version.equalsIgnoreCase("v1_8_R1")) {
            for (String mode : this.l.NPCJoinLocations.keySet()) {
                for (Integer i : this.l.NPCJoinLocations.get(mode).keySet()) {
                    World w = this.l.NPCJoinLocations.get(mode).get(i).getWorld();
                    // Location is the config-backed object itself, not a clone. Spawning reads it
                    // without changing it.
                    Location l = this.l.NPCJoinLocations.get(mode).get(i);
                    Villager e = w.spawn(l, Villager.class);
                    e.setCustomNameVisible(false);
                    e.setMetadata(mode, new FixedMetadataValue(this, mode));
                    this.nms.freezeEntity(e);
                }
            }
        }
        // Every "&" becomes the section sign, which turns the ampersand colour codes into
        // Minecraft formatting. This same replacement is used on every literal in the class.
        Bukkit.getServer().getConsoleSender().sendMessage("&e[&6BedWars&e] &aPlugin has been successfully enabled!".replaceAll("&", "\u00a7"));
    }

    /**
     * Teardown follows this order: despawn NPCs, remove all world entities, remove join holograms,
     * reset arenas that are in play, then kick everyone.
     */
    public void onDisable() {
        // Each registered NPC is despawned through its own despawn method with this plugin passed
        // in. An empty NPCs map skips the loop.
        for (Inventare.JoinType type : this.NPCs.keySet()) {
            for (Integer i : this.NPCs.get(type).keySet()) {
                this.NPCs.get(type).get(i).despawn(this);
            }
        }
        // The same sweep as in onEnable. It clears leaderboard stands, villagers and any other
        // entity in the loaded worlds.
        for (World w : this.getServer().getWorlds()) {
            for (Entity e : w.getEntities()) {
                e.remove();
            }
        }
        // Only with an NPCJoin section are there join holograms to remove; the arena resets and
        // kicks below run either way.
        FileConfiguration Config = this.getConfig();
        if (Config.contains("NPCJoin")) {
            // Each stored list is assumed to hold three stands. A shorter list would throw
            // IndexOutOfBoundsException and stop the remaining teardown.
            for (Inventare.JoinType t : this.ArmorStands.keySet()) {
                for (ArrayList<ArmorStand> n : this.ArmorStands.get(t).values()) {
                    n.get(0).remove();
                    n.get(1).remove();
                    n.get(2).remove();
                }
            }
        }
        // Only arenas in BEGIN, IN_GAME or ENDING are reset. WAITING arenas, and arenas with any
        // other status, are left untouched. ResetArena receives the arena it is called on.
        for (ArenaManager arena : this.Arene.values()) {
            if (!arena.getStatus().equals(StatusArena.BEGIN) && !arena.getStatus().equals(StatusArena.IN_GAME) && !arena.getStatus().equals(StatusArena.ENDING)) continue;
            arena.ResetArena(arena);
        }
        // Every online player is kicked, not only players who are in arenas.
        for (Player jucator : this.getServer().getOnlinePlayers()) {
            jucator.kickPlayer("&cThe server is reloading...".replaceAll("&", "\u00a7"));
        }
        Bukkit.getServer().getConsoleSender().sendMessage("&e[&6BedWars&e] &4Plugin has been successfully disabled!".replaceAll("&", "\u00a7"));
    }

    /**
     * Three cases decide what happens. A party owner pulls party members into the arena. A party
     * member who is not the owner causes nothing to happen. A player outside any party is added
     * directly, with no capacity check on that path.
     */
    public void JoinArena(Player jucator, ArenaManager arena) {
        // For an owner, members are added in list order until the arena is full. For example, with
        // max 4 and 3 present, the first member who is added fills it and the loop breaks at the
        // next member. A member already in this arena is skipped. A member in another arena is
        // removed from that arena first, so nobody is counted in two arenas at once.
        if (this.Players.get(jucator).isInParty() && this.Players.get(jucator).isOwner()) {
            for (Player member : this.Players.get(jucator).getPlayers()) {
                if (arena.getPlayersCount() >= arena.getMaxPlayers()) break;
                if (this.utile.getArena(member) != null) {
                    if (this.utile.getArena(member).equals(arena)) continue;
                    this.utile.getArena(member).removePlayer(member);
                    arena.addPlayer(member);
                    continue;
                }
                arena.addPlayer(member);
            }
            return;
        }
        if (this.Players.get(jucator).isInParty() && !this.Players.get(jucator).isOwner()) {
            return;
        }
        arena.addPlayer(jucator);
    }

    public Utile getUtil() {
        return this.utile;
    }

    /**
     * Builds one ArenaManager per file in the Arene folder and registers it by name. One failed
     * arena does not stop the others from loading.
     */
    private void CreeazaArenele() {
        File f = this.files.getFolder("Arene");
        // File.list returns null when the folder is missing or cannot be read, and reading its
        // length would then throw NullPointerException.
        String[] fileNames = f.list();
        int count = fileNames.length;
        int index = 0;
        while (index < count) {
            String arena = fileNames[index];
            try {
                // strip the ".yml" extension
                arena = arena.substring(0, arena.length() - 4);
                ArenaManager a = new ArenaManager(this, arena);
                // The arena is stored only after its constructor succeeds, so a failed arena never
                // appears in Arene or in the menus.
                this.Arene.put(arena, a);
                this.getServer().getConsoleSender().sendMessage("&7[BedWars] Arena ".replaceAll("&", "\u00a7") + arena + " &7loaded successfuly!".replaceAll("&", "\u00a7"));
            }
            catch (Exception e) {
                e.printStackTrace();
                this.getServer().getConsoleSender().sendMessage("&7[BedWars] &cArena ".replaceAll("&", "\u00a7") + arena + " failed to load successfully!".replaceAll("&", "\u00a7"));
                this.getServer().getConsoleSender().sendMessage(ChatColor.RED + "Error: " + e.toString());
            }
            ++index;
        }
    }

    /**
     * Puts the rejoin pearl in slot 41 of a 54-slot page, which is row 5, sixth column (4*9 + 5).
     * That slot is outside the arena slots 10 to 34 and clear of the navigation slots 26 and 49.
     */
    public void AddRejoinMapInMenu(Inventory inv) {
        ItemStack rejoin = new ItemStack(Material.ENDER_PEARL);
        ItemMeta meta = rejoin.getItemMeta();
        meta.setDisplayName("&cClick here to rejoin!".replaceAll("&", "\u00a7"));
        ArrayList<String> Lore = new ArrayList<String>();
        Lore.add("&7Click here to rejoin your".replaceAll("&", "\u00a7"));
        Lore.add("&7game if you have been".replaceAll("&", "\u00a7"));
        Lore.add("&7disconnected from it.".replaceAll("&", "\u00a7"));
        meta.setLore(Lore);
        rejoin.setItemMeta(meta);
        inv.setItem(41, rejoin);
    }

    /**
     * Puts the random-map entry in slot 39 (row 5, fourth column). Its lore shows a label for the
     * type and the current number of arenas of that type.
     */
    public void AddRandomMapInMenu(Inventory inv, ArenaType type) {
        String Type = "";
        switch (type) {
            case SOLO: {
                Type = "&8Solo".replaceAll("&", "\u00a7");
                break;
            }
            case DOUBLE: {
                Type = "&8Doubles".replaceAll("&", "\u00a7");
                break;
            }
            case _3V3V3V3: {
                Type = "&83v3v3v3".replaceAll("&", "\u00a7");
                break;
            }
            case _4V4V4V4: {
                Type = "&84v4v4v4".replaceAll("&", "\u00a7");
                break;
            }
            default:
                break;
        }
        // The material is looked up through utile.getMaterial with the numeric argument 401.
        ItemStack Random = new ItemStack(this.utile.getMaterial(401));
        ItemMeta meta = Random.getItemMeta();
        meta.setDisplayName("&aRandom Map".replaceAll("&", "\u00a7"));
        ArrayList<String> Lore = new ArrayList<String>();
        Lore.add(Type);
        Lore.add(" ");
        // The count is taken when the page is built. It stays fixed unless this method is called
        // again for the page.
        Lore.add("&7Available Maps: &a".replaceAll("&", "\u00a7") + Integer.toString(this.getCountOfArenaByType(type)));
        Lore.add(" ");
        Lore.add("&aClick to Play".replaceAll("&", "\u00a7"));
        meta.setLore(Lore);
        Random.setItemMeta(meta);
        inv.setItem(39, Random);
    }

    /**
     * Builds the paged selection menus for the four arena types. Each type starts with one page
     * that has a back arrow, a random-map entry and a rejoin entry, and every arena is then placed
     * on the last page of its type. The menu items copy arena status and player counts at build
     * time.
     */
    public void CreeazaInventarele() {
        ItemStack GoBack = new ItemStack(Material.ARROW);
        ItemMeta meta1 = GoBack.getItemMeta();
        meta1.setDisplayName("&aGo Back".replaceAll("&", "\u00a7"));
        ArrayList<String> Lore1 = new ArrayList<String>();
        Lore1.add("&7To Play Bed Wars".replaceAll("&", "\u00a7"));
        meta1.setLore(Lore1);
        GoBack.setItemMeta(meta1);
        // 54 slots means six rows of nine. Slot 49 is the middle of the bottom row.
        Inventory BedWarsSolo = this.getServer().createInventory(null, 54, "&8Bed Wars Solo".replaceAll("&", "\u00a7"));
        BedWarsSolo.setItem(49, GoBack);
        this.AddRandomMapInMenu(BedWarsSolo, ArenaType.SOLO);
        this.AddRejoinMapInMenu(BedWarsSolo);
        ArrayList<Inventory> Solo = new ArrayList<Inventory>();
        Solo.add(BedWarsSolo);
        this.ArenaMenu.put(ArenaType.SOLO, Solo);
        Inventory BedWarsDoubles = this.getServer().createInventory(null, 54, "&8Bed Wars Doubles".replaceAll("&", "\u00a7"));
        BedWarsDoubles.setItem(49, GoBack);
        this.AddRandomMapInMenu(BedWarsDoubles, ArenaType.DOUBLE);
        this.AddRejoinMapInMenu(BedWarsDoubles);
        ArrayList<Inventory> Doubles = new ArrayList<Inventory>();
        Doubles.add(BedWarsDoubles);
        this.ArenaMenu.put(ArenaType.DOUBLE, Doubles);
        Inventory BedWars3v3v3v3 = this.getServer().createInventory(null, 54, "&8Bed Wars 3v3v3v3".replaceAll("&", "\u00a7"));
        BedWars3v3v3v3.setItem(49, GoBack);
        this.AddRandomMapInMenu(BedWars3v3v3v3, ArenaType._3V3V3V3);
        this.AddRejoinMapInMenu(BedWars3v3v3v3);
        ArrayList<Inventory> _3v3v3v3 = new ArrayList<Inventory>();
        _3v3v3v3.add(BedWars3v3v3v3);
        this.ArenaMenu.put(ArenaType._3V3V3V3, _3v3v3v3);
        Inventory BedWars4v4v4v4 = this.getServer().createInventory(null, 54, "&8Bed Wars 4v4v4v4".replaceAll("&", "\u00a7"));
        BedWars4v4v4v4.setItem(49, GoBack);
        this.AddRandomMapInMenu(BedWars4v4v4v4, ArenaType._4V4V4V4);
        this.AddRejoinMapInMenu(BedWars4v4v4v4);
        ArrayList<Inventory> _4v4v4v4 = new ArrayList<Inventory>();
        _4v4v4v4.add(BedWars4v4v4v4);
        this.ArenaMenu.put(ArenaType._4V4V4V4, _4v4v4v4);
        // arena slots fill the inner columns of rows 2-4; a full page opens a new one
        int indexSolo = 10;
        int indexDoubles = 10;
        int index3v3v3v3 = 10;
        int index4v4v4v4 = 10;
        // Every arena is checked against all four types. An arena whose type is none of these four
        // is not placed in any menu.
        for (String arena : this.Arene.keySet()) {
            ItemMeta backMeta;
            ItemStack back;
            ItemMeta meta;
            ItemStack next;
            if (this.Arene.get(arena).getType().equals(ArenaType.SOLO)) {
                this.addArenaToInventory(arena, this.ArenaMenu.get(ArenaType.SOLO).get(this.ArenaMenu.get(ArenaType.SOLO).size() - 1), indexSolo, ArenaType.SOLO);
                // After slot 16, the index becomes 17 and then jumps by two to 19, which skips the
                // right-edge slot 17 and the left-edge slot 18 of the next row. After slot 25, the
                // index goes 26 to 28 the same way.
                if (++indexSolo == 17 || indexSolo == 26) {
                    indexSolo += 2;
                }
                // Reaching 35 means slot 34, the 21st arena slot, has just been filled. The full
                // page gets a Next arrow in slot 26, which lies in the skipped edge column, so it
                // never covers an arena. A new page is started even when no further Solo arena
                // follows.
                if (indexSolo == 35) {
                    next = new ItemStack(Material.ARROW);
                    meta = next.getItemMeta();
                    meta.setDisplayName("&aNext".replaceAll("&", "\u00a7"));
                    ArrayList<String> Lore = new ArrayList<String>();
                    Lore.add("&7To next page".replaceAll("&", "\u00a7"));
                    meta.setLore(Lore);
                    next.setItemMeta(meta);
                    this.ArenaMenu.get(ArenaType.SOLO).get(this.ArenaMenu.get(ArenaType.SOLO).size() - 1).setItem(26, next);
                    // The new page has the same title as the first Solo page, and it becomes the
                    // last list element, so the next Solo arena goes there starting at slot 10.
                    this.ArenaMenu.get(ArenaType.SOLO).add(this.getServer().createInventory(null, 54, "&8Bed Wars Solo".replaceAll("&", "\u00a7")));
                    indexSolo = 10;
                    back = new ItemStack(Material.ARROW);
                    backMeta = back.getItemMeta();
                    backMeta.setDisplayName("&aGo Back".replaceAll("&", "\u00a7"));
                    ArrayList<String> backLore = new ArrayList<String>();
                    backLore.add("&7To previous page".replaceAll("&", "\u00a7"));
                    backMeta.setLore(backLore);
                    back.setItemMeta(backMeta);
                    // Later pages carry a back arrow in slot 49 whose lore reads "To previous
                    // page". The first page's arrow in that slot reads "To Play Bed Wars".
                    this.ArenaMenu.get(ArenaType.SOLO).get(this.ArenaMenu.get(ArenaType.SOLO).size() - 1).setItem(49, back);
                    this.AddRandomMapInMenu(this.ArenaMenu.get(ArenaType.SOLO).get(this.ArenaMenu.get(ArenaType.SOLO).size() - 1), ArenaType.SOLO);
                    this.AddRejoinMapInMenu(this.ArenaMenu.get(ArenaType.SOLO).get(this.ArenaMenu.get(ArenaType.SOLO).size() - 1));
                }
            }
            // Doubles follow the same slot walk and page rollover as Solo, with their own index.
            if (this.Arene.get(arena).getType().equals(ArenaType.DOUBLE)) {
                this.addArenaToInventory(arena, this.ArenaMenu.get(ArenaType.DOUBLE).get(this.ArenaMenu.get(ArenaType.DOUBLE).size() - 1), indexDoubles, ArenaType.DOUBLE);
                if (++indexDoubles == 17 || indexDoubles == 26) {
                    indexDoubles += 2;
                }
                if (indexDoubles == 35) {
                    next = new ItemStack(Material.ARROW);
                    meta = next.getItemMeta();
                    meta.setDisplayName("&aNext".replaceAll("&", "\u00a7"));
                    ArrayList<String> Lore = new ArrayList<String>();
                    Lore.add("&7To next page".replaceAll("&", "\u00a7"));
                    meta.setLore(Lore);
                    next.setItemMeta(meta);
                    this.ArenaMenu.get(ArenaType.DOUBLE).get(this.ArenaMenu.get(ArenaType.DOUBLE).size() - 1).setItem(26, next);
                    this.ArenaMenu.get(ArenaType.DOUBLE).add(this.getServer().createInventory(null, 54, "&8Bed Wars Doubles".replaceAll("&", "\u00a7")));
                    indexDoubles = 10;
                    back = new ItemStack(Material.ARROW);
                    backMeta = back.getItemMeta();
                    backMeta.setDisplayName("&aGo Back".replaceAll("&", "\u00a7"));
                    ArrayList<String> backLore = new ArrayList<String>();
                    backLore.add("&7To previous page".replaceAll("&", "\u00a7"));
                    backMeta.setLore(backLore);
                    back.setItemMeta(backMeta);
                    this.ArenaMenu.get(ArenaType.DOUBLE).get(this.ArenaMenu.get(ArenaType.DOUBLE).size() - 1).setItem(49, back);
                    this.AddRandomMapInMenu(this.ArenaMenu.get(ArenaType.DOUBLE).get(this.ArenaMenu.get(ArenaType.DOUBLE).size() - 1), ArenaType.DOUBLE);
                    this.AddRejoinMapInMenu(this.ArenaMenu.get(ArenaType.DOUBLE).get(this.ArenaMenu.get(ArenaType.DOUBLE).size() - 1));
                }
            }
            // 3v3v3v3 follows the same slot walk and page rollover, with its own index.
            if (this.Arene.get(arena).getType().equals(ArenaType._3V3V3V3)) {
                this.addArenaToInventory(arena, this.ArenaMenu.get(ArenaType._3V3V3V3).get(this.ArenaMenu.get(ArenaType._3V3V3V3).size() - 1), index3v3v3v3, ArenaType._3V3V3V3);
                if (++index3v3v3v3 == 17 || index3v3v3v3 == 26) {
                    index3v3v3v3 += 2;
                }
                if (index3v3v3v3 == 35) {
                    next = new ItemStack(Material.ARROW);
                    meta = next.getItemMeta();
                    meta.setDisplayName("&aNext".replaceAll("&", "\u00a7"));
                    ArrayList<String> Lore = new ArrayList<String>();
                    Lore.add("&7To next page".replaceAll("&", "\u00a7"));
                    meta.setLore(Lore);
                    next.setItemMeta(meta);
                    this.ArenaMenu.get(ArenaType._3V3V3V3).get(this.ArenaMenu.get(ArenaType._3V3V3V3).size() - 1).setItem(26, next);
                    this.ArenaMenu.get(ArenaType._3V3V3V3).add(this.getServer().createInventory(null, 54, "&8Bed Wars 3v3v3v3".replaceAll("&", "\u00a7")));
                    index3v3v3v3 = 10;
                    back = new ItemStack(Material.ARROW);
                    backMeta = back.getItemMeta();
                    backMeta.setDisplayName("&aGo Back".replaceAll("&", "\u00a7"));
                    ArrayList<String> backLore = new ArrayList<String>();
                    backLore.add("&7To previous page".replaceAll("&", "\u00a7"));
                    backMeta.setLore(backLore);
                    back.setItemMeta(backMeta);
                    this.ArenaMenu.get(ArenaType._3V3V3V3).get(this.ArenaMenu.get(ArenaType._3V3V3V3).size() - 1).setItem(49, back);
                    this.AddRandomMapInMenu(this.ArenaMenu.get(ArenaType._3V3V3V3).get(this.ArenaMenu.get(ArenaType._3V3V3V3).size() - 1), ArenaType._3V3V3V3);
                    this.AddRejoinMapInMenu(this.ArenaMenu.get(ArenaType._3V3V3V3).get(this.ArenaMenu.get(ArenaType._3V3V3V3).size() - 1));
                }
            }
            // 4v4v4v4 follows the same slot walk. The conditions are inverted with continue, but
            // the behaviour matches the other three branches.
            if (!this.Arene.get(arena).getType().equals(ArenaType._4V4V4V4)) continue;
            this.addArenaToInventory(arena, this.ArenaMenu.get(ArenaType._4V4V4V4).get(this.ArenaMenu.get(ArenaType._4V4V4V4).size() - 1), index4v4v4v4, ArenaType._4V4V4V4);
            if (++index4v4v4v4 == 17 || index4v4v4v4 == 26) {
                index4v4v4v4 += 2;
            }
            if (index4v4v4v4 != 35) continue;
            next = new ItemStack(Material.ARROW);
            meta = next.getItemMeta();
            meta.setDisplayName("&aNext".replaceAll("&", "\u00a7"));
            ArrayList<String> Lore = new ArrayList<String>();
            Lore.add("&7To next page".replaceAll("&", "\u00a7"));
            meta.setLore(Lore);
            next.setItemMeta(meta);
            this.ArenaMenu.get(ArenaType._4V4V4V4).get(this.ArenaMenu.get(ArenaType._4V4V4V4).size() - 1).setItem(26, next);
            this.ArenaMenu.get(ArenaType._4V4V4V4).add(this.getServer().createInventory(null, 54, "&8Bed Wars 4v4v4v4".replaceAll("&", "\u00a7")));
            index4v4v4v4 = 10;
            back = new ItemStack(Material.ARROW);
            backMeta = back.getItemMeta();
            backMeta.setDisplayName("&aGo Back".replaceAll("&", "\u00a7"));
            ArrayList<String> backLore = new ArrayList<String>();
            backLore.add("&7To previous page".replaceAll("&", "\u00a7"));
            backMeta.setLore(backLore);
            back.setItemMeta(backMeta);
            this.ArenaMenu.get(ArenaType._4V4V4V4).get(this.ArenaMenu.get(ArenaType._4V4V4V4).size() - 1).setItem(49, back);
            this.AddRandomMapInMenu(this.ArenaMenu.get(ArenaType._4V4V4V4).get(this.ArenaMenu.get(ArenaType._4V4V4V4).size() - 1), ArenaType._4V4V4V4);
            this.AddRejoinMapInMenu(this.ArenaMenu.get(ArenaType._4V4V4V4).get(this.ArenaMenu.get(ArenaType._4V4V4V4).size() - 1));
        }
    }

    /**
     * Writes one arena entry into the given slot. The arena name must exist in Arene, or the
     * status lookup throws NullPointerException.
     */
    public void addArenaToInventory(String arena, Inventory inv, int slot, ArenaType type) {
        String Type = "";
        String Status = "";
        switch (type) {
            case SOLO: {
                Type = "&8Solo".replaceAll("&", "\u00a7");
                break;
            }
            case DOUBLE: {
                Type = "&8Doubles".replaceAll("&", "\u00a7");
                break;
            }
            case _3V3V3V3: {
                Type = "&83v3v3v3".replaceAll("&", "\u00a7");
                break;
            }
            case _4V4V4V4: {
                Type = "&84v4v4v4".replaceAll("&", "\u00a7");
                break;
            }
            default:
                break;
        }
        // WAITING, BEGIN, IN_GAME and ENDING each get a coloured label. Any other status leaves
        // the Status line with an empty value.
        switch (this.Arene.get(arena).getStatus()) {
            case WAITING: {
                Status = "&aWaiting...".replaceAll("&", "\u00a7");
                break;
            }
            case BEGIN: {
                Status = "&eBegin".replaceAll("&", "\u00a7");
                break;
            }
            case IN_GAME: {
                Status = "&4In Game".replaceAll("&", "\u00a7");
                break;
            }
            case ENDING: {
                Status = "&cEnding".replaceAll("&", "\u00a7");
                break;
            }
            default:
                break;
        }
        // The material comes from utile.getMaterial with the numeric argument 339.
        ItemStack item = new ItemStack(this.utile.getMaterial(339));
        ItemMeta meta = item.getItemMeta();
        // The display name is the green colour prefix followed by the exact arena key.
        meta.setDisplayName("&a".replaceAll("&", "\u00a7") + arena);
        ArrayList<String> Lore = new ArrayList<String>();
        Lore.add(Type);
        Lore.add(" ");
        // The player count and status are read once, when the item is built.
        Lore.add("&7Online Players: &a".replaceAll("&", "\u00a7") + Integer.toString(this.Arene.get(arena).getPlayersCount()));
        Lore.add("&7Status: ".replaceAll("&", "\u00a7") + Status);
        Lore.add(" ");
        Lore.add("&a\ud83e\udc46 Click to play!".replaceAll("&", "\u00a7"));
        meta.setLore(Lore);
        item.setItemMeta(meta);
        inv.setItem(slot, item);
    }

    /**
     * Counts the arenas whose type equals the argument. It returns 0 when there are none, for
     * example when Arene is still empty before CreeazaArenele has run.
     */
    public int getCountOfArenaByType(ArenaType type) {
        int c = 0;
        for (String arena : this.Arene.keySet()) {
            if (!this.Arene.get(arena).getType().equals(type)) continue;
            ++c;
        }
        return c;
    }

    /**
     * Spawns three stacked nameplate stands above every join location and records them per join
     * type and index. It returns straight away when no join locations are configured.
     */
    public void CreeazaArmorStand() {
        if (this.l.NPCJoinLocations.isEmpty()) {
            return;
        }
        // Each mode key is later passed to JoinType.valueOf, which is case-sensitive and throws
        // IllegalArgumentException for a key that names no constant. getMode and getPlayers
        // compare the same key ignoring case.
        for (String mode : this.l.NPCJoinLocations.keySet()) {
            HashMap<Integer, ArrayList<ArmorStand>> stands = new HashMap<>();
            for (Integer i : this.l.NPCJoinLocations.get(mode).keySet()) {
                // three stacked hologram lines, bottom to top
                ArrayList<ArmorStand> armorStands = new ArrayList<ArmorStand>();
                // A clone is used so that moving the Y coordinate never changes the stored join
                // location.
                Location location = this.l.NPCJoinLocations.get(mode).get(i).clone();
                // A base Y of 64 gives stands near 63.7 (Line3), 64.0 (Line2) and 64.3 (Line1).
                // 0.3f widens to about 0.30000001, so the heights carry that float error.
                location.setY(location.getY() - 0.3f);
                World world = location.getWorld();
                // The bottom stand has no metadata. Only the middle and top stands are tagged with
                // the mode name as both key and value.
                ArmorStand armorStand = world.spawn(location, ArmorStand.class);
                armorStand.setGravity(false);
                armorStand.setVisible(false);
                armorStand.setFallDistance(7.0f);
                // The placeholders are filled before the colour conversion, so ampersand codes
                // inside the mode label and the player count also become formatting. If getMode
                // returns null for an unrecognised key, replaceAll throws NullPointerException.
                armorStand.setCustomName(this.m.getMessages("Line3").replaceAll("%mode%", this.getMode(mode)).replaceAll("%version%", "v1.5").replaceAll("%players%", this.getPlayers(mode)).replaceAll("&", "\u00a7"));
                armorStand.setCustomNameVisible(true);
                armorStand.setVisible(false);
                armorStands.add(armorStand);
                // Raising Y by 0.3 twice from the lowered base puts the three stands 0.3 apart.
                location.setY(location.getY() + 0.3f);
                armorStand = world.spawn(location, ArmorStand.class);
                armorStand.setMetadata(mode, new FixedMetadataValue(this, mode));
                armorStand.setGravity(false);
                armorStand.setVisible(false);
                armorStand.setFallDistance(7.0f);
                armorStand.setCustomName(this.m.getMessages("Line2").replaceAll("%mode%", this.getMode(mode)).replaceAll("%version%", "v1.5").replaceAll("%players%", this.getPlayers(mode)).replaceAll("&", "\u00a7"));
                armorStand.setCustomNameVisible(true);
                armorStand.setVisible(false);
                armorStands.add(armorStand);
                location.setY(location.getY() + 0.3f);
                armorStand = world.spawn(location, ArmorStand.class);
                armorStand.setMetadata(mode, new FixedMetadataValue(this, mode));
                armorStand.setGravity(false);
                armorStand.setVisible(false);
                armorStand.setFallDistance(7.0f);
                armorStand.setCustomName(this.m.getMessages("Line1").replaceAll("%mode%", this.getMode(mode)).replaceAll("%version%", "v1.5").replaceAll("%players%", this.getPlayers(mode)).replaceAll("&", "\u00a7"));
                armorStand.setCustomNameVisible(true);
                armorStand.setVisible(false);
                armorStands.add(armorStand);
                stands.put(i, armorStands);
            }
            // Each mode gets a new inner map, so a repeated call replaces that mode's earlier
            // stand lists in ArmorStands without removing the old stands from the world.
            this.ArmorStands.put(Inventare.JoinType.valueOf(mode), stands);
        }
    }

    /**
     * Turns a join-mode key into an aqua label, ignoring case. For example, "double" gives the
     * Doubles label. Any other key returns null.
     */
    public String getMode(String mode) {
        if (mode.equalsIgnoreCase("Solo")) {
            return "&bSolo".replaceAll("&", "\u00a7");
        }
        if (mode.equalsIgnoreCase("Double")) {
            return "&bDoubles".replaceAll("&", "\u00a7");
        }
        if (mode.equalsIgnoreCase("_3v3v3v3")) {
            return "&b3v3v3v3".replaceAll("&", "\u00a7");
        }
        if (mode.equalsIgnoreCase("_4v4v4v4")) {
            return "&b4v4v4v4".replaceAll("&", "\u00a7");
        }
        return null;
    }

    /**
     * Adds up the current player counts of all arenas of the mode's type and returns the total,
     * formatted bold yellow. For example, two Solo arenas holding 3 and 2 players give 5.
     */
    public String getPlayers(String mode) {
        ArenaType type = null;
        int c = 0;
        if (mode.equalsIgnoreCase("Solo")) {
            type = ArenaType.SOLO;
        }
        if (mode.equalsIgnoreCase("Double")) {
            type = ArenaType.DOUBLE;
        }
        if (mode.equalsIgnoreCase("_3v3v3v3")) {
            type = ArenaType._3V3V3V3;
        }
        if (mode.equalsIgnoreCase("_4v4v4v4")) {
            type = ArenaType._4V4V4V4;
        }
        // For an unknown mode, type stays null, no arena type equals it, and the result is 0.
        for (ArenaManager arena : this.Arene.values()) {
            if (!arena.getType().equals(type)) continue;
            c += arena.getPlayersCount();
        }
        if (c == 1) {
            return "&e&l%players%".replaceAll("%players%", Integer.toString(c)).replaceAll("&", "\u00a7");
        }
        return "&e&l%players%".replaceAll("%players%", Integer.toString(c)).replaceAll("&", "\u00a7");
    }

    /**
     * Walks the NPCJoin keys in config.yml instead of the stored map. Every configured mode must
     * have a JoinType constant and a stand list at each numeric index, or valueOf, parseInt or the
     * map lookups throw.
     */
    public void RemoveArmorStands() {
        FileConfiguration Config = this.getConfig();
        if (!Config.contains("NPCJoin")) {
            return;
        }
        for (String mode : Config.getConfigurationSection("NPCJoin").getKeys(false)) {
            for (String i : Config.getConfigurationSection("NPCJoin." + mode).getKeys(false)) {
                // The stands are removed from the world but stay in ArmorStands.
                this.ArmorStands.get(Inventare.JoinType.valueOf(mode)).get(Integer.parseInt(i)).get(0).remove();
                this.ArmorStands.get(Inventare.JoinType.valueOf(mode)).get(Integer.parseInt(i)).get(1).remove();
                this.ArmorStands.get(Inventare.JoinType.valueOf(mode)).get(Integer.parseInt(i)).get(2).remove();
            }
        }
    }

    /**
     * Finds the first arena whose rejoin map has a key matching the player's name, after colour
     * codes are stripped from both and case is ignored. Hash order decides which arena wins if
     * several match. It returns null when none match.
     */
    public ArenaManager getArenaRejoin(Player Jucator) {
        for (ArenaManager arena : this.Arene.values()) {
            for (String jucator : arena.getReJoin().keySet()) {
                if (!ChatColor.stripColor(jucator).equalsIgnoreCase(org.bukkit.ChatColor.stripColor(Jucator.getName()))) continue;
                return arena;
            }
        }
        return null;
    }

    public void SpawnToggleMode(Player Jucator) {
    }

    /**
     * For every leaderboard section in config.yml (ToggleMode, Kills, WinsAndLootsChests), this
     * spawns five invisible stands. One sits at the configured point and the others at plus and
     * minus one block on X and on Z, which makes a plus shape. Every stand is tagged with metadata
     * keyed by the section name.
     */
    public void spawnStands() {
        FileConfiguration Config = this.getConfig();
        if (this.getConfig().contains("LeaderBoard.ToggleMode")) {
            // getWorld returns null when the named world is not loaded, and spawn would then throw
            // NullPointerException. Only the first section's stands would exist at that point, and
            // later sections would be skipped.
            ArmorStand ToggleMode = this.getServer().getWorld(Config.getString("LeaderBoard.ToggleMode.World")).spawn(new Location(this.getServer().getWorld(Config.getString("LeaderBoard.ToggleMode.World")), Config.getDouble("LeaderBoard.ToggleMode.X"), Config.getDouble("LeaderBoard.ToggleMode.Y"), Config.getDouble("LeaderBoard.ToggleMode.Z")), ArmorStand.class);
            ToggleMode.setCustomNameVisible(false);
            ToggleMode.setVisible(false);
            ToggleMode.setMetadata("ToggleMode", new FixedMetadataValue(this, "ToggleMode"));
            // The stands are not stored in any field. They leave the world only through entity
            // sweeps such as the one in onDisable.
            ArmorStand ToggleMode1 = this.getServer().getWorld(Config.getString("LeaderBoard.ToggleMode.World")).spawn(new Location(this.getServer().getWorld(Config.getString("LeaderBoard.ToggleMode.World")), Config.getDouble("LeaderBoard.ToggleMode.X") + 1.0, Config.getDouble("LeaderBoard.ToggleMode.Y"), Config.getDouble("LeaderBoard.ToggleMode.Z")), ArmorStand.class);
            ToggleMode1.setCustomNameVisible(false);
            ToggleMode1.setVisible(false);
            ToggleMode1.setMetadata("ToggleMode", new FixedMetadataValue(this, "ToggleMode"));
            ArmorStand ToggleMode2 = this.getServer().getWorld(Config.getString("LeaderBoard.ToggleMode.World")).spawn(new Location(this.getServer().getWorld(Config.getString("LeaderBoard.ToggleMode.World")), Config.getDouble("LeaderBoard.ToggleMode.X") - 1.0, Config.getDouble("LeaderBoard.ToggleMode.Y"), Config.getDouble("LeaderBoard.ToggleMode.Z")), ArmorStand.class);
            ToggleMode2.setCustomNameVisible(false);
            ToggleMode2.setVisible(false);
            ToggleMode2.setMetadata("ToggleMode", new FixedMetadataValue(this, "ToggleMode"));
            ArmorStand ToggleMode3 = this.getServer().getWorld(Config.getString("LeaderBoard.ToggleMode.World")).spawn(new Location(this.getServer().getWorld(Config.getString("LeaderBoard.ToggleMode.World")), Config.getDouble("LeaderBoard.ToggleMode.X"), Config.getDouble("LeaderBoard.ToggleMode.Y"), Config.getDouble("LeaderBoard.ToggleMode.Z") + 1.0), ArmorStand.class);
            ToggleMode3.setCustomNameVisible(false);
            ToggleMode3.setVisible(false);
            ToggleMode3.setMetadata("ToggleMode", new FixedMetadataValue(this, "ToggleMode"));
            ArmorStand ToggleMode4 = this.getServer().getWorld(Config.getString("LeaderBoard.ToggleMode.World")).spawn(new Location(this.getServer().getWorld(Config.getString("LeaderBoard.ToggleMode.World")), Config.getDouble("LeaderBoard.ToggleMode.X"), Config.getDouble("LeaderBoard.ToggleMode.Y"), Config.getDouble("LeaderBoard.ToggleMode.Z") - 1.0), ArmorStand.class);
            ToggleMode4.setCustomNameVisible(false);
            ToggleMode4.setVisible(false);
            ToggleMode4.setMetadata("ToggleMode", new FixedMetadataValue(this, "ToggleMode"));
        }
        // Kills uses the same five-stand plus layout, tagged "Kills".
        if (this.getConfig().contains("LeaderBoard.Kills")) {
            ArmorStand Kills = this.getServer().getWorld(Config.getString("LeaderBoard.Kills.World")).spawn(new Location(this.getServer().getWorld(Config.getString("LeaderBoard.Kills.World")), Config.getDouble("LeaderBoard.Kills.X"), Config.getDouble("LeaderBoard.Kills.Y"), Config.getDouble("LeaderBoard.Kills.Z")), ArmorStand.class);
            Kills.setCustomNameVisible(false);
            Kills.setVisible(false);
            Kills.setMetadata("Kills", new FixedMetadataValue(this, "Kills"));
            ArmorStand Kills1 = this.getServer().getWorld(Config.getString("LeaderBoard.Kills.World")).spawn(new Location(this.getServer().getWorld(Config.getString("LeaderBoard.Kills.World")), Config.getDouble("LeaderBoard.Kills.X") + 1.0, Config.getDouble("LeaderBoard.Kills.Y"), Config.getDouble("LeaderBoard.Kills.Z")), ArmorStand.class);
            Kills1.setCustomNameVisible(false);
            Kills1.setVisible(false);
            Kills1.setMetadata("Kills", new FixedMetadataValue(this, "Kills"));
            ArmorStand Kills2 = this.getServer().getWorld(Config.getString("LeaderBoard.Kills.World")).spawn(new Location(this.getServer().getWorld(Config.getString("LeaderBoard.Kills.World")), Config.getDouble("LeaderBoard.Kills.X") - 1.0, Config.getDouble("LeaderBoard.Kills.Y"), Config.getDouble("LeaderBoard.Kills.Z")), ArmorStand.class);
            Kills2.setCustomNameVisible(false);
            Kills2.setVisible(false);
            Kills2.setMetadata("Kills", new FixedMetadataValue(this, "Kills"));
            ArmorStand Kills3 = this.getServer().getWorld(Config.getString("LeaderBoard.Kills.World")).spawn(new Location(this.getServer().getWorld(Config.getString("LeaderBoard.Kills.World")), Config.getDouble("LeaderBoard.Kills.X"), Config.getDouble("LeaderBoard.Kills.Y"), Config.getDouble("LeaderBoard.Kills.Z") + 1.0), ArmorStand.class);
            Kills3.setCustomNameVisible(false);
            Kills3.setVisible(false);
            Kills3.setMetadata("Kills", new FixedMetadataValue(this, "Kills"));
            ArmorStand Kills4 = this.getServer().getWorld(Config.getString("LeaderBoard.Kills.World")).spawn(new Location(this.getServer().getWorld(Config.getString("LeaderBoard.Kills.World")), Config.getDouble("LeaderBoard.Kills.X"), Config.getDouble("LeaderBoard.Kills.Y"), Config.getDouble("LeaderBoard.Kills.Z") - 1.0), ArmorStand.class);
            Kills4.setCustomNameVisible(false);
            Kills4.setVisible(false);
            Kills4.setMetadata("Kills", new FixedMetadataValue(this, "Kills"));
        }
        // The config section and the metadata key are both "WinsAndLootsChests". Listeners that
        // look for this tag must use that exact spelling.
        if (this.getConfig().contains("LeaderBoard.WinsAndLootsChests")) {
            ArmorStand WinsAndLootChests = this.getServer().getWorld(Config.getString("LeaderBoard.WinsAndLootsChests.World")).spawn(new Location(this.getServer().getWorld(Config.getString("LeaderBoard.WinsAndLootsChests.World")), Config.getDouble("LeaderBoard.WinsAndLootsChests.X"), Config.getDouble("LeaderBoard.WinsAndLootsChests.Y"), Config.getDouble("LeaderBoard.WinsAndLootsChests.Z")), ArmorStand.class);
            WinsAndLootChests.setCustomNameVisible(false);
            WinsAndLootChests.setVisible(false);
            WinsAndLootChests.setMetadata("WinsAndLootsChests", new FixedMetadataValue(this, "WinsAndLootsChests"));
            ArmorStand WinsAndLootChests1 = this.getServer().getWorld(Config.getString("LeaderBoard.WinsAndLootsChests.World")).spawn(new Location(this.getServer().getWorld(Config.getString("LeaderBoard.WinsAndLootsChests.World")), Config.getDouble("LeaderBoard.WinsAndLootsChests.X") + 1.0, Config.getDouble("LeaderBoard.WinsAndLootsChests.Y"), Config.getDouble("LeaderBoard.WinsAndLootsChests.Z")), ArmorStand.class);
            WinsAndLootChests1.setCustomNameVisible(false);
            WinsAndLootChests1.setVisible(false);
            WinsAndLootChests1.setMetadata("WinsAndLootsChests", new FixedMetadataValue(this, "WinsAndLootsChests"));
            ArmorStand WinsAndLootChests2 = this.getServer().getWorld(Config.getString("LeaderBoard.WinsAndLootsChests.World")).spawn(new Location(this.getServer().getWorld(Config.getString("LeaderBoard.WinsAndLootsChests.World")), Config.getDouble("LeaderBoard.WinsAndLootsChests.X") - 1.0, Config.getDouble("LeaderBoard.WinsAndLootsChests.Y"), Config.getDouble("LeaderBoard.WinsAndLootsChests.Z")), ArmorStand.class);
            WinsAndLootChests2.setCustomNameVisible(false);
            WinsAndLootChests2.setVisible(false);
            WinsAndLootChests2.setMetadata("WinsAndLootsChests", new FixedMetadataValue(this, "WinsAndLootsChests"));
            ArmorStand WinsAndLootChests3 = this.getServer().getWorld(Config.getString("LeaderBoard.WinsAndLootsChests.World")).spawn(new Location(this.getServer().getWorld(Config.getString("LeaderBoard.WinsAndLootsChests.World")), Config.getDouble("LeaderBoard.WinsAndLootsChests.X"), Config.getDouble("LeaderBoard.WinsAndLootsChests.Y"), Config.getDouble("LeaderBoard.WinsAndLootsChests.Z") + 1.0), ArmorStand.class);
            WinsAndLootChests3.setCustomNameVisible(false);
            WinsAndLootChests3.setVisible(false);
            WinsAndLootChests3.setMetadata("WinsAndLootsChests", new FixedMetadataValue(this, "WinsAndLootsChests"));
            ArmorStand WinsAndLootChests4 = this.getServer().getWorld(Config.getString("LeaderBoard.WinsAndLootsChests.World")).spawn(new Location(this.getServer().getWorld(Config.getString("LeaderBoard.WinsAndLootsChests.World")), Config.getDouble("LeaderBoard.WinsAndLootsChests.X"), Config.getDouble("LeaderBoard.WinsAndLootsChests.Y"), Config.getDouble("LeaderBoard.WinsAndLootsChests.Z") - 1.0), ArmorStand.class);
            WinsAndLootChests4.setCustomNameVisible(false);
            WinsAndLootChests4.setVisible(false);
            WinsAndLootChests4.setMetadata("WinsAndLootsChests", new FixedMetadataValue(this, "WinsAndLootsChests"));
        }
    }

    /**
     * A nested enum, so other code refers to it as Main.EnemyTracking. It has ten constants, and
     * this class only declares them.
     */
    public static enum EnemyTracking {
        RED,
        BLUE,
        GREEN,
        YELLOW,
        AQUA,
        WHITE,
        PINK,
        GRAY,
        NULL,
        NOPLAYERSALIVE;

    }

}
