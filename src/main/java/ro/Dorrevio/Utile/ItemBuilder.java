/*
 * Builds one Bukkit ItemStack through chained calls, each of which changes or replaces the held
 * stack and returns the builder; getItem hands out that stack. Some calls build a new stack
 * (setWoolColor, setClayColor, setGlassColor, setData), which drops any name, lore, enchantments
 * and flags set earlier, so they must run first. Several methods infer extra changes from strings:
 * some material names get HIDE_UNBREAKABLE, a "SKULL;" prefix makes a player head, and some
 * display-name words set fixed durability values.
 */
package ro.Dorrevio.Utile;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.bukkit.Color;
import org.bukkit.DyeColor;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.inventory.meta.LeatherArmorMeta;
import org.bukkit.inventory.meta.SkullMeta;

public class ItemBuilder {

	/**
	 * getItem returns this same object, so later builder calls still change an item already handed
	 * out.
	 */
	private ItemStack itemStack;
	
	public ItemBuilder() {
		this.itemStack = new ItemStack(Material.AIR);
	}

	public ItemBuilder(final Material material) {
		this.itemStack = new ItemStack(material);
		// This is a substring test, so "AXE" also matches PICKAXE and any name containing BOW,
		// such as BOWL, matches too.
		if(material.toString().contains("BOW") ||material.toString().contains("SHEARS") ||material.toString().contains("SWORD") ||material.toString().contains("HELMET") ||material.toString().contains("CHESTPLATE") ||material.toString().contains("LEGGINGS") ||material.toString().contains("BOOTS") ||material.toString().contains("PICKAXE") ||material.toString().contains("AXE")) {
			ItemMeta meta = this.itemStack.getItemMeta();
			meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
			this.itemStack.setItemMeta(meta);
		}
	}

	/**
	 * The flag is added to the existing meta, so a name or lore set earlier is kept.
	 */
	public ItemBuilder setType(final Material material) {
		this.itemStack.setType(material);
		if(material.toString().contains("BOW") ||material.toString().contains("SHEARS") ||material.toString().contains("SWORD") ||material.toString().contains("HELMET") ||material.toString().contains("CHESTPLATE") ||material.toString().contains("LEGGINGS") ||material.toString().contains("BOOTS") ||material.toString().contains("PICKAXE") ||material.toString().contains("AXE")) {
			ItemMeta meta = this.itemStack.getItemMeta();
			meta.addItemFlags(ItemFlag.HIDE_UNBREAKABLE);
			this.itemStack.setItemMeta(meta);
		}
		return this;
	}

	/**
	 * "SKULL;abc" becomes a head owned by "abc". Any other string must be an exact Material
	 * constant, or valueOf throws IllegalArgumentException.
	 */
	public ItemBuilder setItem(final String item) {
		if (item.contains("SKULL;")) {
			return this.setOwner(item.replace("SKULL;", ""));
		}
		return this.setType(Material.valueOf(item));
	}
	
	public ItemBuilder setOwner(final String owner) {
		this.itemStack.setType(Material.SKULL_ITEM);
		// setDurability later skips SKULL_ITEM stacks with durability 3, so heads made here keep
		// this value.
		this.itemStack.setDurability((short) 3);
		SkullMeta meta = (SkullMeta) this.itemStack.getItemMeta();
		meta.setOwner(owner);
		this.itemStack.setItemMeta(meta);
		return this;
	}

	public ItemBuilder setColor(final Color color) {
		// This cast throws ClassCastException unless the stack's meta is leather armour meta.
		final LeatherArmorMeta meta = (LeatherArmorMeta) this.itemStack.getItemMeta();
		meta.setColor(color);
		this.itemStack.setItemMeta(meta);
		return this;
	}

	public ItemBuilder setWoolColor(final int data) {
		// Non-wool stacks are returned unchanged. Wool is rebuilt with the same type and amount,
		// so any earlier meta is lost.
		if (!this.getItem().getType().equals(Material.WOOL)) {
			return this;
		}
		this.itemStack = new ItemStack(this.itemStack.getType(), this.itemStack.getAmount(), (short) data);
		return this;
	}

	public ItemBuilder setClayColor(final DyeColor color) {
		// Always makes a single stained clay block, discarding the earlier type, amount and meta.
		this.itemStack = new ItemStack(Material.STAINED_CLAY, 1, this.getDataValue(color));
		return this;
	}

	public ItemBuilder setGlassColor(final DyeColor color) {
		this.itemStack = new ItemStack(Material.STAINED_GLASS, 1, this.getDataValue(color));
		return this;
	}
	
	/**
	 * The string is stored as the "textures" property of a new profile with a random UUID and no
	 * name. That profile is then written by reflection into the meta's private "profile" field. If
	 * the reflection fails, the stack trace is printed and the head is saved without the texture.
	 */
	public ItemBuilder setCustomOwner(final String base) {
		this.itemStack.setType(Material.SKULL_ITEM);
		this.itemStack.setDurability((short) 3);
		final SkullMeta meta = (SkullMeta) this.itemStack.getItemMeta();
		final GameProfile profile = new GameProfile(UUID.randomUUID(), null);
		profile.getProperties().put("textures", new Property("textures", base));
		Field field = null;
		try {
			field = meta.getClass().getDeclaredField("profile");
			field.setAccessible(true);
			field.set(meta, profile);
		} catch (NoSuchFieldException | IllegalArgumentException | IllegalAccessException error) {
			error.printStackTrace();
		}
		this.itemStack.setItemMeta(meta);
		return this;
	}

