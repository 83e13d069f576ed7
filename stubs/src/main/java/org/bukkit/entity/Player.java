// Stand-in for the Bukkit 1.8.8 API (org.bukkit.entity.Player): the members the plug-in calls.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Sound;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public interface Player extends HumanEntity, CommandSender, OfflinePlayer {

	/**
	 * The live stack in the held slot: a meta set on it changes the item in hand.
	 */
	ItemStack getItemInHand();

	Inventory getInventory();

	void openInventory(Inventory inventory);

	void closeInventory();

	Location getLocation();

	void playSound(Location location, Sound sound, float volume, float pitch);

	int getLevel();

	void setLevel(int level);
}
