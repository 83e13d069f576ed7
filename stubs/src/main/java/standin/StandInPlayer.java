// Stand-in server (not Bukkit's API): a player that a person at the console acts as; what the player would
// see and hear is printed as "[NAME] ...".
package standin;

import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class StandInPlayer implements Player {

	private final StandInServer server;
	private final String name;
	private final Set<String> permissions;
	private final StandInInventory inventory = new StandInInventory("container.inventory", 36);
	private int heldSlot;
	private int level;
	private Inventory openInventory;

	StandInPlayer(StandInServer server, String name, Set<String> permissions) {
		this.server = server;
		this.name = name;
		this.permissions = permissions;
	}

	@Override
	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		server.print("[" + name + "] " + message);
	}

	@Override
	public boolean hasPermission(String permission) {
		// Only the names given at join count; unlike a server, op status and plugin.yml permission
		// defaults play no part.
		return permissions.contains(permission);
	}

	@Override
	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(heldSlot);
		return item != null ? item : new ItemStack(Material.AIR, 0);
	}

	/**
	 * Selects the held hotbar slot, 0 to 8.
	 */
	public void setHeldSlot(int slot) {
		if (slot < 0 || slot > 8) {
			throw new IllegalArgumentException("The held slot is 0 to 8");
		}
		this.heldSlot = slot;
	}

	public int getHeldSlot() {
		return heldSlot;
	}

	@Override
	public Inventory getInventory() {
		return inventory;
	}

	@Override
	public void openInventory(Inventory inventory) {
		this.openInventory = inventory;
	}

	@Override
	public void closeInventory() {
		this.openInventory = null;
	}

	/**
	 * The inventory on the player's screen, null when none is open.
	 */
	public Inventory getOpenInventory() {
		return openInventory;
	}

	@Override
	public Location getLocation() {
		return new Location();
	}

	@Override
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		server.print("[" + name + "] sound " + sound);
	}

	@Override
	public int getLevel() {
		return level;
	}

	@Override
	public void setLevel(int level) {
		this.level = level;
	}
}
