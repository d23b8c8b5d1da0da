/*
 * Stand-in for the Minecraft server that hosts the plug-in: loads it from plugin.yml, then reads lines from
 * standard input that act as players and the console, and advance the clock. See README.md for the lines.
 */
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class StandInServer {

	/** Takes the server's folder (default: the current one); the plug-in's data folder is plugins/<name> in it. */
	public static void main(String[] args) throws Exception {
		run(new File(args.length > 0 ? args[0] : "."), new BufferedReader(new InputStreamReader(System.in, "UTF-8")),
				new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
	}

	/** Runs the server on these lines until "stop" or their end, printing what it says to out. */
	public static void run(File folder, BufferedReader in, PrintStream out) throws Exception {
		Bukkit.start(out);
		PluginDescriptionFile description = new PluginDescriptionFile(StandInServer.class.getResourceAsStream("/plugin.yml"));
		Class<?> main = Class.forName(description.getMain());
		JavaPlugin plugin = (JavaPlugin) main.newInstance();
		plugin.init(description, new File(folder, "plugins/" + description.getName()),
				new File(main.getProtectionDomain().getCodeSource().getLocation().toURI()));
		plugin.onEnable();
		out.println("[server] Enabled " + description.getName() + " v" + description.getVersion());
		String line;
		while ((line = in.readLine()) != null && !line.trim().equals("stop")) {
			try {
				handle(plugin, line, out);
			} catch (Exception e) {
				out.println("[server] " + e);
			}
		}
		plugin.onDisable();
		out.println("[server] Disabled " + description.getName());
	}

	private static void handle(JavaPlugin plugin, String line, PrintStream out) throws Exception {
		String[] words = line.split(" ");
		if (line.trim().isEmpty()) {
			return;
		} else if (words[0].equals("join")) {
			Bukkit.join(new Player(words[1], words.length > 2 && words[2].equals("op"), out));
		} else if (words[0].equals("stat")) {
			String key = Statistic.valueOf(words[2]).name();
			if (words.length > 4) {
				try {
					key += "_" + EntityType.valueOf(words[3]).name();
				} catch (IllegalArgumentException e) {
					key += "_" + Material.valueOf(words[3]).name();
				}
			}
			player(words[1]).setStatistic(key, Integer.parseInt(words[words.length - 1]));
		} else if (words[0].equals("tick")) {
			Bukkit.getScheduler().tick(words.length > 1 ? Integer.parseInt(words[1]) : 1);
		} else {
			// "/<label> [args]" from the console, "<name> /<label> [args]" or "<name> tab /<label> [args]" from a player
			boolean tab = words.length > 1 && words[1].equals("tab");
			if (tab) {
				// as in the game, a trailing space is one more, empty argument
				words = line.split(" ", -1);
			}
			int at = line.startsWith("/") ? 0 : tab ? 2 : 1;
			CommandSender sender = at == 0 ? Bukkit.getConsoleSender() : player(words[0]);
			PluginCommand command = words.length > at && words[at].startsWith("/") ? plugin.getCommand(words[at].substring(1)) : null;
			if (command == null) {
				throw new IllegalArgumentException("Unknown command or line: " + line);
			}
			String label = words[at].substring(1);
			String[] args = Arrays.copyOfRange(words, at + 1, words.length);
			if (tab) {
				out.println("[tab] " + command.tabComplete(sender, label, args));
			} else {
				command.execute(sender, label, args);
			}
		}
	}

	private static Player player(String name) {
		Player player = Bukkit.getPlayer(name);
		if (player == null) {
			throw new IllegalArgumentException("No player " + name + " is online");
		}
		return player;
	}
}
