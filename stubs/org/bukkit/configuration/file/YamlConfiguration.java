/* Stand-in for the Bukkit API (the Minecraft server), which can't be had here. */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A flat configuration: its keys are top-level YAML keys. */
public class YamlConfiguration {

	private final Map<String, Object> values = new LinkedHashMap<String, Object>();

	/** A missing file loads as an empty configuration. */
	public static YamlConfiguration loadConfiguration(File file) {
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()) {
			try {
				Object loaded = convert(new Yaml().load(new String(Files.readAllBytes(file.toPath()), "UTF-8")), true);
				if (loaded != null) {
					config.values.putAll((Map<String, Object>) loaded);
				}
			} catch (IOException e) {
				throw new IllegalArgumentException("Can't load " + file, e);
			}
		}
		return config;
	}

	public boolean contains(String path) {
		return values.containsKey(path);
	}

	public Object get(String path) {
		return values.get(path);
	}

	public void set(String path, Object value) {
		values.put(path, value);
	}

	public void save(File file) throws IOException {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		file.getAbsoluteFile().getParentFile().mkdirs();
		Files.write(file.toPath(), new Yaml(options).dump(convert(values, false)).getBytes("UTF-8"));
	}

	/**
	 * On save a ConfigurationSerializable becomes its map with the class under "=="; on load such a map becomes
	 * the object again, inner values first. Lists come out as ArrayList, maps as LinkedHashMap.
	 */
	private static Object convert(Object value, boolean load) {
		if (!load && value instanceof ConfigurationSerializable) {
			Map<String, Object> map = new LinkedHashMap<String, Object>();
			map.put(ConfigurationSerialization.SERIALIZED_TYPE_KEY, value.getClass().getName());
			map.putAll(((ConfigurationSerializable) value).serialize());
			value = map;
		}
		if (value instanceof Map) {
			Map<String, Object> map = new LinkedHashMap<String, Object>();
			for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
				map.put(String.valueOf(entry.getKey()), convert(entry.getValue(), load));
			}
			if (load && map.containsKey(ConfigurationSerialization.SERIALIZED_TYPE_KEY)) {
				return ConfigurationSerialization.deserializeObject(map);
			}
			return map;
		}
		if (value instanceof List) {
			List<Object> list = new ArrayList<Object>();
			for (Object item : (List<?>) value) {
				list.add(convert(item, load));
			}
			return list;
		}
		return value;
	}
}
