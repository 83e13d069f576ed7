/*
 * Reads the settings under Menus.Principal.Picareta for an item, Menus.Picareta for a size and
 * title, and Menus.Picareta.Voltar for a second item. The item names are colour-converted on every
 * call, while the lore lists are converted once in the static initializer. Each getter both
 * returns the value and assigns it to a public field, so a field reflects only the most recent
 * call.
 */
package com.lorsalia.itemupgrade.managers;

import com.lorsalia.itemupgrade.Main;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;

public class MenuPickaxeManager {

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
		lore = config.getStringList("Menus.Principal.Picareta.Lore");
		// Collectors.toList builds a new list, so the static field holds converted lines apart
		// from the configuration's own list.
		lore = lore.stream().map(l -> l.replace("&", "§")).collect(Collectors.toList());
		loreBack = config.getStringList("Menus.Picareta.Voltar.Lore");
		loreBack = loreBack.stream().map(l -> l.replace("&", "§")).collect(Collectors.toList());
	}

	public int getLinesMenu() {
		return this.linesMenu = config.getInt("Menus.Picareta.Tamanho");
	}

	public String getNameMenu() {
		return this.nameMenu = config.getString("Menus.Picareta.Nome").replace("&", "§");
	}

	public Material getMaterial() {
		// The material text must match a Material constant exactly, or valueOf throws
		// IllegalArgumentException.
		return this.material = Material.valueOf(config.getString("Menus.Principal.Picareta.Item.Material"));
	}

	public boolean getGlow() {
		// getBoolean gives false when the path is absent, so glow is off by default.
		return this.glow = config.getBoolean("Menus.Principal.Picareta.Glow");
	}

	public int getData() {
		return this.data = config.getInt("Menus.Principal.Picareta.Item.Data");
	}

	public int getSlot() {
		return this.slot = config.getInt("Menus.Principal.Picareta.Slot");
	}

	public List<String> getLore() {
		return MenuPickaxeManager.lore;
	}

	public String getName() {
		// This requires the key to be present, since a null from getString makes replace throw
		// NullPointerException.
		return this.name = config.getString("Menus.Principal.Picareta.Nome").replace("&", "§");
	}

	public String getSkull() {
		return this.skull = config.getString("Menus.Principal.Picareta.Skull-URL");
	}

	public String getNameBack() {
		return this.nameBack = config.getString("Menus.Picareta.Voltar.Nome").replace("&", "§");
	}

	public List<String> getLoreBack() {
		// The same static list is handed to every caller, so edits made through it affect all
		// instances.
		return MenuPickaxeManager.loreBack;
	}

	public Material getMaterialBack() {
		return this.materialBack = Material.valueOf(config.getString("Menus.Picareta.Voltar.Item.Material"));
	}

	public int getDataBack() {
		return this.dataBack = config.getInt("Menus.Picareta.Voltar.Item.Data");
	}

	public int getSlotBack() {
		return this.slotBack = config.getInt("Menus.Picareta.Voltar.Slot");
	}

	public boolean getGlowBack() {
		return this.glowBack = config.getBoolean("Menus.Picareta.Voltar.Glow");
	}
}
