package ro.Dorrevio.Utile;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Color;
import org.bukkit.FireworkEffect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Firework;
import org.bukkit.entity.IronGolem;
import org.bukkit.entity.Player;
import org.bukkit.entity.Silverfish;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.Team;

import ro.Dorrevio.Arena.ArenaManager;
import ro.Dorrevio.Arena.Trap;
import ro.Dorrevio.BedWars.Main;
import ro.Dorrevio.Evenimente.EventsUtile;
import ro.Dorrevio.Inventare.Inventare;
import ro.Dorrevio.NPCManager.NPC;
import ro.Dorrevio.NPCManager.PacketReader;
import ro.Dorrevio.Player.PlayerManager;
import ro.Dorrevio.Team.PlayerTeam;
import ro.Dorrevio.Team.TeamManager;

/**
 * Shared helpers of the plug-in: messages, titles, items, menus, the lobby NPCs, holograms and
 * leaderboards, the hub sidebar, tab visibility, traps, invisibility and fireworks.
 * Main builds this object before files, m, l and Shop exist, so only plugin is kept and
 * everything else is read when a method runs.
 */
public class Utile {

	private Main plugin;
	/**
	 * Made on first use: EventsUtile reads plugin.utile in its constructor, which is only set
	 * once this constructor has returned.
	 */
	private EventsUtile events;

	/** The leaderboard modes, in the order NPCEvent toggles through them. */
	private static final String[] Modes = { "All Modes", "Solo", "Doubles", "Teams", "3v3v3v3", "4v4v4v4" };
	/** Stats.yml progress needed for one level; ArenaManager levels up at it. */
	public static final int MaxProgress = 5000;
	/** Entries shown on each leaderboard. */
	private static final int TopSize = 10;

	public Utile(Main plugin) {
		this.plugin = plugin;
	}

	private EventsUtile events() {
		if (events == null)
			events = new EventsUtile(plugin);
		return events;
	}

	// ---------------------------------------------------------------- config and data access

	public String getMessage(String key) {
		return plugin.m.getMessages(key);
	}

	public FileConfiguration getFileConfiguration(String nume) {
		return plugin.files.getFileConfiguration(nume);
	}

	public FileConfiguration getArena(String nume) {
		return plugin.files.getArena(nume);
	}

	/**
	 * Every YAML file of the plug-in stores items by their legacy numeric id.
	 */
	@SuppressWarnings("deprecation")
	public Material getMaterial(int id) {
		return Material.getMaterial(id);
	}

	/**
	 * Builds the Items.yml item called item. Mode "g" only returns it (every call gives an equal
	 * stack, the callers compare with equals), "s" also puts it at its 1-based Slot, "r" removes
	 * it from the inventory wherever it is.
	 */
	public ItemStack getItems(Player Jucator, String item, String mode) {
		FileConfiguration Items = plugin.files.Items;
		String path = "Items." + item;
		ItemStack itemStack = new ItemStack(getMaterial(Items.getInt(path + ".Material")), 1, (short) Items.getInt(path + ".Data"));
		ItemMeta meta = itemStack.getItemMeta();
		if (meta != null) {
			meta.setDisplayName(Items.getString(path + ".Name", "").replaceAll("&", "\u00a7"));
			List<String> Lore = new ArrayList<String>();
			for (String line : Items.getStringList(path + ".Description"))
				Lore.add(line.replaceAll("&", "\u00a7"));
			meta.setLore(Lore);
			itemStack.setItemMeta(meta);
		}
		if (mode.equalsIgnoreCase("s"))
			Jucator.getInventory().setItem(Items.getInt(path + ".Slot") - 1, itemStack);
		else if (mode.equalsIgnoreCase("r"))
			Jucator.getInventory().remove(itemStack);
		return itemStack;
	}

