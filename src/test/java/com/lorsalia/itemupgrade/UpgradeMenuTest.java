/*
 * Drives the upgrade menus through simulated interactions and inventory clicks. Tools open the
 * main menu on a right click and armour opens it on a left click. Each of the five buttons opens
 * its category menu only when the held item is of that kind. A category menu shows each upgrade's
 * current, next and maximum level and its price, plus a back button. Exclusive mode limits the
 * opening to items handed out by /giveitem.
 */
package com.lorsalia.itemupgrade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInPlayer;

class UpgradeMenuTest {

	/**
	 * This is the reply when a category button is clicked while holding an item of another kind.
	 */
	private static final String INCOMPATIBLE = "[Steve] §cEste menu não é compatível com este item.";

	@Test
	void aToolOnRightClickAndArmourOnLeftClickOpenTheMainMenu(@TempDir Path folder) throws Exception {
		try (TestServer test = new TestServer(folder, true, null).enable()) {
			StandInPlayer steve = test.server.join("Steve");
			hold(steve, Material.IRON_SWORD);
			// A left click with a sword opens nothing, because tools open the menu only on a right
			// click.
			test.server.interact(steve, Action.LEFT_CLICK_AIR);
			assertNull(steve.getOpenInventory());
			test.server.interact(steve, Action.RIGHT_CLICK_AIR);

			Inventory menu = steve.getOpenInventory();
			assertEquals("§8Upgrades", menu.getName());
			assertEquals(27, menu.getSize());
			// The buttons sit in slots 10, 11, 13, 15 and 16 of 27. The sword button glows through
			// the DURABILITY level 1 from ItemBuilder.addGlow, and the pickaxe button has no glow.
			assertButton(menu.getItem(10), Material.DIAMOND_SWORD, "§bUpgrades de Espada", "§7Clique com a espada na mão.");
			assertEquals(1, menu.getItem(10).getEnchantmentLevel(Enchantment.DURABILITY), "glow");
			assertButton(menu.getItem(11), Material.DIAMOND_PICKAXE, "§bUpgrades de Picareta", "§7Clique com a picareta na mão.");
			assertFalse(menu.getItem(11).containsEnchantment(Enchantment.DURABILITY));
			assertButton(menu.getItem(13), Material.DIAMOND_AXE, "§bUpgrades de Machado", "§7Clique com o machado na mão.");
			assertButton(menu.getItem(15), Material.DIAMOND_SPADE, "§bUpgrades de Pá", "§7Clique com a pá na mão.");
			assertButton(menu.getItem(16), Material.SKULL_ITEM, "§bUpgrades de Armadura", "§7Clique com a armadura na mão.");
			// Durability 3 is the player-head variant that SkullAPI.getSkull creates, so the
			// armour button is a textured head.
			assertEquals(3, menu.getItem(16).getDurability());
			assertEquals(5, IntStream.range(0, 27).filter(slot -> menu.getItem(slot) != null).count());
			// Opening the menu plays CLICK to the player, and the server prints it as "sound
			// CLICK".
			assertTrue(test.output().contains("[Steve] sound CLICK"));

			steve.closeInventory();
			// Armour works the other way round: a right click does nothing and a left click opens
			// the menu.
			hold(steve, Material.GOLD_HELMET);
			test.server.interact(steve, Action.RIGHT_CLICK_AIR);
			assertNull(steve.getOpenInventory());
			test.server.interact(steve, Action.LEFT_CLICK_AIR);
			assertEquals("§8Upgrades", steve.getOpenInventory().getName());

			steve.closeInventory();
			// A stick is neither a tool nor armour, so neither click opens the menu.
			hold(steve, Material.STICK);
			test.server.interact(steve, Action.RIGHT_CLICK_AIR);
			test.server.interact(steve, Action.LEFT_CLICK_AIR);
			assertNull(steve.getOpenInventory());
		}
	}

