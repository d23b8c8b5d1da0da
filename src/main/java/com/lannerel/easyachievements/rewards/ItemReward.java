/*
 * Captures a copy of the item a player is holding as a reward, gives that item to players, and
 * saves or loads it as a Bukkit configuration map under the "item" key.
 */
package com.lannerel.easyachievements.rewards;

import com.lannerel.easyachievements.msg.Message;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.Material;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class ItemReward extends Reward implements ConfigurationSerializable
{

	private ItemStack item;

	public ItemReward()
	{
		super("Item");
	}

	@Override
	public String praseArgs(final Player p, final String[] args)
	{
		// The stack is cloned so that later changes to the held stack do not alter the stored
		// reward, and it is stored even when the hand is empty.
		this.item = p.getItemInHand().clone();
		if (this.item.getType().equals(Material.AIR))
		{
			return "Hold item to add in your hand";
		}

		// A null return signals success; the only other result is the empty-hand message.
		return null;
	}

	public String argInfo()
	{
		return "";
	}

	@Override
	public String getInfo()
	{
		// Needs item to be set, either by praseArgs or by the map constructor.
		return Message.ITEMREWARDINFO.getMessage(this.item.getAmount() + "", this.item.getType().name(), this.item.getDurability() + "");
	}

	@Override
	public void give(final Player p)
	{
		p.getInventory().addItem(this.item);
	}

	public ItemReward(final Map<String, Object> map)
	{
		this();
		// Reads the key written by serialize.
		this.item = (ItemStack) map.get("item");
	}

	@Override
	public Map<String, Object> serialize()
	{
		final HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("item", this.item);
		return map;
	}

}
