// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.event.entity;

import org.bukkit.entity.LivingEntity;

/** No handler list of its own: handlers are kept with EntitySpawnEvent's. */
public class CreatureSpawnEvent extends EntitySpawnEvent {
    private final SpawnReason spawnReason;

    public CreatureSpawnEvent(LivingEntity spawnee, SpawnReason spawnReason) {
        super(spawnee);
        this.spawnReason = spawnReason;
    }

    public SpawnReason getSpawnReason() {
        return spawnReason;
    }

    public enum SpawnReason {
        CUSTOM
    }
}
