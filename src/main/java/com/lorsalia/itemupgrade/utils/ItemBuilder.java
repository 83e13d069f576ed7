package com.lorsalia.itemupgrade.utils;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Sets name, lore and glow on an item stack. It works on the stack it was given, so build() only has to
 * put the meta back on it.
 */
public class ItemBuilder {

	private final ItemStack item;
	private final ItemMeta meta;

	public ItemBuilder(ItemStack item) {
		this.item = item;
		// getItemMeta hands back a copy, so nothing set here reaches the stack until build()
		// writes it back.
		this.meta = item.getItemMeta();
	}

	public ItemBuilder(Material material, int amount, int data) {
		// data is cast to short, so a value past 32767 wraps: 65539 becomes 3.
		this(new ItemStack(material, amount, (short) data));
	}

	public ItemBuilder setName(String name) {
		meta.setDisplayName(name);
		return this;
	}

	public ItemBuilder setLore(List<String> lore) {
		meta.setLore(lore);
		return this;
	}

	/**
	 * A glowing item carries an enchantment whose line is hidden.
	 */
	public ItemBuilder addGlow(boolean glow) {
		// False adds nothing and leaves a glow set earlier in place.
		if (glow) {
			meta.addEnchant(Enchantment.DURABILITY, 1, true);
			meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}
		return this;
	}

	public ItemStack build() {
		item.setItemMeta(meta);
		return item;
	}
}
