// Stand-in for the Bukkit 1.8.8 API (org.bukkit.command.PluginCommand): a command that plugin.yml declares.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command {

	private final Plugin owningPlugin;
	private final String usage;
	private CommandExecutor executor;

	public PluginCommand(Plugin owner, String usage) {
		this.owningPlugin = owner;
		this.usage = usage;
	}

	/**
	 * Runs the executor; when it returns false the sender gets the usage from plugin.yml.
	 */
	@Override
	public boolean execute(CommandSender sender, String label, String[] args) {
		if (!owningPlugin.isEnabled()) {
			sender.sendMessage("Cannot execute command '" + label + "': plugin " + owningPlugin.getDescription().getName()
					+ " is disabled.");
			return false;
		}
		// Bukkit tests the plugin.yml permission first; this stub never does.
		boolean success = executor != null && executor.onCommand(sender, this, label, args);
		if (!success && usage != null) {
			sender.sendMessage(usage.replace("<command>", label));
		}
		return success;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public CommandExecutor getExecutor() {
		return executor;
	}
}
