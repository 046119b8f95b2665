/*
 * Greets each joining player with a block of chat lines built from the configuration: the header,
 * a personal welcome line, four labelled links for web, forum, store and communication, then the
 * footer. The config is read again on every join, so reloaded values reach the next player who
 * joins.
 */
package me.exposure.serverlinks;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class OnJoin implements Listener {
	private Main plugin;
	public OnJoin(Main pl) {
        plugin = pl;
	}
    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
    	Player player = event.getPlayer();
    	
    	String messageFromConfig = plugin.getConfig().getString("on-join-message");
    	 // The placeholder holds no regex metacharacters, so replaceAll swaps it literally. For
    	 // example, "Welcome %playername%!" for player Steve becomes "Welcome Steve!". The
    	 // on-join-message key must be set.
    	 if (messageFromConfig.contains("%playername%")) {
         	messageFromConfig = messageFromConfig.replaceAll("%playername%", player.getName());
         }
    	
    	String header = plugin.getConfig().getString("main-header");
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', header));
        // A white colour code with no text shows as an empty spacer line.
        player.sendMessage(ChatColor.WHITE + "");
        player.sendMessage(ChatColor.GRAY + " » " + ChatColor.translateAlternateColorCodes('&', messageFromConfig));
        player.sendMessage(ChatColor.WHITE + "");
        // Each link line is the display label, a grey separator and then RESET, so the label's
        // colours stop before the link value, which is colour-translated on its own.
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("web-display") + ChatColor.GRAY +" » " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("main-web"))));
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("forum-display") + ChatColor.GRAY +" » " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("main-forum"))));
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("store-display") + ChatColor.GRAY +" » " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("main-store"))));
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("communication-display") + ChatColor.GRAY +" » " + ChatColor.RESET + ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("main-communication"))));
        player.sendMessage(ChatColor.WHITE + "");
        String footer = plugin.getConfig().getString("main-footer");
        player.sendMessage(ChatColor.translateAlternateColorCodes('&', footer));
        }
    }
