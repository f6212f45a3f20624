// Stand-in for the Bukkit API.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration {
	private final Map<String, Object> values = new LinkedHashMap<>();
	// An unreadable file gives an empty configuration, as on a server.
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		try (Reader in = Files.newBufferedReader(file.toPath())) {
			Object root = new Yaml().load(in);
			if (root instanceof Map) {
				((Map<?, ?>) root).forEach((k, v) -> config.values.put(String.valueOf(k), v));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		return config;
	}
	/**
	 * A dotted path is stored as one flat key here, whereas Bukkit nests it in sections.
	 */
	public void set(String path, Object value) {
		values.put(path, value);
	}
	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try (Writer out = Files.newBufferedWriter(file.toPath())) {
			new Yaml(options).dump(values, out);
		}
	}
	/**
	 * The deep flag is ignored here; Bukkit also lists nested keys when it is true.
	 */
	public Set<String> getKeys(boolean deep) {
		return new LinkedHashSet<>(values.keySet());
	}
	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}
	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(values.get(path));
	}
}
