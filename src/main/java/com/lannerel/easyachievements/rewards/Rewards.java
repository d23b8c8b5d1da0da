/*
 * Keeps a static list of reward prototypes, looked up by name ignoring case. create clones a
 * prototype and lets the copy parse the player's arguments; a non-null parse response becomes the
 * thrown exception's message, so callers get either a ready reward or an error.
 */
package com.lannerel.easyachievements.rewards;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class Rewards
{

	private static ArrayList<Reward> rewards = new ArrayList<Reward>();

	public static void registerRewards()
	{
		Rewards.rewards.add(new ItemReward());
	}

	public static Reward create(final Player p, final String[] args, final Reward reward) throws Exception
	{
		final Reward r = reward.clone();
		final String response = r.praseArgs(p, args);
		if (response != null)
		{
			throw new Exception(response);
		}
		return r;
	}

	public static Reward get(final String name)
	{
		for (final Reward r : Rewards.rewards)
		{
			if (r.getName().equalsIgnoreCase(name))
			{
				return r;
			}
		}
		return null;
	}

}
