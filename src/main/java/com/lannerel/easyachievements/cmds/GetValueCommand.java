/*
 * Subcommand that reports one named value, computed for the sender or for a named online player.
 */
package com.lannerel.easyachievements.cmds;

import com.lannerel.easyachievements.msg.Message;
import com.lannerel.easyachievements.values.Value;
import com.lannerel.easyachievements.values.Values;

import java.util.ArrayList;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;

public class GetValueCommand extends SubCommand {
	
	@Override
	public void onCommand(Player p, String[] args) {
		// Any other argument count gets no reply.
		if (args.length == 1 || args.length == 2) {
			Value v = Values.get(args[0]);
			if (v != null) {
				Player pl = p;
				if (args.length == 2) {
					// Bukkit.getPlayer looks the name up among online players and yields null when
					// none matches.
					pl = Bukkit.getPlayer(args[1]);
				}
				if (pl != null) {
					// The value is turned into text by concatenating an empty string.
					p.sendMessage(Message.VALUE.getMessage(v.getName(), pl.getDisplayName(), v.getValue(pl) + ""));
				}
				else if (args.length == 2) {
					// Only reachable with two arguments, since with one the target is the sender.
					p.sendMessage(Message.UNKNOWNPLAYER.getMessage(args[1]));
				}
			}
			else {
				p.sendMessage(Message.UNKNOWNVALUE.getMessage(args[0]));
			}
		}
	}

	@Override
	public String getName() {
		return "getValue";
	}

	@Override
	public String checkSyntax(int arg, String s) {
		return null;
	}

	@Override
	public String getSyntax() {
		return "[value] <playerName>";
	}

	@Override
	public String getInfo() {
		return null;
	}

	@Override
	public ArrayList<String> tabComplete(ArrayList<String> list, int i) {
		// Suggests every value name only for the first argument.
		if (i == 0) {
			for (Value val : Values.values()) {
				list.add(val.getName());
			}
		}
		return list;
	}
}