	/**
	 * The tool of the given tier (1 to 4) from the Tools.yml records that Shop keeps: field 9 is
	 * the material, 10 the data and 11 the amount. The enchantments are the ones the shop names
	 * in the item title, e.g. "Gold Pickaxe (Efficiency III, Sharpness II)".
	 */
	public ItemStack getPickaxeAndAxeByTier(String tool, int tier) {
		String[] Tiers = plugin.Shop.Tools.get(tool).split("##");
		String[] record = Tiers[Math.max(0, Math.min(tier - 1, 3))].split("@@");
		ItemStack item = new ItemStack(getMaterial(Integer.parseInt(record[9])), Integer.parseInt(record[11]), (short) Integer.parseInt(record[10]));
		ItemMeta meta = item.getItemMeta();
		String title = ChatColor.stripColor(record[1]);
		int efficiency = getEnchantLevel(title, "Efficiency");
		int sharpness = getEnchantLevel(title, "Sharpness");
		if (efficiency > 0)
			meta.addEnchant(Enchantment.DIG_SPEED, efficiency, true);
		if (sharpness > 0)
			meta.addEnchant(Enchantment.DAMAGE_ALL, sharpness, true);
		meta.setUnbreakable(true);
		meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * Level written as a Roman numeral after name in text ("Efficiency III" gives 3), 0 when the
	 * name is absent.
	 */
	private int getEnchantLevel(String text, String name) {
		int start = text.indexOf(name + " ");
		if (start < 0)
			return 0;
		start += name.length() + 1;
		int end = start;
		while (end < text.length() && "IVX".indexOf(text.charAt(end)) >= 0)
			end++;
		int level = 0;
		for (int i = start; i < end; i++) {
			int value = getRomanValue(text.charAt(i));
			// A smaller numeral before a larger one is subtracted (IV is 4).
			if (i + 1 < end && value < getRomanValue(text.charAt(i + 1)))
				level -= value;
			else
				level += value;
		}
		return level;
	}

	private int getRomanValue(char c) {
		return c == 'I' ? 1 : c == 'V' ? 5 : 10;
	}

	/**
	 * The Sounds constants carry the 1.9-1.12 names and resolve the running version's name.
	 */
	public Sound getSound(String action, String block) {
		return Sounds.valueOf("BLOCK_" + block + "_" + action).toSound();
	}

	/**
	 * Text form "world;x;y;z;yaw;pitch" read back by unSerializeLocation. It holds no '#', so it
	 * can sit before the "#MATERIAL,data" part of a Schematics/<arena>.yml entry.
	 */
	public String serializeLocation(Location location) {
		String world = location.getWorld() == null ? "" : location.getWorld().getName();
		return world + ";" + location.getX() + ";" + location.getY() + ";" + location.getZ() + ";" + location.getYaw() + ";" + location.getPitch();
	}

	/**
	 * Reads the serializeLocation text ("world;x;y;z" is accepted too). Null for a null or
	 * malformed text.
	 */
	public Location unSerializeLocation(String text) {
		if (text == null)
			return null;
		String[] parts = text.split(";", -1);
		try {
			if (parts.length == 4)
				return new Location(plugin.getServer().getWorld(parts[0]), Double.parseDouble(parts[1]), Double.parseDouble(parts[2]), Double.parseDouble(parts[3]));
			if (parts.length < 6)
				return null;
			// The last five fields are numbers, so a world name holding ';' is still read whole.
			int n = parts.length;
			StringBuilder world = new StringBuilder(parts[0]);
			for (int i = 1; i < n - 5; i++)
				world.append(';').append(parts[i]);
			return new Location(plugin.getServer().getWorld(world.toString()), Double.parseDouble(parts[n - 5]), Double.parseDouble(parts[n - 4]), Double.parseDouble(parts[n - 3]), Float.parseFloat(parts[n - 2]), Float.parseFloat(parts[n - 1]));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	// ---------------------------------------------------------------- lookups and geometry

	public ArenaManager getArena(Player Jucator) {
		return events().getArena(Jucator);
	}

	public ArenaManager getArenaBySilverFish(Silverfish silverfish) {
		for (ArenaManager arena : plugin.Arene.values())
			if (arena.silverfish.containsKey(silverfish))
				return arena;
		return null;
	}

	public ArenaManager getArenaByGolem(IronGolem golem) {
		for (ArenaManager arena : plugin.Arene.values())
			if (arena.irongolem.containsKey(golem))
				return arena;
		return null;
	}

	/**
	 * "§cRed" for RED. ArenaManager.getTeam reads no arena state, so any loaded arena gives the
	 * text; the callers only run inside an arena.
	 */
	public String getTeam(PlayerTeam team) {
		return plugin.Arene.isEmpty() ? events().getTeam(team) : plugin.Arene.values().iterator().next().getTeam(team);
	}

	public String getPlayerByTeam(Player Jucator, String team) {
		return events().getPlayerByTeam(Jucator, team);
	}

	/**
	 * Index of mode in the leaderboard modes, ignoring case; -1 for null or an unknown mode.
	 */
	public int getModeLeaderBoard(String mode) {
		if (mode == null)
			return -1;
		for (int i = 0; i < Modes.length; i++)
			if (Modes[i].equalsIgnoreCase(mode))
				return i;
		return -1;
	}

	/**
	 * True when l lies in the box centre +- (dx, dy, dz), in block coordinates with inclusive
	 * bounds (the box noPlaceAdd builds), and in the same world.
	 */
	public boolean isPlaceNearToCoordinate(Location l, Location centre, int dx, int dy, int dz) {
		if (l == null || centre == null)
			return false;
		if (l.getWorld() != null && centre.getWorld() != null && !l.getWorld().equals(centre.getWorld()))
			return false;
		return Math.abs(l.getBlockX() - centre.getBlockX()) <= dx && Math.abs(l.getBlockY() - centre.getBlockY()) <= dy && Math.abs(l.getBlockZ() - centre.getBlockZ()) <= dz;
	}

	public boolean isNearToCoordinate(Player Jucator, Location centre, int dx, int dy, int dz) {
		return isPlaceNearToCoordinate(Jucator.getLocation(), centre, dx, dy, dz);
	}

	/**
	 * The living, in-game teammates of jucator inside the box around centre, without jucator
	 * himself.
	 */
	public ArrayList<Player> getNearbyPlayer(PlayerManager jucator, ArenaManager arena, Location centre, int dx, int dy, int dz) {
		ArrayList<Player> players = new ArrayList<Player>();
		for (PlayerManager other : arena.getPlayers().values()) {
			if (other == jucator || other.getPlayer() == jucator.getPlayer())
				continue;
			if (other.getTeam() != jucator.getTeam() || other.isDead() || !other.isInGame())
				continue;
			if (isNearToCoordinate(other.getPlayer(), centre, dx, dy, dz))
				players.add(other.getPlayer());
		}
		return players;
	}

	public Collection<Entity> getNearbyEntities(Location location, int radius) {
		return location.getWorld().getNearbyEntities(location, radius, radius, radius);
	}

	/**
	 * True when l is inside the box with corners a and b (block coordinates, both inclusive); the
	 * corners may be stored in any order.
	 */
	private boolean isInside(Location l, Location a, Location b) {
		if (a == null || b == null)
			return false;
		if (a.getWorld() != null && l.getWorld() != null && !a.getWorld().equals(l.getWorld()))
			return false;
		int x = l.getBlockX(), y = l.getBlockY(), z = l.getBlockZ();
		return x >= Math.min(a.getBlockX(), b.getBlockX()) && x <= Math.max(a.getBlockX(), b.getBlockX())
				&& y >= Math.min(a.getBlockY(), b.getBlockY()) && y <= Math.max(a.getBlockY(), b.getBlockY())
				&& z >= Math.min(a.getBlockZ(), b.getBlockZ()) && z <= Math.max(a.getBlockZ(), b.getBlockZ());
	}

	// ---------------------------------------------------------------- version bridge

	public void sendTitle(Player Jucator, String title, String subtitle, int fadeIn, int stay, int fadeOut) {
		plugin.nms.sendTitle(Jucator, title, subtitle, fadeIn, stay, fadeOut);
	}

	public void freezeEntity(Entity entity) {
		plugin.nms.freezeEntity(entity);
	}

	public void removeBed(TeamManager team) {
		plugin.nms.removeBed(team);
	}

	// ---------------------------------------------------------------- messages and menus

	/**
	 * Sends message, with '&' colour codes translated, to every player of arena on team. Players
	 * without a team get nothing.
	 */
	public void sendMessageToAllPlayersInTeam(ArenaManager arena, PlayerTeam team, String message) {
		for (PlayerManager jucator : arena.getPlayers().values())
			if (jucator.getTeam() != null && jucator.getTeam() == team)
				jucator.getPlayer().sendMessage(message.replaceAll("&", "\u00a7"));
	}

	public void CreeazaJoinInventory(Inventare.JoinType type, Player Jucator) {
		events().CreeazaJoinInventory(type, Jucator);
	}

	/**
	 * Refreshes the arena's entry in its arena menu (the PAPER item named after the arena) with
	 * the current status and player count.
	 */
	public void updateArenaInMenu(ArenaManager arena) {
		ArrayList<Inventory> pages = plugin.ArenaMenu.get(arena.getType());
		if (pages == null)
			return;
		for (Inventory inv : pages) {
			for (int slot = 0; slot < inv.getSize(); slot++) {
				ItemStack item = inv.getItem(slot);
				if (item == null || item.getType() != getMaterial(339) || !item.hasItemMeta() || !item.getItemMeta().hasDisplayName())
					continue;
				if (ChatColor.stripColor(item.getItemMeta().getDisplayName()).equals(arena.getName())) {
					plugin.addArenaToInventory(arena.getName(), inv, slot, arena.getType());
					return;
				}
			}
		}
	}

	/**
	 * The spectator Teleporter menu: one head per living player of the arena, named in his team
	 * colour. A left click on a head spectates him (ClickInventoryEvent).
	 */
	public void Players(Player Jucator, ArenaManager arena, PlayerManager JucatorManager) {
		ArrayList<ItemStack> heads = new ArrayList<ItemStack>();
		for (PlayerManager jucator : arena.getPlayers().values()) {
			Player player = jucator.getPlayer();
			if (player == Jucator || jucator.isDead() || !jucator.isInGame() || jucator.getTeam() == null)
				continue;
			ItemStack head = new ItemBuilder().setOwner(player.getName()).getItem();
			// The meta is set here, not through ItemBuilder.setDisplayName, whose potion checks
			// would change the skull data of a player named e.g. "Speedy".
			ItemMeta meta = head.getItemMeta();
			meta.setDisplayName(getPlayerByTeam(player, jucator.getTeam().toString()));
			List<String> Lore = new ArrayList<String>();
			Lore.add("&7Health: &f".replaceAll("&", "\u00a7") + (int) Math.ceil(player.getHealth()));
			Lore.add(" ");
			Lore.add("&eLeft-click to spectate!".replaceAll("&", "\u00a7"));
			meta.setLore(Lore);
			head.setItemMeta(meta);
			heads.add(head);
		}
		int rows = Math.max(1, Math.min(6, (heads.size() + 8) / 9));
		Inventory menu = plugin.getServer().createInventory(null, rows * 9, "&8Teleporter".replaceAll("&", "\u00a7"));
		for (int i = 0; i < heads.size() && i < rows * 9; i++)
			menu.setItem(i, heads.get(i));
		Jucator.openInventory(menu);
		// Set after opening: closing the previous menu clears the flag (InventoryEvent).
		JucatorManager.setOpenedInventory(Inventare.Type.Players);
	}

	/**
	 * item null opens the SpectatorSettings.yml menu, each toggle showing its Disable variant when
	 * the setting is on and its Enable variant otherwise. A toggle name sends that toggle's
	 * message; it is called before the caller flips the stored value.
	 */
	public void SpectatorSettings(PlayerManager JucatorManager, String item) {
		Player Jucator = JucatorManager.getPlayer();
		FileConfiguration menu = getFileConfiguration("SpectatorSettings");
		FileConfiguration Stats = plugin.files.Stats;
		if (menu == null)
			return;
		String settings = "Players." + Jucator.getUniqueId() + ".SpectatorSettings.";
		if (item != null) {
			String path = "Items." + item + "." + (Stats.getBoolean(settings + item) ? "Disable" : "Enable") + ".Message";
			if (menu.getString(path) != null)
				Jucator.sendMessage(menu.getString(path).replaceAll("&", "\u00a7"));
			return;
		}
		Inventory inv = plugin.getServer().createInventory(null, menu.getInt("Rows") * 9, menu.getString("Name", "").replaceAll("&", "\u00a7"));
		ConfigurationSection iteme = menu.getConfigurationSection("Items");
		if (iteme != null) {
			for (String key : iteme.getKeys(false)) {
				String path = "Items." + key;
				// Toggles keep their look under Enable/Disable and share the parent's Slot.
				if (menu.contains(path + ".Enable"))
					path = path + (Stats.getBoolean(settings + key) ? ".Disable" : ".Enable");
				ItemStack i = new ItemStack(getMaterial(menu.getInt(path + ".Material")), 1, (short) menu.getInt(path + ".Data"));
				ItemMeta meta = i.getItemMeta();
				if (meta != null) {
					meta.setDisplayName(menu.getString(path + ".Name", "").replaceAll("&", "\u00a7"));
					List<String> Lore = new ArrayList<String>();
					for (String line : menu.getStringList(path + ".Description"))
						Lore.add(line.replaceAll("&", "\u00a7"));
					meta.setLore(Lore);
					meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
					i.setItemMeta(meta);
				}
				int slot = menu.getInt("Items." + key + ".Slot") - 1;
				if (slot >= 0 && slot < inv.getSize())
					inv.setItem(slot, i);
			}
		}
		Jucator.openInventory(inv);
		JucatorManager.setOpenedInventory(Inventare.Type.SpectatorSettings);
	}

	// ---------------------------------------------------------------- player state

	/**
	 * Gives the player back the inventory saved when he joined the arena (PlayerManager), slot by
	 * slot; armour not in that copy is cleared.
	 */
	public void ResetInventory(PlayerManager JucatorManager) {
		Player Jucator = JucatorManager.getPlayer();
		ItemStack[] saved = JucatorManager.getYourInventory();
		Jucator.getInventory().clear();
		Jucator.getInventory().setArmorContents(new ItemStack[4]);
		for (int i = 0; i < saved.length && i < Jucator.getInventory().getSize(); i++)
			Jucator.getInventory().setItem(i, saved[i]);
		Jucator.updateInventory();
	}

	/**
	 * Reinforced Armor: Protection of the given level on every worn armour piece.
	 */
	public void setPlayerProtectionOnArmor(Player Jucator, int level) {
		ItemStack[] armour = Jucator.getInventory().getArmorContents();
		for (ItemStack piece : armour)
			if (piece != null && piece.getType() != Material.AIR)
				piece.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, level);
		Jucator.getInventory().setArmorContents(armour);
	}

	/**
	 * The Invisibility potion (0:30). UpdateTask counts the 30 seconds and calls
	 * removeInvisibility.
	 */
	public void getInvisibility(PlayerManager JucatorManager) {
		JucatorManager.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.INVISIBILITY, 30 * 20, 0));
	}

