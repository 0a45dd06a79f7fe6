// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.entity.Villager;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.metadata.MetadataValue;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.projectiles.ProjectileSource;
import org.bukkit.util.EulerAngle;
import org.bukkit.util.Vector;

// Every entity kind in one class. The versioned thin classes (CraftVillager, CraftItem...) declare
// the org.bukkit.entity interface of their kind and inherit these methods.
public class StandInEntity implements Entity {
    private int entityId;
    private UUID uniqueId;
    private StandInWorld world;
    private Location location;
    private Vector velocity = new Vector(0, 0, 0);
    private String customName;
    private boolean customNameVisible;
    private boolean dead;
    private EntityDamageEvent lastDamageCause;
    private final Metadata metadata = new Metadata();
    private String kind;

    // living entities
    private double health = -1;
    private double maxHealth = -1;
    private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
    private LivingEntity target;
    // armor stand
    private boolean visible = true;
    private EulerAngle headPose = EulerAngle.ZERO;
    // villager
    private Villager.Profession profession;
    // projectiles
    private ProjectileSource shooter;
    // dropped item
    private ItemStack itemStack;
    private int pickupDelay;
    // primed TNT
    private int fuseTicks = 80;
    // firework
    private FireworkMeta fireworkMeta;

    public StandInEntity() {
    }

    // Called by StandInWorld.addEntity: gives the entity its id (once), world and position.
    public void place(StandInWorld newWorld, Location where) {
        if (entityId == 0) {
            entityId = StandInServer.nextEntityId();
        }
        if (uniqueId == null) {
            // The UUID is built from the entity id, so the same ids give the same UUIDs on every
            // run; the server gives each entity a random UUID.
            uniqueId = UUID.nameUUIDFromBytes(("StandInEntity:" + entityId).getBytes(StandardCharsets.UTF_8));
        }
        world = newWorld;
        location = new Location(newWorld, where.getX(), where.getY(), where.getZ(), where.getYaw(), where.getPitch());
        dead = false;
    }

    // The org.bukkit.entity interface that names this entity's kind (e.g. "Villager").
    public String kind() {
        if (kind == null) {
            kind = "Entity";
            for (Class<?> c = getClass(); c != null && kind.equals("Entity"); c = c.getSuperclass()) {
                for (Class<?> i : c.getInterfaces()) {
                    if (typeOf(i.getSimpleName()) != null) {
                        kind = i.getSimpleName();
                        break;
                    }
                }
            }
        }
        return kind;
    }

    // The EntityType whose entity interface has this simple name (null for none).
    static EntityType typeOf(String kindName) {
        for (EntityType t : EntityType.values()) {
            if (t.getEntityClass() != null && t.getEntityClass().getSimpleName().equals(kindName)) {
                return t;
            }
        }
        return null;
    }

    // ------------------------------------------------------------- Entity

    public int getEntityId() {
        return entityId;
    }

    public UUID getUniqueId() {
        return uniqueId;
    }

    public void setUniqueId(UUID uniqueId) {
        this.uniqueId = uniqueId;
    }

    public EntityType getType() {
        EntityType t = typeOf(kind());
        return t != null ? t : EntityType.UNKNOWN;
    }

    public String getName() {
        return customName != null ? customName : kind();
    }

    public World getWorld() {
        return world;
    }

    public StandInWorld getStandInWorld() {
        return world;
    }

    public Location getLocation() {
        return location == null ? null : location.clone();
    }

    /**
     * This always returns true, even for an entity that was already removed. The server refuses to
     * teleport a dead entity and returns false.
     */
    public boolean teleport(Location to) {
        World target = to.getWorld() != null ? to.getWorld() : world;
        if (target instanceof StandInWorld && target != world) {
            if (world != null) {
                world.removeEntity(this);
            }
            ((StandInWorld) target).addEntity(this, to);
        } else {
            location = new Location(target, to.getX(), to.getY(), to.getZ(), to.getYaw(), to.getPitch());
        }
        return true;
    }

    public boolean teleport(Entity destination) {
        return teleport(destination.getLocation());
    }

    public Vector getVelocity() {
        return velocity.clone();
    }

    public void setVelocity(Vector v) {
        velocity = v.clone();
    }

    public String getCustomName() {
        return customName;
    }

    public void setCustomName(String name) {
        customName = name;
    }

    public boolean isCustomNameVisible() {
        return customNameVisible;
    }

    public void setCustomNameVisible(boolean flag) {
        customNameVisible = flag;
    }

    /**
     * The distance is ignored, while the server stores it as the distance the entity has fallen.
     */
    public void setFallDistance(float distance) {
    }

    public EntityDamageEvent getLastDamageCause() {
        return lastDamageCause;
    }

    public void setLastDamageCause(EntityDamageEvent event) {
        lastDamageCause = event;
    }

    public boolean isDead() {
        return dead;
    }

    public boolean isValid() {
        return !dead && world != null && world.holds(this);
    }

