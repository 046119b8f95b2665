/*
 * Prints the links summary for the links command. After a links.use permission check it sends the
 * configured header, a spacer, four labelled link lines for web, forum, store and communication,
 * another spacer and the footer. Every line is read from the configuration at call time, so the
 * output follows the last reload.
 */
package me.exposure.serverlinks.commands;

import me.exposure.serverlinks.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Links implements CommandExecutor{
	private Main plugin;

	public Links(Main plugin) {
	    this.plugin = plugin;
	}
	public static String color(String string) {
	    return ChatColor.translateAlternateColorCodes('&', string);
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	    if (!sender.hasPermission("links.use")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("no-permission")));
	        // Returning false after the denial message makes Bukkit also show the command's usage
	        // text from the plugin descriptor.
	        return false;
	    }
	    // The summary is plain text, so any sender, the console included, receives it.
	    String header = plugin.getConfig().getString("main-header");
	    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', header));
        sender.sendMessage(ChatColor.WHITE + "");
        // Each line joins the display label, a grey separator and RESET before the link value, so
        // label colours stop there. For example, web-display "&bWebsite" with main-web "site"
        // gives aqua "Website", then grey " » ", then "site" in the default colour.
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("web-display") + ChatColor.GRAY +" » " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("main-web"))));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("forum-display") + ChatColor.GRAY +" » " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("main-forum"))));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("store-display") + ChatColor.GRAY +" » " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("main-store"))));
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("communication-display") + ChatColor.GRAY +" » " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("main-communication"))));
        sender.sendMessage(ChatColor.WHITE + "");
        String footer = plugin.getConfig().getString("main-footer");
        sender.sendMessage(ChatColor.translateAlternateColorCodes('&', footer));
        return true;
	}

}
