// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package standin;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.meta.ItemMeta;

// Plain item meta; the subclasses add the skull, leather and firework parts.
public class StandInItemMeta implements ItemMeta {
    private String displayName;
    private List<String> lore;
    private Map<Enchantment, Integer> enchants = new LinkedHashMap<Enchantment, Integer>();
    private Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
    private boolean unbreakable;

    // The meta kind a material gets (null for AIR, which has no meta).
    public static StandInItemMeta forMaterial(Material type) {
        if (type == null || type == Material.AIR) {
            return null;
        }
        if (type == Material.SKULL_ITEM) {
            return new StandInSkullMeta();
        }
        if (type.name().startsWith("LEATHER_")) {
            return new StandInLeatherArmorMeta();
        }
        if (type == Material.FIREWORK) {
            return new StandInFireworkMeta();
        }
        // Every material other than skulls, leather items and fireworks gets plain meta here. The
        // server gives books, potions, banners, maps and several other materials their own meta
        // kinds.
        return new StandInItemMeta();
    }

    public boolean applicableTo(Material type) {
        return type != null && type != Material.AIR;
    }

    // A copy of this meta in the kind the material needs (shared parts kept).
    public StandInItemMeta asMetaFor(Material type) {
        StandInItemMeta target = forMaterial(type);
        if (target == null) {
            return null;
        }
        target.copyFrom(this);
        return target;
    }

    // Subclasses also copy their own parts when other is of their kind.
    protected void copyFrom(StandInItemMeta other) {
        displayName = other.displayName;
        lore = other.lore == null ? null : new ArrayList<String>(other.lore);
        enchants = new LinkedHashMap<Enchantment, Integer>(other.enchants);
        flags = EnumSet.noneOf(ItemFlag.class);
        flags.addAll(other.flags);
        unbreakable = other.unbreakable;
    }

    public boolean isEmpty() {
        return displayName == null && lore == null && enchants.isEmpty() && flags.isEmpty() && !unbreakable;
    }

    protected String metaType() {
        return "UNSPECIFIC";
    }

    @Override
    public boolean hasDisplayName() {
        return displayName != null && !displayName.isEmpty();
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    @Override
    public void setDisplayName(String name) {
        displayName = name == null || name.isEmpty() ? null : name;
    }

    @Override
    public List<String> getLore() {
        return lore == null ? null : new ArrayList<String>(lore);
    }

    @Override
    public void setLore(List<String> lore) {
        this.lore = lore == null || lore.isEmpty() ? null : new ArrayList<String>(lore);
    }

    public int getEnchantLevel(Enchantment ench) {
        Integer level = enchants.get(ench);
        return level == null ? 0 : level;
    }

    @Override
    public boolean addEnchant(Enchantment ench, int level, boolean ignoreLevelRestriction) {
        if (ignoreLevelRestriction || (level >= ench.getStartLevel() && level <= ench.getMaxLevel())) {
            Integer old = enchants.put(ench, level);
            return old == null || old != level;
        }
        return false;
    }

    @Override
    public void addItemFlags(ItemFlag... itemFlags) {
        Collections.addAll(flags, itemFlags);
    }

    @Override
    public boolean isUnbreakable() {
        return unbreakable;
    }

    @Override
    public void setUnbreakable(boolean unbreakable) {
        this.unbreakable = unbreakable;
    }

    @Override
    public StandInItemMeta clone() {
        try {
            StandInItemMeta copy = (StandInItemMeta) super.clone();
            copy.copyFrom(this);
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new Error(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == null || o.getClass() != getClass()) {
            return false;
        }
        StandInItemMeta m = (StandInItemMeta) o;
        return eq(displayName, m.displayName) && eq(lore, m.lore) && enchants.equals(m.enchants)
                && flags.equals(m.flags) && unbreakable == m.unbreakable;
    }

    protected static boolean eq(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    @Override
    public int hashCode() {
        int h = 3;
        h = 61 * h + (displayName == null ? 0 : displayName.hashCode());
        h = 61 * h + (lore == null ? 0 : lore.hashCode());
        h = 61 * h + enchants.hashCode();
        h = 61 * h + flags.hashCode();
        h = 61 * h + (unbreakable ? 1231 : 1237);
        return h;
    }

    // Kind-specific entries for toString.
    protected void describe(Map<String, Object> out) {
    }

    @Override
    public String toString() {
        Map<String, Object> out = new LinkedHashMap<String, Object>();
        out.put("meta-type", metaType());
        if (displayName != null) {
            out.put("display-name", displayName);
        }
        if (lore != null) {
            out.put("lore", lore);
        }
        if (!enchants.isEmpty()) {
            Map<String, Integer> names = new LinkedHashMap<String, Integer>();
            for (Map.Entry<Enchantment, Integer> e : enchants.entrySet()) {
                names.put(e.getKey().getName(), e.getValue());
            }
            out.put("enchants", names);
        }
        if (!flags.isEmpty()) {
            out.put("ItemFlags", flags);
        }
        if (unbreakable) {
            out.put("Unbreakable", true);
        }
        describe(out);
        return metaType() + "_META:" + out;
    }
}
