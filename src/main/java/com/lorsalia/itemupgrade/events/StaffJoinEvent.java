/*
 * On each player join, sends every player holding the admin permission a block of chat lines
 * comparing the plugin's own version with the update checker's last known version, followed by the
 * resource link.
 */
package com.lorsalia.itemupgrade.events;

import com.lorsalia.itemupgrade.Main;
import com.lorsalia.itemupgrade.utils.checkers.UpdateChecker;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class StaffJoinEvent implements Listener {

	/**
	 * Captured when the listener is constructed, so Main.getInstance() must already return the
	 * plugin at that time.
	 */
	private Main instance = Main.getInstance();

	@EventHandler
	void playerJoin(PlayerJoinEvent e) {

		Player p = e.getPlayer();
		UpdateChecker updateChecker = instance.getUpdateChecker();

		if (p.hasPermission("lbminas.admin")) {

			p.sendMessage("");
			p.sendMessage("§b[NovaLoja] §fO plugin §b" + instance.getDescription().getName()
					+ " §ftem uma nova atualização disponível.");
			p.sendMessage("");
			p.sendMessage("§b[NovaLoja] §fVersão Utilizada: §b" + instance.getDescription().getVersion());
			p.sendMessage("§b[NovaLoja] §fVersão Atual: §b" + updateChecker.getLastVersion());
			p.sendMessage("");
			p.sendMessage("§b[NovaLoja] §fCaso queira atualizar o plugin, entre neste link:");
			p.sendMessage("§b" + updateChecker.getResourceURL());
			p.sendMessage("");

		}

	}

}
