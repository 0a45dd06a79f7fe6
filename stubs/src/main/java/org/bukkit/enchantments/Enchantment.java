// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.enchantments;

import org.bukkit.inventory.ItemStack;

public abstract class Enchantment {
    public static final Enchantment PROTECTION_ENVIRONMENTAL = new Simple(0, "PROTECTION_ENVIRONMENTAL", 4,
            "_HELMET", "_CHESTPLATE", "_LEGGINGS", "_BOOTS");
    public static final Enchantment WATER_WORKER = new Simple(6, "WATER_WORKER", 1, "_HELMET");
    public static final Enchantment DAMAGE_ALL = new Simple(16, "DAMAGE_ALL", 5, "_SWORD", "_AXE");
    public static final Enchantment KNOCKBACK = new Simple(19, "KNOCKBACK", 2, "_SWORD");
    public static final Enchantment DIG_SPEED = new Simple(32, "DIG_SPEED", 5, "_PICKAXE", "_AXE", "SHEARS");
    public static final Enchantment ARROW_DAMAGE = new Simple(48, "ARROW_DAMAGE", 5, "BOW");
    public static final Enchantment ARROW_KNOCKBACK = new Simple(49, "ARROW_KNOCKBACK", 2, "BOW");

    private final int id;

    protected Enchantment(int id) {
        this.id = id;
    }

    public abstract String getName();

    public abstract int getMaxLevel();

    public int getStartLevel() {
        return 1;
    }

    public abstract boolean canEnchantItem(ItemStack item);

    @Override
    public String toString() {
        return "Enchantment[" + id + ", " + getName() + "]";
    }

    // Applies to materials whose name ends with one of the suffixes (or equals it).
    private static final class Simple extends Enchantment {
        private final String name;
        private final int maxLevel;
        private final String[] targets;

        Simple(int id, String name, int maxLevel, String... targets) {
            super(id);
            this.name = name;
            this.maxLevel = maxLevel;
            this.targets = targets;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public int getMaxLevel() {
            return maxLevel;
        }

        @Override
        public boolean canEnchantItem(ItemStack item) {
            String type = item.getType().name();
            for (String t : targets) {
                // Decides by material name alone, so IRON_AXE passes the _AXE suffix while
                // DIAMOND_PICKAXE is excluded, unlike Bukkit, which asks the server's own
                // enchantment rules.
                if (type.endsWith(t) && !(t.equals("_AXE") && type.endsWith("_PICKAXE"))) {
                    return true;
                }
            }
            return false;
        }
    }
}
