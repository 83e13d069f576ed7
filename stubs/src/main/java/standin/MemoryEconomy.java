// Stand-in for an economy plug-in behind Vault: a balance per player name, kept in memory.
package standin;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.OfflinePlayer;

import net.milkbowl.vault.economy.Economy;

public class MemoryEconomy implements Economy {

	private final Map<String, Double> balances = new HashMap<>();

	public double getBalance(String player) {
		return balances.getOrDefault(player, 0.0);
	}

	public void setBalance(String player, double amount) {
		balances.put(player, amount);
	}

	@Override
	public boolean has(OfflinePlayer player, double amount) {
		return getBalance(player.getName()) >= amount;
	}

	@Override
	public void withdrawPlayer(OfflinePlayer player, double amount) {
		setBalance(player.getName(), getBalance(player.getName()) - amount);
	}
}
