/*
 * Persisted per-player record keyed by a UUID string, holding the names of earned achievements in
 * lowercase. serialize and the map constructor round-trip both fields through the plugin config,
 * and giveAchievement asks the plugin to announce a first-time grant.
 */
package com.lannerel.easyachievements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.entity.Player;

public class User implements ConfigurationSerializable {

	private String uuid;
	private ArrayList<String> achievements = new ArrayList<String>();

	public User(Player p) {
		uuid = p.getUniqueId().toString();
	}

	@SuppressWarnings("unchecked")
	public User(Map<String, Object> map) {
		uuid = (String) map.get("uuid");
		achievements = (ArrayList<String>) map.get("achievements");
	}

	public boolean hasAchievement(EasyAchievement e) {
		// Names are stored lowercased, so "Miner" and "miner" count as the same achievement.
		return achievements.contains(e.getName().toLowerCase());
	}

	public void giveAchievement(EasyAchievement e) {
		if (hasAchievement(e) == false) {
			achievements.add(e.getName().toLowerCase());
			// Announced only when the achievement was not already held.
			EasyAchievements.getPlugin().announceAchievementGet(this, e);
		}
	}

	@Override
	public Map<String, Object> serialize() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("uuid", uuid);
		map.put("achievements", achievements);
		return map;
	}

	public UUID getUniqueId() {
		return UUID.fromString(uuid);
	}

	public Player getPlayer() {
		return Bukkit.getPlayer(getUniqueId());
	}

	public String getName() {
		// Resolved through the offline-player lookup, so it does not require the player to be
		// online.
		return Bukkit.getOfflinePlayer(getUniqueId()).getName();
	}
	
	public String getDisplayName() {
		// Looks up the online player, unlike getName.
		return Bukkit.getPlayer(getUniqueId()).getDisplayName();
	}

	public void removeAchievement(EasyAchievement a) {
		achievements.remove(a.getName().toLowerCase());
	}
}
