/*
 * Starts the plugin. On enable it registers the join listener that greets players, announces
 * itself on the console, writes the bundled config.yml to the data folder if none is there, and
 * binds each chat command to its executor. The listener and every executor get this plugin
 * instance and read their text from its shared configuration at the moment they run, so a config
 * reload takes effect without rebinding anything.
 */
package me.exposure.serverlinks;

import java.io.File;

import me.exposure.serverlinks.commands.Communication;
import me.exposure.serverlinks.commands.Forum;
import me.exposure.serverlinks.commands.Links;
import me.exposure.serverlinks.commands.ServerLinks;
import me.exposure.serverlinks.commands.Store;
import me.exposure.serverlinks.commands.Website;
import me.exposure.serverlinks.commands.Youtube;
import me.exposure.serverlinks.commands.Youtuber;
import me.exposure.serverlinks.commands.Youtubers;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	@Override
	public void onEnable() {
		registerEvents();
    	Bukkit.getConsoleSender().sendMessage(ChatColor.GREEN + "[ServerLinks] ServerLinks has been ENABLED!");
    	
    	File file = new File(this.getDataFolder(), "config.yml");
	    if (!file.exists()){
	      saveDefaultConfig();
	    }
	    // Each name must be declared in the plugin descriptor, since getCommand returns null for
	    // an unknown name. Paired names such as forum and forums each get their own instance of
	    // the same executor class.
	    getCommand("serverlinks").setExecutor(new ServerLinks(this));
	    getCommand("links").setExecutor(new Links(this));
	    getCommand("forum").setExecutor(new Forum(this));
	    getCommand("forums").setExecutor(new Forum(this));
	    getCommand("chat").setExecutor(new Communication(this));
	    getCommand("communication").setExecutor(new Communication(this));
	    getCommand("web").setExecutor(new Website(this));
	    getCommand("website").setExecutor(new Website(this));
	    getCommand("store").setExecutor(new Store(this));
	    getCommand("serverlinksreload").setExecutor(new Reload1(this));
	    getCommand("linksreload").setExecutor(new Reload2(this));
	    getCommand("youtube").setExecutor(new Youtube(this));
	    getCommand("youtuber").setExecutor(new Youtuber(this));
	    getCommand("youtubers").setExecutor(new Youtubers(this));
	}
	  private void registerEvents() {
	        PluginManager pm = this.getServer().getPluginManager();
	        pm.registerEvents(new OnJoin(this), this);
	    }
}
