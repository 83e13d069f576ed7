/*
 * Builds a named diamond spade with lore from the Itens.Pa section of the plugin config,
 * converting & to § in every string. Static initializers do all the work on first use, in source
 * order, so the item block sees the finished name and converted lore.
 */
package com.lorsalia.itemupgrade.managers.itens;

import com.lorsalia.itemupgrade.Main;
import com.lorsalia.itemupgrade.utils.ItemBuilder;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

public class PanItemManager {

	private static FileConfiguration config = Main.getInstance().getConfig();

	private static String name = config.getString("Itens.Pa.Nome").replace("&", "§");

	private static List<String> lore = config.getStringList("Itens.Pa.Lore");
	static {
		lore = lore.stream().map(l -> l.replace("&", "§")).collect(Collectors.toList());
	}

	public static ItemStack item;
	static {
		item = new ItemBuilder(new ItemStack(Material.DIAMOND_SPADE, 1)).setName(name).setLore(lore).build();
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
