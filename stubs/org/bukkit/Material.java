/* Stand-in for the Bukkit API (the Minecraft server), which can't be had here. */
package org.bukkit;

public enum Material {
	AIR(true), STONE(true), DIRT(true), LOG(true), DIAMOND_ORE(true),
	DIAMOND(false), STICK(false), BREAD(false), IRON_PICKAXE(false), DIAMOND_SWORD(false);

	private final boolean block;

	Material(boolean block) {
		this.block = block;
	}

	public boolean isBlock() {
		return block;
	}
}
