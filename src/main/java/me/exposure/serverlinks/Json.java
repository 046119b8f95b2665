package me.exposure.serverlinks;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Json {

	/**
	 * The message and URL are spliced into the tellraw JSON with their quotes and backslashes
	 * escaped, so either may hold them.
	 */
	public static void msg(Player p, String msg, String URL){
		msg = ChatColor.translateAlternateColorCodes('&', msg).replace("\\", "\\\\").replace("\"", "\\\"");
		URL = URL.replace("\\", "\\\\").replace("\"", "\\\"");
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tellraw " + p.getName() + " [\"\",{\"text\":\"" + msg + "\",\"clickEvent\":{\"action\":\"open_url\",\"value\":\"" + URL + "\"}}]");
	
	}}
