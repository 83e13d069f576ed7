// Stand-in for the Bukkit 1.8.8 API (org.bukkit.inventory.ItemStack): type, amount, data and a meta.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.ItemMeta;

import standin.StandInItemMeta;

public class ItemStack implements Cloneable {

	/**
	 * These are final, so unlike Bukkit there is no setType, setAmount or setDurability.
	 */
	private final Material type;
	private final int amount;
	private final short durability;
	private ItemMeta meta;

	public ItemStack(Material type, int amount) {
		this(type, amount, (short) 0);
	}

	public ItemStack(Material type, int amount, short damage) {
		this.type = type;
		this.amount = amount;
		this.durability = damage;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public short getDurability() {
		return durability;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	/**
	 * A copy, as on a server: changes reach the stack only through setItemMeta. Air has no meta.
	 */
	public ItemMeta getItemMeta() {
		if (type == Material.AIR) {
			return null;
		}
		return meta != null ? meta.clone() : new StandInItemMeta();
	}

	/**
	 * This always returns true and takes any meta for any type, even air, where Bukkit returns
	 * false for a meta that does not fit.
	 */
	public boolean setItemMeta(ItemMeta itemMeta) {
		this.meta = itemMeta != null ? itemMeta.clone() : null;
		return true;
	}

	public int getEnchantmentLevel(Enchantment enchantment) {
		return meta != null ? meta.getEnchantLevel(enchantment) : 0;
	}

	public boolean containsEnchantment(Enchantment enchantment) {
		return meta != null && meta.hasEnchant(enchantment);
	}

	@Override
	public ItemStack clone() {
		ItemStack copy = new ItemStack(type, amount, durability);
		copy.setItemMeta(meta);
		return copy;
	}

	@Override
	public String toString() {
		return type + (durability != 0 ? ":" + durability : "") + " x" + amount + (meta != null ? " " + meta : "");
	}
}
