// Stand-in for the Bukkit 1.8.8 API (org.bukkit.inventory.ItemFlag).
package org.bukkit.inventory;

public enum ItemFlag {
	HIDE_ENCHANTS
}
