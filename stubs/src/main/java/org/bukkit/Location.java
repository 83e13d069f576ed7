// Stand-in for the Bukkit 1.8.8 API (org.bukkit.Location): where a sound is played; no world is modelled.
package org.bukkit;

public class Location {
}
