// Stand-in for the Bukkit API: YAML values read by snakeyaml, reached by dotted paths.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {

	private final Map<?, ?> values;

	public ConfigurationSection(Map<?, ?> values) {
		this.values = values;
	}

	private Object get(String path) {
		Object value = values;
		for (String key : path.split("\\.")) {
			if (!(value instanceof Map)) {
				return null;
			}
			Object found = null;
			// Keys are compared as text, since YAML reads a key such as 1 as a number.
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				if (String.valueOf(entry.getKey()).equals(key)) {
					found = entry.getValue();
				}
			}
			value = found;
		}
		return value;
	}

	public String getString(String path) {
		Object value = get(path);
		return value == null || value instanceof Map ? null : value.toString();
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public List<String> getStringList(String path) {
		List<String> list = new ArrayList<>();
		if (get(path) instanceof List<?> values) {
			for (Object value : values) {
				// Bukkit keeps only strings and primitive values; here nulls and maps become text.
				list.add(String.valueOf(value));
			}
		}
		return list;
	}

	public ConfigurationSection getConfigurationSection(String path) {
		return get(path) instanceof Map<?, ?> section ? new ConfigurationSection(section) : null;
	}

	/** The direct children's keys in file order; the plug-in asks for no deeper ones. */
	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		for (Object key : values.keySet()) {
			keys.add(String.valueOf(key));
		}
		return keys;
	}
}
