/*
 * Main plugin class that starts the item-upgrade plugin only when a Vault economy provider can be
 * found; otherwise it disables itself before any other setup runs. On a successful start it saves
 * the default config, sets the shared static instance, prints a console banner, loads the
 * "upgrades" file, messages and sounds, builds the menu and item managers, registers the giveitem
 * command and the upgrade listener, and finally runs the update check. The getters expose these
 * objects to the rest of the plugin, and each returns null until the step that fills it has run.
 */
package com.lorsalia.itemupgrade;

import com.lorsalia.itemupgrade.commands.GiveItemCommand;
import com.lorsalia.itemupgrade.events.StaffJoinEvent;
import com.lorsalia.itemupgrade.events.UpgradesEvents;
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
import com.lorsalia.itemupgrade.utils.checkers.UpdateChecker;
import com.lorsalia.itemupgrade.utils.files.FileManager;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	/**
	 * Set in onEnable only after the economy check passes, so it stays null when the plugin
	 * disabled itself for lack of an economy.
	 */
	private static Main instance;

	private Economy econ = null;

	private UpdateChecker updateChecker;

	// ------------------------------------------------------
	// CLASSES MENUS
	private MenuSwordManager menuSwordManager;
	private MenuPickaxeManager menuPickaxeManager;
	private MenuAxeManager menuAxeManager;
	private MenuPanManager menuPanManager;
	private MenuArmorManager menuArmorManager;

	// ------------------------------------------------------
	// CLASSES ITENS MANAGER
	private SwordItemManager swordItemManager;
	private PickaxeItemManager pickaxeItemManager;
	private AxeItemManager axeItemManager;
	private PanItemManager panItemManager;
	private ArmorsItemManager armorsItemManager;

	@Override
	public void onEnable() {
		// setupEconomy fails in three cases: Vault is not loaded, no Economy service is
		// registered, or the registered provider is null.
		if(!setupEconomy()) {
			// This disables the plugin, saying so on the console when Vault itself is absent.
			disableWithoutEconomy();
			return;
		}
		saveDefaultConfig();
		// Assigned before loading, managers and registration, so the objects created in those
		// later steps can already reach the plugin through getInstance.
		instance = this;
		ConsoleCommandSender ccs = Bukkit.getConsoleSender();
		ccs.sendMessage("§b[DevStore] §7Obrigado por adquirir o plugin §b" + getDescription().getName() + "§7 agradeço a preferencia.");
		ccs.sendMessage("§b[DevStore] §fDiscord: §bhttps://chat.example/invite");
		ccs.sendMessage("§b[" + getDescription().getName() + "] §fCriado por §bDevAuthor");
		// The order matters: the managers are built before the command and listener are
		// registered, and the update check runs last.
		loading();
		loadingManagers();
		register();
		checkUpdate();
	}

	private void loading() {
		FileManager.createConfig("upgrades");
		MessagesAPI.loadingMessage();
		SoundsAPI.loadingSounds();
	}

	private void register() {
		// getCommand returns null when "giveitem" is not declared in the plugin descriptor, and
		// setExecutor would then throw a NullPointerException during enable.
		this.getCommand("giveitem").setExecutor(new GiveItemCommand());
		Bukkit.getPluginManager().registerEvents(new UpgradesEvents(), this);
	}

	public static Main getInstance() {
		return instance;
	}

	/**
	 * These are the instances the getters below return; they are null if onEnable returned early
	 * without an economy.
	 */
	private void loadingManagers() {
		menuSwordManager = new MenuSwordManager();
		menuPickaxeManager = new MenuPickaxeManager();
		menuAxeManager = new MenuAxeManager();
		menuPanManager = new MenuPanManager();
		menuArmorManager = new MenuArmorManager();

		// ------------------------------------------------------

		swordItemManager = new SwordItemManager();
		pickaxeItemManager = new PickaxeItemManager();
		axeItemManager = new AxeItemManager();
		panItemManager = new PanItemManager();
		armorsItemManager = new ArmorsItemManager();
	}

	private void checkUpdate() {
		// getUpdateChecker returns null until this line runs, and it stays null if the plugin was
		// disabled for lack of an economy.
		this.updateChecker = new UpdateChecker(this, 94219);
		// Only an OUT_DATED result prints the console notice and registers StaffJoinEvent, so any
		// other result registers no join listener.
		if (this.updateChecker.getUpdateCheckerResult().equals(UpdateChecker.UpdateCheckerResult.OUT_DATED)) {
			this.updateChecker.messageOutOfDated(Bukkit.getConsoleSender());
			Bukkit.getPluginManager().registerEvents(new StaffJoinEvent(), this);
		}
	}

	public UpdateChecker getUpdateChecker() {
		return this.updateChecker;
	}

	/**
	 * The economy provider; it is null if setupEconomy failed.
	 */
	public Economy getEconomy() {
		return this.econ;
	}

	private boolean setupEconomy() {
		if (getServer().getPluginManager().getPlugin("Vault") == null) {
			return false;
		}
		RegisteredServiceProvider<Economy> rsp = getServer().getServicesManager().getRegistration(Economy.class);
		if (rsp == null) {
			return false;
		}
		this.econ = rsp.getProvider();
		// A registration can still hand back a null provider, so success depends on the provider
		// and not only on the registration existing.
		return this.econ != null;
	}

	private void disableWithoutEconomy() {
		// When Vault is present but no economy provider is registered, nothing is printed and the
		// plugin is disabled silently.
		if(getServer().getPluginManager().getPlugin("Vault") == null) {
			Bukkit.getConsoleSender().sendMessage("§b[LB_ItemUpgrade] §cPlugin desativado, pois não foi possivel encontrar o Vault.");
		}
		getServer().getPluginManager().disablePlugin(this);
	}

	public MenuSwordManager getMenuSwordManager() {
		return this.menuSwordManager;
	}

	public MenuPickaxeManager getMenuPickaxeManager() {
		return this.menuPickaxeManager;
	}

	public MenuAxeManager getMenuAxeManager() {
		return this.menuAxeManager;
	}

	public MenuPanManager getMenuPanManager() {
		return this.menuPanManager;
	}

	public MenuArmorManager getMenuArmorManager() {
		return this.menuArmorManager;
	}

	public SwordItemManager getSwordItemManager() {
		return this.swordItemManager;
	}

	public PickaxeItemManager getPickaxeItemManager() {
		return this.pickaxeItemManager;
	}

	public AxeItemManager getAxeItemManager() {
		return this.axeItemManager;
	}

	public PanItemManager getPanItemManager() {
		return this.panItemManager;
	}

	public ArmorsItemManager getArmorsItemManager() {
		return this.armorsItemManager;
	}
}
