/* Stand-in for the Bukkit API (the Minecraft server), which can't be had here. */
package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PlayerInventory {

	private final List<ItemStack> items = new ArrayList<ItemStack>();

	public void addItem(ItemStack... added) {
		Collections.addAll(items, added);
	}

	public boolean contains(ItemStack item) {
		return items.contains(item);
	}
}
