/*
 * Runs the whole plug-in through StandInServer.run, feeding it scripted lines ("join", "stat",
 * "tick", player or console commands, "tab" requests) and asserting on the printed transcript. The
 * run helper gathers that transcript with colour codes removed, and count tallies regex matches in
 * it. Each test gets its own temporary folder, so saved achievements and users carry over only
 * between run calls inside one test, as the restart test needs. Message texts are static, so the
 * test that overrides one puts back its default afterwards.
 */
package com.lannerel.easyachievements;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assertions.fail;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.StringReader;
import java.net.InetSocketAddress;
import java.nio.file.Files;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.StandInServer;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.lannerel.easyachievements.msg.Message;
import com.lannerel.easyachievements.rewards.Reward;
import com.lannerel.easyachievements.rewards.Rewards;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

/** Each job through the stand-in server: lines in, what it prints out (colour codes left out). */
class EasyAchievementsTest {

	/**
	 * JUnit makes a fresh directory per test; the plug-in's data folder is
	 * plugins/EasyAchievements under it.
	 */
	@TempDir
	File folder;

	/**
	 * The server stops at "stop" or at the end of the lines, and onDisable runs either way, so
	 * tests need not end with "stop".
	 */
	private String run(String... lines) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		StandInServer.run(folder, new BufferedReader(new StringReader(String.join("\n", lines))), new PrintStream(bytes, true, "UTF-8"));
		// Drops each section sign and the code after it, e.g. "§2Made §aA§2!" becomes "Made A!".
		return bytes.toString("UTF-8").replaceAll("\u00A7.", "");
	}

	private static int count(String out, String part) {
		// The limit -1 keeps trailing empty pieces, so a match at the very end still counts:
		// "xAxA" split on "A" gives three pieces, hence 2. part is a regex, which is why callers
		// escape the brackets.
		return out.split(part, -1).length - 1;
	}

	@Test
	void startsAndAnswersBothLabels() throws Exception {
		String out = run("join Steve op", "Steve /achievements addAchievement A", "Steve /ea addAchievement B", "stop");
		assertTrue(out.startsWith("[server] Enabled EasyAchievements v1.0"));
		assertTrue(out.contains("[Steve] Created> Achievement 'A' has been created!"));
		assertTrue(out.contains("[Steve] Created> Achievement 'B' has been created!"));
		// println ends the last line with "\n", so endsWith needs it.
		assertTrue(out.endsWith("[server] Disabled EasyAchievements\n"));
	}

	@Test
	void helpListsEachSubCommandWithItsSyntax() throws Exception {
		String out = run("join Steve op", "Steve /ea help");
		assertTrue(out.contains("[Steve] Help> EasyAchievements Help Menu"));
		assertTrue(out.contains("[Steve] /ea setValue [achievementName] [valueName] [amount]"));
		assertTrue(out.contains("[Steve] /ea getValue [value] <playerName>"));
		// Eight lines, one per sub-command, the same eight that tab completion offers.
		assertEquals(8, count(out, "\\[Steve\\] /ea "));
	}

	@Test
	void addAchievement() throws Exception {
		// "a" is refused after "A", so names clash regardless of case; the last line has no name
		// at all.
		String out = run("join Steve op", "Steve /ea addAchievement A", "Steve /ea addAchievement a", "Steve /ea addAchievement");
		assertTrue(out.contains("Achievement 'A' has been created!"));
		assertTrue(out.contains("Achievement 'a' already exists!"));
		assertTrue(out.contains("Syntax error> /ea addAchievement [achievementName]"));
	}

	@Test
	void removeAchievementTakesItFromTheUsersToo() throws Exception {
		// The second award after removal and re-adding proves the removal also cleared the
		// player's record of having it.
		String out = run("join Steve op", "Steve /ea addAchievement A", "Steve /ea setEnabled A true", "tick 100",
				"Steve /ea removeAchievement A", "Steve /ea addAchievement A", "Steve /ea setEnabled A true", "tick 100",
				"Steve /ea removeAchievement B");
		assertTrue(out.contains("Achievement 'A' has been removed!"));
		assertEquals(2, count(out, "\\[Steve\\] Get> Steve has gotten the 'A' Achievement!"));
		assertTrue(out.contains("Achievement 'B' doesnt exist!"));
	}

	@Test
	void setValue() throws Exception {
		// "jump" is stored as JUMP, and amount 0 drops the value, leaving "Values> " empty.
		// DIAMOND has a max durability of 0, and the player keeps BREAK_ITEM only for damageable
		// materials, so that value is unknown.
		String out = run("join Steve op", "Steve /ea addAchievement A", "Steve /ea setValue A jump 5", "Steve /ea info A",
				"Steve /ea setValue A JUMP 0", "Steve /ea info A", "Steve /ea setValue A JUMP five",
				"Steve /ea setValue A FLYING 1", "Steve /ea setValue A BREAK_ITEM_DIAMOND 1");
		assertTrue(out.contains("Value 'JUMP' for Achievement 'A' has been set to '5'!"));
		assertTrue(out.contains("[Steve] Values> JUMP:5\n"));
		assertTrue(out.contains("[Steve] Values> \n"));
		assertTrue(out.contains("amount must be a whole number, got 'five'!"));
		assertTrue(out.contains("Unknown Value 'FLYING'!"));
		assertTrue(out.contains("Unknown Value 'BREAK_ITEM_DIAMOND'!"));
	}

	@Test
	void setEnabledTakesOnlyTrueOrFalse() throws Exception {
		String out = run("join Steve op", "Steve /ea addAchievement A", "Steve /ea setEnabled A true",
				"Steve /ea setEnabled A false", "Steve /ea setEnabled A yes");
		assertTrue(out.contains("Achievement 'A' is now Enabled!"));
		assertTrue(out.contains("Achievement 'A' is now Disabled!"));
		assertTrue(out.contains("enabled must be true/false, got yes!"));
	}

	@Test
	void infoNamesTheRequiredValues() throws Exception {
		String out = run("join Steve op", "Steve /ea addAchievement A", "Steve /ea setValue A JUMP 5",
				"Steve /ea setValue A KILL_ENTITY_CREEPER 2", "Steve /ea info a");
		assertTrue(out.contains("[Steve] Name> A"));
		// Either order passes, as the order values are listed in is not fixed.
		assertTrue(out.contains("[Steve] Values> KILL_ENTITY_CREEPER:2, JUMP:5")
				|| out.contains("[Steve] Values> JUMP:5, KILL_ENTITY_CREEPER:2"));
	}

	@Test
	void listValuesByKeyword() throws Exception {
		String out = run("join Steve op", "Steve /ea listValues creeper");
		assertTrue(out.contains("Found Values with keyWord 'creeper':"));
		assertTrue(out.contains("[Steve]  - KILL_ENTITY_CREEPER"));
		assertTrue(out.contains("[Steve]  - ENTITY_KILLED_BY_CREEPER"));
		assertFalse(out.contains("- JUMP"));
	}

	@Test
	void getValueOfOneselfOrAnOnlinePlayer() throws Exception {
		// "stat Alex MINE_BLOCK STONE 3" stores the key MINE_BLOCK_STONE. "alex" finds the player,
		// since online players are looked up by lower-cased name.
		String out = run("join Steve op", "join Alex", "stat Steve JUMP 7", "stat Alex MINE_BLOCK STONE 3",
				"Steve /ea getValue jump", "Steve /ea getValue MINE_BLOCK_STONE alex", "Steve /ea getValue JUMP Notch");
		assertTrue(out.contains("Value 'JUMP' for Player 'Steve' is '7'!"));
		assertTrue(out.contains("Value 'MINE_BLOCK_STONE' for Player 'Alex' is '3'!"));
		assertTrue(out.contains("Unknown Player (or Player isnt online), got 'Notch'!"));
	}

	@Test
	void tabCompletion() throws Exception {
		// A trailing space adds an empty last argument, so every sub-command is offered; "s"
		// narrows that to the two names starting with it. For "junk" only the start of the list is
		// checked.
		String out = run("join Steve op", "Steve /ea addAchievement Alpha", "Steve tab /ea ", "Steve tab /ea s",
				"Steve tab /ea info ", "Steve tab /ea setValue Alpha junk", "Steve tab /ea setEnabled Alpha ");
		assertTrue(out.contains("[tab] [help, addAchievement, removeAchievement, setValue, setEnabled, info, listValues, getValue]"));
		assertTrue(out.contains("[tab] [setValue, setEnabled]"));
		assertTrue(out.contains("[tab] [Alpha]"));
		assertTrue(out.contains("[tab] [JUNK_FISHED"));
		assertTrue(out.contains("[tab] [true, false]"));
	}

	@Test
	void permissionConsoleAndSyntaxChecks() throws Exception {
		// A line starting with "/" comes from the console. A player without op fails every
		// permission check.
		String out = run("join Alex", "Alex /ea help", "/ea help", "join Steve op", "Steve /ea fly", "Steve /ea help me");
		assertTrue(out.contains("[Alex] You need the Permission> easyachievements\n"));
		assertTrue(out.contains("[console] Player Is Currently Only Supported!"));
		assertTrue(out.contains("[Steve] Syntax error> /achievements help"));
		assertTrue(out.contains("[Steve] Syntax error> No more arguments needed!"));
	}

	@Test
	void awardsEnabledAchievementsOnceWhenEveryValueIsMet() throws Exception {
		// The op meets both JUMP 5 and DEATHS 1; the other player has JUMP 4 only. "Off" is never
		// enabled, so it is never awarded.
		String out = run("join Steve op", "join Alex", "stat Steve JUMP 5", "stat Steve DEATHS 1", "stat Alex JUMP 4",
				"Steve /ea addAchievement A", "Steve /ea setValue A JUMP 5", "Steve /ea setValue A DEATHS 1",
				"Steve /ea setEnabled A true", "Steve /ea addAchievement Off", "Steve /ea setValue Off JUMP 1",
				"tick 99", "Steve /ea getValue JUMP", "tick 201");
		// The getValue answer comes before any award, so nothing is awarded within the first 99
		// ticks.
		assertTrue(out.indexOf("has gotten") > out.indexOf("Value 'JUMP' for Player"));
		assertTrue(out.contains("[Alex] Get> Steve has gotten the 'A' Achievement!"));
		assertTrue(out.contains("[console] Get> Steve has gotten the 'A' Achievement!"));
		// One broadcast reaches two players and the console, so three lines mean a single award
		// across all 300 ticks.
		assertEquals(3, count(out, "has gotten"));
	}

	@Test
	void achievementsAndUsersAreBackAfterARestart() throws Exception {
		run("join Steve op", "Steve /ea addAchievement A", "Steve /ea setValue A JUMP 2", "Steve /ea setEnabled A true",
				"stat Steve JUMP 2", "tick 100", "stop");
		// Same folder as the first run, so the achievement and the first player's award are loaded
		// back; only the second player is newly awarded.
		String out = run("join Steve op", "join Alex", "stat Alex JUMP 2", "Steve /ea info A", "tick 100");
		assertTrue(out.contains("[Steve] Values> JUMP:2"));
		assertTrue(out.contains("Get> Alex has gotten the 'A' Achievement!"));
		assertFalse(out.contains("Get> Steve"));
	}

	@Test
	void opsAreToldOfANewerVersion() throws Exception {
		// A one-element array lets the handler, which needs an effectively final variable, see the
		// reply swapped later at the end of the test.
		final String[] files = { "[{\"name\": \"EasyAchievements v1.0\"}, {\"name\": \"EasyAchievements v1.1\"}]" };
		// Port 0 binds any free port, read back below for the address.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/files", new HttpHandler() {
			public void handle(HttpExchange exchange) throws java.io.IOException {
				// Any other query gets an empty array, which leaves the update result at FAIL_DBO,
				// so no message.
				byte[] body = (exchange.getRequestURI().getQuery().equals("projectIds=87394") ? files[0] : "[]").getBytes("UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream stream = exchange.getResponseBody();
				stream.write(body);
				stream.close();
			}
		});
		server.start();
		System.setProperty("easyachievements.updater.url", "http://127.0.0.1:" + server.getAddress().getPort() + "/files");
		try {
			String out = run("join Steve op", "join Alex");
			assertTrue(out.contains("[Steve] Update> EasyAchievements v1.1 is now out! Download at: http://dev.bukkit.org/bukkit-plugins/easyachievements/"));
			assertFalse(out.contains("[Alex] Update>"));
			// Now the newest entry carries the plug-in's own version, giving NO_UPDATE.
			files[0] = "[{\"name\": \"EasyAchievements v1.0\"}]";
			assertFalse(run("join Steve op").contains("Update>"));
		} finally {
			// Without the property the Updater opens no connection, so the other tests stay
			// offline.
			System.clearProperty("easyachievements.updater.url");
			server.stop(0);
		}
	}

	@Test
	void messagesAreReadFromAndSavedToMessagesYml() throws Exception {
		File messages = new File(folder, "plugins/EasyAchievements/messages.yml");
		messages.getParentFile().mkdirs();
		// Written before the run so the plug-in reads it on enable; '&' codes become colours, then
		// run strips them.
		Files.write(messages.toPath(), "achievementcreated: '&2Made &a%&2!'\n".getBytes("UTF-8"));
		try {
			assertTrue(run("join Steve op", "Steve /ea addAchievement A").contains("[Steve] Made A!"));
		} finally {
			// Restored even on failure, or later tests in the same JVM would see "Made".
			Message.ACHIEVEMENTCREATED.setMessage(Message.ACHIEVEMENTCREATED.getDefaultMessage());
		}
		String saved = new String(Files.readAllBytes(messages.toPath()), "UTF-8");
		// Every message key is saved, not only the one the file held.
		for (Message message : Message.values()) {
			assertTrue(saved.contains(message.name().toLowerCase() + ":"), message.name());
		}
	}

	@Test
	void itemRewardGivesTheItemInHand() throws Exception {
		run("join Steve op");
		Player steve = Bukkit.getPlayer("Steve");
		ItemStack item = new ItemStack(Material.DIAMOND_SWORD, 1, (short) 7);
		steve.setItemInHand(item);
		Reward reward = Rewards.create(steve, new String[0], Rewards.get("item"));
		// Changes the held stack after the reward was made. ItemStack equality checks amount, so
		// the inventory check passes only if the reward still gives one sword.
		item.setAmount(0);
		reward.give(steve);
		assertTrue(steve.getInventory().contains(new ItemStack(Material.DIAMOND_SWORD, 1, (short) 7)));
		assertEquals("AMOUNT:1 TYPE:DIAMOND_SWORD DURABILITY:7", reward.getInfo().replaceAll("\u00A7.", ""));
		// An AIR stack counts as an empty hand, for which create throws with the message checked
		// below.
		steve.setItemInHand(new ItemStack(Material.AIR, 0, (short) 0));
		try {
			Rewards.create(steve, new String[0], Rewards.get("item"));
			fail("made a reward of an empty hand");
		} catch (Exception e) {
			assertEquals("Hold item to add in your hand", e.getMessage());
		}
	}
}
