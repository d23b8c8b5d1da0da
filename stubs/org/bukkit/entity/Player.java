/* Stand-in for the Bukkit API (the Minecraft server), which can't be had here. */
package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Material;
import org.bukkit.OfflinePlayer;
import org.bukkit.Statistic;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

/** A player of the stand-in server: its messages are printed as "[name] message". */
public class Player implements CommandSender, OfflinePlayer {

	private final String name;
	private final boolean op;
	private final PrintStream out;
	private final Map<String, Integer> statistics = new HashMap<String, Integer>();
	private final PlayerInventory inventory = new PlayerInventory();
	private ItemStack itemInHand = new ItemStack(Material.AIR, 0, (short) 0);

	public Player(String name, boolean op, PrintStream out) {
		this.name = name;
		this.op = op;
		this.out = out;
	}

	/** Derived from the name, as on an offline-mode server. */
	public UUID getUniqueId() {
		return UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
	}

	public String getName() {
		return name;
	}

	public String getDisplayName() {
		return name;
	}

	/** An op has every permission node, any other player none. */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void sendMessage(String message) {
		out.println("[" + name + "] " + message);
	}

	public int getStatistic(Statistic statistic) {
		// Unlike Bukkit, which throws when the statistic needs an entity or material, this reads
		// any name.
		return getStatistic(statistic.name());
	}

	public int getStatistic(Statistic statistic, EntityType type) {
		return getStatistic(statistic.name() + "_" + type.name());
	}

	/** BREAK_ITEM is kept only for materials that take damage, as on the real server. */
	public int getStatistic(Statistic statistic, Material material) {
		if (statistic == Statistic.BREAK_ITEM && material.getMaxDurability() == 0) {
			throw new IllegalArgumentException(material + " has no " + statistic + " statistic");
		}
		return getStatistic(statistic.name() + "_" + material.name());
	}

	private int getStatistic(String key) {
		Integer value = statistics.get(key);
		return value == null ? 0 : value;
	}

	/** Stand-in server only: key is the statistic's name, with "_" and its entity type or material if it has one. */
	public void setStatistic(String key, int value) {
		statistics.put(key, value);
	}

	public ItemStack getItemInHand() {
		return itemInHand;
	}

	public void setItemInHand(ItemStack item) {
		itemInHand = item;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}
}