	@Test
	void inExclusiveModeOnlyTheNamedItemOpensTheMenu(@TempDir Path folder) throws Exception {
		try (TestServer test = new TestServer(folder, true, null)) {
			// The setting is edited before enabling. After that, a plain diamond sword no longer
			// opens the menu, but the same material given by /giveitem does.
			test.editConfig("UpgradesExclusivo: false", "UpgradesExclusivo: true");
			test.enable();
			StandInPlayer steve = test.server.join("Steve");
			hold(steve, Material.DIAMOND_SWORD);
			test.server.interact(steve, Action.RIGHT_CLICK_AIR);
			assertNull(steve.getOpenInventory());

			// Clearing slot 0 first makes the give land in the held slot.
			steve.getInventory().setItem(0, null);
			test.console("giveitem Steve espada");
			test.server.interact(steve, Action.RIGHT_CLICK_AIR);
			assertEquals("§8Upgrades", steve.getOpenInventory().getName());
		}
	}

	@Test
	void theMatchingButtonOpensItsCategoryMenuAndBackReturns(@TempDir Path folder) throws Exception {
		try (TestServer test = new TestServer(folder, true, null).enable()) {
			StandInPlayer steve = joinWithMainMenuOpen(test, Material.DIAMOND_SWORD);

			// The armour button with a sword in hand is cancelled and sends the incompatible
			// message, and the main menu stays open.
			assertTrue(test.server.click(steve, 16).isCancelled());
			assertEquals(INCOMPATIBLE + "\n", test.newOutput());
			assertEquals("§8Upgrades", steve.getOpenInventory().getName());
			// Slot 54 is the first of the hotbar, below the menu: the sword in hand, with no name.
			assertTrue(test.server.click(steve, 54).isCancelled());
			// Clicking the player's own unnamed item is also cancelled, and it prints nothing.
			assertEquals("", test.newOutput());

			test.server.click(steve, 10);
			Inventory menu = steve.getOpenInventory();
			test.newOutput();
			// Inside a category menu, clicks on the player's own items are still cancelled and
			// silent.
			assertTrue(test.server.click(steve, 54).isCancelled());
			assertEquals("", test.newOutput());
			assertEquals("§8Upgrades - Espada", menu.getName());
			// At level 0 the sharpness upgrade (DAMAGE_ALL) costs 1K money and the unbreaking
			// upgrade costs 5 XP levels. Only these two upgrades and the back button are placed.
			assertButton(menu.getItem(11), Material.ENCHANTED_BOOK, "§eAfiação", "§7Nível atual: §f0", "§7Próximo nível: §f1",
					"§7Nível máximo: §f3", "§7Valor: §f1K §7de money");
			assertButton(menu.getItem(15), Material.SKULL_ITEM, "§eInquebrável", "§7Nível atual: §f0", "§7Próximo nível: §f1",
					"§7Nível máximo: §f3", "§7Valor: §f5 §7níveis de XP");
			assertButton(menu.getItem(22), Material.ARROW, "§cVoltar §7(Espada)", "§7Volta ao menu principal.");
			assertEquals(3, IntStream.range(0, 27).filter(slot -> menu.getItem(slot) != null).count());

			// The back button at slot 22 reopens the main menu.
			assertTrue(test.server.click(steve, 22).isCancelled());
			assertEquals("§8Upgrades", steve.getOpenInventory().getName());

			// Once the item has the enchantment, the price is Valor + ValorPorUpgrade x level.
			ItemStack sword = steve.getItemInHand();
			ItemMeta meta = sword.getItemMeta();
			meta.addEnchant(Enchantment.DAMAGE_ALL, 2, true);
			sword.setItemMeta(meta);
			// The enchantment was set directly on the held stack, so the reopened menu reads the
			// level from the item. A price of 1K at level 0 and 2K at level 2 gives a step of 500
			// per level.
			test.server.click(steve, 10);
			assertButton(steve.getOpenInventory().getItem(11), Material.ENCHANTED_BOOK, "§eAfiação", "§7Nível atual: §f2",
					"§7Próximo nível: §f3", "§7Nível máximo: §f3", "§7Valor: §f2K §7de money");
		}
	}

