/* Stand-in for the Bukkit API (the Minecraft server), which can't be had here. */
package org.bukkit.entity;

public enum EntityType {
	CREEPER, SKELETON, SPIDER, ZOMBIE, SLIME, ENDERMAN, CAVE_SPIDER, PIG, SHEEP, COW, CHICKEN
}
