/*
 * Drives /giveitem on a freshly enabled server and compares its replies and the items it places. A
 * player without permission gets a refusal and nothing, while the bare console command prints a
 * usage line and then one line per keyword. An unknown player name is reported, and known
 * keywords, in any letter case, put the configured items into the next free slots. The second test
 * checks that an unknown or missing keyword makes the command print only the declared usage and
 * give nothing. Each test holds its TestServer in try-with-resources, so close stops the server
 * and the update API.
 */
package com.lorsalia.itemupgrade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.Collections;
import java.util.stream.IntStream;

import org.bukkit.Material;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInPlayer;

class GiveItemCommandTest {

	/**
	 * This is the whole expected reply when the executor returns false, because
	 * PluginCommand.execute then sends the declared usage.
	 */
	private static final String USAGE = "/giveitem <player> <item>";

	@Test
	void givesTheConfiguredItemsToAnOnlinePlayer(@TempDir Path folder) throws Exception {
		try (TestServer test = new TestServer(folder, true, null).enable()) {
			StandInPlayer steve = test.server.join("Steve");
			Inventory inventory = steve.getInventory();
			// Drops the join output, so the next assertion sees only the command's reply.
			test.newOutput();

			// Steve joined with no permissions, so dispatching as him must print the refusal and
			// leave slot 0 empty.
			test.server.dispatchCommand(steve, "giveitem Steve espada");
			assertEquals("[Steve] §cVocê não tem permissão para executar este comando.\n", test.newOutput());
			assertNull(inventory.getItem(0));

			// Only the usage prefix and each keyword's presence are checked here, not the order of
			// the lines.
			test.console("giveitem");
			String list = test.newOutput();
			assertTrue(list.startsWith("§cUtilize: /giveitem <player> <item>\n"));
			for (String keyword : new String[] { "Espada", "Picareta", "Machado", "Pa", "Armadura", "Capacete", "Peitoral", "Calca", "Bota" }) {
				assertTrue(list.contains("§c- §f" + keyword + "§c"), keyword);
			}

			test.console("giveitem Nobody espada");
			assertEquals("§cEste player não existe ou está offline.\n", test.newOutput());

			// In an empty inventory the first give goes to slot 0.
			test.console("giveitem Steve espada");
			assertEquals("§aVocê deu §b1 §bEspada Lendária §apara o player §bSteve§a.\n", test.newOutput());
			assertItem(inventory.getItem(0), Material.DIAMOND_SWORD, "§bEspada Lendária", "§7Uma espada que pode receber upgrades.");

			// An uppercase keyword still matches. The armour keyword gives four pieces into slots
			// 1 to 4, helmet first and boots last, but the message names a single set.
			test.console("giveitem Steve ARMADURA");
			assertEquals("§aVocê deu §b1 Armadura Completa §apara o player §bSteve§a.\n", test.newOutput());
			assertItem(inventory.getItem(1), Material.DIAMOND_HELMET, "§bCapacete Lendário", "§7Um capacete que pode receber upgrades.");
			assertItem(inventory.getItem(2), Material.DIAMOND_CHESTPLATE, "§bPeitoral Lendário", "§7Um peitoral que pode receber upgrades.");
			assertItem(inventory.getItem(3), Material.DIAMOND_LEGGINGS, "§bCalça Lendária", "§7Uma calça que pode receber upgrades.");
			assertItem(inventory.getItem(4), Material.DIAMOND_BOOTS, "§bBota Lendária", "§7Uma bota que pode receber upgrades.");

			test.console("giveitem Steve machado");
			ItemStack axe = inventory.getItem(5);
			assertItem(axe, Material.DIAMOND_AXE, "§bMachado Lendário", "§7Um machado que pode receber upgrades.");
			test.newOutput();
			test.console("giveitem Steve machado");
			// The != compares references, so slot 6 must hold a different ItemStack object from
			// slot 5 even though both come from the same configured axe.
			assertTrue(inventory.getItem(6) != axe, "each give is a copy of its own");
		}
	}

	@Test
	void showsTheUsageForAnUnknownKeywordOrAMissingOne(@TempDir Path folder) throws Exception {
		try (TestServer test = new TestServer(folder, true, null).enable()) {
			StandInPlayer steve = test.server.join("Steve");
			test.newOutput();
			test.console("giveitem Steve tridente");
			assertEquals(USAGE + "\n", test.newOutput());
			test.console("giveitem Steve");
			assertEquals(USAGE + "\n", test.newOutput());
			// Slots 0 to 35 are the player's main inventory, and none may be filled after the two
			// failed gives.
			assertFalse(IntStream.range(0, 36).anyMatch(slot -> steve.getInventory().getItem(slot) != null));
		}
	}

	/**
	 * The lore must be exactly one line, so an extra line also fails the check.
	 */
	private static void assertItem(ItemStack item, Material type, String name, String lore) {
		assertEquals(type, item.getType());
		assertEquals(name, item.getItemMeta().getDisplayName());
		assertEquals(Collections.singletonList(lore), item.getItemMeta().getLore());
	}
}
