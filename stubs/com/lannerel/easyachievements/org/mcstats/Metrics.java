/* Stand-in for the MCStats usage-statistics client (Metrics), whose service can't be had: it sends nothing. */
package com.lannerel.easyachievements.org.mcstats;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {

	public Metrics(JavaPlugin plugin) throws IOException {
	}

	/** Starts nothing and sends nothing. */
	public boolean start() {
		// Always false, as when opted out.
		return false;
	}
}
