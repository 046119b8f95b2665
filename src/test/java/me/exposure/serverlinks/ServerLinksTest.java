/*
 * Drives the plug-in through the Server class and checks the exact lines it prints. run() starts
 * the server in the test's temporary folder on its first call, then feeds it lines and returns
 * only what they printed; permissions given by a join last for the rest of the test. edit()
 * rewrites one key in the written config.yml, which the plug-in reads only after a reload command.
 * SUMMARY and to() build the expected lines, each prefixed by its recipient's name.
 */
package me.exposure.serverlinks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test starts the stand-in server in a fresh folder, as its main() does, and types lines into
 * it; the plug-in is loaded from plugin.yml.
 */
class ServerLinksTest {

	/**
	 * The exact /links output for the default config; index 2, the website line, is what the
	 * reload test watches.
	 */
	private static final List<String> SUMMARY = List.of("§8------ §aServer Links §8------", "§f",
			"§aWebsite§7 » §rhttps://www.example.com", "§aForum§7 » §rhttps://www.example.com/forum",
			"§aStore§7 » §rhttps://store.example.com", "§aChat§7 » §rhttps://chat.example.com", "§f",
			"§8--------------------------");
	private static final String NO_PERMISSION = "§cYou do not have permission to use this command.";

	@TempDir
	File folder;
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	private Path config() {
		return folder.toPath().resolve("plugins/ServerLinks/config.yml");
	}

	/** Runs the lines and returns what the server printed for them. */
	private List<String> run(String... lines) throws Exception {
		// Cleared before the server starts, so the first call also returns the enable message.
		out.reset();
		// Setting server to null makes the next call start and enable the plug-in again in the
		// same folder.
		if (server == null) {
			server = Server.start(folder, new PrintStream(out, true, StandardCharsets.UTF_8));
		}
		for (String line : lines) {
			server.run(line);
		}
		// No output gives an empty list.
		return out.toString(StandardCharsets.UTF_8).lines().toList();
	}

	/**
	 * E.g. to("Steve", ["§f"]) gives ["[Steve] §f"].
	 */
	private static List<String> to(String name, List<String> messages) {
		return messages.stream().map(message -> "[" + name + "] " + message).toList();
	}

	private void edit(String key, String value) throws Exception {
		// (?m) lets ^ and $ match at each line, so only the first line starting with key: is
		// replaced and its value single-quoted; e.g. edit("main-web", "linksreload") writes
		// main-web: 'linksreload'. The value goes through replacement syntax, so a backslash
		// escapes the next character and $ refers to a group.
		Files.writeString(config(), Files.readString(config()).replaceFirst("(?m)^" + key + ":.*$", key + ": '" + value + "'"));
	}

	@Test
	void enableWritesTheDefaultConfigOnlyWhenNoneIsThere() throws Exception {
		assertEquals(List.of("[CONSOLE] §a[ServerLinks] ServerLinks has been ENABLED!"), run());
		assertEquals(new String(getClass().getResourceAsStream("/config.yml").readAllBytes(), StandardCharsets.UTF_8), Files.readString(config()));

		// A second server started in the same folder must keep this file as written.
		Files.writeString(config(), "main-web: edited\n");
		server = null;
		run();
		assertEquals("main-web: edited\n", Files.readString(config()));
	}

	@Test
	void joinShowsTheSummaryWithTheNameInTheJoinMessage() throws Exception {
		// On join, the greeting sits after the header and a blank line, ahead of the rest of the
		// summary.
		List<String> expected = new ArrayList<>(List.of(SUMMARY.get(0), "§f", "§7 » §7Welcome, §aSteve§7! Our links:"));
		expected.addAll(SUMMARY.subList(1, SUMMARY.size()));
		run();
		assertEquals(to("Steve", expected), run("join Steve"));
	}

	@Test
	void linksAndServerLinksNeedTheirPermission() throws Exception {
		run("join Steve links.use serverlinks.use", "join Alex");
		for (String command : List.of("links", "serverlinks")) {
			assertEquals(to("Steve", SUMMARY), run("Steve /" + command));
			// A denial is followed by "/" and the label, the server's reply when a command returns
			// false.
			assertEquals(to("Alex", List.of(NO_PERMISSION, "/" + command)), run("Alex /" + command));
		}
		assertEquals(to("CONSOLE", SUMMARY), run("console /serverlinks"));
	}

