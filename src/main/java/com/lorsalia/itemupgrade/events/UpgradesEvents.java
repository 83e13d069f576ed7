/*
 * Opens upgrade menus and sells enchantment levels through them. Five interact handlers open the
 * main upgrade menu when the player clicks while holding a matching tool or armor piece. An item
 * matches either by a configured display-name fragment or by a substring of its material name. One
 * click handler in the main menu picks a per-type menu from the clicked button and the held item.
 * Five more click handlers, one per type, charge money through the plugin's economy or experience
 * levels and raise an enchantment on the held item. Each click handler acts only on the inventory
 * whose title equals its configured menu name, and all handlers share settings cached in fields
 * when the listener is built.
 */
package com.lorsalia.itemupgrade.events;

import com.lorsalia.itemupgrade.Main;
import com.lorsalia.itemupgrade.inventories.Inventories;
import com.lorsalia.itemupgrade.managers.MenuArmorManager;
import com.lorsalia.itemupgrade.managers.MenuAxeManager;
import com.lorsalia.itemupgrade.managers.MenuPanManager;
import com.lorsalia.itemupgrade.managers.MenuPickaxeManager;
import com.lorsalia.itemupgrade.managers.MenuSwordManager;
import com.lorsalia.itemupgrade.managers.apis.MessagesAPI;
import com.lorsalia.itemupgrade.managers.apis.SoundsAPI;
import com.lorsalia.itemupgrade.managers.itens.ArmorsItemManager;
import com.lorsalia.itemupgrade.managers.itens.AxeItemManager;
import com.lorsalia.itemupgrade.managers.itens.PanItemManager;
import com.lorsalia.itemupgrade.managers.itens.PickaxeItemManager;
import com.lorsalia.itemupgrade.managers.itens.SwordItemManager;
import com.lorsalia.itemupgrade.utils.Format;
import com.lorsalia.itemupgrade.utils.files.FileManager;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class UpgradesEvents implements Listener {
	/* Managers */
	private FileConfiguration upgradesConfig = FileManager.getConfig("upgrades");
	/**
	 * These initializers run when the listener is constructed, so Main's instance, its config and
	 * all of its item and menu managers must already exist at that point.
	 */
	private FileConfiguration config = Main.getInstance().getConfig();
	private MessagesAPI messages = new MessagesAPI();
	private SoundsAPI sounds = new SoundsAPI();
	/* Itens Manager */
	private SwordItemManager swordManager = Main.getInstance().getSwordItemManager();
	private PickaxeItemManager pickaxeManager = Main.getInstance().getPickaxeItemManager();
	private AxeItemManager axeManager = Main.getInstance().getAxeItemManager();
	private PanItemManager panManager = Main.getInstance().getPanItemManager();
	private ArmorsItemManager armorManager = Main.getInstance().getArmorsItemManager();
	/* Menus Manager */
	private MenuSwordManager menuSwordManager = Main.getInstance().getMenuSwordManager();
	private MenuPickaxeManager menuPickaxeManager = Main.getInstance().getMenuPickaxeManager();
	private MenuAxeManager menuAxeManager = Main.getInstance().getMenuAxeManager();
	private MenuPanManager menuPanManager = Main.getInstance().getMenuPanManager();
	private MenuArmorManager menuArmorManager = Main.getInstance().getMenuArmorManager();
	
	/**
	 * Main menu title with & color codes turned into § once, at construction. menuMain compares
	 * inventory titles against this exact string, so a config change made after the listener
	 * exists does not reach this field.
	 */
	private String nameMenu = config.getString("Menus.Principal.Nome").replace("&", "§");
	
	@EventHandler
	void playerSwordInteract(PlayerInteractEvent e) {
		// Opens the main upgrade menu on a right-click while holding a sword. With Espada's
		// UpgradesExclusivo on, only an item whose display name contains the sword manager's name
		// counts. Otherwise any material whose name contains "sword" counts.
		Player p = e.getPlayer();
		ItemStack item = p.getItemInHand();
		Action action = e.getAction();
		
		if(item != null && action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK) {
			if(config.getBoolean("Itens.Espada.UpgradesExclusivo")) {
				// hasItemMeta and hasDisplayName are tested first, so getDisplayName is only read
				// from items that carry a custom name. Vanilla items therefore never match in
				// exclusive mode.
				if((p.getItemInHand().hasItemMeta()) && (p.getItemInHand().getItemMeta().hasDisplayName())
						&& (p.getItemInHand().getItemMeta().getDisplayName().contains(swordManager.getName()))) {
					p.openInventory(new Inventories().menuUpgrade());
					p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
				}
			} else {
				// Material constants are upper case, so lower-casing lets "sword" match names such
				// as DIAMOND_SWORD or WOOD_SWORD.
				if(item.getType().name().toLowerCase().contains("sword")) {
					p.openInventory(new Inventories().menuUpgrade());
					p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
				}
			}
		}
	}
	
	@EventHandler
	void playerPickaxeInteract(PlayerInteractEvent e) {
		// Pickaxe version of the sword handler, keyed on the Picareta section and the "pickaxe"
		// substring. The axe handler's material check leaves pickaxes out, so without exclusive
		// mode a pickaxe opens the menu through this handler only.
		Player p = e.getPlayer();
		Action action = e.getAction();
		ItemStack item = p.getItemInHand();
		
		if(item != null && action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK) {
			if(config.getBoolean("Itens.Picareta.UpgradesExclusivo")) {
				// The name fragment comes from the pickaxe item manager. "contains" means the
				// configured name may sit anywhere inside a longer display name.
				if((p.getItemInHand().hasItemMeta()) && (p.getItemInHand().getItemMeta().hasDisplayName())
						&& (p.getItemInHand().getItemMeta().getDisplayName().contains(pickaxeManager.getName()))) {
					p.openInventory(new Inventories().menuUpgrade());
					p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
				}
			} else {
				if(item.getType().name().toLowerCase().contains("pickaxe")) {
					p.openInventory(new Inventories().menuUpgrade());
					p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
				}
			}
		}
	}
	
	/**
	 * Same flow as the sword handler, keyed on the Machado config section and the "axe" material
	 * substring, which pickaxes also hold and are left to their own handler.
	 */
	@EventHandler
	void playerAxeInteract(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		Action action = e.getAction();
		ItemStack item = p.getItemInHand();
		
		if(item != null && action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK) {
			if(config.getBoolean("Itens.Machado.UpgradesExclusivo")) {
				if((p.getItemInHand().hasItemMeta()) && (p.getItemInHand().getItemMeta().hasDisplayName())
						&& (p.getItemInHand().getItemMeta().getDisplayName().contains(axeManager.getName()))) {
					p.openInventory(new Inventories().menuUpgrade());
					p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
				}
			} else {
				if(item.getType().name().toLowerCase().contains("axe") && !item.getType().name().toLowerCase().contains("pickaxe")) {
					p.openInventory(new Inventories().menuUpgrade());
					p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
				}
			}
		}
	}
	
	@EventHandler
	void playerPanInteract(PlayerInteractEvent e) {
		// Shovel version, keyed on the Pa section. Its material check looks for "spade", the word
		// the Material enum used here puts in shovel names, e.g. IRON_SPADE.
		Player p = e.getPlayer();
		Action action = e.getAction();
		ItemStack item = p.getItemInHand();
		
		if(item != null && action == Action.RIGHT_CLICK_AIR || action == Action.RIGHT_CLICK_BLOCK) {
			if(config.getBoolean("Itens.Pa.UpgradesExclusivo")) {
				if((p.getItemInHand().hasItemMeta()) && (p.getItemInHand().getItemMeta().hasDisplayName())
						&& (p.getItemInHand().getItemMeta().getDisplayName().contains(panManager.getName()))) {
					p.openInventory(new Inventories().menuUpgrade());
					p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
				}
			} else {
				if(item.getType().name().toLowerCase().contains("spade")) {
					p.openInventory(new Inventories().menuUpgrade());
					p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
				}
			}
		}
	}
	
	@EventHandler
	void playerArmorInteract(PlayerInteractEvent e) {
		// Armor responds to left-clicks, while the four tool handlers respond to right-clicks.
		// Helmet, chestplate, leggings and boots (Capacete, Peitoral, Calca, Bota) are tested one
		// after another with no return between them. Each test has its own exclusive flag and name
		// getter on the armor manager, and each opens the menu by itself.
		Player p = e.getPlayer();
		Action action = e.getAction();
		ItemStack item = p.getItemInHand();
		
		if(item != null && action == Action.LEFT_CLICK_AIR || action == Action.LEFT_CLICK_BLOCK) {
			// Helmet: exclusive mode uses getNameHelmet; otherwise any material containing
			// "helmet", such as IRON_HELMET.
			if(config.getBoolean("Itens.Capacete.UpgradesExclusivo")) {
				if((p.getItemInHand().hasItemMeta()) && (p.getItemInHand().getItemMeta().hasDisplayName())
						&& (p.getItemInHand().getItemMeta().getDisplayName().contains(armorManager.getNameHelmet()))) {
					p.openInventory(new Inventories().menuUpgrade());
					p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
				}
			} else {
				if(item.getType().name().toLowerCase().contains("helmet")) {
					p.openInventory(new Inventories().menuUpgrade());
					p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
				}
			}
			
			// Chestplate test, run whether or not the helmet test matched.
			if(config.getBoolean("Itens.Peitoral.UpgradesExclusivo")) {
				if((p.getItemInHand().hasItemMeta()) && (p.getItemInHand().getItemMeta().hasDisplayName())
						&& (p.getItemInHand().getItemMeta().getDisplayName().contains(armorManager.getNameChestPlate()))) {
					p.openInventory(new Inventories().menuUpgrade());
					p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
				}
			} else {
				// The lower-cased substring "chestplate" matches names like DIAMOND_CHESTPLATE.
				if(item.getType().name().toLowerCase().contains("chestplate")) {
					p.openInventory(new Inventories().menuUpgrade());
					p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
				}
			}
			
			// Leggings test; exclusive mode reads getNameLeggings.
			if(config.getBoolean("Itens.Calca.UpgradesExclusivo")) {
				if((p.getItemInHand().hasItemMeta()) && (p.getItemInHand().getItemMeta().hasDisplayName())
						&& (p.getItemInHand().getItemMeta().getDisplayName().contains(armorManager.getNameLeggings()))) {
					p.openInventory(new Inventories().menuUpgrade());
					p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
				}
			} else {
				if(item.getType().name().toLowerCase().contains("leggings")) {
					p.openInventory(new Inventories().menuUpgrade());
					p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
				}
			}
			
			// Boots test, last of the four; exclusive mode reads getNameBoots.
			if(config.getBoolean("Itens.Bota.UpgradesExclusivo")) {
				if((p.getItemInHand().hasItemMeta()) && (p.getItemInHand().getItemMeta().hasDisplayName())
						&& (p.getItemInHand().getItemMeta().getDisplayName().contains(armorManager.getNameBoots()))) {
					p.openInventory(new Inventories().menuUpgrade());
					p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
				}
			} else {
				// The "boots" substring covers every boots material, e.g. LEATHER_BOOTS.
				if(item.getType().name().toLowerCase().contains("boots")) {
					p.openInventory(new Inventories().menuUpgrade());
					p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
				}
			}
		}
	}
	
	// Upgrades Menu
	@EventHandler
	void menuMain(InventoryClickEvent e) {
		// Routes a click in the main menu to a type-specific upgrade menu. The held item, not the
		// clicked button, decides which types are allowed.
		if(e.getInventory() == null)
			return;
		
		// Clicks on empty slots or air end here before the title is read. A real item clicked in
		// the main menu has its event cancelled, so it cannot be taken or moved. Clicks in any
		// other inventory are left untouched for the other handlers.
		if(e.getCurrentItem() != null && e.getCurrentItem().getType() != Material.AIR) {
			if(!e.getInventory().getName().equals(nameMenu))
				return;
			e.setCancelled(true);
		} else {
			return;
		}
		// An item without a name, such as one of the player's own, is no button.
		if(!e.getCurrentItem().getItemMeta().hasDisplayName())
			return;
		
		// The clicker is cast to Player. From here on the item in the player's hand drives every
		// check.
		Player p = (Player) e.getWhoClicked();
		ItemStack item = p.getItemInHand();
		// Swapping & for § lets a button name written with & compare equal to configured names.
		// equalsIgnoreCase below also ignores letter case.
		String name = e.getCurrentItem().getItemMeta().getDisplayName().replace("&", "§");
		
		/* Sword */
		String nameSword = menuSwordManager.getName();
		// Each type needs three things: its Ativar flag in Menus.Principal, a held item of that
		// type, and a button named like that menu manager's getName. The first type that matches
		// opens its menu and returns, so later types are not tried.
		if(config.getBoolean("Menus.Principal.Espada.Ativar"))
			if(item.getType().name().toLowerCase().contains("sword"))
				if(nameSword.equalsIgnoreCase(name)) {
					p.openInventory(new Inventories().menuUpgradeSword(item));
					p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					return;
				}
			
		/* Pickaxe */
		String namePickaxe = menuPickaxeManager.getName();
		if(config.getBoolean("Menus.Principal.Picareta.Ativar"))
			if(item.getType().name().toLowerCase().contains("pickaxe"))
				if(namePickaxe.equalsIgnoreCase(name)) {
					p.openInventory(new Inventories().menuUpgradePickaxe(item));
					p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					return;
				}
		
		/* Axe */
		String nameAxe = menuAxeManager.getName();
		// "pickaxe" contains "axe", so the extra test keeps a held DIAMOND_PICKAXE from opening
		// the axe menu through this block. The pickaxe block above has already handled that case.
		if(config.getBoolean("Menus.Principal.Machado.Ativar"))
			if(item.getType().name().toLowerCase().contains("axe"))
				if(nameAxe.equalsIgnoreCase(name) && !item.getType().name().toLowerCase().contains("pickaxe")) {
					p.openInventory(new Inventories().menuUpgradeAxe(item));
					p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					return;
				}
		
		/* Pan */
		String namePan = menuPanManager.getName();
		// Shovels are recognised by "spade" in the material name, the same rule the interact
		// handler uses.
		if(config.getBoolean("Menus.Principal.Pa.Ativar"))
			if(item.getType().name().toLowerCase().contains("spade"))
				if(namePan.equalsIgnoreCase(name)) {
					p.openInventory(new Inventories().menuUpgradePan(item));
					p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
					return;
				}
		
		/* Armor */
		String nameArmor = menuArmorManager.getName();
		// Any of the four armor substrings, together with the armor button name, opens the armor
		// menu. When Armaduras is enabled and this test fails, the incompatibility message is
		// sent. That also happens for clicks that matched no earlier type, such as a sword button
		// pressed while holding a pickaxe. With Armaduras disabled, those clicks end without a
		// message.
		if(config.getBoolean("Menus.Principal.Armaduras.Ativar"))
			if((item.getType().name().toLowerCase().contains("helmet")
					|| item.getType().name().toLowerCase().contains("chestplate")
					|| item.getType().name().toLowerCase().contains("leggings")
					|| item.getType().name().toLowerCase().contains("boots"))
					&& (nameArmor.equalsIgnoreCase(name))) {
				p.openInventory(new Inventories().menuUpgradeArmor(item));
				p.playSound(p.getLocation(), Sound.CLICK, 1, 1);
				return;
			} else {
				p.sendMessage("§cEste menu não é compatível com este item.");
			}
	}
	
	// Upgrades Sword
	@EventHandler
	void menuSword(InventoryClickEvent e) {
		// Sells enchantment levels for the held item from the sword menu. The guard works like
		// menuMain's but matches the sword manager's menu title.
		if(e.getInventory() == null)
			return;
		
		if(e.getCurrentItem() != null && e.getCurrentItem().getType() != Material.AIR) {
			if(!e.getInventory().getName().equals(menuSwordManager.getNameMenu()))
				return;
			e.setCancelled(true);
		} else {
			return;
		}
		if(!e.getCurrentItem().getItemMeta().hasDisplayName())
			return;
		
		// The held item, not the clicked button, is the one that gets enchanted. Its material is
		// not checked again here.
		Player p = (Player) e.getWhoClicked();
		ItemStack item = p.getItemInHand();
		// Button names are normalised the same way as in menuMain, so configured Nome values,
		// which go through the same replace, can match.
		String name = e.getCurrentItem().getItemMeta().getDisplayName().replace("&", "§");
		
		/* Back */
		String nameBack = menuSwordManager.getNameBack();
		// The back button returns the player to the main upgrade menu.
		if(nameBack.equalsIgnoreCase(name))
			p.openInventory(new Inventories().menuUpgrade());
		
		/* Upgrade */
		for(String path : upgradesConfig.getConfigurationSection("Upgrades").getKeys(false)) {
			// Each direct child of the Upgrades section (getKeys(false)) describes one enchantment
			// for sale. Every entry's values are worked out, but only the entry whose Nome equals
			// the clicked name does anything.
			ConfigurationSection key = upgradesConfig.getConfigurationSection("Upgrades." + path);
				
			String nameUpgrades = key.getString("Nome").replace("&", "§");
			// Encantamento holds a Bukkit enchantment name resolved with Enchantment.getByName.
			// getEnchantmentLevel gives 0 when the held item lacks the enchantment, so nextLevel
			// starts at 1.
			Enchantment enchantment = Enchantment.getByName(key.getString("Encantamento"));
			int levelCurrent = item.getEnchantmentLevel(enchantment);
			int nextLevel = levelCurrent + 1;
			// MaxLevel caps purchases. getInt returns 0 for a missing key, and then every click on
			// that entry reports the maximum level.
			int maxLevel = key.getInt("MaxLevel");
			
			double price = key.getDouble("Valor");
			// The surcharge grows with the current level: total = Valor + ValorPorUpgrade ×
			// current level. With Valor 100 and ValorPorUpgrade 50, an item at level 2 pays 100 +
			// 100 = 200 to reach level 3. An item without the enchantment pays just 100.
			double pricePerUpgrade = key.getDouble("ValorPorUpgrade") * levelCurrent;
			// The XP price is the same total cut to whole levels by the int cast, e.g. 150.7
			// becomes 150.
			int xpPerUpgrade = (int) (pricePerUpgrade + price);
			
			if(nameUpgrades.equalsIgnoreCase(name)) {
				// At or above MaxLevel the player gets the max-level message and sound and the
				// menu closes. Nothing is charged.
				if(levelCurrent >= maxLevel) {
					p.sendMessage(messages.getMessageMaxLevel());
					p.playSound(p.getLocation(), sounds.getSoundMaxLevel(), 1, 1);
					p.closeInventory();
					return;
				} else {
					
					// Every path inside this money branch returns. So when Economia.Money and
					// Economia.XP are both true, only money is charged and the XP block below is
					// never reached.
					if(key.getBoolean("Economia.Money")) {
						// The first balance check uses Valor alone. The surcharge is checked
						// separately, once the item is known to carry the enchantment.
						if(Main.getInstance().getEconomy().has(p, price)) {
							// First purchase: the item lacks the enchantment, so levelCurrent and
							// pricePerUpgrade are both 0. Only Valor is withdrawn, and the
							// enchantment is set to level 1.
							if(!item.containsEnchantment(enchantment)) {
								Main.getInstance().getEconomy().withdrawPlayer(p, price);
								
								ItemMeta meta = item.getItemMeta();
								// addEnchant with true as the third argument ignores level
								// restrictions, so levels above vanilla's maximum are allowed.
								// getItemMeta returns a copy, so the change only lands on the item
								// through setItemMeta.
								meta.addEnchant(enchantment, 1, true);
								item.setItemMeta(meta);
								
								// The sword menu is rebuilt from the upgraded item, and the
								// success message and sound follow.
								p.openInventory(new Inventories().menuUpgradeSword(item));
								p.sendMessage(messages.getMessageLevelUpgrade());
								p.playSound(p.getLocation(), sounds.getSoundLevelUpgrade(), 1, 1);
								return;
							} else {
								// Later purchases need Valor plus the level-scaled surcharge. With
								// 100 and 50 at level 2, the balance must reach 200 and 200 is
								// withdrawn.
								if(Main.getInstance().getEconomy().has(p, price + pricePerUpgrade)) {
									Main.getInstance().getEconomy().withdrawPlayer(p, price + pricePerUpgrade);
									
									ItemMeta meta = item.getItemMeta();
									// nextLevel replaces the old level on the same enchantment
									// rather than adding a second one.
									meta.addEnchant(enchantment, nextLevel, true);
									item.setItemMeta(meta);
									
									p.openInventory(new Inventories().menuUpgradeSword(item));
									p.sendMessage(messages.getMessageLevelUpgrade());
									p.playSound(p.getLocation(), sounds.getSoundLevelUpgrade(), 1, 1);
									return;
								} else {
									// The message fills {valor} with the full price, formatted by
									// Format.format.
									p.sendMessage(messages.getMessageNoMoney()
											.replace("{valor}", Format.format(pricePerUpgrade + price)));
									p.playSound(p.getLocation(), sounds.getSoundNoMoney(), 1, 1);
									p.closeInventory();
									return;
								}
							}
						}
						// Reached when the balance does not cover Valor. The message shows what
						// this purchase costs.
						p.sendMessage(messages.getMessageNoMoney()
								.replace("{valor}", Format.format(pricePerUpgrade + price)));
						p.playSound(p.getLocation(), sounds.getSoundNoMoney(), 1, 1);
						p.closeInventory();
						return;
					}
					
					// XP branch, reached only when Economia.Money is false. Costs are compared
					// with the player's experience level, not raw experience points.
					if(key.getBoolean("Economia.XP")) {
						// The entry check uses Valor alone. On a first purchase the cast
						// truncates: level 10 with Valor 2.5 gives 10 − 2.5 = 7.5, stored as 7.
						if(p.getLevel() >= price) {
							if(!item.containsEnchantment(enchantment)) {
								p.setLevel((int) (p.getLevel() - price));
								
								ItemMeta meta = item.getItemMeta();
								meta.addEnchant(enchantment, 1, true);
								item.setItemMeta(meta);
								
								p.openInventory(new Inventories().menuUpgradeSword(item));
								p.sendMessage(messages.getMessageLevelUpgrade());
								p.playSound(p.getLocation(), sounds.getSoundLevelUpgrade(), 1, 1);
								return;
							} else {
								// Later purchases must cover xpPerUpgrade. If they don't, control
								// falls through to the no-XP message below.
								if(p.getLevel() >= xpPerUpgrade) {
									// Both operands are ints here, so no truncation happens on
									// this line.
									p.setLevel(p.getLevel() - xpPerUpgrade);
								
									ItemMeta meta = item.getItemMeta();
									meta.addEnchant(enchantment, nextLevel, true);
									item.setItemMeta(meta);
									
									p.openInventory(new Inventories().menuUpgradeSword(item));
									p.sendMessage(messages.getMessageLevelUpgrade());
									p.playSound(p.getLocation(), sounds.getSoundLevelUpgrade(), 1, 1);
									return;
								}
							}
						}
						// Reached when the level is below Valor, or below xpPerUpgrade for an item
						// that already has the enchantment. {xp} shows xpPerUpgrade, and the
						// no-money sound is reused. No return follows, so the loop moves on to any
						// remaining Upgrades entries.
						p.sendMessage(messages.getMessageNoXP()
								.replace("{xp}", Format.format(xpPerUpgrade)));
						p.playSound(p.getLocation(), sounds.getSoundNoMoney(), 1, 1);
						p.closeInventory();
					}
				}
			}
		}
	}
	
	// Upgrades Pickaxe
	@EventHandler
	void menuPickaxe(InventoryClickEvent e) {
		// Same purchase flow as menuSword, for the pickaxe menu's title. After every successful
		// upgrade it reopens the pickaxe menu built from the held item.
		if(e.getInventory() == null)
			return;
		
		if(e.getCurrentItem() != null && e.getCurrentItem().getType() != Material.AIR) {
			// A click in an inventory titled otherwise is left for the other handlers and is not
			// cancelled here.
			if(!e.getInventory().getName().equals(menuPickaxeManager.getNameMenu()))
				return;
			e.setCancelled(true);
		} else {
			return;
		}
		if(!e.getCurrentItem().getItemMeta().hasDisplayName())
			return;
		
		Player p = (Player) e.getWhoClicked();
		ItemStack item = p.getItemInHand();
		String name = e.getCurrentItem().getItemMeta().getDisplayName().replace("&", "§");
		
		/* Back */
		String nameBack = menuPickaxeManager.getNameBack();
		// Back button name from the pickaxe menu manager; a match reopens the main menu.
		if(nameBack.equalsIgnoreCase(name))
			p.openInventory(new Inventories().menuUpgrade());
		
		/* Upgrade */
		for(String path : upgradesConfig.getConfigurationSection("Upgrades").getKeys(false)) {
			// Reads the same Upgrades entries as every other type's menu, so each tool type offers
			// the same set of enchantments.
			ConfigurationSection key = upgradesConfig.getConfigurationSection("Upgrades." + path);
				
			String nameUpgrades = key.getString("Nome").replace("&", "§");
			Enchantment enchantment = Enchantment.getByName(key.getString("Encantamento"));
			int levelCurrent = item.getEnchantmentLevel(enchantment);
			int nextLevel = levelCurrent + 1;
			int maxLevel = key.getInt("MaxLevel");
			
			double price = key.getDouble("Valor");
			// Example: ValorPorUpgrade 20 on an item at level 3 gives a surcharge of 60. With
			// Valor 40 the total is 100.
			double pricePerUpgrade = key.getDouble("ValorPorUpgrade") * levelCurrent;
			int xpPerUpgrade = (int) (pricePerUpgrade + price);
			
			if(nameUpgrades.equalsIgnoreCase(name)) {
				// The cap is checked before any payment, so a maxed item is never charged.
				if(levelCurrent >= maxLevel) {
					p.sendMessage(messages.getMessageMaxLevel());
					p.playSound(p.getLocation(), sounds.getSoundMaxLevel(), 1, 1);
					p.closeInventory();
					return;
				} else {
					
					if(key.getBoolean("Economia.Money")) {
						// The money branch again returns on every path, so XP pricing is skipped
						// whenever Economia.Money is true.
						if(Main.getInstance().getEconomy().has(p, price)) {
							if(!item.containsEnchantment(enchantment)) {
								Main.getInstance().getEconomy().withdrawPlayer(p, price);
								
								ItemMeta meta = item.getItemMeta();
								meta.addEnchant(enchantment, 1, true);
								item.setItemMeta(meta);
								
								p.openInventory(new Inventories().menuUpgradePickaxe(item));
								p.sendMessage(messages.getMessageLevelUpgrade());
								p.playSound(p.getLocation(), sounds.getSoundLevelUpgrade(), 1, 1);
								return;
							} else {
								// The balance is tested against the full total and the same total
								// is withdrawn. The two amounts therefore match.
								if(Main.getInstance().getEconomy().has(p, price + pricePerUpgrade)) {
									Main.getInstance().getEconomy().withdrawPlayer(p, price + pricePerUpgrade);
								
									ItemMeta meta = item.getItemMeta();
									// The meta is written back with setItemMeta on the next line;
									// without that, the higher level would not appear on the item.
									meta.addEnchant(enchantment, nextLevel, true);
									item.setItemMeta(meta);
								
									p.openInventory(new Inventories().menuUpgradePickaxe(item));
									p.sendMessage(messages.getMessageLevelUpgrade());
									p.playSound(p.getLocation(), sounds.getSoundLevelUpgrade(), 1, 1);
									return;
								} else {
									p.sendMessage(messages.getMessageNoMoney()
											.replace("{valor}", Format.format(pricePerUpgrade + price)));
									p.playSound(p.getLocation(), sounds.getSoundNoMoney(), 1, 1);
									p.closeInventory();
									return;
								}
							}
						}
						p.sendMessage(messages.getMessageNoMoney()
								.replace("{valor}", Format.format(pricePerUpgrade + price)));
						p.playSound(p.getLocation(), sounds.getSoundNoMoney(), 1, 1);
						p.closeInventory();
						return;
					}
					
					if(key.getBoolean("Economia.XP")) {
						// XP entry check against Valor; a player below it goes straight to the
						// no-XP message.
						if(p.getLevel() >= price) {
							if(!item.containsEnchantment(enchantment)) {
								// The cast truncates any fractional part of the remaining level.
								p.setLevel((int) (p.getLevel() - price));
							
								ItemMeta meta = item.getItemMeta();
								meta.addEnchant(enchantment, 1, true);
								item.setItemMeta(meta);
							
								p.openInventory(new Inventories().menuUpgradePickaxe(item));
								p.sendMessage(messages.getMessageLevelUpgrade());
								p.playSound(p.getLocation(), sounds.getSoundLevelUpgrade(), 1, 1);
								return;
							} else {
								// An item that already has the enchantment needs xpPerUpgrade
								// levels, which includes the per-level surcharge.
								if(p.getLevel() >= xpPerUpgrade) {
									p.setLevel(p.getLevel() - xpPerUpgrade);
								
									ItemMeta meta = item.getItemMeta();
									meta.addEnchant(enchantment, nextLevel, true);
									item.setItemMeta(meta);
								
									p.openInventory(new Inventories().menuUpgradePickaxe(item));
									p.sendMessage(messages.getMessageLevelUpgrade());
									p.playSound(p.getLocation(), sounds.getSoundLevelUpgrade(), 1, 1);
									return;
								}
							}
						}
						// Shown both when the first check against Valor fails and when an upgrade
						// can't be covered.
						p.sendMessage(messages.getMessageNoXP()
								.replace("{xp}", Format.format(xpPerUpgrade)));
						p.playSound(p.getLocation(), sounds.getSoundNoMoney(), 1, 1);
						p.closeInventory();
					}
				}
			}
		}
	}
	
	// Upgrades Axe
	@EventHandler
	void menuAxe(InventoryClickEvent e) {
		// Axe menu's purchase flow, matched on the axe manager's menu title. Like the other type
		// menus, it does not recheck the held item's material. The enchantment goes onto whatever
		// is in hand when the button is clicked.
		if(e.getInventory() == null)
			return;
		
		if(e.getCurrentItem() != null && e.getCurrentItem().getType() != Material.AIR) {
			if(!e.getInventory().getName().equals(menuAxeManager.getNameMenu()))
				return;
			e.setCancelled(true);
		} else {
			return;
		}
		// A clicked item without a display name ends the handler after the event has already been
		// cancelled.
		if(!e.getCurrentItem().getItemMeta().hasDisplayName())
			return;
		
		Player p = (Player) e.getWhoClicked();
		ItemStack item = p.getItemInHand();
		String name = e.getCurrentItem().getItemMeta().getDisplayName().replace("&", "§");
		
		/* Back */
		String nameBack = menuAxeManager.getNameBack();
		// Back button name comes from the axe menu manager.
		if(nameBack.equalsIgnoreCase(name))
			p.openInventory(new Inventories().menuUpgrade());
		
		/* Upgrade */
		for(String path : upgradesConfig.getConfigurationSection("Upgrades").getKeys(false)) {
			ConfigurationSection key = upgradesConfig.getConfigurationSection("Upgrades." + path);
				
			String nameUpgrades = key.getString("Nome").replace("&", "§");
			Enchantment enchantment = Enchantment.getByName(key.getString("Encantamento"));
			// For an item without this enchantment the level is 0, so the surcharge is 0 and the
			// first price is just Valor.
			int levelCurrent = item.getEnchantmentLevel(enchantment);
			int nextLevel = levelCurrent + 1;
			int maxLevel = key.getInt("MaxLevel");
			
			double price = key.getDouble("Valor");
			double pricePerUpgrade = key.getDouble("ValorPorUpgrade") * levelCurrent;
			int xpPerUpgrade = (int) (pricePerUpgrade + price);
			
			if(nameUpgrades.equalsIgnoreCase(name)) {
				// Same cap as in the other menus; MaxLevel 5 stops purchases once the item reaches
				// level 5.
				if(levelCurrent >= maxLevel) {
					p.sendMessage(messages.getMessageMaxLevel());
					p.playSound(p.getLocation(), sounds.getSoundMaxLevel(), 1, 1);
					p.closeInventory();
					return;
				} else {
					
					if(key.getBoolean("Economia.Money")) {
						if(Main.getInstance().getEconomy().has(p, price)) {
							// A missing enchantment means a first purchase at Valor alone, setting
							// level 1.
							if(!item.containsEnchantment(enchantment)) {
								Main.getInstance().getEconomy().withdrawPlayer(p, price);
							
								ItemMeta meta = item.getItemMeta();
								meta.addEnchant(enchantment, 1, true);
								item.setItemMeta(meta);
							
								p.openInventory(new Inventories().menuUpgradeAxe(item));
								p.sendMessage(messages.getMessageLevelUpgrade());
								p.playSound(p.getLocation(), sounds.getSoundLevelUpgrade(), 1, 1);
								return;
							} else {
								// With Valor 100 and ValorPorUpgrade 50, going from level 4 to
								// level 5 costs 100 + 200 = 300.
								if(Main.getInstance().getEconomy().has(p, price + pricePerUpgrade)) {
									Main.getInstance().getEconomy().withdrawPlayer(p, price + pricePerUpgrade);
								
									ItemMeta meta = item.getItemMeta();
									meta.addEnchant(enchantment, nextLevel, true);
									item.setItemMeta(meta);
								
									p.openInventory(new Inventories().menuUpgradeAxe(item));
									p.sendMessage(messages.getMessageLevelUpgrade());
									p.playSound(p.getLocation(), sounds.getSoundLevelUpgrade(), 1, 1);
									return;
								} else {
									p.sendMessage(messages.getMessageNoMoney()
											.replace("{valor}", Format.format(pricePerUpgrade + price)));
									p.playSound(p.getLocation(), sounds.getSoundNoMoney(), 1, 1);
									p.closeInventory();
									return;
								}
							}
						}
						// The balance fell short of Valor, so the menu closes after the message
						// and sound.
						p.sendMessage(messages.getMessageNoMoney()
								.replace("{valor}", Format.format(pricePerUpgrade + price)));
						p.playSound(p.getLocation(), sounds.getSoundNoMoney(), 1, 1);
						p.closeInventory();
						return;
					}
					
					if(key.getBoolean("Economia.XP")) {
						// Level check for XP pricing, used only when Economia.Money is false.
						if(p.getLevel() >= price) {
							if(!item.containsEnchantment(enchantment)) {
								p.setLevel((int) (p.getLevel() - price));
							
								ItemMeta meta = item.getItemMeta();
								meta.addEnchant(enchantment, 1, true);
								item.setItemMeta(meta);
							
								p.openInventory(new Inventories().menuUpgradeAxe(item));
								p.sendMessage(messages.getMessageLevelUpgrade());
								p.playSound(p.getLocation(), sounds.getSoundLevelUpgrade(), 1, 1);
								return;
							} else {
								// If the player's level is short of xpPerUpgrade, control drops to
								// the message below.
								if(p.getLevel() >= xpPerUpgrade) {
									p.setLevel(p.getLevel() - xpPerUpgrade);
								
									ItemMeta meta = item.getItemMeta();
									meta.addEnchant(enchantment, nextLevel, true);
									item.setItemMeta(meta);
								
									p.openInventory(new Inventories().menuUpgradeAxe(item));
									p.sendMessage(messages.getMessageLevelUpgrade());
									p.playSound(p.getLocation(), sounds.getSoundLevelUpgrade(), 1, 1);
									return;
								}
							}
						}
						// The no-money sound also marks a failed XP purchase.
						p.sendMessage(messages.getMessageNoXP()
								.replace("{xp}", Format.format(xpPerUpgrade)));
						p.playSound(p.getLocation(), sounds.getSoundNoMoney(), 1, 1);
						p.closeInventory();
					}
				}
			}
		}
	}
	
	// Upgrades Pan
	@EventHandler
	void menuPan(InventoryClickEvent e) {
		// Shovel menu's purchase flow, matched on the pan manager's menu title. Upgrades reopen
		// the shovel menu from the held item.
		if(e.getInventory() == null)
			return;
		
		if(e.getCurrentItem() != null && e.getCurrentItem().getType() != Material.AIR) {
			if(!e.getInventory().getName().equals(menuPanManager.getNameMenu()))
				return;
			e.setCancelled(true);
		} else {
			return;
		}
		// Buttons are recognised by display name only, so an unnamed item in the menu does
		// nothing.
		if(!e.getCurrentItem().getItemMeta().hasDisplayName())
			return;
		
		Player p = (Player) e.getWhoClicked();
		ItemStack item = p.getItemInHand();
		String name = e.getCurrentItem().getItemMeta().getDisplayName().replace("&", "§");
		
		/* Back */
		String nameBack = menuPanManager.getNameBack();
		// Back button from the pan menu manager.
		if(nameBack.equalsIgnoreCase(name))
			p.openInventory(new Inventories().menuUpgrade());
		
		/* Upgrade */
		for(String path : upgradesConfig.getConfigurationSection("Upgrades").getKeys(false)) {
			ConfigurationSection key = upgradesConfig.getConfigurationSection("Upgrades." + path);
				
			String nameUpgrades = key.getString("Nome").replace("&", "§");
			Enchantment enchantment = Enchantment.getByName(key.getString("Encantamento"));
			// The current level drives both the surcharge and the target level, nextLevel =
			// levelCurrent + 1.
			int levelCurrent = item.getEnchantmentLevel(enchantment);
			int nextLevel = levelCurrent + 1;
			int maxLevel = key.getInt("MaxLevel");
			
			double price = key.getDouble("Valor");
			double pricePerUpgrade = key.getDouble("ValorPorUpgrade") * levelCurrent;
			// The XP cost is the money total cut to an int, e.g. 100 + 2.5 × 1 = 102.5 becomes
			// 102.
			int xpPerUpgrade = (int) (pricePerUpgrade + price);
			
			if(nameUpgrades.equalsIgnoreCase(name)) {
				// Once at MaxLevel the entry only reports the cap and closes the menu.
				if(levelCurrent >= maxLevel) {
					p.sendMessage(messages.getMessageMaxLevel());
					p.playSound(p.getLocation(), sounds.getSoundMaxLevel(), 1, 1);
					p.closeInventory();
					return;
				} else {
					
					if(key.getBoolean("Economia.Money")) {
						// Money pricing; the economy is fetched from Main on each call.
						if(Main.getInstance().getEconomy().has(p, price)) {
							if(!item.containsEnchantment(enchantment)) {
								Main.getInstance().getEconomy().withdrawPlayer(p, price);
							
								ItemMeta meta = item.getItemMeta();
								meta.addEnchant(enchantment, 1, true);
								item.setItemMeta(meta);
							
								p.openInventory(new Inventories().menuUpgradePan(item));
								p.sendMessage(messages.getMessageLevelUpgrade());
								p.playSound(p.getLocation(), sounds.getSoundLevelUpgrade(), 1, 1);
								return;
							} else {
								// The full total must be available before anything is withdrawn,
								// so a failed check leaves the balance unchanged.
								if(Main.getInstance().getEconomy().has(p, price + pricePerUpgrade)) {
									Main.getInstance().getEconomy().withdrawPlayer(p, price + pricePerUpgrade);
								
									ItemMeta meta = item.getItemMeta();
									meta.addEnchant(enchantment, nextLevel, true);
									item.setItemMeta(meta);
								
									p.openInventory(new Inventories().menuUpgradePan(item));
									p.sendMessage(messages.getMessageLevelUpgrade());
									p.playSound(p.getLocation(), sounds.getSoundLevelUpgrade(), 1, 1);
									return;
								} else {
									// The message reports the total the player could not cover.
									p.sendMessage(messages.getMessageNoMoney()
											.replace("{valor}", Format.format(pricePerUpgrade + price)));
									p.playSound(p.getLocation(), sounds.getSoundNoMoney(), 1, 1);
									p.closeInventory();
									return;
								}
							}
						}
						p.sendMessage(messages.getMessageNoMoney()
								.replace("{valor}", Format.format(pricePerUpgrade + price)));
						p.playSound(p.getLocation(), sounds.getSoundNoMoney(), 1, 1);
						p.closeInventory();
						return;
					}
					
					if(key.getBoolean("Economia.XP")) {
						// With Economia.XP the player's level pays; neither flag set means a click
						// on the entry does nothing.
						if(p.getLevel() >= price) {
							if(!item.containsEnchantment(enchantment)) {
								p.setLevel((int) (p.getLevel() - price));
							
								ItemMeta meta = item.getItemMeta();
								meta.addEnchant(enchantment, 1, true);
								item.setItemMeta(meta);
							
								p.openInventory(new Inventories().menuUpgradePan(item));
								p.sendMessage(messages.getMessageLevelUpgrade());
								p.playSound(p.getLocation(), sounds.getSoundLevelUpgrade(), 1, 1);
								return;
							} else {
								// An existing enchantment costs xpPerUpgrade levels.
								if(p.getLevel() >= xpPerUpgrade) {
									p.setLevel(p.getLevel() - xpPerUpgrade);
								
									ItemMeta meta = item.getItemMeta();
									meta.addEnchant(enchantment, nextLevel, true);
									item.setItemMeta(meta);
								
									p.openInventory(new Inventories().menuUpgradePan(item));
									p.sendMessage(messages.getMessageLevelUpgrade());
									p.playSound(p.getLocation(), sounds.getSoundLevelUpgrade(), 1, 1);
									return;
								}
							}
						}
						// Message reached whenever the XP purchase could not be paid.
						p.sendMessage(messages.getMessageNoXP()
								.replace("{xp}", Format.format(xpPerUpgrade)));
						p.playSound(p.getLocation(), sounds.getSoundNoMoney(), 1, 1);
						p.closeInventory();
					}
				}
			}
		}
	}
	
	// Upgrades Armor
	@EventHandler
	void menuArmor(InventoryClickEvent e) {
		// Armor menu's purchase flow, matched on the armor manager's menu title. Any held item is
		// enchanted, and the armor menu is rebuilt from it after each upgrade.
		if(e.getInventory() == null)
			return;
		
		if(e.getCurrentItem() != null && e.getCurrentItem().getType() != Material.AIR) {
			if(!e.getInventory().getName().equals(menuArmorManager.getNameMenu()))
				return;
			e.setCancelled(true);
		} else {
			return;
		}
		// Unnamed items clicked in the armor menu are ignored after cancellation.
		if(!e.getCurrentItem().getItemMeta().hasDisplayName())
			return;
		
		Player p = (Player) e.getWhoClicked();
		ItemStack item = p.getItemInHand();
		String name = e.getCurrentItem().getItemMeta().getDisplayName().replace("&", "§");
		
		/* Back */
		String nameBack = menuArmorManager.getNameBack();
		// Back button from the armor menu manager.
		if(nameBack.equalsIgnoreCase(name))
			p.openInventory(new Inventories().menuUpgrade());
		
		for(String path : upgradesConfig.getConfigurationSection("Upgrades").getKeys(false)) {
			// Same Upgrades list as the tool menus. An entry is matched only by its Nome against
			// the clicked button.
			ConfigurationSection key = upgradesConfig.getConfigurationSection("Upgrades." + path);
				
			String nameUpgrades = key.getString("Nome").replace("&", "§");
			Enchantment enchantment = Enchantment.getByName(key.getString("Encantamento"));
			// The level of this entry's enchantment on the held armor piece; 0 when absent.
			int levelCurrent = item.getEnchantmentLevel(enchantment);
			int nextLevel = levelCurrent + 1;
			int maxLevel = key.getInt("MaxLevel");
			
			double price = key.getDouble("Valor");
			double pricePerUpgrade = key.getDouble("ValorPorUpgrade") * levelCurrent;
			// Same pricing as the other menus; at level 0 the XP cost equals Valor truncated.
			int xpPerUpgrade = (int) (pricePerUpgrade + price);
			
			if(nameUpgrades.equalsIgnoreCase(name)) {
				// Purchases stop at MaxLevel for armor as for tools.
				if(levelCurrent >= maxLevel) {
					p.sendMessage(messages.getMessageMaxLevel());
					p.playSound(p.getLocation(), sounds.getSoundMaxLevel(), 1, 1);
					p.closeInventory();
					return;
				} else {
					
					if(key.getBoolean("Economia.Money")) {
						// Money branch; all of its paths return.
						if(Main.getInstance().getEconomy().has(p, price)) {
							if(!item.containsEnchantment(enchantment)) {
								Main.getInstance().getEconomy().withdrawPlayer(p, price);
							
								ItemMeta meta = item.getItemMeta();
								meta.addEnchant(enchantment, 1, true);
								item.setItemMeta(meta);
							
								p.openInventory(new Inventories().menuUpgradeArmor(item));
								p.sendMessage(messages.getMessageLevelUpgrade());
								p.playSound(p.getLocation(), sounds.getSoundLevelUpgrade(), 1, 1);
								return;
							} else {
								// Later levels cost Valor plus ValorPorUpgrade times the current
								// level.
								if(Main.getInstance().getEconomy().has(p, price + pricePerUpgrade)) {
									Main.getInstance().getEconomy().withdrawPlayer(p, price + pricePerUpgrade);
								
									ItemMeta meta = item.getItemMeta();
									meta.addEnchant(enchantment, nextLevel, true);
									item.setItemMeta(meta);
								
									p.openInventory(new Inventories().menuUpgradeArmor(item));
									p.sendMessage(messages.getMessageLevelUpgrade());
									p.playSound(p.getLocation(), sounds.getSoundLevelUpgrade(), 1, 1);
									return;
								} else {
									p.sendMessage(messages.getMessageNoMoney()
											.replace("{valor}", Format.format(pricePerUpgrade + price)));
									p.playSound(p.getLocation(), sounds.getSoundNoMoney(), 1, 1);
									p.closeInventory();
									return;
								}
							}
						}
						// The balance could not cover Valor; the message shows this purchase's
						// full price.
						p.sendMessage(messages.getMessageNoMoney()
								.replace("{valor}", Format.format(pricePerUpgrade + price)));
						p.playSound(p.getLocation(), sounds.getSoundNoMoney(), 1, 1);
						p.closeInventory();
						return;
					}
					
					if(key.getBoolean("Economia.XP")) {
						// XP pricing uses the player's level, lowered with setLevel on success.
						if(p.getLevel() >= price) {
							if(!item.containsEnchantment(enchantment)) {
								p.setLevel((int) (p.getLevel() - price));
							
								ItemMeta meta = item.getItemMeta();
								meta.addEnchant(enchantment, 1, true);
								item.setItemMeta(meta);
							
								p.openInventory(new Inventories().menuUpgradeArmor(item));
								p.sendMessage(messages.getMessageLevelUpgrade());
								p.playSound(p.getLocation(), sounds.getSoundLevelUpgrade(), 1, 1);
								return;
							} else {
								// Upgrading an existing enchantment needs the truncated total in
								// levels.
								if(p.getLevel() >= xpPerUpgrade) {
									p.setLevel(p.getLevel() - xpPerUpgrade);
								
									ItemMeta meta = item.getItemMeta();
									meta.addEnchant(enchantment, nextLevel, true);
									item.setItemMeta(meta);
								
									p.openInventory(new Inventories().menuUpgradeArmor(item));
									p.sendMessage(messages.getMessageLevelUpgrade());
									p.playSound(p.getLocation(), sounds.getSoundLevelUpgrade(), 1, 1);
									return;
								}
							}
						}
						// Failed XP purchase: message with {xp}, the no-money sound, then the menu
						// closes.
						p.sendMessage(messages.getMessageNoXP()
								.replace("{xp}", Format.format(xpPerUpgrade)));
						p.playSound(p.getLocation(), sounds.getSoundNoMoney(), 1, 1);
						p.closeInventory();
					}
				}
			}
		}
	}
}
