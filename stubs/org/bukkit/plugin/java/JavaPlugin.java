/* Stand-in for the Bukkit API (the Minecraft server), which can't be had here. */
package org.bukkit.plugin.java;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements TabCompleter {

	private PluginDescriptionFile description;
	private File dataFolder;
	private File file;
	private YamlConfiguration config;
	private final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();

	/** Stand-in server only: what the host hands the plug-in it loads, with a command for each in plugin.yml. */
	public void init(PluginDescriptionFile description, File dataFolder, File file) {
		this.description = description;
		this.dataFolder = dataFolder;
		this.file = file;
		for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
			PluginCommand command = new PluginCommand();
			commands.put(entry.getKey().toLowerCase(), command);
			Object aliases = entry.getValue().get("aliases");
			if (aliases instanceof List) {
				for (Object alias : (List<?>) aliases) {
					commands.put(String.valueOf(alias).toLowerCase(), command);
				}
			}
		}
	}

	public void onEnable() {
	}

	public void onDisable() {
	}

	/** The command with this name or alias. */
	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/** Read from config.yml in the data folder the first time it is asked for. */
	public YamlConfiguration getConfig() {
		if (config == null) {
			config = YamlConfiguration.loadConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}

	public void saveConfig() {
		try {
			getConfig().save(new File(dataFolder, "config.yml"));
		} catch (IOException e) {
			getLogger().log(Level.SEVERE, "Could not save config.yml", e);
		}
	}

	public File getDataFolder() {
		return dataFolder;
	}

	public Logger getLogger() {
		return Logger.getLogger(description.getName());
	}

	public File getFile() {
		return file;
	}

	public PluginDescriptionFile getDescription() {
		return description;
	}
}
