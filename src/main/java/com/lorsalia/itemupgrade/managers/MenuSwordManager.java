/*
 * Exposes the Menus.Principal.Espada item settings, the Menus.Espada size and title, and the
 * Menus.Espada.Voltar item settings from the plugin configuration. The getters follow the same
 * pattern as the other types in this package but are declared in a different order. Lore is fixed
 * at class load. The other values are re-read on each call and mirrored into public fields.
 */
package com.lorsalia.itemupgrade.managers;

import com.lorsalia.itemupgrade.Main;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;

public class MenuSwordManager {

	/**
	 * Main.getInstance() must return a ready plugin when this class is first used, because the
	 * static field and the lore block depend on it.
	 */
	private static FileConfiguration config = Main.getInstance().getConfig();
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
		lore = config.getStringList("Menus.Principal.Espada.Lore");
		// The static block runs once, so lore changes made in the configuration after this class
		// loads are not picked up.
		lore = lore.stream().map(l -> l.replace("&", "§")).collect(Collectors.toList());
		loreBack = config.getStringList("Menus.Espada.Voltar.Lore");
		loreBack = loreBack.stream().map(l -> l.replace("&", "§")).collect(Collectors.toList());
	}

	public int getLinesMenu() {
		return this.linesMenu = config.getInt("Menus.Espada.Tamanho");
	}

	public String getNameMenu() {
		return this.nameMenu = config.getString("Menus.Espada.Nome").replace("&", "§");
	}

	public Material getMaterial() {
		// A wrong or lower-case material name throws IllegalArgumentException, and a missing key
		// throws NullPointerException inside valueOf.
		return this.material = Material.valueOf(config.getString("Menus.Principal.Espada.Item.Material"));
	}

	public int getData() {
		return this.data = config.getInt("Menus.Principal.Espada.Item.Data");
	}

	public int getSlot() {
		return this.slot = config.getInt("Menus.Principal.Espada.Slot");
	}

	public String getNameBack() {
		// A missing Voltar name key leaves getString with null, so replace throws
		// NullPointerException.
		return this.nameBack = config.getString("Menus.Espada.Voltar.Nome").replace("&", "§");
	}

	public List<String> getLoreBack() {
		return MenuSwordManager.loreBack;
	}

	public Material getMaterialBack() {
		return this.materialBack = Material.valueOf(config.getString("Menus.Espada.Voltar.Item.Material"));
	}

	public int getDataBack() {
		return this.dataBack = config.getInt("Menus.Espada.Voltar.Item.Data");
	}

	public int getSlotBack() {
		return this.slotBack = config.getInt("Menus.Espada.Voltar.Slot");
	}

	public boolean getGlowBack() {
		return this.glowBack = config.getBoolean("Menus.Espada.Voltar.Glow");
	}

	public List<String> getLore() {
		// This returns the shared static list rather than a copy.
		return MenuSwordManager.lore;
	}

	public String getName() {
		return this.name = config.getString("Menus.Principal.Espada.Nome").replace("&", "§");
	}

	public String getSkull() {
		return this.skull = config.getString("Menus.Principal.Espada.Skull-URL");
	}

	public boolean getGlow() {
		return this.glow = config.getBoolean("Menus.Principal.Espada.Glow");
	}
}
