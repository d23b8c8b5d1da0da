/* Stand-in for the Bukkit API (the Minecraft server), which can't be had here. */
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {

	private static Map<String, Player> players;
	private static PluginManager pluginManager;
	private static BukkitScheduler scheduler;
	private static CommandSender console;

	/** Stand-in server only: a new start, with no players, listeners or tasks; the console prints to out. */
	public static void start(final PrintStream out) {
		players = new LinkedHashMap<String, Player>();
		pluginManager = new PluginManager();
		scheduler = new BukkitScheduler();
		console = new CommandSender() {
			public void sendMessage(String message) {
				out.println("[console] " + message);
			}
		};
	}

	/** Stand-in server only: the player comes online and the listeners hear of it. */
	public static void join(Player player) throws Exception {
		players.put(player.getName().toLowerCase(), player);
		pluginManager.callEvent(new PlayerJoinEvent(player));
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	public static BukkitScheduler getScheduler() {
		return scheduler;
	}

	public static CommandSender getConsoleSender() {
		return console;
	}

	public static Collection<Player> getOnlinePlayers() {
		return new ArrayList<Player>(players.values());
	}

	public static void broadcastMessage(String message) {
		for (Player player : players.values()) {
			player.sendMessage(message);
		}
		console.sendMessage(message);
	}

	public static Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public static Player getPlayer(UUID id) {
		for (Player player : players.values()) {
			if (player.getUniqueId().equals(id)) {
				return player;
			}
		}
		return null;
	}

	/** The stand-in keeps no players that are not online: null for those. */
	public static OfflinePlayer getOfflinePlayer(UUID id) {
		return getPlayer(id);
	}
}
