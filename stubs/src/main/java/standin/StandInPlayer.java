// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin;

import io.netty.channel.Channel;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.embedded.EmbeddedChannel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Sound;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryView;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.scoreboard.Scoreboard;

/**
 * The one implementation of Player; the versioned CraftPlayer classes extend it. It keeps the
 * player's state in memory and records everything the client would be shown in {@link #seen}.
 * The actions a client can take (click, chat, hit...) are in {@link Actions}.
 */
public abstract class StandInPlayer extends StandInEntity implements Player {

    public final List<String> seen = new ArrayList<String>();

    private String name;
    private UUID uuid;
    private String displayName;
    private String playerListName;
    private GameMode gameMode = GameMode.SURVIVAL;
    private double health = 20;
    private double maxHealth = 20;
    private int foodLevel = 20;
    private boolean allowFlight;
    private boolean flying;
    private boolean sneaking;
    private boolean dead;
    private int life;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
    private final StandInPlayerInventory inventory = new StandInPlayerInventory(this);
    private Inventory enderChest;
    private InventoryView defaultView;
    private StandInInventoryView openView;
    private ItemStack cursor;
    private int windowId;
    private int lastWindowId;
    private Scoreboard scoreboard;
    private final Set<UUID> hidden = new HashSet<UUID>();
    private EntityDamageEvent lastDamageCause;
    private Entity spectatorTarget;
    private EmbeddedChannel channel;
    private Player.Spigot spigot;

    public StandInPlayer() {
    }

    /** Called by StandInServer.addPlayer. */
    public void init(String name, UUID uuid) {
        this.name = name;
        this.uuid = uuid;
        this.displayName = name;
        this.playerListName = name;
    }

    static StandInServer server() {
        return (StandInServer) Bukkit.getServer();
    }

    /** Records what the client is shown and prints it on the console as [name] line. */
    public void see(String line) {
        seen.add(line);
        StandInServer s = server();
        if (s != null) {
            s.log("[" + name + "] " + line);
        }
    }

    /** A packet sent to this player's connection (EntityPlayer.playerConnection.sendPacket). */
    public void receivePacket(Object packet) {
        see("packet " + packet);
    }

    // ---------------------------------------------------------------- identity

    public String getName() {
        return name;
    }

    public UUID getUniqueId() {
        return uuid;
    }

