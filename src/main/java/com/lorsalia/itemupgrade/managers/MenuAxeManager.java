/*
 * Supplies settings for a building in the plugin: an item under Menus.Principal.Machado, the size
 * and title under Menus.Machado, and a second item under Menus.Machado.Voltar. Lore is read and
 * colour-converted once, at class load. Each remaining getter re-reads its key on every call, so
 * later edits to the same configuration object show up, and it copies the result into a public
 * field.
 */
package com.lorsalia.itemupgrade.managers;

import com.lorsalia.itemupgrade.Main;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;

public class MenuAxeManager {

	/**
	 * One static configuration reference is shared by all instances and taken when the class first
	 * loads.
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
		lore = config.getStringList("Menus.Principal.Machado.Lore");
		// String.replace changes every "&", including one meant literally, such as "R&D" becoming
		// "R§D".
		lore = lore.stream().map(l -> l.replace("&", "§")).collect(Collectors.toList());
		loreBack = config.getStringList("Menus.Machado.Voltar.Lore");
		loreBack = loreBack.stream().map(l -> l.replace("&", "§")).collect(Collectors.toList());
	}

	public int getLinesMenu() {
		// getInt returns 0 when the path is missing.
		return this.linesMenu = config.getInt("Menus.Machado.Tamanho");
	}

	public String getNameMenu() {
		// The key must exist, because getString returns null for a missing path and calling
		// replace on null throws NullPointerException.
		return this.nameMenu = config.getString("Menus.Machado.Nome").replace("&", "§");
	}

	public Material getMaterial() {
		return this.material = Material.valueOf(config.getString("Menus.Principal.Machado.Item.Material"));
	}

	public boolean getGlow() {
		return this.glow = config.getBoolean("Menus.Principal.Machado.Glow");
	}

	public int getData() {
		return this.data = config.getInt("Menus.Principal.Machado.Item.Data");
	}

	public int getSlot() {
		return this.slot = config.getInt("Menus.Principal.Machado.Slot");
	}

	public List<String> getLore() {
		// This returns the static list itself, not a copy, so a caller's change is seen by every
		// instance.
		return MenuAxeManager.lore;
	}

	public String getName() {
		return this.name = config.getString("Menus.Principal.Machado.Nome").replace("&", "§");
	}

	public String getSkull() {
		return this.skull = config.getString("Menus.Principal.Machado.Skull-URL");
	}

	public String getNameBack() {
		return this.nameBack = config.getString("Menus.Machado.Voltar.Nome").replace("&", "§");
	}

	public List<String> getLoreBack() {
		return MenuAxeManager.loreBack;
	}

	public Material getMaterialBack() {
		return this.materialBack = Material.valueOf(config.getString("Menus.Machado.Voltar.Item.Material"));
	}

	public int getDataBack() {
		return this.dataBack = config.getInt("Menus.Machado.Voltar.Item.Data");
	}

	public int getSlotBack() {
		return this.slotBack = config.getInt("Menus.Machado.Voltar.Slot");
	}

	public boolean getGlowBack() {
		return this.glowBack = config.getBoolean("Menus.Machado.Voltar.Glow");
	}
}
