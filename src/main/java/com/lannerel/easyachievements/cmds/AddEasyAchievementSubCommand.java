/*
 * Subcommand that creates a new achievement with the given name and adds it to the plugin, unless
 * one with that name exists.
 */
package com.lannerel.easyachievements.cmds;

import com.lannerel.easyachievements.EasyAchievement;
import com.lannerel.easyachievements.EasyAchievements;
import com.lannerel.easyachievements.msg.Message;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class AddEasyAchievementSubCommand extends SubCommand {

	@Override
	public void onCommand(Player p, String[] args) {
		// Needs exactly one argument; otherwise replies with "ea addAchievement
		// [achievementName]".
		if (args.length == 1) {
			String achName = args[0];
			// getAchievement ignores case, so "Foo" is refused when "foo" exists.
			if (EasyAchievements.getPlugin().getAchievement(achName) == null) {
				EasyAchievement a = new EasyAchievement(achName);
				EasyAchievements.getPlugin().addAchievement(a);
				p.sendMessage(Message.ACHIEVEMENTCREATED.getMessage(achName));
			}
			else {
				p.sendMessage(Message.ACHIEVEMENTEXISTS.getMessage(achName));
			}
		}
		else {
			p.sendMessage(Message.SYNTAXC.getMessage("ea " + getName() + " "
					+ getSyntax()));
		}
	}

	@Override
	public String getName() {
		return "addAchievement";
	}

	@Override
	public String checkSyntax(int arg, String s) {
		return null;
	}

	@Override
	public String getSyntax() {
		return "[achievementName]";
	}

	@Override
	public String getInfo() {
		return null;
	}

	@Override
	public ArrayList<String> tabComplete(ArrayList<String> list, int i) {
		// Adds no suggestions.
		return list;
	}
}
