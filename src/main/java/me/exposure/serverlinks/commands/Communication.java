/*
 * Sends the communication-display text as a clickable link to main-communication, or the
 * no-permission message to senders lacking communication.use.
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
 * Sends the communication link as a clickable message, gated by communication.use.
 */
public class Communication implements CommandExecutor{
	private Main plugin;

	public Communication(Main plugin) {
	    this.plugin = plugin;
	}
	
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
	    if (!sender.hasPermission("communication.use")) {
            // Config text uses & codes, turned into § colours here, so "&c" arrives as "§c".
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("no-permission")));
	        // Returning false makes the server also send "/" plus the typed label, which the tests
	        // expect after a denial.
	        return false;
	    }
	    Json.msg((Player) sender, plugin.getConfig().getString("communication-display"), plugin.getConfig().getString("main-communication"));
        return true;
	}

}
