// Stand-in for the Bukkit 1.8.8 API (org.bukkit.inventory.Inventory).
package org.bukkit.inventory;

import java.util.HashMap;

public interface Inventory {

	/**
	 * The title it was created with.
	 */
	String getName();

	int getSize();

	ItemStack getItem(int index);

	void setItem(int index, ItemStack item);

	/**
	 * Puts each item in the first empty slot and returns, by argument index, those that found none.
	 */
	HashMap<Integer, ItemStack> addItem(ItemStack... items);
}
