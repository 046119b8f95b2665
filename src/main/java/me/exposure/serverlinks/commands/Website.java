/*
 * Shows players the website text from the config when website-enabled is true. Each line is built
 * from config strings with & colour codes translated: a header, a spacer, the display label
 * followed by the link, another spacer, and a footer.
 */
package me.exposure.serverlinks.commands;

import me.exposure.serverlinks.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Website implements CommandExecutor {

	private Main plugin;

	public Website(Main plugin) {

		this.plugin = plugin;
	}

	public static String color(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

		// When the flag is false or missing, the command does nothing and still returns true, so
		// the sender gets no reply at all.
		if (plugin.getConfig().getBoolean("website-enabled")) {

			// The console is turned away before the permission check, which makes the later Player
			// cast safe.
			if (!(sender instanceof Player)) {
				sender.sendMessage(ChatColor.translateAlternateColorCodes('&',
						"&aServerLinks &7\u00bb &cYou must be a  player to use this command!"));
				return true;
			}

			if (!(sender.hasPermission("site.use"))) {

				sender.sendMessage(
						ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("no-permission")));

				return true;
			}

			Player player = (Player) sender;
			player.sendMessage(
					ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("website-header")));
			// A lone colour code prints as an empty chat line and works as a spacer.
			player.sendMessage(ChatColor.WHITE + "");
			// The link is translated on its own and then again as part of the joined string with
			// the display text.
			player.sendMessage(ChatColor.translateAlternateColorCodes('&',
					plugin.getConfig().getString("website-display")
							+ ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("website-link"))));
			player.sendMessage(ChatColor.WHITE + "");
			player.sendMessage(
					ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("website-footer")));

			return true;
		}

		return true;
	}
}
