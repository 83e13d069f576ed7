/*
 * Reads the Menus.Principal.Armaduras item settings, the Menus.Armaduras size and title, and the
 * Menus.Armaduras.Voltar item settings from the plugin configuration. The two lore lists are
 * loaded once, when the class initializes. Every other getter reads the configuration again on
 * each call and stores the value it read in the matching public field.
 */
package com.lorsalia.itemupgrade.managers;

import com.lorsalia.itemupgrade.Main;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;

public class MenuArmorManager {

	/**
	 * This is fetched during class initialization, so Main's instance must already exist before
	 * this class is first touched.
	 */
	private static FileConfiguration config = Main.getInstance().getConfig();
	/**
	 * These fields stay null, 0 or false until their getter runs, and then hold the last value
	 * read.
	 */
	public Material material;
	public Material materialBack;
	public int slotBack;
	public int dataBack;
	public int linesMenu;
	public int data;
	public int slot;
	public String name;
	public String skull;
	public String nameMenu;
	public String nameBack;
	public boolean glow;
	public boolean glowBack;
	public static List<String> lore;
	public static List<String> loreBack;

	static {
		lore = config.getStringList("Menus.Principal.Armaduras.Lore");
		// Every ampersand becomes a section sign, so "&aBoots" turns into "§aBoots". An absent key
		// gives an empty list.
		lore = lore.stream().map(l -> l.replace("&", "§")).collect(Collectors.toList());
		loreBack = config.getStringList("Menus.Armaduras.Voltar.Lore");
		loreBack = loreBack.stream().map(l -> l.replace("&", "§")).collect(Collectors.toList());
	}

	public int getLinesMenu() {
		return this.linesMenu = config.getInt("Menus.Armaduras.Tamanho");
	}

	public String getNameMenu() {
		return this.nameMenu = config.getString("Menus.Armaduras.Nome").replace("&", "§");
	}

	public Material getMaterial() {
		// valueOf needs the exact enum constant name, so a misspelled or lower-case material
		// throws IllegalArgumentException.
		return this.material = Material.valueOf(config.getString("Menus.Principal.Armaduras.Item.Material"));
	}

	public boolean getGlow() {
		return this.glow = config.getBoolean("Menus.Principal.Armaduras.Glow");
	}

	public int getData() {
		return this.data = config.getInt("Menus.Principal.Armaduras.Item.Data");
	}

	public int getSlot() {
		return this.slot = config.getInt("Menus.Principal.Armaduras.Slot");
	}

	public List<String> getLore() {
		return MenuArmorManager.lore;
	}

	public String getName() {
		return this.name = config.getString("Menus.Principal.Armaduras.Nome").replace("&", "§");
	}

	public String getSkull() {
		return this.skull = config.getString("Menus.Principal.Armaduras.Skull-URL");
	}

	public String getNameBack() {
		return this.nameBack = config.getString("Menus.Armaduras.Voltar.Nome").replace("&", "§");
	}

	public List<String> getLoreBack() {
		return MenuArmorManager.loreBack;
	}

	public Material getMaterialBack() {
		return this.materialBack = Material
				.valueOf(config.getString("Menus.Armaduras.Voltar.Item.Material"));
	}

	public int getDataBack() {
		return this.dataBack = config.getInt("Menus.Armaduras.Voltar.Item.Data");
	}

	public int getSlotBack() {
		return this.slotBack = config.getInt("Menus.Armaduras.Voltar.Slot");
	}

	public boolean getGlowBack() {
		return this.glowBack = config.getBoolean("Menus.Armaduras.Voltar.Glow");
	}
}
