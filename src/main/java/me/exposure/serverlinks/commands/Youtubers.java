/*
 * Serves the youtubers command with the channel listing shared by youtube and youtuber, gated by
 * youtubers.use. It sends the header, one line per direct child of channels in the order the
 * section returns its keys, and then the footer.
 */
package me.exposure.serverlinks.commands;

import java.util.List;

import me.exposure.serverlinks.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.ConfigurationSection;

public class Youtubers implements CommandExecutor {
	private Main plugin;
	
	   public Youtubers(Main plugin) {
	        this.plugin = plugin;
	   }
	    
	    public static String color(String string) {
	        return ChatColor.translateAlternateColorCodes('&', string);
	    }   
	    public boolean onCommand(CommandSender sender, Command cmds, String label, String[] args) {
			if (!sender.hasPermission("youtubers.use")) {
	            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("no-permission")));
	            return false;
		    }
		    String header = plugin.getConfig().getString("youtube-header");
		    sender.sendMessage(ChatColor.translateAlternateColorCodes('&', header));
			// Only first-level keys are walked, so nested sections under a channel are not listed
			// separately. The loop expects channels to be present in the configuration.
			for(String s : plugin.getConfig().getConfigurationSection("channels").getKeys(false)) {
		 		ConfigurationSection cs = plugin.getConfig().getConfigurationSection("channels." + s);
		        String display = ChatColor.translateAlternateColorCodes('&', cs.getString("display"));
		        List<String> link = cs.getStringList("link");
		        // The display label is translated for & codes but the link text is not. The list
		        // is printed as comma-separated text once its brackets are removed, so "[a, b]"
		        // becomes "a, b".
		        sender.sendMessage(display + ChatColor.GRAY + " » " + ChatColor.WHITE + link.toString().replace("[", "").replace("]", ""));
		}
			String footer = plugin.getConfig().getString("youtube-footer");
			sender.sendMessage(ChatColor.translateAlternateColorCodes('&', footer));
			return true;
}}
