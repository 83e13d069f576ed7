// Stand-in for the Bukkit 1.8.8 API (org.bukkit.Server): the members the plug-in reaches.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

/**
 * Declares only six members, far fewer than Bukkit's Server interface.
 */
public interface Server {

	PluginManager getPluginManager();

	ServicesManager getServicesManager();

	ConsoleCommandSender getConsoleSender();

	Inventory createInventory(InventoryHolder owner, int size, String title);

	Player getPlayerExact(String name);

	PluginCommand getPluginCommand(String name);
}
