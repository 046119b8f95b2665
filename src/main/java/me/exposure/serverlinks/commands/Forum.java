/*
 * Sends the forum-display text as a clickable link to main-forum; senders lacking forum.use get
 * the configured no-permission message instead.
 */
package me.exposure.serverlinks.commands;

import me.exposure.serverlinks.Json;
import me.exposure.serverlinks.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

/**
 * Sends the forum link as a clickable message, gated by forum.use.
 */
public class Forum implements CommandExecutor{
	private Main plugin;

	public Forum(Main plugin) {
	    this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	    if (!sender.hasPermission("forum.use")) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("no-permission")));
	        // The false return makes the server follow the denial with "/" and the label, e.g.
	        // "/forums".
	        return false;
	    }
	    // The display's & codes reach the player's JSON as § colours.
	    Json.msg((Player) sender, plugin.getConfig().getString("forum-display"), plugin.getConfig().getString("main-forum"));
        return true;
	}

}
