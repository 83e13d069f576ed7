/*
 * Builds one display item for each of the four diamond armor pieces from the plugin's main config,
 * each with a name and lore read from its own Itens section and & turned into §. All of this runs
 * in static initializers when the class is first used, so Main.getInstance() must already return
 * the plugin at that point. The built ItemStacks are reachable both as public static fields and
 * through instance getters that return the same stored objects.
 */
package com.lorsalia.itemupgrade.managers.itens;

import com.lorsalia.itemupgrade.Main;
import com.lorsalia.itemupgrade.utils.ItemBuilder;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;

public class ArmorsItemManager {

	private static FileConfiguration config = Main.getInstance().getConfig();

	// Helmet

	private static String nameHelmet = config.getString("Itens.Capacete.Nome").replace("&", "§");

	/**
	 * getStringList gives an empty list for a missing path, so the item then has empty lore, while
	 * a missing Nome makes getString return null and the replace call above throws, aborting class
	 * loading.
	 */
	private static List<String> loreHelmet = config.getStringList("Itens.Capacete.Lore");
	static {
		// The field is replaced by a new converted list, so the getters hand out this converted
		// list.
		loreHelmet = loreHelmet.stream().map(l -> l.replace("&", "§")).collect(Collectors.toList());
	}

	/**
	 * This block must stay after the name and lore declarations, since static initializers run in
	 * source order and the builder needs both values set.
	 */
	public static ItemStack itemHelmet;
	static {
		itemHelmet = new ItemBuilder(new ItemStack(Material.DIAMOND_HELMET, 1)).setName(nameHelmet)
				.setLore(loreHelmet).build();
	}

	// ChestPlate

	private static String nameChestPlate = config.getString("Itens.Peitoral.Nome").replace("&", "§");

	private static List<String> loreChestPlate = config.getStringList("Itens.Peitoral.Lore");
	static {
		loreChestPlate = loreChestPlate.stream().map(l -> l.replace("&", "§")).collect(Collectors.toList());
	}

	public static ItemStack itemChestPlate;
	static {
		itemChestPlate = new ItemBuilder(new ItemStack(Material.DIAMOND_CHESTPLATE, 1)).setName(nameChestPlate)
				.setLore(loreChestPlate).build();
	}

	// Leggings

	private static String nameLeggings = config.getString("Itens.Calca.Nome").replace("&", "§");

	private static List<String> loreLeggings = config.getStringList("Itens.Calca.Lore");
	static {
		loreLeggings = loreLeggings.stream().map(l -> l.replace("&", "§")).collect(Collectors.toList());
	}

	public static ItemStack itemLeggings;
	static {
		itemLeggings = new ItemBuilder(new ItemStack(Material.DIAMOND_LEGGINGS, 1)).setName(nameLeggings)
				.setLore(loreLeggings).build();
	}

	// Boots

	private static String nameBoots = config.getString("Itens.Bota.Nome").replace("&", "§");

	private static List<String> loreBoots = config.getStringList("Itens.Bota.Lore");
	static {
		loreBoots = loreBoots.stream().map(l -> l.replace("&", "§")).collect(Collectors.toList());
	}

	public static ItemStack itemBoots;
	static {
		itemBoots = new ItemBuilder(new ItemStack(Material.DIAMOND_BOOTS, 1)).setName(nameBoots)
				.setLore(loreBoots).build();
	}

	/**
	 * The getters return the stored list and ItemStack themselves, not copies, so changes made
	 * through them affect every later caller.
	 */
	public List<String> getLoreHelmet() {
		return loreHelmet;
	}

	public String getNameHelmet() {
		return nameHelmet;
	}

	public ItemStack getItemHelmet() {
		return itemHelmet;
	}

	public List<String> getLoreChestPlate() {
		return loreChestPlate;
	}

	public String getNameChestPlate() {
		return nameChestPlate;
	}

	public ItemStack getItemChestPlate() {
		return itemChestPlate;
	}

	public List<String> getLoreLeggings() {
		return loreLeggings;
	}

	public String getNameLeggings() {
		return nameLeggings;
	}

	public ItemStack getItemLeggings() {
		return itemLeggings;
	}

	public List<String> getLoreBoots() {
		return loreBoots;
	}

	public String getNameBoots() {
		return nameBoots;
	}

	public ItemStack getItemBoots() {
		return itemBoots;
	}

}
