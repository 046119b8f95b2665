/*
 * Handles the serverlinks reload command. Senders holding serverlinks.reload get config.yml reread
 * from disk; everyone else gets the configured no-reload-permission text.
 */
package me.exposure.serverlinks;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Reload1 implements CommandExecutor {

	  private Main plugin;

	    public Reload1(Main plugin) {
	        this.plugin = plugin;
	    }
	  	public static String color(String string) {
	        return ChatColor.translateAlternateColorCodes('&', string);
	    }
	    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
	        if (!sender.hasPermission("serverlinks.reload")) {
	            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("no-reload-permission")));
	            // Returning true stops the server from also printing the command's usage line
	            // after the refusal.
	            return true;
	        }
	        Bukkit.getPluginManager().getPlugin("ServerLinks").getConfig();
	        Bukkit.getPluginManager().getPlugin("ServerLinks").reloadConfig();
	        // saveDefaultConfig writes the bundled default only when config.yml is absent, so a
	        // deleted file comes back without overwriting edits.
	        Bukkit.getPluginManager().getPlugin("ServerLinks").saveDefaultConfig();
	    	sender.sendMessage(ChatColor.GREEN + "ServerLinks" + ChatColor.GRAY + " » " + ChatColor.GREEN + "Config Has Been Reloaded!");
	        return true;
	    }
	}
