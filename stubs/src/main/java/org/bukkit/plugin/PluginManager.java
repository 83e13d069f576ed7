// Stand-in for the Bukkit 1.8.8 API (org.bukkit.plugin.PluginManager).
package org.bukkit.plugin;

import org.bukkit.event.Listener;

public interface PluginManager {

	Plugin getPlugin(String name);

	void disablePlugin(Plugin plugin);

	/**
	 * Registers every method of the listener marked with EventHandler, whatever its access.
	 */
	void registerEvents(Listener listener, Plugin plugin);
}