    public EntityType getType() {
        return EntityType.PLAYER;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getPlayerListName() {
        return playerListName;
    }

    public void setPlayerListName(String listName) {
        this.playerListName = listName == null ? name : listName;
    }

    public Player getPlayer() {
        return isOnline() ? this : null;
    }

    public boolean isOnline() {
        StandInServer s = server();
        if (s == null) {
            return false;
        }
        for (Player p : s.getOnlinePlayers()) {
            if (p == this) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- messages, sounds, titles

    public void sendMessage(String message) {
        if (message == null) {
            return;
        }
        see("chat " + message);
    }

    public void kickPlayer(String reason) {
        see("kick " + reason);
        // As a server does: the connection closes, PlayerQuitEvent fires and the player is removed.
        if (isOnline()) {
            Actions.quit(this);
        }
    }

    public void playSound(Location location, Sound sound, float volume, float pitch) {
        see("sound " + sound.name() + " " + volume + " " + pitch);
    }

    public void playEffect(Location location, Effect effect, int data) {
        see("effect " + effect.name());
    }

    public Player.Spigot spigot() {
        if (spigot == null) {
            spigot = new PlayerSpigot();
        }
        return spigot;
    }

    /** The Spigot part: respawn and chat components. */
    private class PlayerSpigot extends Player.Spigot {
        public void respawn() {
            StandInPlayer.this.respawn();
        }

        public void sendMessage(BaseComponent component) {
            see("chat " + BaseComponent.toLegacyText(component));
        }

        public void sendMessage(ChatMessageType position, BaseComponent... components) {
            String kind = position == ChatMessageType.ACTION_BAR ? "actionbar " : "chat ";
            see(kind + BaseComponent.toLegacyText(components));
        }
    }

    // ---------------------------------------------------------------- health, food, death

    public double getHealth() {
        return health;
    }

    public void setHealth(double health) {
        if (health < 0 || health > maxHealth) {
            throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", not " + health);
        }
        this.health = health;
        if (health == 0 && !dead) {
            Actions.die(this);
        }
    }

    public boolean isDead() {
        return dead;
    }

    /** Sets the dead flag without the death logic; Actions.die and respawn use it. */
    public void setDead(boolean dead) {
        this.dead = dead;
    }

    /** Sets the health without the range check or death logic (the damage controls use it). */
    public void setHealthQuietly(double health) {
        this.health = Math.max(0, Math.min(maxHealth, health));
    }

    /** Counts respawns; Actions.die uses it to see whether a handler respawned the player. */
    public int life() {
        return life;
    }

    /** Back to full health at the world spawn (or bed spawn), effects cleared, as a respawn does. */
    public void respawn() {
        if (!dead) {
            return;
        }
        dead = false;
        life++;
        setKiller(null);
        health = maxHealth;
        foodLevel = 20;
        effects.clear();
        Location to = server().getWorlds().get(0).getSpawnLocation();
        teleport(to);
        see("respawn");
    }

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public EntityDamageEvent getLastDamageCause() {
        return lastDamageCause;
    }

    public void setLastDamageCause(EntityDamageEvent event) {
        this.lastDamageCause = event;
    }

    public Location getEyeLocation() {
        Location l = getLocation().clone();
        l.setY(l.getY() + getEyeHeight());
        return l;
    }

    public double getEyeHeight() {
        return sneaking ? 1.54 : 1.62;
    }

    public void setCanPickupItems(boolean pickup) {
    }

    // ---------------------------------------------------------------- game mode, flight, sneaking

    public GameMode getGameMode() {
        return gameMode;
    }

    public void setGameMode(GameMode mode) {
        if (mode == null) {
            throw new IllegalArgumentException("Mode cannot be null");
        }
        this.gameMode = mode;
        // Creative and spectator players may fly; leaving them takes flight away, as the server does.
        if (mode == GameMode.CREATIVE || mode == GameMode.SPECTATOR) {
            allowFlight = true;
            if (mode == GameMode.SPECTATOR) {
                flying = true;
            }
        } else {
            allowFlight = false;
            flying = false;
        }
        if (mode != GameMode.SPECTATOR) {
            spectatorTarget = null;
        }
    }

    public boolean getAllowFlight() {
        return allowFlight;
    }

    public void setAllowFlight(boolean flight) {
        if (isFlying() && !flight) {
            flying = false;
        }
        this.allowFlight = flight;
    }

    public boolean isFlying() {
        return flying;
    }

    public void setFlying(boolean value) {
        if (!allowFlight && value) {
            throw new IllegalArgumentException("Cannot make player fly if getAllowFlight() is false");
        }
        this.flying = value;
    }

    public boolean isSneaking() {
        return sneaking;
    }

    public void setSneaking(boolean sneak) {
        this.sneaking = sneak;
    }

    public Entity getSpectatorTarget() {
        return spectatorTarget;
    }

    public void setSpectatorTarget(Entity entity) {
        if (gameMode != GameMode.SPECTATOR) {
            throw new IllegalStateException("Player must be in spectator mode");
        }
        this.spectatorTarget = entity;
        if (entity != null) {
            teleport(entity.getLocation());
        }
    }

    // ---------------------------------------------------------------- potion effects

    public boolean addPotionEffect(PotionEffect effect) {
        return addPotionEffect(effect, false);
    }

    /** Without force an existing effect of the same type stays and false is returned. */
    public boolean addPotionEffect(PotionEffect effect, boolean force) {
        if (effects.containsKey(effect.getType())) {
            if (!force) {
                return false;
            }
        }
        effects.put(effect.getType(), effect);
        return true;
    }

    public boolean hasPotionEffect(PotionEffectType type) {
        return effects.containsKey(type);
    }

    public PotionEffect getPotionEffect(PotionEffectType type) {
        return effects.get(type);
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<PotionEffect>(effects.values());
    }

    // ---------------------------------------------------------------- inventories and windows

    public PlayerInventory getInventory() {
        return inventory;
    }

    public Inventory getEnderChest() {
        if (enderChest == null) {
            enderChest = new StandInInventory(this, 27, "Ender Chest", InventoryType.ENDER_CHEST);
        }
        return enderChest;
    }

    @SuppressWarnings("deprecation")
    public ItemStack getItemInHand() {
        return inventory.getItemInHand();
    }

    public void setItemOnCursor(ItemStack item) {
        this.cursor = item == null || item.getType() == org.bukkit.Material.AIR ? null : item;
    }

    /** The cursor stack, null when empty (for the click control). */
    public ItemStack cursorOrNull() {
        return cursor;
    }

    /** The open window, or the player's own inventory view (crafting grid on top) when none is open. */
    public InventoryView getOpenInventory() {
        if (openView != null) {
            return openView;
        }
        if (defaultView == null) {
            Inventory crafting = new StandInInventory(this, 5, "Crafting", InventoryType.CRAFTING);
            defaultView = new StandInInventoryView(this, crafting, inventory);
        }
        return defaultView;
    }

    /** True when a window other than the player's own inventory is open. */
    public boolean hasWindowOpen() {
        return openView != null;
    }

    public InventoryView openInventory(Inventory inv) {
        if (openView != null) {
            closeWindow(true);
        }
        StandInInventoryView view = new StandInInventoryView(this, inv, inventory);
        lastWindowId = lastWindowId % 100 + 1;
        windowId = lastWindowId;
        openView = view;
        see("window " + view.getTitle());
        return view;
    }

    public void closeInventory() {
        closeWindow(true);
    }

    /** Closes the open window; fires InventoryCloseEvent for it when asked. */
    void closeWindow(boolean fireEvent) {
        StandInInventoryView view = openView;
        if (view == null) {
            return;
        }
        if (fireEvent) {
            server().getPluginManager().callEvent(new InventoryCloseEvent(view));
        }
        // A handler may have opened another window meanwhile; only close the one we started with.
        if (openView == view) {
            openView = null;
            windowId = 0;
            see("window-close " + view.getTitle());
        }
        if (cursor != null) {
            // The cursor stack goes back into the inventory, as the client returns it.
            inventory.addItem(cursor);
            cursor = null;
        }
    }

    public void updateInventory() {
    }

    /** Id of the open window, 0 when none is open. */
    public int getWindowId() {
        return windowId;
    }

    // ---------------------------------------------------------------- scoreboard, visibility

    public Scoreboard getScoreboard() {
        if (scoreboard == null) {
            scoreboard = server().getScoreboardManager().getMainScoreboard();
        }
        return scoreboard;
    }

    public void setScoreboard(Scoreboard scoreboard) {
        if (scoreboard == null) {
            throw new IllegalArgumentException("Scoreboard cannot be null");
        }
        this.scoreboard = scoreboard;
    }

    public void hidePlayer(Player player) {
        hidden.add(player.getUniqueId());
    }

    public void showPlayer(Player player) {
        hidden.remove(player.getUniqueId());
    }

    public boolean canSee(Player player) {
        return !hidden.contains(player.getUniqueId());
    }

    // ---------------------------------------------------------------- network (packets, channel)

    /** The connection's Netty channel; its pipeline holds a pass-through handler named "decoder". */
    public Channel getChannel() {
        if (channel == null) {
            channel = new EmbeddedChannel();
            channel.pipeline().addLast("decoder", new ChannelInboundHandlerAdapter());
        }
        return channel;
    }

    /** Builds this version's PacketPlayInUseEntity (implemented by each CraftPlayer). */
    protected abstract Object newUseEntityPacket(int entityId, String action);

    /** The client uses an entity by id: the packet goes inbound through the channel. action: ATTACK, INTERACT or INTERACT_AT. */
    public void useEntity(int entityId, String action) {
        EmbeddedChannel ch = (EmbeddedChannel) getChannel();
        ch.writeInbound(newUseEntityPacket(entityId, action));
        // Whatever reached the end of the pipeline is handled; drop it.
        while (ch.readInbound() != null) {
            // drained
        }
    }

    // ---------------------------------------------------------------- equality

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof StandInPlayer)) {
            return false;
        }
        StandInPlayer other = (StandInPlayer) o;
        return uuid != null && uuid.equals(other.uuid);
    }

    public int hashCode() {
        return uuid == null ? 0 : uuid.hashCode();
    }

    public String toString() {
        return "CraftPlayer{name=" + name + "}";
    }
}
