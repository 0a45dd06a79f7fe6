// Stand-in of the Minecraft server API for running the plug-in here (not the real server).
package org.bukkit.inventory;


import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.material.Bed;
import org.bukkit.material.MaterialData;

import standin.StandInItemMeta;

// getItemMeta returns a copy; changes apply only through setItemMeta. setType keeps the meta.
public class ItemStack implements Cloneable {
    private Material type;
    private int amount;
    private short durability;
    private StandInItemMeta meta; // null when the stack has no meta (or only empty meta)

    public ItemStack(Material type) {
        this(type, 1);
    }

    public ItemStack(Material type, int amount) {
        this(type, amount, (short) 0);
    }

    public ItemStack(Material type, int amount, short damage) {
        if (type == null) {
            throw new IllegalArgumentException("Material cannot be null");
        }
        this.type = type;
        this.amount = amount;
        this.durability = damage;
    }

    public ItemStack(ItemStack stack) {
        this(stack.type, stack.amount, stack.durability);
        this.meta = stack.meta == null ? null : stack.meta.clone();
    }

    public Material getType() {
        return type;
    }

    public void setType(Material type) {
        if (type == null) {
            throw new IllegalArgumentException("Material cannot be null");
        }
        this.type = type;
        if (meta != null) {
            meta = meta.asMetaFor(type);
        }
    }

    @Deprecated
    public int getTypeId() {
        return type.getId();
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public short getDurability() {
        return durability;
    }

    public void setDurability(short durability) {
        this.durability = durability;
    }

    public int getMaxStackSize() {
        return type.getMaxStackSize();
    }

    // The durability as the legacy data byte.
    public MaterialData getData() {
        // Only beds get a subclass here; other materials get a plain MaterialData, unlike Bukkit,
        // which builds each material's own data subclass, such as Wool.
        if (type == Material.BED_BLOCK) {
            return new Bed(type, (byte) durability);
        }
        return new MaterialData(type, (byte) durability);
    }

    public ItemMeta getItemMeta() {
        return meta == null ? StandInItemMeta.forMaterial(type) : meta.asMetaFor(type);
    }

    public boolean hasItemMeta() {
        return meta != null && !meta.isEmpty();
    }

    // False (and no change) when the meta kind does not fit this material, e.g. skull meta on a sword.
    public boolean setItemMeta(ItemMeta itemMeta) {
        if (itemMeta == null) {
            meta = null;
            return true;
        }
        StandInItemMeta m = (StandInItemMeta) itemMeta;
        if (!m.applicableTo(type)) {
            return false;
        }
        StandInItemMeta stored = m.asMetaFor(type);
        meta = stored == null || stored.isEmpty() ? null : stored;
        return true;
    }

    public int getEnchantmentLevel(Enchantment ench) {
        return meta == null ? 0 : meta.getEnchantLevel(ench);
    }

    // Checks level range and applicability, like the server.
    public void addEnchantment(Enchantment ench, int level) {
        if (ench == null) {
            throw new IllegalArgumentException("Enchantment cannot be null");
        }
        if (level < ench.getStartLevel() || level > ench.getMaxLevel()) {
            throw new IllegalArgumentException("Enchantment level is either too low or too high (given " + level
                    + ", bounds are " + ench.getStartLevel() + " to " + ench.getMaxLevel() + ")");
        }
        if (!ench.canEnchantItem(this)) {
            throw new IllegalArgumentException("Specified enchantment cannot be applied to this itemstack");
        }
        addUnsafeEnchantment(ench, level);
    }

    public void addUnsafeEnchantment(Enchantment ench, int level) {
        if (meta == null) {
            meta = StandInItemMeta.forMaterial(type);
        }
        meta.addEnchant(ench, level, true);
    }

    // Same type, durability and meta; the amount is ignored.
    public boolean isSimilar(ItemStack stack) {
        if (stack == null) {
            return false;
        }
        if (stack == this) {
            return true;
        }
        if (type != stack.type || durability != stack.durability || hasItemMeta() != stack.hasItemMeta()) {
            return false;
        }
        return !hasItemMeta() || meta.asMetaFor(type).equals(stack.meta.asMetaFor(stack.type));
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ItemStack)) {
            return false;
        }
        ItemStack stack = (ItemStack) obj;
        return amount == stack.amount && isSimilar(stack);
    }

    @Override
    public int hashCode() {
        int h = 1;
        h = h * 31 + type.getId();
        h = h * 31 + amount;
        h = h * 31 + (durability & 0xffff);
        h = h * 31 + (hasItemMeta() ? meta.hashCode() : 0);
        return h;
    }

    @Override
    public ItemStack clone() {
        return new ItemStack(this);
    }

    @Override
    public String toString() {
        return "ItemStack{" + type.name() + " x " + amount + (hasItemMeta() ? ", " + meta : "") + "}";
    }
}
