/*
 * Builds a named diamond axe with lore from the Itens.Machado section of the plugin config,
 * converting & to § in the name and in each lore line. All of this runs in static initializers on
 * first use, in source order, so the name and lore are ready before the item block reads them.
 */
package com.lorsalia.itemupgrade.managers.itens;

import com.lorsalia.itemupgrade.Main;
import com.lorsalia.itemupgrade.utils.ItemBuilder;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

public class AxeItemManager {

	private static FileConfiguration config = Main.getInstance().getConfig();

	private static String name = config.getString("Itens.Machado.Nome").replace("&", "§");

	private static List<String> lore = config.getStringList("Itens.Machado.Lore");
	static {
		lore = lore.stream().map(l -> l.replace("&", "§")).collect(Collectors.toList());
	}

	public static ItemStack item;
	static {
		item = new ItemBuilder(new ItemStack(Material.DIAMOND_AXE, 1)).setName(name).setLore(lore).build();
	}

	public List<String> getLore() {
		return lore;
	}

	public String getName() {
		return name;
	}

	public ItemStack getItem() {
		return item;
	}

}
