// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.potion;

public abstract class PotionEffectType {
    public static final PotionEffectType SPEED = new Simple(1, "SPEED");
    public static final PotionEffectType SLOW = new Simple(2, "SLOW");
    public static final PotionEffectType FAST_DIGGING = new Simple(3, "FAST_DIGGING");
    public static final PotionEffectType SLOW_DIGGING = new Simple(4, "SLOW_DIGGING");
    public static final PotionEffectType JUMP = new Simple(8, "JUMP");
    public static final PotionEffectType REGENERATION = new Simple(10, "REGENERATION");
    public static final PotionEffectType INVISIBILITY = new Simple(14, "INVISIBILITY");
    public static final PotionEffectType BLINDNESS = new Simple(15, "BLINDNESS");
    public static final PotionEffectType NIGHT_VISION = new Simple(16, "NIGHT_VISION");

    /**
     * The id is shown only by toString; this stub has no getId, getByName or values(), unlike
     * Bukkit.
     */
    private final int id;

    protected PotionEffectType(int id) {
        this.id = id;
    }

    public abstract String getName();

    @Override
    public String toString() {
        return "PotionEffectType[" + id + ", " + getName() + "]";
    }

    private static final class Simple extends PotionEffectType {
        private final String name;

        Simple(int id, String name) {
            super(id);
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }
    }
}
