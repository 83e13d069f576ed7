// Stand-in server (not Bukkit's API): a chest menu or a player's own inventory, a title over numbered slots.
package standin;

import java.util.HashMap;

import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class StandInInventory implements Inventory {

	private final String title;
	private final ItemStack[] contents;

	public StandInInventory(String title, int size) {
		this.title = title;
		this.contents = new ItemStack[size];
	}

	@Override
	public String getName() {
		return title;
	}

	@Override
	public int getSize() {
		return contents.length;
	}

	@Override
	public ItemStack getItem(int index) {
		return contents[index];
	}

	@Override
	public void setItem(int index, ItemStack item) {
		contents[index] = item;
	}

	@Override
	public HashMap<Integer, ItemStack> addItem(ItemStack... items) {
		HashMap<Integer, ItemStack> leftover = new HashMap<>();
		// Unlike a server, nothing merges into a similar stack; each item needs an empty slot.
		for (int i = 0; i < items.length; i++) {
			int slot = 0;
			while (slot < contents.length && contents[slot] != null) {
				slot++;
			}
			if (slot < contents.length) {
				contents[slot] = items[i];
			} else {
				leftover.put(i, items[i]);
			}
		}
		return leftover;
	}

	/**
	 * Each filled slot on a line of its own, as the console's show prints it.
	 */
	@Override
	public String toString() {
		StringBuilder text = new StringBuilder();
		for (int slot = 0; slot < contents.length; slot++) {
			if (contents[slot] != null) {
				text.append(String.format("%n  slot %d: %s", slot, contents[slot]));
			}
		}
		return text.toString();
	}
}
