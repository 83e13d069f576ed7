// Stand-in for Vault's economy API (net.milkbowl.vault.economy.Economy): the two members the plug-in calls.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

public interface Economy {

	boolean has(OfflinePlayer player, double amount);

	/**
	 * Vault returns an EconomyResponse here; this stub returns nothing.
	 */
	void withdrawPlayer(OfflinePlayer player, double amount);
}