    public void remove() {
        dead = true;
        if (world != null) {
            world.removeEntity(this);
        }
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

    // ------------------------------------------------------------- Damageable / LivingEntity

    private void initHealth() {
        if (maxHealth < 0) {
            String k = kind();
            // Only iron golems, silverfish and ender dragons get their own maximum, and every
            // other kind gets 20. On the server each mob type has its own maximum; a spider, for
            // example, has 16.
            maxHealth = k.equals("IronGolem") ? 100 : k.equals("Silverfish") ? 8 : k.equals("EnderDragon") ? 200 : 20;
            health = maxHealth;
        }
    }

    public double getHealth() {
        initHealth();
        return health;
    }

    public void setHealth(double value) {
        initHealth();
        if (value < 0 || value > maxHealth) {
            throw new IllegalArgumentException("Health must be between 0 and " + maxHealth + ", got " + value);
        }
        health = value;
    }

    /**
     * The flag is ignored, while the server records whether the mob may pick up items.
     */
    public void setCanPickupItems(boolean pickup) {
    }

    public boolean addPotionEffect(PotionEffect effect) {
        return addPotionEffect(effect, false);
    }

    // Without force an effect of the same type already present is kept.
    public boolean addPotionEffect(PotionEffect effect, boolean force) {
        if (effects.containsKey(effect.getType()) && !force) {
            return false;
        }
        effects.put(effect.getType(), effect);
        return true;
    }

    public void removePotionEffect(PotionEffectType type) {
        effects.remove(type);
    }

    public Collection<PotionEffect> getActivePotionEffects() {
        return new ArrayList<PotionEffect>(effects.values());
    }

    public void setKiller(Player killer) {
    }

    // ------------------------------------------------------------- Creature

    public LivingEntity getTarget() {
        return target;
    }

    public void setTarget(LivingEntity target) {
        this.target = target;
    }

    // ------------------------------------------------------------- ArmorStand

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * The flag is ignored. On the server an armor stand without gravity stays where it is put
     * instead of falling.
     */
    public void setGravity(boolean gravity) {
    }

    /**
     * The item is discarded, so an armor stand here never wears anything on its head; the server
     * puts the item in the helmet slot.
     */
    public void setHelmet(ItemStack item) {
    }

    public EulerAngle getHeadPose() {
        return headPose;
    }

    public void setHeadPose(EulerAngle pose) {
        headPose = pose;
    }

    // ------------------------------------------------------------- Villager

    public Villager.Profession getProfession() {
        return profession;
    }

    public void setProfession(Villager.Profession profession) {
        this.profession = profession;
    }

    // ------------------------------------------------------------- Projectile

    public ProjectileSource getShooter() {
        return shooter;
    }

    public void setShooter(ProjectileSource shooter) {
        this.shooter = shooter;
    }

    // ------------------------------------------------------------- Item

    // The live stack: changes made to it show on the dropped item.
    public ItemStack getItemStack() {
        return itemStack;
    }

    public void setItemStack(ItemStack stack) {
        itemStack = stack == null ? null : stack.clone();
    }

    public int getPickupDelay() {
        return pickupDelay;
    }

    public void setPickupDelay(int delay) {
        pickupDelay = delay;
    }

    // ------------------------------------------------------------- TNTPrimed

    public int getFuseTicks() {
        return fuseTicks;
    }

    public void setFuseTicks(int ticks) {
        fuseTicks = ticks;
    }

    // ------------------------------------------------------------- Firework

    // A copy, as for items: changes apply after setFireworkMeta.
    public FireworkMeta getFireworkMeta() {
        if (fireworkMeta == null) {
            ItemMeta meta = new ItemStack(Material.FIREWORK).getItemMeta();
            if (meta instanceof FireworkMeta) {
                fireworkMeta = (FireworkMeta) meta;
            }
        }
        return fireworkMeta == null ? null : fireworkMeta.clone();
    }

    public void setFireworkMeta(FireworkMeta meta) {
        fireworkMeta = meta == null ? null : meta.clone();
    }

    @Override
    public String toString() {
        return "Craft" + kind() + "{id=" + entityId + (customName != null ? ", name=" + customName : "") + "}";
    }

    // Metadata values per key; a value set by a plug-in replaces that plug-in's earlier value.
    public static final class Metadata {
        private final Map<String, List<MetadataValue>> values = new HashMap<String, List<MetadataValue>>();

        public void set(String key, MetadataValue value) {
            List<MetadataValue> list = values.get(key);
            if (list == null) {
                list = new ArrayList<MetadataValue>();
                values.put(key, list);
            }
            for (Iterator<MetadataValue> it = list.iterator(); it.hasNext();) {
                if (it.next().getOwningPlugin() == value.getOwningPlugin()) {
                    it.remove();
                }
            }
            list.add(value);
        }

        public List<MetadataValue> get(String key) {
            List<MetadataValue> list = values.get(key);
            return list == null ? Collections.<MetadataValue>emptyList() : new ArrayList<MetadataValue>(list);
        }

        public boolean has(String key) {
            List<MetadataValue> list = values.get(key);
            return list != null && !list.isEmpty();
        }
    }
}
