// Stand-in for the Bukkit 1.8.8 API (org.bukkit.Sound): the sounds the plug-in and its upgrades.yml name.
package org.bukkit;

public enum Sound {
	ANVIL_LAND,
	CLICK,
	LEVEL_UP,
	VILLAGER_NO
}
