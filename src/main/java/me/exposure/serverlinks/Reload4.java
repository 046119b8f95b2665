/*
 * Handles a config-reload command guarded by slreload.reload. Permitted senders get the
 * ServerLinks plugin's config reloaded and a green confirmation; others get the
 * no-reload-permission text from this plugin's config.
 */
package me.exposure.serverlinks;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Reload4 implements CommandExecutor {

	private Main plugin;

	public Reload4(Main plugin) {

		this.plugin = plugin;
	}

	public static String color(String string) {
		return ChatColor.translateAlternateColorCodes('&', string);
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// A denied sender still gets true back, so Bukkit treats the command as handled and shows
		// no usage message.
		if (!sender.hasPermission("slreload.reload")) {
			
			sender.sendMessage(
					ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("no-reload-permission")));
			
			return true;

		}

		Bukkit.getPluginManager().getPlugin("ServerLinks").getConfig();
		Bukkit.getPluginManager().getPlugin("ServerLinks").reloadConfig();
		Bukkit.getPluginManager().getPlugin("ServerLinks").saveDefaultConfig();
		sender.sendMessage(ChatColor.GREEN + "ServerLinks" + ChatColor.GRAY + " \u00bb " + ChatColor.GREEN
				+ "Config Has Been Reloaded!");

		return true;

	}

}
