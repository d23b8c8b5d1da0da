/*
 * Handles the subcommand that deletes an achievement by name: it looks the name up through the
 * plugin, removes the match and reports back to the player, or sends an error or a usage line. Tab
 * completion offers every current achievement name for the first argument.
 */
package com.lannerel.easyachievements.cmds;

import com.lannerel.easyachievements.EasyAchievement;
import com.lannerel.easyachievements.EasyAchievements;
import com.lannerel.easyachievements.msg.Message;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class RemoveEasyAchievementSubCommand extends SubCommand
{

	@Override
	public void onCommand(final Player p, final String[] args)
	{
		// Exactly one argument is accepted; any other count sends the usage line, e.g. "ea
		// removeAchievement [achievementName]" filled into the SYNTAXC template.
		if (args.length == 1)
		{
			final String achName = args[0];
			final EasyAchievement a = EasyAchievements.getPlugin().getAchievement(achName);
			if (a != null)
			{
				EasyAchievements.getPlugin().removeAchievement(a);
				p.sendMessage(Message.ACHIEVEMENTREMOVED.getMessage(achName));
			}
			else
			{
				p.sendMessage(Message.ACHIEVEMENTDOESNTEXISTS.getMessage(achName));
			}
		}
		else
		{
			p.sendMessage(Message.SYNTAXC.getMessage("ea " + this.getName() + " " + this.getSyntax()));
		}
	}

	@Override
	public String getName()
	{
		return "removeAchievement";
	}

	@Override
	public String checkSyntax(final int arg, final String s)
	{
		return null;
	}

	@Override
	public String getSyntax()
	{
		return "[achievementName]";
	}

	@Override
	public String getInfo()
	{
		return null;
	}

	@Override
	public ArrayList<String> tabComplete(final ArrayList<String> list, final int i)
	{
		if (i == 0)
		{
			for (final EasyAchievement a : EasyAchievements.getPlugin()
					.getAchievements())
			{
				list.add(a.getName());
			}
			return list;
		}
		return list;
	}

}
