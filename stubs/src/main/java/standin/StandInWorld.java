// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import org.bukkit.Chunk;
import org.bukkit.DyeColor;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.metadata.MetadataValue;

// A world in memory: blocks by coordinates (air where nothing was set) and a list of entities.
public class StandInWorld implements World {
    private StandInServer server;
    private String name;
    private double spawnX = 0.5, spawnY = 64, spawnZ = 0.5;
    private final Map<Long, Cell> cells = new HashMap<Long, Cell>();
    // In order of spawning; a set so that validity checks stay quick with many dropped items.
    private final Set<StandInEntity> entities = new LinkedHashSet<StandInEntity>();
    private final Set<Long> loadedChunks = new HashSet<Long>();
    private final StandInEntity.Metadata metadata = new StandInEntity.Metadata();
    private final Random random = new Random(0); // seeded: runs are repeatable

    // What is stored at one block position.
    public static final class Cell {
        public Material type = Material.AIR;
        public byte data;
        public final StandInEntity.Metadata metadata = new StandInEntity.Metadata();
        public Inventory chestInventory; // CHEST blocks: created on first use
        public DyeColor bedColor = DyeColor.RED; // BED_BLOCK
    }

    public StandInWorld() {
    }

    public void init(StandInServer server, String name) {
        this.server = server;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Location getSpawnLocation() {
        return new Location(this, spawnX, spawnY, spawnZ);
    }

    // ------------------------------------------------------------- blocks

    private static long key(int x, int y, int z) {
        return ((long) (x & 0x3FFFFFF) << 38) | ((long) (z & 0x3FFFFFF) << 12) | (y & 0xFFF);
    }

    // The cell at a position; with create=false null where nothing was ever stored.
    public Cell cell(int x, int y, int z, boolean create) {
        long k = key(x, y, z);
        Cell c = cells.get(k);
        if (c == null && create) {
            c = new Cell();
            cells.put(k, c);
        }
        return c;
    }

    // Writes type and data; a change of type drops the old block's chest contents and bed colour.
    public void setBlock(int x, int y, int z, Material type, byte data) {
        Cell c = cell(x, y, z, true);
        if (c.type != type) {
            c.chestInventory = null;
            c.bedColor = DyeColor.RED;
        }
        c.type = type;
        c.data = data;
    }

    public Block getBlockAt(int x, int y, int z) {
        return new StandInBlock(this, x, y, z);
    }

    public Block getBlockAt(Location location) {
        return getBlockAt(location.getBlockX(), location.getBlockY(), location.getBlockZ());
    }

    public Chunk getChunkAt(int x, int z) {
        return new StandInChunk(x, z);
    }

    public Chunk getChunkAt(Location location) {
        return getChunkAt(location.getBlockX() >> 4, location.getBlockZ() >> 4);
    }

    private final class StandInChunk implements Chunk {
        private final int x, z;

        StandInChunk(int x, int z) {
            this.x = x;
            this.z = z;
        }

        private long chunkKey() {
            return ((long) x << 32) ^ (z & 0xFFFFFFFFL);
        }

        public World getWorld() {
            return StandInWorld.this;
        }

        public boolean isLoaded() {
            return loadedChunks.contains(chunkKey());
        }

        public boolean load() {
            loadedChunks.add(chunkKey());
            return true;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof StandInChunk && ((StandInChunk) o).getWorld() == getWorld()
                    && ((StandInChunk) o).x == x && ((StandInChunk) o).z == z;
        }

        @Override
        public int hashCode() {
            return 31 * x + z;
        }

        @Override
        public String toString() {
            return "Chunk{" + name + " " + x + "," + z + "}";
        }
    }

    // ------------------------------------------------------------- entities

    // Puts an entity into this world at a position (assigning its id the first time).
    public <T extends StandInEntity> T addEntity(T entity, Location where) {
        if (entity.getStandInWorld() != null && entity.getStandInWorld() != this) {
            entity.getStandInWorld().removeEntity(entity);
        }
        entity.place(this, where);
        if (!entities.contains(entity)) {
            entities.add(entity);
        }
        return entity;
    }

    public void removeEntity(StandInEntity entity) {
        entities.remove(entity);
    }

    public boolean holds(StandInEntity entity) {
        return entities.contains(entity);
    }

    // A fresh list each call: callers remove entities while going through it.
    public List<Entity> getEntities() {
        return new ArrayList<Entity>(entities);
    }

    public List<Player> getPlayers() {
        List<Player> list = new ArrayList<Player>();
        for (StandInEntity e : entities) {
            if (e instanceof Player) {
                list.add((Player) e);
            }
        }
        return list;
    }

    // Entities whose position lies in the box of half-sizes x, y, z around the location.
    public Collection<Entity> getNearbyEntities(Location location, double x, double y, double z) {
        List<Entity> list = new ArrayList<Entity>();
        for (StandInEntity e : entities) {
            Location l = e.getLocation();
            if (Math.abs(l.getX() - location.getX()) <= x && Math.abs(l.getY() - location.getY()) <= y
                    && Math.abs(l.getZ() - location.getZ()) <= z) {
                list.add(e);
            }
        }
        return list;
    }

    public <T extends Entity> T spawn(Location location, Class<T> kind) {
        StandInEntity entity = server.newVersioned("entity.Craft" + kind.getSimpleName());
        addEntity(entity, location);
        return kind.cast(entity);
    }

    public Entity spawnEntity(Location location, EntityType type) {
        if (!type.isSpawnable()) {
            throw new IllegalArgumentException("Cannot spawn an entity of type " + type);
        }
        StandInEntity entity = server.newVersioned("entity.Craft" + type.getEntityClass().getSimpleName());
        return addEntity(entity, location);
    }

    public Item dropItem(Location location, ItemStack item) {
        StandInEntity entity = server.newVersioned("entity.CraftItem");
        entity.setItemStack(item);
        entity.setPickupDelay(10);
        addEntity(entity, location);
        return (Item) entity;
    }

    // Like dropItem, shifted by a small random offset inside the block as the server does.
    public Item dropItemNaturally(Location location, ItemStack item) {
        Location at = location.clone();
        at.setX(at.getX() + random.nextFloat() * 0.5 + 0.25);
        at.setY(at.getY() + random.nextFloat() * 0.5 + 0.25);
        at.setZ(at.getZ() + random.nextFloat() * 0.5 + 0.25);
        return dropItem(at, item);
    }

    // ------------------------------------------------------------- sounds and effects

    // Players within hearing range (16 blocks, more for a louder sound) get the sound.
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        double range = 16 * Math.max(1.0, volume);
        for (Player p : getPlayers()) {
            if (p.getLocation().distance(location) <= range) {
                p.playSound(location, sound, volume, pitch);
            }
        }
    }

    public void playEffect(Location location, Effect effect, int data) {
        for (Player p : getPlayers()) {
            if (p.getLocation().distance(location) <= 64) {
                p.playEffect(location, effect, data);
            }
        }
    }

    public World.Spigot spigot() {
        return new World.Spigot() {
            @Override
            public void playEffect(Location location, Effect effect) {
                StandInWorld.this.playEffect(location, effect, 0);
            }
        };
    }

    // ------------------------------------------------------------- metadata

    public void setMetadata(String key, MetadataValue value) {
        metadata.set(key, value);
    }

    public List<MetadataValue> getMetadata(String key) {
        return metadata.get(key);
    }

    public boolean hasMetadata(String key) {
        return metadata.has(key);
    }

    @Override
    public String toString() {
        return "CraftWorld{name=" + name + "}";
    }
}
