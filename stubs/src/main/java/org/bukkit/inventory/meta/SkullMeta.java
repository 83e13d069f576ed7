// Stand-in for the Bukkit 1.8.8 API (org.bukkit.inventory.meta.SkullMeta): a head's meta; the stand-in's
// implementation keeps the game profile in a private field named profile, as a 1.8 server does.
package org.bukkit.inventory.meta;

public interface SkullMeta extends ItemMeta {
}
