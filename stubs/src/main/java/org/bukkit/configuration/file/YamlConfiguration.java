// Stand-in for the Bukkit 1.8.8 API (org.bukkit.configuration.file.YamlConfiguration): parses YAML with
// snakeyaml.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class YamlConfiguration extends FileConfiguration {

	private YamlConfiguration(Map<?, ?> values) {
		super(values);
	}

	/**
	 * A missing or unreadable file gives an empty configuration, with the error printed as a server
	 * logs it.
	 */
	public static YamlConfiguration loadConfiguration(File file) {
		Object root = null;
		if (file.exists()) {
			try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
				root = new Yaml().load(reader);
			} catch (IOException | YAMLException e) {
				System.err.println("Cannot load " + file + ": " + e);
			}
		}
		// A root that is not a map gives an empty configuration silently; Bukkit logs it.
		return new YamlConfiguration(root instanceof Map ? (Map<?, ?>) root : new LinkedHashMap<>());
	}
}
