/*
 * Bukkit plugin entry point that keeps the achievement and user lists in memory, filling them from
 * the plugin config on enable and writing them back on disable. Enabling sets the shared static
 * instance first, then loads messages, starts metrics, registers values, rewards and the
 * achievements subcommands, and adds a join listener that reports available updates. A repeating
 * task checks every online player against every achievement and grants any whose condition now
 * holds. Other classes reach this state through getPlugin, so it is only usable once onEnable has
 * run.
 */
package com.lannerel.easyachievements;

import com.lannerel.easyachievements.cmds.AddEasyAchievementSubCommand;
import com.lannerel.easyachievements.cmds.BasicCommandExcutor;
import com.lannerel.easyachievements.cmds.GetValueCommand;
import com.lannerel.easyachievements.cmds.HelpSubCommand;
import com.lannerel.easyachievements.cmds.InfoSubCommand;
import com.lannerel.easyachievements.cmds.ListValuesCommand;
import com.lannerel.easyachievements.cmds.RemoveEasyAchievementSubCommand;
import com.lannerel.easyachievements.cmds.SetEnabledSubCommand;
import com.lannerel.easyachievements.cmds.SetValueSubCommand;
import com.lannerel.easyachievements.cmds.SubCommand;
import com.lannerel.easyachievements.msg.Message;
import com.lannerel.easyachievements.org.mcstats.Metrics;
import com.lannerel.easyachievements.rewards.Rewards;
import com.lannerel.easyachievements.updater.Updater;
import com.lannerel.easyachievements.values.Values;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.serialization.ConfigurationSerialization;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class EasyAchievements extends JavaPlugin {

	/**
	 * Set at the start of onEnable; getPlugin returns null before that.
	 */
	private static EasyAchievements instance;

	/**
	 * Replaced by the list stored in the config when one exists, and written back by saveAll.
	 */
	private ArrayList<EasyAchievement> achievements = new ArrayList<EasyAchievement>();
	private ArrayList<User> users = new ArrayList<User>();
	/**
	 * When false, announceAchievementGet broadcasts nothing.
	 */
	private boolean announce = true;

	public void onEnable() {
		// Assigned before anything else so code reached from here through getPlugin sees this
		// plugin.
		instance = this;
		Message.loadAll();
		// Reading these lists relies on the classes registered in the static block, which runs at
		// class load, before onEnable.
		if (getConfig().contains("achievements")) {
			achievements = (ArrayList<EasyAchievement>) getConfig().get(
					"achievements");
		}

		if (getConfig().contains("users")) {
			users = (ArrayList<User>) getConfig().get("users");
		}

		// A metrics failure is only printed; enabling continues.
		try {
			Metrics metrics = new Metrics(this);
			metrics.start();
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Registered before the commands are wired, so value lookups from subcommands find them.
		Values.registerValues();
		Rewards.registerRewards();
		// ex must exist before any tab completion, since onTabComplete delegates to it with no
		// null check.
		ex = new BasicCommandExcutor("easyachievements", "achievements");
		getCommand("achievements").setExecutor(ex);
		getCommand("achievements").setTabCompleter(this);
		ex.addSubCommand(new HelpSubCommand());
		ex.addSubCommand(new AddEasyAchievementSubCommand());
		ex.addSubCommand(new RemoveEasyAchievementSubCommand());
		ex.addSubCommand(new SetValueSubCommand());
		ex.addSubCommand(new SetEnabledSubCommand());
		ex.addSubCommand(new InfoSubCommand());
		ex.addSubCommand(new ListValuesCommand());
		ex.addSubCommand(new GetValueCommand());
		
		Bukkit.getPluginManager().registerEvents(new Listener() {
			
			@EventHandler
			public void onPlayerJoinEvent(PlayerJoinEvent e)
			{
				// A new update check is built on every join by a player with this permission.
				if (e.getPlayer().hasPermission("easyachievements.updatenotify")) {
					Updater updater = new Updater(EasyAchievements.instance,
							87394, EasyAchievements.instance.getFile(),
							Updater.UpdateType.NO_DOWNLOAD, true);
					// Any result other than UPDATE_AVAILABLE sends nothing.
					if (updater.getResult().equals(Updater.UpdateResult.UPDATE_AVAILABLE)) {
						String v = updater.getLatestName();
						String link = "http://dev.bukkit.org/bukkit-plugins/easyachievements/";
						e.getPlayer().sendMessage(Message.UPDATEAVAILABLE.getMessage(v, link));
					}
				}
			}
		}, this);
		// Runs on the main thread every 100 ticks after a 100 tick delay; getUser creates a record
		// for any online player not yet known.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			
			@Override
			public void run() {		
				for (Player p : Bukkit.getOnlinePlayers()) {
					User user = getUser(p);
					for (EasyAchievement e : achievements) {
						// Skipping held achievements avoids calling canGet for them;
						// giveAchievement checks again before adding.
						if (user.hasAchievement(e) == false && e.canGet(p)) user.giveAchievement(e);
					}
				}
			}
		}, 100L, 100L);
	}

	private BasicCommandExcutor ex;

	@Override
	public List<String> onTabComplete(CommandSender sender, Command command,
			String alias, String[] args) {
		return ex.onTabComplete(sender, command, alias, args);
	}

	/**
	 * Overwrites both config keys with the current lists before saving the file.
	 */
	public void saveAll() {
		getConfig().set("achievements", achievements);
		getConfig().set("users", users);
		saveConfig();
		Message.saveAll();
	}

	public void onDisable() {
		saveAll();
	}

	/**
	 * Linear search by UUID; an unknown player gets a new User appended, which saveAll then
	 * persists.
	 */
	public User getUser(Player p) {
		for (User user : users) {
			if (user.getUniqueId().equals(p.getUniqueId())) {
				return user;
			}
		}
		User newUser = new User(p);
		users.add(newUser);
		return newUser;
	}

	public static EasyAchievements getPlugin() {
		return instance;
	}

	/**
	 * Name match ignores case; returns null when nothing matches.
	 */
	public EasyAchievement getAchievement(String achName) {
		for (EasyAchievement achievement : achievements) {
			if (achievement.getName().equalsIgnoreCase(achName)) {
				return achievement;
			}
		}

		return null;

	}

	public void addAchievement(EasyAchievement a) {
		achievements.add(a);
	}

	public ArrayList<SubCommand> getSubCommands() {
		return ex.getSubCommands();
	}

	/**
	 * Removes the achievement from every user before dropping it from the list.
	 */
	public void removeAchievement(EasyAchievement easyAchievement) {
		for (User user : users) {
			user.removeAchievement(easyAchievement);
		}
		achievements.remove(easyAchievement);
	}

	/**
	 * Returns the live list, so callers' changes alter plugin state.
	 */
	public ArrayList<EasyAchievement> getAchievements() {
		return achievements;
	}

	/**
	 * Broadcasts to all online players using the user's display name.
	 */
	public void announceAchievementGet(User user, EasyAchievement e) {
		if (announce) {
			Bukkit.broadcastMessage(Message.ACHIEVEMENTGET.getMessage(user.getDisplayName(), e.getName()));
		}
	}

	static {
		// Registration lets the config rebuild these types through their map constructors.
		ConfigurationSerialization.registerClass(EasyAchievement.class);
		ConfigurationSerialization.registerClass(VHashMap.class);
		ConfigurationSerialization.registerClass(User.class);
	}
}
