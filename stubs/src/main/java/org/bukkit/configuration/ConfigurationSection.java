// Stand-in for the Bukkit 1.8.8 API (org.bukkit.configuration.ConfigurationSection): a section of a
// parsed YAML tree, read by dotted paths.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

	private final Map<?, ?> values;

	protected ConfigurationSection(Map<?, ?> values) {
		this.values = values;
	}

	/**
	 * Follows a path such as "Menus.Principal.Nome" through the nested maps; YAML keys that parsed as
	 * numbers or booleans match by their text.
	 */
	public Object get(String path) {
		// An empty path gives null here; Bukkit returns the section itself for it.
		Object value = values;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			Object found = null;
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				if (String.valueOf(entry.getKey()).equals(key)) {
					found = entry.getValue();
				}
			}
			value = found;
		}
		return value;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<?, ?>) value) : null;
	}

	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		for (Map.Entry<?, ?> entry : values.entrySet()) {
			String key = String.valueOf(entry.getKey());
			keys.add(key);
			if (deep && entry.getValue() instanceof Map) {
				for (String child : new ConfigurationSection((Map<?, ?>) entry.getValue()).getKeys(true)) {
					keys.add(key + "." + child);
				}
			}
		}
		return keys;
	}

	public String getString(String path) {
		return getString(path, null);
	}

	public String getString(String path, String def) {
		Object value = get(path);
		return value != null ? value.toString() : def;
	}

	public int getInt(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).intValue() : 0;
	}

	public double getDouble(String path) {
		Object value = get(path);
		return value instanceof Number ? ((Number) value).doubleValue() : 0;
	}

	public boolean getBoolean(String path) {
		Object value = get(path);
		return value instanceof Boolean && (Boolean) value;
	}

	/**
	 * A missing key or a value that is not a list gives an empty list.
	 */
	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		Object value = get(path);
		if (value instanceof List) {
			for (Object element : (List<?>) value) {
				if (element instanceof String || element instanceof Number || element instanceof Boolean) {
					list.add(String.valueOf(element));
				}
			}
		}
		return list;
	}
}
