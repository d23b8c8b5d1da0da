/*
 * Holds the plugin's chat message templates, each with a built-in default that messages.yml can
 * override. loadAll must run before any single load or save, since it sets the shared file and
 * YAML config they use; saveAll writes every current template back to that file. getMessage fills
 * '%' placeholders with arguments in order and then turns '&' color codes into chat colors.
 */
package com.lannerel.easyachievements.msg;

import com.lannerel.easyachievements.EasyAchievements;

import java.io.File;
import java.io.IOException;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.YamlConfiguration;

public enum Message
{
	SYNTAXM("&4Syntax error> &c%"),
	SYNTAXC("&4Syntax error> /&c%"),
	NOPERM("&4You need the Permission> &c%"),
	ACHIEVEMENTEXISTS("&4Error> &cAchievement &4'&c%&4'&c already exists&4!"),
	ACHIEVEMENTCREATED("&2Created> &aAchievement &2'&a%&2'&a has been created&2!"),
	THELP("&2Help> &a&oEasyAchievements&a Help Menu"),
	CHELP("&2/ea &a%"),
	ACHIEVEMENTREMOVED("&2Removed> &aAchievement &2'&a%&2'&a has been removed&2!"),
	ACHIEVEMENTDOESNTEXISTS("&4Error> &cAchievement &4'&c%&4'&c doesnt exist&4!"),
	UNKNOWNVALUE("&4Error> &cUnknown Value &4'&c%&4'!"),
	MUSTBEWHOLENUMBER("&4Error> &c% must be a whole number&4, &cgot &4'&c%&4'!"),
	VALUESET("&2Set> &aValue &2'&a%&2'&a for Achievement &2'&a%&2'&a has been set to &2'&a%&2'!"),
	INFONAME("&2Name> &a%"),
	INFOVALUES("&2Values> &a"),
	INFOVALUEFORMAT("&a%&2:&a%"),
	INFOVALUESEPERATION("&2, &a"),
	ACHIEVEMENTGET("&2Get> &2%&a has gotten the &2'&a%&2'&a Achievement&2!"),
	MUSTBETRUEFALSE("&4Error> &c% must be true&4/&cfalse&4, &cgot %&4!"),
	ACHIEVEMENTENABLED("&2Set> &aAchievement &2'&a%&2'&a is now Enabled&2!"),
	ACHIEVEMENTDISABLED("&2Set> &aAchievement &2'&a%&2'&a is now Disabled&2!"),
	FOUNDVALUES("&2Value List> &aFound Values with keyWord &2'&a%&2':"),
	VALUELISTFORMAT("&2 - &a%"),
	UPDATEAVAILABLE("&2Update> &2% &ais now out! Download at&2: %"),
	UNKNOWNPLAYER("&4Error> &cUnknown Player &4(&cor Player isnt online&4),&c got &4'&c%&4'!"),
	VALUE("&2Get> &aValue &2'&a%&2'&a for Player &2'&a%&2'&a is &2'&a%&2'!"),
	ITEMREWARDINFO("&2AMOUNT:&a% &2TYPE:&a% &2DURABILITY:&a%");

	private String message;
	private final String defaultmessage;
	/**
	 * The YAML key is the constant's name in lower case, e.g. ACHIEVEMENTREMOVED is stored under
	 * "achievementremoved".
	 */
	private String messageKey;

	private static File savefile;
	private static YamlConfiguration config;

	Message(final String message)
	{
		this.message = message;
		this.defaultmessage = message;
		this.messageKey = this.name().toLowerCase();
	}

	public void load()
	{
		// A key absent from the file keeps the current template; any stored value is turned into
		// text by string concatenation.
		if (Message.config.contains(this.messageKey))
		{
			this.message = Message.config.get(this.messageKey) + "";
		}
	}

	public void setMessage(final String message)
	{
		this.message = message;
	}

	public String getDefaultMessage()
	{
		return this.defaultmessage;
	}

	public String getMessage(final String... s)
	{
		String formated = "";
		int i = 0;
		for (final char c : this.message.toCharArray())
		{
			// Each '%' takes the next argument; once arguments run out, later '%' signs stay as
			// literal characters and extra arguments are ignored. Example: MUSTBEWHOLENUMBER with
			// ("amount", "x") yields "...amount must be a whole number..., got 'x'".
			if (c == '%' && i < s.length)
			{
				formated += s[i];
				i++;
			}
			else
			{
				formated += c;
			}
		}
		// Color translation runs after substitution, so '&' codes inside the arguments are
		// converted too.
		formated = ChatColor.translateAlternateColorCodes('&', formated);
		return formated;
	}

	public void save()
	{
		Message.config.set(this.messageKey, this.message);
	}

	public static void loadAll()
	{
		final EasyAchievements plugin = EasyAchievements.getPlugin();
		Message.savefile = new File(plugin.getDataFolder(), "messages.yml");
		Message.config = YamlConfiguration.loadConfiguration(Message.savefile);
		for (final Message m : Message.values())
		{
			m.load();
		}
	}

	public static void saveAll()
	{
		final EasyAchievements plugin = EasyAchievements.getPlugin();
		for (final Message m : Message.values())
		{
			m.save();
		}
		try
		{
			// A failed write is logged and its stack trace printed; the templates in memory are
			// kept.
			Message.config.save(Message.savefile);
		}
		catch (final IOException e)
		{
			plugin.getLogger().severe("Failed to save Message File!");
			e.printStackTrace();
		}
	}

}