	/**
	 * Ends the potion's invisibility. Dead players and spectators keep theirs, which marks them as
	 * spectators.
	 */
	public void removeInvisibility(PlayerManager JucatorManager) {
		if (!JucatorManager.isDead() && JucatorManager.isInGame())
			JucatorManager.getPlayer().removePotionEffect(PotionEffectType.INVISIBILITY);
	}

	/**
	 * "s" shows the arena's spectators (players out of the game) to Jucator, "h" hides them.
	 */
	public void hideAndShowSpectators(Player Jucator, ArenaManager arena, String mode) {
		for (PlayerManager jucator : arena.getPlayers().values()) {
			Player player = jucator.getPlayer();
			if (player == Jucator || jucator.isInGame())
				continue;
			if (mode.equalsIgnoreCase("s"))
				Jucator.showPlayer(player);
			else if (mode.equalsIgnoreCase("h"))
				Jucator.hidePlayer(player);
		}
	}

	/**
	 * Keeps lobby and arenas apart, in the world and in the tab list. "j" (joined an arena): the
	 * player and his arena see each other, within the game's spectator rules, and everyone else
	 * is hidden both ways. "l" (back in the lobby): the player and the lobby see each other,
	 * arena players are hidden. Players still listed in the arena the player leaves (the whole
	 * arena during ResetArena) count as lobby.
	 */
	public void updateTab(Player Jucator, String mode) {
		ArenaManager arena = getArena(Jucator);
		for (Player player : plugin.getServer().getOnlinePlayers()) {
			if (player == Jucator)
				continue;
			ArenaManager other = getArena(player);
			if (mode.equalsIgnoreCase("j")) {
				if (arena != null && other == arena) {
					PlayerManager jucator = arena.getPlayers().get(Jucator), mate = arena.getPlayers().get(player);
					setVisible(Jucator, player, canSee(jucator, mate));
					setVisible(player, Jucator, canSee(mate, jucator));
				} else {
					setVisible(Jucator, player, false);
					setVisible(player, Jucator, false);
				}
			} else if (mode.equalsIgnoreCase("l")) {
				boolean lobby = other == null || other == arena;
				setVisible(Jucator, player, lobby);
				setVisible(player, Jucator, lobby);
			}
		}
	}

