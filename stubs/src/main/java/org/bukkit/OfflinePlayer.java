// Stand-in for the Bukkit 1.8.8 API (org.bukkit.OfflinePlayer): what Vault's economy is keyed on.
package org.bukkit;

public interface OfflinePlayer {

	String getName();
}
