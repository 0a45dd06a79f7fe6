// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.entity;

// The kinds the plug-in names, plus the kinds the stand-in's entities report from getType().
public enum EntityType {
    DROPPED_ITEM("item", Item.class),
    ARROW("arrow", Arrow.class),
    SNOWBALL("snowball", Snowball.class),
    FIREBALL("fireball", Fireball.class),
    PRIMED_TNT("tnt", TNTPrimed.class),
    FIREWORK("fireworks_rocket", Firework.class),
    ARMOR_STAND("armor_stand", ArmorStand.class),
    SILVERFISH("silverfish", Silverfish.class),
    ENDER_DRAGON("ender_dragon", EnderDragon.class),
    VILLAGER("villager", Villager.class),
    IRON_GOLEM("villager_golem", IronGolem.class),
    EGG("egg", Egg.class),
    PLAYER("player", Player.class),
    UNKNOWN(null, null);

    private final Class<? extends Entity> clazz;

    EntityType(String name, Class<? extends Entity> clazz) {
        this.clazz = clazz;
    }

    public Class<? extends Entity> getEntityClass() {
        return clazz;
    }

    public boolean isSpawnable() {
        return clazz != null && this != PLAYER;
    }

}
