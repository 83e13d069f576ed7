// Stand-in for the Bukkit 1.8.8 API (org.bukkit.Bukkit): static access to the running server.
package org.bukkit;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

	private static Server server;

	private Bukkit() {
	}

	/**
	 * The stand-in server sets itself here; a later server replaces an earlier one.
	 */
	public static void setServer(Server server) {
		// Bukkit throws on a second server; this stub replaces it.
		Bukkit.server = server;
	}

	public static ConsoleCommandSender getConsoleSender() {
		return server.getConsoleSender();
	}

	public static PluginManager getPluginManager() {
		return server.getPluginManager();
	}

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return server.createInventory(owner, size, title);
	}

	public static Player getPlayerExact(String name) {
		return server.getPlayerExact(name);
	}
}
