package com.lorsalia.itemupgrade;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Locale;

import org.bukkit.plugin.java.JavaPlugin;

import com.sun.net.httpserver.HttpServer;

import standin.MemoryEconomy;
import standin.StandInServer;
import standin.UpdateApiStandIn;

/**
 * The stand-in server in a temporary folder, as the console program starts it: the update API on
 * 127.0.0.1, Vault when asked, and the plug-in loaded from target/classes in a class loader of its own,
 * so each test enables it afresh. Everything the server prints is kept.
 */
final class TestServer implements AutoCloseable {

	final StandInServer server;
	final MemoryEconomy economy;
	final JavaPlugin plugin;
	final Path dataFolder;
	private final ByteArrayOutputStream output = new ByteArrayOutputStream();
	private final HttpServer updateApi;

	TestServer(Path folder, boolean vault, String latestVersion) throws Exception {
		// Prices are formatted in the default locale; the figures asserted are the root locale's.
		Locale.setDefault(Locale.ROOT);
		updateApi = UpdateApiStandIn.start(latestVersion);
		// Autoflush on, UTF-8: every line lands in output at once and the § signs decode back the
		// same.
		server = new StandInServer(folder.toFile(), new PrintStream(output, true, "UTF-8"));
		economy = vault ? server.installVault(true) : null;
		// Loading does not enable, so a test can edit the config between the constructor and
		// enable().
		plugin = server.loadPlugin(new File("target/classes"));
		// Only a path: nothing creates it until the plug-in or editConfig does.
		dataFolder = folder.resolve("LB_ItemUpgrade");
	}

	/**
	 * Returns this so that try-with-resources can construct and enable in one expression.
	 */
	TestServer enable() {
		server.enablePlugin(plugin);
		return this;
	}

	/**
	 * Puts an edited copy of the shipped config.yml in the data folder, before the plug-in is enabled.
	 */
	void editConfig(String text, String replacement) throws IOException {
		String config = new String(Files.readAllBytes(Paths.get("target/classes/config.yml")), StandardCharsets.UTF_8);
		assertTrue(config.contains(text));
		Files.createDirectories(dataFolder);
		Files.write(dataFolder.resolve("config.yml"), config.replace(text, replacement).getBytes(StandardCharsets.UTF_8));
	}

	String output() {
		return new String(output.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * What the server printed since the last call.
	 */
	String newOutput() {
		String text = output();
		// Dropping the bytes makes output() show only what is printed after this call.
		output.reset();
		return text;
	}

	void console(String commandLine) {
		server.dispatchCommand(server.getConsoleSender(), commandLine);
	}

	@Override
	public void close() {
		server.stop();
		updateApi.stop(0);
	}
}
