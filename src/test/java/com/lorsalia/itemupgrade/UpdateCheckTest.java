/*
 * Runs the update check against the local update API, which answers with the given latest version.
 * When that version is newer than the running 1.0, the console gets a notice naming both versions.
 * A joining player with lbminas.admin gets a notice as well, while one holding only
 * lbitemupgrade.admin sees just the join line. An equal version, a non-numeric one, or no answer
 * prints nothing about updates and leaves the plugin enabled.
 */
package com.lorsalia.itemupgrade;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class UpdateCheckTest {

	@Test
	void aNewerVersionWarnsTheConsoleAndStaffOnJoin(@TempDir Path folder) throws Exception {
		try (TestServer test = new TestServer(folder, true, "1.1").enable()) {
			String console = test.newOutput();
			assertTrue(console.contains("§b[NovaPlugins] §fO plugin §bLB_ItemUpgrade §ftem uma nova atualização disponível.\n"));
			assertTrue(console.contains("§b[NovaPlugins] §fVersão Utilizada: §b1.0\n§b[NovaPlugins] §fVersão Atual: §b1.1\n"));

			test.server.join("Boss", "lbminas.admin");
			String notice = test.newOutput();
			assertTrue(notice.contains("[Boss] §b[NovaLoja] §fO plugin §bLB_ItemUpgrade §ftem uma nova atualização disponível.\n"));
			assertTrue(notice.contains("[Boss] §b[NovaLoja] §fVersão Atual: §b1.1\n"));
			assertTrue(notice.contains("[Boss] §bhttps://www.spigotmc.org/resources/94219\n"));

			test.server.join("Steve", "lbitemupgrade.admin");
			// The whole output is only the join line, so this permission gets no notice.
			assertEquals("Steve joined the game\n", test.newOutput());
		}
	}

	@Test
	void anEqualVersionAnUnreadableOneOrNoAnswerSaysNothing(@TempDir Path folder) throws Exception {
		for (String latest : new String[] { "1.0", "1.1-beta", null }) {
			// Each case gets its own folder so the three servers don't share data, and
			// String.valueOf turns the null case into the folder name "null".
			Path serverFolder = Files.createDirectory(folder.resolve(String.valueOf(latest)));
			try (TestServer test = new TestServer(serverFolder, true, latest).enable()) {
				assertTrue(test.plugin.isEnabled());
				test.server.join("Boss", "lbminas.admin");
				assertFalse(test.output().contains("atualização"), latest);
				// The output ends with the join line, which shows that nothing was printed after
				// the join.
				assertTrue(test.output().endsWith("Boss joined the game\n"), latest);
			}
		}
	}
}
