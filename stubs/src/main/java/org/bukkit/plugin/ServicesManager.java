// Stand-in for the Bukkit 1.8.8 API (org.bukkit.plugin.ServicesManager).
package org.bukkit.plugin;

public interface ServicesManager {

	<T> RegisteredServiceProvider<T> getRegistration(Class<T> service);
}