	public ItemBuilder setAmount(final int amount) {
		this.itemStack.setAmount(amount);
		return this;
	}

	public ItemBuilder setDurability(final int durability) {
		// Keeps heads from setOwner or setCustomOwner at durability 3.
		if (this.itemStack.getType() == Material.SKULL_ITEM && this.itemStack.getDurability() == 3) {
			return this;
		}
		this.itemStack.setDurability((short) durability);
		return this;
	}

	public ItemBuilder setData(final byte data) {
		// Rebuilds the stack with the same type and amount, so earlier name, lore and enchantments
		// are dropped.
		this.itemStack = new ItemStack(this.itemStack.getType(), this.itemStack.getAmount(), data);
		return this;
	}

	public ItemBuilder setDisplayName(final String displayName) {
		final ItemMeta meta = this.itemStack.getItemMeta();
		// Turns & colour codes into section signs, so "&cShop" becomes "§cShop".
		meta.setDisplayName(displayName.replace("&", "§"));
		this.itemStack.setItemMeta(meta);
		// These checks are not exclusive. A name like "Speed Jump" first sets 66 and then 75, so
		// the later match wins.
		if(displayName.contains("Speed")) {
			this.itemStack.setDurability((short) 66);
			this.addItemFlag(ItemFlag.HIDE_POTION_EFFECTS);
		}
		if(displayName.contains("Jump")) {
			this.itemStack.setDurability((short) 75);
			this.addItemFlag(ItemFlag.HIDE_POTION_EFFECTS);
		}
		if(displayName.contains("Invisibility")) {
			this.itemStack.setDurability((short) 14);
			this.addItemFlag(ItemFlag.HIDE_POTION_EFFECTS);
		}
		return this;
	}

	/**
	 * Each line is converted like the display name, and the new lore replaces any earlier lore.
	 * The list passed in is not changed.
	 */
	public ItemBuilder setLores(final List<String> lore) {
		final ItemMeta meta = this.itemStack.getItemMeta();
		final List<String> temp = new ArrayList<String>();
		for (final String lores : lore) {
			temp.add(lores.replace("&", "§"));
		}
		meta.setLore(temp);
		this.itemStack.setItemMeta(meta);
		return this;
	}

	public ItemBuilder setLores(final String... lore) {
		final ItemMeta meta = this.itemStack.getItemMeta();
		final List<String> temp = new ArrayList<String>();
		for (final String lores : lore) {
			temp.add(lores.replace("&", "§"));
		}
		meta.setLore(temp);
		this.itemStack.setItemMeta(meta);
		return this;
	}

	public ItemBuilder addItemFlag(final ItemFlag flag) {
		final ItemMeta meta = this.itemStack.getItemMeta();
		meta.addItemFlags(flag);
		this.itemStack.setItemMeta(meta);
		return this;
	}

	public ItemBuilder addItemFlag(final ItemFlag... flags) {
		final ItemMeta meta = this.itemStack.getItemMeta();
		meta.addItemFlags(flags);
		this.itemStack.setItemMeta(meta);
		return this;
	}

	public ItemBuilder addEnchant(final Enchantment enchantment, final int level) {
		this.itemStack.addUnsafeEnchantment(enchantment, level);
		return this;
	}

	public ItemBuilder addFakeEnchant(final Boolean enchanted) {
		if (!enchanted) {
			return this;
		}
		this.itemStack.addUnsafeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL, 1);
		this.addItemFlag(ItemFlag.HIDE_ENCHANTS);
		return this;
	}

	/**
	 * Maps colours to values in enum order; for example, BLUE gives 11, and any colour not listed
	 * falls back to 0, the same as WHITE.
	 */
	public short getDataValue(final DyeColor type) {
		switch (type) {
		case WHITE: {
			return 0;
		}
		case ORANGE: {
			return 1;
		}
		case MAGENTA: {
			return 2;
		}
		case LIGHT_BLUE: {
			return 3;
		}
		case YELLOW: {
			return 4;
		}
		case LIME: {
			return 5;
		}
		case PINK: {
			return 6;
		}
		case GRAY: {
			return 7;
		}
		case SILVER: {
			return 8;
		}
		case CYAN: {
			return 9;
		}
		case PURPLE: {
			return 10;
		}
		case BLUE: {
			return 11;
		}
		case BROWN: {
			return 12;
		}
		case GREEN: {
			return 13;
		}
		case RED: {
			return 14;
		}
		case BLACK: {
			return 15;
		}
		default: {
			return 0;
		}
		}
	}

	/**
	 * Replaces the whole meta, including any name, lore or flags set before.
	 */
	public ItemBuilder setMeta(final ItemMeta meta) {
		this.getItem().setItemMeta(meta);
		return this;
	}

	/**
	 * HIDE_UNBREAKABLE is added even when unbreakable is false.
	 */
	public ItemBuilder setUnbreakable(final boolean unbreakable) {
		final ItemMeta meta = this.getItem().getItemMeta();
		meta.setUnbreakable(unbreakable);
		this.getItem().setItemMeta(meta);
		this.addItemFlag(ItemFlag.HIDE_UNBREAKABLE);
		return this;
	}

	public ItemStack getItem() {
		return this.itemStack;
	}

}
