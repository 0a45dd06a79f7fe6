// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.entity;

import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.metadata.Metadatable;
import org.bukkit.util.Vector;

/**
 * Declares only part of Bukkit's Entity interface, so entities here need not provide members such
 * as getNearbyEntities.
 */
public interface Entity extends Metadatable {
    int getEntityId();
    UUID getUniqueId();
    EntityType getType();
    String getName();
    World getWorld();
    Location getLocation();
    boolean teleport(Location location);
    boolean teleport(Entity destination);
    Vector getVelocity();
    void setVelocity(Vector velocity);
    String getCustomName();
    void setCustomName(String name);
    boolean isCustomNameVisible();
    void setCustomNameVisible(boolean visible);
    void setFallDistance(float distance);
    EntityDamageEvent getLastDamageCause();
    void setLastDamageCause(EntityDamageEvent event);
    boolean isDead();
    boolean isValid();
    void remove();
}
