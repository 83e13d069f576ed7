/*
 * Holds four chat messages read from the "upgrades" config, with each & turned into the §
 * formatting character. The config object is fetched once when the class loads, and loadingMessage
 * must run before the getters, which return null until it has.
 */
package com.lorsalia.itemupgrade.managers.apis;

import com.lorsalia.itemupgrade.utils.files.FileManager;

import org.bukkit.configuration.file.FileConfiguration;

public class MessagesAPI {
	
	private static FileConfiguration upgradesConfig = FileManager.getConfig("upgrades");

	// Configs
	private static String messageLevelUpgrade;
	private static String messageMaxLevel;
	private static String messageNoMoney;
	private static String messageNoXP;

	/**
	 * Each call re-reads all four paths from that same config object and overwrites the earlier
	 * values.
	 */
	public static void loadingMessage() {
		// Mensagens
		messageLevelUpgrade = FileManager.getString(upgradesConfig, "Settings.Mensagens.Upgrade").replace("&", "§");
		messageMaxLevel = FileManager.getString(upgradesConfig, "Settings.Mensagens.MaxLevel").replace("&", "§");
		messageNoMoney = FileManager.getString(upgradesConfig, "Settings.Mensagens.SemMoney").replace("&", "§");
		messageNoXP = FileManager.getString(upgradesConfig, "Settings.Mensagens.SemXP").replace("&", "§");
	}

	/**
	 * The getters are instance methods over static fields, so every instance returns the same
	 * values.
	 */
	public String getMessageLevelUpgrade() {
		return messageLevelUpgrade;
	}

	public String getMessageMaxLevel() {
		return messageMaxLevel;
	}

	public String getMessageNoMoney() {
		return messageNoMoney;
	}

	public String getMessageNoXP() {
		return messageNoXP;
	}

}
