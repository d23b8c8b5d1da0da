/*
 * Handles the "info" subcommand. Given exactly one argument, it looks the achievement up through
 * the plugin and sends its name. It then sends one line listing each required value with its
 * amount, joined by the configured separator. Any other argument count gets a syntax hint, and an
 * unknown name gets a does-not-exist message. Tab completion offers achievement names for the
 * first argument only.
 */
package com.lannerel.easyachievements.cmds;

import com.lannerel.easyachievements.EasyAchievement;
import com.lannerel.easyachievements.EasyAchievements;
import com.lannerel.easyachievements.msg.Message;
import com.lannerel.easyachievements.values.Value;
import com.lannerel.easyachievements.values.Values;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class InfoSubCommand extends SubCommand {

	@Override
	public void onCommand(Player p, String[] args) {
		if (args.length == 1) {
			String achName = args[0];

			EasyAchievement achievement = EasyAchievements.getPlugin().getAchievement(achName);
			if (achievement != null) {
				p.sendMessage(Message.INFONAME.getMessage(achievement.getName()));
				String formattedValues = "";
				ArrayList<String> values = achievement.getValues();
				// The separator is added only between entries, so three values produce two
				// separators and none trails the last.
				for (int i = 0; i < values.size(); i++) {
					String valueName = values.get(i);
					Value value = Values.get(valueName);
					int am = achievement.getValue(value);
					formattedValues += Message.INFOVALUEFORMAT.getMessage(
							value.getName(), am + "");
					if (i + 1 < values.size()) {
						formattedValues += Message.INFOVALUESEPERATION.getMessage();
					}

				}
				p.sendMessage(Message.INFOVALUES.getMessage() + formattedValues);
			}
			else {
				p.sendMessage(Message.ACHIEVEMENTDOESNTEXISTS
						.getMessage(achName));
			}
		}
		else {
			// Builds the hint "ea info [achievementName]" from getName and getSyntax.
			p.sendMessage(Message.SYNTAXC.getMessage("ea " + getName() + " "
					+ getSyntax()));
		}
	}

	@Override
	public String getName() {
		return "info";
	}

	@Override
	public String checkSyntax(int arg, String s) {
		// Returning null means every argument passes, since the dispatcher treats any non-null
		// string as a syntax error.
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
		// Index 0 is the first argument after "info"; later positions get no suggestions.
		if (i == 0) {
			for (EasyAchievement achievement : EasyAchievements.getPlugin().getAchievements()) {
				list.add(achievement.getName());
			}
		}
		return list;
	}
}
