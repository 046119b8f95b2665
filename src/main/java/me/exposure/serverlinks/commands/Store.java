/*
 * Sends the store-display text as a clickable link to main-store, or the configured no-permission
 * message to senders without store.use.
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
 * Sends the store link as a clickable message, gated by store.use.
 */
public class Store implements CommandExecutor{
	private Main plugin;

	public Store(Main plugin) {
	    this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	    if (!sender.hasPermission("store.use")) {
            // The same no-permission key serves every link command.
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("no-permission")));
	        return false;
	    }
	    // The JSON sent carries the display as its text and main-store as the open_url target.
	    Json.msg((Player) sender, plugin.getConfig().getString("store-display"), plugin.getConfig().getString("main-store"));
        return true;
	}

}
