/*
 * Handles a config-reload command. Senders holding lreload.reload get the ServerLinks plugin's
 * config reloaded and a green confirmation; anyone else gets the configured no-reload-permission
 * text.
 */
package me.exposure.serverlinks;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Reload3 implements CommandExecutor {

	private Main plugin;

	public Reload3(Main plugin) {

		this.plugin = plugin;
	}

	public static String color(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (!sender.hasPermission("lreload.reload")) {

			sender.sendMessage(
					ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("no-reload-permission")));

			return true;

		}

		Bukkit.getPluginManager().getPlugin("ServerLinks").getConfig();
		// reloadConfig rereads config.yml from disk, and saveDefaultConfig then writes the
		// packaged default only when no file exists, so an edited file stays untouched.
		Bukkit.getPluginManager().getPlugin("ServerLinks").reloadConfig();
		Bukkit.getPluginManager().getPlugin("ServerLinks").saveDefaultConfig();
		sender.sendMessage(ChatColor.GREEN + "ServerLinks" + ChatColor.GRAY + " \u00bb " + ChatColor.GREEN
				+ "Config Has Been Reloaded!");

		return true;

	}

}
