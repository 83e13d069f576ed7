// Stand-in for the Bukkit 1.8.8 API (org.bukkit.inventory.meta.ItemMeta).
package org.bukkit.inventory.meta;

import java.util.List;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;

public interface ItemMeta extends Cloneable {

	boolean hasDisplayName();

	String getDisplayName();

	void setDisplayName(String name);

	List<String> getLore();

	void setLore(List<String> lore);

	boolean hasEnchant(Enchantment enchantment);

	int getEnchantLevel(Enchantment enchantment);

	/**
	 * With ignoreLevelRestriction the level may pass the enchantment's vanilla maximum; the stand-in
	 * keeps no maxima, so the level is always set.
	 */
	boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction);

	void addItemFlags(ItemFlag... flags);

	ItemMeta clone();
}
