// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;

/** No handler list of its own: it reaches EntityDamageEvent's handlers. */
public class EntityDamageByEntityEvent extends EntityDamageEvent {
    private final Entity damager;

    public EntityDamageByEntityEvent(Entity damager, Entity damagee, DamageCause cause, double damage) {
        super(damagee, cause, damage);
        this.damager = damager;
    }

    public Entity getDamager() {
        return damager;
    }
}
