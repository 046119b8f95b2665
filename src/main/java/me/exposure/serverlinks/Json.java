package me.exposure.serverlinks;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class Json {

	/**
	 * The message and URL are spliced into the tellraw JSON unescaped, so a quote or backslash in
	 * either breaks the command.
	 */
	public static void msg(Player p, String msg, String URL){
		msg = ChatColor.translateAlternateColorCodes('&', msg);
		Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "tellraw " + p.getName() + " [\"\",{\"text\":\"" + msg + "\",\"clickEvent\":{\"action\":\"open_url\",\"value\":\"" + URL + "\"}}]");
	
	}}
