/*
 * Sends a Bukkit command to registered SubCommand objects, matching the first argument against
 * their names without regard to case. A player needs the base permission, then "base.subname" for
 * the chosen subcommand. The remaining arguments are each checked with checkSyntax before the
 * subcommand's onCommand receives them. onTabComplete uses the same matching and permission rules
 * to suggest either subcommand names or the subcommand's own completions, filtered by the prefix
 * typed so far. Senders that are not players get only a notice.
 */
package com.lannerel.easyachievements.cmds;

import com.lannerel.easyachievements.msg.Message;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class BasicCommandExcutor implements CommandExecutor {

	private String command;
	private String permission;
	private ArrayList<SubCommand> commands = new ArrayList<SubCommand>();

	/**
	 * @param permission
	 *            base permission; sub commands use "permission.name"
	 * @param command
	 *            command name shown in syntax messages
	 */
	public BasicCommandExcutor(String permission, String command) {
		this.command = command;
		this.permission = permission;
	}

	/**
	 * Subcommands are matched in the order they were added, so the first name that matches wins if
	 * two names collide.
	 */
	public void addSubCommand(SubCommand subCMD) {
		commands.add(subCMD);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command bukkitCommand, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission(permission)) {
				if (args.length >= 1) {
					SubCommand cmd = null;
					for (SubCommand c : commands) {
						if (c.getName().equalsIgnoreCase(args[0])) {
							cmd = c;
							break;
						}
					}
					if (cmd != null) {
						// Example: with base permission "ea" and subcommand "info", this checks
						// "ea.info"; a denied player is shown the full node they lack.
						String perm = permission + "." + cmd.getName();
						if (!p.hasPermission(perm)) {
							p.sendMessage(Message.NOPERM.getMessage(perm));
							return false;
						}

						// Drops the subcommand name, so ["info", "x"] becomes ["x"]. Each argument
						// is checked as it is copied, and the first non-null error stops the
						// command before the subcommand's onCommand runs.
						String[] subArgs = new String[args.length - 1];
						for (int i = 0; i < subArgs.length; i++) {
							subArgs[i] = args[i + 1];
							String error = cmd.checkSyntax(i, subArgs[i]);
							if (error != null) {
								p.sendMessage(Message.SYNTAXM.getMessage(error));
								return false;
							}
						}
						cmd.onCommand(p, subArgs);
						return false;
					}
					else {
						p.sendMessage(Message.SYNTAXC.getMessage(command + " help"));
						return false;
					}
				}
				else {
					p.sendMessage(Message.SYNTAXC.getMessage(command + " help"));
				}
			}
			else {
				p.sendMessage(Message.NOPERM.getMessage(permission));
			}
		}
		else {
			sender.sendMessage("Player Is Currently Only Supported!");
		}
		return false;
	}

	public List<String> onTabComplete(CommandSender sender, Command command,
			String alias, String[] args) {
		ArrayList<String> list = new ArrayList<String>();
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if (p.hasPermission(permission)) {
				// More than one argument means the player is completing an argument of a
				// subcommand, not the subcommand name itself.
				if (args.length > 1) {
					SubCommand cmd = null;
					for (SubCommand c : commands) {
						if (c.getName().equalsIgnoreCase(args[0])) {
							cmd = c;
							break;
						}
					}
					if (cmd != null) {
						String perm = permission + "." + cmd.getName();
						if (!p.hasPermission(perm)) {
							return list;
						}

						ArrayList<String> tabList = new ArrayList<String>();
						// args.length - 2 is the argument's index within the subcommand's own
						// arguments: ["info", "ab"] asks for index 0, the same numbering
						// checkSyntax uses.
						tabList = cmd.tabComplete(tabList, args.length - 2);
						for (String l : tabList) {
							// Keeps only suggestions that start with what was typed so far,
							// ignoring case.
							if (l.toLowerCase().startsWith(
									args[args.length - 1].toLowerCase())) {
								list.add(l);
							}
						}
					}
				}
				else {
					// Lists only subcommands the player may use, so names they lack permission for
					// never appear.
					for (SubCommand c : commands) {
						String perm = permission + "." + c.getName();
						if (p.hasPermission(perm)) {
							if (c.getName().toLowerCase()
									.startsWith(args[0].toLowerCase())) {
								list.add(c.getName());
							}
						}
					}
				}
			}
		}
		else {
			sender.sendMessage("Player Is Currently Only Supported!");
		}
		return list;
	}

	public ArrayList<SubCommand> getSubCommands() {
		return commands;
	}

}
