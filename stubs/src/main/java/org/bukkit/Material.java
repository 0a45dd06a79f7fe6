// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit;

import java.util.HashMap;
import java.util.Map;

// Legacy (1.8-1.12) names with their numeric ids; ids below 256 are blocks.
public enum Material {
    /**
     * Only a subset of Bukkit's legacy constants is listed, so getMaterial(int) gives null for any
     * id not listed here, even one Bukkit knows.
     */
    AIR(0), STONE(1), GRASS(2), DIRT(3), COBBLESTONE(4), WOOD(5), IRON_ORE(15), SPONGE(19), GLASS(20),
    BED_BLOCK(26, 1), WOOL(35), RED_ROSE(38), TNT(46), OBSIDIAN(49), CHEST(54), DIAMOND_BLOCK(57),
    FURNACE(61), LADDER(65), REDSTONE_TORCH_ON(76), STAINED_GLASS(95), IRON_FENCE(101),
    ENDER_STONE(121), DRAGON_EGG(122), TRIPWIRE_HOOK(131), EMERALD_BLOCK(133), BEACON(138),
    STAINED_CLAY(159), STAINED_GLASS_PANE(160), BARRIER(166), HARD_CLAY(172),
    IRON_PICKAXE(257, 1, 250), IRON_AXE(258, 1, 250), BOW(261, 1, 384), ARROW(262), DIAMOND(264),
    IRON_INGOT(265), GOLD_INGOT(266), IRON_SWORD(267, 1, 250), WOOD_SWORD(268, 1, 59),
    WOOD_PICKAXE(270, 1, 59), WOOD_AXE(271, 1, 59), STONE_SWORD(272, 1, 131), STONE_PICKAXE(274, 1, 131),
    STONE_AXE(275, 1, 131), DIAMOND_SWORD(276, 1, 1561), DIAMOND_PICKAXE(278, 1, 1561),
    DIAMOND_AXE(279, 1, 1561), STICK(280), GOLD_SWORD(283, 1, 32), GOLD_PICKAXE(285, 1, 32),
    GOLD_AXE(286, 1, 32), FEATHER(288), LEATHER_HELMET(298, 1, 55), LEATHER_CHESTPLATE(299, 1, 80),
    LEATHER_LEGGINGS(300, 1, 75), LEATHER_BOOTS(301, 1, 65), CHAINMAIL_LEGGINGS(304, 1, 225),
    CHAINMAIL_BOOTS(305, 1, 195), IRON_CHESTPLATE(307, 1, 240), IRON_LEGGINGS(308, 1, 225),
    IRON_BOOTS(309, 1, 195), DIAMOND_LEGGINGS(312, 1, 495), DIAMOND_BOOTS(313, 1, 429),
    GOLDEN_APPLE(322), SIGN(323, 16), WATER_BUCKET(326, 1), REDSTONE(331), SNOW_BALL(332, 16),
    LEATHER(334), MILK_BUCKET(335, 1), PAPER(339), BOOK(340), EGG(344, 16), COMPASS(345), WATCH(347),
    GLOWSTONE_DUST(348), BONE(352), BED(355, 1), SHEARS(359, 1, 238), ENDER_PEARL(368, 16), POTION(373, 1),
    BLAZE_POWDER(377), BREWING_STAND_ITEM(379), EYE_OF_ENDER(381), MONSTER_EGG(383), FIREBALL(385),
    EMERALD(388), SKULL_ITEM(397), NETHER_STAR(399), FIREWORK(401), REDSTONE_COMPARATOR(404);

    private static final Map<Integer, Material> BY_ID = new HashMap<Integer, Material>();

    static {
        for (Material m : values()) {
            BY_ID.put(m.id, m);
        }
    }

    private final int id;
    private final int maxStack;
    private final short maxDurability;

    Material(int id) {
        this(id, 64, 0);
    }

    Material(int id, int maxStack) {
        this(id, maxStack, 0);
    }

    Material(int id, int maxStack, int maxDurability) {
        this.id = id;
        this.maxStack = maxStack;
        this.maxDurability = (short) maxDurability;
    }

    /**
     * Apart from these getters and isBlock, Bukkit's per-material queries such as isSolid,
     * isEdible or getData are absent, as is lookup by name through getMaterial(String) or
     * matchMaterial.
     */
    @Deprecated
    public int getId() {
        return id;
    }

    public int getMaxStackSize() {
        return maxStack;
    }

    public short getMaxDurability() {
        return maxDurability;
    }

    public boolean isBlock() {
        return id < 256;
    }

    @Deprecated
    public static Material getMaterial(int id) {
        return BY_ID.get(id);
    }
}
