/*
 * Holds one named achievement: the minimum amount required for each Value, kept in a VHashMap, and
 * an enabled flag. setValue and getValue write and read those minimums, with 0 meaning "not
 * required". canGet checks a player against every stored minimum, but only while the achievement
 * is enabled. serialize and the map constructor write and read the name, minimums and flag under
 * the same three keys for Bukkit configuration serialization.
 */
package com.lannerel.easyachievements;

import com.lannerel.easyachievements.rewards.Reward;
import com.lannerel.easyachievements.values.Value;
import com.lannerel.easyachievements.values.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.bukkit.entity.Player;

public class EasyAchievement implements ConfigurationSerializable {

	private String name;
	private VHashMap required = new VHashMap();
	private ArrayList<Reward> reward = new ArrayList<Reward>();

	private boolean enabled = false;

	public EasyAchievement(String name) {
		this.name = name;
	}

	/**
	 * Returns 0 if the value is not required for this achievement. Returns how much is
	 * required.
	 * 
	 * @param v
	 * @return
	 */
	public int getValue(Value v) {
		if (required.contains(v)) {
			return required.get(v);
		}
		return 0;
	}

	/**
	 * If set to 0, then it is not required!
	 * 
	 * @param val
	 * @param v
	 */
	public void setValue(Value val, int v) {
		// Removing the entry instead of storing 0 keeps getValues limited to values that are
		// really required, and getValue still reports 0 for the removed entry.
		if (v == 0) {
			required.remove(val);
		}
		else {
			required.put(val, v);
		}
	}

	public EasyAchievement(Map<String, Object> map) {
		name = (String) map.get("name");
		required = (VHashMap) map.get("required");
		enabled = (Boolean) map.get("enabled");
	}

	@Override
	public Map<String, Object> serialize() {
		HashMap<String, Object> map = new HashMap<String, Object>();
		map.put("name", name);
		map.put("required", required);
		map.put("enabled", enabled);
		return map;
	}

	public String getName() {
		return name;
	}

	public ArrayList<String> getValues() {
		return required.keylist();
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Returns false while disabled; otherwise it needs every requirement met. For example, after
	 * setValue(v, 5) a player whose v.getValue(p) is 4 fails and one at 5 passes.
	 */
	public boolean canGet(Player p) {
		if (!enabled) {
			return false;
		}
		// Keys are stored as value names, so each one is resolved back to a Value before its
		// minimum is read and the player's amount is compared.
		for (String valueName : required.keylist()) {
			Value value = Values.get(valueName);
			int min = required.get(value);
			if (value.getValue(p) < min) {
				return false;
			}
		}
		return true;
	}
}
