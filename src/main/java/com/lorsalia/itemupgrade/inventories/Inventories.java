/*
 * Builds the chest menus of the upgrade GUI: a main menu whose buttons come from the plugin
 * config, and five per-category upgrade menus whose entries come from the "upgrades" file. All
 * settings and the five menu managers are read once when an instance is created, and each call
 * then creates a fresh Inventory. The category menus share one pattern: walk every entry under
 * Upgrades, read the given item's current level of that entry's enchantment, fill the lore
 * placeholders, and place an icon only when the entry's Categoria list names the menu's category.
 * Each menu finishes with its manager's back button.
 */
package com.lorsalia.itemupgrade.inventories;

import com.lorsalia.itemupgrade.Main;
import com.lorsalia.itemupgrade.managers.MenuArmorManager;
import com.lorsalia.itemupgrade.managers.MenuAxeManager;
import com.lorsalia.itemupgrade.managers.MenuPanManager;
import com.lorsalia.itemupgrade.managers.MenuPickaxeManager;
import com.lorsalia.itemupgrade.managers.MenuSwordManager;
import com.lorsalia.itemupgrade.utils.Format;
import com.lorsalia.itemupgrade.utils.ItemBuilder;
import com.lorsalia.itemupgrade.utils.SkullAPI;
import com.lorsalia.itemupgrade.utils.files.FileManager;

