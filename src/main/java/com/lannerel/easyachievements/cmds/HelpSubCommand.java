/*
 * Sends a header and then one line per registered subcommand, giving its name and syntax, itself
 * included.
 */
package com.lannerel.easyachievements.cmds;

import com.lannerel.easyachievements.EasyAchievements;
import com.lannerel.easyachievements.msg.Message;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class HelpSubCommand extends SubCommand {

	@Override
	public void onCommand(Player p, String[] args) {
		p.sendMessage(Message.THELP.getMessage());
		for (SubCommand cmd : EasyAchievements.getPlugin().getSubCommands()) {
			p.sendMessage(Message.CHELP.getMessage(cmd.getName() + " "
					+ cmd.getSyntax()));
		}
	}

	@Override
	public String getName() {
		return "help";
	}

	@Override
	public String checkSyntax(int arg, String s) {
		// Returns the same text for any argument.
		return "No more arguments needed!";
	}

	@Override
	public String getSyntax() {
		return "";
	}

	@Override
	public String getInfo() {
		return "Lists all the commands!";
	}

	@Override
	public ArrayList<String> tabComplete(ArrayList<String> list, int i) {
		return list;
	}
}
