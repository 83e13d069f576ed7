/*
 * Resolves three Sound constants from names under Settings.Sons in the "upgrades" config, which is
 * fetched once at class load. loadingSounds must run before the getters, which read static fields
 * shared by every instance and return null until then.
 */
package com.lorsalia.itemupgrade.managers.apis;

import com.lorsalia.itemupgrade.utils.files.FileManager;

import org.bukkit.Sound;
import org.bukkit.configuration.file.FileConfiguration;

public class SoundsAPI {

	private static FileConfiguration upgradesConfig = FileManager.getConfig("upgrades");

	// Configs
	private static Sound soundLevelUpgrade;
	private static Sound soundMaxLevel;
	private static Sound soundNoMoney;

	public static void loadingSounds() {
		// Sound.valueOf throws IllegalArgumentException for a name with no matching constant, so
		// any later sounds stay unassigned.
		soundLevelUpgrade = Sound.valueOf(upgradesConfig.getString("Settings.Sons.Upgrade").replace("&", "§"));
		soundMaxLevel = Sound.valueOf(upgradesConfig.getString("Settings.Sons.MaxLevel").replace("&", "§"));
		soundNoMoney = Sound.valueOf(upgradesConfig.getString("Settings.Sons.SemMoney").replace("&", "§"));
	}

	public Sound getSoundLevelUpgrade() {
		return soundLevelUpgrade;
	}

	public Sound getSoundMaxLevel() {
		return soundMaxLevel;
	}

	public Sound getSoundNoMoney() {
		return soundNoMoney;
	}

}