	private void setVisible(Player viewer, Player target, boolean visible) {
		if (visible)
			viewer.showPlayer(target);
		else
			viewer.hidePlayer(target);
	}

	/**
	 * The game's visibility rules between two players of one arena: a player out of the game is
	 * hidden from those still in it (EventsUtile.PlayerDie), and among spectators the viewer's
	 * Spectators setting decides (hideAndShowSpectators).
	 */
	private boolean canSee(PlayerManager viewer, PlayerManager target) {
		if (target.isInGame())
			return true;
		if (viewer.isInGame())
			return false;
		return plugin.files.Stats.getBoolean("Players." + viewer.getPlayer().getUniqueId() + ".SpectatorSettings.Spectators");
	}

	/**
	 * At game start: on every arena player's scoreboard, one scoreboard team per playing team
	 * (named after the PlayerTeam, with the coloured prefix of the members' list names) and the
	 * "htab" health objective in the tab list. EventsUtile removes both when a team is out.
	 */
	public void setTabName(ArenaManager arena) {
		for (Player Jucator : arena.getPlayers().keySet()) {
			Scoreboard board = Jucator.getScoreboard();
			for (PlayerManager jucator : arena.getPlayers().values()) {
				if (jucator.getTeam() == null)
					continue;
				Player player = jucator.getPlayer();
				Team team = board.getTeam(jucator.getTeam().toString());
				if (team == null) {
					team = board.registerNewTeam(jucator.getTeam().toString());
					// PuneJucatoriiInEchipe set the list name to prefix + name, e.g. "§c§lR §cSteve".
					String listName = player.getPlayerListName();
					if (listName != null && listName.endsWith(player.getName()))
						team.setPrefix(listName.substring(0, listName.length() - player.getName().length()));
				}
				team.addEntry(player.getName());
			}
			if (board.getObjective("htab") == null) {
				Objective health = board.registerNewObjective("htab", "health");
				health.setDisplaySlot(DisplaySlot.PLAYER_LIST);
			}
		}
	}

	/**
	 * The lobby sidebar from Scoreboards/Hub.yml and the player's Stats.yml statistics. Its
	 * objective is named "test", which UpdateTask renames every tick.
	 */
	public Scoreboard getHub(Player Jucator) {
		Scoreboard board = Bukkit.getScoreboardManager().getNewScoreboard();
		Objective objective = board.registerNewObjective("test", "dummy");
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		objective.setDisplayName(plugin.files.Hub.getString("Name", "").replaceAll("&", "\u00a7"));
		FileConfiguration Stats = plugin.files.Stats;
		String path = "Players." + Jucator.getUniqueId() + ".Statistics.";
		double progress = Stats.getDouble(path + "Progress");
		int filled = (int) Math.max(0, Math.min(10, progress * 10 / MaxProgress));
		StringBuilder bar = new StringBuilder("\u00a7b");
		for (int i = 0; i < 10; i++) {
			if (i == filled)
				bar.append("\u00a77");
			bar.append('\u25a0');
		}
		List<String> lines = plugin.m.getScoreboardContent("Hub");
		Set<String> used = new HashSet<String>();
		for (int i = 0; i < lines.size(); i++) {
			String line = lines.get(i).replaceAll("%level%", Integer.toString(Stats.getInt(path + "Level")))
					.replaceAll("%progress%", Integer.toString((int) progress))
					.replaceAll("%max_progress%", Integer.toString(MaxProgress))
					.replaceAll("%progress_bar%", bar.toString())
					.replaceAll("%loot_chests%", Integer.toString(Stats.getInt(path + "LootChests")))
					.replaceAll("%coins%", Integer.toString(Stats.getInt(path + "Coins")))
					.replaceAll("%total_kills%", Integer.toString(Stats.getInt(path + "TotalKills")))
					.replaceAll("%total_wins%", Integer.toString(Stats.getInt(path + "TotalWins")));
			if (line.length() > 40)
				line = line.substring(0, 40);
			// Sidebar entries must differ, and several lines are a lone " ".
			while (used.contains(line))
				line = line + "\u00a7r";
			used.add(line);
			objective.getScore(line).setScore(lines.size() - i);
		}
		return board;
	}

