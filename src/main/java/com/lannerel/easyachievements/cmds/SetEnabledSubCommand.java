/*
 * Turns an achievement on or off from a player command that takes a name and a true/false word.
 * The achievement is looked up first, then the word is checked, and only a valid word reaches
 * setEnabled; tab completion offers achievement names, then true and false.
 */
package com.lannerel.easyachievements.cmds;

import com.lannerel.easyachievements.EasyAchievement;
import com.lannerel.easyachievements.EasyAchievements;
import com.lannerel.easyachievements.msg.Message;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class SetEnabledSubCommand extends SubCommand
{

	@Override
	public void onCommand(final Player p, final String[] args)
	{
		if (args.length == 2)
		{
			final String achName = args[0];
			final EasyAchievement a = EasyAchievements.getPlugin().getAchievement(achName);
			if (a != null)
			{
				final String enabledS = args[1];
				boolean enabled = false;
				// The word is matched ignoring case, so "TRUE" counts; the confirmation is sent
				// before setEnabled runs.
				if (enabledS.equalsIgnoreCase("true"))
				{
					enabled = true;
					p.sendMessage(Message.ACHIEVEMENTENABLED.getMessage(a.getName()));
				}
				else if (enabledS.equalsIgnoreCase("false"))
				{
					enabled = false;
					p.sendMessage(Message.ACHIEVEMENTDISABLED.getMessage(a.getName()));
				}
				else
				{
					p.sendMessage(Message.MUSTBETRUEFALSE.getMessage("enabled", enabledS));
					// Returning here leaves the achievement's state unchanged when the word is
					// neither true nor false.
					return;
				}
				a.setEnabled(enabled);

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
		return "setEnabled";
	}

	@Override
	public String checkSyntax(final int arg, final String s)
	{
		return null;
	}

	@Override
	public String getSyntax()
	{
		return "[achievementName] [enabled true/false]";
	}

	@Override
	public String getInfo()
	{
		return null;
	}

	@Override
	public ArrayList<String> tabComplete(final ArrayList<String> list, final int i)
	{
		// Only one of the two branches fills the list for a given index; any other index returns
		// the caller's list untouched.
		if (i == 0)
			for (final EasyAchievement a : EasyAchievements.getPlugin()
					.getAchievements())
			{
				list.add(a.getName());
			}
		if (i == 1)
		{
			list.add("true");
			list.add("false");
		}
		return list;
	}

}
