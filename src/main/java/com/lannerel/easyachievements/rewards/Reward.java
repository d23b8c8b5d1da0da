package com.lannerel.easyachievements.rewards;

import org.bukkit.entity.Player;

public abstract class Reward implements Cloneable
{

	private final String name;

	public Reward(final String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return this.name;
	}

	/**
	 * Returns null when the arguments make a reward, else what is wrong with them.
	 */
	public abstract String praseArgs(Player p, String[] args);

	public abstract String getInfo();

	public abstract void give(Player p);

	@Override
	public Reward clone()
	{
		try
		{
			return (Reward) super.clone();
		}
		catch (final CloneNotSupportedException e)
		{
			throw new IllegalStateException(e);
		}
	}

}
