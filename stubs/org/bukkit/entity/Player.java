// Stand-in for the Bukkit API: a joined player, holding exactly the permissions it joined with.
package org.bukkit.entity;

import java.io.PrintStream;
import java.util.Set;

import org.bukkit.command.CommandSender;

public class Player extends CommandSender {

	public Player(String name, Set<String> permissions, PrintStream out) {
		super(name, permissions, out);
	}
}
