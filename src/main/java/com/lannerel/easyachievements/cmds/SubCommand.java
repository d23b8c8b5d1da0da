/*
 * Contract for each subcommand: run with a player's arguments, give its name, usage and info text,
 * and add tab suggestions per argument index.
 */
package com.lannerel.easyachievements.cmds;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public abstract class SubCommand
{

	public abstract void onCommand(Player p, String[] args);

	public abstract String getName();

	public abstract String checkSyntax(int arg, String s);

	public abstract String getSyntax();

	public abstract String getInfo();

	public abstract ArrayList<String> tabComplete(ArrayList<String> list, int i);

}
