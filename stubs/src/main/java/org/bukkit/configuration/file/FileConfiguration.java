// Stand-in for the Bukkit 1.8.8 API (org.bukkit.configuration.file.FileConfiguration).
package org.bukkit.configuration.file;

import java.util.Map;

import org.bukkit.configuration.ConfigurationSection;

/**
 * Unlike Bukkit's, it has no save or load.
 */
public abstract class FileConfiguration extends ConfigurationSection {

	protected FileConfiguration(Map<?, ?> values) {
		super(values);
	}
}
