// Stand-in for the Minecraft server: it loads the plug-in named by plugin.yml and reads players'
// joins and commands as lines, printing every message sent as "[<name>] <message>".
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileDescriptor;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;

public class Server {

	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final Map<String, Player> players = new HashMap<>();
	// The console holds every permission.
	final CommandSender console;

	private Server(PrintStream out) {
		this.out = out;
		console = new CommandSender("CONSOLE", null, out);
		Bukkit.server = this;
	}

	/** Starts a server in the given folder and enables the plug-in under its plugins/ folder. */
	public static Server start(File folder, PrintStream out) throws Exception {
		Server server = new Server(out);
		server.pluginManager.load(server, new File(folder, "plugins"));
		return server;
	}

	public static void main(String[] args) throws Exception {
		Server server = start(new File("."), new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null;) {
			server.run(line);
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Takes one line: "join <player> [permission ...]", "<player> /<command> [args]" or
	 * "console /<command> [args]".
	 */
	public void run(String line) {
		String[] words = line.trim().split("\\s+", 2);
		if (words[0].equals("join") && words.length == 2) {
			String[] join = words[1].split("\\s+");
			Player player = new Player(join[0], new HashSet<>(Arrays.asList(join).subList(1, join.length)), out);
			players.put(player.getName(), player);
			pluginManager.callEvent(new PlayerJoinEvent(player));
			return;
		}
		CommandSender sender = words[0].equals("console") ? console : players.get(words[0]);
		if (sender == null || words.length < 2 || !words[1].startsWith("/")) {
			out.println("Lines: join <player> [permission ...] | <player> /<command> [args] | console /<command> [args]");
			return;
		}
		dispatchCommand(sender, words[1].substring(1));
	}

	boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		// The game's own tellraw sends its JSON text, unchanged, to the named player.
		if (words[0].equals("tellraw") && words.length > 2) {
			// Only an exact player name matches; the game's tellraw also takes selectors such as
			// @a.
			Player player = players.get(words[1]);
			if (player == null) {
				sender.sendMessage("No player was found");
				return false;
			}
			player.sendMessage(commandLine.substring(words[0].length() + words[1].length() + 2));
			return true;
		}
		Command command = pluginManager.getCommand(words[0].toLowerCase());
		if (command == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		try {
			if (!command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length))) {
				// Prints only /label; Bukkit sends the plugin.yml usage, with <command> replaced,
				// when one is set.
				sender.sendMessage("/" + words[0]);
			}
		} catch (RuntimeException e) {
			sender.sendMessage("An internal error occurred while attempting to perform this command");
			e.printStackTrace(out);
		}
		return true;
	}
}
