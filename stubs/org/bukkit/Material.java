/* Stand-in for the Bukkit API (the Minecraft server), which can't be had here. */
package org.bukkit;

public enum Material {
	/**
	 * Only ten materials, unlike Bukkit's full list.
	 */
	AIR(true, 0), STONE(true, 0), DIRT(true, 0), LOG(true, 0), DIAMOND_ORE(true, 0),
	DIAMOND(false, 0), STICK(false, 0), BREAD(false, 0), IRON_PICKAXE(false, 250), DIAMOND_SWORD(false, 1561);

	private final boolean block;
	private final short maxDurability;

	Material(boolean block, int maxDurability) {
		this.block = block;
		this.maxDurability = (short) maxDurability;
	}

	public boolean isBlock() {
		return block;
	}

	/** 0 for a material that takes no damage. */
	public short getMaxDurability() {
		return maxDurability;
	}
}
