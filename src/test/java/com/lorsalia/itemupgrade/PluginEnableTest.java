/*
 * Checks what enabling does, depending on Vault. With Vault and an economy, the plugin copies its
 * default config.yml and upgrades.yml unchanged, prints its greeting, sets GiveItemCommand as the
 * giveitem executor and registers the listener that opens the menu. An existing edited config is
 * kept, not overwritten. Without Vault, or with Vault installed with false, the plugin ends
 * disabled with no greeting.
 */
package com.lorsalia.itemupgrade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.event.block.Action;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInPlayer;

class PluginEnableTest {

	@Test
	void enablesWithVaultWritingTheFilesAndRegisteringCommandAndListeners(@TempDir Path folder) throws Exception {
		try (TestServer test = new TestServer(folder, true, null).enable()) {
			assertTrue(test.plugin.isEnabled());
			// The files are compared with the copies the build placed in target/classes, so the
			// test depends on the resources having been built first.
			for (String file : new String[] { "config.yml", "upgrades.yml" }) {
				assertEquals(new String(Files.readAllBytes(Paths.get("target/classes", file)), "UTF-8"),
						new String(Files.readAllBytes(test.dataFolder.resolve(file)), "UTF-8"));
			}
			assertTrue(test.output().contains("§7Obrigado por adquirir o plugin §bLB_ItemUpgrade§7 agradeço a preferencia."));
			assertTrue(test.output().contains("§b[LB_ItemUpgrade] §fCriado por §bDevAuthor"));
			assertEquals("com.lorsalia.itemupgrade.commands.GiveItemCommand",
					test.server.getPluginCommand("giveitem").getExecutor().getClass().getName());

			StandInPlayer steve = test.server.join("Steve");
			test.console("giveitem Steve espada");
			// The menu opening on a right click proves that the interact listener was registered.
			test.server.interact(steve, Action.RIGHT_CLICK_AIR);
			assertEquals("§8Upgrades", steve.getOpenInventory().getName());
		}
	}

	@Test
	void keepsAnEditedConfig(@TempDir Path folder) throws Exception {
		// The server is not enabled in the try header, so the edited config is written before
		// onEnable runs.
		try (TestServer test = new TestServer(folder, true, null)) {
			test.editConfig("&bEspada Lendária", "&bEspada Editada");
			test.enable();
			assertTrue(new String(Files.readAllBytes(test.dataFolder.resolve("config.yml")), "UTF-8").contains("&bEspada Editada"));
			StandInPlayer steve = test.server.join("Steve");
			test.console("giveitem Steve espada");
			// The give lands in slot 0, which is the held slot here, so the name comes from the
			// edited config with & turned into §.
			assertEquals("§bEspada Editada", steve.getItemInHand().getItemMeta().getDisplayName());
		}
	}

	@Test
	void disablesItselfWithoutVault(@TempDir Path folder) throws Exception {
		try (TestServer test = new TestServer(folder, false, null).enable()) {
			assertFalse(test.plugin.isEnabled());
			assertTrue(test.output().contains("§b[LB_ItemUpgrade] §cPlugin desativado, pois não foi possivel encontrar o Vault."));
			assertFalse(test.output().contains("Obrigado"));
			// The data folder is missing, which shows the plugin stopped before saving its default
			// files.
			assertFalse(Files.exists(test.dataFolder));
			assertNull(test.server.getPluginCommand("giveitem").getExecutor());
		}
	}

	@Test
	void disablesItselfWithVaultButNoEconomy(@TempDir Path folder) throws Exception {
		try (TestServer test = new TestServer(folder, false, null)) {
			// Vault is installed here with false, instead of the true that the constructor passes
			// when vault is set.
			test.server.installVault(false);
			test.enable();
			assertFalse(test.plugin.isEnabled());
			assertFalse(test.output().contains("Obrigado"));
		}
	}
}
