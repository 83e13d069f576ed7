/*
 * Asks a remote endpoint for the newest published version of a plugin resource and classifies the
 * running plugin against it. All the work happens in the constructor. It builds the request URL
 * from the ID, fetches the first response line through getLastedVersion, compares that line with
 * the plugin's own version and stores the outcome. The getters and messageOutOfDated then read
 * these stored values without making further requests.
 */
package com.lorsalia.itemupgrade.utils.checkers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

public class UpdateChecker {

    private final JavaPlugin javaPlugin;

    private int resourceID;
    private URL resourceURL;
    private String currentVersion;
    private String lastVersion;

    private UpdateCheckerResult updateCheckerResult;

    /**
     * Outcome of the comparison. NONE_RESULT means no remote version was read or some part was not
     * a number; otherwise the value follows the sign of the current version compared with the
     * remote one.
     */
    public enum UpdateCheckerResult {
        NONE_RESULT,
        OUT_DATED,
        UP_TO_DATE,
        UANRELEASED
    }

    public UpdateChecker(JavaPlugin javaPlugin, int resourceID) {
        this.javaPlugin = javaPlugin;

        try {
            this.resourceID = resourceID;
            // The base address can be overridden with the updatechecker.url system property, and
            // the ID is appended as text. If building the URL throws, the constructor returns at
            // once, leaving both versions and the result null.
            this.resourceURL = new URL(System.getProperty("updatechecker.url", "https://api.spigotmc.org/legacy/update.php?resource=") + resourceID);
        } catch (Exception exception) {
            return;
        }

        this.currentVersion = javaPlugin.getDescription().getVersion();
        // A blocking network call made while the object is still being constructed.
        this.lastVersion = getLastedVersion();

        if (this.lastVersion == null) {
            this.updateCheckerResult = UpdateCheckerResult.NONE_RESULT;
            return;
        }

        // Versions are compared part by part as numbers after removing the "v" prefix, a missing
        // part counting as 0; a version that is not made of numbers gives no result
        String[] currentParts = this.currentVersion.replace("v", "").split("\\.");
        // replace drops every lowercase v in the string, not only a leading one.
        String[] lastParts = this.lastVersion.replace("v", "").split("\\.");
        int comparison = 0;
        try {
            // The loop stops at the first differing part. For current 1.2 and remote 1.2.1, parts
            // 0 and 1 tie, and part 2 compares the padded 0 with 1, giving a negative result and
            // so OUT_DATED.
            for (int i = 0; comparison == 0 && i < Math.max(currentParts.length, lastParts.length); i++)
                comparison = Integer.compare(i < currentParts.length ? Integer.parseInt(currentParts[i]) : 0,
                        i < lastParts.length ? Integer.parseInt(lastParts[i]) : 0);
        } catch (NumberFormatException exception) {
            this.updateCheckerResult = UpdateCheckerResult.NONE_RESULT;
            return;
        }

        if (comparison < 0) {
            this.updateCheckerResult = UpdateCheckerResult.OUT_DATED;
        } else if (comparison == 0) {
            this.updateCheckerResult = UpdateCheckerResult.UP_TO_DATE;
        } else {
            this.updateCheckerResult = UpdateCheckerResult.UANRELEASED;
        }
    }

    /**
     * Reads only the first line of the response. Any failure to connect or read yields null, which
     * the constructor maps to NONE_RESULT.
     */
    public String getLastedVersion() {
        try {
            URLConnection urlConnection = this.resourceURL.openConnection();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream()))) {
                return reader.readLine();
            }
        } catch (Exception exception) {
            return null;
        }
    }

    public int getResourceID() {
        return this.resourceID;
    }

    /**
     * Builds a resource page address from the ID rather than returning the resourceURL field used
     * for the version request.
     */
    public String getResourceURL() {
        return "https://www.spigotmc.org/resources/" + this.resourceID;
    }

    public String getCurrentVersion() {
        return this.currentVersion;
    }

    public String getLastVersion() {
        return this.lastVersion;
    }

    public UpdateCheckerResult getUpdateCheckerResult() {
        return this.updateCheckerResult;
    }

    /**
     * Sends the notice line by line, with blank lines between blocks. The used version is read
     * again from the plugin description, while the newest one is whatever the constructor fetched.
     */
    public void messageOutOfDated(CommandSender sender) {
        List<String> message = new ArrayList<>();

        message.add("");
        message.add("§b[NovaPlugins] §fO plugin §b" + this.javaPlugin.getDescription().getName() + " §ftem uma nova atualização disponível.");
        message.add("");

        message.add("§b[NovaPlugins] §fVersão Utilizada: §b" + javaPlugin.getDescription().getVersion());
        message.add("§b[NovaPlugins] §fVersão Atual: §b" + this.lastVersion);
        message.add("");

        message.add("§b[NovaPlugins] §fCaso queira atualizar o plugin, entre neste link:");
        message.add("§b" + getResourceURL());
        message.add("");

        for (String line : message)
            sender.sendMessage(line);
    }
}