import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Inventories {

	/**
	 * Both configuration references are fixed at construction; this instance keeps using them for
	 * every menu it builds afterwards.
	 */
	private FileConfiguration config = Main.getInstance().getConfig();
	private FileConfiguration upgradesConfig = FileManager.getConfig("upgrades");

	/**
	 * The managers supply each category's main-menu button (slot, icon, name, lore, glow) and each
	 * category menu's size, title and back button.
	 */
	private MenuSwordManager managerSword = Main.getInstance().getMenuSwordManager();
	private MenuPickaxeManager managerPickaxe = Main.getInstance().getMenuPickaxeManager();
	private MenuAxeManager managerAxe = Main.getInstance().getMenuAxeManager();
	private MenuPanManager managerPan = Main.getInstance().getMenuPanManager();
	private MenuArmorManager managerArmor = Main.getInstance().getMenuArmorManager();

	/**
	 * Rows of the main menu; menuUpgrade multiplies by 9, so 3 rows gives a 27-slot chest.
	 */
	private int linesMenu = config.getInt("Menus.Principal.Tamanho");
	/**
	 * The name key must exist: getString returns null for a missing path, and the replace call
	 * would then throw during construction. & is turned into § so configured colour codes render.
	 */
	private String nameMenu = config.getString("Menus.Principal.Nome").replace("&", "§");

	/**
	 * Places up to five category buttons. For each category the Ativar flag gates it, UseItem wins
	 * over Skull when both are true, and with neither flag the slot stays empty.
	 */
	public Inventory menuUpgrade() {

		// A null holder means the inventory is not tied to a block or entity; the size has to be a
		// multiple of 9 for a chest view.
		Inventory inv = Bukkit.createInventory(null, linesMenu * 9, nameMenu);

		// SWORD
		if (config.getBoolean("Menus.Principal.Espada.Ativar")) {

			// USE ITEM
			if (config.getBoolean("Menus.Principal.Espada.UseItem")) {

				// Icon built from the manager's material and data value, as a single item.
				inv.setItem(managerSword.getSlot(),
						new ItemBuilder(managerSword.getMaterial(), 1, managerSword.getData())
								.setName(managerSword.getName()).setLore(managerSword.getLore())
								.addGlow(managerSword.getGlow()).build());

				// USE SKULL
			} else if (config.getBoolean("Menus.Principal.Espada.Skull")) {

				// Skull icon built from the manager's skull value, still given the manager's name,
				// lore and glow.
				inv.setItem(managerSword.getSlot(), new ItemBuilder(SkullAPI.getSkull(managerSword.getSkull()))
						.setName(managerSword.getName()).setLore(managerSword.getLore()).addGlow(managerSword.getGlow())
						.build());

			}

		}

		// PICKAXE
		if (config.getBoolean("Menus.Principal.Picareta.Ativar")) {

			// USE ITEM
			if (config.getBoolean("Menus.Principal.Picareta.UseItem")) {

				// Same pattern as the sword button, with the pickaxe manager's settings and flags.
				inv.setItem(managerPickaxe.getSlot(),
						new ItemBuilder(managerPickaxe.getMaterial(), 1, managerPickaxe.getData())
								.setName(managerPickaxe.getName()).setLore(managerPickaxe.getLore())
								.addGlow(managerPickaxe.getGlow()).build());

				// USE SKULL
			} else if (config.getBoolean("Menus.Principal.Picareta.Skull")) {

				inv.setItem(managerPickaxe.getSlot(), new ItemBuilder(SkullAPI.getSkull(managerPickaxe.getSkull()))
						.setName(managerPickaxe.getName()).setLore(managerPickaxe.getLore())
						.addGlow(managerPickaxe.getGlow()).build());

			}

		}

		// AXE
		if (config.getBoolean("Menus.Principal.Machado.Ativar")) {

			// USE ITEM
			if (config.getBoolean("Menus.Principal.Machado.UseItem")) {

				inv.setItem(managerAxe.getSlot(),
						new ItemBuilder(managerAxe.getMaterial(), 1, managerAxe.getData()).setName(managerAxe.getName())
								.setLore(managerAxe.getLore()).addGlow(managerAxe.getGlow()).build());

				// USE SKULL
			} else if (config.getBoolean("Menus.Principal.Machado.Skull")) {

				inv.setItem(managerAxe.getSlot(), new ItemBuilder(SkullAPI.getSkull(managerAxe.getSkull()))
						.setName(managerAxe.getName()).setLore(managerAxe.getLore()).addGlow(managerAxe.getGlow())
						.build());

			}

		}

		// PAN
		if (config.getBoolean("Menus.Principal.Pa.Ativar")) {

			// USE ITEM
			if (config.getBoolean("Menus.Principal.Pa.UseItem")) {

				inv.setItem(managerPan.getSlot(),
						new ItemBuilder(managerPan.getMaterial(), 1, managerPan.getData()).setName(managerPan.getName())
								.setLore(managerPan.getLore()).addGlow(managerPan.getGlow()).build());

				// USE SKULL
			} else if (config.getBoolean("Menus.Principal.Pa.Skull")) {

				inv.setItem(managerPan.getSlot(), new ItemBuilder(SkullAPI.getSkull(managerPan.getSkull()))
						.setName(managerPan.getName()).setLore(managerPan.getLore()).addGlow(managerPan.getGlow())
						.build());

			}

		}

		// ARMOR
		if (config.getBoolean("Menus.Principal.Armaduras.Ativar")) {

			// USE ITEM
			if (config.getBoolean("Menus.Principal.Armaduras.UseItem")) {

				// Armor is placed last, so if several managers share a slot, this button
				// overwrites the earlier ones.
				inv.setItem(managerArmor.getSlot(),
						new ItemBuilder(managerArmor.getMaterial(), 1, managerArmor.getData())
								.setName(managerArmor.getName()).setLore(managerArmor.getLore())
								.addGlow(managerArmor.getGlow()).build());

				// USE SKULL
			} else if (config.getBoolean("Menus.Principal.Armaduras.Skull")) {

				inv.setItem(managerArmor.getSlot(), new ItemBuilder(SkullAPI.getSkull(managerArmor.getSkull()))
						.setName(managerArmor.getName()).setLore(managerArmor.getLore()).addGlow(managerArmor.getGlow())
						.build());

			}

		}

		// Slots of disabled categories, and of categories with neither UseItem nor Skull set, stay
		// empty.
		return inv;

	}

	/**
	 * Builds the sword category menu for the given item. The item must be non-null, because its
	 * enchantment levels are read for every upgrade entry, not only the matching ones.
	 */
	public Inventory menuUpgradeSword(ItemStack item) {

		Inventory inv = Bukkit.createInventory(null, managerSword.getLinesMenu() * 9, managerSword.getNameMenu());

		// The Upgrades section must exist, otherwise getConfigurationSection returns null and the
		// loop throws. getKeys(false) yields only the direct children, one per upgrade entry.
		for (String path : upgradesConfig.getConfigurationSection("Upgrades").getKeys(false)) {

			ConfigurationSection key = upgradesConfig.getConfigurationSection("Upgrades." + path);

			boolean glow = key.getBoolean("Glow");
			boolean useItem = key.getBoolean("UseItem");
			boolean skull = key.getBoolean("Skull");

			// Every entry is parsed before the category filter. An entry meant for another
			// category but with an unknown material name still makes Material.valueOf throw
			// IllegalArgumentException and aborts this menu.
			Material material = Material.valueOf(key.getString("Item.Material"));
			Enchantment enchantment = Enchantment.getByName(key.getString("Encantamento"));
			String name = key.getString("Nome").replace("&", "§");
			String skullURL = key.getString("Skull-URL");

			// Zero when the item lacks the enchantment, which also makes pricePerUpgrade zero.
			int levelCurrent = item.getEnchantmentLevel(enchantment);
			// Not bounded by MaxLevel here; MaxLevel only appears as the {maxlevel} placeholder.
			int nextLevel = (levelCurrent + 1);
			int maxLevel = key.getInt("MaxLevel");
			int slot, data;
			double price = key.getDouble("Valor");
			// The surcharge grows linearly with the current level: with ValorPorUpgrade 50 and
			// level 2 this is 100, and with Valor 100 the shown {valor} becomes 200.
			double pricePerUpgrade = (key.getDouble("ValorPorUpgrade") * levelCurrent);

			List<String> category;
			List<String> lore;
			List<String> loreDefault;

			data = key.getInt("Item.Data");
			slot = key.getInt("Slot");

			category = key.getStringList("Categoria");
			loreDefault = key.getStringList("Lore");
			// The lore list is read twice so the two placeholder variants below are built
			// independently from the same template.
			lore = key.getStringList("Lore");

			// Variant shown for an item without the enchantment, where {valor} is the base price
			// only. & is replaced before the placeholders, so any & inside a formatted value is
			// left as is.
			loreDefault = loreDefault.stream()
					.map(l -> l.replace("&", "§")
							.replace("{level}", Format.format(levelCurrent))
							.replace("{nextlevel}", Format.format(nextLevel))
							.replace("{maxlevel}", Format.format(maxLevel))
							.replace("{valor}", Format.format(price)))
					.collect(Collectors.toList());

			// Variant shown for an already enchanted item, where {valor} is the base price plus
			// the surcharge. With level 2 and the numbers above, {level} is 2, {nextlevel} is 3
			// and {valor} is 200.
			lore = lore.stream()
					.map(l -> l.replace("&", "§")
							.replace("{level}", Format.format(levelCurrent))
							.replace("{nextlevel}", Format.format(nextLevel))
							.replace("{maxlevel}", Format.format(maxLevel))
							.replace("{valor}", Format.format(pricePerUpgrade + price)))
					.collect(Collectors.toList());

			// Only entries whose Categoria list contains this exact string are shown, so one entry
			// can list several categories to appear in several menus. Entries that share a slot
			// overwrite each other in key order.
			if (category.contains("Espada")) {

				// Picks the lore by whether the item already has the enchantment. When it lacks
				// it, levelCurrent is 0 and both variants would carry the same numbers anyway.
				if (!item.containsEnchantment(enchantment)) {

					if (useItem) {

						inv.setItem(slot, new ItemBuilder(material, 1, data)
								.setName(name)
								.setLore(loreDefault)
								.addGlow(glow)
								.build());

					} else if (skull) {

						// Skull icons get no addGlow call, so the Glow setting only affects
						// UseItem icons. With neither flag set, the entry places nothing.
						inv.setItem(slot, new ItemBuilder(SkullAPI.getSkull(skullURL))
								.setName(name)
								.setLore(loreDefault)
								.build());

					}

				} else {

					if (useItem) {

						inv.setItem(slot, new ItemBuilder(material, 1, data)
								.setName(name)
								.setLore(lore)
								.addGlow(glow)
								.build());

					} else if (skull) {

						inv.setItem(slot, new ItemBuilder(SkullAPI.getSkull(skullURL))
								.setName(name)
								.setLore(lore)
								.build());

					}

				}

			}

		}

		// The back button is placed after the loop, so it replaces any upgrade icon configured for
		// the same slot.
		inv.setItem(managerSword.getSlotBack(),
				new ItemBuilder(managerSword.getMaterialBack(), 1, managerSword.getDataBack())
						.setName(managerSword.getNameBack()).setLore(managerSword.getLoreBack())
						.addGlow(managerSword.getGlowBack()).build());

		// Returned unopened; nothing here shows it to a player.
		return inv;

	}

	/**
	 * Same construction as menuUpgradeSword, using the pickaxe manager's size, title and back
	 * button, and showing entries whose Categoria contains Picareta.
	 */
	public Inventory menuUpgradePickaxe(ItemStack item) {

		Inventory inv = Bukkit.createInventory(null, managerPickaxe.getLinesMenu() * 9, managerPickaxe.getNameMenu());

		for (String path : upgradesConfig.getConfigurationSection("Upgrades").getKeys(false)) {

			ConfigurationSection key = upgradesConfig.getConfigurationSection("Upgrades." + path);

			boolean glow = key.getBoolean("Glow");
			boolean useItem = key.getBoolean("UseItem");
			boolean skull = key.getBoolean("Skull");

			Material material = Material.valueOf(key.getString("Item.Material"));
			Enchantment enchantment = Enchantment.getByName(key.getString("Encantamento"));
			String name = key.getString("Nome").replace("&", "§");
			String skullURL = key.getString("Skull-URL");

			int levelCurrent = item.getEnchantmentLevel(enchantment);
			int nextLevel = (levelCurrent + 1);
			int maxLevel = key.getInt("MaxLevel");
			int slot, data;
			double price = key.getDouble("Valor");
			// Same linear surcharge as the sword menu: ValorPorUpgrade times this item's current
			// level.
			double pricePerUpgrade = (key.getDouble("ValorPorUpgrade") * levelCurrent);

			List<String> category;
			List<String> lore;
			List<String> loreDefault;

			data = key.getInt("Item.Data");
			slot = key.getInt("Slot");

			category = key.getStringList("Categoria");
			loreDefault = key.getStringList("Lore");
			lore = key.getStringList("Lore");

			loreDefault = loreDefault.stream()
					.map(l -> l.replace("&", "§")
							.replace("{level}", Format.format(levelCurrent))
							.replace("{nextlevel}", Format.format(nextLevel))
							.replace("{maxlevel}", Format.format(maxLevel))
							.replace("{valor}", Format.format(price)))
					.collect(Collectors.toList());

			lore = lore.stream()
					.map(l -> l.replace("&", "§")
							.replace("{level}", Format.format(levelCurrent))
							.replace("{nextlevel}", Format.format(nextLevel))
							.replace("{maxlevel}", Format.format(maxLevel))
							.replace("{valor}", Format.format(pricePerUpgrade + price)))
					.collect(Collectors.toList());

			// Category filter for this menu; every other step matches the sword menu.
			if (category.contains("Picareta")) {

				if (!item.containsEnchantment(enchantment)) {

					if (useItem) {

						inv.setItem(slot, new ItemBuilder(material, 1, data)
								.setName(name)
								.setLore(loreDefault)
								.addGlow(glow)
								.build());

					} else if (skull) {

						inv.setItem(slot, new ItemBuilder(SkullAPI.getSkull(skullURL))
								.setName(name)
								.setLore(loreDefault)
								.build());

					}

				} else {

					if (useItem) {

						inv.setItem(slot, new ItemBuilder(material, 1, data)
								.setName(name)
								.setLore(lore)
								.addGlow(glow)
								.build());

					} else if (skull) {

						inv.setItem(slot, new ItemBuilder(SkullAPI.getSkull(skullURL))
								.setName(name)
								.setLore(lore)
								.build());

					}

				}

			}

		}

		// Placed last, so it overrides any upgrade icon sharing its slot.
		inv.setItem(managerPickaxe.getSlotBack(),
				new ItemBuilder(managerPickaxe.getMaterialBack(), 1, managerPickaxe.getDataBack())
						.setName(managerPickaxe.getNameBack()).setLore(managerPickaxe.getLoreBack())
						.addGlow(managerPickaxe.getGlowBack()).build());

		return inv;

	}

	/**
	 * Axe menu with the same flow, filtered by Machado and using the axe manager's size, title and
	 * back button.
	 */
	public Inventory menuUpgradeAxe(ItemStack item) {

		Inventory inv = Bukkit.createInventory(null, managerAxe.getLinesMenu() * 9, managerAxe.getNameMenu());

		for (String path : upgradesConfig.getConfigurationSection("Upgrades").getKeys(false)) {

			ConfigurationSection key = upgradesConfig.getConfigurationSection("Upgrades." + path);

			boolean glow = key.getBoolean("Glow");
			boolean useItem = key.getBoolean("UseItem");
			boolean skull = key.getBoolean("Skull");

			Material material = Material.valueOf(key.getString("Item.Material"));
			Enchantment enchantment = Enchantment.getByName(key.getString("Encantamento"));
			String name = key.getString("Nome").replace("&", "§");
			String skullURL = key.getString("Skull-URL");

			int levelCurrent = item.getEnchantmentLevel(enchantment);
			int nextLevel = (levelCurrent + 1);
			int maxLevel = key.getInt("MaxLevel");
			int slot, data;
			double price = key.getDouble("Valor");
			// Zero for an unenchanted item, so both lore variants then show the base price.
			double pricePerUpgrade = (key.getDouble("ValorPorUpgrade") * levelCurrent);

			List<String> category;
			List<String> lore;
			List<String> loreDefault;

			data = key.getInt("Item.Data");
			slot = key.getInt("Slot");

			category = key.getStringList("Categoria");
			loreDefault = key.getStringList("Lore");
			lore = key.getStringList("Lore");

			loreDefault = loreDefault.stream()
					.map(l -> l.replace("&", "§")
							.replace("{level}", Format.format(levelCurrent))
							.replace("{nextlevel}", Format.format(nextLevel))
							.replace("{maxlevel}", Format.format(maxLevel))
							.replace("{valor}", Format.format(price)))
					.collect(Collectors.toList());

			lore = lore.stream()
					.map(l -> l.replace("&", "§")
							.replace("{level}", Format.format(levelCurrent))
							.replace("{nextlevel}", Format.format(nextLevel))
							.replace("{maxlevel}", Format.format(maxLevel))
							.replace("{valor}", Format.format(pricePerUpgrade + price)))
					.collect(Collectors.toList());

			// Entries that don't list Machado are still parsed above, so their material and name
			// must be valid as well.
			if (category.contains("Machado")) {

				if (!item.containsEnchantment(enchantment)) {

					if (useItem) {

						inv.setItem(slot, new ItemBuilder(material, 1, data)
								.setName(name)
								.setLore(loreDefault)
								.addGlow(glow)
								.build());

					} else if (skull) {

						inv.setItem(slot, new ItemBuilder(SkullAPI.getSkull(skullURL))
								.setName(name)
								.setLore(loreDefault)
								.build());

					}

				} else {

					if (useItem) {

						inv.setItem(slot, new ItemBuilder(material, 1, data)
								.setName(name)
								.setLore(lore)
								.addGlow(glow)
								.build());

					} else if (skull) {

						inv.setItem(slot, new ItemBuilder(SkullAPI.getSkull(skullURL))
								.setName(name)
								.setLore(lore)
								.build());

					}

				}

			}

		}

		// The back button goes last and overwrites any upgrade icon sharing its slot.
		inv.setItem(managerAxe.getSlotBack(),
				new ItemBuilder(managerAxe.getMaterialBack(), 1, managerAxe.getDataBack())
						.setName(managerAxe.getNameBack()).setLore(managerAxe.getLoreBack())
						.addGlow(managerAxe.getGlowBack()).build());

		return inv;

	}

	/**
	 * Menu for the Pa category, otherwise identical to menuUpgradeSword, with the pan manager's
	 * size, title and back button.
	 */
	public Inventory menuUpgradePan(ItemStack item) {

		Inventory inv = Bukkit.createInventory(null, managerPan.getLinesMenu() * 9, managerPan.getNameMenu());

		for (String path : upgradesConfig.getConfigurationSection("Upgrades").getKeys(false)) {

			ConfigurationSection key = upgradesConfig.getConfigurationSection("Upgrades." + path);

			boolean glow = key.getBoolean("Glow");
			boolean useItem = key.getBoolean("UseItem");
			boolean skull = key.getBoolean("Skull");

			Material material = Material.valueOf(key.getString("Item.Material"));
			Enchantment enchantment = Enchantment.getByName(key.getString("Encantamento"));
			String name = key.getString("Nome").replace("&", "§");
			String skullURL = key.getString("Skull-URL");

			int levelCurrent = item.getEnchantmentLevel(enchantment);
			int nextLevel = (levelCurrent + 1);
			int maxLevel = key.getInt("MaxLevel");
			int slot, data;
			double price = key.getDouble("Valor");
			// Linear surcharge: ValorPorUpgrade 10 at level 3 adds 30 to Valor in the enchanted
			// lore.
			double pricePerUpgrade = (key.getDouble("ValorPorUpgrade") * levelCurrent);

			List<String> category;
			List<String> lore;
			List<String> loreDefault;

			data = key.getInt("Item.Data");
			slot = key.getInt("Slot");

			category = key.getStringList("Categoria");
			loreDefault = key.getStringList("Lore");
			lore = key.getStringList("Lore");

			loreDefault = loreDefault.stream()
					.map(l -> l.replace("&", "§")
							.replace("{level}", Format.format(levelCurrent))
							.replace("{nextlevel}", Format.format(nextLevel))
							.replace("{maxlevel}", Format.format(maxLevel))
							.replace("{valor}", Format.format(price)))
					.collect(Collectors.toList());

			lore = lore.stream()
					.map(l -> l.replace("&", "§")
							.replace("{level}", Format.format(levelCurrent))
							.replace("{nextlevel}", Format.format(nextLevel))
							.replace("{maxlevel}", Format.format(maxLevel))
							.replace("{valor}", Format.format(pricePerUpgrade + price)))
					.collect(Collectors.toList());

			// Category filter for this menu; the parsing above runs for every entry regardless.
			if (category.contains("Pa")) {

				if (!item.containsEnchantment(enchantment)) {

					if (useItem) {

						inv.setItem(slot, new ItemBuilder(material, 1, data)
								.setName(name)
								.setLore(loreDefault)
								.addGlow(glow)
								.build());

					} else if (skull) {

						inv.setItem(slot, new ItemBuilder(SkullAPI.getSkull(skullURL))
								.setName(name)
								.setLore(loreDefault)
								.build());

					}

				} else {

					if (useItem) {

						inv.setItem(slot, new ItemBuilder(material, 1, data)
								.setName(name)
								.setLore(lore)
								.addGlow(glow)
								.build());

					} else if (skull) {

						inv.setItem(slot, new ItemBuilder(SkullAPI.getSkull(skullURL))
								.setName(name)
								.setLore(lore)
								.build());

					}

				}

			}

		}

		// Added after the upgrade icons, so it wins any slot clash.
		inv.setItem(managerPan.getSlotBack(),
				new ItemBuilder(managerPan.getMaterialBack(), 1, managerPan.getDataBack())
						.setName(managerPan.getNameBack()).setLore(managerPan.getLoreBack())
						.addGlow(managerPan.getGlowBack()).build());

		return inv;

	}

	/**
	 * Armor menu with the same flow, filtered by Armadura. Levels are read from the single item
	 * passed in, so each call reflects only that one piece.
	 */
	public Inventory menuUpgradeArmor(ItemStack item) {

		Inventory inv = Bukkit.createInventory(null, managerArmor.getLinesMenu() * 9, managerArmor.getNameMenu());

		for (String path : upgradesConfig.getConfigurationSection("Upgrades").getKeys(false)) {

			ConfigurationSection key = upgradesConfig.getConfigurationSection("Upgrades." + path);

			boolean glow = key.getBoolean("Glow");
			boolean useItem = key.getBoolean("UseItem");
			boolean skull = key.getBoolean("Skull");

			Material material = Material.valueOf(key.getString("Item.Material"));
			Enchantment enchantment = Enchantment.getByName(key.getString("Encantamento"));
			String name = key.getString("Nome").replace("&", "§");
			String skullURL = key.getString("Skull-URL");

			int levelCurrent = item.getEnchantmentLevel(enchantment);
			int nextLevel = (levelCurrent + 1);
			int maxLevel = key.getInt("MaxLevel");
			int slot, data;
			double price = key.getDouble("Valor");
			// Same per-level surcharge as the other category menus, taken from this item's level.
			double pricePerUpgrade = (key.getDouble("ValorPorUpgrade") * levelCurrent);

			List<String> category;
			List<String> lore;
			List<String> loreDefault;

			data = key.getInt("Item.Data");
			slot = key.getInt("Slot");

			category = key.getStringList("Categoria");
			loreDefault = key.getStringList("Lore");
			lore = key.getStringList("Lore");

			loreDefault = loreDefault.stream()
					.map(l -> l.replace("&", "§")
							.replace("{level}", Format.format(levelCurrent))
							.replace("{nextlevel}", Format.format(nextLevel))
							.replace("{maxlevel}", Format.format(maxLevel))
							.replace("{valor}", Format.format(price)))
					.collect(Collectors.toList());

			lore = lore.stream()
					.map(l -> l.replace("&", "§")
							.replace("{level}", Format.format(levelCurrent))
							.replace("{nextlevel}", Format.format(nextLevel))
							.replace("{maxlevel}", Format.format(maxLevel))
							.replace("{valor}", Format.format(pricePerUpgrade + price)))
					.collect(Collectors.toList());

			// Only entries listing Armadura reach the icon placement below.
			if (category.contains("Armadura")) {

				if (!item.containsEnchantment(enchantment)) {

					if (useItem) {

						inv.setItem(slot, new ItemBuilder(material, 1, data)
								.setName(name)
								.setLore(loreDefault)
								.addGlow(glow)
								.build());

					} else if (skull) {

						inv.setItem(slot, new ItemBuilder(SkullAPI.getSkull(skullURL))
								.setName(name)
								.setLore(loreDefault)
								.build());

					}

				} else {

					if (useItem) {

						inv.setItem(slot, new ItemBuilder(material, 1, data)
								.setName(name)
								.setLore(lore)
								.addGlow(glow)
								.build());

					} else if (skull) {

						inv.setItem(slot, new ItemBuilder(SkullAPI.getSkull(skullURL))
								.setName(name)
								.setLore(lore)
								.build());

					}

				}

			}

		}

		// The back button again goes last and overwrites any upgrade icon in its slot.
		inv.setItem(managerArmor.getSlotBack(),
				new ItemBuilder(managerArmor.getMaterialBack(), 1, managerArmor.getDataBack())
						.setName(managerArmor.getNameBack()).setLore(managerArmor.getLoreBack())
						.addGlow(managerArmor.getGlowBack()).build());

		// Like the other builders, it returns a new inventory on each call, so icons reflect the
		// item's enchantments at that moment.
		return inv;

	}

}
