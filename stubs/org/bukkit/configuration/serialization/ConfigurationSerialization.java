/* Stand-in for the Bukkit API (the Minecraft server), which can't be had here. */
package org.bukkit.configuration.serialization;

import java.util.HashMap;
import java.util.Map;

public class ConfigurationSerialization {

	/** The key naming the class of a serialized object. */
	public static final String SERIALIZED_TYPE_KEY = "==";

	private static final Map<String, Class<? extends ConfigurationSerializable>> classes = new HashMap<String, Class<? extends ConfigurationSerializable>>();

	public static void registerClass(Class<? extends ConfigurationSerializable> type) {
		classes.put(type.getName(), type);
	}

	/** Makes the object that the map names again, through its class's Map constructor. */
	public static ConfigurationSerializable deserializeObject(Map<String, ?> map) {
		Class<? extends ConfigurationSerializable> type = classes.get(map.get(SERIALIZED_TYPE_KEY));
		if (type == null) {
			throw new IllegalArgumentException("Unknown serialized class " + map.get(SERIALIZED_TYPE_KEY));
		}
		try {
			return type.getConstructor(Map.class).newInstance(map);
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException("Can't deserialize " + type.getName(), e);
		}
	}
}
