// Stand-in for the Bukkit 1.8.8 API (org.bukkit.command.Command).
package org.bukkit.command;

public abstract class Command {

	public abstract boolean execute(CommandSender sender, String label, String[] args);
}
