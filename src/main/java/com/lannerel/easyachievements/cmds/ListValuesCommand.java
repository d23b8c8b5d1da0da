/*
 * Subcommand that lists every registered value whose name contains an optional keyword, ignoring
 * case.
 */
package com.lannerel.easyachievements.cmds;

import com.lannerel.easyachievements.msg.Message;
import com.lannerel.easyachievements.values.Value;
import com.lannerel.easyachievements.values.Values;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class ListValuesCommand extends SubCommand {

	@Override
	public void onCommand(Player p, String[] args) {
		String keyWord = "";
		// With no argument or more than one, the keyword stays empty and every value is listed,
		// since each name contains "".
		if (args.length == 1) {
			keyWord = args[0];
		}
		p.sendMessage(Message.FOUNDVALUES.getMessage(keyWord));
		for (Value val : Values.values()) {
			// Both sides lowercased, so keyword "kill" matches a name such as "MobKills".
			if (val.getName().toLowerCase().contains(keyWord.toLowerCase())) {
				p.sendMessage(Message.VALUELISTFORMAT.getMessage(val.getName()));
			}
		}
	}

	@Override
	public String getName() {
		return "listValues";
	}

	@Override
	public String checkSyntax(int arg, String s) {
		return null;
	}

	@Override
	public String getSyntax() {
		return "<keyword>";
	}

	@Override
	public String getInfo() {
		return null;
	}

	@Override
	public ArrayList<String> tabComplete(ArrayList<String> list, int i) {
		// Suggests value names only for the first argument.
		if (i == 0) {
			for (Value val : Values.values()) {
				list.add(val.getName());
			}
		}
		return list;
	}
}
