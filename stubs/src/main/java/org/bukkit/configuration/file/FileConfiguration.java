// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {

	private final File file;
	private final Map<String, Object> defaults = new LinkedHashMap<>();
	private Map<String, Object> values = new LinkedHashMap<>();
	private boolean copyDefaults;

	public FileConfiguration(File file) {
		this.file = file;
	}

	public void addDefault(String path, Object value) {
		defaults.put(path, value);
	}

	public String getString(String path) {
		Object value = values;
		for (String key : path.split("\\."))
			value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
		if (value == null)
			value = defaults.get(path);
		return value == null ? null : value.toString();
	}

	/** Stands for the options too. */
	public FileConfiguration options() {
		return this;
	}

	public FileConfiguration copyDefaults(boolean copyDefaults) {
		this.copyDefaults = copyDefaults;
		return this;
	}

	/** Adds the missing defaults to a nested section each dot, keeping the values read. */
	@SuppressWarnings("unchecked")
	public void save() {
		if (copyDefaults)
			defaults.forEach((path, value) -> {
				Map<String, Object> section = values;
				String[] keys = path.split("\\.");
				for (int i = 0; i < keys.length - 1; i++)
					section = (Map<String, Object>) section.computeIfAbsent(keys[i], key -> new LinkedHashMap<>());
				section.putIfAbsent(keys[keys.length - 1], value);
			});
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try {
			file.getParentFile().mkdirs();
			Files.writeString(file.toPath(), new Yaml(options).dump(values));
		} catch (IOException e) {
			// Bukkit's saveConfig logs a failed write and returns; this stub throws instead.
			throw new UncheckedIOException(e);
		}
	}

	public void load() {
		try {
			// A read or YAML parse failure throws here; Bukkit's reloadConfig logs it and keeps an
			// empty config.
			Map<String, Object> read = file.exists() ? new Yaml().load(Files.readString(file.toPath())) : null;
			values = read == null ? new LinkedHashMap<>() : read;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