	/**
	 * Refreshes the names of the join-NPC holograms (Main.CreeazaArmorStand) with the current
	 * player counts. Index 0 of each stack is Line3, 1 is Line2 and 2 is Line1.
	 */
	public void updateLobbyHolograms() {
		for (Inventare.JoinType type : plugin.ArmorStands.keySet()) {
			String mode = type.toString();
			if (plugin.getMode(mode) == null)
				continue;
			for (ArrayList<ArmorStand> stands : plugin.ArmorStands.get(type).values()) {
				for (int i = 0; i < stands.size() && i < 3; i++)
					stands.get(i).setCustomName(getLobbyLine("Line" + (3 - i), mode));
			}
		}
	}

	private String getLobbyLine(String line, String mode) {
		return plugin.m.getMessages(line).replaceAll("%mode%", plugin.getMode(mode)).replaceAll("%version%", "v1.5").replaceAll("%players%", plugin.getPlayers(mode)).replaceAll("&", "\u00a7");
	}

	// ---------------------------------------------------------------- traps

	/**
	 * Called on every move of a living player in game. When he enters an enemy team's base
	 * (Teams.<T>.Schematic box) the first trap of that team's queue fires on him, unless Magic
	 * Milk protects him, and leaves the queue. The queue sits at indices 1..Traps.
	 */
	public void getRegion(PlayerManager JucatorManager, ArenaManager arena) {
		Player Jucator = JucatorManager.getPlayer();
		TeamManager base = null;
		for (TeamManager team : arena.getTeams().values())
			if (isInside(Jucator.getLocation(), team.getLocatieMinima(), team.getLocatieMaxima())) {
				base = team;
				break;
			}
		String region = base == null ? null : base.getTeam().toString();
		String previous = JucatorManager.getNumeRegiune();
		JucatorManager.setNumeRegiune(region);
		JucatorManager.setRegiune(base == null ? 0 : base.getTeam().ordinal() + 1);
		// Only entering a base counts; staying inside or leaving does nothing.
		if (region == null || region.equals(previous))
			return;
		JucatorManager.setRegionCount(JucatorManager.getRegionCount() + 1);
		if (base.getTeam() == JucatorManager.getTeam() || JucatorManager.isMagicMilk())
			return;
		if (!base.isAlive() || base.getTraps() <= 0 || base.getTrap() == null || base.getTrap()[1] == null)
			return;
		Trap trap = base.getTrap()[1];
		// The rest of the queue moves up one place (ClickInventoryEvent fills it from index 1).
		Trap[] queue = base.getTrap();
		String[] owners = base.getOwners();
		for (int i = 1; i < queue.length; i++) {
			queue[i] = i + 1 < queue.length ? queue[i + 1] : null;
			if (owners != null && i < owners.length)
				owners[i] = i + 1 < owners.length ? owners[i + 1] : null;
		}
		base.setTraps(base.getTraps() - 1);

		switch (trap) {
		case ItsATrap:
			Jucator.addPotionEffect(new PotionEffect(PotionEffectType.BLINDNESS, 5 * 20, 0));
			Jucator.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, 5 * 20, 0));
			break;
		case CounterOffensiveTrap:
			for (PlayerManager jucator : arena.getPlayers().values())
				if (jucator.getTeam() == base.getTeam() && !jucator.isDead() && jucator.isInGame()
						&& isInside(jucator.getPlayer().getLocation(), base.getLocatieMinima(), base.getLocatieMaxima()))
					jucator.getPlayer().addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 15 * 20, 0));
			break;
		case AlarmTrap:
			// Reveals an invisible intruder; UpdateTask's own countdown is reset with the flag.
			if (JucatorManager.isInvisibility()) {
				removeInvisibility(JucatorManager);
				JucatorManager.setInvisibility(false);
				JucatorManager.setInvisibilityCooldown(30);
			}
			break;
		case MinerFatigueTrap:
			Jucator.addPotionEffect(new PotionEffect(PotionEffectType.SLOW_DIGGING, 10 * 20, 0));
			break;
		}

		if (trap == Trap.AlarmTrap) {
			String team = getTeam(JucatorManager.getTeam());
			sendMessageToAllPlayersInTeam(arena, base.getTeam(), getMessage("AlarmTrapSetOff").replace("%player%", getPlayerByTeam(Jucator, JucatorManager.getTeam().toString())).replace("%team%", team));
			for (PlayerManager jucator : arena.getPlayers().values())
				if (jucator.getTeam() == base.getTeam())
					sendTitle(jucator.getPlayer(), getMessage("AlarmTrapTitle"), getMessage("AlarmTrapSubTitle").replace("%team%", team), 10, 40, 10);
		} else {
			String name = getTrapName(trap);
			// "%trap% Trap was set off!": a name already ending in "Trap" is not doubled.
			String shortName = name.toLowerCase().endsWith(" trap") ? name.substring(0, name.length() - 5) : name;
			sendMessageToAllPlayersInTeam(arena, base.getTeam(), getMessage("TrapSetOff").replace("%trap%", shortName));
			for (PlayerManager jucator : arena.getPlayers().values())
				if (jucator.getTeam() == base.getTeam())
					sendTitle(jucator.getPlayer(), getMessage("TrapTriggered"), getMessage("TrapSetOffSubTitle").replace("%trap%", name), 10, 40, 10);
		}
	}

	/**
	 * The trap's name from Traps.yml (Items.<trap>.CanBuy.Name) without colours, or the constant's
	 * name when the file has none.
	 */
	private String getTrapName(Trap trap) {
		FileConfiguration Traps = getFileConfiguration("Traps");
		String name = Traps == null ? null : Traps.getString("Items." + trap.toString() + ".CanBuy.Name");
		return name == null ? trap.toString() : ChatColor.stripColor(name.replaceAll("&", "\u00a7"));
	}

	// ---------------------------------------------------------------- arena cosmetics

	public void spawnArmorStand2(Location location, String top, String bottom) {
		spawnArmorStands(location, bottom, top);
	}

	public void spawnArmorStand3(Location location, String top, String middle, String bottom) {
		spawnArmorStands(location, bottom, middle, top);
	}

	/**
	 * Name-only stands stacked 0.3 apart from location upward, lowest line first, as
	 * Main.CreeazaArmorStand stacks the join holograms. ResetArena removes them with every other
	 * entity.
	 */
	private void spawnArmorStands(Location location, String... lines) {
		Location l = location.clone();
		for (String line : lines) {
			ArmorStand stand = l.getWorld().spawn(l, ArmorStand.class);
			stand.setGravity(false);
			stand.setVisible(false);
			stand.setCanPickupItems(false);
			stand.setCustomName(line.replaceAll("&", "\u00a7"));
			stand.setCustomNameVisible(true);
			l.setY(l.getY() + 0.3D);
		}
	}

	/**
	 * The golem's name: owner team, a health bar out of 100 and the time left (m:ss).
	 */
	public String updateDisplayNameIronGolem(PlayerTeam team, double seconds, double health) {
		int filled = (int) Math.max(0, Math.min(10, Math.ceil(health / 10.0D)));
		StringBuilder bar = new StringBuilder("\u00a7a");
		for (int i = 0; i < 10; i++) {
			if (i == filled)
				bar.append("\u00a77");
			bar.append('\u25a0');
		}
		int left = (int) Math.max(0, seconds);
		return events().getTeamByTeam(team) + " " + getTeamColour(team) + "Iron Golem " + bar + " \u00a7e" + left / 60 + ":" + (left % 60 < 10 ? "0" : "") + left % 60;
	}

	public String updateDisplayNameSilverFish(PlayerTeam team) {
		return events().getTeamByTeam(team) + " " + getTeamColour(team) + "Bedbug";
	}

	/** The colour code that starts the team's label, e.g. "§c" for RED. */
	private String getTeamColour(PlayerTeam team) {
		String label = events().getTeamByTeam(team);
		return label.length() >= 2 ? label.substring(0, 2) : "";
	}

	/**
	 * One firework with a random effect, colours and power 1-2.
	 */
	public void randomFireworks(Location location) {
		Random r = new Random();
		Firework firework = location.getWorld().spawn(location, Firework.class);
		FireworkMeta meta = firework.getFireworkMeta();
		FireworkEffect.Type[] types = FireworkEffect.Type.values();
		meta.addEffect(FireworkEffect.builder()
				.with(types[r.nextInt(types.length)])
				.withColor(Color.fromRGB(r.nextInt(256), r.nextInt(256), r.nextInt(256)))
				.withFade(Color.fromRGB(r.nextInt(256), r.nextInt(256), r.nextInt(256)))
				.flicker(r.nextBoolean())
				.trail(r.nextBoolean())
				.build());
		meta.setPower(1 + r.nextInt(2));
		firework.setFireworkMeta(meta);
	}

	// ---------------------------------------------------------------- lobby NPCs

	/**
	 * Sends the player the join NPCs at the NPCJoin points and keeps them in Main.NPCC, where
	 * PacketReader matches clicks. On v1_8_R1 real villagers (Main) are used instead.
	 */
	public void setLobbyNPC(Player Jucator) {
		if (plugin.nms == null || plugin.Version.equalsIgnoreCase("v1_8_R1"))
			return;
		removeLobbyNPC(Jucator);
		HashMap<Inventare.JoinType, ArrayList<NPC>> npcs = new HashMap<>();
		for (String mode : plugin.l.NPCJoinLocations.keySet()) {
			Inventare.JoinType type;
			try {
				type = Inventare.JoinType.valueOf(mode);
			} catch (IllegalArgumentException e) {
				continue;
			}
			ArrayList<NPC> list = new ArrayList<NPC>();
			for (Location location : plugin.l.NPCJoinLocations.get(mode).values())
				if (location.getWorld() != null)
					list.add(new NPC(Jucator, location, mode, plugin));
			npcs.put(type, list);
		}
		plugin.NPCC.put(Jucator, npcs);
	}

	public void removeLobbyNPC(Player Jucator) {
		HashMap<Inventare.JoinType, ArrayList<NPC>> npcs = plugin.NPCC.remove(Jucator);
		if (npcs == null)
			return;
		for (ArrayList<NPC> list : npcs.values())
			for (NPC npc : list)
				npc.despawn(plugin);
	}

	/**
	 * When config has StatisticsNPC (a serializeLocation text): an NPC wearing the player's skin
	 * there, with a hologram of his Stats.yml statistics above it.
	 */
	public void addPlayersStatistics(Player Jucator) {
		PacketReader reader = plugin.Players.get(Jucator);
		if (reader == null || plugin.nms == null || !plugin.getConfig().contains("StatisticsNPC"))
			return;
		Location location = unSerializeLocation(plugin.getConfig().getString("StatisticsNPC"));
		if (location == null || location.getWorld() == null)
			return;
		removePlayersStatistics(Jucator);
		UUID uuid = UUID.nameUUIDFromBytes(("StatisticsNPC:" + Jucator.getName()).getBytes());
		reader.setStatisticsNPC(new NPC(Jucator, location.clone(), Jucator.getName(), uuid, plugin));
		FileConfiguration Stats = plugin.files.Stats;
		String path = "Players." + Jucator.getUniqueId() + ".Statistics.";
		List<String> lines = new ArrayList<String>();
		lines.add("&e&lYour Statistics");
		lines.add("&7Level: &b" + Stats.getInt(path + "Level") + "\u272b");
		lines.add("&7Progress: &b" + (int) Stats.getDouble(path + "Progress") + "&7/&a" + MaxProgress);
		lines.add("&7Coins: &6" + Stats.getInt(path + "Coins"));
		lines.add("&7Total Kills: &a" + Stats.getInt(path + "TotalKills"));
		lines.add("&7Total Wins: &a" + Stats.getInt(path + "TotalWins"));
		lines.add("&7Loot Chests: &6" + Stats.getInt(path + "LootChests"));
		// The lines start 0.4 above the NPC's feet, so their names float over its head.
		reader.setStatistics(showHologram(null, location, Jucator, toHologramLines(lines)));
	}

	public void removePlayersStatistics(Player Jucator) {
		PacketReader reader = plugin.Players.get(Jucator);
		if (reader == null)
			return;
		if (reader.getStatisticsNPC() != null) {
			reader.getStatisticsNPC().despawn(plugin);
			reader.setStatisticsNPC(null);
		}
		if (reader.getStatistics() != null) {
			reader.getStatistics().removeFrom(Jucator);
			reader.getStatistics().remove();
			reader.setStatistics(null);
		}
	}

	// ---------------------------------------------------------------- leaderboards

	/**
	 * Hologram lines, top line first, with '&' colour codes translated.
	 */
	private String[] toHologramLines(List<String> lines) {
		String[] result = new String[lines.size()];
		for (int i = 0; i < lines.size(); i++)
			result[i] = lines.get(i).replaceAll("&", "\u00a7");
		return result;
	}

	/**
	 * Shows hologram to the player with new lines. An existing hologram is taken down and reset
	 * to its anchor first (the NPCEvent sequence), so it is rebuilt with the new text.
	 */
	private Hologram showHologram(Hologram hologram, Location anchor, Player Jucator, String[] lines) {
		if (hologram == null)
			hologram = new Hologram(plugin, anchor.clone(), lines);
		else {
			hologram.removeFrom(Jucator);
			hologram.remove();
			hologram.resetLocation();
			hologram.setLines(lines);
		}
		hologram.displayTo(Jucator);
		return hologram;
	}

	/**
	 * Shows the player the leaderboards configured under LeaderBoard.*, with the toggles stored
	 * under Players.<uuid>.LeaderBoard (defaults All Modes, Kills and Wins).
	 */
	public void addLeaderBoards(Player Jucator) {
		PacketReader reader = plugin.Players.get(Jucator);
		if (reader == null)
			return;
		FileConfiguration Config = plugin.getConfig();
		FileConfiguration Stats = plugin.StatsConfiguration;
		String path = "Players." + Jucator.getUniqueId() + ".LeaderBoard.";
		String mode = Stats.getString(path + "Mode", Modes[0]);
		if (Config.contains("LeaderBoard.ToggleMode") && plugin.l.Locations.containsKey("ToggleMode")) {
			int index = Math.max(0, getModeLeaderBoard(mode));
			// The same lines NPCEvent shows after a toggle, in its order.
			String[] lines = { "&7".replace("&", "\u00a7") + Modes[(index == 4 ? 0 : (index == 5 ? 1 : index + 2))],
					"&7".replace("&", "\u00a7") + Modes[(index == 5 ? 0 : index + 1)],
					"&a&l".replace("&", "\u00a7") + Modes[index],
					"&b&nClick to toggle!".replace("&", "\u00a7") };
			reader.LeaderBoardMode = showHologram(reader.LeaderBoardMode, plugin.l.Locations.get("ToggleMode"), Jucator, lines);
		}
		if (Config.contains("LeaderBoard.Kills"))
			addTop(Jucator, "KillsAndFinalKills", Stats.getString(path + "Kills", "Kills"), mode);
		if (Config.contains("LeaderBoard.WinsAndLootsChests"))
			addTop(Jucator, "WinsAndLootsChests", Stats.getString(path + "WinsAndLootsChests", "Wins"), mode);
		if (Config.contains("LeaderBoard.Level") && plugin.l.Locations.containsKey("Level")) {
			List<String> lines = new ArrayList<String>();
			lines.add("&e&lLevel Leaderboard");
			List<String[]> top = plugin.LevelTop == null ? new ArrayList<String[]>() : plugin.LevelTop;
			for (int i = 0; i < top.size(); i++)
				lines.add("&e" + (i + 1) + ". &b" + top.get(i)[0] + " &7- &b" + top.get(i)[1] + "\u272b");
			reader.LevelHologram = showHologram(reader.LevelHologram, plugin.l.Locations.get("Level"), Jucator, toHologramLines(lines));
		}
	}

	/**
	 * Hides every leaderboard from the player; the holograms are kept, reset to their anchor,
	 * for the next addLeaderBoards.
	 */
	public void removeLeaderBoards(Player Jucator) {
		PacketReader reader = plugin.Players.get(Jucator);
		if (reader == null)
			return;
		for (Hologram hologram : new Hologram[] { reader.LeaderBoardMode, reader.Kills, reader.WinsAndLootChests, reader.LevelHologram }) {
			if (hologram == null)
				continue;
			hologram.removeFrom(Jucator);
			hologram.remove();
			hologram.resetLocation();
		}
	}

	/**
	 * Fills the board ("KillsAndFinalKills" or "WinsAndLootsChests") with the ranking of type in
	 * mode from Main.Top and shows it to the player.
	 */
	public void addTop(Player Jucator, String board, String type, String mode) {
		PacketReader reader = plugin.Players.get(Jucator);
		boolean kills = board.equalsIgnoreCase("KillsAndFinalKills");
		String anchor = kills ? "Kills" : "WinsAndLootsChests";
		if (reader == null || !plugin.l.Locations.containsKey(anchor))
			return;
		// An unknown type (NPCEvent writes "" after a bad toggle) shows the board's first one.
		String[] types = kills ? new String[] { "Kills", "FinalKills" } : new String[] { "Wins", "LootChests" };
		if (type == null || !(type.equalsIgnoreCase(types[0]) || type.equalsIgnoreCase(types[1])))
			type = types[0];
		type = type.equalsIgnoreCase(types[0]) ? types[0] : types[1];
		if (getModeLeaderBoard(mode) < 0)
			mode = Modes[0];
		mode = Modes[getModeLeaderBoard(mode)];
		List<String> lines = new ArrayList<String>();
		lines.add("&e&l" + getTypeLabel(type) + " Leaderboard");
		lines.add("&7" + mode);
		List<String[]> top = new ArrayList<String[]>();
		if (plugin.Top.get(board) != null && plugin.Top.get(board).get(type) != null && plugin.Top.get(board).get(type).get(mode) != null)
			top = plugin.Top.get(board).get(type).get(mode);
		for (int i = 0; i < top.size(); i++)
			lines.add("&e" + (i + 1) + ". &b" + top.get(i)[0] + " &7- &e" + top.get(i)[1]);
		lines.add("&b&nClick to toggle!");
		Hologram hologram = showHologram(kills ? reader.Kills : reader.WinsAndLootChests, plugin.l.Locations.get(anchor), Jucator, toHologramLines(lines));
		if (kills)
			reader.Kills = hologram;
		else
			reader.WinsAndLootChests = hologram;
	}

	/** "FinalKills" gives "Final Kills". */
	private String getTypeLabel(String type) {
		return type.replaceAll("([a-z])([A-Z])", "$1 $2");
	}

	/** The Stats.yml Mode sections a leaderboard mode adds up ("Double" is the old spelling). */
	private String[] getStatModes(String mode) {
		if (mode.equals("Solo"))
			return new String[] { "Solo" };
		if (mode.equals("Doubles"))
			return new String[] { "Doubles", "Double" };
		if (mode.equals("Teams"))
			return new String[] { "3v3v3v3", "4v4v4v4" };
		if (mode.equals("3v3v3v3") || mode.equals("4v4v4v4"))
			return new String[] { mode };
		return new String[] { "Solo", "Doubles", "Double", "3v3v3v3", "4v4v4v4" };
	}

	/**
	 * Ranks the Stats.yml players into Main.Top (board, type, mode: the best TopSize {name,
	 * value}), LevelTop, KillsAndFinalKillsTop and WinsAndLootsChestsTop (All Modes, the board's
	 * two types), then refreshes the boards of the players in the lobby.
	 */
	public void UpdateTop() {
		final FileConfiguration Stats = plugin.files.Stats;
		ConfigurationSection players = Stats.getConfigurationSection("Players");
		ArrayList<String> ids = new ArrayList<String>();
		if (players != null)
			for (String id : players.getKeys(false))
				if (Stats.contains("Players." + id + ".Statistics.Name"))
					ids.add(id);
		Comparator<String[]> byValue = new Comparator<String[]>() {
			@Override
			public int compare(String[] a, String[] b) {
				int c = Double.compare(Double.parseDouble(b[1]), Double.parseDouble(a[1]));
				return c != 0 ? c : a[0].compareToIgnoreCase(b[0]);
			}
		};

		HashMap<String, HashMap<String, HashMap<String, ArrayList<String[]>>>> top = new HashMap<>();
		String[][] boards = { { "KillsAndFinalKills", "Kills", "FinalKills" }, { "WinsAndLootsChests", "Wins", "LootChests" } };
		for (String[] board : boards) {
			HashMap<String, HashMap<String, ArrayList<String[]>>> types = new HashMap<>();
			for (int t = 1; t < board.length; t++) {
				HashMap<String, ArrayList<String[]>> modes = new HashMap<>();
				for (String mode : Modes) {
					ArrayList<String[]> ranking = new ArrayList<String[]>();
					for (String id : ids) {
						int value = 0;
						for (String section : getStatModes(mode))
							value += Stats.getInt("Players." + id + ".Statistics.Mode." + section + "." + board[t]);
						ranking.add(new String[] { Stats.getString("Players." + id + ".Statistics.Name"), Integer.toString(value) });
					}
					Collections.sort(ranking, byValue);
					modes.put(mode, new ArrayList<String[]>(ranking.subList(0, Math.min(TopSize, ranking.size()))));
				}
				types.put(board[t], modes);
			}
			top.put(board[0], types);
		}

		// Level first, then progress within the level.
		ArrayList<String> byLevel = new ArrayList<String>(ids);
		Collections.sort(byLevel, new Comparator<String>() {
			@Override
			public int compare(String a, String b) {
				int c = Integer.compare(Stats.getInt("Players." + b + ".Statistics.Level"), Stats.getInt("Players." + a + ".Statistics.Level"));
				if (c == 0)
					c = Double.compare(Stats.getDouble("Players." + b + ".Statistics.Progress"), Stats.getDouble("Players." + a + ".Statistics.Progress"));
				return c != 0 ? c : Stats.getString("Players." + a + ".Statistics.Name").compareToIgnoreCase(Stats.getString("Players." + b + ".Statistics.Name"));
			}
		});
		ArrayList<String[]> level = new ArrayList<String[]>();
		for (String id : byLevel.subList(0, Math.min(TopSize, byLevel.size())))
			level.add(new String[] { Stats.getString("Players." + id + ".Statistics.Name"), Integer.toString(Stats.getInt("Players." + id + ".Statistics.Level")) });

		plugin.Top.clear();
		plugin.Top.putAll(top);
		plugin.LevelTop = level;
		plugin.KillsAndFinalKillsTop = new ArrayList<ArrayList<String[]>>();
		plugin.KillsAndFinalKillsTop.add(top.get("KillsAndFinalKills").get("Kills").get(Modes[0]));
		plugin.KillsAndFinalKillsTop.add(top.get("KillsAndFinalKills").get("FinalKills").get(Modes[0]));
		plugin.WinsAndLootsChestsTop = new ArrayList<ArrayList<String[]>>();
		plugin.WinsAndLootsChestsTop.add(top.get("WinsAndLootsChests").get("Wins").get(Modes[0]));
		plugin.WinsAndLootsChestsTop.add(top.get("WinsAndLootsChests").get("LootChests").get(Modes[0]));

		for (Player Jucator : new ArrayList<Player>(plugin.Players.keySet())) {
			if (getArena(Jucator) != null)
				continue;
			removeLeaderBoards(Jucator);
			addLeaderBoards(Jucator);
		}
	}
}
