// Stand-in for the Bukkit 1.8.8 API (org.bukkit.entity.HumanEntity): who clicks in an inventory.
package org.bukkit.entity;

public interface HumanEntity {
}
