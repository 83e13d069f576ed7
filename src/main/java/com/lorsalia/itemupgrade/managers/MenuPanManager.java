/*
 * Turns the Menus.Principal.Pa, Menus.Pa and Menus.Pa.Voltar configuration keys into values:
 * materials, data numbers, slots, colour-converted names and lore, glow flags, a menu size and a
 * skull URL. The lore lists are computed in the static block and never refreshed. The other
 * getters read the configuration on each call and record the value in a public field.
 */
package com.lorsalia.itemupgrade.managers;

import com.lorsalia.itemupgrade.Main;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;

public class MenuPanManager {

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
		lore = config.getStringList("Menus.Principal.Pa.Lore");
		// The "&" codes become "§", so "&7Dig faster" becomes "§7Dig faster" before the list is
		// stored.
		lore = lore.stream().map(l -> l.replace("&", "§")).collect(Collectors.toList());
		loreBack = config.getStringList("Menus.Pa.Voltar.Lore");
		loreBack = loreBack.stream().map(l -> l.replace("&", "§")).collect(Collectors.toList());
	}

	public int getLinesMenu() {
		return this.linesMenu = config.getInt("Menus.Pa.Tamanho");
	}

	public String getNameMenu() {
		return this.nameMenu = config.getString("Menus.Pa.Nome").replace("&", "§");
	}

	public Material getMaterial() {
		// An unknown material name makes Material.valueOf throw IllegalArgumentException, and a
		// missing key passes null, which throws NullPointerException.
		return this.material = Material.valueOf(config.getString("Menus.Principal.Pa.Item.Material"));
	}

	public boolean getGlow() {
		return this.glow = config.getBoolean("Menus.Principal.Pa.Glow");
	}

	public int getData() {
		// A missing data or slot key yields 0 rather than failing.
		return this.data = config.getInt("Menus.Principal.Pa.Item.Data");
	}

	public int getSlot() {
		return this.slot = config.getInt("Menus.Principal.Pa.Slot");
	}

	public List<String> getLore() {
		return MenuPanManager.lore;
	}

	public String getName() {
		return this.name = config.getString("Menus.Principal.Pa.Nome").replace("&", "§");
	}

	public String getSkull() {
		// The skull URL is returned as written, with no colour conversion, and is null if the key
		// is absent.
		return this.skull = config.getString("Menus.Principal.Pa.Skull-URL");
	}

	public String getNameBack() {
		return this.nameBack = config.getString("Menus.Pa.Voltar.Nome").replace("&", "§");
	}

	public List<String> getLoreBack() {
		return MenuPanManager.loreBack;
	}

	public Material getMaterialBack() {
		return this.materialBack = Material.valueOf(config.getString("Menus.Pa.Voltar.Item.Material"));
	}

	public int getDataBack() {
		return this.dataBack = config.getInt("Menus.Pa.Voltar.Item.Data");
	}

	public int getSlotBack() {
		return this.slotBack = config.getInt("Menus.Pa.Voltar.Slot");
	}

	public boolean getGlowBack() {
		return this.glowBack = config.getBoolean("Menus.Pa.Voltar.Glow");
	}
}
