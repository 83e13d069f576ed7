/*
 * Static helpers that copy bundled YAML files into the plugin's data folder, load them, and read
 * strings with a fallback notice instead of null.
 */
package com.lorsalia.itemupgrade.utils.files;

import com.lorsalia.itemupgrade.Main;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {

    public static void createConfig(String file) {
        // Only copies the bundled resource when the file is absent, so edits made on disk are
        // kept.
        if(!new File(Main.getInstance().getDataFolder(), file + ".yml").exists()) {
            Main.getInstance().saveResource(file + ".yml", false);
        }
    }

    public static FileConfiguration getConfig(String file) {
        // Each call parses the file from disk again, so changes made since the last call are
        // picked up.
        File archive = new File(Main.getInstance().getDataFolder() + File.separator + file + ".yml");
        return YamlConfiguration.loadConfiguration(archive);
    }

    public static String getString(FileConfiguration config, String path) {
        // A missing path returns a formatted notice that includes the path.
        return config.getString(path, "§cNão foi possível encontrar a mensagem §b" + path + "§c.");
    }
}
