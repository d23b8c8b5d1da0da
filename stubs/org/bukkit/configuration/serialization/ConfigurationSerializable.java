/* Stand-in for the Bukkit API (the Minecraft server), which can't be had here. */
package org.bukkit.configuration.serialization;

import java.util.Map;

public interface ConfigurationSerializable {

	Map<String, Object> serialize();
}