	@Test
	void eachCategoryMenuListsOnlyItsUpgrades(@TempDir Path folder) throws Exception {
		try (TestServer test = new TestServer(folder, true, null).enable()) {
			StandInPlayer steve = joinWithMainMenuOpen(test, Material.DIAMOND_PICKAXE);
			// "pickaxe" holds "axe": the axe button must not take a pickaxe.
			test.server.click(steve, 13);
			assertEquals(INCOMPATIBLE + "\n", test.newOutput());
			test.server.click(steve, 11);
			assertMenu(steve, "§8Upgrades - Picareta", "§eEficiência", "§eInquebrável", "§cVoltar §7(Picareta)");
			// Index 3 of the lore is the price line, so the efficiency upgrade costs 1.5K at level
			// 0.
			assertEquals("§7Valor: §f1.5K §7de money", steve.getOpenInventory().getItem(11).getItemMeta().getLore().get(3));

			// An iron axe and a stone spade still match their buttons, so matching goes by the
			// kind of tool, not by diamond.
			openCategory(test, steve, Material.IRON_AXE, 13);
			assertMenu(steve, "§8Upgrades - Machado", "§eEficiência", "§eInquebrável", "§cVoltar §7(Machado)");
			openCategory(test, steve, Material.STONE_SPADE, 15);
			assertMenu(steve, "§8Upgrades - Pá", "§eEficiência", "§eInquebrável", "§cVoltar §7(Pá)");
			steve.closeInventory();
			hold(steve, Material.LEATHER_BOOTS);
			// Leather boots open the main menu on a left click and match the armour button at 16.
			test.server.interact(steve, Action.LEFT_CLICK_AIR);
			test.server.click(steve, 16);
			assertMenu(steve, "§8Upgrades - Armadura", "§eProteção", "§eInquebrável", "§cVoltar §7(Armadura)");
			test.server.click(steve, 22);
			assertEquals("§8Upgrades", steve.getOpenInventory().getName());
		}
	}

	/**
	 * Closes the current menu, puts a fresh tool in the held slot, right-clicks, then clicks the
	 * given main-menu button.
	 */
	private static void openCategory(TestServer test, StandInPlayer steve, Material tool, int button) {
		steve.closeInventory();
		hold(steve, tool);
		test.server.interact(steve, Action.RIGHT_CLICK_AIR);
		test.server.click(steve, button);
	}

	/**
	 * Steve joins, right-clicks holding a new item of that material, and what was printed is dropped.
	 */
	static StandInPlayer joinWithMainMenuOpen(TestServer test, Material material) {
		StandInPlayer steve = test.server.join("Steve");
		hold(steve, material);
		test.server.interact(steve, Action.RIGHT_CLICK_AIR);
		test.newOutput();
		return steve;
	}

	private static void hold(StandInPlayer player, Material material) {
		// Replaces whatever is in the held slot with a new unnamed stack of one.
		player.getInventory().setItem(player.getHeldSlot(), new ItemStack(material, 1));
	}

	/**
	 * Display names are collected in slot order, so the list also fails on extra items or on a
	 * different order.
	 */
	private static void assertMenu(StandInPlayer player, String title, String... names) {
		Inventory menu = player.getOpenInventory();
		assertEquals(title, menu.getName());
		assertEquals(Arrays.asList(names), IntStream.range(0, menu.getSize()).filter(slot -> menu.getItem(slot) != null)
				.mapToObj(slot -> menu.getItem(slot).getItemMeta().getDisplayName()).collect(Collectors.toList()));
	}

	/**
	 * The lore must match the given lines exactly, in number and in order.
	 */
	private static void assertButton(ItemStack item, Material type, String name, String... lore) {
		assertEquals(type, item.getType());
		assertEquals(name, item.getItemMeta().getDisplayName());
		assertEquals(Arrays.asList(lore), item.getItemMeta().getLore());
	}
}
