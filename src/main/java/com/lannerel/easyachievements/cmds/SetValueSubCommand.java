/*
 * Sets a named value on an achievement to a whole number from a three-argument player command.
 * Checks run in order: achievement name, then value name via Values.get, then the amount; the
 * first failure sends its error and stops, so nothing is changed. Tab completion offers
 * achievement names, then value names.
 */
package com.lannerel.easyachievements.cmds;

import com.lannerel.easyachievements.EasyAchievement;
import com.lannerel.easyachievements.EasyAchievements;
import com.lannerel.easyachievements.msg.Message;
import com.lannerel.easyachievements.values.Value;
import com.lannerel.easyachievements.values.Values;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class SetValueSubCommand extends SubCommand
{

	@Override
	public void onCommand(final Player p, final String[] args)
	{
		if (args.length == 3)
		{
			final String achName = args[0];
			final EasyAchievement a = EasyAchievements.getPlugin().getAchievement(achName);
			if (a != null)
			{
				final String valueName = args[1];
				final Value v = Values.get(valueName);
				if (v != null)
				{
					int am = 0;
					// Integer.parseInt rejects "1.5", "abc" and numbers outside the int range such
					// as "3000000000"; any of these sends MUSTBEWHOLENUMBER and returns before
					// setValue.
					try
					{
						am = Integer.parseInt(args[2]);
					}
					catch (final Exception e)
					{
						p.sendMessage(Message.MUSTBEWHOLENUMBER.getMessage("amount", args[2]));
						return;
					}
					a.setValue(v, am);
					// The amount is turned into text by appending it to an empty string, since
					// getMessage takes only strings.
					p.sendMessage(Message.VALUESET.getMessage(v.getName(), a.getName(), am + ""));
				}
				else
				{
					p.sendMessage(Message.UNKNOWNVALUE.getMessage(valueName));
				}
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
		return "setValue";
	}

	@Override
	public String checkSyntax(final int arg, final String s)
	{
		return null;
	}

	@Override
	public String getSyntax()
	{
		return "[achievementName] [valueName] [amount]";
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
			for (final EasyAchievement a : EasyAchievements.getPlugin()
					.getAchievements())
			{
				list.add(a.getName());
			}
		if (i == 1)
		{
			for (final Value v : Values.values())
			{
				list.add(v.getName());
			}
			return list;
		}
		return list;
	}

}
