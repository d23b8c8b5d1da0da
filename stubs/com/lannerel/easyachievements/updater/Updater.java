/*
 * Replacement for the BukkitDev update check, whose server can't be had here; written from its caller.
 * It reads the project's file list, a JSON array whose last entry is the newest file, from the address in
 * the system property easyachievements.updater.url, and compares that file's version with plugin.yml's.
 */
package com.lannerel.easyachievements.updater;

import java.io.File;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;

import org.bukkit.plugin.java.JavaPlugin;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

public class Updater {

	public enum UpdateType {
		NO_DOWNLOAD
	}

	public enum UpdateResult {
		UPDATE_AVAILABLE, NO_UPDATE, FAIL_DBO
	}

	private UpdateResult result = UpdateResult.FAIL_DBO;
	private String latestName;

	public Updater(JavaPlugin plugin, int projectId, File file, UpdateType type, boolean announce) {
		String address = System.getProperty("easyachievements.updater.url");
		try {
			if (address != null) {
				Reader reader = new InputStreamReader(new URL(address + "?projectIds=" + projectId).openStream(), "UTF-8");
				try {
					JsonArray files = JsonParser.parseReader(reader).getAsJsonArray();
					if (files.size() > 0) {
						String name = files.get(files.size() - 1).getAsJsonObject().get("name").getAsString();
						if (name.substring(name.lastIndexOf(" v") + 2).equals(plugin.getDescription().getVersion())) {
							result = UpdateResult.NO_UPDATE;
						} else {
							result = UpdateResult.UPDATE_AVAILABLE;
							latestName = name;
						}
					}
				} finally {
					reader.close();
				}
			}
		} catch (Exception e) {
			result = UpdateResult.FAIL_DBO;
		}
		if (announce) {
			plugin.getLogger().info("Update check: " + result + (latestName != null ? ", " + latestName : ""));
		}
	}

	public UpdateResult getResult() {
		return result;
	}

	public String getLatestName() {
		return latestName;
	}
}
