/*
 * Buys upgrades from the sword category menu and checks their effects. Money upgrades withdraw
 * Valor plus ValorPorUpgrade times the current level and raise the enchantment by one. XP upgrades
 * take levels, and the price grows with the level. A shortfall or the maximum level closes the
 * menu, plays a sound and changes nothing. After each failure the test reopens the menu before the
 * next click.
 */
package com.lorsalia.itemupgrade;

import static com.lorsalia.itemupgrade.UpgradeMenuTest.joinWithMainMenuOpen;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Path;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.event.block.Action;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInPlayer;

class UpgradePurchaseTest {

	/**
	 * The success message is followed by the LEVEL_UP sound, in the order the server prints them.
	 */
	private static final String UPGRADED = "[Steve] §aUpgrade realizado com sucesso!\n[Steve] sound LEVEL_UP\n";

	@Test
	void buysWithMoneyUpToMaxLevel(@TempDir Path folder) throws Exception {
		try (TestServer test = new TestServer(folder, true, null).enable()) {
			StandInPlayer steve = openSwordMenu(test);
			// A balance of 2600 pays for level 1 (1000), leaving 1600, and then for level 2 (1000
			// + 500 = 1500), leaving 100.
			test.economy.setBalance("Steve", 2600);

			test.server.click(steve, 11);
			assertEquals(UPGRADED, test.newOutput());
			assertEquals(1, steve.getItemInHand().getEnchantmentLevel(Enchantment.DAMAGE_ALL));
			assertEquals(1600, test.economy.getBalance("Steve"));
			assertEquals("§7Nível atual: §f1", steve.getOpenInventory().getItem(11).getItemMeta().getLore().get(0));

			test.server.click(steve, 11);
			assertEquals(UPGRADED, test.newOutput());
			assertEquals(2, steve.getItemInHand().getEnchantmentLevel(Enchantment.DAMAGE_ALL));
			assertEquals(100, test.economy.getBalance("Steve"));

			// Level 3 costs 1000 + 500 x 2, whether the balance is under Valor or only under the total.
			for (double balance : new double[] { 100, 1500 }) {
				test.economy.setBalance("Steve", balance);
				test.server.click(steve, 11);
				// A balance of 1500 covers Valor but not the 2000 total, and it still fails, so
				// the whole price is checked.
				assertEquals("[Steve] §cVocê precisa de §f2K §cde money para este upgrade.\n[Steve] sound VILLAGER_NO\n", test.newOutput());
				// A failed purchase closes the menu, which is why reopen follows.
				assertNull(steve.getOpenInventory());
				assertEquals(2, steve.getItemInHand().getEnchantmentLevel(Enchantment.DAMAGE_ALL));
				assertEquals(balance, test.economy.getBalance("Steve"));
				reopen(test, steve);
			}

			// A balance of exactly 2000 is enough and leaves 0, so a balance equal to the price
			// passes.
			test.economy.setBalance("Steve", 2000);
			test.server.click(steve, 11);
			assertEquals(UPGRADED, test.newOutput());
			assertEquals(3, steve.getItemInHand().getEnchantmentLevel(Enchantment.DAMAGE_ALL));
			assertEquals(0, test.economy.getBalance("Steve"));

			test.economy.setBalance("Steve", 10000);
			test.server.click(steve, 11);
			// At the maximum level even a balance of 10000 is left untouched, and ANVIL_LAND
			// plays.
			assertEquals("[Steve] §cEste upgrade já está no nível máximo.\n[Steve] sound ANVIL_LAND\n", test.newOutput());
			assertNull(steve.getOpenInventory());
			assertEquals(3, steve.getItemInHand().getEnchantmentLevel(Enchantment.DAMAGE_ALL));
			assertEquals(10000, test.economy.getBalance("Steve"));
		}
	}

	@Test
	void buysWithXpLevels(@TempDir Path folder) throws Exception {
		try (TestServer test = new TestServer(folder, true, null).enable()) {
			StandInPlayer steve = openSwordMenu(test);
			test.economy.setBalance("Steve", 10000);
			// Level 4 is below the 5 levels that unbreaking costs at level 0, while money is
			// plentiful.
			steve.setLevel(4);
			test.server.click(steve, 15);
			assertEquals("[Steve] §cVocê precisa de §f5 §cníveis de XP para este upgrade.\n[Steve] sound VILLAGER_NO\n", test.newOutput());
			assertNull(steve.getOpenInventory());
			assertEquals(0, steve.getItemInHand().getEnchantmentLevel(Enchantment.DURABILITY));

			// With 12 levels the purchase leaves 7, so it took exactly 5 levels and no money.
			steve.setLevel(12);
			reopen(test, steve);
			test.server.click(steve, 15);
			assertEquals(UPGRADED, test.newOutput());
			assertEquals(1, steve.getItemInHand().getEnchantmentLevel(Enchantment.DURABILITY));
			assertEquals(7, steve.getLevel());
			assertEquals(10000, test.economy.getBalance("Steve"));

			test.server.click(steve, 15);
			// The next level costs 10 XP levels, more than the 7 left, so nothing changes. The
			// menu stayed open after the success, so no reopen was needed.
			assertEquals("[Steve] §cVocê precisa de §f10 §cníveis de XP para este upgrade.\n[Steve] sound VILLAGER_NO\n", test.newOutput());
			assertEquals(1, steve.getItemInHand().getEnchantmentLevel(Enchantment.DURABILITY));
			assertEquals(7, steve.getLevel());
		}
	}

	/**
	 * Opens the main menu with a plain diamond sword, then the sword category, and drops the
	 * output so each test sees only purchase replies.
	 */
	private static StandInPlayer openSwordMenu(TestServer test) {
		StandInPlayer steve = joinWithMainMenuOpen(test, Material.DIAMOND_SWORD);
		test.server.click(steve, 10);
		test.newOutput();
		return steve;
	}

	/**
	 * A right click with the held sword, then button 10, brings back the sword category after a
	 * failure closed it.
	 */
	private static void reopen(TestServer test, StandInPlayer steve) {
		test.server.interact(steve, Action.RIGHT_CLICK_AIR);
		test.server.click(steve, 10);
		test.newOutput();
	}
}
