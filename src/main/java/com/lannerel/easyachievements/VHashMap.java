/*
 * Config-serializable map from value names to integers whose keys are all lowercased, so every
 * lookup ignores case. Each Value overload forwards the value's name to the matching string
 * overload.
 */
package com.lannerel.easyachievements;

import com.lannerel.easyachievements.values.Value;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.configuration.serialization.ConfigurationSerializable;

public class VHashMap implements ConfigurationSerializable {

	public HashMap<String, Integer> map = new HashMap<String, Integer>();

	public void put(Value value, int v) {
		put(value.getName(), v);
	}

	public void put(String name, int v) {
		map.put(name.toLowerCase(), v);

	}

	public boolean contains(Value v) {
		return contains(v.getName());
	}

	public boolean contains(String name) {
		return map.containsKey(name.toLowerCase());
	}

	public int get(Value v) {
		return get(v.getName());
	}

	private int get(String name) {
		return map.get(name.toLowerCase());
	}

	public void remove(Value val) {
		remove(val.getName());
	}

	public void remove(String name) {
		map.remove(name.toLowerCase());
	}

	@SuppressWarnings("unchecked")
	public VHashMap(Map<String, Object> m) {
		// Replaces the field with the map stored under "map" by serialize.
		map = (HashMap<String, Integer>) m.get("map");
	}

	public VHashMap() {

	}

	@Override
	public Map<String, Object> serialize() {
		HashMap<String, Object> m = new HashMap<String, Object>();
		m.put("map", map);
		return m;
	}

	/**
	 * Returns a new list of the lowercased keys, so changing it leaves the map untouched.
	 */
	public ArrayList<String> keylist() {
		ArrayList<String> list = new ArrayList<String>();
		list.addAll(map.keySet());
		return list;
	}
}