	@Test
	void reloadReadsTheEditedConfigOnlyWithThePermission() throws Exception {
		run("join Steve links.use serverlinks.reload links.reload", "join Alex");
		for (String command : List.of("serverlinksreload", "linksreload")) {
			edit("main-web", command);
			assertEquals(List.of("[Alex] §cYou do not have permission to reload ServerLinks."), run("Alex /" + command));
			// Until the reload the cached config still gives the old URL; substring(8) drops the 8
			// characters of "[Steve] ".
			assertEquals(SUMMARY.get(2), run("Steve /links").get(2).substring(8));
			assertEquals(List.of("[Steve] §aServerLinks§7 » §aConfig Has Been Reloaded!"), run("Steve /" + command));
			assertEquals("[Steve] §aWebsite§7 » §r" + command, run("Steve /links").get(2));
			// Restoring and reloading lets the next command start from the default URL.
			edit("main-web", "https://www.example.com");
			run("Steve /" + command);
		}
	}

	@Test
	void youtubeCommandsListEveryChannel() throws Exception {
		List<String> channels = List.of("§8------ §cYouTube §8------",
				"§cExample Channel§7 » §fhttps://www.youtube.com/@ExampleChannel",
				"§cExample Duo§7 » §fhttps://www.youtube.com/@ExampleOne, https://www.youtube.com/@ExampleTwo",
				"§8---------------------");
		run("join Steve youtube.use youtuber.use youtubers.use");
		for (String command : List.of("youtube", "youtuber", "youtubers")) {
			assertEquals(to("Steve", channels), run("Steve /" + command));
			assertEquals(to("CONSOLE", channels), run("console /" + command));
		}
	}

	@Test
	void linkCommandsSendTheirClickableLink() throws Exception {
		run("join Steve forum.use communication.use store.use", "join Alex");
		// The tellraw JSON the player receives: display text first, then the open_url link.
		String json = "[Steve] [\"\",{\"text\":\"%s\",\"clickEvent\":{\"action\":\"open_url\",\"value\":\"%s\"}}]";
		for (String[] link : new String[][] { { "forum", "forums", "§aForum", "https://www.example.com/forum" },
				{ "communication", "chat", "§aChat", "https://chat.example.com" }, { "store", "store", "§aStore", "https://store.example.com" } }) {
			List<String> expected = List.of(String.format(json, link[2], link[3]));
			assertEquals(expected, run("Steve /" + link[0]));
			assertEquals(expected, run("Steve /" + link[1]));
			assertEquals(to("Alex", List.of(NO_PERMISSION, "/" + link[1])), run("Alex /" + link[1]));
		}

		// Quotes and backslashes in the display or the link stay inside the JSON strings.
		edit("forum-display", "&aThe \"Forum\" \\\\");
		run("console /linksreload");
		// The file ends up with one backslash, as edit() takes one level of escaping; the JSON
		// escapes it back to two and each quote to \".
		assertEquals(List.of(String.format(json, "§aThe \\\"Forum\\\" \\\\", "https://www.example.com/forum")), run("Steve /forum"));
	}

	@Test
	void webAndWebsiteShowTheWebsiteWhenEnabled() throws Exception {
		run("join Steve site.use");
		for (String command : List.of("web", "website")) {
			assertEquals(to("Steve", List.of("§8------ §aWebsite §8------", "§f", "§aWebsite §7» §fhttps://www.example.com", "§f", "§8---------------------")),
					run("Steve /" + command));
			assertEquals(List.of("[CONSOLE] §aServerLinks §7» §cYou must be a  player to use this command!"), run("console /" + command));
		}
		Files.writeString(config(), Files.readString(config()).replace("website-enabled: true", "website-enabled: false"));
		run("console /linksreload");
		// With website-enabled false, neither player nor console gets any line from /website or
		// /web.
		assertEquals(List.of(), run("Steve /website", "console /web"));
	}
}
